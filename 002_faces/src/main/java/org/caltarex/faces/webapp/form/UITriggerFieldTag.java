/*
 * Extends the text field tag with two more attribute expressions and points it at a trigger field
 * component. setProperties applies all inherited text field attributes before hideTrigger and
 * triggerClass, and release clears both after the inherited cleanup.
 */
package org.caltarex.faces.webapp.form;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class UITriggerFieldTag extends UITextFieldTag
{
    private ValueExpression hideTrigger;
    private ValueExpression triggerClass;
    
    /**
     * Overriding only the type strings reuses all eighteen inherited text field attributes for the
     * trigger field component.
     */
    @Override
    public String getComponentType() {
        return "org.caltarex.faces.component.form.impl.UITriggerField";
    }

    @Override
    public String getRendererType() {
        return "org.caltarex.faces.component.form.impl.UITriggerField";
    }

    public void setHideTrigger(ValueExpression hideTrigger) {
        this.hideTrigger = hideTrigger;
    }

    public void setTriggerClass(ValueExpression triggerClass) {
        this.triggerClass = triggerClass;
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        component.setValueExpression("hideTrigger", this.hideTrigger);
        component.setValueExpression("triggerClass", this.triggerClass);
    }

    @Override
    public void release() {
        super.release();

        this.hideTrigger = null;
        this.triggerClass = null;
    }
}
