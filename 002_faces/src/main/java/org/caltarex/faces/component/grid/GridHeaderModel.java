package org.caltarex.faces.component.grid;

import java.io.Serializable;

/**
 * The header model (grouped header rows) of a data grid, kept in the grid's state as it is.
 */
public interface GridHeaderModel extends Serializable {
}
