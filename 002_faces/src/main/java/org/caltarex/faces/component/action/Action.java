package org.caltarex.faces.component.action;

import java.io.Serializable;

/**
 * An action bound to a button; kept in the button's state.
 */
public interface Action extends Serializable {
}
