/*
 * Tag handler that carries fifteen expression-valued attributes of a tab layout from the page tag
 * to its component. The container calls one setter per attribute written on the tag, and each
 * setter stores the raw ValueExpression without evaluating it. setProperties then binds every
 * stored expression onto the component under the matching property name, after the inherited panel
 * attributes, and release drops them all. The component type and renderer type returned here
 * decide which component is built and how it is rendered.
 */
package org.caltarex.faces.webapp.layout;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class UITabLayoutTag extends UIPanelTag {

    private ValueExpression activeTab;
    private ValueExpression animScroll;
    private ValueExpression deferredRender;
    private ValueExpression enableTabScroll;
    private ValueExpression minTabWidth;
    private ValueExpression monitorResize;
    private ValueExpression plain;
    private ValueExpression resizeTabs;
    private ValueExpression scrollDuration;
    private ValueExpression scrollIncrement;
    private ValueExpression scrollRepeatInterval;
    private ValueExpression tabPosition;
    private ValueExpression tabWidth;
    private ValueExpression wheelIncrement;
    private ValueExpression items;

    /**
     * The same string serves as both component type and renderer type, so changing it in only one
     * of the two methods would pair the component with a different renderer.
     */
    public String getComponentType() {
        return "org.caltarex.faces.component.layout.impl.UITabLayout";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.layout.impl.UITabLayout";
    }

    /**
     * Each setter only keeps the expression and evaluates nothing; the expression is handed to the
     * component as is in setProperties.
     */
    public void setActiveTab(ValueExpression activeTab) {
        this.activeTab = activeTab;
    }

    public void setAnimScroll(ValueExpression animScroll) {
        this.animScroll = animScroll;
    }

    public void setDeferredRender(ValueExpression deferredRender) {
        this.deferredRender = deferredRender;
    }

    public void setEnableTabScroll(ValueExpression enableTabScroll) {
        this.enableTabScroll = enableTabScroll;
    }

    public void setMinTabWidth(ValueExpression minTabWidth) {
        this.minTabWidth = minTabWidth;
    }

    public void setMonitorResize(ValueExpression monitorResize) {
        this.monitorResize = monitorResize;
    }

    public void setPlain(ValueExpression plain) {
        this.plain = plain;
    }

    public void setResizeTabs(ValueExpression resizeTabs) {
        this.resizeTabs = resizeTabs;
    }

    public void setScrollDuration(ValueExpression scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    public void setScrollIncrement(ValueExpression scrollIncrement) {
        this.scrollIncrement = scrollIncrement;
    }

    public void setScrollRepeatInterval(ValueExpression scrollRepeatInterval) {
        this.scrollRepeatInterval = scrollRepeatInterval;
    }

    public void setTabPosition(ValueExpression tabPosition) {
        this.tabPosition = tabPosition;
    }

    public void setTabWidth(ValueExpression tabWidth) {
        this.tabWidth = tabWidth;
    }

    public void setWheelIncrement(ValueExpression wheelIncrement) {
        this.wheelIncrement = wheelIncrement;
    }

    public void setItems(ValueExpression items) {
        this.items = items;
    }

    /**
     * super.setProperties runs first, so the panel's inherited bindings are in place before these
     * fifteen are added. Each name string must match the component's property name exactly. An
     * attribute absent from the tag leaves its field null, and that null is passed through
     * unchanged.
     */
    protected void setProperties(UIComponent c) {
        super.setProperties(c);
        c.setValueExpression("activeTab", activeTab);
        c.setValueExpression("animScroll", animScroll);
        c.setValueExpression("deferredRender", deferredRender);
        c.setValueExpression("enableTabScroll", enableTabScroll);
        c.setValueExpression("minTabWidth", minTabWidth);
        c.setValueExpression("monitorResize", monitorResize);
        c.setValueExpression("plain", plain);
        c.setValueExpression("resizeTabs", resizeTabs);
        c.setValueExpression("scrollDuration", scrollDuration);
        c.setValueExpression("scrollIncrement", scrollIncrement);
        c.setValueExpression("scrollRepeatInterval", scrollRepeatInterval);
        c.setValueExpression("tabPosition", tabPosition);
        c.setValueExpression("tabWidth", tabWidth);
        c.setValueExpression("wheelIncrement", wheelIncrement);
        c.setValueExpression("items", items);
    }

    /**
     * Clearing every field after super.release means a reused handler instance cannot pass one
     * page's expressions on to the next tag it handles. Any field added to this class needs a line
     * here as well as one in setProperties.
     */
    public void release() {
        super.release();
        activeTab = null;
        animScroll = null;
        deferredRender = null;
        enableTabScroll = null;
        minTabWidth = null;
        monitorResize = null;
        plain = null;
        resizeTabs = null;
        scrollDuration = null;
        scrollIncrement = null;
        scrollRepeatInterval = null;
        tabPosition = null;
        tabWidth = null;
        wheelIncrement = null;
        items = null;
    }
}
