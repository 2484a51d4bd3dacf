/*
 * Abstract base for the group summary plugin that extends the grouping view component, so it
 * inherits every grouping option and its state handling. It adds three Boolean options, and the
 * concrete getters return these options' declared defaults when nothing is set.
 */
package org.caltarex.faces.component.plugin.grid.base;

import org.caltarex.faces.component.plugin.UIPlug;
import org.caltarex.faces.component.plugin.grid.impl.UIGroupingViewPlug;
import org.caltarex.faces.tools.annotation.DefaultValue;

public abstract class UIGroupSummaryPlugBase extends UIGroupingViewPlug implements UIPlug {

    public static final String COMPONENT_FAMILY = "org.caltarex.faces.component.plugin.grid.impl.UIGroupSummaryPlug";
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.plugin.grid.impl.UIGroupSummaryPlug";

    /**
     * Enable force fit for this group summary.
     */
    @DefaultValue("true")
    protected Boolean forceFit;

    /**
     * Show group name.
     */
    @DefaultValue("true")
    protected Boolean showGroupName;

    /**
     * Enable noGroups for this group summary.
     */
    @DefaultValue("false")
    protected Boolean enableNoGroups;

    /**
     * Replaces the grouping view family so that the group summary component reports its own
     * family; that string is identical to its component type.
     */
    @Override
    public String getFamily() {
        return COMPONENT_FAMILY;
    }
}
