package org.caltarex.faces.webapp.html;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;

/**
 * Base of the radio tags: the selected value and the disabled flag.
 */
public abstract class SelectOneRadioTag extends UIComponentELTag {
    private ValueExpression value;
    private ValueExpression disabled;

    public void setValue(ValueExpression value) {
        this.value = value;
    }

    public void setDisabled(ValueExpression disabled) {
        this.disabled = disabled;
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        component.setValueExpression("value", value);
        component.setValueExpression("disabled", disabled);
    }

    @Override
    public void release() {
        super.release();
        value = null;
        disabled = null;
    }
}
