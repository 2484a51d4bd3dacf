/*
 * Keeps the variable, the value and the scope of an assignment, each read from the component first
 * and from its attribute's expression otherwise, and carries them together with evalVar in the
 * saved state.
 */
package org.caltarex.faces.component.widget.invisible;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.widget.invisible.base.SetBase;

/**
 * Invisible component naming a variable (var) to set to value in a scope.
 */
public class Set extends SetBase {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.widget.invisible.Set";

    public Set() {
        super.setRendererType(COMPONENT_TYPE);
    }

    public Object getVar() {
        if (var != null) {
            return var;
        }
        return GenComponentUtils.getValueFromExpression(this, "var");
    }

    public void setVar(Object var) {
        this.var = var;
    }

    /**
     * Any non-null value set here wins, so an expression bound to value is read only while the
     * field is null.
     */
    public Object getValue() {
        if (value != null) {
            return value;
        }
        return GenComponentUtils.getValueFromExpression(this, "value");
    }

    public void setValue(Object value) {
        this.value = value;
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
        // After the superclass state at slot 0, the slots follow var, value, scope and evalVar;
        // restoreState casts slot 4 back to Boolean.
        return new Object[] { super.saveState(context), var, value, scope, evalVar };
    }

    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        var = values[1];
        value = values[2];
        scope = (String) values[3];
        evalVar = (Boolean) values[4];
    }
}
