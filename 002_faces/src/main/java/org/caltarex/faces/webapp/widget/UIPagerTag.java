/*
 * Passes a pager tag's attributes, unevaluated, to its pager component. Setters store one
 * expression each; setProperties copies all seven after the base tag's attributes; release clears
 * them.
 */
package org.caltarex.faces.webapp.widget;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

public class UIPagerTag extends HtmlBasicELTag {
    
    /**
     * The leading underscore is there because for is a Java keyword. The setter setFor and the key
     * used in setProperties keep the plain attribute name.
     */
    private ValueExpression _for;
    private ValueExpression start;
    private ValueExpression pageSize;
    private ValueExpression theme;
    private ValueExpression showFirst;
    private ValueExpression showLast;
    private ValueExpression shownNumbers;

    /**
     * The component and renderer are both named by this one string.
     */
    public String getComponentType() {
        return "org.caltarex.faces.component.widget.UIPager";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.widget.UIPager";
    }
    
    public void setFor(ValueExpression value) {
        this._for = value;
    }
    
    public void setStart(ValueExpression value) {
        this.start = value;
    }
    
    public void setPageSize(ValueExpression value) {
        this.pageSize = value;
    }
    
    public void setTheme(ValueExpression value) {
        this.theme = value;
    }
    
    public void setShowFirst(ValueExpression value) {
        this.showFirst = value;
    }
    
    public void setShowLast(ValueExpression value) {
        this.showLast = value;
    }
    
    public void setShownNumbers(ValueExpression value) {
        this.shownNumbers = value;
    }

    protected void setProperties(UIComponent c) {
        super.setProperties(c);
        // Stored under "for", the tag's attribute name, rather than under the field name _for.
        c.setValueExpression("for", _for);
        c.setValueExpression("start", start);
        c.setValueExpression("pageSize", pageSize);
        c.setValueExpression("theme", theme);
        c.setValueExpression("showFirst", showFirst);
        c.setValueExpression("showLast", showLast);  
        c.setValueExpression("shownNumbers", shownNumbers);              
    }

    public void release() {
        // Base handler state is cleared first, then all seven fields are set to null.
        super.release();
        this._for = null;
        this.start = null;
        this.pageSize = null;
        this.theme = null;
        this.showFirst = null;
        this.showLast = null;
        this.shownNumbers = null;
    }
}
