/*
 * Passes grid configuration from page attributes to a data grid component as unevaluated
 * expressions. Each setter fills one of fifty-four fields. setProperties lets UIPanelTag apply its
 * properties first, then registers every field on the component under the matching name in three
 * blocks, the last holding value and the provider expressions. release runs the superclass cleanup
 * and then nulls every field. UIEditDataGridTag builds on this class, so its component receives
 * all of these attributes too.
 */
package org.caltarex.faces.webapp.grid;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.layout.UIPanelTag;

public class UIDataGridTag extends UIPanelTag
{
    /**
     * Each of the fifty-four fields below holds one attribute's expression and is null until its
     * setter runs; an attribute the page leaves out still reaches the component, as a null
     * expression.
     */
    private ValueExpression autoExpandColumn;
    private ValueExpression autoExpandMin;
    private ValueExpression autoExpandMax;
    private ValueExpression disableSelection;
    private ValueExpression enableColumnHide;
    private ValueExpression enableColumnMove;
    private ValueExpression enableColumnResize;
    private ValueExpression enableDragDrop;
    private ValueExpression enableHdMenu;
    private ValueExpression hideHeaders;
    private ValueExpression loadMask;
    private ValueExpression stripeRows;
    private ValueExpression trackMouseOver;
    private ValueExpression selectable;
    private ValueExpression summaryRowPosition;
    private ValueExpression idColumn;
    private ValueExpression selectedIds;
    private ValueExpression onselectionchange;
    private ValueExpression onrowselect;
    private ValueExpression onrowdeselect;
    private ValueExpression ondblclick;
    private ValueExpression oncellselect;
    private ValueExpression oncelldeselect;
    private ValueExpression showRowNumber;
    private ValueExpression honorViewState;
    private ValueExpression queueId;
    private ValueExpression queueTimeout;
    private ValueExpression rowResizable;
    private ValueExpression rowInitHeight;
    private ValueExpression keepLastParams;
    private ValueExpression merged;
    private ValueExpression mergedColumns;
    private ValueExpression mergedInfos;
    private ValueExpression multiSelectOnClick;
    private ValueExpression multiSelectOnClickRow;
    private ValueExpression var;
    private ValueExpression forceFit;
    private ValueExpression paged;
    private ValueExpression remoteSort;
    private ValueExpression singleSelect;
    private ValueExpression first;
    private ValueExpression rows;
    private ValueExpression autoLoad;
    private ValueExpression selections;
    private ValueExpression clientSelections;
    private ValueExpression selectedCells;
    private ValueExpression clientSelectedCells;
    private ValueExpression selectionModel;
    private ValueExpression columnModel;
    private ValueExpression headerModel;
    private ValueExpression value;
    private ValueExpression rowDataProvider;
    private ValueExpression viewProvider;
    private ValueExpression dataProvider;

    /**
     * This is the grid component type the framework creates for this tag; UIEditDataGridTag
     * overrides this and getRendererType, so the same attribute handling serves the editable grid.
     */
    @Override
    public String getComponentType() {
        return "org.caltarex.faces.component.grid.impl.UIDataGrid";
    }

    /**
     * Uses the same string as the component type, so the renderer resolves under that one name
     * too.
     */
    @Override
    public String getRendererType() {
        return "org.caltarex.faces.component.grid.impl.UIDataGrid";
    }

    /**
     * Every setter stores the expression unevaluated and replaces any earlier one. None checks its
     * value, so relations such as autoExpandMin against autoExpandMax are not checked here.
     */
    public void setAutoExpandColumn(ValueExpression autoExpandColumn) {
        this.autoExpandColumn = autoExpandColumn;
    }

    public void setAutoExpandMin(ValueExpression autoExpandMin) {
        this.autoExpandMin = autoExpandMin;
    }

    public void setAutoExpandMax(ValueExpression autoExpandMax) {
        this.autoExpandMax = autoExpandMax;
    }

    /**
     * disableSelection is an attribute of its own beside selectable and singleSelect; this tag
     * does not reconcile them.
     */
    public void setDisableSelection(ValueExpression disableSelection) {
        this.disableSelection = disableSelection;
    }

    public void setEnableColumnHide(ValueExpression enableColumnHide) {
        this.enableColumnHide = enableColumnHide;
    }

