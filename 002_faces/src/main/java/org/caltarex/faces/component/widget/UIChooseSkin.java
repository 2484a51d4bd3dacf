/*
 * Skin-switching component that exposes cookie settings and the usual HTML attributes (access key,
 * direction, language, event handlers, style, tab index, title), each resolved as a locally set
 * value first, then a value expression under the property's name, then null. disabled is the
 * exception: being a primitive boolean it cannot use null for unset, so the disabled_set flag
 * records whether setDisabled ran. A static operation-method map is shared by all instances.
 * saveState and restoreState move all local values, including that flag, through a 24-slot array
 * with a fixed index layout.
 */
package org.caltarex.faces.component.widget;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.widget.base.UIChooseSkinBase;

/**
 * 换肤
 */
public class UIChooseSkin extends UIChooseSkinBase {

    // Constants
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.widget.UIChooseSkin";

    /**
     * 用于方便定位相关的方法
     */
    private static final Map<String, Method> operationMethodsMap
            = GenComponentUtils.createOperationMethodsMap();

    /**
     * False until setDisabled is called; from then on getDisabled stops consulting the expression.
     * Nothing in this class resets it to false.
     */
    private boolean disabled_set;

    /**
     * 用于方便定位相关的方法
     */
    protected Map<String, Method> getOperationMethodsMap() {
        // Returns the class-wide map, so it is the same object for every instance.
        return operationMethodsMap;
    }

