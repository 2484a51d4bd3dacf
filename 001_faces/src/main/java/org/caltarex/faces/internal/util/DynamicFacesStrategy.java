package org.caltarex.faces.internal.util;

/**
 * the strategy of Dynamic Faces Framework supporting.
 */
public enum DynamicFacesStrategy 
{
    /**
     * none strategy.
     */
    NONE, 
    /**
     * request scope.
     */
    REQUEST, 
    /**
     * save page data as conversation scope. 
     */
    CONVERSATION, 
    /**
     * save page data as session scope.
     */
    SESSION, 
    /**
     * save page data as application scope.
     */
    APPLICATION
}
