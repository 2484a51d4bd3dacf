/*
 * Exercises the 003 menu handlers on menus.xhtml, with a fresh JSFSession before each test.
 * Handlers are built for a bar, menu, item, date menu or context menu by id, and their submenus
 * are compared as lists of handler class names and texts. Clicking an item submits the form, and
 * the element with id "result" then shows what reached the bean.
 */
package org.caltarex.faces.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.caltarex.faces.jsfunit12.handler.AOMButton;
import org.caltarex.faces.jsfunit12.handler.AOMContextMenu;
import org.caltarex.faces.jsfunit12.handler.AOMDateMenu;
import org.caltarex.faces.jsfunit12.handler.AOMMenu;
import org.caltarex.faces.jsfunit12.handler.AOMMenuBar;
import org.caltarex.faces.jsfunit12.handler.AOMMenuItem;
import org.jboss.jsfunit.jsfsession.JSFSession;
import org.junit.Before;
import org.junit.Test;

/**
 * The 003 menu handlers on menus.xhtml, the date menu among them.
 */
public class MenuHandlersTest {
    private JSFSession session;

    @Before
    public void open() throws Exception {
        ExampleServer.start();
        session = new JSFSession("faces/menus.xhtml");
    }

    /**
     * Lists each menu as its handler's simple class name, a space and its text. Date menus get no
     * text, so they appear as "AOMDateMenu " with a trailing space.
     */
    private static List<String> texts(List<AOMMenu> menus) {
        List<String> texts = new ArrayList<String>();
        for (AOMMenu m : menus) {
            texts.add(m.getClass().getSimpleName() + " " + (m instanceof AOMDateMenu ? "" : m.getText()));
        }
        return texts;
    }

    private String result() {
        // Reads the text of the element with id "result" from the page that was current after the
        // last click.
        return session.getJSFClientSession().getElement("result").getTextContent();
    }

    /** The bar's menus and submenus; a check item's state and an item's action reach the bean. */
    @Test
    public void menuBarWalksSubmenusAndItemsSubmit() throws Exception {
        AOMMenuBar bar = new AOMMenuBar(session, "bar");
        assertEquals("[AOMMenu File, AOMDateMenu ]", texts(bar.getSubMenus()).toString());
        List<AOMMenu> file = bar.getSubMenus().get(0).getSubMenus();
        assertEquals("[AOMMenuItem Open, AOMMenu Recent, AOMMenuItem Wrap, AOMMenuItem Small, AOMMenuItem Large]", texts(file).toString());
        assertEquals("[AOMMenuItem First]", texts(file.get(1).getSubMenus()).toString());
        // Wrap and Large are clicked before Open, and the result "open wrap=true zoom=l" shows
        // that the check state and the chosen item reach the bean along with Open's action.
        file.get(2).click();
        file.get(4).click();
        file.get(0).click();
        assertEquals("open wrap=true zoom=l", result());
    }

    /** Menus, items and date menus looked up by id; a menu opened by its trigger button. */
    @Test
    public void menusByIdAndDateMenu() throws Exception {
        AOMMenu recent = new AOMMenu(session, "recent");
        assertEquals("Recent", recent.getText());
        assertEquals("[AOMMenuItem First]", texts(recent.getSubMenus()).toString());
        assertEquals("Open", new AOMMenuItem(session, "open").getText());
        AOMMenuBar more = new AOMMenuBar(session, "moreMenu");
        // moreMenu starts hidden and is shown only by clicking the button "more".
        assertTrue(more.isHidden());
        new AOMButton(session, "more").click();
        assertFalse(more.isHidden());
        assertEquals("[AOMMenuItem Help]", texts(more.getSubMenus()).toString());
        AOMDateMenu when = new AOMDateMenu(session, "when");
        Date d = new SimpleDateFormat("yyyy-MM-dd").parse("2024-05-01");
        // The date picked in the menu's picker must survive the submit by Open: a newly built
        // handler reads the same value back.
        when.getPicker().selectDate(d);
        assertEquals(d, when.getPicker().getValue());
        new AOMMenuItem(session, "open").click();
        assertEquals(d, new AOMDateMenu(session, "when").getPicker().getValue());
    }

    /** The context menu shows its items; one submits its action. */
    @Test
    public void contextMenuItemSubmits() throws Exception {
        AOMContextMenu ctx = new AOMContextMenu(session, "ctx");
        // The context menu is visible on load, without any trigger.
        assertFalse(ctx.isHidden());
        assertEquals("[AOMMenuItem Copy]", texts(ctx.getSubMenus()).toString());
        ctx.getSubMenus().get(0).click();
        assertEquals("copy", result());
    }
}
