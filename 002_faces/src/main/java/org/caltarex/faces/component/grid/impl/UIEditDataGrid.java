package org.caltarex.faces.component.grid.impl;

/**
 * Editable data grid; the grid's properties and operations are inherited.
 */
public class UIEditDataGrid extends UIDataGrid {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.grid.impl.UIEditDataGrid";

    public UIEditDataGrid() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
