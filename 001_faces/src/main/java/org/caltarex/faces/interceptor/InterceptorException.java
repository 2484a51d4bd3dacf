/*
 * Checked exception that carries the throwable raised during an interception; the no-argument
 * constructor leaves the target exception null.
 */
package org.caltarex.faces.interceptor;

public class InterceptorException extends Exception {
    private static final long serialVersionUID = 2541904045818544873L;

    private Throwable targetException;    
        
    public InterceptorException() {
        
    }

    public InterceptorException(Throwable targetException) {
        this.targetException = targetException;
    }
    
    public Throwable getTargetException() {
        return this.targetException;
    }
}
