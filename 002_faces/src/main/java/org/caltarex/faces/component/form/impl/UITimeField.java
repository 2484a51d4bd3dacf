/*
 * Holds the time-field component's configuration properties with the same pattern as the text
 * field. Each getter returns a value set through its setter if present, otherwise the result of
 * evaluating the same-named value expression via GenComponentUtils, otherwise null. saveState and
 * restoreState move the base class state plus the eight local properties through a nine-slot array
 * at fixed indices. The static operation-method map is shared by all instances and returned by
 * getOperationMethodsMap.
 */
package org.caltarex.faces.component.form.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.form.base.UITimeFieldBase;

public class UITimeField extends UITimeFieldBase {
    /**
     * Reused by the constructor as the renderer type, as in the text field.
     */
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.form.impl.UITimeField";
    /**
     * One map per class, created at class load and never replaced.
     */
    private static final Map<String, Method> operationMethodsMap = GenComponentUtils.createOperationMethodsMap();

    public UITimeField() {
        super();
        super.setRendererType(COMPONENT_TYPE);
    }

    protected Map<String, Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }

    ///////////////////////////////////////////////////////////////////////////////////
    // Getters and setters for properties.
    ///////////////////////////////////////////////////////////////////////////////////
    public String getAltFormats() {
        // A locally set value takes precedence; setting it to null makes the getter consult the
        // altFormats expression again.
        if (this.altFormats != null)
           return this.altFormats;

        Object obj = GenComponentUtils.getValueFromExpression(this, "altFormats");
        if (obj != null)
           return (String)obj;
        return null;
    }

    public void setAltFormats( String value ) {
        this.altFormats = value;
    }

    public String getFormat() {
        if (this.format != null)
           return this.format;

        Object obj = GenComponentUtils.getValueFromExpression(this, "format");
        if (obj != null)
           return (String)obj;
        return null;
    }

    public void setFormat( String value ) {
        this.format = value;
    }

    /**
     * The expression result is cast straight to Integer, so an expression yielding another numeric
     * type, such as a Long, throws ClassCastException here.
     */
    public Integer getIncrement() {
        if (this.increment != null)
           return this.increment;

        Object obj = GenComponentUtils.getValueFromExpression(this, "increment");
        if (obj != null)
           return (Integer)obj;
        return null;
    }

    public void setIncrement( Integer value ) {
        this.increment = value;
    }

    public String getInvalidText() {
        if (this.invalidText != null)
           return this.invalidText;

        Object obj = GenComponentUtils.getValueFromExpression(this, "invalidText");
        if (obj != null)
           return (String)obj;
        return null;
    }

    public void setInvalidText( String value ) {
        this.invalidText = value;
    }

    public String getMaxText() {
        if (this.maxText != null)
           return this.maxText;

        Object obj = GenComponentUtils.getValueFromExpression(this, "maxText");
        if (obj != null)
           return (String)obj;
        return null;
    }

    public void setMaxText( String value ) {
        this.maxText = value;
    }

    /**
     * maxValue and minValue are held and returned as Strings; no parsing or range check between
     * them happens in this class.
     */
    public String getMaxValue() {
        if (this.maxValue != null)
           return this.maxValue;

        Object obj = GenComponentUtils.getValueFromExpression(this, "maxValue");
        if (obj != null)
           return (String)obj;
        return null;
    }

    public void setMaxValue( String value ) {
        this.maxValue = value;
    }

    public String getMinText() {
        if (this.minText != null)
           return this.minText;

        Object obj = GenComponentUtils.getValueFromExpression(this, "minText");
        if (obj != null)
           return (String)obj;
        return null;
    }

    public void setMinText( String value ) {
        this.minText = value;
    }

    public String getMinValue() {
        if (this.minValue != null)
           return this.minValue;

        Object obj = GenComponentUtils.getValueFromExpression(this, "minValue");
        if (obj != null)
           return (String)obj;
        return null;
    }

    public void setMinValue( String value ) {
        this.minValue = value;
    }


    ///////////////////////////////////////////////////////////////////////////////////
    // StateHolder methods
    ///////////////////////////////////////////////////////////////////////////////////
    public Object saveState(FacesContext context) {
        // Slot 0 is the base state and slots 1 to 8 follow the order altFormats through minValue;
        // unlike the text field there is no slot for value here.
        Object values[] = new Object[9];
        values[0] = super.saveState(context);
        values[1] = altFormats;
        values[2] = format;
        values[3] = increment;
        values[4] = invalidText;
        values[5] = maxText;
        values[6] = maxValue;
        values[7] = minText;
        values[8] = minValue;
        return values;
    }

    public void restoreState(FacesContext context, Object state) {
        // Reads the slots in the same order saveState writes them, restoring the base state first
        // so the base class is set up before these fields are assigned.
        Object values[] = (Object[]) state;
        super.restoreState(context, values[0]);
        altFormats =  (String)values[1];
        format =  (String)values[2];
        increment =  (Integer)values[3];
        invalidText =  (String)values[4];
        maxText =  (String)values[5];
        maxValue =  (String)values[6];
        minText =  (String)values[7];
        minValue =  (String)values[8];
    }

}
