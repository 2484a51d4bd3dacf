package org.caltarex.faces.component.grid;

import java.io.Serializable;

/**
 * The column model of a data grid, kept in the grid's state as it is.
 */
public interface GridColumnModel extends Serializable {
}
