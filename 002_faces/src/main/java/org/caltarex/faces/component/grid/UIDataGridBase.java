/*
 * Keeps the grid's local properties and resolves the ones it has accessors for: a value set on the
 * component wins, otherwise the value expression of the same name is evaluated on each read, and
 * null comes back when neither exists. Only dataProvider is carried through state here, packed
 * after the superclass state. The family is that of UIData so the grid is matched with renderers
 * for data components even though it does not extend UIData.
 */
package org.caltarex.faces.component.grid;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.component.UIComponentBase;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.grid.provider.GridRowDataProvider;
import org.caltarex.faces.component.grid.provider.GridViewProvider;

/**
 * Fields of the data grid. UIDataGrid saves them all and holds most accessors; this class adds
 * the accessors it lacks and the grid operations. Not a UIData: that would skip the grid's
 * columns, plugins and toolbars (no UIColumn) when decoding.
 */
public abstract class UIDataGridBase extends UIComponentBase {

    protected String autoExpandColumn;
    protected Integer autoExpandMin;
    protected Integer autoExpandMax;
    protected Boolean disableSelection;
    protected Boolean enableColumnHide;
    protected Boolean enableColumnMove;
    protected Boolean enableColumnResize;
    protected Boolean enableDragDrop;
    protected Boolean enableHdMenu;
    protected Boolean hideHeaders;
    protected Boolean loadMask;
    protected Boolean stripeRows;
    protected Boolean trackMouseOver;
    protected Boolean selectable;
    protected String summaryRowPosition;
    protected String idColumn;
    protected String[] selectedIds;
    protected String onselectionchange;
    protected String onrowselect;
    protected String onrowdeselect;
    protected String ondblclick;
    protected String oncellselect;
    protected String oncelldeselect;
    protected Boolean showRowNumber;
    protected Boolean honorViewState;
    protected String queueId;
    protected Double queueTimeout;
    protected Boolean rowResizable;
    protected Integer rowInitHeight;
    protected Boolean keepLastParams;
    protected Boolean merged;
    protected String[] mergedColumns;
    protected MergedInfo[] mergedInfos;
    protected Boolean multiSelectOnClick;
    protected Boolean multiSelectOnClickRow;
    protected String var;
    protected Boolean forceFit;
    protected Boolean paged;
    protected Boolean remoteSort;
    protected Boolean singleSelect;
    /**
     * first, rows and autoLoad are primitives: they start at 0 and false and have no null to mark
     * an unset value.
     */
    protected int first;
    protected int rows;
    protected boolean autoLoad;
    protected int[] selections;
    protected int[] clientSelections;
    protected int[][] selectedCells;
    protected int[][] clientSelectedCells;
    protected GridSelectionModel selectionModel;
    protected GridColumnModel columnModel;
    protected GridHeaderModel headerModel;
    protected Object value;
    protected GridRowDataProvider rowDataProvider;
    protected GridViewProvider viewProvider;
    /**
     * Private, unlike the rest, so this class's saveState and restoreState are the only code here
     * that carries it across requests.
     */
    private Object dataProvider;

    /**
     * Each concrete grid supplies its own map of operation methods, the cache that
     * GenComponentUtils.invokeOperation looks operations up in and fills.
     */
    protected abstract Map<String, Method> getOperationMethodsMap();

    /**
     * Reporting the UIData family lets the renderer lookup treat the grid as a data component,
     * while decoding still visits all its children.
     */
    @Override
    public String getFamily() {
        return UIData.COMPONENT_FAMILY;
    }

    public String getIdColumn() {
        if (idColumn != null) {
            return idColumn;
        }
        // Cast unconverted: an expression yielding anything but a String throws ClassCastException
        // here.
        return (String) GenComponentUtils.getValueFromExpression(this, "idColumn");
    }

    public void setIdColumn(String idColumn) {
        this.idColumn = idColumn;
    }

    public GridColumnModel getColumnModel() {
        if (columnModel != null) {
            return columnModel;
        }
        return (GridColumnModel) GenComponentUtils.getValueFromExpression(this, "columnModel");
    }

    public void setColumnModel(GridColumnModel columnModel) {
        this.columnModel = columnModel;
    }

    /**
     * The grid's data.
     */
    public Object getValue() {
        // A null set through setValue cannot hide the expression; the field only wins once it is
        // non-null.
        if (value != null) {
            return value;
        }
        return GenComponentUtils.getValueFromExpression(this, "value");
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public GridRowDataProvider getRowDataProvider() {
        if (rowDataProvider != null) {
            return rowDataProvider;
        }
        Object v = GenComponentUtils.getValueFromExpression(this, "rowDataProvider");
        // Same fallback as the other getters; an expression of another type fails at this cast.
        return (GridRowDataProvider) v;
    }

    public void setRowDataProvider(GridRowDataProvider rowDataProvider) {
        this.rowDataProvider = rowDataProvider;
    }

    public GridViewProvider getViewProvider() {
        if (viewProvider != null) {
            return viewProvider;
        }
        return (GridViewProvider) GenComponentUtils.getValueFromExpression(this, "viewProvider");
    }

    public void setViewProvider(GridViewProvider viewProvider) {
        this.viewProvider = viewProvider;
    }

    public Object getDataProvider() {
        if (dataProvider != null) {
            return dataProvider;
        }
        // No cast: any object the expression yields is returned as it is.
        return GenComponentUtils.getValueFromExpression(this, "dataProvider");
    }

    public void setDataProvider(Object dataProvider) {
        this.dataProvider = dataProvider;
    }

    /**
     * Reloads the rows; they come from the server on the widget's next request, so nothing changes
     * here.
     */
    public void reload() {
    }

    /**
     * Binds the widget to the grid's current data again; nothing to change on the server.
     */
    public void rebind() {
    }

    @Override
    public Object saveState(FacesContext context) {
        // State layout: index 0 is the superclass state, index 1 dataProvider; restoreState reads
        // the same indices, so both must change together.
        return new Object[] { super.saveState(context), dataProvider };
    }

    @Override
    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        dataProvider = values[1];
    }
}
