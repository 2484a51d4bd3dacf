package org.caltarex.faces.component.form.impl;

/**
 * Text field with a trigger button; the text field properties are inherited.
 */
public class UITriggerField extends UITextField {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.form.impl.UITriggerField";

    public UITriggerField() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
