package org.caltarex.faces.component.form.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.component.UIInput;

import org.caltarex.faces.component.GenComponentUtils;

/**
 * Combo box: an input whose value is picked from a drop-down list.
 */
public class UICombo extends UIInput {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.form.impl.UICombo";
    private static final Map<String, Method> operationMethodsMap = GenComponentUtils.createOperationMethodsMap();

    public UICombo() {
        super.setRendererType(COMPONENT_TYPE);
    }

    protected Map<String, Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }
}
