/*
 * Keeps the check menu item's style fields and its disabled flag; only the flag is saved after the
 * superclass state.
 */
package org.caltarex.faces.component.widget.menu.base;

import javax.faces.component.UISelectBoolean;
import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;

/**
 * Declares the check menu item's fields and keeps its disabled flag; UICheckMenuItem adds the
 * other accessors and saves them.
 */
public abstract class UICheckMenuItemBase extends UISelectBoolean {
    protected String iconClass;
    protected String disabledClass;
    protected String activeClass;
    protected String onbeforechange;
    protected Boolean disabled;

    /**
     * A flag set here wins; otherwise the expression decides, and a null from it means not
     * disabled, so false is the default.
     */
    public boolean isDisabled() {
        if (disabled != null) {
            return disabled;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "disabled");
        return value != null && (Boolean) value;
    }

    /**
     * The primitive argument is boxed, so after any call the field is non-null and the expression
     * is no longer read.
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public Object saveState(FacesContext context) {
        return new Object[] { super.saveState(context), disabled };
    }

    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        disabled = (Boolean) values[1];
    }
}
