/*
 * Button component whose properties each resolve in two steps: a value stored through the setter
 * wins, otherwise the getter evaluates a value expression registered under the property's name
 * through GenComponentUtils, and returns null if that also yields null. The constructor makes the
 * component type string double as the renderer type. All instances share one static
 * operation-method map built at class initialisation. saveState and restoreState carry the locally
 * stored values across requests in an 11-slot array whose index layout both methods must keep
 * identical.
 */
package org.caltarex.faces.component.widget;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.action.Action;
import org.caltarex.faces.component.widget.base.UIButtonBase;

/**
 * 按钮
 */
public class UIButton extends UIButtonBase {

    // Constants
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.widget.UIButton";

    /**
     * 用于方便定位相关的方法
     */
    private static final Map<String, Method> operationMethodsMap
            = GenComponentUtils.createOperationMethodsMap();

    /**
     * Passing COMPONENT_TYPE as the renderer type means rendering uses the renderer registered
     * under that same string; a caller can still change it afterwards with setRendererType.
     */
    public UIButton() {
        super();
        //默认种类为UIButton
        super.setRendererType(COMPONENT_TYPE);
    }

    /**
     * 用于方便定位相关的方法
     */
    protected Map<String, Method> getOperationMethodsMap() {
        // Returns the single map created when the class is initialised, so every button instance
        // sees the same entries.
        return operationMethodsMap;
    }

    /**
     * Only a non-null local value short-circuits; otherwise the expression is evaluated on every
     * call, and a non-Boolean result fails the cast with ClassCastException. Example: with no
     * setter call and an expression yielding Boolean.TRUE the result is TRUE; with neither, null.
     */
    public Boolean getAllowReEnter() {
        if (allowReEnter != null) {
            return allowReEnter;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "allowReEnter");
        if (value != null) {
            return (Boolean) value;
        }
        return null;
    }

    /**
     * Passing null clears the local value, so later reads fall back to the expression again.
     */
    public void setAllowReEnter(Boolean allowReEnter) {
        this.allowReEnter = allowReEnter;
    }

    public Boolean getAlwaysSubmit() {
        if (alwaysSubmit != null) {
            return alwaysSubmit;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "alwaysSubmit");
        if (value != null) {
            return (Boolean) value;
        }
        return null;
    }

    public void setAlwaysSubmit(Boolean alwaysSubmit) {
        this.alwaysSubmit = alwaysSubmit;
    }

    public String getJsvar() {
        if (jsvar != null) {
            return jsvar;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "jsvar");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setJsvar(String jsvar) {
        this.jsvar = jsvar;
    }

    public Boolean getIsAjaxSubmit() {
        if (isAjaxSubmit != null) {
            return isAjaxSubmit;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "isAjaxSubmit");
        if (value != null) {
            return (Boolean) value;
        }
        return null;
    }

    public void setIsAjaxSubmit(Boolean isAjaxSubmit) {
        this.isAjaxSubmit = isAjaxSubmit;
    }

    public Boolean getIgnoreSubmits() {
        if (ignoreSubmits != null) {
            return ignoreSubmits;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "ignoreSubmits");
        if (value != null) {
            return (Boolean) value;
        }
        return null;
    }

    public void setIgnoreSubmits(Boolean ignoreSubmits) {
        this.ignoreSubmits = ignoreSubmits;
    }

    /**
     * Same lookup as the other getters, but the expression must evaluate to exactly an Integer;
     * any other numeric type fails the cast.
     */
    public Integer getMinWidth() {
        if (minWidth != null) {
            return minWidth;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "minWidth");
        if (value != null) {
            return (Integer) value;
        }
        return null;
    }

    public void setMinWidth(Integer minWidth) {
        this.minWidth = minWidth;
    }

    public String getTooltip() {
        if (tooltip != null) {
            return tooltip;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "tooltip");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public Integer getWidth() {
        if (width != null) {
            return width;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "width");
        if (value != null) {
            return (Integer) value;
        }
        return null;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    /**
     * No cast here: whatever the expression yields is returned unchanged, so callers must handle
     * its actual type.
     */
    public Object getInitConfig() {
        if (initConfig != null) {
            return initConfig;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "initConfig");
        if (value != null) {
            return value;
        }
        return null;
    }

    public void setInitConfig(Object initConfig) {
        this.initConfig = initConfig;
    }

    /**
     * Slot 0 holds the superclass state and slots 1 to 10 the local fields; only locally set
     * values are stored, not expression results, so expressions are evaluated again after a
     * restore.
     */
    public Object saveState(FacesContext _context) {
        Object _values[] = new Object[11];
        _values[0] = super.saveState(_context);
        _values[1] = this.actionBinding;
        _values[2] = allowReEnter;
        _values[3] = alwaysSubmit;
        _values[4] = this.jsvar;
        _values[5] = this.isAjaxSubmit;
        _values[6] = this.ignoreSubmits;
        _values[7] = this.minWidth;
        _values[8] = this.tooltip;
        _values[9] = this.width;
        _values[10] = this.initConfig;
        return _values;
    }

    /**
     * Reads each slot by the index saveState wrote it to; adding a property means enlarging the
     * array and adding the slot in both methods, or later slots shift and the casts fail.
     */
    public void restoreState(FacesContext _context, Object _state) {
        Object _values[] = (Object[]) _state;
        super.restoreState(_context, _values[0]);
        // actionBinding has no accessor in this class but still travels in slot 1, so it survives
        // the round trip.
        this.actionBinding = (Action) _values[1];
        allowReEnter = (Boolean) _values[2];
        alwaysSubmit = (Boolean) _values[3];
        this.jsvar = (String) _values[4];
        this.isAjaxSubmit = (Boolean) _values[5];
        this.ignoreSubmits = (Boolean) _values[6];
        this.minWidth = (Integer) _values[7];
        this.tooltip = (String) _values[8];
        this.width = (Integer) _values[9];
        this.initConfig = _values[10];
    }
}
