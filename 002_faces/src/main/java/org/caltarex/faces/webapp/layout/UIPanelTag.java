/*
 * Forwards a broad set of panel attributes from a JSP tag to a JSF component without evaluating
 * them. These include sizing, border, border-region, column, row, cell, absolute-position and
 * iframe-style options. Each setter stores its ValueExpression in a field of the same name. After
 * the superclass has applied its own bindings, setProperties binds every field onto the component
 * under a literal key, and release clears all fields after the superclass does. The card, column,
 * absolute and group-tab layout tags extend this class, so an attribute added here reaches all of
 * them.
 */
package org.caltarex.faces.webapp.layout;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

/**
 * Not final: the layout tags override getComponentType and getRendererType and extend
 * setProperties and release, each calling super first. A subclass that skipped super.setProperties
 * would bind none of the panel attributes. One that skipped super.release would leave them set for
 * the next use.
 */
public class UIPanelTag extends HtmlBasicELTag {
    
    /**
     * Each field holds the expression unevaluated and is null until its setter runs and again
     * after release. Every field appears once in setProperties and once in release. A new
     * attribute needs a field, a setter, a binding and a reset; without the binding it is never
     * passed on, and without the reset it is kept into the handler's next use.
     */
    private ValueExpression animCollapse;
    private ValueExpression autoHeight;    
    private ValueExpression autoScroll;
    private ValueExpression autoWidth;
    private ValueExpression bodyStyle;
    private ValueExpression border;
    private ValueExpression collapsed;
    private ValueExpression collapsible;
    private ValueExpression floating;
    private ValueExpression frame;
    private ValueExpression header;
    private ValueExpression headerAsText;
    private ValueExpression height;
    private ValueExpression hideBorders;
    private ValueExpression hideCollapseTool;
    private ValueExpression iconCls;
    private ValueExpression layout;
    private ValueExpression maskDisabled;
    private ValueExpression shadow;
    private ValueExpression shadowOffset;
    private ValueExpression shim;
    private ValueExpression title;
    private ValueExpression titleCollapse;
    private ValueExpression width;
    
    /**
     * style and styleClass are ordinary bindings like the rest; nothing here merges them with
     * bodyStyle or any other style attribute.
     */
    private ValueExpression style;
    private ValueExpression styleClass;
    
    // expand attributes
    private ValueExpression fit;
    
    // border layout attributes
    private ValueExpression animFloat;
    private ValueExpression autoHide;
    private ValueExpression cmargins;
    private ValueExpression collapseMode;
    private ValueExpression floatable;
    private ValueExpression margins;
    private ValueExpression region;
    private ValueExpression minSize;
    private ValueExpression maxSize;
    private ValueExpression split;
    private ValueExpression showTitleOnCollapse;

    // column attributes
    private ValueExpression columnWidth;

    // row attributes
    private ValueExpression rowspan;

    // cell attributes
    private ValueExpression colspan;

    // absolute attributes
    private ValueExpression x;
    private ValueExpression y;

    /**
     * closable and the fields after it stand outside the commented groups but are stored, bound
     * and cleared in the same way as every other field.
     */
    private ValueExpression closable;

    // iframe extents
    private ValueExpression url;
    private ValueExpression lazyLoad;
    private ValueExpression onactivate;
    private ValueExpression onbeforeexpand;

    private ValueExpression toolBarPosition;

    private ValueExpression initConfig;

    private ValueExpression jsvar;

    /**
     * Both type methods return the same name, so the component and its renderer are looked up
     * under one identifier; each layout subclass overrides both to select its own pair.
     */
    public String getComponentType() {
        return "org.caltarex.faces.component.layout.impl.UIPanel";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.layout.impl.UIPanel";
    }

    /**
     * Setters only store the expression and check nothing, so any validation or type conversion of
     * a value is left to the component that later evaluates it.
     */
    public void setAnimCollapse(final ValueExpression animCollapse) {
        this.animCollapse = animCollapse;
    }

    public void setAutoHeight(final ValueExpression autoHeight) {
        this.autoHeight = autoHeight;
    }

    public void setAutoScroll(final ValueExpression autoScroll) {
        this.autoScroll = autoScroll;
    }

    public void setAutoWidth(final ValueExpression autoWidth) {
        this.autoWidth = autoWidth;
    }
    
    public void setBodyStyle(final ValueExpression bodyStyle) {
        this.bodyStyle = bodyStyle;
    }

    public void setBorder(final ValueExpression border) {
        this.border = border;
    }

    public void setCollapsed(final ValueExpression collapsed) {
        this.collapsed = collapsed;
    }

    public void setCollapsible(final ValueExpression collapsible) {
        this.collapsible = collapsible;
    }

    public void setFloating(final ValueExpression floating) {
        this.floating = floating;
    }

