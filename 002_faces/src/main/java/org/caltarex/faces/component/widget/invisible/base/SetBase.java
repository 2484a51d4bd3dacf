/*
 * Abstract JSF component base in the same family as RemoveBase that gives subclasses var, value,
 * scope and evalVar fields. evalVar is resolved from the locally set field first, then from a
 * bound EL expression, and is true when neither supplies a value.
 */
package org.caltarex.faces.component.widget.invisible.base;

import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.component.UIComponentBase;

public abstract class SetBase extends UIComponentBase {
    public static final String COMPONENT_FAMILY = "org.caltarex.faces.widget.Invisible";

    protected Object var;
    protected Object value;
    protected String scope;
    protected Boolean evalVar;

    @Override
    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    public Boolean getEvalVar() {
        if (this.evalVar != null) {
            return this.evalVar;
        }
        // Falls back to a value expression bound under "evalVar" when no local value was set; a
        // non-Boolean result makes the cast throw.
        Object _v = getValueFromExpression("evalVar");
        if (_v != null) {
            return (Boolean) _v;
        }
        return true;
    }

    public void setEvalVar(Boolean evalVar) {
        this.evalVar = evalVar;
    }

    /**
     * Returns null when no expression is bound. EL errors are rethrown wrapped in FacesException
     * so they surface through normal JSF error handling.
     */
    private Object getValueFromExpression(String name) {
        ValueExpression ve = getValueExpression(name);
        if (ve != null) {
            try {
                return ve.getValue(getFacesContext().getELContext());
            }
            catch (ELException e) {
                throw new FacesException(e);
            }
        }
        return null;
    }
}
