package org.caltarex.faces.component.grid.impl;

import javax.faces.component.UIOutput;

/**
 * Column of a pivot grid. Tag attributes reach the renderer through the attributes map.
 */
public class UIPivotColumn extends UIOutput {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.grid.impl.UIPivotColumn";

    public UIPivotColumn() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
