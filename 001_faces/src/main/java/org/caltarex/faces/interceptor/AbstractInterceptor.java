/*
 * Runs an intercepted call as a template: beforeInvoke, then doInvoke unless the context is
 * already complete, then afterInvoke. Any throwable from these steps goes to onException, and
 * doFinally runs last in every case. By default, doInvoke calls the super method and stores its
 * result, onException rethrows, and isMatch accepts every context.
 */
package org.caltarex.faces.interceptor;

public abstract class AbstractInterceptor implements Interceptor {
    public void invoke(InvokeContext context) throws Throwable {
        try {
            beforeInvoke(context);
            // beforeInvoke can mark the context complete to skip the super call, and afterInvoke
            // still runs.
            if (!context.isComplete()) {
                doInvoke(context);
            }
            afterInvoke(context);
        } catch (Throwable t) {
            onException(context, t);
        } finally {
            doFinally(context);
        }
    }

    public abstract void beforeInvoke(InvokeContext context) throws Throwable;
    public abstract void afterInvoke(InvokeContext context) throws Throwable;

    public void doInvoke(InvokeContext context) throws Throwable {
        Object result = context.invokeSuper();
        context.setReturnValue(result);
    }

    public void onException(InvokeContext context, Throwable t) throws Throwable {
        throw t; 
    }

    public void doFinally(InvokeContext context) throws Throwable {
    }

    public boolean isMatch(InvokeContext context) {
        return true;
    }
}
