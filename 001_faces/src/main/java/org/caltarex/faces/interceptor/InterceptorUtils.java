/*
 * Runs one intercepted call. It builds an InvokeContext, then either calls the super method
 * directly when no interceptor is given or lets the interceptor run and returns the value it
 * stored.
 */
package org.caltarex.faces.interceptor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;

public class InterceptorUtils {

    public static Object intercept(Object target, Method method, Object[] args, 
                                   Method superMethod, Interceptor interceptor) 
                throws InterceptorException {
        InvokeContext ctx = new InvokeContext(target, method, args, superMethod);
        try {
            if (interceptor == null) {
                return ctx.invokeSuper();
            }
            else {
                interceptor.invoke(ctx);
                return ctx.getReturnValue();
            }
        } catch (Throwable t) {
            // Only one level of reflective wrapping is removed. An InvocationTargetException
            // around an IllegalStateException is rethrown as that IllegalStateException, while a
            // wrapped IOException becomes an InterceptorException.
            Throwable ue = t;
            if (ue instanceof InvocationTargetException) {
                ue = ((InvocationTargetException) ue).getTargetException();
            } else  if (ue instanceof UndeclaredThrowableException) {
                ue = ((UndeclaredThrowableException) ue).getUndeclaredThrowable();
            }
            if (ue instanceof RuntimeException) {
                throw (RuntimeException) ue;
            }
            throw new InterceptorException(ue);
        }
    }
}
