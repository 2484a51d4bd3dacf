/*
 * JSF component storing the options of a grid grouping view: whether the grouping menu is enabled,
 * the group mode, whether headers are disabled, whether the grouped column is hidden, the group
 * and sort fields, the sort direction, and an initConfig string. Every getter resolves its value
 * the same way. A field set through the setter wins; otherwise the value expression bound under
 * the property's own name is used; if that yields null, the getter returns null. saveState and
 * restoreState keep only the directly set fields, packed after the parent state in a fixed order.
 * The group summary plugin extends this class, so its saved state contains this class's state.
 */
package org.caltarex.faces.component.plugin.grid.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.plugin.grid.base.UIGroupingViewPlugBase;

public class UIGroupingViewPlug extends UIGroupingViewPlugBase {

    public static final String COMPONENT_FAMILY = "org.caltarex.faces.component.plugin.grid.impl.UIGroupingViewPlug";
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.plugin.grid.impl.UIGroupingViewPlug";

    /**
     * Subclasses run this constructor first and may replace the renderer type afterwards, as the
     * group summary plugin does.
     */
    public UIGroupingViewPlug() {
        super.setRendererType(COMPONENT_TYPE);
    }

    private static final Map<String,Method> operationMethodsMap = GenComponentUtils.createOperationMethodsMap();

    protected Map<String,Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }

    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    /**
     * Returns null rather than false when neither a field nor a bound expression supplies a value,
     * so callers have to handle a null Boolean before unboxing it.
     */
    public Boolean getEnableGroupingMenu() {
        if (enableGroupingMenu != null)
            return enableGroupingMenu;

        // The expression result is cast to Boolean, so a binding whose result is not a Boolean
        // throws ClassCastException here.
        Object value = GenComponentUtils.getValueFromExpression(this,"enableGroupingMenu");
        if (value != null)
            return (Boolean) value;

        return null;
    }

    public void setEnableGroupingMenu(Boolean enableGroupingMenu) {
        this.enableGroupingMenu = enableGroupingMenu;
    }

    public String getGroupMode() {
        if (groupMode != null)
            return groupMode;

        Object value = GenComponentUtils.getValueFromExpression(this,"groupMode");
        if (value != null)
            return (String) value;

        return null;
    }

    public void setGroupMode(String groupMode) {
        this.groupMode = groupMode;
    }

    public Boolean getHeadersDisabled() {
        if (headersDisabled != null)
            return headersDisabled;

        Object value = GenComponentUtils.getValueFromExpression(this,"headersDisabled");
        if (value != null)
            return (Boolean) value;

        return null;
    }

    public void setHeadersDisabled(Boolean headersDisabled) {
        this.headersDisabled = headersDisabled;
    }

    public Boolean getHideGroupedColumn() {
        if (hideGroupedColumn != null)
            return hideGroupedColumn;

        Object value = GenComponentUtils.getValueFromExpression(this,"hideGroupedColumn");
        if (value != null)
            return (Boolean) value;

        return null;
    }

    public void setHideGroupedColumn(Boolean hideGroupedColumn) {
        this.hideGroupedColumn = hideGroupedColumn;
    }

    public String getGroupField() {
        if (groupField != null)
            return groupField;

        Object value = GenComponentUtils.getValueFromExpression(this,"groupField");
        if (value != null)
            return (String) value;

        return null;
    }

    public void setGroupField(String groupField) {
        this.groupField = groupField;
    }

    public String getSortField() {
        if (sortField != null)
            return sortField;

        Object value = GenComponentUtils.getValueFromExpression(this,"sortField");
        if (value != null)
            return (String) value;

        return null;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortDirection() {
        if (sortDirection != null)
            return sortDirection;

        Object value = GenComponentUtils.getValueFromExpression(this,"sortDirection");
        if (value != null)
            return (String) value;

        return null;
    }

    public void setSortDirection(String sortDirection) {
        this.sortDirection = sortDirection;
    }

    /**
     * initConfig uses the same field-then-expression lookup, and the string is returned unchanged
     * without being parsed here.
     */
    public String getInitConfig() {
        if (initConfig != null)
            return initConfig;

        Object value = GenComponentUtils.getValueFromExpression(this,"initConfig");
        if (value != null)
            return (String) value;

        return null;
    }

    public void setInitConfig(String initConfig) {
        this.initConfig = initConfig;
    }

    /**
     * Nine slots: the parent state, then the eight option fields. restoreState casts each slot by
     * its position, so adding or reordering fields means changing both methods together.
     */
    public Object saveState(FacesContext _context) {
        return new Object[] {
            super.saveState(_context),
                enableGroupingMenu,
                groupMode,
                headersDisabled,
                hideGroupedColumn,
                groupField,
                sortField,
                sortDirection,
                initConfig
                };
    }

    /**
     * Expects the array produced by saveState; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public void restoreState(FacesContext _context, Object _state) {
        Object[] values = (Object[]) _state;
        super.restoreState(_context, values[0]);
        this.enableGroupingMenu= (Boolean) values[1];
        this.groupMode= (String) values[2];
        this.headersDisabled= (Boolean) values[3];
        this.hideGroupedColumn= (Boolean) values[4];
        this.groupField= (String) values[5];
        this.sortField= (String) values[6];
        this.sortDirection= (String) values[7];
        this.initConfig= (String) values[8];
    }

}
