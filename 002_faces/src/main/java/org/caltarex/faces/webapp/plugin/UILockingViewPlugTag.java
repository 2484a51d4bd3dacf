/*
 * Tag handler for a grid locking view plugin. It carries lockingColumns, lockText, unLockText and
 * initConfig as expressions from the page tag to the component, binding them in setProperties
 * after the basic tag's own attributes and clearing them in release.
 */
package org.caltarex.faces.webapp.plugin;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

public class UILockingViewPlugTag extends HtmlBasicELTag {

    private ValueExpression lockingColumns;
    private ValueExpression lockText;
    private ValueExpression unLockText;
    private ValueExpression initConfig;

    public String getComponentType() {
        return "org.caltarex.faces.component.plugin.grid.impl.UILockingViewPlug";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.plugin.grid.impl.UILockingViewPlug";
    }

    public void setLockingColumns(ValueExpression lockingColumns) {
        this.lockingColumns = lockingColumns;
    }

    public void setLockText(ValueExpression lockText) {
        this.lockText = lockText;
    }

    public void setUnLockText(ValueExpression unLockText) {
        this.unLockText = unLockText;
    }

    public void setInitConfig(ValueExpression initConfig) {
        this.initConfig = initConfig;
    }

    /**
     * Each binding uses the field exactly as the container set it. lockText and unLockText are
     * passed like any other attribute, and no default is supplied here when they are omitted.
     */
    protected void setProperties(UIComponent c) {
        super.setProperties(c);
        c.setValueExpression("lockingColumns", lockingColumns);
        c.setValueExpression("lockText", lockText);
        c.setValueExpression("unLockText", unLockText);
        c.setValueExpression("initConfig", initConfig);
    }

    public void release() {
        super.release();
        lockingColumns = null;
        lockText = null;
        unLockText = null;
        initConfig = null;
    }
}
