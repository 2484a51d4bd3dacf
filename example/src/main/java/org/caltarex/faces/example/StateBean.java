package org.caltarex.faces.example;

import org.caltarex.faces.component.form.impl.UITextField;

/**
 * The state page's action, which changes a component of the view (request scope).
 */
public class StateBean {
    private UITextField field;

    public String set() {
        field.setMaxLength(7);
        return null;
    }

    public UITextField getField() {
        return field;
    }

    public void setField(UITextField field) {
        this.field = field;
    }
}
