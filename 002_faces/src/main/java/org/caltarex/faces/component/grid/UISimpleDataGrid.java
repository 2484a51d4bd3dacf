package org.caltarex.faces.component.grid;

import org.caltarex.faces.component.widget.page.UIPagedData;

/**
 * Simple data grid over paged data. Tag attributes reach the renderer through the attributes map.
 */
public class UISimpleDataGrid extends UIPagedData {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.grid.UISimpleDataGrid";

    public UISimpleDataGrid() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
