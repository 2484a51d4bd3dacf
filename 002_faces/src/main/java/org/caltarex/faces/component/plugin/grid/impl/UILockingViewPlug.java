/*
 * Locking view plugin component exposing a locking columns string, the lock and unlock button
 * tooltip texts, and an initConfig string. Each getter returns the field set through its setter if
 * there is one, otherwise the value of a bound expression with the same attribute name, otherwise
 * null. Setting a field back to null brings the expression lookup into effect again. Only the
 * directly set fields are kept by saveState and restoreState, in positions 1 to 4 after the parent
 * state.
 */
package org.caltarex.faces.component.plugin.grid.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.plugin.grid.base.UILockingViewPlugBase;

public class UILockingViewPlug extends UILockingViewPlugBase {

    public static final String COMPONENT_FAMILY = "org.caltarex.faces.component.plugin.grid.impl.UILockingViewPlug";
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.plugin.grid.impl.UILockingViewPlug";

    /**
     * The renderer type is set to the same string as the component type and family.
     */
    public UILockingViewPlug() {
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
     * lockingColumns is returned as a single string and is not split or checked here.
     */
    public String getLockingColumns() {
        if (lockingColumns != null)
            return lockingColumns;

        // The expression is looked up again on every call while the field is null; the result is
        // never cached in the field.
        Object value = GenComponentUtils.getValueFromExpression(this,"lockingColumns");
        if (value != null)
            return (String) value;

        return null;
    }

    public void setLockingColumns(String lockingColumns) {
        this.lockingColumns = lockingColumns;
    }

    public String getLockText() {
        if (lockText != null)
            return lockText;

        Object value = GenComponentUtils.getValueFromExpression(this,"lockText");
        if (value != null)
            return (String) value;

        return null;
    }

    public void setLockText(String lockText) {
        this.lockText = lockText;
    }

    public String getUnLockText() {
        if (unLockText != null)
            return unLockText;

        Object value = GenComponentUtils.getValueFromExpression(this,"unLockText");
        if (value != null)
            return (String) value;

        return null;
    }

    public void setUnLockText(String unLockText) {
        this.unLockText = unLockText;
    }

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
     * Index 0 holds the component base state, and the four option fields follow in the order
     * restoreState reads them.
     */
    public Object saveState(FacesContext _context) {
        return new Object[] {
            super.saveState(_context),
                lockingColumns,
                lockText,
                unLockText,
                initConfig
                };
    }

    public void restoreState(FacesContext _context, Object _state) {
        Object[] values = (Object[]) _state;
        super.restoreState(_context, values[0]);
        this.lockingColumns= (String) values[1];
        this.lockText= (String) values[2];
        this.unLockText= (String) values[3];
        this.initConfig= (String) values[4];
    }

}
