/*
 * Tag handler for a check menu item. It creates a CheckMenuItem component but asks for the
 * standard JSF checkbox renderer, and adds four expressions to the attributes that
 * SelectBooleanCheckboxTag passes on: icon, disabled and active style classes and an
 * onbeforechange handler.
 */
package org.caltarex.faces.webapp.widget;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.SelectBooleanCheckboxTag;

public class UICheckMenuItemTag extends SelectBooleanCheckboxTag
{
    private ValueExpression iconClass;
    private ValueExpression disabledClass;
    private ValueExpression activeClass;
    private ValueExpression onbeforechange;

    @Override
    public String getComponentType()
    {
        return "org.caltarex.faces.widget.CheckMenuItem";
    }

    /**
     * This is the standard JSF renderer type for a boolean checkbox, so the component type and
     * renderer type differ here, unlike in the other tags.
     */
    @Override
    public String getRendererType()
    {
        return "javax.faces.Checkbox";
    }

    public void setIconClass(ValueExpression iconClass) {
        this.iconClass = iconClass;
    }

    public void setDisabledClass(ValueExpression disabledClass) {
        this.disabledClass = disabledClass;
    }

    public void setActiveClass(ValueExpression activeClass) {
        this.activeClass = activeClass;
    }

    public void setOnbeforechange(ValueExpression onbeforechange) {
        this.onbeforechange = onbeforechange;
    }

    /**
     * The checkbox attributes are bound first, then the four extra ones. A null for any of them
     * removes that binding from the component.
     */
    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        component.setValueExpression("iconClass", iconClass);
        component.setValueExpression("disabledClass", disabledClass);
        component.setValueExpression("activeClass", activeClass);
        component.setValueExpression("onbeforechange", onbeforechange);
    }

    @Override
    public void release()
    {
        super.release();
        this.iconClass = null;
        this.disabledClass = null;
        this.activeClass = null;
        this.onbeforechange = null;
    }

}
