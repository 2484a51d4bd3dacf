package org.caltarex.faces.component.form.base;

import javax.faces.component.UIInput;

/**
 * Declares the text field's fields; UITextField adds their accessors and saves them.
 */
public abstract class UITextFieldBase extends UIInput {
    protected Boolean allowBlank;
    protected String blankText;
    protected String emptyClass;
    protected String emptyText;
    protected Boolean grow;
    protected Integer growMax;
    protected Integer growMin;
    protected String maskRe;
    protected Integer maxLength;
    protected String maxLengthText;
    protected Integer minLength;
    protected String minLengthText;
    protected String regex;
    protected String regexText;
    protected Boolean selectOnFocus;
    protected String vtype;
    protected String vtypeText;

    /**
     * The text of the field's local value, kept in step with setValue.
     */
    protected String value;

    public void setValue(Object value) {
        super.setValue(value);
        this.value = value != null ? value.toString() : null;
    }
}
