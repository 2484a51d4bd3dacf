/*
 * Configures a date input component: its main and alternate formats, disabled dates and weekdays
 * with their messages, minimum and maximum values with their messages, a select-event script and a
 * locale. Every attribute follows one two-step rule: the field written by its setter wins when it
 * is non-null, and otherwise the value expression bound under the attribute name is evaluated. The
 * setters write fields inherited from UIDateFieldBase. saveState and restoreState carry the
 * superclass state and the twelve attributes in a thirteen-slot array with a fixed index layout.
 */
package org.caltarex.faces.component.form.impl;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.form.base.UIDateFieldBase;

public class UIDateField extends UIDateFieldBase {

    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.form.impl.UIDateField";

    /**
     * Uses the component type string as the renderer type, so the renderer must be registered
     * under that identifier.
     */
    public UIDateField() {
        super.setRendererType(COMPONENT_TYPE);
    }

    /**
     * Created once when the class loads and shared by every date field instance.
     */
    private static final Map<String, Method> operationMethodsMap
        = GenComponentUtils.createOperationMethodsMap();

    protected Map<String, Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }


    
    /**
     * Like every getter here, this checks the local field first; only when it is null does it ask
     * the bound expression, and a null expression result is returned as null.
     */
    public String getAltFormats() {
      
        if (altFormats != null)
            return altFormats;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "altFormats");
        
        return value != null ? (String)value : null;
    }

    public void setAltFormats(String altFormats) {
        this.altFormats = altFormats;
    }
    
    public String getDisabledDates() {
      
        if (disabledDates != null)
            return disabledDates;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "disabledDates");
        
        return value != null ? (String)value : null;
    }

    public void setDisabledDates(String disabledDates) {
        this.disabledDates = disabledDates;
    }
    
    public String getDisabledDatesText() {
      
        if (disabledDatesText != null)
            return disabledDatesText;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "disabledDatesText");
        
        return value != null ? (String)value : null;
    }

    public void setDisabledDatesText(String disabledDatesText) {
        this.disabledDatesText = disabledDatesText;
    }
    
    public String getDisabledDays() {
      
        if (disabledDays != null)
            return disabledDays;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "disabledDays");
        
        return value != null ? (String)value : null;
    }

    public void setDisabledDays(String disabledDays) {
        this.disabledDays = disabledDays;
    }
    
    public String getDisabledDaysText() {
      
        if (disabledDaysText != null)
            return disabledDaysText;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "disabledDaysText");
        
        return value != null ? (String)value : null;
    }

    public void setDisabledDaysText(String disabledDaysText) {
        this.disabledDaysText = disabledDaysText;
    }
    
    /**
     * Setting format to null through setFormat hands control back to the format expression on the
     * next read.
     */
    public String getFormat() {
      
        if (format != null)
            return format;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "format");
        
        return value != null ? (String)value : null;
    }

    public void setFormat(String format) {
        this.format = format;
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
    
    /**
     * Unlike the calculated number field, the bounds here are Strings. A binding must yield a
     * String rather than a Date object, and the value is returned unparsed.
     */
    public String getMaxValue() {
      
        if (maxValue != null)
            return maxValue;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "maxValue");
        
        return value != null ? (String)value : null;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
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
    
    public String getMinValue() {
      
        if (minValue != null)
            return minValue;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "minValue");
        
        return value != null ? (String)value : null;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }
    
    public String getOnselect() {
      
        if (onselect != null)
            return onselect;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "onselect");
        
        return value != null ? (String)value : null;
    }

    public void setOnselect(String onselect) {
        this.onselect = onselect;
    }
    
    /**
     * The binding must produce a java.util.Locale object; an expression yielding a locale code as
     * a String would make this cast throw ClassCastException.
     */
    public Locale getLocale() {
      
        if (locale != null)
            return locale;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "locale");
        
        return value != null ? (Locale)value : null;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }


    /**
     * Slot 0 holds the superclass state and slots 1 to 12 hold the attributes. For example,
     * maxValue sits in slot 8 and minValue in slot 10, and restoreState has to read them from
     * exactly those indexes.
     */
    public Object saveState(FacesContext context) {
        Object values[] = new Object[13];
        values[0] = super.saveState(context);
        values[1] = altFormats;
        values[2] = disabledDates;
        values[3] = disabledDatesText;
        values[4] = disabledDays;
        values[5] = disabledDaysText;
        values[6] = format;
        values[7] = maxText;
        values[8] = maxValue;
        values[9] = minText;
        values[10] = minValue;
        values[11] = onselect;
        values[12] = locale;
        return values;
    }

    /**
     * Restores the superclass from slot 0 first, then casts each later slot back to the type its
     * field was saved with, so the types and order must match saveState.
     */
    public void restoreState(FacesContext context, Object state) {
        Object values[] = (Object[]) state;
        super.restoreState(context, values[0]);
        this.altFormats = (String)values[1];
        this.disabledDates = (String)values[2];
        this.disabledDatesText = (String)values[3];
        this.disabledDays = (String)values[4];
        this.disabledDaysText = (String)values[5];
        this.format = (String)values[6];
        this.maxText = (String)values[7];
        this.maxValue = (String)values[8];
        this.minText = (String)values[9];
        this.minValue = (String)values[10];
        this.onselect = (String)values[11];
        this.locale = (Locale)values[12];
    }
    
}
