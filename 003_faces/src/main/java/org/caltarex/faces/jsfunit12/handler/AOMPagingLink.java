package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlAnchor;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlUnorderedList;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLElement;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLLIElement;

import java.io.IOException;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.jsfunit.ExtComponentHandler;

/**
 * Those who in charge of the pageSize changing and it's customizing will be beyond this scope.
 * that is,I only focus on the behaviour of moving from third page to the forth,such operations.
 */
public class AOMPagingLink extends ExtComponentHandler<HtmlUnorderedList>{
	public AOMPagingLink(JSFSession session, String componentID) {
		super(session, componentID);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void initEL(HtmlPage page) {
		if(jsVar != null){
			baseEL = this.<HtmlElement>getDomObject(page);
			// The page list must be the first child of the component's dom; any other first node
			// fails the cast.
			underlyingEl  = (HtmlUnorderedList) baseEL.getFirstChild();
		}
	}
	@Override
	protected <T> T getDomObject(HtmlPage page) {
		return (T) ((HTMLElement)getScriptObject(page, jsVar + ".el.dom")).getDomNodeOrDie();
	}
	
	/*OPERATION*/
	/**
	 * Change the page.This operation would fired a ajax request and reloading the orderedList's content.
	 * @param pageNum page number
	 */
	public void changePage(int pageNum) throws IOException{
		// Every query below is scoped to this list's id, so page links of other pagers on the page
		// are never matched.
		String ulId = this.underlyingEl.getId();
		/**
		 * I must make sure that the selected page has existed in UI.<br>
		 * For example,if we click the "ToFirstPage" button,the paging would display only
		 * the first page onward links.<br>
		 * Therefore we must assert the requirement first.
		 */
		ScriptableObject targetPage = (ScriptableObject) getPage().executeJavaScript(
				new StringBuilder(//find the selected page(not hiden)
						"Ext.DomQuery.select('li[class*=x-page-number]{display!=none}:has(a:nodeValue(").append(pageNum).append("))',")
						//scope!!!
						.append("Ext.get('").append(ulId).append("').dom)").toString()
						).getJavaScriptResult();
		//check the result
		if(((Double)targetPage.get("length")).intValue() == 0){
			throw new IllegalStateException("第" + pageNum + "页的链接当前不存在");
		}
		// Only visible page entries whose link text equals pageNum match, e.g. pageNum 4 matches
		// the entry whose link reads "4". A hidden link counts as absent and throws, and an entry
		// already marked selected is not clicked, so no request is sent.
		HTMLLIElement li = ((HTMLLIElement) targetPage.get(0));
		//If the clicked link is the selected,do not perfrom.
		if(li.jsxGet_className().toString().indexOf("selected") == -1){
			//click the link inside the li element
			((HtmlAnchor)li.getDomNodeOrDie().getFirstChild()).click();
		}
	}
	/**
	 * Gets the target active page.(just not the hiden)
	 * @return
	 */
	public int getActivePage(){
		String ulId = this.underlyingEl.getId();
		// Reads the link text of the visible selected entry as an int; it fails when no entry is
		// selected or the text is not a number.
		return Integer.parseInt(
				getPage().executeJavaScript(
					new StringBuilder("Ext.DomQuery.select('li[class*=x-page-number][class*=selected]{display!=none}>a',").
							append("Ext.get('").append(ulId).append("').dom)[0].innerHTML").toString())
				.getJavaScriptResult().toString());
	}
	public int[] getShownPageLinks(){
		String ulId = this.underlyingEl.getId();
		ScriptableObject pageLinks = (ScriptableObject) getPage().executeJavaScript(
				new StringBuilder("Ext.DomQuery.select('li[class*=x-page-number]{display!=none}>a',")
				//scope!!!
				.append("Ext.get('").append(ulId).append("').dom)").toString()
				).getJavaScriptResult();
		// One int per visible link in document order, e.g. visible links 3, 4, 5 give {3, 4, 5}.
		int count = ((Double)pageLinks.get("length")).intValue();
		int[] result = new int[count];
		for (int i = 0; i < count; i++) {
			result[i] = Integer.parseInt(((HTMLElement)pageLinks.get(i)).jsxGet_innerHTML());
		}
		return result;
	}
	public void lastPage() throws IOException{
		String ulId = this.underlyingEl.getId();
		ScriptableObject lastPage = (ScriptableObject) getPage().executeJavaScript(
				new StringBuilder("Ext.DomQuery.select('li[class*=x-last-page]',")
				//scope!!!
				.append("Ext.get('").append(ulId).append("').dom)").toString()
				).getJavaScriptResult();
		//check the result
		if(((Double)lastPage.get("length")).intValue() == 0){
			throw new IllegalStateException("本pagingLink没有末页链接");
		}
		// A missing last-page entry throws, while a disabled one is not clicked, so calling this
		// on the last page does nothing.
		HTMLLIElement li = ((HTMLLIElement) lastPage.get(0));
		if(li.jsxGet_className().toString().indexOf("disabled") == -1){
			((HtmlAnchor)li.getDomNodeOrDie().getFirstChild()).click();
		}
	}
	public void firstPage() throws IOException{
		String ulId = this.underlyingEl.getId();
		ScriptableObject firstPage = (ScriptableObject) getPage().executeJavaScript(
				new StringBuilder("Ext.DomQuery.select('li[class*=x-first-page]',")
				//scope!!!
				.append("Ext.get('").append(ulId).append("').dom)").toString()
				).getJavaScriptResult();
		//check the result
		if(((Double)firstPage.get("length")).intValue() == 0){
			throw new IllegalStateException("本pagingLink没有首页链接");
		}
		// Same rule as lastPage: a missing entry throws, and a disabled entry is not clicked, so
		// calling this on the first page does nothing.
		HTMLLIElement li = ((HTMLLIElement) firstPage.get(0));
		if(li.jsxGet_className().toString().indexOf("disabled") == -1){
			((HtmlAnchor)li.getDomNodeOrDie().getFirstChild()).click();
		}
	}
	public void prevPage() throws IOException{
		String ulId = this.underlyingEl.getId();
		// Unlike first and last page, the result is not checked for emptiness, so the entry must
		// exist; a disabled entry is not clicked.
		HTMLLIElement prevPage = (HTMLLIElement) getPage().executeJavaScript(
				new StringBuilder("Ext.DomQuery.selectNode('li[class*=x-prev-page]',")
				//scope!!!
				.append("Ext.get('").append(ulId).append("').dom)").toString()
				).getJavaScriptResult();
		if(prevPage.jsxGet_className().toString().indexOf("disabled") == -1){
			((HtmlAnchor)prevPage.getDomNodeOrDie().getFirstChild()).click();
		}
	}
	public void nextPage() throws IOException{
		String ulId = this.underlyingEl.getId();
		// The next-page entry must exist, as in prevPage; a disabled entry is not clicked.
		HTMLLIElement nextPage = (HTMLLIElement) getPage().executeJavaScript(
				new StringBuilder("Ext.DomQuery.selectNode('li[class*=x-next-page]',")
				//scope!!!
				.append("Ext.get('").append(ulId).append("').dom)").toString()
				).getJavaScriptResult();
		if(nextPage.jsxGet_className().toString().indexOf("disabled") == -1){
			((HtmlAnchor)nextPage.getDomNodeOrDie().getFirstChild()).click();
		}		
	}
	
	/*GETTERS AND SETTERS*/
	public int getPageSize(){
		// pageSize is held as a Double in the script object and truncated to int.
		return ((Double)jsObj.get("pageSize")).intValue();
	}



	/*Disabled methods*/
	@Override
	public void click() throws IOException {
		// A pager is driven only through the page operations above, so a generic click or setValue
		// is refused.
		throw new UnsupportedOperationException();
	}
	@Override
	public void setValue(String value) throws IOException {
		throw new UnsupportedOperationException();
	}

}
