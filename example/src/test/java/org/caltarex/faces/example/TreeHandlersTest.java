/*
 * Walks the tree on grids.xhtml with AOMTree and AOMTreeNode handlers. Nodes are found by text
 * from the root, expanded and collapsed, checked, selected by click, link and path, and renamed.
 * Handlers found early, such as apple, are still used after later clicks.
 */
package org.caltarex.faces.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.caltarex.faces.jsfunit12.AOMClientSession;
import org.caltarex.faces.jsfunit12.handler.AOMTree;
import org.caltarex.faces.jsfunit12.handler.AOMTreeNode;
import org.jboss.jsfunit.jsfsession.JSFSession;
import org.junit.Test;

/**
 * The tree handlers on the tree of grids.xhtml.
 */
public class TreeHandlersTest {
    @Test
    public void treeAndNodes() throws Exception {
        ExampleServer.start();
        AOMClientSession client = new AOMClientSession(new JSFSession("faces/grids.xhtml"));
        AOMTree tree = client.getAOMHandler("tree");
        assertNull(tree.getSelectedNode());
        AOMTreeNode fruits = tree.getRootNode().findChildByText("Fruits");
        AOMTreeNode apple = fruits.findChildByText("Apple");
        // Apple starts hidden under the collapsed Fruits.
        assertFalse(apple.getBaseElement().isDisplayed());
        fruits.expand(false);
        assertTrue(apple.getBaseElement().isDisplayed());
        // The path by text starts with "//"; the path by "id" starts with the root's id
        // form:tree_root.
        assertEquals("//Fruits/Apple", apple.getPath());
        assertEquals("/form:tree_root/fruits/apple", apple.getPath("id"));

        assertFalse(apple.isChecked());
        apple.clickCheckBox();
        assertTrue(apple.isChecked());
        apple.click();
        assertEquals("Apple", tree.getSelectedNode().getText());
        // selectPath takes the texts of the nodes below the root.
        tree.selectPath("/Vegetables/Carrot");
        assertEquals("Carrot", tree.getSelectedNode().getText());
        tree.getRootNode().findChildByText("Fruits").findChildByText("Banana").clickLink();
        assertEquals("Banana", tree.getSelectedNode().getText());
        fruits.collapse(true);
        assertFalse(apple.getBaseElement().isDisplayed());

        AOMTreeNode carrot = client.getAOMHandler("carrot");
        // setValue changes the node's text, so later lookups by text must use the new one.
        carrot.setValue("Red carrot");
        assertEquals("Red carrot", carrot.getText());
        assertEquals("Red carrot", tree.getRootNode().findChildByText("Vegetables").findChildByText("Red carrot").getText());
    }
}
