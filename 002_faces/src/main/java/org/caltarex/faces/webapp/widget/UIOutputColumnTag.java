/*
 * Forwards a grid column tag's attributes to its column component without evaluating any of them.
 * The container calls a setter for each attribute present on the page, and each setter keeps the
 * raw expression. setProperties lets the ColumnTag base apply its own attributes first, then
 * copies all eighteen fields onto the component under keys that match the setter names. release
 * sets them back to null. The type notes beside the fields describe what readers of the attributes
 * expect; this class enforces none of them.
 */
package org.caltarex.faces.webapp.widget;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.ColumnTag;

public class UIOutputColumnTag extends ColumnTag {

    private ValueExpression value;                  // Object
    private ValueExpression header;                 // String
    /**
     * Nothing here parses the value into the Integer the note names. For example, width="120"
     * arrives as a literal expression and is stored unchanged under "width".
     */
    private ValueExpression width;                  // Integer
    private ValueExpression align;                  // String
    private ValueExpression fixed;                  // Boolean
    private ValueExpression sortable;               // Boolean
    private ValueExpression hidden;                 // Boolean
    private ValueExpression hidable;                // Boolean
    private ValueExpression clientFormatter;        // String
    private ValueExpression editorSelector;         // String
    private ValueExpression style;                  // String
    private ValueExpression styleClass;             // String
    private ValueExpression requireEscape;          // Boolean
    private ValueExpression wrap;                   // Boolean
    private ValueExpression type;                   // String
    private ValueExpression summaryType;            // String
    private ValueExpression summaryRenderer;        // String
    /**
     * Stored only as a value expression named "converter"; this tag creates no converter object of
     * its own.
     */
    private ValueExpression converter;              // Object
    
    /**
     * Same string as the renderer type. Changing one without the other alters which renderer is
     * paired with the created column component.
     */
    public String getComponentType() {
        return "org.caltarex.faces.component.grid.UIOutputColumn";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.grid.UIOutputColumn";
    }

    public void setValue(ValueExpression value) {
        this.value = value;
    }
    
    public void setHeader(ValueExpression value) {
        this.header = value;
    }
    
    public void setWidth(ValueExpression value) {
        this.width = value;
    }
    public void setAlign(ValueExpression value) {
        this.align = value;
    }
    public void setFixed(ValueExpression value) {
        this.fixed = value;
    }
    public void setSortable(ValueExpression value) {
        this.sortable = value;
    }
    public void setHidden(ValueExpression value) {
        this.hidden = value;
    }
    public void setHidable(ValueExpression value) {
        this.hidable = value;
    }
    public void setClientFormatter(ValueExpression value) {
        this.clientFormatter = value;
    }
    public void setEditorSelector(ValueExpression value) {
        this.editorSelector = value;
    }
    public void setStyle(ValueExpression value) {
        this.style = value;
    }
    public void setStyleClass(ValueExpression value) {
        this.styleClass = value;
    }
    public void setRequireEscape(ValueExpression value) {
        this.requireEscape = value;
    }
    public void setWrap(ValueExpression value) {
        this.wrap = value;
    }
    public void setType(ValueExpression value) {
        this.type = value;
    }
    public void setSummaryType(ValueExpression value) {
        this.summaryType = value;
    }
    public void setSummaryRenderer(ValueExpression value) {
        this.summaryRenderer = value;
    }
    public void setConverter(ValueExpression value) {
        this.converter = value;
    }

    protected void setProperties(UIComponent c) {
        // The base column attributes go on first; the eighteen keys below follow in field order.
        super.setProperties(c);
        // The key names must match what the column component reads. For example, an expression set
        // by setSummaryRenderer lands under "summaryRenderer" and no other key.
        c.setValueExpression("value", value);
        c.setValueExpression("header", header);
        c.setValueExpression("width", width);
        c.setValueExpression("align", align);
        c.setValueExpression("fixed", fixed);
        c.setValueExpression("sortable", sortable);
        c.setValueExpression("hidden", hidden);
        c.setValueExpression("hidable", hidable);
        c.setValueExpression("clientFormatter", clientFormatter);
        c.setValueExpression("editorSelector", editorSelector);
        c.setValueExpression("style", style);
        c.setValueExpression("styleClass", styleClass);
        c.setValueExpression("requireEscape", requireEscape);
        c.setValueExpression("wrap", wrap);
        c.setValueExpression("type", type);
        c.setValueExpression("summaryType", summaryType);
        c.setValueExpression("summaryRenderer", summaryRenderer);
        // A page that omits converter still reaches this call, with null as the expression.
        c.setValueExpression("converter", converter);
    }

    public void release() {
        // The superclass state is released first, then each of the eighteen fields is nulled. A
        // handler kept for reuse therefore holds no expression from its previous tag.
        super.release();
        this.value = null;
        this.header = null;
        this.width = null;
        this.align = null;
        this.fixed = null;
        this.sortable = null;
        this.hidden = null;
        this.hidable = null;
        this.clientFormatter = null;
        this.editorSelector = null;
        this.style = null;
        this.styleClass = null;
        this.requireEscape = null;
        this.wrap = null;
        this.type = null;
        this.summaryType = null;
        this.summaryRenderer = null;
        this.converter = null;
    }

}
