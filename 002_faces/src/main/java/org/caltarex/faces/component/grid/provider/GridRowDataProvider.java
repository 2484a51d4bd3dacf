package org.caltarex.faces.component.grid.provider;

import java.io.Serializable;

/**
 * Supplies the rows of a data grid; kept in the grid's state as it is.
 */
public interface GridRowDataProvider extends Serializable {
}
