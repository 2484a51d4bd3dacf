package org.caltarex.faces.binding;

/**
 * A bean used by a page (type only).
 */
public interface ModelBean {
}
