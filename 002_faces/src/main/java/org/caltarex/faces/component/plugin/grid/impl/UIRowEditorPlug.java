/*
 * Row editor plugin component holding the save and cancel button texts. Each getter checks the
 * field set by its setter, then a value expression bound under the same attribute name, and
 * returns null when neither is present. State is saved as a three-element array: the parent state
 * followed by the two texts.
 */
package org.caltarex.faces.component.plugin.grid.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.plugin.grid.base.UIRowEditorPlugBase;

public class UIRowEditorPlug extends UIRowEditorPlugBase {

    public static final String COMPONENT_FAMILY = "org.caltarex.faces.component.plugin.grid.impl.UIRowEditorPlug";
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.plugin.grid.impl.UIRowEditorPlug";

    public UIRowEditorPlug() {
        super.setRendererType(COMPONENT_TYPE);
    }

    /**
     * Built once when the class loads and shared by every instance of this class; each plugin
     * class builds its own map through the same factory call.
     */
    private static final Map<String,Method> operationMethodsMap = GenComponentUtils.createOperationMethodsMap();

    protected Map<String,Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }

    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    public String getSaveText() {
        if (saveText != null)
            return saveText;

        Object value = GenComponentUtils.getValueFromExpression(this,"saveText");
        if (value != null)
            return (String) value;

        // No default text is supplied, so a label that is neither set nor bound yields null.
        return null;
    }

    public void setSaveText(String saveText) {
        this.saveText = saveText;
    }

    public String getCancelText() {
        if (cancelText != null)
            return cancelText;

        Object value = GenComponentUtils.getValueFromExpression(this,"cancelText");
        if (value != null)
            return (String) value;

        return null;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public Object saveState(FacesContext _context) {
        return new Object[] {
            super.saveState(_context),
                saveText,
                cancelText
                };
    }

    public void restoreState(FacesContext _context, Object _state) {
        Object[] values = (Object[]) _state;
        super.restoreState(_context, values[0]);
        this.saveText= (String) values[1];
        this.cancelText= (String) values[2];
    }

}
