/*
 * Drives one node of an Ext tree in HtmlUnit. The node's script object supplies its text, path,
 * expand, collapse and child lookup through call. Its ui object gives the anchor, wrapper,
 * expander image and checkbox elements used for clicks. These elements are bound when the node is
 * built from a script object, and are looked up again from ui if still null when a click needs
 * them.
 */
package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlAnchor;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlImage;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLElement;

import java.io.IOException;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.jsfunit.ExtComponentHandler;

@SuppressWarnings("deprecation")
public class AOMTreeNode extends ExtComponentHandler<HtmlAnchor> {

	/**
	 * Stays null when the node is built from an id, so the methods that read ui need the
	 * script-object constructor.
	 */
	private ScriptableObject ui;

	private HtmlImage ecNode;
	private HtmlImage checkbox;

	/**
	 * Built by AOMComponentHandlerFactory from an id; ui is then not read (see the other constructor).
	 */
	public AOMTreeNode(JSFSession session, String id) {
		super(session, id);
	}

	public AOMTreeNode(JSFSession session, ScriptableObject jsObj) {
		super(session, null);
		this.jsObj = jsObj;
		this.jsVar = null;
		ui = (ScriptableObject) this.jsObj.get("ui");		
		if (ui != null) {
			underlyingEl = (HtmlAnchor) getDomObject(ui,"anchor");
			baseEL = getDomObject(ui,"wrap");
			ecNode = (HtmlImage)getDomObject(ui,"ecNode");
			checkbox = (HtmlImage)getDomObject(ui,"checkbox");
		}
	}

	public void setValue(String text) throws IOException {
		call("setText", text);
	}

	public String getText() throws IOException {
		return (String)jsObj.get("text");
	}

	public void clickLink() throws IOException {
		if(underlyingEl==null){
			underlyingEl = (HtmlAnchor) getDomObject(ui,"anchor");
		}
		if(underlyingEl!=null){
			underlyingEl.click();
			return;
		}
		throw new RuntimeException("Tree node's anchor is not properly initialized");
	}

	public void click() throws IOException {
		if(underlyingEl==null){
			underlyingEl = (HtmlAnchor) getDomObject(ui,"anchor");
		}
		if(underlyingEl!=null){
			((HtmlElement)underlyingEl.getParentNode()).click();
			return;
		}
		throw new RuntimeException("Tree node's anchor is not properly initialized");
	}

	public void expand(boolean deep) throws IOException {
		// Passes deep through, with false as the script method's second argument.
		call("expand",deep,false);
	}

	public void collapse(boolean deep) throws IOException {
		call("collapse", deep,false);
	}

	public AOMTreeNode findChildByText(String text)throws IOException {
		// Wraps the child whose text attribute matches; when no child matches, this throws instead
		// of returning null.
		ScriptableObject node = (ScriptableObject)call("findChild","text",text);
		if(node!=null){
			return new AOMTreeNode(session,node);
		} 
		throw new RuntimeException("Child with text " + text + " not found."); 
	}
	
	public void clickCheckBox() throws IOException {
		bindCheckBox();
		checkbox.click();
	}

	public Boolean isChecked() throws IOException {
		HTMLElement dom = (HTMLElement) ui.get("checkbox");	
		String check = (String) ScriptableObject.getProperty(dom, "check");
		// Only a check property equal to checked, ignoring case, counts as checked.
		return "checked".equalsIgnoreCase(check);
	}

	/**
	 * Returns the path of this node.
	 * @param attr The attribute of every node, as it is a instance of Ext.tree.Node, used to build the path.
	 */
	public String getPath(String attr) throws IOException {
		return (String)call("getPath",attr);
	}
	public String getPath() throws IOException {
		return getPath("text");
	}
	
	/**
	 * Binds the checkbox lazily from ui and throws a RuntimeException if it is still null, so
	 * clickCheckBox never clicks null.
	 */
	private void bindCheckBox() {
		if(checkbox==null){
			checkbox = (HtmlImage)getDomObject(ui,"checkbox");
		}
		if(checkbox==null){
			throw new RuntimeException("Tree node's checkbox is not properly initialized");
		}		
	}
}
