/*
 * Data component that mirrors its row index into the request map, under the name held in indexVar,
 * whenever the index changes, and saves that name with its state.
 */
package org.caltarex.faces.component.widget.page;

import java.util.Map;

import javax.faces.component.UIData;
import javax.faces.context.FacesContext;

/**
 * Data component that also publishes the current row index under indexVar while it iterates.
 */
public class UIPagedData extends UIData {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.widget.page.UIPagedData";
    private String indexVar;

    public UIPagedData() {
        super.setRendererType(COMPONENT_TYPE);
    }

    public String getIndexVar() {
        return indexVar;
    }

    public void setIndexVar(String indexVar) {
        this.indexVar = indexVar;
    }

    public void setRowIndex(int rowIndex) {
        // The superclass moves to the row first, so the row data is in place before the index is
        // published.
        super.setRowIndex(rowIndex);
        // With no indexVar nothing is published. A negative index such as -1 removes the entry,
        // while index 3 stores the Integer 3 under that name.
        if (indexVar != null) {
            Map<String, Object> requestMap = getFacesContext().getExternalContext().getRequestMap();
            if (rowIndex < 0) {
                requestMap.remove(indexVar);
            } else {
                requestMap.put(indexVar, rowIndex);
            }
        }
    }

    public Object saveState(FacesContext context) {
        return new Object[] { super.saveState(context), indexVar };
    }

    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        indexVar = (String) values[1];
    }
}
