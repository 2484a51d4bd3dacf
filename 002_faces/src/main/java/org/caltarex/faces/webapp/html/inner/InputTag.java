package org.caltarex.faces.webapp.html.inner;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;

/**
 * Base of the input tags: the input's value.
 */
public abstract class InputTag extends UIComponentELTag {
    private ValueExpression value;

    public void setValue(ValueExpression value) {
        this.value = value;
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        component.setValueExpression("value", value);
    }

    @Override
    public void release() {
        super.release();
        value = null;
    }
}
