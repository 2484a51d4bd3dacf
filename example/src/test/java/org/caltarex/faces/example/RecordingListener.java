package org.caltarex.faces.example;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import org.caltarex.faces.jsfunit.AOMContextUtil;
import org.caltarex.faces.lifecycle.requestlistener.FacesRequestListener;

/**
 * Records the release events; listed in the tests' META-INF/caltarex-request-listeners.
 */
public class RecordingListener implements FacesRequestListener {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());
    /** The context of the last before-release event, and whether its page was marked for tests. */
    public static volatile FacesContext last;
    public static volatile boolean requiredByTest;

    public void beforeFacesContextRelease(FacesContext context) {
        last = context;
        requiredByTest = AOMContextUtil.requiredByTest(context);
        EVENTS.add("before " + context.getViewRoot().getViewId());
    }

    public void afterFacesContextRelease(ServletContext servletContext) {
        EVENTS.add("after");
    }
}
