/*
 * Group summary plugin component that adds forceFit, showGroupName and enableNoGroups on top of
 * every grouping view option it inherits. Each getter returns a directly set value first, then a
 * value bound by expression under the attribute name, and finally a fixed default: true for
 * forceFit and showGroupName, false for enableNoGroups. Because the fields are Boolean objects,
 * null means unset, so a stored false still takes precedence over the expression and the default.
 */
package org.caltarex.faces.component.plugin.grid.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.plugin.grid.base.UIGroupSummaryPlugBase;

public class UIGroupSummaryPlug extends UIGroupSummaryPlugBase {

    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.plugin.grid.impl.UIGroupSummaryPlug";

    /**
     * The inherited grouping view constructor runs first and sets its own renderer type, and this
     * call then replaces it with the group summary type.
     */
    public UIGroupSummaryPlug() {
        super.setRendererType(COMPONENT_TYPE);
    }

    private static final Map<String,Method> operationMethodsMap = GenComponentUtils.createOperationMethodsMap();

    protected Map<String,Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }

    public Boolean getForceFit() {
        if (forceFit != null)
            return forceFit;

        Object value = GenComponentUtils.getValueFromExpression(this,"forceFit");
        if (value != null)
            return (Boolean) value;

        return true;
    }

    public void setForceFit(Boolean forceFit) {
        this.forceFit = forceFit;
    }

    public Boolean getShowGroupName() {
        if (showGroupName != null)
            return showGroupName;

        Object value = GenComponentUtils.getValueFromExpression(this,"showGroupName");
        if (value != null)
            return (Boolean) value;

        return true;
    }

    public void setShowGroupName(Boolean showGroupName) {
        this.showGroupName = showGroupName;
    }

    public Boolean getEnableNoGroups() {
        if (enableNoGroups != null)
            return enableNoGroups;

        Object value = GenComponentUtils.getValueFromExpression(this,"enableNoGroups");
        if (value != null)
            return (Boolean) value;

        return false;
    }

    public void setEnableNoGroups(Boolean enableNoGroups) {
        this.enableNoGroups = enableNoGroups;
    }

    /**
     * The slot at index 0 holds the whole grouping view state array, which itself nests the
     * component base state, so the saved state is nested two levels deep.
     */
    public Object saveState(FacesContext _context) {
        return new Object[] {
            super.saveState(_context),
                forceFit,
                showGroupName,
                enableNoGroups
                };
    }

    public void restoreState(FacesContext _context, Object _state) {
        Object[] values = (Object[]) _state;
        super.restoreState(_context, values[0]);
        this.forceFit= (Boolean) values[1];
        this.showGroupName= (Boolean) values[2];
        this.enableNoGroups= (Boolean) values[3];
    }

}
