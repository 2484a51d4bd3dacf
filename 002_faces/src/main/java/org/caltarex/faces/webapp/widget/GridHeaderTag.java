/*
 * Tag handler with no attributes of its own; both type hooks return null, so this tag itself
 * supplies no component or renderer type.
 */
package org.caltarex.faces.webapp.widget;

import javax.faces.webapp.UIComponentELTag;

public class GridHeaderTag extends UIComponentELTag {

    @Override
    public String getComponentType()
    {
        return null;
    }

    @Override
    public String getRendererType()
    {
        return null;
    }

}
