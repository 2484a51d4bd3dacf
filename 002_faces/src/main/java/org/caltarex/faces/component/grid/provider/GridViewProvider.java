package org.caltarex.faces.component.grid.provider;

import java.io.Serializable;

/**
 * Supplies the view of a data grid; kept in the grid's state as it is.
 */
public interface GridViewProvider extends Serializable {
}
