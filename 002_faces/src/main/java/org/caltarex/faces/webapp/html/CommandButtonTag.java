/*
 * Carries a button tag's value and action expressions onto its component: the page's setters store
 * them, setProperties copies them over after the base properties, and release clears them so the
 * handler starts empty on its next use.
 */
package org.caltarex.faces.webapp.html;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.ActionSource2;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;

/**
 * Base of the button tags: the button's value (its text) and its action.
 */
public abstract class CommandButtonTag extends UIComponentELTag {
    private ValueExpression value;
    private MethodExpression action;

    public void setValue(ValueExpression value) {
        this.value = value;
    }

    public void setAction(MethodExpression action) {
        this.action = action;
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        // The component must implement ActionSource2, or the cast on the next line fails with a
        // ClassCastException.
        component.setValueExpression("value", value);
        ((ActionSource2) component).setActionExpression(action);
    }

    @Override
    public void release() {
        super.release();
        value = null;
        action = null;
    }
}
