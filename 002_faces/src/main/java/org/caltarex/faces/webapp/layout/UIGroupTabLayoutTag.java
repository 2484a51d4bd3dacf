/*
 * Panel tag for a group-tab layout component that adds activeGroup and groupWidth to the
 * attributes of UIPanelTag. setProperties binds the inherited attributes first and these two
 * afterwards. release clears both once the superclass has released its own state.
 */
package org.caltarex.faces.webapp.layout;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class UIGroupTabLayoutTag extends UIPanelTag
{
    private ValueExpression activeGroup;
    private ValueExpression groupWidth;

    public String getComponentType() {
        return "org.caltarex.faces.component.layout.impl.UIGroupTabLayout";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.layout.impl.UIGroupTabLayout";
    }

    public void setActiveGroup(ValueExpression activeGroup) {
        this.activeGroup = activeGroup;
    }

    public void setGroupWidth(ValueExpression groupWidth) {
        this.groupWidth = groupWidth;
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        component.setValueExpression("activeGroup", this.activeGroup);
        component.setValueExpression("groupWidth", this.groupWidth);
    }

    @Override
    public void release() {
        super.release();
        this.activeGroup = null;
        this.groupWidth = null;
    }
}
