/*
 * Loads widgets.xhtml and checks that each view component rendered by an ExtWidgetRenderer has a
 * script object with an xtype under its jsvar. A column is looked up in its grid's initial config
 * instead. Ids without a widget are gathered and asserted together, and then the title, stylesheet
 * link, script flag and text from the HTML components are checked. The server context is made
 * current while jsvars are computed and cleared in finally.
 */
package org.caltarex.faces.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.caltarex.faces.component.grid.UIOutputColumn;
import org.caltarex.faces.component.grid.impl.UIPivotColumn;
import org.caltarex.faces.developer.util.FacesUtils;
import org.caltarex.faces.render.ExtWidgetRenderer;
import org.jboss.jsfunit.jsfsession.JSFSession;
import org.junit.BeforeClass;
import org.junit.Test;

import com.gargoylesoftware.htmlunit.html.HtmlPage;

/**
 * The widgets page: layouts, plug-ins, fields and the HTML components render.
 */
public class WidgetsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        ExampleServer.start();
    }

    /**
     * Each widget component has a widget under its jsvar (a column: its config in its grid's),
     * and the HTML components write the page, stylesheet, script, scoped variable and rows.
     */
    @Test
    public void everyComponentShowsItsWidget() throws Exception {
        JSFSession session = new JSFSession("faces/widgets.xhtml");
        HtmlPage page = (HtmlPage) session.getJSFClientSession().getContentPage();
        FacesContext context = session.getJSFServerSession().getFacesContext();
        HostTest.Current.set(context);
        List<String> missing = new ArrayList<String>();
        try {
            for (Iterator<UIComponent> it = FacesUtils.createChildrenIterator(context.getViewRoot(), false); it.hasNext();) {
                UIComponent c = it.next();
                // Components without a renderer type, or whose renderer is not an
                // ExtWidgetRenderer, have no widget to look for.
                if (c.getRendererType() == null || !(context.getRenderKit().getRenderer(c.getFamily(),
                        c.getRendererType()) instanceof ExtWidgetRenderer)) {
                    continue;
                }
                String widget = FacesUtils.getJsvar(context, c);
                // A column has no variable of its own. Its index k counts only the column siblings
                // before it, so a column after one other child and two columns gets k = 2.
                if (isColumn(c)) {
                    List<UIComponent> siblings = c.getParent().getChildren();
                    int k = 0;
                    for (UIComponent s : siblings.subList(0, siblings.indexOf(c))) {
                        k += isColumn(s) ? 1 : 0;
                    }
                    widget = FacesUtils.getJsvar(context, c.getParent()) + ".initialConfig.columns[" + k + "]";
                }
                // The expression gives a string only if the variable is an object with a set
                // xtype; otherwise it gives false or another non-string.
                if (!(page.executeJavaScript("typeof " + widget + " == 'object' && " + widget + ".xtype")
                        .getJavaScriptResult() instanceof String)) {
                    missing.add(c.getId());
                }
            }
        } finally {
            HostTest.Current.set(null);
        }
        assertEquals("[]", missing.toString());
        assertEquals("Widgets", page.getTitleText());
        assertEquals(1, page.getByXPath("//link[@href='/widgets.css']").size());
        assertEquals("script ran", page.executeJavaScript("scriptRan").getJavaScriptResult());
        String text = page.asText();
        // The text written by the HTML components' operations and rows must appear on the page.
        assertTrue(text, text.contains("set hello;removed ;banana;date;") && text.contains("0 apple;1 banana;"));
    }

    private static boolean isColumn(UIComponent c) {
        return c instanceof UIOutputColumn || c instanceof UIPivotColumn;
    }
}
