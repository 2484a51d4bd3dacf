package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

import java.io.IOException;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.jsfunit.ExtComponentHandler;

@SuppressWarnings("deprecation")
public class AOMTree extends ExtComponentHandler<HtmlElement> {

	private AOMTreeNode root;

	public AOMTree(JSFSession session, String id) {
		super(session, id);
	}

	@Override
	protected void initEL(HtmlPage page) {
		// Both elements come from the Ext tree's own methods. Only the base element is checked, so
		// the tree element may still be null.
		baseEL = (HtmlElement) getDomObject("getEl");
		underlyingEl = (HtmlElement) getDomObject("getTreeEl");

		if (baseEL == null) {
			throwMelformStructure("w:tree");
		}
	}

	/**
	 * Exception should be thrown
	 */
	public void click() throws IOException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Exception should be thrown
	 */
	public void setValue(String text) throws IOException {
		throw new UnsupportedOperationException();
	}

	/**
	 * @return Returns the currently selected node
	 */
	public AOMTreeNode getSelectedNode() {
		// Returns null when the selection model has no selected node.
		ScriptableObject sm = (ScriptableObject) call("getSelectionModel");
		ScriptableObject selectedNode = (ScriptableObject) callMethod(sm,
				"getSelectedNode");
		if (selectedNode != null) {
			return new AOMTreeNode(session, selectedNode);
		} else
			return null;
	}

	/**
	 * Selects the tree node specified by the path.
	 * 
	 * @param path
	 *            The path of children, which looks like
	 *            /root/childNode/subNode/.../
	 * @param attr
	 *            The attribute of TreeNode to compair in the search on each
	 *            node.
	 */
	public void selectPath(String path, String attr) {
		// The Ext tree resolves the path, comparing each segment with the named node attribute.
		call("selectPath", path, attr);
	}

	/**
	 * Selects the tree node specified by the path.
	 * 
	 * @param path
	 *            The path of children, which looks like
	 *            /root/childNode/subNode/.../
	 */
	public void selectPath(String path) {	
		selectPath(path, "text");
	}

	/**
	 * @return Return the root node of the tree
	 */
	public AOMTreeNode getRootNode() {
		HtmlPage page = (HtmlPage) session.getJSFClientSession()
				.getContentPage();
		// Returns null when the tree has no root node.
		ScriptableObject root = (ScriptableObject) call("getRootNode");
		if (root != null) {
			return new AOMTreeNode(session, root);
		} else {
			return null;
		}
	}
}
