package org.caltarex.faces.component.grid;

import java.io.Serializable;

/**
 * Describes merged cells of a data grid; kept in the grid's state as it is.
 */
public interface MergedInfo extends Serializable {
}
