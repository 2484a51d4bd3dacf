package org.caltarex.faces.component.widget.base;

import javax.faces.component.UIInput;

import org.caltarex.faces.component.GenComponentUtils;

/**
 * Declares the skin chooser's fields; UIChooseSkin adds the other accessors and saves them.
 */
public abstract class UIChooseSkinBase extends UIInput {
    protected String cookie;
    protected Integer cookieMaxAge;
    protected String accesskey;
    protected String dir;
    protected boolean disabled;
    protected String lang;
    protected String onblur;
    protected String onchange;
    protected String onclick;
    protected String onfocus;
    protected String onkeydown;
    protected String onkeypress;
    protected String onkeyup;
    protected String onmousedown;
    protected String onmousemove;
    protected String onmouseout;
    protected String onmouseover;
    protected String onmouseup;
    protected String style;
    protected String styleClass;
    protected String tabIndex;
    protected String title;

    /**
     * UIChooseSkin sets no renderer type itself, so it is set here.
     */
    public UIChooseSkinBase() {
        setRendererType("org.caltarex.faces.component.widget.UIChooseSkin");
    }

    /**
     * The name of the cookie that keeps the chosen skin.
     */
    public abstract String getCookie();

    public Integer getCookieMaxAge() {
        if (cookieMaxAge != null) {
            return cookieMaxAge;
        }
        Object value = GenComponentUtils.getValueFromExpression(this, "cookieMaxAge");
        if (value != null) {
            return (Integer) value;
        }
        return null;
    }

    public void setCookieMaxAge(Integer cookieMaxAge) {
        this.cookieMaxAge = cookieMaxAge;
    }
}
