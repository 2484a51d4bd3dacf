/*
 * Test handler for a script grid. On init it caches the grid's view, column model, selection
 * model, store and optional summary row, and the other methods call into those objects. Cell
 * assertions walk the rendered cells in row-major order from a start cell and compare each
 * expected item with the cell text. They take the merged-cell path when the grid's view config
 * says merged. Column indexes given to the assertion and to getCellElement exclude a leading
 * row-number column, which is detected and added internally.
 */
package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlDivision;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlTableDataCell;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLDivElement;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLElement;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLTableCellElement;

import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Pattern;

import junit.framework.AssertionFailedError;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;
import net.sourceforge.htmlunit.corejs.javascript.Undefined;

import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.jsfunit.ExtComponentHandler;
import org.caltarex.faces.jsfunit.exception.GridDataValidateException;

public class AOMDataGrid extends ExtComponentHandler<HtmlDivision> {
    protected ScriptableObject view;//grid view
    protected ScriptableObject columnModel;//<Ext.grid.ColumnModel> column model
    protected ScriptableObject selectionModel;//<Ext.grid.SelectionModel> selection model
    protected ScriptableObject store;//<Ext.data.Store> associated store
    protected HtmlDivision summaryDiv;//grid summary row element, or null if none

    public ScriptableObject getView() {
        return view;
    }

    public ScriptableObject getColumnModel(){
        return columnModel;
    }

    public ScriptableObject getSelectionModel() {
        return selectionModel;
    }

    public AOMDataGrid(JSFSession session, String componentID) {
        super(session, componentID);
    }

    protected void initEL(HtmlPage page) {
        // Both elements come from the script grid's own getEl and getGridEl calls.
        baseEL = (HtmlElement) getDomObject("getEl");
        underlyingEl = (HtmlDivision) getDomObject("getGridEl");
        view = (ScriptableObject) call("getView");
        columnModel = (ScriptableObject) call("getColumnModel");
        selectionModel = (ScriptableObject) call("getSelectionModel");
        store = (ScriptableObject) call("getStore");
        
        // Searches inside the grid element for a div whose class contains gridsummary. A null or
        // undefined result leaves summaryDiv null, which getColumnSummary checks.
        Object div = getPage().executeJavaScript(new StringBuilder(
                "Ext.DomQuery.selectNode('div[class*=gridsummary]',").append(jsVar)
                .append(".getGridEl().dom)").toString()).getJavaScriptResult();
        summaryDiv = (div!=null && !(div instanceof Undefined)) ? (HtmlDivision) ((HTMLElement)div).getDomNodeOrDie() : null;
    }
    
    /**
     * Items are matched against consecutive cells from (startRow, startCol), wrapping to the next
     * row's first data column, and a null item skips its cell. A String must equal the cell text
     * and a Pattern must match the whole of it; other types never match. Empty data passes without
     * touching the grid.
     */
    public void assertGridData(int startRow, int startCol, Object... data){
        if(data.length == 0){
            return;
        }
        
        // Reads the merged flag through the getter chain; any value other than true, including a
        // missing flag, uses the normal path.
        Boolean merged = (Boolean) callGetters(jsObj, "initialConfig.viewConfig.merged");
        try{
            if(Boolean.TRUE.equals(merged)){
                validateMergedData(startRow, startCol, data);
            } else{
                validateNormalData(startRow, startCol, data);
            }
        } catch (GridDataValidateException e){
            // Validation failures become JUnit assertion failures carrying the same message.
            throw new AssertionFailedError(e.getMessage());
        }
    }
    
