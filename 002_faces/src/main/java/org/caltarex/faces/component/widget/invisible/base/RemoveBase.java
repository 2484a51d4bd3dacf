/*
 * Abstract JSF component base that reports the shared invisible-widget family and gives subclasses
 * var and scope fields to fill in.
 */
package org.caltarex.faces.component.widget.invisible.base;

import javax.faces.component.UIComponentBase;

public abstract class RemoveBase extends UIComponentBase {
    public static final String COMPONENT_FAMILY = "org.caltarex.faces.widget.Invisible";

    protected Object var;
    protected String scope;

    @Override
    public String getFamily() {
        return COMPONENT_FAMILY;
    }
}
