/*
 * Adds editing attributes to the data grid tag and points it at an editable grid component.
 * setProperties first runs the whole parent chain, UIPanelTag and then UIDataGridTag's fifty-four
 * attributes, before registering its own twelve. release clears the inherited fields before its
 * own. As in the parent, the setters store expressions unevaluated and must run before
 * setProperties copies them.
 */
package org.caltarex.faces.webapp.grid;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class UIEditDataGridTag extends UIDataGridTag
{
    /**
     * Twelve extra fields, each null until set; with the inherited ones, the editable grid
     * component receives every grid attribute plus these under matching names.
     */
    private ValueExpression invalidTextTemplate;
    private ValueExpression readOnly;
    private ValueExpression onbeforeedit;
    private ValueExpression onafteredit;
    private ValueExpression moveEditorOnEnter;
    private ValueExpression clientRows;
    private ValueExpression clicksToEdit;
    private ValueExpression addedData;
    private ValueExpression transData;
    private ValueExpression modifiedData;
    private ValueExpression removedData;
    private ValueExpression bindBean;

    /**
     * Overriding both type strings is enough to have the inherited grid attributes applied to the
     * editable grid component instead.
     */
    @Override
    public String getComponentType() {
        return "org.caltarex.faces.component.grid.impl.UIEditDataGrid";
    }

    @Override
    public String getRendererType() {
        return "org.caltarex.faces.component.grid.impl.UIEditDataGrid";
    }

    public void setInvalidTextTemplate(ValueExpression invalidTextTemplate) {
        this.invalidTextTemplate = invalidTextTemplate;
    }

    public void setReadOnly(ValueExpression readOnly) {
        this.readOnly = readOnly;
    }

    public void setOnbeforeedit(ValueExpression onbeforeedit) {
        this.onbeforeedit = onbeforeedit;
    }

    public void setOnafteredit(ValueExpression onafteredit) {
        this.onafteredit = onafteredit;
    }

    public void setMoveEditorOnEnter(ValueExpression moveEditorOnEnter) {
        this.moveEditorOnEnter = moveEditorOnEnter;
    }

    public void setClientRows(ValueExpression clientRows) {
        this.clientRows = clientRows;
    }

    public void setClicksToEdit(ValueExpression clicksToEdit) {
        this.clicksToEdit = clicksToEdit;
    }

    /**
     * addedData, transData, modifiedData and removedData are four separate expressions; this tag
     * passes them through without linking or evaluating them, and each may be absent on its own.
     */
    public void setAddedData(ValueExpression addedData) {
        this.addedData = addedData;
    }

    public void setTransData(ValueExpression transData) {
        this.transData = transData;
    }

    public void setModifiedData(ValueExpression modifiedData) {
        this.modifiedData = modifiedData;
    }

    public void setRemovedData(ValueExpression removedData) {
        this.removedData = removedData;
    }

    public void setBindBean(ValueExpression bindBean) {
        this.bindBean = bindBean;
    }

    /**
     * Runs after the parent, so these keys are added once all grid attributes are in place; none
     * of these twelve names repeats a key set in UIDataGridTag.
     */
    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
       
        component.setValueExpression("invalidTextTemplate", this.invalidTextTemplate);
        component.setValueExpression("readOnly", this.readOnly);
        component.setValueExpression("onbeforeedit", this.onbeforeedit);
        component.setValueExpression("onafteredit", this.onafteredit);
        component.setValueExpression("moveEditorOnEnter", this.moveEditorOnEnter);
        component.setValueExpression("clientRows", this.clientRows);
        component.setValueExpression("clicksToEdit", this.clicksToEdit);
        component.setValueExpression("addedData", this.addedData);
        component.setValueExpression("transData", this.transData);
        component.setValueExpression("modifiedData", this.modifiedData);
        component.setValueExpression("removedData", this.removedData);
        component.setValueExpression("bindBean", this.bindBean);
    }
    
    /**
     * super.release clears the parent fields first; these twelve follow, leaving the handler empty
     * for its next use.
     */
    @Override
    public void release() {
        super.release();

        this.invalidTextTemplate = null;
        this.readOnly = null;
        this.onbeforeedit = null;
        this.onafteredit = null;
        this.moveEditorOnEnter = null;
        this.clientRows = null;
        this.clicksToEdit = null;
        this.addedData = null;
        this.transData = null;
        this.modifiedData = null;
        this.removedData = null;
        this.bindBean = null;
    }
}
