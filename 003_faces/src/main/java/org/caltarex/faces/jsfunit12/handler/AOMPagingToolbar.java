package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.DomNode;
import com.gargoylesoftware.htmlunit.html.HtmlButton;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlTextInput;
import com.gargoylesoftware.htmlunit.javascript.host.KeyboardEvent;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLButtonElement;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLElement;

import java.io.IOException;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.jsfunit.ExtComponentHandler;

/**
 * 分页工具栏
 */
@SuppressWarnings("deprecation")
public class AOMPagingToolbar extends ExtComponentHandler {

	/**
	 * Looks the toolbar up by component id, through the base handler.
	 */
	public AOMPagingToolbar(JSFSession session, String id) {
		super(session, id);
	}

	/**
	 * Wraps an existing paging toolbar JavaScript object. There is no component id, and jsVar is
	 * cleared, so every lookup goes through jsObj.
	 */
	AOMPagingToolbar(JSFSession session, ScriptableObject jsObj) {
		super(session, null);
		this.jsVar = null;
		this.jsObj = jsObj;
	}

	/**
	 * Gets page size for current page.
	 */
	public int getPageSize() {
		// JavaScript numbers come back as Double. intValue truncates any fractional part.
		Double val = (Double) jsObj.get("pageSize");
		return val.intValue();
	}

	/**
	 * Gets number of total pages
	 */
	public int getPages() {
		Double val = (Double) getPageData().get("pages");
		return val.intValue();
	}

	/**
	 * Gets total record number
	 */
	public int getTotalCount() {
		Double val = (Double) getPageData().get("total");
		return val.intValue();
	}

	/**
	 * Gets the number of current page
	 */
	public int getActivePage() {
		Double val = (Double) getPageData().get("activePage");
		return val.intValue();
	}

	/**
	 * Asks the widget each time, so counts and the active page reflect the state after the last
	 * paging action.
	 */
	private ScriptableObject getPageData() {
		return (ScriptableObject) call("getPageData");
	}

	/**
	 * Switches to last page
	 */
	public void lastPage() throws IOException {
		clickButtonOfToolbar("last");
	}

	/**
	 * Switches to first page
	 */
	public void firstPage() throws IOException {
		clickButtonOfToolbar("first");
	}

	/**
	 * Switches to previous page
	 */
	public void prevPage() throws IOException {
		clickButtonOfToolbar("prev");
	}

	/**
	 * Switches to next page
	 */
	public void nextPage() throws IOException {
		clickButtonOfToolbar("next");
	}

	/**
	 * Reloads the current page
	 */
	public void refresh() throws IOException {
		clickButtonOfToolbar("loading");
	}

	/**
	 * Walks a fixed markup path: table, tbody, tr, the second cell, then the element after that
	 * cell's first child. That element must be the button; other markup makes one of the casts
	 * fail.
	 */
	private void clickButtonOfToolbar(String buttonName) throws IOException {
		HtmlElement table = (HtmlElement) ( //
		(HTMLElement) ((ScriptableObject) ((ScriptableObject) jsObj
				.get(buttonName)).get("el")).get("dom")).getDomNodeOrDie();
		DomNode tbody = table.getFirstChild();
		DomNode tr = tbody.getFirstChild();
		DomNode td = tr.getChildNodes().get(1);
		DomNode em = td.getFirstChild();
		HtmlButton button = (HtmlButton) em.getNextSibling();
		HTMLButtonElement btnJsObj = (HTMLButtonElement) button
				.getScriptObject();
		// A disabled button is skipped without error. For example, nextPage on the last page
		// leaves the active page unchanged, so callers must compare getActivePage to detect it.
		if (!btnJsObj.jsxGet_disabled())
			button.click();
	}

	/**
	 * Switches to a certain page.
	 * 
	 * @param page
	 *            int, page number.
	 */
	public void changePage(int page) throws Exception {
		HtmlTextInput pageInput = (HtmlTextInput) (( //
		HTMLElement) ((ScriptableObject) jsObj.get("field")).get("dom"))
				.getDomNodeOrDie();
		// Filling the field alone does not page; the keydown below is what submits the number. The
		// value is sent as given, with no range check against getPages.
		pageInput.setText(String.valueOf(page));
		// 13 is the key code of the Enter key
		pageInput.fireEvent(new KeyboardEvent(pageInput, "keydown",
				13, false, false, false));
	}

	/**
	 * Pagingbar not support this operation
	 */
	public void click() throws IOException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Pagingbar not support this operation
	 */
	public void setValue(String value) throws IOException {
		throw new UnsupportedOperationException();
	}

}
