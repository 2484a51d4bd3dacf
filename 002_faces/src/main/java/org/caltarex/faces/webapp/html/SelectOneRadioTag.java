package org.caltarex.faces.webapp.html;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.inner.InputTag;

/**
 * Base of the radio tags: the selected value (bound by InputTag) and the disabled flag.
 */
public abstract class SelectOneRadioTag extends InputTag {
    private ValueExpression disabled;

    public void setDisabled(ValueExpression disabled) {
        this.disabled = disabled;
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        component.setValueExpression("disabled", disabled);
    }

    @Override
    public void release() {
        super.release();
        disabled = null;
    }
}
