/*
 * Keeps the variable and the scope that a removal applies to, each taken from the component first
 * and from its attribute's expression otherwise, and carries both in the saved state.
 */
package org.caltarex.faces.component.widget.invisible;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.widget.invisible.base.RemoveBase;

/**
 * Invisible component naming a variable (var) to remove from a scope.
 */
public class Remove extends RemoveBase {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.widget.invisible.Remove";

    public Remove() {
        super.setRendererType(COMPONENT_TYPE);
    }

    /**
     * var is untyped, so whatever the expression yields is returned without a cast.
     */
    public Object getVar() {
        if (var != null) {
            return var;
        }
        return GenComponentUtils.getValueFromExpression(this, "var");
    }

    public void setVar(Object var) {
        this.var = var;
    }

    public String getScope() {
        if (scope != null) {
            return scope;
        }
        return (String) GenComponentUtils.getValueFromExpression(this, "scope");
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public Object saveState(FacesContext context) {
        // Slot 0 is the superclass state, then var and scope, in the order restoreState reads
        // them.
        return new Object[] { super.saveState(context), var, scope };
    }

    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        var = values[1];
        scope = (String) values[2];
    }
}
