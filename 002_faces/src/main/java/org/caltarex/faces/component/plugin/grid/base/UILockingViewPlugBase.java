package org.caltarex.faces.component.plugin.grid.base;

import javax.faces.component.UIComponentBase;

import org.caltarex.faces.component.plugin.UIPlug;

/**
 * Fields stay null until set; UILockingViewPlug falls back to value expressions and saves them in
 * state.
 */
public abstract class UILockingViewPlugBase extends UIComponentBase implements UIPlug {

    /**
     * Locking Columns list
     */
    protected String lockingColumns;

    /**
     * Text to display as the lock button tooltip
     */
    protected String lockText;

    /**
     * Text to display as the unlock button tooltip
     */
    protected String unLockText;

    protected String initConfig;
}
