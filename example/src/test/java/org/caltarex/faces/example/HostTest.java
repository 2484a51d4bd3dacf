/*
 * Checks the library in its JSP host through index.jsf. One test reads a component from the
 * server-side view after making the test's FacesContext current, and clears it again in finally.
 * The other test runs script on the client page.
 */
package org.caltarex.faces.example;

import static org.junit.Assert.assertEquals;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.form.impl.UITextField;
import org.jboss.jsfunit.jsfsession.JSFSession;
import org.junit.BeforeClass;
import org.junit.Test;

import com.gargoylesoftware.htmlunit.html.HtmlPage;

/**
 * The library in its JSF 1.2 host: JSP tags.
 */
public class HostTest {
    @BeforeClass
    public static void startServer() throws Exception {
        ExampleServer.start();
    }

    /** Makes a context of the test side current, so value expressions can be evaluated here. */
    abstract static class Current extends FacesContext {
        static void set(FacesContext context) {
            setCurrentInstance(context);
        }
    }

    @Test
    public void jspTagBindsTypedAttributes() throws Exception {
        JSFSession session = new JSFSession("index.jsf");
        FacesContext context = session.getJSFServerSession().getFacesContext();
        Current.set(context);
        try {
            UITextField field = (UITextField) context.getViewRoot().findComponent("form:text");
            // The tag attribute becomes a typed Integer, while maxLength stays an unevaluated
            // value expression.
            assertEquals(Integer.valueOf(200), field.getGrowMax());
            assertEquals("#{bean.n}", field.getValueExpression("maxLength").getExpressionString());
        } finally {
            Current.set(null);
        }
    }

    @Test
    public void jspLiteralOperationAttributeKeepsTheFormPrefix() throws Exception {
        HtmlPage page = (HtmlPage) new JSFSession("index.jsf").getJSFClientSession().getContentPage();
        // The tab panel's id keeps the form prefix, and its active tab is the one titled Two.
        assertEquals("form:tabs Two", String.valueOf(page.executeJavaScript(
            "ext_form_tabs.id + ' ' + ext_form_tabs.getActiveTab().title").getJavaScriptResult()));
    }
}
