/*
 * Models a menu that holds a date picker and wraps that picker in an AOMCalendar. If the picker is
 * not rendered yet, the menu is opened first: by hovering over and clicking the owning item's
 * parent element, or, when no item owns the menu, by showing it at [0,0]. It then waits 500 ms.
 */
package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlAnchor;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLElement;

import java.util.concurrent.TimeUnit;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;

public class AOMDateMenu extends AOMMenu{
	private AOMCalendar picker;
	
	AOMDateMenu(JSFSession session, ScriptableObject item,ScriptableObject menu) {
		super(session,null);
		this.jsObj = menu;
		this.item = item;
		this.initEL(getPage());
		picker = new AOMCalendar(session, (ScriptableObject) jsObj.get("picker"));
		initPicker();
	}
	public AOMDateMenu(JSFSession session, String componentID) {
		super(session, componentID);
		// Searches every registered component for the one whose menu is identical to this menu's
		// script variable, giving the owning item.
		item = (ScriptableObject) getPage().executeJavaScript(new StringBuilder("Ext.ComponentMgr.all.find(function (o) {return (o.menu && o.menu===").append(jsVar).append(")})").toString()).getJavaScriptResult();
		this.initEL(getPage());
		picker = new AOMCalendar(session, (ScriptableObject) jsObj.get("picker"));
		initPicker();
	}
	/**
	 * Shows the menu if the date picker has not been rendered yet.
	 */
	private void initPicker(){
		// A missing el means the picker has not been rendered, so the menu must be opened before
		// the calendar can be driven.
		if(picker.get("el") == null){
			if(item != null){
				try {
					this.baseEL.mouseOver();
					this.baseEL.click();
					// A fixed half-second wait gives the script time to render the picker.
					TimeUnit.MILLISECONDS.sleep(500);
				} catch (Exception e) {
					e.printStackTrace();
					// Failures from clicking or sleeping are rethrown unchecked, so the
					// constructors need no throws clause.
					throw new RuntimeException(e);
				} 
			}else{
				try{
					getPage().executeJavaScript(jsVar + ".showAt([0,0])");
					TimeUnit.MILLISECONDS.sleep(500);
				} catch (Exception e) {
					e.printStackTrace();
					throw new RuntimeException(e);
				} 
			}
		}
	}
	@Override
	public String getText() {
		// Overrides AOMMenu's item-text lookup, so callers cannot read text from a date menu.
		throw new UnsupportedOperationException();
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void initEL(HtmlPage page) {
		// Only an owning item supplies an element: its anchor from el.dom and that anchor's
		// parent, which initPicker hovers and clicks. Without an item, both stay unset.
		if(item != null){
			this.underlyingEl = (HtmlAnchor) ((HTMLElement)  ((ScriptableObject) item.get("el")).get("dom")).getDomNodeOrDie();
			this.baseEL = (HtmlElement)underlyingEl.getParentNode();
		}
	}
	public AOMCalendar getPicker() {
		return picker;
	}
	
	
	@Override
	protected void initMenus() {
		// An empty override stops AOMMenu's constructor and the container's initEL from clicking
		// and scanning items, because the picker is not a list of menu items.
		;
	}
	
	
	
	
}
