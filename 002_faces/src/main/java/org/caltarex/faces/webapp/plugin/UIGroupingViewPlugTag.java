/*
 * Tag handler for a grid grouping view plugin with eight expression attributes, among them
 * groupField, sortField, sortDirection and initConfig. Setters keep each expression unevaluated,
 * setProperties binds all eight onto the component by name after the basic tag's own bindings, and
 * release nulls them. The group summary tag extends this class and relies on both methods to carry
 * these attributes to its own component.
 */
package org.caltarex.faces.webapp.plugin;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

public class UIGroupingViewPlugTag extends HtmlBasicELTag {

    /**
     * These are stored as expressions rather than values, so an attribute can be either a literal
     * or an EL reference; a field stays null if its attribute is not on the tag.
     */
    private ValueExpression enableGroupingMenu;
    private ValueExpression groupMode;
    private ValueExpression headersDisabled;
    private ValueExpression hideGroupedColumn;
    private ValueExpression groupField;
    private ValueExpression sortField;
    private ValueExpression sortDirection;
    private ValueExpression initConfig;

    /**
     * Subclasses replace this string to create a different component while reusing the attribute
     * handling below, as the group summary tag does.
     */
    public String getComponentType() {
        return "org.caltarex.faces.component.plugin.grid.impl.UIGroupingViewPlug";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.plugin.grid.impl.UIGroupingViewPlug";
    }

    public void setEnableGroupingMenu(ValueExpression enableGroupingMenu) {
        this.enableGroupingMenu = enableGroupingMenu;
    }

    public void setGroupMode(ValueExpression groupMode) {
        this.groupMode = groupMode;
    }

    public void setHeadersDisabled(ValueExpression headersDisabled) {
        this.headersDisabled = headersDisabled;
    }

    public void setHideGroupedColumn(ValueExpression hideGroupedColumn) {
        this.hideGroupedColumn = hideGroupedColumn;
    }

    public void setGroupField(ValueExpression groupField) {
        this.groupField = groupField;
    }

    public void setSortField(ValueExpression sortField) {
        this.sortField = sortField;
    }

    public void setSortDirection(ValueExpression sortDirection) {
        this.sortDirection = sortDirection;
    }

    public void setInitConfig(ValueExpression initConfig) {
        this.initConfig = initConfig;
    }

    protected void setProperties(UIComponent c) {
        super.setProperties(c);
        c.setValueExpression("enableGroupingMenu", enableGroupingMenu);
        c.setValueExpression("groupMode", groupMode);
        c.setValueExpression("headersDisabled", headersDisabled);
        c.setValueExpression("hideGroupedColumn", hideGroupedColumn);
        c.setValueExpression("groupField", groupField);
        c.setValueExpression("sortField", sortField);
        c.setValueExpression("sortDirection", sortDirection);
        c.setValueExpression("initConfig", initConfig);
    }

    /**
     * A subclass that calls super.release relies on this method to clear the grouping fields, so
     * it need not repeat them.
     */
    public void release() {
        super.release();
        enableGroupingMenu = null;
        groupMode = null;
        headersDisabled = null;
        hideGroupedColumn = null;
        groupField = null;
        sortField = null;
        sortDirection = null;
        initConfig = null;
    }
}