    public void setEnableColumnMove(ValueExpression enableColumnMove) {
        this.enableColumnMove = enableColumnMove;
    }

    public void setEnableColumnResize(ValueExpression enableColumnResize) {
        this.enableColumnResize = enableColumnResize;
    }
    
    public void setEnableDragDrop(ValueExpression enableDragDrop) {
        this.enableDragDrop = enableDragDrop;
    }

    public void setEnableHdMenu(ValueExpression enableHdMenu) {
        this.enableHdMenu = enableHdMenu;
    }
    
     public void setHideHeaders(ValueExpression hideHeaders) {
        this.hideHeaders = hideHeaders;
    }

    public void setLoadMask(ValueExpression loadMask) {
        this.loadMask = loadMask;
    }

    public void setStripeRows(ValueExpression stripeRows) {
        this.stripeRows = stripeRows;
    }

    public void setTrackMouseOver(ValueExpression trackMouseOver) {
        this.trackMouseOver = trackMouseOver;
    }
    
    public void setSelectable(ValueExpression selectable) {
        this.selectable = selectable;
    }

    public void setSummaryRowPosition(ValueExpression summaryRowPosition) {
        this.summaryRowPosition = summaryRowPosition;
    }
    
    public void setIdColumn(ValueExpression idColumn) {
        this.idColumn = idColumn;
    }

    public void setSelectedIds(ValueExpression selectedIds) {
        this.selectedIds = selectedIds;
    }

    /**
     * The on* setters take event attributes as expressions like any other; this tag stores them,
     * passes them under the same names, and never calls or evaluates them.
     */
    public void setOnselectionchange(ValueExpression onselectionchange) {
        this.onselectionchange = onselectionchange;
    }

    public void setOnrowselect(ValueExpression onrowselect) {
        this.onrowselect = onrowselect;
    }

    public void setOnrowdeselect(ValueExpression onrowdeselect) {
        this.onrowdeselect = onrowdeselect;
    }

    public void setOndblclick(ValueExpression ondblclick) {
        this.ondblclick = ondblclick;
    }

    public void setOncellselect(ValueExpression oncellselect) {
        this.oncellselect = oncellselect;
    }

    public void setOncelldeselect(ValueExpression oncelldeselect) {
        this.oncelldeselect = oncelldeselect;
    }

    public void setShowRowNumber(ValueExpression showRowNumber) {
        this.showRowNumber = showRowNumber;
    }

    public void setHonorViewState(ValueExpression honorViewState) {
        this.honorViewState = honorViewState;
    }

    public void setQueueId(ValueExpression queueId) {
        this.queueId = queueId;
    }

    /**
     * queueId and queueTimeout are separate expressions; no default timeout is applied here when
     * only queueId is given.
     */
    public void setQueueTimeout(ValueExpression queueTimeout) {
        this.queueTimeout = queueTimeout;
    }

    public void setRowResizable(ValueExpression rowResizable) {
        this.rowResizable = rowResizable;
    }

    public void setRowInitHeight(ValueExpression rowInitHeight) {
        this.rowInitHeight = rowInitHeight;
    }

    public void setKeepLastParams(ValueExpression keepLastParams) {
        this.keepLastParams = keepLastParams;
    }

    /**
     * merged, mergedColumns and mergedInfos are three independent attributes; this tag does not
     * require the latter two when merged is set.
     */
    public void setMerged(ValueExpression merged) {
        this.merged = merged;
    }

    public void setMergedColumns(ValueExpression mergedColumns) {
        this.mergedColumns = mergedColumns;
    }

    public void setMergedInfos(ValueExpression mergedInfos) {
        this.mergedInfos = mergedInfos;
    }

    public void setMultiSelectOnClick(ValueExpression multiSelectOnClick) {
        this.multiSelectOnClick = multiSelectOnClick;
    }

    public void setMultiSelectOnClickRow(ValueExpression multiSelectOnClickRow) {
        this.multiSelectOnClickRow = multiSelectOnClickRow;
    }

    /**
     * var arrives as an expression too, not as a plain string, and is passed to the component
     * unevaluated.
     */
    public void setVar(ValueExpression var) {
        this.var = var;
    }

