/*
 * Leaf menu entry: the item script object is its own jsObj. Its text is read from that object, and
 * its element comes from el.dom, with the parent as the base element. initMenus does nothing, so
 * no click or child scan happens.
 */
package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLElement;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;

public class AOMMenuItem extends AOMMenu{

	public AOMMenuItem(JSFSession session, String componentID) {
		super(session, componentID);
	}
	/**
	 * Used by AOMMenuContainer for items that carry no submenu.
	 */
	public AOMMenuItem(JSFSession session, ScriptableObject item){
		super(session,null);
		this.jsObj = item;
		this.initEL(getPage());
	}
	@Override
	public String getText() {
		return (String) this.jsObj.get("text");
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void initEL(HtmlPage page) {
		if(jsObj != null){
			// The node is kept as a generic element, with no cast to an anchor.
			this.underlyingEl = ((HTMLElement) ((ScriptableObject) jsObj.get("el")).get("dom")).getDomNodeOrDie();
			this.baseEL = (HtmlElement) underlyingEl.getParentNode();
		}
	}
	@Override
	protected void initMenus() {
		// A leaf has no children, so the inherited render-and-scan step is turned off.
		;
	}

}
