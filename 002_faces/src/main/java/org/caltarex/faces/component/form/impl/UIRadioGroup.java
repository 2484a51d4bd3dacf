package org.caltarex.faces.component.form.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;

/**
 * Radio group: an input whose value is picked with one of its radio buttons.
 */
public class UIRadioGroup extends UIInput {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.form.impl.UIRadioGroup";
    private static final Map<String, Method> operationMethodsMap = GenComponentUtils.createOperationMethodsMap();

    public UIRadioGroup() {
        super.setRendererType(COMPONENT_TYPE);
    }

    protected Map<String, Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }

    /**
     * The id of the element that holds the group's table of radio buttons.
     */
    public String getOuterContainerId(FacesContext context) {
        return getClientId(context) + "_container";
    }
}