    public void setForceFit(ValueExpression forceFit) {
        this.forceFit = forceFit;
    }

   public void setPaged(ValueExpression paged) {
        this.paged = paged;
    }

    public void setRemoteSort(ValueExpression remoteSort) {
        this.remoteSort = remoteSort;
    }
    
     public void setSingleSelect(ValueExpression singleSelect) {
        this.singleSelect = singleSelect;
    }

    /**
     * first and rows are stored separately; nothing here relates them to each other or to paged,
     * so any paging arithmetic happens outside this tag.
     */
    public void setFirst(ValueExpression first) {
        this.first = first;
    }

    public void setRows(ValueExpression rows) {
        this.rows = rows;
    }

    public void setAutoLoad(ValueExpression autoLoad) {
        this.autoLoad = autoLoad;
    }

    /**
     * selections and clientSelections, and likewise selectedCells and clientSelectedCells, travel
     * as distinct attributes; this tag keeps no link between each pair and sends both even when
     * only one is set.
     */
    public void setSelections(ValueExpression selections) {
        this.selections = selections;
    }
    
    public void setClientSelections(ValueExpression clientSelections) {
        this.clientSelections = clientSelections;
    }

    public void setSelectedCells(ValueExpression selectedCells) {
        this.selectedCells = selectedCells;
    }
    
    public void setClientSelectedCells(ValueExpression clientSelectedCells) {
        this.clientSelectedCells = clientSelectedCells;
    }

    /**
     * The three model expressions are passed through like the rest; this tag never builds a
     * selection, column or header model itself.
     */
    public void setSelectionModel(ValueExpression selectionModel) {
        this.selectionModel = selectionModel;
    }

    public void setColumnModel(ValueExpression columnModel) {
        this.columnModel = columnModel;
    }

    public void setHeaderModel(ValueExpression headerModel) {
        this.headerModel = headerModel;
    }

    /**
     * value is independent of rowDataProvider, viewProvider and dataProvider; this tag makes no
     * choice between them and passes whichever were given, the others as null.
     */
    public void setValue(ValueExpression value) {
        this.value = value;
    }

    public void setRowDataProvider(ValueExpression rowDataProvider) {
        this.rowDataProvider = rowDataProvider;
    }

    public void setViewProvider(ValueExpression viewProvider) {
        this.viewProvider = viewProvider;
    }

   public void setDataProvider(ValueExpression dataProvider) {
        this.dataProvider = dataProvider;
    }

    /**
     * Takes the component this tag configures and has to follow the setters. Superclass properties
     * go on first, so for any name that UIPanelTag might also set, the call here comes last.
     */
    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
       
        // Each key string equals its field name; the component must read the attribute under this
        // exact key, so a rename has to change both sides together.
        component.setValueExpression("autoExpandColumn", this.autoExpandColumn);
        component.setValueExpression("autoExpandMin", this.autoExpandMin);
        component.setValueExpression("autoExpandMax", this.autoExpandMax);
        component.setValueExpression("disableSelection", this.disableSelection);
        component.setValueExpression("enableColumnHide", this.enableColumnHide);
        component.setValueExpression("enableColumnMove", this.enableColumnMove);
        component.setValueExpression("enableColumnResize", this.enableColumnResize);
        component.setValueExpression("enableDragDrop", this.enableDragDrop);
        component.setValueExpression("enableHdMenu", this.enableHdMenu);
        component.setValueExpression("hideHeaders", this.hideHeaders);
        component.setValueExpression("loadMask", this.loadMask);
        component.setValueExpression("stripeRows", this.stripeRows);
        component.setValueExpression("trackMouseOver",this. trackMouseOver);
        
