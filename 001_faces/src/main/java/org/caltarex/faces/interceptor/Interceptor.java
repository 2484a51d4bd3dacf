package org.caltarex.faces.interceptor;

/**
 * An interceptor performs interception operation to a method invoking 
 * in the target class. 
 */
public interface Interceptor {
    /**
     * Performs interception operation to a method invoking in 
     * the target class. Implementor can do anything it wants 
     * before, after the method execution, or during the exception
     * handling.
     */
    void invoke(InvokeContext context) throws Throwable;
}
