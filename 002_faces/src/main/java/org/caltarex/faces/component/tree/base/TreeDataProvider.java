package org.caltarex.faces.component.tree.base;

import java.io.Serializable;

/**
 * Supplies the nodes of a tree (the tree's value); kept in the tree's state as it is.
 */
public interface TreeDataProvider extends Serializable {
}
