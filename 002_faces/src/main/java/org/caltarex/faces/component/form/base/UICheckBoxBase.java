/*
 * Keeps the check box's local properties; only checked gets accessors here, and getChecked prefers
 * a value set on the component over the one its "checked" expression gives.
 */
package org.caltarex.faces.component.form.base;

import javax.faces.component.UISelectBoolean;

import org.caltarex.faces.component.GenComponentUtils;

/**
 * Declares the check box's fields; UICheckBox adds the other accessors and saves them.
 */
public abstract class UICheckBoxBase extends UISelectBoolean {
    protected String boxLabel;
    protected Boolean checked;
    protected String inputValue;
    protected String oncheck;

    public Boolean getChecked() {
        if (checked != null)
            return checked;
        Object value = GenComponentUtils.getValueFromExpression(this, "checked");
        return value != null ? (Boolean)value : null;
    }

    /**
     * Passing null clears the local value, so getChecked reads the expression again.
     */
    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
