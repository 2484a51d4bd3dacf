/*
 * Panel tag for a card-layout component that adds activeItem and deferredRender to the attributes
 * of UIPanelTag. Both are stored by their setters and bound in setProperties after all inherited
 * panel bindings. In release they are cleared once the superclass has cleared its own fields.
 */
package org.caltarex.faces.webapp.layout;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class UICardLayoutTag extends UIPanelTag
{
    private ValueExpression activeItem;
    private ValueExpression deferredRender;

    public String getComponentType() {
        return "org.caltarex.faces.component.layout.impl.UICardLayout";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.layout.impl.UICardLayout";
    }

    public void setActiveItem(ValueExpression activeItem) {
        this.activeItem = activeItem;
    }

    public void setDeferredRender(ValueExpression deferredRender) {
        this.deferredRender = deferredRender;
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        component.setValueExpression("activeItem", this.activeItem);
        component.setValueExpression("deferredRender", this.deferredRender);
    }

    @Override
    public void release() {
        super.release();
        this.activeItem = null;
        this.deferredRender = null;
    }
}
