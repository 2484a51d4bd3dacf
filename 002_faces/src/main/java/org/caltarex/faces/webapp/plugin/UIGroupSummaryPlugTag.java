/*
 * Tag handler for a group summary grid plugin built on the grouping view tag. It inherits all
 * eight grouping attributes and adds forceFit, showGroupName and enableNoGroups. Because the type
 * strings are overridden here, the component created is the summary one, and super.setProperties
 * binds the grouping attributes onto it before the three added here.
 */
package org.caltarex.faces.webapp.plugin;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class UIGroupSummaryPlugTag extends UIGroupingViewPlugTag {

    private ValueExpression forceFit;
    private ValueExpression showGroupName;
    private ValueExpression enableNoGroups;

    public String getComponentType() {
        return "org.caltarex.faces.component.plugin.grid.impl.UIGroupSummaryPlug";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.plugin.grid.impl.UIGroupSummaryPlug";
    }

    public void setForceFit(ValueExpression forceFit) {
        this.forceFit = forceFit;
    }

    public void setShowGroupName(ValueExpression showGroupName) {
        this.showGroupName = showGroupName;
    }

    public void setEnableNoGroups(ValueExpression enableNoGroups) {
        this.enableNoGroups = enableNoGroups;
    }

    protected void setProperties(UIComponent c) {
        super.setProperties(c);
        c.setValueExpression("forceFit", forceFit);
        c.setValueExpression("showGroupName", showGroupName);
        c.setValueExpression("enableNoGroups", enableNoGroups);
    }

    public void release() {
        super.release();
        forceFit = null;
        showGroupName = null;
        enableNoGroups = null;
    }
}
