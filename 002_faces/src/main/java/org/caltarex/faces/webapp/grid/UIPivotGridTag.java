/*
 * Passes the attributes of a pivot-grid tag from a JSP page to the JSF component the tag creates.
 * Each setter only stores the unevaluated ValueExpression it receives. When the component of the
 * type named by getComponentType is built, setProperties binds every stored expression onto it
 * under a fixed key, and release clears the fields afterwards. A setter's expression reaches the
 * component only if that setter runs before setProperties.
 */
package org.caltarex.faces.webapp.grid;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

public class UIPivotGridTag extends HtmlBasicELTag {

    /**
     * Each field holds the expression from the tag attribute of the same name, or null while that
     * attribute has not been set since the last release.
     */
    private ValueExpression aggregator;
    private ValueExpression title;
    private ValueExpression height;
    private ValueExpression renderTo;
    private ValueExpression measure;
    private ValueExpression firstCellTitle;
    private ValueExpression cellClientJs;
    private ValueExpression honorViewState;
    private ValueExpression keepLastParams;

    private ValueExpression value;
    private ValueExpression remoteSort;
    private ValueExpression idColumn;
    private ValueExpression columnModel;


    /**
     * The paging names keep their underscores everywhere: the setter, the field and the key in
     * setProperties must all be spelled the same, so renaming one means renaming all three.
     */
    private ValueExpression first_set;
    private ValueExpression first;
    private ValueExpression rows_set;
    private ValueExpression rows;


    /**
     * Component type and renderer type return the same string, so one registered name selects both
     * the component and its renderer.
     */
    @Override
    public String getComponentType() {
        return "org.caltarex.faces.component.grid.impl.UIPivotGrid";
    }

    @Override
    public String getRendererType() {
        return "org.caltarex.faces.component.grid.impl.UIPivotGrid";
    }

    public void setAggregator(final ValueExpression aggregator){
        this.aggregator = aggregator;
    }

    public void setTitle(final ValueExpression title){
        this.title = title;
    }

    public void setHeight(final ValueExpression height){
        this.height = height;
    }

    public void setRenderTo(final ValueExpression renderTo){
        this.renderTo = renderTo;
    }

    public void setMeasure(final ValueExpression measure){
        this.measure = measure;
    }

    public void setFirstCellTitle(final ValueExpression firstCellTitle){
        this.firstCellTitle = firstCellTitle;
    }

    public void setCellClientJs(final ValueExpression cellClientJs){
        this.cellClientJs = cellClientJs;
    }

    public void setHonorViewState(final ValueExpression honorViewState){
        this.honorViewState = honorViewState;
    }


    public void setKeepLastParams(final ValueExpression keepLastParams){
        this.keepLastParams = keepLastParams;
    }

    public void setValue(final ValueExpression value){
        this.value = value;
    }

    public void setRemoteSort(final ValueExpression remoteSort){
        this.remoteSort = remoteSort;
    }

    public void setIdColumn(final ValueExpression idColumn){
        this.idColumn = idColumn;
    }

    public void setColumnModel(final ValueExpression columnModel){
        this.columnModel = columnModel;
    }


    /*******paging**************/
    public void setFirst_set(final ValueExpression first_set){
        this.first_set = first_set;
    }

    public void setFirst(final ValueExpression first){
        this.first = first;
    }

    public void setRows_set(final ValueExpression rows_set){
        this.rows_set = rows_set;
    }

    public void setRows(final ValueExpression rows){
        this.rows = rows;
    }

    /**
     * Applies the superclass's bindings first, then binds all 17 stored expressions by key. An
     * attribute the page left out is still passed, as null, and what a null does is up to the
     * component's setValueExpression. For example, a tag with only value and rows set hands over 2
     * expressions and 15 nulls.
     */
    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        component.setValueExpression("aggregator", aggregator);
        component.setValueExpression("title", title);
        component.setValueExpression("height", height);
        component.setValueExpression("renderTo", renderTo);
        component.setValueExpression("measure", measure);
        component.setValueExpression("firstCellTitle", firstCellTitle);
        component.setValueExpression("cellClientJs", cellClientJs);
        component.setValueExpression("honorViewState", honorViewState);
        component.setValueExpression("keepLastParams", keepLastParams);

        component.setValueExpression("value", value);
        component.setValueExpression("remoteSort", remoteSort);
        component.setValueExpression("idColumn", idColumn);
        component.setValueExpression("columnModel", columnModel);

        component.setValueExpression("first_set", first_set);
        component.setValueExpression("first", first);
        component.setValueExpression("rows_set", rows_set);
        component.setValueExpression("rows", rows);
    }

    /**
     * Lets the superclass release its own state, then nulls every field, so a handler the
     * container reuses for another tag starts without this tag's expressions.
     */
    @Override
    public void release() {
        super.release();
        aggregator = null;
        title = null;
        height = null;
        renderTo = null;
        measure = null;
        firstCellTitle = null;
        cellClientJs = null;
        honorViewState = null;
        keepLastParams = null;

        value = null;
        remoteSort = null;
        idColumn = null;
        columnModel = null;

        first_set = null;
        first = null;
        rows_set = null;
        rows = null;

    }
}