        // All fifty-four keys in this method are distinct, so the order of these calls decides no
        // result; it only mirrors the field order.
        component.setValueExpression("selectable", this.selectable);
        component.setValueExpression("summaryRowPosition", this.summaryRowPosition);
        component.setValueExpression("idColumn", this.idColumn);   
        component.setValueExpression("selectedIds", this.selectedIds);   
        component.setValueExpression("onselectionchange", this.onselectionchange);
        component.setValueExpression("onrowselect", this.onrowselect);
        component.setValueExpression("onrowdeselect", this.onrowdeselect);
        component.setValueExpression("ondblclick", this.ondblclick);
        component.setValueExpression("oncellselect", this.oncellselect);
        component.setValueExpression("oncelldeselect", this.oncelldeselect);
        component.setValueExpression("showRowNumber", this.showRowNumber);
        component.setValueExpression("honorViewState", this.honorViewState);
        component.setValueExpression("queueId", this.queueId);
        component.setValueExpression("queueTimeout", this.queueTimeout);
        component.setValueExpression("rowResizable", this.rowResizable);
        component.setValueExpression("rowInitHeight", this.rowInitHeight);
        component.setValueExpression("keepLastParams", this.keepLastParams);
        component.setValueExpression("merged", this.merged);
        component.setValueExpression("mergedColumns", this.mergedColumns);
        component.setValueExpression("mergedInfos", this.mergedInfos);
        component.setValueExpression("multiSelectOnClick", this.multiSelectOnClick);
        component.setValueExpression("multiSelectOnClickRow", this.multiSelectOnClickRow);
        component.setValueExpression("var", this.var);
        component.setValueExpression("forceFit", this.forceFit);
        component.setValueExpression("paged", this.paged);
        component.setValueExpression("remoteSort", this.remoteSort);
        component.setValueExpression("singleSelect", this.singleSelect);
        component.setValueExpression("first", this.first);
        component.setValueExpression("rows", this.rows);
        component.setValueExpression("autoLoad", this.autoLoad);
        component.setValueExpression("selections", this.selections);
        component.setValueExpression("clientSelections", this.clientSelections);
        component.setValueExpression("selectedCells", this.selectedCells);
        component.setValueExpression("clientSelectedCells", this.clientSelectedCells);
        component.setValueExpression("selectionModel", this.selectionModel);
        component.setValueExpression("columnModel", this.columnModel);
        component.setValueExpression("headerModel", this.headerModel);

        // The value and provider expressions go last; all four are registered whether or not the
        // page set them.
        component.setValueExpression("value", this.value);
        component.setValueExpression("rowDataProvider", this.rowDataProvider);
        component.setValueExpression("viewProvider", this.viewProvider);
        component.setValueExpression("dataProvider", this.dataProvider);
       
    }
    
    /**
     * Runs the superclass cleanup, then nulls every field in the same order as setProperties.
     * Without this, a handler used again would carry the previous page's expressions, such as
     * selections or dataProvider, into the next grid.
     */
    @Override
    public void release() {
        super.release();
        
        this.autoExpandColumn = null;
        this.autoExpandMin = null;
        this.autoExpandMax = null;
        this.disableSelection = null;
        this.enableColumnHide = null;
        this.enableColumnMove = null;
        this.enableColumnResize = null;
        this.enableDragDrop = null;
        this.enableHdMenu = null;
        this.hideHeaders = null;
        this.loadMask = null;
        this.stripeRows = null;
        this.trackMouseOver = null;

        this.selectable = null;
        this.summaryRowPosition = null;
        this.idColumn = null;
        this.selectedIds = null;
        this.onselectionchange = null;
        this.onrowselect = null;
        this.onrowdeselect = null;
        this.ondblclick = null;
        this.oncellselect = null;
        this.oncelldeselect = null;
        this.showRowNumber = null;
        this.honorViewState = null;
        this.queueId = null;
        this.queueTimeout = null;
        this.rowResizable = null;
        this.rowInitHeight = null;
        this.keepLastParams = null;
        this.merged = null;
        this.mergedColumns = null;
        this.mergedInfos = null;
        this.multiSelectOnClick = null;
        this.multiSelectOnClickRow = null;
        this.var = null;
        this.forceFit = null;
         this.paged = null;
        this.remoteSort = null;
        this.singleSelect = null;
        this.first = null;
        this.rows = null;
        this.autoLoad = null;
        this.selections = null;
        this.clientSelections = null;
        this.selectedCells = null;
        this.clientSelectedCells = null;
        this.selectionModel = null;
        this.columnModel = null;
        this.headerModel = null;
        // Cleared last, matching the final block of setProperties.
        this.value = null;
        this.rowDataProvider = null;
        this.viewProvider = null;
        this.dataProvider = null;

    }
}
