/*
 * Names the column-layout component and renderer type; setProperties and release only delegate, so
 * the tag takes UIPanelTag's attributes unchanged.
 */
package org.caltarex.faces.webapp.layout;

import javax.faces.component.UIComponent;

public class UIColumnLayoutTag extends UIPanelTag {

    public String getComponentType() {
        return "org.caltarex.faces.component.layout.impl.UIColumnLayout";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.layout.impl.UIColumnLayout";
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
    }

    @Override
    public void release() {
        super.release();
    }
}