    private void validateNormalData(int startRow, int startCol, Object[] data){
        assert data.length > 0;
        int lineNumAdjust = isShowLineNumber() ? 1 : 0;
        
        // When the row-number column is shown, data column 0 is cell 1, so startCol 0 becomes 1;
        // error reports subtract the shift back.
        startCol = startCol + lineNumAdjust;
        
        HtmlTableDataCell td = callMethod(HtmlTableDataCell.class, view, "getCell", startRow, startCol);
        if (td == null) {
            throw new GridDataValidateException("Datagrid is not properly initialized.");
        }
        // Each row is its own table inside a div, and the enclosing div is kept so the walk can
        // step to the next row's div.
        HtmlDivision rowTableDiv = (HtmlDivision)td.getEnclosingElement("div");
        int col = startCol;
        int row = startRow;
        
        // loop for every cell, to validate the text in cell
        for (int i = 0; i < data.length; i++) {
            Object d = data[i];
            if (d != null) {
                // retrieve the text in the cell
                String text = td.getElementsByTagName("div").get(0).getTextContent();
                // Example: item "Tom" passes on text "Tom". Pattern "T.*" passes on "Tom" but not
                // on "xTom", because matches covers the whole text.
                if (text == null || !(text.equals(d) || d instanceof Pattern && ((Pattern)d).matcher(text).matches())) {
                    throw new GridDataValidateException(col - lineNumAdjust, row, d.toString(), text != null ? text : "null");
                }
            }

            // the next cell
            td = (HtmlTableDataCell) td.getNextSibling();
            // At the end of a row the walk moves to the next row div and starts at its first data
            // column. Example: in a 3-column grid without row numbers, start (0,1) with 4 items
            // checks cells (0,1), (0,2), (1,0) and (1,1).
            if (td == null) {
                // next row table
                rowTableDiv = (HtmlDivision)rowTableDiv.getNextSibling();
                if (rowTableDiv != null) {
                    td = (HtmlTableDataCell) rowTableDiv.getElementsByTagName("td").get(lineNumAdjust);
                    row++;
                    col = lineNumAdjust;
                } else {
                    // Running past the last row is an error only if items remain; ending exactly
                    // on the last cell is accepted.
                    if (i < data.length - 1) {
                        throw new GridDataValidateException("Validation data exceeds the grid");
                    }
                    break;
                }
            } else {
                col++;
            }
        }         
    }
    
    // a hidden (merged) cell is validated against the nearest displayed cell above it
    private void validateMergedData(int startRow, int startCol, Object[] data) {    
        assert data.length > 0;
        int lineNumAdjust = isShowLineNumber() ? 1 : 0;
        
        startCol = startCol + lineNumAdjust;
        
        // Here rows come from the view's getRow, and cells are indexed by position in each row's
        // td list so that columns line up across rows.
        HtmlElement tr = callMethod(HtmlElement.class, view, "getRow", startRow);
        if (tr == null) {
            throw new GridDataValidateException("Datagrid is not properly initialized.");
        }
        
        HtmlElement td = tr.getElementsByTagName("td").get(startCol);
        int col = startCol;
        int row = startRow;

        // loop for every cell, to validate the text in cell
        for (int i = 0; i < data.length; i++) {
            Object d = data[i];
            if (d != null) {
                String text = null;
                // A hidden cell takes its text from the nearest displayed cell above it in the
                // same column. For example, if rows 4 and 3 are hidden and row 2 is shown, the row
                // 2 text is used. If no cell is displayed up to row 0, an error is thrown.
                if (!td.isDisplayed()) {
                    HtmlElement effectiveTd = null;
                    int curRow = row - 1;
                    
                    // if the cell was merged upward
                    while (curRow  >= 0) {
                        HtmlElement tempTr = callMethod(HtmlElement.class, view, "getRow", curRow);
                        HtmlElement tempTd = tempTr.getElementsByTagName("td").get(col);
                        
                        if (tempTd.isDisplayed()) {
                            effectiveTd = tempTd;
                            break;
                        } 
                        curRow--;
                    }
                    if (effectiveTd == null) {
                        throw new GridDataValidateException("Datagrid is not properly initialized.");
                    }
                    text = effectiveTd.getElementsByTagName("div").get(0).getTextContent();
                } else {
                    text = td.getElementsByTagName("div").get(0).getTextContent();
                }
                if (text == null || !(text.equals(d) || d instanceof Pattern && ((Pattern)d).matcher(text).matches())) {
                    // Reports the requested row and data column even when the text came from a
                    // cell above.
                    throw new GridDataValidateException(col - lineNumAdjust, row, d.toString(), text != null ? text : "null");
                }
            }

            // the next cell
            td = (HtmlTableDataCell) td.getNextSibling();
            if (td == null) {
                // next row table
                tr = (HtmlElement) tr.getNextSibling();
                if (tr != null) {
                    td = tr.getElementsByTagName("td").get(lineNumAdjust);
                    row++;
                    col = lineNumAdjust;
                } else {
                    if (i < data.length - 1) {
                        throw new GridDataValidateException("Validation data exceeds the grid");
                    }
                    break;
                }
            } else {
                col++;
            }
        }
    }
    