    public void setFrame(final ValueExpression frame) {
        this.frame = frame;
    }

    public void setHeader(final ValueExpression header) {
        this.header = header;
    }

    public void setHeaderAsText(final ValueExpression headerAsText) {
        this.headerAsText = headerAsText;
    }

    public void setHeight(final ValueExpression height) {
        this.height = height;
    }

    public void setHideBorders(final ValueExpression hideBorders) {
        this.hideBorders = hideBorders;
    }

    public void setHideCollapseTool(final ValueExpression hideCollapseTool) {
        this.hideCollapseTool = hideCollapseTool;
    }

    public void setIconCls(final ValueExpression iconCls) {
        this.iconCls = iconCls;
    }

    public void setLayout(final ValueExpression layout) {
        this.layout = layout;
    }

    public void setMaskDisabled(final ValueExpression maskDisabled) {
        this.maskDisabled = maskDisabled;
    }

    public void setShadow(final ValueExpression shadow) {
        this.shadow = shadow;
    }

    public void setShadowOffset(final ValueExpression shadowOffset) {
        this.shadowOffset = shadowOffset;
    }

    public void setShim(final ValueExpression shim) {
        this.shim = shim;
    }

    public void setTitle(final ValueExpression title) {
        this.title = title;
    }

    public void setTitleCollapse(final ValueExpression titleCollapse) {
        this.titleCollapse = titleCollapse;
    }

    public void setWidth(ValueExpression width) {
        this.width = width;
    }

    public void setStyle(ValueExpression style) {
        this.style = style;
    }

    public void setStyleClass(ValueExpression styleClass) {
        this.styleClass = styleClass;
    }

    // expand attributes
    public void setFit(ValueExpression fit) {
        this.fit = fit;
    }
    
    // border layout attributes
    public void setAnimFloat(ValueExpression animFloat) {
        this.animFloat = animFloat;
    }

    public void setAutoHide(ValueExpression autoHide) {
        this.autoHide = autoHide;
    }

    public void setCmargins(ValueExpression cmargins) {
        this.cmargins = cmargins;
    }

    public void setCollapseMode(ValueExpression collapseMode) {
        this.collapseMode = collapseMode;
    }

    public void setFloatable(ValueExpression floatable) {
        this.floatable = floatable;
    }
    
    public void setMargins(ValueExpression margins) {
        this.margins = margins;
    }

    public void setRegion(ValueExpression region) {
        this.region = region;
    }

    /**
     * minSize and maxSize are stored independently, and no range or order between them is checked
     * here, so a minSize larger than maxSize reaches the component exactly as the page gave it.
     */
    public void setMinSize(ValueExpression minSize) {
        this.minSize = minSize;
    }
    
    public void setMaxSize(ValueExpression maxSize) {
        this.maxSize = maxSize;
    }

    public void setSplit(ValueExpression split) {
        this.split = split;
    }

    public void setShowTitleOnCollapse(ValueExpression showTitleOnCollapse) {
        this.showTitleOnCollapse = showTitleOnCollapse;
    }

    // column attributes
    public void setColumnWidth(ValueExpression columnWidth) {
        this.columnWidth = columnWidth;
    }

    // row attributes
    public void setRowspan(ValueExpression rowspan) {
        this.rowspan = rowspan;
    }

    // cell attributes
    public void setColspan(ValueExpression colspan) {
        this.colspan = colspan;
    }

    // absolute attributes
    public void setX(ValueExpression x) {
        this.x = x;
    }

    /**
     * x and y are kept apart, so a tag that sets only one of them passes the other to the
     * component as null.
     */
    public void setY(ValueExpression y) {
        this.y = y;
    }

    public void setClosable(ValueExpression closable) {
        this.closable = closable;
    }

    public void setUrl(ValueExpression url) {
        this.url = url;
    }

    public void setLazyLoad(ValueExpression lazyLoad) {
        this.lazyLoad = lazyLoad;
    }

    public void setOnactivate(ValueExpression onactivate) {
        this.onactivate = onactivate;
    }

    public void setOnbeforeexpand(ValueExpression onbeforeexpand) {
        this.onbeforeexpand = onbeforeexpand;
    }

    public void setToolBarPosition(ValueExpression toolBarPosition) {
        this.toolBarPosition = toolBarPosition;
    }

    public void setInitConfig(ValueExpression initConfig) {
        this.initConfig = initConfig;
    }

    public void setJsvar(final ValueExpression jsvar) {
        this.jsvar = jsvar;
    }

