/*
 * Binds a handler to a client-side script object. init first resolves the component's script
 * variable name from the server view and evaluates it in the page to get jsObj; only then does it
 * locate the DOM element through that object's getEl().dom. The order matters because initEL does
 * nothing while jsVar is null. call and get forward to jsObj, and isHidden and isDisabled read its
 * visibility and its disabled state.
 */
package org.caltarex.faces.jsfunit;

import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLElement;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.developer.util.FacesUtils;

public abstract class ExtComponentHandler<E extends HtmlElement> extends
		AOMComponentHandler<E> {
	protected ScriptableObject jsObj;
	protected String jsVar;

	public ExtComponentHandler(JSFSession session, String componentID) {
		super(session, componentID);
	} 

	public ScriptableObject getJsObj() {
		return jsObj;
	}

	public String getJsVar() {
		return jsVar;
	}

	@Override
	protected void init() {
		HtmlPage page = (HtmlPage) session.getJSFClientSession().getContentPage();
		initJsVar(page);
		initEL(page);
	}

	@Override
	protected void initEL(HtmlPage page) {
		if (jsVar != null) {
			baseEL = (HtmlElement) (getDomObject(page));
			underlyingEl = (E) baseEL;
		}
	}

	protected void initJsVar(HtmlPage page) {
		if (componentID != null) {
			/* Resolve the component's js variable from its id in the view */
			UIComponent component = AOMComponentHandler.findComponent(session,
					componentID);
			FacesContext context = session.getJSFServerSession()
					.getFacesContext();
			jsVar = FacesUtils.getJsvar(context, component);
			// If evaluation fails, the error, the variable name and the page markup are printed
			// and jsObj is set to null; jsVar keeps its value, so initEL still runs its own
			// script.
			try {
				jsObj = (ScriptableObject) page.executeJavaScript(jsVar)
						.getJavaScriptResult();
			} catch (Exception ex) { 
				ex.printStackTrace();
				System.out.println("jsVar = " + jsVar);
				System.out.println(page.asXml());
				jsObj = null;
			}
		}
	}

	protected <T> T getDomObject(HtmlPage page) {
		return (T) ((HTMLElement) (getScriptObject(page, jsVar + ".getEl().dom")))
				.getDomNodeOrDie();
	}

	/**
	 * Calls the named no-argument method on jsObj and unwraps the "dom" property of the returned
	 * object to its HtmlUnit node.
	 */
	protected <T> T getDomObject(String getter) {
		ScriptableObject obj = (ScriptableObject) call(getter);
		HTMLElement dom = (HTMLElement) obj.get("dom");
		return (T) dom.getDomNodeOrDie();
	}

	public <T> T call(String method, Object... args) {
		return (T) ScriptableObject.callMethod(jsObj, method, args);
	}

	public <T> T get(Object attribute) {
		return (T) jsObj.get(attribute);
	}

	public Boolean isHidden() {
		Boolean visible = call("isVisible");
		return !visible;
	}

	public Boolean isDisabled() {
		// A null disabled value is reported as false.
		Boolean disabled = get("disabled");
		return disabled == null ? false : disabled;
	} 
}
