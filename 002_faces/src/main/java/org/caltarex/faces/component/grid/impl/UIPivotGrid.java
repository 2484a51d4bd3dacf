package org.caltarex.faces.component.grid.impl;

import javax.faces.component.UIData;

/**
 * Pivot grid over its value; first and rows are the UIData ones. Tag attributes reach the
 * renderer through the attributes map.
 */
public class UIPivotGrid extends UIData {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.grid.impl.UIPivotGrid";

    public UIPivotGrid() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
