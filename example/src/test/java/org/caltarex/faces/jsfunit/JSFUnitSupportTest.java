/*
 * Checks the JSFUnit support. A request through JSFSession gets a JSFUnitFacesContextImpl whose
 * wrapped context still answers after release, while a plain WebClient request leaves a released
 * context; RecordingListener captures both through its static fields. The second test covers
 * AOMContextUtil's page marking, bean lookup and reflective property access, along with
 * OperationLog and GridDataValidateException messages.
 */
package org.caltarex.faces.jsfunit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.faces.context.FacesContext;

import org.caltarex.faces.example.ExampleServer;
import org.caltarex.faces.example.FormsBean;
import org.caltarex.faces.example.PageContextBean;
import org.caltarex.faces.example.RecordingListener;
import org.caltarex.faces.jsfunit.exception.GridDataValidateException;
import org.jboss.jsfunit.jsfsession.JSFSession;
import org.junit.BeforeClass;
import org.junit.Test;

import com.gargoylesoftware.htmlunit.WebClient;

/**
 * The JSFUnit faces context and the test helpers.
 */
public class JSFUnitSupportTest {
    /**
     * The base URL returned by ExampleServer.start(), used for the plain WebClient request.
     */
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = ExampleServer.start();
    }

    /**
     * A JSFUnit request keeps an unreleased delegate that still answers, and its release events
     * reach the listed listener; a plain one is released.
     */
    @Test
    public void jsfUnitRequestGetsJSFUnitContext() throws Exception {
        // EVENTS is static and shared across requests, so it is cleared just before the request
        // whose events are checked.
        RecordingListener.EVENTS.clear();
        FacesContext context = new JSFSession("faces/forms.xhtml").getJSFServerSession().getFacesContext();
        assertEquals("[before /forms.xhtml, after]", RecordingListener.EVENTS.toString());
        assertTrue(context instanceof JSFUnitFacesContextImpl);
        FacesContext delegate = RecordingListener.last;
        assertNotNull(delegate.getRenderKit());
        // Releasing the delegate by hand must not break the JSFUnit context, which still returns a
        // render kit.
        delegate.release();
        assertNotNull(context.getRenderKit());

        // A request outside JSFUnit: its context, left in RecordingListener.last, has been
        // released and throws on use.
        new WebClient().getPage(base + "faces/forms.xhtml");
        try {
            RecordingListener.last.getRenderKit();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("FacesContext already released", e.getMessage());
        }
    }

    /** Pages marked for the test listener, beans and their properties, the log, grid messages. */
    @Test
    public void testHelpers() throws Exception {
        // Marking "/faces" makes requiredByTest true for the next request. After unmarking, the
        // next request sets it false, so the flag follows only the latest request.
        AOMContextUtil.markPhaseListener("/faces", true);
        FacesContext context = new JSFSession("faces/dynamic/request.xhtml").getJSFServerSession().getFacesContext();
        assertTrue(RecordingListener.requiredByTest);
        AOMContextUtil.markPhaseListener("/faces", false);
        new JSFSession("faces/forms.xhtml");
        assertFalse(RecordingListener.requiredByTest);
        PageContextBean pageContext = AOMContextUtil.getBean(context, "pageContext");
        assertTrue(AOMContextUtil.getProperty(pageContext, "calls") instanceof Integer);

        FormsBean bean = new FormsBean();
        AOMContextUtil.setProperty(bean, "name", "Bob");
        assertEquals("Bob", AOMContextUtil.getProperty(bean, "name"));
        // An unknown property fails with a RuntimeException whose cause is an
        // IllegalArgumentException.
        try {
            AOMContextUtil.getProperty(bean, "missing");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }

        OperationLog.log("clicked save");
        assertEquals("clicked save", OperationLog.getList().get(OperationLog.getList().size() - 1));
        // The first number shows as Col and the second as Row in the message.
        assertEquals("Data validate failed in Row 3 Col 2. Supposed to be [x] but [y] found",
                new GridDataValidateException(2, 3, "x", "y").getMessage());
        assertEquals("not initialized", new GridDataValidateException("not initialized").getMessage());
    }
}
