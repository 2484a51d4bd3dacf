/*
 * Holds the window's settings as plain fields and toggles its visibility through show and close,
 * which only flip the show flag. The width, height, url and modal getters prefer a value set on
 * the component and otherwise fall back to the attribute's expression through GenComponentUtils.
 * saveState and restoreState carry width, height and url after the superclass state in one array,
 * so the two must keep the same order.
 */
package org.caltarex.faces.component.layout.base;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.component.UIPanel;
import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;

/**
 * Fields and operations of the window. UIWindow saves its own fields; this class saves width,
 * height and url. The operations change the window here; UIWindow passes them to its widget.
 */
public abstract class UIWindowBase extends UIPanel {

    protected String animateTarget;
    protected Boolean constrain;
    protected Boolean constrainHeader;
    protected Boolean expandOnShow;
    protected Boolean maximizable;
    protected Integer minHeight;
    protected Integer minWidth;
    protected Boolean minimizable;
    protected Boolean modal;
    protected Boolean plain;
    protected Boolean resizable;
    protected String resizeHandles;
    /**
     * Whether the window is shown.
     */
    protected Boolean show;
    protected String onclose;
    protected String width;
    protected String height;
    /**
     * The page loaded into the window.
     */
    protected String url;

    protected abstract Map<String, Method> getOperationMethodsMap();

    /**
     * Sets the flag to TRUE and close sets it to FALSE, so the flag has three values: null, TRUE
     * and FALSE.
     */
    public void show() {
        show = Boolean.TRUE;
    }

    public void close() {
        show = Boolean.FALSE;
    }

    /**
     * A modal set through setModal wins even when it is FALSE; only null falls through to the
     * expression, which may itself yield null.
     */
    public Boolean getModal() {
        if (modal != null) {
            return modal;
        }
        return (Boolean) GenComponentUtils.getValueFromExpression(this, "modal");
    }

    public void setModal(Boolean modal) {
        this.modal = modal;
    }

    public String getWidth() {
        if (width != null) {
            return width;
        }
        return (String) GenComponentUtils.getValueFromExpression(this, "width");
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        if (height != null) {
            return height;
        }
        return (String) GenComponentUtils.getValueFromExpression(this, "height");
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getUrl() {
        if (url != null) {
            return url;
        }
        return (String) GenComponentUtils.getValueFromExpression(this, "url");
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Object saveState(FacesContext context) {
        // Index 0 holds the superclass state, then 1 is width, 2 is height and 3 is url;
        // restoreState reads these same indices.
        return new Object[] { super.saveState(context), width, height, url };
    }

    @Override
    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        width = (String) values[1];
        height = (String) values[2];
        url = (String) values[3];
    }
}
