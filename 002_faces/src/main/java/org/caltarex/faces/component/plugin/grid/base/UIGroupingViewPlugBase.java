package org.caltarex.faces.component.plugin.grid.base;

import javax.faces.component.UIComponentBase;

import org.caltarex.faces.component.plugin.UIPlug;

/**
 * Fields stay null until set; UIGroupingViewPlug's getters then fall back to a value expression,
 * else null.
 */
public abstract class UIGroupingViewPlugBase extends UIComponentBase implements UIPlug {

    /**
     * Allow user to enable grouping menu.
     */
    protected Boolean enableGroupingMenu;

    /**
     * Specifies a grouping mode to control the initial state of the grouping in each group header.
     */
    protected String groupMode;

    /**
     * Be set to true to indicate that group header has been disabled.
     */
    protected Boolean headersDisabled;

    /**
     * Be set to true to indicate that grouped column has been hidden.
     */
    protected Boolean hideGroupedColumn;

    /**
     * The field name by which to perform a grouping.
     */
    protected String groupField;

    /**
     * The sort field for a grouping.
     */
    protected String sortField;

    /**
     * The sort direction for a grouping.
     */
    protected String sortDirection;

    /**
     * Handled like the other string attributes: read by getInitConfig and saved in state slot 8.
     */
    protected String initConfig;
}
