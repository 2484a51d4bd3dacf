package org.caltarex.faces.component.form.base;

import javax.faces.component.UIInput;

/**
 * Declares the date-time field's fields; UIDateTimeField adds their accessors and saves them.
 */
public abstract class UIDateTimeFieldBase extends UIInput {
    protected Integer hourStep;
    protected Integer minuteStep;
    protected String hourFilter;
    protected String minuteFilter;
    protected Boolean limitedAlign;
}