    /**
     * Overrides the base getter so a cookie given by expression is used whenever none was set
     * directly; an expression yielding a non-String fails the cast.
     */
    @Override
    public String getCookie() {
        if (cookie != null) {
            return cookie;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "cookie");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    /**
     * Storing a cookie locally hides any expression for it until null is stored again.
     */
    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    /**
     * Only stores the value; cookieMaxAge is kept in slot 2 of the saved state.
     */
    @Override
    public void setCookieMaxAge(Integer cookieMaxAge) {
        this.cookieMaxAge = cookieMaxAge;
    }

    /**
     * Like every String getter here, the expression is evaluated on each call while the local
     * field is null, and the result is not cached.
     */
    public String getAccesskey() {
        if (accesskey != null) {
            return accesskey;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "accesskey");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    /**
     * Passing null clears the local value and brings back the expression fallback.
     */
    public void setAccesskey(String accesskey) {
        this.accesskey = accesskey;
    }

    public String getDir() {
        if (dir != null) {
            return dir;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "dir");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    /**
     * Precedence is flag, then expression, then the field. Example: setDisabled(false) with an
     * expression yielding true returns false because the flag is set; without the setter call the
     * same expression gives true; with no setter and no expression the field's current value is
     * returned.
     */
    public boolean getDisabled() {
        if (disabled_set == true) {
            return this.disabled;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "disabled");
        if (value != null) {
            // A non-Boolean expression result throws ClassCastException here.
            return ((Boolean) value).booleanValue();
        }
        return this.disabled;
    }

    /**
     * Delegates so the is- and get- forms always agree.
     */
    public boolean isDisabled() {
        return getDisabled();
    }

    /**
     * Setting the flag together with the value makes even an explicit false override the
     * expression.
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        this.disabled_set = true;
    }

    public String getLang() {
        if (lang != null) {
            return lang;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "lang");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Event-handler getters return the handler string unchanged; nothing here checks its content.
     */
    public String getOnblur() {
        if (onblur != null) {
            return onblur;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "onblur");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setOnblur(String onblur) {
        this.onblur = onblur;
    }

    public String getOnchange() {
        if (onchange != null) {
            return onchange;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "onchange");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setOnchange(String onchange) {
        this.onchange = onchange;
    }

    public String getOnclick() {
        if (onclick != null) {
            return onclick;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "onclick");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setOnclick(String onclick) {
        this.onclick = onclick;
    }

    public String getOnfocus() {
        if (onfocus != null) {
            return onfocus;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "onfocus");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setOnfocus(String onfocus) {
        this.onfocus = onfocus;
    }

    public String getOnkeydown() {
        if (onkeydown != null) {
            return onkeydown;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "onkeydown");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setOnkeydown(String onkeydown) {
        this.onkeydown = onkeydown;
    }

    public String getOnkeypress() {
        if (onkeypress != null) {
            return onkeypress;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "onkeypress");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setOnkeypress(String onkeypress) {
        this.onkeypress = onkeypress;
    }

    public String getOnkeyup() {
        if (onkeyup != null) {
            return onkeyup;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "onkeyup");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setOnkeyup(String onkeyup) {
        this.onkeyup = onkeyup;
    }

    public String getOnmousedown() {
        if (onmousedown != null) {
            return onmousedown;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "onmousedown");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setOnmousedown(String onmousedown) {
        this.onmousedown = onmousedown;
    }

    public String getOnmousemove() {
        if (onmousemove != null) {
            return onmousemove;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "onmousemove");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setOnmousemove(String onmousemove) {
        this.onmousemove = onmousemove;
    }

    public String getOnmouseout() {
        if (onmouseout != null) {
            return onmouseout;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "onmouseout");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setOnmouseout(String onmouseout) {
        this.onmouseout = onmouseout;
    }

    public String getOnmouseover() {
        if (onmouseover != null) {
            return onmouseover;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "onmouseover");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setOnmouseover(String onmouseover) {
        this.onmouseover = onmouseover;
    }

    public String getOnmouseup() {
        if (onmouseup != null) {
            return onmouseup;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "onmouseup");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setOnmouseup(String onmouseup) {
        this.onmouseup = onmouseup;
    }

    /**
     * style and styleClass follow the same local-then-expression rule; an expression stays in
     * effect until a setter stores a non-null value.
     */
    public String getStyle() {
        if (style != null) {
            return style;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "style");
        if (value != null) {
            return (String) value;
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
        Object value = GenComponentUtils.getValueFromExpression(this, "styleClass");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }

    /**
     * tabIndex is typed as String, so an expression must yield a String rather than a number or
     * the cast fails.
     */
    public String getTabIndex() {
        if (tabIndex != null) {
            return tabIndex;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "tabIndex");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setTabIndex(String tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * Last of the String properties; its value is saved in slot 23.
     */
    public String getTitle() {
        if (title != null) {
            return title;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "title");
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Slot 0 is the superclass state; disabled is autoboxed into slot 5 and disabled_set into slot
     * 6, so both are non-null Booleans in an array produced here.
     */
    public Object saveState(FacesContext _context) {
        Object _values[] = new Object[24];
        _values[0] = super.saveState(_context);
        _values[1] = this.cookie;
        _values[2] = this.cookieMaxAge;
        _values[3] = this.accesskey;
        _values[4] = this.dir;
        _values[5] = this.disabled;
        _values[6] = this.disabled_set;
        _values[7] = this.lang;
        _values[8] = this.onblur;
        _values[9] = this.onchange;
        _values[10] = this.onclick;
        _values[11] = this.onfocus;
        _values[12] = this.onkeydown;
        _values[13] = this.onkeypress;
        _values[14] = this.onkeyup;
        _values[15] = this.onmousedown;
        _values[16] = this.onmousemove;
        _values[17] = this.onmouseout;
        _values[18] = this.onmouseover;
        _values[19] = this.onmouseup;
        _values[20] = this.style;
        _values[21] = this.styleClass;
        _values[22] = this.tabIndex;
        _values[23] = this.title;
        return _values;
    }

    /**
     * Indices must mirror saveState exactly; inserting a property in one method but not the other
     * shifts every later slot and breaks the casts.
     */
    public void restoreState(FacesContext _context, Object _state) {
        Object _values[] = (Object[]) _state;
        super.restoreState(_context, _values[0]);
        this.cookie = (String) _values[1];
        this.cookieMaxAge = (Integer) _values[2];
        this.accesskey = (String) _values[3];
        this.dir = (String) _values[4];
        // Unboxing relies on slots 5 and 6 being non-null, which holds for arrays from saveState
        // above; any other state object could throw NullPointerException or ClassCastException.
        this.disabled = ((Boolean) _values[5]).booleanValue();
        this.disabled_set = ((Boolean) _values[6]).booleanValue();
        this.lang = (String) _values[7];
        this.onblur = (String) _values[8];
        this.onchange = (String) _values[9];
        this.onclick = (String) _values[10];
        this.onfocus = (String) _values[11];
        this.onkeydown = (String) _values[12];
        this.onkeypress = (String) _values[13];
        this.onkeyup = (String) _values[14];
        this.onmousedown = (String) _values[15];
        this.onmousemove = (String) _values[16];
        this.onmouseout = (String) _values[17];
        this.onmouseover = (String) _values[18];
        this.onmouseup = (String) _values[19];
        this.style = (String) _values[20];
        this.styleClass = (String) _values[21];
        this.tabIndex = (String) _values[22];
        // The title slot is the last one, matching the array length of 24.
        this.title = (String) _values[23];
    }
}
