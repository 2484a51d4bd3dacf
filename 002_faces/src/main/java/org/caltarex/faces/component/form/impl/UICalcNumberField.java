/*
 * Holds the settings of a calculated number input component: decimal and sign switches, integer
 * bounds, the messages tied to them, and a trigger style class. Each getter returns the value
 * stored by its setter when that value is non-null, and otherwise evaluates the value expression
 * bound under the same attribute name. The setters write fields inherited from
 * UICalcNumberFieldBase. saveState and restoreState carry the superclass state and those eight
 * fields across requests in a nine-slot array whose order both methods must share.
 */
package org.caltarex.faces.component.form.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.form.base.UICalcNumberFieldBase;

public class UICalcNumberField extends UICalcNumberFieldBase {

    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.form.impl.UICalcNumberField";

    /**
     * Passes the component type string as the renderer type, so the renderer has to be registered
     * under that same identifier.
     */
    public UICalcNumberField() {
        super.setRendererType(COMPONENT_TYPE);
    }

    /**
     * Built once when the class loads and shared by every instance of this class; each component
     * class declares its own static map.
     */
    private static final Map<String, Method> operationMethodsMap
        = GenComponentUtils.createOperationMethodsMap();

    /**
     * Returns the class-level map, so no map is built per instance.
     */
    protected Map<String, Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }


    
    /**
     * A locally set value wins: with the field set to FALSE this returns FALSE without evaluating
     * the expression. Only a null field falls through to the bound expression, so
     * setAllowDecimals(null) brings the binding back into effect.
     */
    public Boolean getAllowDecimals() {
      
        if (allowDecimals != null)
            return allowDecimals;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "allowDecimals");
        
        return value != null ? (Boolean)value : null;
    }

    public void setAllowDecimals(Boolean allowDecimals) {
        this.allowDecimals = allowDecimals;
    }
    
    public Boolean getAllowNegative() {
      
        if (allowNegative != null)
            return allowNegative;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "allowNegative");
        
        return value != null ? (Boolean)value : null;
    }

    public void setAllowNegative(Boolean allowNegative) {
        this.allowNegative = allowNegative;
    }
    
    /**
     * The expression result is cast to Integer, so the binding must yield an Integer; a Long or a
     * String would raise ClassCastException here.
     */
    public Integer getMaxValue() {
      
        if (maxValue != null)
            return maxValue;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "maxValue");
        
        return value != null ? (Integer)value : null;
    }

    public void setMaxValue(Integer maxValue) {
        this.maxValue = maxValue;
    }
    
    public String getMaxText() {
      
        if (maxText != null)
            return maxText;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "maxText");
        
        return value != null ? (String)value : null;
    }

    public void setMaxText(String maxText) {
        this.maxText = maxText;
    }
    
    public Integer getMinValue() {
      
        if (minValue != null)
            return minValue;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "minValue");
        
        return value != null ? (Integer)value : null;
    }

    public void setMinValue(Integer minValue) {
        this.minValue = minValue;
    }
    
    public String getMinText() {
      
        if (minText != null)
            return minText;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "minText");
        
        return value != null ? (String)value : null;
    }

    public void setMinText(String minText) {
        this.minText = minText;
    }
    
    public String getNanText() {
      
        if (nanText != null)
            return nanText;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "nanText");
        
        return value != null ? (String)value : null;
    }

    public void setNanText(String nanText) {
        this.nanText = nanText;
    }
    
    public String getTriggerClass() {
      
        if (triggerClass != null)
            return triggerClass;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "triggerClass");
        
        return value != null ? (String)value : null;
    }

    public void setTriggerClass(String triggerClass) {
        this.triggerClass = triggerClass;
    }


    /**
     * Slot 0 holds the superclass state and slots 1 to 8 hold this class's fields. Adding a field
     * means growing the array and reading it back at the same index in restoreState.
     */
    public Object saveState(FacesContext context) {
        Object values[] = new Object[9];
        values[0] = super.saveState(context);
        values[1] = allowDecimals;
        values[2] = allowNegative;
        values[3] = maxValue;
        values[4] = maxText;
        values[5] = minValue;
        values[6] = minText;
        values[7] = nanText;
        values[8] = triggerClass;
        return values;
    }

    public void restoreState(FacesContext context, Object state) {
        Object values[] = (Object[]) state;
        // The superclass is restored first, from the slot that saveState filled with its state.
        super.restoreState(context, values[0]);
        this.allowDecimals = (Boolean)values[1];
        this.allowNegative = (Boolean)values[2];
        this.maxValue = (Integer)values[3];
        this.maxText = (String)values[4];
        this.minValue = (Integer)values[5];
        this.minText = (String)values[6];
        this.nanText = (String)values[7];
        this.triggerClass = (String)values[8];
    }
    
}
