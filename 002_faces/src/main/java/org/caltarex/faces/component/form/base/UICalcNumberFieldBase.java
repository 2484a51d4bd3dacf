package org.caltarex.faces.component.form.base;

import javax.faces.component.UIInput;

/**
 * Declares the number field's fields; UICalcNumberField adds their accessors and saves them.
 */
public abstract class UICalcNumberFieldBase extends UIInput {
    protected Boolean allowDecimals;
    protected Boolean allowNegative;
    protected Integer maxValue;
    protected String maxText;
    protected Integer minValue;
    protected String minText;
    protected String nanText;
    protected String triggerClass;
}
