package org.caltarex.faces.component.plugin.grid.base;

import org.caltarex.faces.component.grid.UIOutputColumn;
import org.caltarex.faces.tools.annotation.ExtConfigOption;

/**
 * Declares the expander column's configuration fields; UIExpanderColumnPlug adds their accessors
 * and state saving.
 */
public abstract class UIExpanderColumnPlugBase extends UIOutputColumn {

    /**
     * the title of rowexpander column
     */
    @ExtConfigOption
    protected String title;

    /**
     * the row detail expression Id
     */
    @ExtConfigOption
    protected String expid;

    /**
     * render expander component
     */
    @ExtConfigOption
    protected String render;

}
