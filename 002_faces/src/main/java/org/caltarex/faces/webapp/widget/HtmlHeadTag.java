/*
 * Tag handler for the HtmlHead component. It collects five expressions, a cache flag, JavaScript
 * and CSS merge flags, and omAll and extAll, and binds them onto the component after the
 * attributes handled by HtmlBasicELTag. Component and renderer type share one identifier.
 */
package org.caltarex.faces.webapp.widget;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

public class HtmlHeadTag extends HtmlBasicELTag
{

    /**
     * Raw attribute expressions, null when the attribute is absent from the tag.
     */
    private ValueExpression cache;
    private ValueExpression mergeJs;
    private ValueExpression mergeCss;
    private ValueExpression omAll;
    private ValueExpression extAll;

    @Override
    public String getComponentType()
    {
        return "org.caltarex.faces.component.html.HtmlHead";
    }

    @Override
    public String getRendererType()
    {
        return "org.caltarex.faces.component.html.HtmlHead";
    }

    public void setCache(ValueExpression cache)
    {
        this.cache = cache;
    }

    public void setMergeJs(ValueExpression mergeJs) {
        this.mergeJs = mergeJs;
    }

    public void setMergeCss(ValueExpression mergeCss) {
        this.mergeCss = mergeCss;
    }

    public void setOmAll(ValueExpression omAll) {
        this.omAll = omAll;
    }

    public void setExtAll(ValueExpression extAll) {
        this.extAll = extAll;
    }

    /**
     * These are bound rather than evaluated, so a flag written as an EL expression is read when
     * the component needs it. A null removes that name's binding.
     */
    @Override
    protected void setProperties(UIComponent c)
    {
        super.setProperties(c);
        c.setValueExpression("cache", cache);
        c.setValueExpression("mergeJs", mergeJs);
        c.setValueExpression("mergeCss", mergeCss);
        c.setValueExpression("omAll", omAll);
        c.setValueExpression("extAll", extAll);
    }

    @Override
    public void release()
    {
        super.release();
        cache = null;
        mergeJs = null;
        mergeCss = null;
        omAll = null;
        extAll = null;
    }
}
