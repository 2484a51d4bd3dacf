/*
 * Keeps the item selector's local properties; enable and disable only overwrite the disabled field
 * and queue nothing for the widget.
 */
package org.caltarex.faces.component.form.base;

import javax.faces.component.UISelectMany;

/**
 * Declares the item selector's fields; UIItemSelector adds their accessors and saves them.
 */
public abstract class UIItemSelectorBase extends UISelectMany {
    protected String availableTitle;
    protected String selectedTitle;
    protected Integer width;
    protected Integer height;
    protected Boolean hideNavIcons;
    protected String style;
    protected String styleClass;
    protected Object initConfig;
    protected String jsvar;
    protected Boolean disabled;

    /**
     * Stores FALSE rather than null, so the field stays set until disable replaces it.
     */
    public void enable() {
        disabled = Boolean.FALSE;
    }

    public void disable() {
        disabled = Boolean.TRUE;
    }
}
