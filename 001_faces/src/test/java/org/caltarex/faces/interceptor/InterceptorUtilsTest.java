/*
 * Tests InterceptorUtils.intercept with this class as the target. The methods greet and broken
 * serve as both intercepted method and super method. A Recorder interceptor appends to a shared
 * log so each test can check the order of before, call, after, exception and finally steps.
 */
package org.caltarex.faces.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * InterceptorUtils.intercept runs an AbstractInterceptor around the super method.
 */
public class InterceptorUtilsTest {
    /**
     * JUnit makes a new test object per test method, so each test starts with an empty log.
     */
    private final List<String> log = new ArrayList<String>();

    public String greet(String name) {
        log.add("call");
        return "hello " + name;
    }

    public String broken(String name) throws IOException {
        log.add("call");
        throw new IOException("broken " + name);
    }

    private class Recorder extends AbstractInterceptor {
        boolean skip;

        public void beforeInvoke(InvokeContext context) {
            log.add("before");
            // Filling the return value and marking the context complete is how a beforeInvoke
            // skips the super call.
            if (skip) {
                context.setReturnValue("skipped");
                context.setComplete(true);
            }
        }

        public void afterInvoke(InvokeContext context) {
            log.add("after");
        }

        public void onException(InvokeContext context, Throwable t) throws Throwable {
            log.add("exception");
            super.onException(context, t);
        }

        public void doFinally(InvokeContext context) {
            log.add("finally");
        }
    }

    private Object intercept(String methodName, Interceptor interceptor) throws Exception {
        Method m = getClass().getMethod(methodName, String.class);
        // The same Method is passed as intercepted and super method, with "bob" as the only
        // argument.
        return InterceptorUtils.intercept(this, m, new Object[] {"bob"}, m, interceptor);
    }

    @Test
    public void runsAroundTheCallAndReturnsItsValue() throws Exception {
        assertEquals("hello bob", intercept("greet", new Recorder()));
        assertEquals("[before, call, after, finally]", log.toString());
    }

    @Test
    public void completedContextSkipsTheCall() throws Exception {
        Recorder recorder = new Recorder();
        recorder.skip = true;
        assertEquals("skipped", intercept("greet", recorder));
        // A completed context still gets afterInvoke and doFinally; only the super call is left
        // out.
        assertEquals("[before, after, finally]", log.toString());
    }

    @Test
    public void checkedTargetExceptionIsWrapped() throws Exception {
        try {
            intercept("broken", new Recorder());
            fail();
        } catch (InterceptorException e) {
            assertSame(IOException.class, e.getTargetException().getClass());
            assertEquals("broken bob", e.getTargetException().getMessage());
        }
        // On failure afterInvoke is not logged, and the checked IOException reaches the caller
        // inside an InterceptorException.
        assertEquals("[before, call, exception, finally]", log.toString());
    }

    @Test
    public void withoutInterceptorCallsSuperDirectly() throws Exception {
        assertEquals("hello bob", intercept("greet", null));
        // With a null interceptor no hooks run, yet a thrown target exception is still wrapped.
        assertEquals("[call]", log.toString());
        try {
            intercept("broken", null);
            fail();
        } catch (InterceptorException e) {
            assertEquals("broken bob", e.getTargetException().getMessage());
        }
    }
}
