/*
 * Tag handler for the HtmlPage component. The twelve setters store the page-level attributes:
 * colour, direction, language, style, title, load-mask settings, onload and onunload handlers,
 * duration and skin. setProperties binds them all onto the component after HtmlBasicELTag's
 * attributes. release drops them so the handler holds no expressions between uses. Component type
 * and renderer type share one identifier.
 */
package org.caltarex.faces.webapp.widget;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

public class HtmlPageTag extends HtmlBasicELTag
{

    /**
     * One unevaluated expression per tag attribute; a field left null because the page omitted it
     * clears that binding on the component.
     */
    private ValueExpression bgcolor;
    private ValueExpression dir;
    private ValueExpression lang;
    private ValueExpression style;
    private ValueExpression styleClass;
    private ValueExpression title;
    private ValueExpression loadMaskText;
    private ValueExpression onload;
    private ValueExpression onunload;
    private ValueExpression loadMask;
    private ValueExpression duration;
    private ValueExpression skin;

    /**
     * Both hooks return the same identifier, so the component and its renderer must both be
     * registered under it.
     */
    @Override
    public String getComponentType()
    {
        return "org.caltarex.faces.HtmlPage";
    }

    @Override
    public String getRendererType()
    {
        return "org.caltarex.faces.HtmlPage";
    }

    public void setBgcolor(ValueExpression bgcolor)
    {
        this.bgcolor = bgcolor;
    }

    public void setDir(ValueExpression dir)
    {
        this.dir = dir;
    }

    public void setLang(ValueExpression lang)
    {
        this.lang = lang;
    }

    public void setStyle(ValueExpression style)
    {
        this.style = style;
    }

    public void setStyleClass(ValueExpression styleClass)
    {
        this.styleClass = styleClass;
    }

    public void setTitle(ValueExpression title)
    {
        this.title = title;
    }

    public void setLoadMaskText(ValueExpression loadMaskText) {
        this.loadMaskText = loadMaskText;
    }

    public void setOnload(ValueExpression onload) {
        this.onload = onload;
    }

    public void setOnunload(ValueExpression onunload) {
        this.onunload = onunload;
    }

    public void setLoadMask(ValueExpression loadMask) {
        this.loadMask = loadMask;
    }

    public void setDuration(ValueExpression duration)
    {
        this.duration = duration;
    }

    public void setSkin(ValueExpression skin)
    {
        this.skin = skin;
    }

    /**
     * The superclass binds first, so any attribute name it also binds is replaced here. The JSF
     * tag base calls this only for a newly created component.
     */
    @Override
    protected void setProperties(UIComponent c) {
        super.setProperties(c);
        c.setValueExpression("bgcolor", bgcolor);
        c.setValueExpression("dir", dir);
        c.setValueExpression("lang", lang);
        c.setValueExpression("style", style);
        c.setValueExpression("styleClass", styleClass);
        c.setValueExpression("title", title);
        c.setValueExpression("loadMaskText", loadMaskText);
        c.setValueExpression("onload", onload);
        c.setValueExpression("onunload", onunload);
        c.setValueExpression("loadMask", loadMask);
        c.setValueExpression("duration", duration);
        c.setValueExpression("skin", skin);
    }

    /**
     * The superclass is released first, then all twelve expressions are set to null so they are
     * not kept past the end of the tag handler's use.
     */
    @Override
    public void release()
    {
        super.release();
        bgcolor = null;
        dir = null;
        lang = null;
        style = null;
        styleClass = null;
        title = null;
        loadMaskText = null;
        onload = null;
        onunload = null;
        loadMask = null;
        duration = null;
        skin = null;
    }
}
