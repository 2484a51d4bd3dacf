/*
 * Turns a script menu's item collection into a read-only list of child handlers. Plain items
 * become AOMMenuItem. Items with a column menu become AOMMenu, which builds its own children in
 * turn, and items with a date menu become AOMDateMenu. Separators and other components are
 * skipped. The container has no element of its own, and initEL runs the scan when a script object
 * exists.
 */
package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.jsfunit.ExtComponentHandler;

public class AOMMenuContainer<E extends HtmlElement> extends ExtComponentHandler<HtmlElement> {
	/**
	 * Null until initMenus runs; after that, an unmodifiable list.
	 */
	protected List<AOMMenu> menus;
	public AOMMenuContainer(JSFSession session, String componentID) {
		super(session, componentID);
	}
	public List<AOMMenu> getSubMenus(){
		return menus;
	}
	@Override
	public void setValue(String value) throws IOException {
		throw new UnsupportedOperationException();
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void initEL(HtmlPage page) {
		/*
		 * this is a composite component,
		 * we don't need to locate the element.
		 */
		super.initEL(page);
		// A composite has no single element, so the element found by the superclass is discarded.
		underlyingEl  = null;
		if(jsObj != null){
			initMenus();
		}
	}
	protected void initMenus(){
		ScriptableObject nativeItems = (ScriptableObject) jsObj.get("items");
		// getCount returns a script number as a Double; a count of zero gives an empty list.
		int itemCount = ((Double)ScriptableObject.callMethod(nativeItems,"getCount",new Object[0])).intValue();
		List<AOMMenu> tmpMenus = new ArrayList<AOMMenu>();
		for (int i = 0;i < itemCount;i++) {
			ScriptableObject item = (ScriptableObject) ScriptableObject.callMethod(nativeItems,"get",new Object[]{i});
			ScriptableObject menuItemClass = (ScriptableObject)this.getPage().executeJavaScript("Ext.menu.Item").getJavaScriptResult();
			//ignore the separator and other component(menu item is primary choice)
			if(menuItemClass.hasInstance(item)){
				ScriptableObject menu = (ScriptableObject) item.get("menu");
				//If this item is terminal we just add it to child.Otherwise we need recursively init menu
				if(menu == null){
					tmpMenus.add(new AOMMenuItem(session, item));
				}else{
					/*
					 * We need to model the date menu.
					 */
					ScriptableObject columnMenuClass = (ScriptableObject)this.getPage().executeJavaScript("Ext.ux.ColumnMenu").getJavaScriptResult();
					ScriptableObject dateMenuClass = (ScriptableObject)this.getPage().executeJavaScript("Ext.menu.DateMenu").getJavaScriptResult();
					// An item whose menu is neither a column menu nor a date menu is left out of
					// the list.
					if(columnMenuClass.hasInstance(menu)){
						tmpMenus.add(new AOMMenu(session, item,menu));
					}else if(dateMenuClass.hasInstance(menu)){
						tmpMenus.add(new AOMDateMenu(session, item,menu));
					}
				}
			}

		}
		// The wrapper stops callers from changing the children.
		this.menus = Collections.unmodifiableList(tmpMenus);
	}

}
