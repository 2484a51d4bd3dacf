package org.caltarex.faces.application;

/**
 * Builds a sub view tree (type only).
 */
public interface ViewBuilder {
}
