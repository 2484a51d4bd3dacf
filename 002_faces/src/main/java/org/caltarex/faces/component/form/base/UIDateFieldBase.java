package org.caltarex.faces.component.form.base;

import java.util.Locale;

import javax.faces.component.UIInput;

/**
 * Declares the date field's fields; UIDateField adds their accessors and saves them.
 */
public abstract class UIDateFieldBase extends UIInput {
    protected String altFormats;
    protected String disabledDates;
    protected String disabledDatesText;
    protected String disabledDays;
    protected String disabledDaysText;
    protected String format;
    protected String maxText;
    protected String maxValue;
    protected String minText;
    protected String minValue;
    protected String onselect;
    protected Locale locale;
}
