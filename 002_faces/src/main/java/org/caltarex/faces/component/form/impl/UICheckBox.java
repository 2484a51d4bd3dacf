/*
 * Adds a box label, a submitted input value and a check-event script to a checkbox component. Each
 * of these is read from the field set by its setter first and from a value expression of the same
 * name second. saveState and restoreState persist those fields plus checked in a five-slot array
 * whose index order both methods must share.
 */
package org.caltarex.faces.component.form.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.form.base.UICheckBoxBase;

public class UICheckBox extends UICheckBoxBase {

    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.form.impl.UICheckBox";

    public UICheckBox() {
        super.setRendererType(COMPONENT_TYPE);
    }

    /**
     * Created once at class load and shared by all checkboxes, separate from the maps of other
     * component classes.
     */
    private static final Map<String, Method> operationMethodsMap
        = GenComponentUtils.createOperationMethodsMap();

    protected Map<String, Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }


    
    /**
     * A null field means the label is unset locally, so the boxLabel expression supplies it; a
     * non-null result from that expression must be a String or the cast fails.
     */
    public String getBoxLabel() {
      
        if (boxLabel != null)
            return boxLabel;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "boxLabel");
        
        return value != null ? (String)value : null;
    }

    public void setBoxLabel(String boxLabel) {
        this.boxLabel = boxLabel;
    }
    
    public String getInputValue() {
      
        if (inputValue != null)
            return inputValue;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "inputValue");
        
        return value != null ? (String)value : null;
    }

    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
    }
    
    public String getOncheck() {
      
        if (oncheck != null)
            return oncheck;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "oncheck");
        
        return value != null ? (String)value : null;
    }

    public void setOncheck(String oncheck) {
        this.oncheck = oncheck;
    }


    /**
     * checked has no expression-backed getter in this class, but it is still saved, in slot 2,
     * between the label and the input value; restoreState reads it back from that same slot.
     */
    public Object saveState(FacesContext context) {
        Object values[] = new Object[5];
        values[0] = super.saveState(context);
        values[1] = boxLabel;
        values[2] = checked;
        values[3] = inputValue;
        values[4] = oncheck;
        return values;
    }

    public void restoreState(FacesContext context, Object state) {
        Object values[] = (Object[]) state;
        super.restoreState(context, values[0]);
        this.boxLabel = (String)values[1];
        this.checked = (Boolean)values[2];
        this.inputValue = (String)values[3];
        this.oncheck = (String)values[4];
    }
    
}
