/*
 * Clicks buttons on grids.xhtml whose server actions call operations on widgets, then checks the
 * effects by running script against the widgets' jsvar globals. AOMClientSession wraps a
 * JSFSession made before each test. js() returns every result as a string, so booleans compare as
 * "true" or "false".
 */
package org.caltarex.faces.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.caltarex.faces.jsfunit12.AOMClientSession;
import org.caltarex.faces.jsfunit12.handler.AOMDataGrid;
import org.caltarex.faces.jsfunit12.handler.AOMTree;
import org.caltarex.faces.jsfunit12.handler.AOMTreeNode;
import org.jboss.jsfunit.jsfsession.JSFSession;
import org.junit.Before;
import org.junit.Test;

import com.gargoylesoftware.htmlunit.html.HtmlPage;

/**
 * Server-side operations called by the actions of grids.xhtml reach the widgets in the response.
 */
public class OperationsTest {
    private AOMClientSession client;

    @Before
    public void open() throws Exception {
        ExampleServer.start();
        client = new AOMClientSession(new JSFSession("faces/grids.xhtml"));
    }

    private String js(String script) {
        // String.valueOf turns a null result into "null" instead of throwing.
        return String.valueOf(((HtmlPage) client.getContentPage()).executeJavaScript(script).getJavaScriptResult());
    }

    private String tabTitles() {
        // Joins the tab titles with commas, so no tabs give the empty string.
        return js("var s = []; ext_form_tabs.items.each(function(t) { s.push(t.title); }); s.join()");
    }

    @Test
    public void windowAndTabOperations() throws Exception {
        assertEquals("false", js("ext_form_win.isVisible()"));
        client.click("windowOps");
        assertEquals("true", js("ext_form_win.isVisible()"));
        // A modal window must also show its mask.
        assertEquals("true", js("ext_form_win.modal && ext_form_win.mask.style.display != 'none'"));
        // The window's width, its body's height and its iframe's source are all set by the
        // operation.
        assertEquals("300px 200px about:blank", js("var w = ext_form_win; w.el.dom.style.width + ' '"
            + " + w.body.dom.style.height + ' ' + w.body.dom.getElementsByTagName('iframe')[0].src"));
        client.click("closeWindow");
        assertEquals("false", js("ext_form_win.isVisible()"));

        assertEquals("One,Two", tabTitles());
        client.click("tabOps");
        // tabOps removes Two, adds Added and More, and leaves One active.
        assertEquals("One,Added,More", tabTitles());
        assertEquals("One", js("ext_form_tabs.getActiveTab().title"));
        assertTrue(client.getPageAsText().contains("first tab"));
        client.click("removeTabs");
        assertEquals("", tabTitles());
    }

    @Test
    public void treeGridAndItemOperations() throws Exception {
        client.click("treeOps");
        AOMTree tree = client.getAOMHandler("tree");
        // After treeOps, Fruits holds Green apple and Cherry, and Green apple is checked,
        // displayed and shows apple.png.
        AOMTreeNode fruits = tree.getRootNode().findChildByText("Fruits");
        AOMTreeNode apple = fruits.findChildByText("Green apple");
        assertTrue(apple.isChecked());
        assertTrue(apple.getBaseElement().isDisplayed());
        assertEquals("apple.png", js("ext_form_apple.ui.iconNode.getAttribute('src')"));
        assertEquals("Green apple,Cherry", js("var n = ext_form_fruits, s = [];"
            + " for (var i = 0; i < n.childNodes.length; i++) s.push(n.childNodes[i].text); s.join()"));
        assertEquals("false", js("ext_form_veg.expanded"));

        client.click("collapseTree");
        // collapseTree collapses veg and carrot, while fruits stays expanded.
        assertEquals("true false false", js("ext_form_fruits.expanded + ' ' + ext_form_veg.expanded"
            + " + ' ' + ext_form_tree.getNodeById('carrot').expanded"));

        client.click("otherOps");
        AOMDataGrid grid = client.getAOMHandler("grid");
        grid.assertGridData(0, 0, "apple", "1", "apricot", "2");
        // The response script must call rebind and then reload on the grid, on consecutive lines.
        assertTrue(((HtmlPage) client.getContentPage()).getWebResponse().getContentAsString()
            .contains("ext_form_grid.rebind();\next_form_grid.reload();"));
        // otherOps disables both the selector and the check item.
        assertEquals("true true", js("ext_form_selector.disabled + ' ' + ext_form_checkItem.disabled"));
    }
}
