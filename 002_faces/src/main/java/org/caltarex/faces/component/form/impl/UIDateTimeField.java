/*
 * Adds five optional properties to a date-time field component: hourStep, minuteStep, hourFilter,
 * minuteFilter and limitedAlign. Each getter returns the value stored on the instance if one was
 * set, otherwise the value GenComponentUtils resolves for that property name, otherwise null.
 * Setters only change the stored value. saveState and restoreState carry the stored values, not
 * the resolved ones, in a fixed-order array that also wraps the superclass state.
 */
package org.caltarex.faces.component.form.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.form.base.UIDateTimeFieldBase;

public class UIDateTimeField extends UIDateTimeFieldBase {

    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.form.impl.UIDateTimeField";

    /**
     * Built once when the class loads and shared by every instance of this class;
     * getOperationMethodsMap hands this same map out.
     */
    private static final Map<String, Method> operationMethodsMap = GenComponentUtils.createOperationMethodsMap();

    public UIDateTimeField() {
        // The renderer type is the component type string itself, so a renderer has to be
        // registered under that exact string.
        super.setRendererType(COMPONENT_TYPE);
    }

    protected Map<String, Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }

    /**
     * A value set through setHourStep takes precedence over the property's expression, and setting
     * null makes the getter fall back to the expression again. The cast requires the expression to
     * yield an Integer; any other type throws ClassCastException.
     */
    public Integer getHourStep() {
        if (hourStep != null) {
            return hourStep;
        }
        Object _value = GenComponentUtils.getValueFromExpression(this, "hourStep");
        if (_value != null) {
            return (Integer) _value;
        }
        return null;
    }

    public void setHourStep(Integer hourStep) {
        this.hourStep = hourStep;
    }

    public Integer getMinuteStep() {
        if (minuteStep != null) {
            return minuteStep;
        }
        Object _value = GenComponentUtils.getValueFromExpression(this, "minuteStep");
        if (_value != null) {
            return (Integer) _value;
        }
        return null;
    }

    public void setMinuteStep(Integer minuteStep) {
        this.minuteStep = minuteStep;
    }

    public String getHourFilter() {
        if (hourFilter != null) {
            return hourFilter;
        }
        Object _value = GenComponentUtils.getValueFromExpression(this, "hourFilter");
        if (_value != null) {
            return (String) _value;
        }
        return null;
    }

    public void setHourFilter(String hourFilter) {
        this.hourFilter = hourFilter;
    }

    public String getMinuteFilter() {
        if (minuteFilter != null) {
            return minuteFilter;
        }
        Object _value = GenComponentUtils.getValueFromExpression(this, "minuteFilter");
        if (_value != null) {
            return (String) _value;
        }
        return null;
    }

    public void setMinuteFilter(String minuteFilter) {
        this.minuteFilter = minuteFilter;
    }

    public Boolean getLimitedAlign() {
        if (limitedAlign != null) {
            return limitedAlign;
        }
        Object _value = GenComponentUtils.getValueFromExpression(this, "limitedAlign");
        if (_value != null) {
            return (Boolean) _value;
        }
        return null;
    }

    public void setLimitedAlign(Boolean limitedAlign) {
        this.limitedAlign = limitedAlign;
    }

    /**
     * Slot 0 holds the superclass state and slots 1 to 5 hold the five properties in this order;
     * restoreState reads the same positions.
     */
    public Object saveState(FacesContext context) {
        return new Object[] { super.saveState(context), hourStep, minuteStep, hourFilter, minuteFilter, limitedAlign };
    }

    /**
     * The casts follow saveState's slot order, so a property added there must be appended at the
     * same index here.
     */
    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        hourStep = (Integer) values[1];
        minuteStep = (Integer) values[2];
        hourFilter = (String) values[3];
        minuteFilter = (String) values[4];
        limitedAlign = (Boolean) values[5];
    }

}
