/*
 * Adds list-selector properties to a component: two titles, width, height, hideNavIcons, style,
 * styleClass, initConfig, jsvar and disabled. Each getter first returns the value stored on the
 * instance, then the value GenComponentUtils resolves under the property name. If neither exists,
 * it returns a fixed default (300 for width, 200 for height, false for the two flags) or null.
 * enable and disable run the superclass behaviour and then an operation looked up by name in the
 * shared operation map. saveState and restoreState keep only the stored values, in one positional
 * array.
 */
package org.caltarex.faces.component.form.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.form.base.UIItemSelectorBase;

public class UIItemSelector extends UIItemSelectorBase {

    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.form.impl.UIItemSelector";

    /**
     * Created once per class and shared by all instances; enable and disable look up their
     * operations here through getOperationMethodsMap.
     */
    private static final Map<String, Method> operationMethodsMap = GenComponentUtils.createOperationMethodsMap();

    public UIItemSelector() {
        // The renderer is found under the same string as the component type.
        super.setRendererType(COMPONENT_TYPE);
    }

    protected Map<String, Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }

    /**
     * Stored value first, then the resolved value; with neither set the title is null, unlike the
     * sized properties below.
     */
    public String getAvailableTitle() {
        if (availableTitle != null) {
            return availableTitle;
        }
        Object _value = GenComponentUtils.getValueFromExpression(this, "availableTitle");
        if (_value != null) {
            return (String) _value;
        }
        return null;
    }

    public void setAvailableTitle(String availableTitle) {
        this.availableTitle = availableTitle;
    }

    public String getSelectedTitle() {
        if (selectedTitle != null) {
            return selectedTitle;
        }
        Object _value = GenComponentUtils.getValueFromExpression(this, "selectedTitle");
        if (_value != null) {
            return (String) _value;
        }
        return null;
    }

    public void setSelectedTitle(String selectedTitle) {
        this.selectedTitle = selectedTitle;
    }

    /**
     * With nothing stored and an expression that yields null, the result is 300, so getWidth never
     * returns null. setWidth(null) clears the stored value and brings back the expression and
     * default lookup. A non-Integer expression result throws ClassCastException at the cast.
     */
    public Integer getWidth() {
        if (width != null) {
            return width;
        }
        Object _value = GenComponentUtils.getValueFromExpression(this, "width");
        if (_value != null) {
            return (Integer) _value;
        }
        return 300;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    /**
     * Same lookup order as getWidth, with a fallback of 200 when neither a stored nor a resolved
     * value exists.
     */
    public Integer getHeight() {
        if (height != null) {
            return height;
        }
        Object _value = GenComponentUtils.getValueFromExpression(this, "height");
        if (_value != null) {
            return (Integer) _value;
        }
        return 200;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    /**
     * Falls back to false, so callers get a non-null Boolean whether or not the attribute was
     * given.
     */
    public Boolean getHideNavIcons() {
        if (hideNavIcons != null) {
            return hideNavIcons;
        }
        Object _value = GenComponentUtils.getValueFromExpression(this, "hideNavIcons");
        if (_value != null) {
            return (Boolean) _value;
        }
        return false;
    }

    public void setHideNavIcons(Boolean hideNavIcons) {
        this.hideNavIcons = hideNavIcons;
    }

    public String getStyle() {
        if (style != null) {
            return style;
        }
        Object _value = GenComponentUtils.getValueFromExpression(this, "style");
        if (_value != null) {
            return (String) _value;
        }
        return null;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getStyleClass() {
        if (styleClass != null) {
            return styleClass;
        }
        Object _value = GenComponentUtils.getValueFromExpression(this, "styleClass");
        if (_value != null) {
            return (String) _value;
        }
        return null;
    }

    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }

    /**
     * No cast is applied, so whatever object the expression yields is returned as is.
     */
    public Object getInitConfig() {
        if (initConfig != null) {
            return initConfig;
        }
        Object _value = GenComponentUtils.getValueFromExpression(this, "initConfig");
        if (_value != null) {
            return _value;
        }
        return null;
    }

    public void setInitConfig(Object initConfig) {
        this.initConfig = initConfig;
    }

    public String getJsvar() {
        if (jsvar != null) {
            return jsvar;
        }
        Object _value = GenComponentUtils.getValueFromExpression(this, "jsvar");
        if (_value != null) {
            return (String) _value;
        }
        return null;
    }

    public void setJsvar(String jsvar) {
        this.jsvar = jsvar;
    }

    /**
     * Defaults to false when unset, which the renderer side sees as an enabled component.
     */
    public Boolean getDisabled() {
        if (disabled != null) {
            return disabled;
        }
        Object _value = GenComponentUtils.getValueFromExpression(this, "disabled");
        if (_value != null) {
            return (Boolean) _value;
        }
        return false;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * The superclass step runs first, then the operation named "enable" is invoked with no
     * arguments through the class-wide method map.
     */
    public void enable() {
        super.enable();
        GenComponentUtils.invokeOperation(getOperationMethodsMap(), "enable", this, new Object[0]);
    }

    /**
     * Mirrors enable: superclass first, then the operation named "disable" with an empty argument
     * array.
     */
    public void disable() {
        super.disable();
        GenComponentUtils.invokeOperation(getOperationMethodsMap(), "disable", this, new Object[0]);
    }

    /**
     * Slot 0 is the superclass state and slots 1 to 10 are the properties in declaration order.
     * Defaults from the getters are not saved, only what was set or restored.
     */
    public Object saveState(FacesContext context) {
        return new Object[] { super.saveState(context), availableTitle, selectedTitle, width, height, hideNavIcons, style, styleClass, initConfig, jsvar, disabled };
    }

    /**
     * Each index must match saveState; initConfig is restored uncast because it is kept as a plain
     * Object.
     */
    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        availableTitle = (String) values[1];
        selectedTitle = (String) values[2];
        width = (Integer) values[3];
        height = (Integer) values[4];
        hideNavIcons = (Boolean) values[5];
        style = (String) values[6];
        styleClass = (String) values[7];
        initConfig = values[8];
        jsvar = (String) values[9];
        disabled = (Boolean) values[10];
    }

}
