package org.caltarex.faces.component.form.impl;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;

/**
 * Radio group: an input whose value is picked with one of its radio buttons.
 */
public class UIRadioGroup extends UIInput {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.form.impl.UIRadioGroup";

    public UIRadioGroup() {
        super.setRendererType(COMPONENT_TYPE);
    }

    /**
     * The id of the element that holds the group's table of radio buttons.
     */
    public String getOuterContainerId(FacesContext context) {
        return getClientId(context) + "_container";
    }
}
