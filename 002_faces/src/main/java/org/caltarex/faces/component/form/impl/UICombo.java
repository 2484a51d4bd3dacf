package org.caltarex.faces.component.form.impl;

import javax.faces.component.UIInput;

/**
 * Combo box: an input whose value is picked from a drop-down list.
 */
public class UICombo extends UIInput {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.form.impl.UICombo";

    public UICombo() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
