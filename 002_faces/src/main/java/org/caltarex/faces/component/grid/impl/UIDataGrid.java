/*
 * A JSF grid component whose properties each resolve in a fixed order: a value set locally on the
 * component wins, otherwise a value expression bound under the property's name is evaluated
 * through GenComponentUtils, otherwise a default is returned. Object-typed properties use null as
 * "not set"; the three primitive ones (first, rows, autoLoad) use private boolean flags instead.
 * The two operations, reload and rebind, run the base behaviour and then dispatch by name through
 * a reflective method map that is built once for the class. saveState and restoreState carry every
 * field, inherited ones included, through a positional Object array, so the two methods must list
 * the fields in the same order.
 */
package org.caltarex.faces.component.grid.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.grid.GridColumnModel;
import org.caltarex.faces.component.grid.GridHeaderModel;
import org.caltarex.faces.component.grid.GridSelectionModel;
import org.caltarex.faces.component.grid.MergedInfo;
import org.caltarex.faces.component.grid.UIDataGridBase;
import org.caltarex.faces.component.grid.provider.GridRowDataProvider;
import org.caltarex.faces.component.grid.provider.GridViewProvider;

/**
 * Concrete grid component; almost all its fields are inherited from UIDataGridBase, and this class
 * adds the accessors, the flags for primitive properties, the operation dispatch and state saving.
 */
