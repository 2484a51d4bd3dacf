/*
 * Models a submenu owned by a menu item. The item's anchor is the element, and the anchor's parent
 * is hovered over and clicked to render the menu before the container scans its items into child
 * handlers. Built by id, the owner is found by a script search. AOMMenuContainer passes the item
 * and menu directly. With no owner, the menu is shown at [0,0].
 */
package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlAnchor;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLElement;

import java.util.concurrent.TimeUnit;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;

public class AOMMenu extends AOMMenuContainer<HtmlElement> {
	//hold a reference to the outer extjs component
	protected ScriptableObject item;
	public AOMMenu(JSFSession session, String componentID) {
		super(session, componentID);
		// The menu is rendered and its children scanned only after the superclass constructor has
		// set up the script object.
		initMenus();
	}
	protected ScriptableObject getItem(){
		return item;
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void initEL(HtmlPage page) {
		/* locate the item that owns this menu and use its anchor as the element */
		if(jsVar != null){
			// Finds the component whose menu property is identical to this menu's variable.
			item = (ScriptableObject) getPage().executeJavaScript(new StringBuilder("Ext.ComponentMgr.all.find(function (o) {return (o.menu && o.menu===").append(jsVar).append(")})").toString()).getJavaScriptResult();
		}
		if(this.item != null){
			this.underlyingEl = (HtmlAnchor) ((HTMLElement)  ((ScriptableObject) item.get("el")).get("dom")).getDomNodeOrDie();
			this.baseEL = (HtmlElement)underlyingEl.getParentNode();
		}
	}
	AOMMenu(JSFSession session, ScriptableObject item,ScriptableObject menu) {
		// The superclass gets no id, so jsObj and item are assigned afterward and initEL is called
		// explicitly before the menu is rendered.
		super(session,null);
		this.jsObj = menu;
		this.item = item;
		this.initEL(getPage());
		initMenus();
	}
	
	public String getText() {
		if(this.item != null){
			return (String) this.item.get("text");
		}
		return null;
	}
	
	
	@Override
	protected void initMenus() {
		//rendering and create the item's menu
		if(this.item != null){
			try {
				this.baseEL.mouseOver();
				this.baseEL.click();
				// A one-second wait lets the menu render before its items are read.
				TimeUnit.SECONDS.sleep(1);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			} 
		}else{
			try{
				getPage().executeJavaScript(jsVar + ".showAt([0,0])");
				TimeUnit.SECONDS.sleep(1);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			} 
		}
		// The item scan runs only after the menu has been shown.
		super.initMenus();
	}
}