    /**
     * The grid counts as showing row numbers when column 0's id is numberer; this is queried again
     * on every call.
     */
    protected boolean isShowLineNumber(){
        String colZero = (String) callMethod(columnModel, "getColumnId", 0);
        return "numberer".equals(colZero);
    }
    
    /**
     * The header index goes to the view unchanged, so it counts a row-number column when one is
     * shown.
     */
    public void clickHeader(int index) throws IOException, InterruptedException{
        HtmlTableDataCell header = callMethod(HtmlTableDataCell.class, view, "getHeaderCell", index);
        header.click();
    }
    
    /**
     * The top toolbar is checked before the bottom one. A toolbar counts only if its xtype is
     * paging; otherwise the result is null.
     */
    public AOMPagingToolbar getInnerPagingToolbar() {
        Object tbar = call("getTopToolbar");
        Object bbar = call("getBottomToolbar");
        
        if(tbar instanceof ScriptableObject && "paging".equals(callMethod(String.class, (ScriptableObject)tbar, "getXType"))){
            return new AOMPagingToolbar(session, (ScriptableObject)tbar);
        }
        
        if(bbar instanceof ScriptableObject && "paging".equals(callMethod(String.class, (ScriptableObject)bbar, "getXType"))){
            return new AOMPagingToolbar(session, (ScriptableObject)bbar);
        }
        return null;
    }
    
    /**
     * Replaces the current selection rather than adding to it.
     */
    public void selectRows(int... rowIndex){
        selectRows(false, rowIndex);
    }
    
    public void deselectRow(int rowIndex){
        callMethod(selectionModel, "deselectRow", rowIndex);
    }
    
    public void clearSelect(){
        callMethod(selectionModel, "clearSelections");
    }
    
    public void selectRows(boolean keepExisting, int... rowIndex){
        // Arrays.toString yields a script array literal, so {1, 3} becomes "[1, 3]", which is
        // evaluated on the page to pass a script array.
        Object jsArray = getPage().executeJavaScript(Arrays.toString(rowIndex)).getJavaScriptResult();
        callMethod(selectionModel, "selectRows", jsArray, keepExisting);
    }
    
    public int getTotalCount(){
        // Script numbers come back as Double and are truncated by intValue.
        Double count = (Double)callMethod(store, "getTotalCount");
        return count.intValue();
    }
    
    public int getRowCount(){        
        Double count = (Double)callMethod(store, "getCount");
        return count.intValue();
    }
    
    public HtmlDivision getRowElement(int index){
        // Returns null when the view has no row at that index.
        HTMLDivElement div = (HTMLDivElement)callMethod(view, "getRow", index);
        return div == null ? null : (HtmlDivision)div.getDomNodeOrDie();
    }
    
    public HtmlDivision getCellElement(int rowIndex, int colIndex){
        colIndex += isShowLineNumber() ? 1 : 0;
        HTMLTableCellElement cell = (HTMLTableCellElement)callMethod(view, "getCell", rowIndex, colIndex);
        // Returns the cell's first child, the div whose text the assertions read.
        return cell == null ? null : (HtmlDivision)cell.getDomNodeOrDie().getFirstChild();
    }

    /**
     * Returns null when the grid has no summary row or no summary cell for the column. The index
     * goes into the x-grid3-col- class name without the row-number shift.
     */
    public String getColumnSummary(int index) {
        if (summaryDiv == null)
            return null;
        
        Object div = getPage().executeJavaScript(new StringBuilder(
                "Ext.DomQuery.selectNode('div[class*=gridsummary] div[class*=x-grid3-col-").append(index).append("]',")
                .append(jsVar).append(".getGridEl().dom)").toString()).getJavaScriptResult();
        HtmlDivision summary = (div!=null && !(div instanceof Undefined)) ? (HtmlDivision) ((HTMLElement)div).getDomNodeOrDie() : null;

        if (summary == null)
            return null;
        
        return summary.asText();
    }
    
    public void click() throws IOException {
        throw new UnsupportedOperationException();
    }

    public void setValue(String value) throws IOException {
        throw new UnsupportedOperationException();
    }
}
