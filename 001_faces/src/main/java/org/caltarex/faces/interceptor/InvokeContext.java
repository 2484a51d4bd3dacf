package org.caltarex.faces.interceptor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * One intercepted call: the target, the intercepted method, its arguments and the super
 * implementation to run.
 */
public class InvokeContext {
    private final Object target;
    private final Method method;
    private final Object[] args;
    private final Method superMethod;
    private Object returnValue;
    private boolean complete;

    public InvokeContext(Object target, Method method, Object[] args, Method superMethod) {
        this.target = target;
        this.method = method;
        this.args = args;
        this.superMethod = superMethod;
    }

    /**
     * Invokes the super method on the target; reflective exceptions are left to the caller.
     */
    public Object invokeSuper() throws IllegalAccessException, InvocationTargetException {
        return superMethod.invoke(target, args);
    }

    public Object getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(Object returnValue) {
        this.returnValue = returnValue;
    }

    /**
     * True when the call needs no super invocation (set by a beforeInvoke).
     */
    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