public class UIDataGrid
    extends UIDataGridBase
{
    /**
     * The same string serves as the component type and, through the constructor, as the renderer
     * type, so a renderer must be registered under exactly this value.
     */
    public static final String COMPONENT_TYPE =
        "org.caltarex.faces.component.grid.impl.UIDataGrid";

    /**
     * Shared by every UIDataGrid instance and filled once when the class is initialised; instances
     * never hold their own copy, and getOperationMethodsMap hands out this single map.
     */
    private static final Map<String, Method> operationMethodsMap;
    static {
        operationMethodsMap = GenComponentUtils.createOperationMethodsMap();
    }

    /**
     * Sets the renderer type at construction, so a renderer lookup works even when no page or tag
     * assigns one.
     */
    public UIDataGrid() {
        super.setRendererType(COMPONENT_TYPE);
    }

    /**
     * reload and rebind below fetch the map through this method rather than reading the static
     * field directly.
     */
    @Override
    protected Map<String, Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }

    /**
     * Template for every getter in this class: a non-null local value is returned at once; only
     * when it is null is the expression bound under "autoExpandColumn" evaluated, and a null
     * expression result gives null. An expression that yields a non-String makes the cast throw
     * ClassCastException.
     */
    public String getAutoExpandColumn() {
        if (autoExpandColumn != null) {
            return autoExpandColumn;
        }

        // The string passed here must match the attribute name the value expression was bound
        // under; a mismatch makes the lookup find nothing and the getter return null.
        Object exprValue = GenComponentUtils.getValueFromExpression(this, "autoExpandColumn");
        if (exprValue != null) {
            return (String)exprValue;
        }
        return null;
    }

    /**
     * Passing null clears the local value, so the next read falls back to the value expression
     * again.
     */
    public void setAutoExpandColumn(String value) {
        this.autoExpandColumn = value;
    }

    /**
     * The expression result is cast to Integer, so a binding that yields another number type such
     * as Long throws ClassCastException instead of converting.
     */
    public Integer getAutoExpandMin() {
        if (autoExpandMin != null) {
            return autoExpandMin;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "autoExpandMin");
        if (exprValue != null) {
            return (Integer)exprValue;
        }
        return null;
    }

    public void setAutoExpandMin(Integer value) {
        this.autoExpandMin = value;
    }

    public Integer getAutoExpandMax() {
        if (autoExpandMax != null) {
            return autoExpandMax;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "autoExpandMax");
        if (exprValue != null) {
            return (Integer)exprValue;
        }
        return null;
    }

    public void setAutoExpandMax(Integer value) {
        this.autoExpandMax = value;
    }

    /**
     * Returns null when neither a local value nor a binding supplies one, leaving the default to
     * whatever reads the property; callers that unbox the result must check for null first.
     */
    public Boolean getDisableSelection() {
        if (disableSelection != null) {
            return disableSelection;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "disableSelection");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setDisableSelection(Boolean value) {
        this.disableSelection = value;
    }

    public Boolean getEnableColumnHide() {
        if (enableColumnHide != null) {
            return enableColumnHide;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "enableColumnHide");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setEnableColumnHide(Boolean value) {
        this.enableColumnHide = value;
    }

    public Boolean getEnableColumnMove() {
        if (enableColumnMove != null) {
            return enableColumnMove;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "enableColumnMove");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setEnableColumnMove(Boolean value) {
        this.enableColumnMove = value;
    }

    public Boolean getEnableColumnResize() {
        if (enableColumnResize != null) {
            return enableColumnResize;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "enableColumnResize");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setEnableColumnResize(Boolean value) {
        this.enableColumnResize = value;
    }

    public Boolean getEnableDragDrop() {
        if (enableDragDrop != null) {
            return enableDragDrop;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "enableDragDrop");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setEnableDragDrop(Boolean value) {
        this.enableDragDrop = value;
    }

    public Boolean getEnableHdMenu() {
        if (enableHdMenu != null) {
            return enableHdMenu;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "enableHdMenu");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setEnableHdMenu(Boolean value) {
        this.enableHdMenu = value;
    }

    public Boolean getHideHeaders() {
        if (hideHeaders != null) {
            return hideHeaders;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "hideHeaders");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setHideHeaders(Boolean value) {
        this.hideHeaders = value;
    }

    public Boolean getLoadMask() {
        if (loadMask != null) {
            return loadMask;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "loadMask");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setLoadMask(Boolean value) {
        this.loadMask = value;
    }

    public Boolean getStripeRows() {
        if (stripeRows != null) {
            return stripeRows;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "stripeRows");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setStripeRows(Boolean value) {
        this.stripeRows = value;
    }

    public Boolean getTrackMouseOver() {
        if (trackMouseOver != null) {
            return trackMouseOver;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "trackMouseOver");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setTrackMouseOver(Boolean value) {
        this.trackMouseOver = value;
    }

    /**
     * Same precedence as the other Boolean getters: local value, then the "selectable" expression,
     * then null.
     */
    public Boolean getSelectable() {
        if (selectable != null) {
            return selectable;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "selectable");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setSelectable(Boolean value) {
        this.selectable = value;
    }

    /**
     * Whatever string is stored or bound is passed through unchecked; no set of allowed positions
     * is enforced here.
     */
    public String getSummaryRowPosition() {
        if (summaryRowPosition != null) {
            return summaryRowPosition;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "summaryRowPosition");
        if (exprValue != null) {
            return (String)exprValue;
        }
        return null;
    }

    public void setSummaryRowPosition(String value) {
        this.summaryRowPosition = value;
    }

    /**
     * Returns the stored array itself, so changing its elements changes the component's local
     * value in place.
     */
    public String[] getSelectedIds() {
        if (selectedIds != null) {
            return selectedIds;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "selectedIds");
        if (exprValue != null) {
            return (String[])exprValue;
        }
        return null;
    }

    /**
     * Stores the caller's array reference; later changes to that array are seen by getSelectedIds.
     */
    public void setSelectedIds(String[] value) {
        this.selectedIds = value;
    }

    /**
     * Returns the client-side handler text as stored or bound; no validation or escaping happens
     * here.
     */
    public String getOnselectionchange() {
        if (onselectionchange != null) {
            return onselectionchange;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "onselectionchange");
        if (exprValue != null) {
            return (String)exprValue;
        }
        return null;
    }

    public void setOnselectionchange(String value) {
        this.onselectionchange = value;
    }

    public String getOnrowselect() {
        if (onrowselect != null) {
            return onrowselect;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "onrowselect");
        if (exprValue != null) {
            return (String)exprValue;
        }
        return null;
    }

    public void setOnrowselect(String value) {
        this.onrowselect = value;
    }

    public String getOnrowdeselect() {
        if (onrowdeselect != null) {
            return onrowdeselect;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "onrowdeselect");
        if (exprValue != null) {
            return (String)exprValue;
        }
        return null;
    }

    public void setOnrowdeselect(String value) {
        this.onrowdeselect = value;
    }

    public String getOndblclick() {
        if (ondblclick != null) {
            return ondblclick;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "ondblclick");
        if (exprValue != null) {
            return (String)exprValue;
        }
        return null;
    }

    public void setOndblclick(String value) {
        this.ondblclick = value;
    }

    public String getOncellselect() {
        if (oncellselect != null) {
            return oncellselect;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "oncellselect");
        if (exprValue != null) {
            return (String)exprValue;
        }
        return null;
    }

    public void setOncellselect(String value) {
        this.oncellselect = value;
    }

    public String getOncelldeselect() {
        if (oncelldeselect != null) {
            return oncelldeselect;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "oncelldeselect");
        if (exprValue != null) {
            return (String)exprValue;
        }
        return null;
    }

    public void setOncelldeselect(String value) {
        this.oncelldeselect = value;
    }

    public Boolean getShowRowNumber() {
        if (showRowNumber != null) {
            return showRowNumber;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "showRowNumber");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setShowRowNumber(Boolean value) {
        this.showRowNumber = value;
    }

    public Boolean getHonorViewState() {
        if (honorViewState != null) {
            return honorViewState;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "honorViewState");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setHonorViewState(Boolean value) {
        this.honorViewState = value;
    }

    public String getQueueId() {
        if (queueId != null) {
            return queueId;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "queueId");
        if (exprValue != null) {
            return (String)exprValue;
        }
        return null;
    }

    public void setQueueId(String value) {
        this.queueId = value;
    }

    /**
     * The bound expression must yield a Double; an expression yielding an Integer fails the cast
     * with ClassCastException.
     */
    public Double getQueueTimeout() {
        if (queueTimeout != null) {
            return queueTimeout;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "queueTimeout");
        if (exprValue != null) {
            return (Double)exprValue;
        }
        return null;
    }

    public void setQueueTimeout(Double value) {
        this.queueTimeout = value;
    }

    public Boolean getRowResizable() {
        if (rowResizable != null) {
            return rowResizable;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "rowResizable");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setRowResizable(Boolean value) {
        this.rowResizable = value;
    }

    /**
     * Follows the Integer pattern; a null result means no initial row height was set or bound.
     */
    public Integer getRowInitHeight() {
        if (rowInitHeight != null) {
            return rowInitHeight;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "rowInitHeight");
        if (exprValue != null) {
            return (Integer)exprValue;
        }
        return null;
    }

    public void setRowInitHeight(Integer value) {
        this.rowInitHeight = value;
    }

    public Boolean getKeepLastParams() {
        if (keepLastParams != null) {
            return keepLastParams;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "keepLastParams");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setKeepLastParams(Boolean value) {
        this.keepLastParams = value;
    }

    public Boolean getMerged() {
        if (merged != null) {
            return merged;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "merged");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setMerged(Boolean value) {
        this.merged = value;
    }

    public String[] getMergedColumns() {
        if (mergedColumns != null) {
            return mergedColumns;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "mergedColumns");
        if (exprValue != null) {
            return (String[])exprValue;
        }
        return null;
    }

    public void setMergedColumns(String[] value) {
        this.mergedColumns = value;
    }

    /**
     * Returns the stored MergedInfo array reference, not a copy; a binding must yield a
     * MergedInfo[] or the cast throws.
     */
    public MergedInfo[] getMergedInfos() {
        if (mergedInfos != null) {
            return mergedInfos;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "mergedInfos");
        if (exprValue != null) {
            return (MergedInfo[])exprValue;
        }
        return null;
    }

    public void setMergedInfos(MergedInfo[] value) {
        this.mergedInfos = value;
    }

    public Boolean getMultiSelectOnClick() {
        if (multiSelectOnClick != null) {
            return multiSelectOnClick;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "multiSelectOnClick");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setMultiSelectOnClick(Boolean value) {
        this.multiSelectOnClick = value;
    }

    public Boolean getMultiSelectOnClickRow() {
        if (multiSelectOnClickRow != null) {
            return multiSelectOnClickRow;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "multiSelectOnClickRow");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setMultiSelectOnClickRow(Boolean value) {
        this.multiSelectOnClickRow = value;
    }

    /**
     * Only the name string is stored or resolved here; nothing in this method exposes row data
     * under that name.
     */
    public String getVar() {
        if (var != null) {
            return var;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "var");
        if (exprValue != null) {
            return (String)exprValue;
        }
        return null;
    }

    public void setVar(String value) {
        this.var = value;
    }

    public Boolean getForceFit() {
        if (forceFit != null) {
            return forceFit;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "forceFit");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setForceFit(Boolean value) {
        this.forceFit = value;
    }

    public Boolean getPaged() {
        if (paged != null) {
            return paged;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "paged");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setPaged(Boolean value) {
        this.paged = value;
    }

    public Boolean getRemoteSort() {
        if (remoteSort != null) {
            return remoteSort;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "remoteSort");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setRemoteSort(Boolean value) {
        this.remoteSort = value;
    }

    public Boolean getSingleSelect() {
        if (singleSelect != null) {
            return singleSelect;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "singleSelect");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        return null;
    }

    public void setSingleSelect(Boolean value) {
        this.singleSelect = value;
    }

    /**
     * An int cannot be null, so first_set records whether setFirst was called. Once set, the local
     * value wins even when it is 0: after setFirst(0), a binding that evaluates to 20 is ignored
     * and 0 is returned.
     */
    public int getFirst() {
        if (first_set) {
            return first;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "first");
        if (exprValue != null) {
            // The Integer is unboxed; a binding yielding another type throws ClassCastException.
            return (Integer)exprValue;
        }
        // Falls back to the field itself, which is 0 for a new component or whatever restoreState
        // last put there.
        return first;
    }

    /**
     * Raising the flag is what makes the local value take precedence; assigning the field without
     * it would leave the binding in charge.
     */
    public void setFirst(int value) {
        this.first = value;
        first_set = true;
    }

    /**
     * Same scheme as getFirst: rows_set decides whether the local value or the "rows" expression
     * is used, and the plain field is the final fallback.
     */
    public int getRows()
    {
        if (rows_set) {
            return rows;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "rows");
        if (exprValue != null) {
            return (Integer)exprValue;
        }
        return rows;
    }

    public void setRows(int value) {
        this.rows = value;
        rows_set = true;
    }

    /**
     * Unlike getFirst and getRows, the final fallback is the constant true rather than the field,
     * so a grid with neither a setter call nor a binding reports autoLoad as true.
     */
    public boolean getAutoLoad()
    {
        if (autoLoad_set) {
            return autoLoad;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "autoLoad");
        if (exprValue != null) {
            return (Boolean)exprValue;
        }
        // Returns true even if the autoLoad field holds false, as long as autoLoad_set is false.
        return true;
    }

    /**
     * Delegates to getAutoLoad, so callers using the is-form of a boolean property see the same
     * precedence and the same true default.
     */
    public boolean isAutoLoad() { return getAutoLoad(); }

    /**
     * Sets the flag together with the value so that an explicit false overrides both the binding
     * and the true default.
     */
    public void setAutoLoad(boolean value) {
        this.autoLoad = value;
        autoLoad_set = true;
    }

    /**
     * Same null-means-unset pattern for an int array; the array reference is returned as stored or
     * as the expression produced it.
     */
    public int[] getSelections() {
        if (selections != null) {
            return selections;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "selections");
        if (exprValue != null) {
            return (int[])exprValue;
        }

        return null;
    }

    public void setSelections(int[] value) {
        this.selections = value;
    }

    public int[] getClientSelections() {
        if (clientSelections != null) {
            return clientSelections;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "clientSelections");
        if (exprValue != null) {
            return (int[])exprValue;
        }

        return null;
    }

    public void setClientSelections(int[] value) {
        this.clientSelections = value;
    }

    /**
     * Holds a two-dimensional int array; a binding must yield exactly int[][] or the cast fails.
     */
    public int[][] getSelectedCells() {
        if (selectedCells != null) {
            return selectedCells;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "selectedCells");
        if (exprValue != null) {
            return (int[][])exprValue;
        }

        return null;
    }

    public void setSelectedCells(int[][] value) {
        this.selectedCells = value;
    }

    public int[][] getClientSelectedCells() {
        if (clientSelectedCells != null) {
            return clientSelectedCells;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "clientSelectedCells");
        if (exprValue != null) {
            return (int[][])exprValue;
        }

        return null;
    }

    public void setClientSelectedCells(int[][] value) {
        this.clientSelectedCells = value;
    }

    /**
     * Resolves the selection model like the other object properties: local instance first, then
     * the bound expression, then null.
     */
    public GridSelectionModel getSelectionModel() {
        if (selectionModel != null) {
            return selectionModel;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "selectionModel");
        if (exprValue != null) {
            return (GridSelectionModel)exprValue;
        }

        return null;
    }

    public void setSelectionModel(GridSelectionModel value) {
        this.selectionModel = value;
    }

    /**
     * Returns null when no header model is set or bound.
     */
    public GridHeaderModel getHeaderModel() {
        if (headerModel != null) {
            return headerModel;
        }

        Object exprValue = GenComponentUtils.getValueFromExpression(this, "headerModel");
        if (exprValue != null) {
            return (GridHeaderModel)exprValue;
        }

        return null;
    }

    public void setHeaderModel(GridHeaderModel value) {
        this.headerModel = value;
    }

    // Operations

    @Override
    public void reload() {
        // Base behaviour runs first, then the method registered under "reload" is invoked
        // reflectively on this component with an empty argument array.
        super.reload();
        GenComponentUtils.invokeOperation(getOperationMethodsMap(), "reload", this, new Object[]{});
    }

    @Override
    public void rebind() {
        super.rebind();
        // Same ordering as reload: super.rebind() completes before the "rebind" entry of the
        // operation map is invoked on this component.
        GenComponentUtils.invokeOperation(getOperationMethodsMap(), "rebind", this, new Object[]{});
    }

    // State Holder methods


    @Override
    public Object saveState(FacesContext context) {
        // Element 0 is the superclass state and elements 1 to 56 are the fields in a fixed order;
        // restoreState reads them back by index, so a field added here must be added to
        // restoreState at the same position. Primitive fields are autoboxed, so first becomes an
        // Integer and first_set a Boolean. If the view state is serialized, every element,
        // including the models, value and providers, has to be serializable.
        return new Object[]{
            super.saveState(context),
            autoExpandColumn,
            autoExpandMin,
            autoExpandMax,
            disableSelection,
            enableColumnHide,
            enableColumnMove,
            enableColumnResize,
            enableDragDrop,
            enableHdMenu,
            hideHeaders,
            loadMask,
            stripeRows,
            trackMouseOver,
            selectable,
            summaryRowPosition,
            idColumn,
            selectedIds,
            onselectionchange,
            onrowselect,
            onrowdeselect,
            ondblclick,
            oncellselect,
            oncelldeselect,
            showRowNumber,
            honorViewState,
            queueId,
            queueTimeout,
            rowResizable,
            rowInitHeight,
            keepLastParams,
            merged,
            mergedColumns,
            mergedInfos,
            multiSelectOnClick,
            multiSelectOnClickRow,
            var,
            forceFit,
            paged,
            remoteSort,
            singleSelect,
            first,
            first_set,
            rows,
            rows_set,
            autoLoad,
            autoLoad_set,
            selections,
            clientSelections,
            selectedCells,
            clientSelectedCells,
            selectionModel,
            columnModel,
            headerModel,
            value,
            rowDataProvider,
            viewProvider
        };
    }

    /**
     * Expects exactly the Object array built by saveState, with 57 elements; a state of any other
     * shape fails the cast or indexes out of range.
     */
    @Override
    public void restoreState(FacesContext context, Object state) {
        // The cast throws ClassCastException if the state is not an Object array.
        Object values[] = (Object[])state;
        // The superclass state is restored first from element 0, before any field of this class is
        // assigned.
        super.restoreState(context, values[0]);
        autoExpandColumn = (String)values[1];
        autoExpandMin = (Integer)values[2];
        autoExpandMax = (Integer)values[3];
        disableSelection = (Boolean)values[4];
        enableColumnHide = (Boolean)values[5];
        enableColumnMove = (Boolean)values[6];
        enableColumnResize = (Boolean)values[7];
        enableDragDrop = (Boolean)values[8];
        enableHdMenu = (Boolean)values[9];
        hideHeaders = (Boolean)values[10];
        loadMask = (Boolean)values[11];
        stripeRows = (Boolean)values[12];
        trackMouseOver = (Boolean)values[13];
        selectable = (Boolean)values[14];
        summaryRowPosition = (String)values[15];
        idColumn = (String)values[16];
        selectedIds = (String[])values[17];
        onselectionchange = (String)values[18];
        onrowselect = (String)values[19];
        onrowdeselect = (String)values[20];
        ondblclick = (String)values[21];
        oncellselect = (String)values[22];
        oncelldeselect = (String)values[23];
        showRowNumber = (Boolean)values[24];
        honorViewState = (Boolean)values[25];
        queueId = (String)values[26];
        queueTimeout = (Double)values[27];
        rowResizable = (Boolean)values[28];
        rowInitHeight = (Integer)values[29];
        keepLastParams = (Boolean)values[30];
        merged = (Boolean)values[31];
        mergedColumns = (String[])values[32];
        mergedInfos = (MergedInfo[])values[33];
        multiSelectOnClick = (Boolean)values[34];
        multiSelectOnClickRow = (Boolean)values[35];
        var = (String)values[36];
        forceFit = (Boolean)values[37];
        paged = (Boolean)values[38];
        remoteSort = (Boolean)values[39];
        singleSelect = (Boolean)values[40];
        // The Integer is unboxed into the int field; saveState always stores a boxed int here, so
        // the element is never null on a matching round trip.
        first = (Integer)values[41];
        // Restoring the flags keeps a locally set first or rows taking precedence over bindings
        // after a postback; losing them would let expressions override local values again.
        first_set = (Boolean)values[42];
        rows = (Integer)values[43];
        rows_set = (Boolean)values[44];
        // autoLoad and its flag are restored as a pair, so an explicit false survives the round
        // trip instead of reverting to the true default.
        autoLoad = (Boolean)values[45];
        autoLoad_set = (Boolean)values[46];
        selections = (int[])values[47];
        clientSelections = (int[])values[48];
        selectedCells = (int[][])values[49];
        clientSelectedCells = (int[][])values[50];
        selectionModel = (GridSelectionModel)values[51];
        columnModel = (GridColumnModel)values[52];
        headerModel = (GridHeaderModel)values[53];
        // value is kept as a plain Object with no cast, so any value type survives the round trip
        // unchanged.
        value = values[54];
        rowDataProvider = (GridRowDataProvider)values[55];
        viewProvider = (GridViewProvider)values[56];
    }

    /**
     * These flags stand in for null on the primitive properties; false by default, so a new
     * component consults the value expression until a setter is called.
     */
    private boolean first_set;
    private boolean rows_set;
    private boolean autoLoad_set;
}
