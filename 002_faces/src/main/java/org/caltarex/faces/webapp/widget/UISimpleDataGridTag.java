/*
 * Extends PagedDataTag with five grid attributes. setProperties runs the PagedDataTag logic first
 * and then stores these five expressions on the component, unevaluated; release clears them after
 * the superclass clears its own state.
 */
package org.caltarex.faces.webapp.widget;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

/**
 * A simple datagrid tag.
 */
public class UISimpleDataGridTag extends PagedDataTag {
    
    private ValueExpression style;                  // String
    private ValueExpression styleClass;             // String
    /**
     * The expression itself is stored, not a list read from it, so whatever uses the attribute
     * evaluates it when it needs the value.
     */
    private ValueExpression selections;             // List
    private ValueExpression showSelectionColumn;    // boolean
    /**
     * No range check happens here. For example, selectionColumnIndex="0" is stored as a literal
     * expression and reaches the component unchanged.
     */
    private ValueExpression selectionColumnIndex;   // int

    public String getComponentType() {
        return "org.caltarex.faces.component.grid.UISimpleDataGrid";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.grid.UISimpleDataGrid";
    }    
    
    public void setStyle(ValueExpression value) {
        this.style = value;
    }
    
    public void setStyleClass(ValueExpression value) {
        this.styleClass = value;
    }
    
    public void setSelections(ValueExpression value) {
        this.selections = value;
    }
    
    public void setShowSelectionColumn(ValueExpression value) {
        this.showSelectionColumn = value;
    }
    
    public void setSelectionColumnIndex(ValueExpression value) {
        this.selectionColumnIndex = value;
    }

    protected void setProperties(UIComponent c) {
        // The paging attributes handled by PagedDataTag are set before the five grid-specific
        // ones.
        super.setProperties(c);
        c.setValueExpression("style", style);
        c.setValueExpression("styleClass", styleClass);        
        c.setValueExpression("selections", selections);
        c.setValueExpression("showSelectionColumn", showSelectionColumn);
        c.setValueExpression("selectionColumnIndex", selectionColumnIndex);
    }

    public void release() {
        super.release();
        this.style = null;
        this.styleClass = null;
        this.selections = null;
        this.showSelectionColumn = null;
        this.selectionColumnIndex = null;
    }
}