    /**
     * Runs super.setProperties first, so the superclass's bindings are made before the 51 panel
     * bindings; subclasses add theirs after this returns. Every field is passed whether or not the
     * page set it. For example, a tag with only title and width set hands over 2 expressions and
     * 49 nulls, and the handling of a null is left to the component's setValueExpression.
     */
    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        // Keys are literal strings, not taken from the field names, so a misspelt key still
        // compiles but files the expression under a different property name than the one the field
        // is named for.
        component.setValueExpression("animCollapse", this.animCollapse);
        component.setValueExpression("autoHeight", this.autoHeight);
        component.setValueExpression("autoScroll", this.autoScroll);
        component.setValueExpression("autoWidth", this.autoWidth);
        component.setValueExpression("bodyStyle", this.bodyStyle);
        component.setValueExpression("border", this.border);
        component.setValueExpression("collapsed", this.collapsed);
        component.setValueExpression("collapsible", this.collapsible);
        component.setValueExpression("floating", this.floating);
        component.setValueExpression("frame", this.frame);
        component.setValueExpression("header", this.header);
        component.setValueExpression("headerAsText", this.headerAsText);
        component.setValueExpression("height", this.height);
        component.setValueExpression("hideBorders", this.hideBorders);
        component.setValueExpression("hideCollapseTool", this.hideCollapseTool);
        component.setValueExpression("iconCls", this.iconCls);
        component.setValueExpression("layout", this.layout);
        component.setValueExpression("maskDisabled", this.maskDisabled);
        component.setValueExpression("shadow", this.shadow);
        component.setValueExpression("shadowOffset", this.shadowOffset);
        component.setValueExpression("shim", this.shim);
        component.setValueExpression("title", this.title);
        component.setValueExpression("titleCollapse", this.titleCollapse);
        component.setValueExpression("width", this.width);
        component.setValueExpression("style", this.style);
        component.setValueExpression("styleClass", this.styleClass);
        component.setValueExpression("fit", this.fit);
        component.setValueExpression("animFloat", this.animFloat);
        component.setValueExpression("autoHide", this.autoHide);
        component.setValueExpression("cmargins", this.cmargins);
        component.setValueExpression("collapseMode", this.collapseMode);
        component.setValueExpression("floatable", this.floatable);
        component.setValueExpression("margins", this.margins);
        component.setValueExpression("region", this.region);
        component.setValueExpression("minSize", this.minSize);
        component.setValueExpression("maxSize", this.maxSize);
        component.setValueExpression("split", this.split);
        component.setValueExpression("showTitleOnCollapse", this.showTitleOnCollapse);
        component.setValueExpression("columnWidth", this.columnWidth);
        component.setValueExpression("rowspan", this.rowspan);
        component.setValueExpression("colspan", this.colspan);
        component.setValueExpression("x", this.x);
        component.setValueExpression("y", this.y);
        component.setValueExpression("closable", this.closable);
        component.setValueExpression("url", this.url);
        component.setValueExpression("lazyLoad", this.lazyLoad);
        component.setValueExpression("onactivate", this.onactivate);
        component.setValueExpression("onbeforeexpand", this.onbeforeexpand);
        component.setValueExpression("toolBarPosition", this.toolBarPosition);
        component.setValueExpression("initConfig", this.initConfig);

        component.setValueExpression("jsvar", this.jsvar);
    }

    /**
     * Calls super.release first, then clears all 51 fields, so a handler the container reuses for
     * another tag starts with none of this tag's expressions. Subclasses such as the card layout
     * tag clear their own fields after this returns.
     */
    @Override
    public void release() {
        super.release();
        this.animCollapse = null;
        this.autoHeight = null;
        this.autoScroll = null;
        this.autoWidth = null;
        this.bodyStyle = null;
        this.border = null;
        this.collapsed = null;
        this.collapsible = null;
        this.floating = null;
        this.frame = null;
        this.header = null;
        this.headerAsText = null;
        this.height = null;
        this.hideBorders = null;
        this.hideCollapseTool = null;
        this.iconCls = null;
        this.layout = null;
        this.maskDisabled = null;
        this.shadow = null;
        this.shadowOffset = null;
        this.shim = null;
        this.title = null;
        this.titleCollapse = null;
        this.width = null;
        this.style = null;
        this.styleClass = null;
        this.fit = null;
        this.animFloat = null;
        this.autoHide = null;
        this.cmargins = null;
        this.collapseMode = null;
        this.floatable = null;
        this.margins = null;
        this.region = null;
        this.minSize = null;
        this.maxSize = null;
        this.split = null;
        this.showTitleOnCollapse = null;
        this.columnWidth = null;
        this.rowspan = null;
        this.colspan = null;
        this.x = null;
        this.y = null;
        this.closable = null;
        this.url = null;
        this.lazyLoad = null;
        this.onactivate = null;
        this.onbeforeexpand = null;
        this.toolBarPosition = null;
        this.initConfig = null;

        this.jsvar = null;
    }
    
}
