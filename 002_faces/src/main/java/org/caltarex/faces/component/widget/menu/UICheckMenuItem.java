/*
 * Check-menu-item component drawn by the standard javax.faces.Checkbox renderer, adding three
 * style-class attributes and an onbeforechange attribute. Each of these getters returns the
 * locally set field first, then the result of a bound value expression, else null. setDisabled
 * stores the flag through the superclass and then forwards the same call through a class-wide map
 * of operation methods. saveState and restoreState carry the four added fields in a fixed array
 * order after the superclass state.
 */
package org.caltarex.faces.component.widget.menu;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.widget.menu.base.UICheckMenuItemBase;

public class UICheckMenuItem extends UICheckMenuItemBase {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.widget.CheckMenuItem";

    /**
     * Built once when the class loads and shared by every instance. setDisabled looks it up by the
     * name "setDisabled".
     */
    private static final Map<String, Method> operationMethodsMap = GenComponentUtils.createOperationMethodsMap();

    public UICheckMenuItem() {
        super();
        super.setRendererType("javax.faces.Checkbox");
    }

    protected Map<String, Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }

    public String getIconClass() {
        if (iconClass != null) {
            return iconClass;
        }
        // A local value wins even when an EL expression is also bound, so calling the setter
        // overrides the expression for this instance.
        Object _v = GenComponentUtils.getValueFromExpression(this, "iconClass");
        if (_v != null) {
            return (String) _v;
        }
        return null;
    }

    public void setIconClass(String iconClass) {
        this.iconClass = iconClass;
    }

    public String getDisabledClass() {
        if (disabledClass != null) {
            return disabledClass;
        }
        Object _v = GenComponentUtils.getValueFromExpression(this, "disabledClass");
        if (_v != null) {
            return (String) _v;
        }
        return null;
    }

    public void setDisabledClass(String disabledClass) {
        this.disabledClass = disabledClass;
    }

    public String getActiveClass() {
        if (activeClass != null) {
            return activeClass;
        }
        Object _v = GenComponentUtils.getValueFromExpression(this, "activeClass");
        if (_v != null) {
            return (String) _v;
        }
        return null;
    }

    public void setActiveClass(String activeClass) {
        this.activeClass = activeClass;
    }

    public String getOnbeforechange() {
        if (onbeforechange != null) {
            return onbeforechange;
        }
        Object _v = GenComponentUtils.getValueFromExpression(this, "onbeforechange");
        if (_v != null) {
            return (String) _v;
        }
        return null;
    }

    public void setOnbeforechange(String onbeforechange) {
        this.onbeforechange = onbeforechange;
    }

    @Override
    public void setDisabled(boolean disabled) {
        super.setDisabled(disabled);
        // Called only after the superclass has stored the flag. The primitive boolean is boxed
        // into a one-element argument array for the reflective call.
        GenComponentUtils.invokeOperation(getOperationMethodsMap(), "setDisabled", this, new Object[]{disabled});
    }

    @Override
    public Object saveState(FacesContext context) {
        // Slot 0 holds the superclass state and slots 1 to 4 hold the added fields. restoreState
        // reads back by the same indexes, so a new field must be appended at the same position in
        // both methods.
        return new Object[] {
                super.saveState(context),
                this.iconClass,
                this.disabledClass,
                this.activeClass,
                this.onbeforechange
        };
    }

    @Override
    public void restoreState(FacesContext context, Object stateIn) {
        Object[] state = (Object[]) stateIn;
        super.restoreState(context, state[0]);
        this.iconClass = (String) state[1];
        this.disabledClass = (String) state[2];
        this.activeClass = (String) state[3];
        this.onbeforechange = (String) state[4];
    }
}
