package org.caltarex.faces.component.form.base;

import javax.faces.component.UIInput;

/**
 * Declares the time field's fields; UITimeField adds their accessors and saves them.
 */
public abstract class UITimeFieldBase extends UIInput {
    protected String altFormats;
    protected String format;
    protected Integer increment;
    protected String invalidText;
    protected String maxText;
    protected String maxValue;
    protected String minText;
    protected String minValue;
}
