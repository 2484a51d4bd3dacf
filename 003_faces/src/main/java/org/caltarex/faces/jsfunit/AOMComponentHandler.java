package org.caltarex.faces.jsfunit;

import com.gargoylesoftware.htmlunit.ScriptResult;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLElement;

import java.io.IOException;
import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.developer.util.FacesUtils;

/**
 * Base handler for one rendered component; E is the HtmlUnit element type that tests act on
 * through getUnderlyingElement().
 */
public abstract class AOMComponentHandler<E extends HtmlElement> {
	protected HtmlElement baseEL;
	protected E underlyingEl;

	protected String componentID;
	protected JSFSession session;

	/** Simulate typing a character at the current cursor position. */
	public void type(char c) throws IOException {
		// Typing is unsupported by default; handlers that support it override this.
		throw new UnsupportedOperationException();
	}

	public AOMComponentHandler(JSFSession session, String componentID) {
		this.componentID = componentID;
		this.session = session;

		// init() runs inside this constructor, before any subclass constructor body or field
		// initializer, so overrides may rely only on session and componentID.
		init();
	}

	/**
	 * template method for sub-class to override.
	 */
	protected void init() {
		initEL((HtmlPage) session.getJSFClientSession().getContentPage());
	}

	protected void initEL(HtmlPage page) {
		// With a null componentID no lookup happens and both element fields stay null.
		if (componentID != null) {
			baseEL = (HtmlElement) session.getJSFClientSession().getElement(
					componentID);
			if (baseEL == null) {
				throwNotFoundException();
			}
			// Unchecked cast; a mismatch with E shows up only when the element is later used as E.
			underlyingEl = (E) baseEL;
		}
	}

	/** Get the base HtmlUnit element for this component. */
	public HtmlElement getBaseElement() {
		return baseEL;
	}

	/**
	 * Get the underlying HtmlUnit element represents this component. For most
	 * components, this is identical to the base element. However in some cases
	 * (e.g. combo boxes) the value may be different, since these components are
	 * rendered with multiple HTML elements.
	 */
	public E getUnderlyingElement() {
		return underlyingEl;
	}

	/** Simulate clicking on this component. */
	public void click() throws IOException {
		getUnderlyingElement().click();
	}

	/** Simulate setting the values of the underlying HTML element. */
	public void setValue(String value) throws IOException {
		getUnderlyingElement().setAttribute("value", value);
	}

	protected void throwNotFoundException() {
		throw new RuntimeException("Component [" + componentID
				+ "] not found.");
	}

	protected void throwMelformStructure(String componentName) {
		throw new RuntimeException("Component [" + componentID
				+ "] is not an AOM " + componentName
				+ ". Use HtmlUnit API instead.");
	}

	/**
	 * Find a component in the jsf server view by its id.
	 */
	public static UIComponent findComponent(JSFSession jsfSession,
			String componentID) {
		/*
		 * TODO: better algorithm
		 */
		FacesContext context = jsfSession.getJSFServerSession()
				.getFacesContext();
		UIViewRoot root = context.getViewRoot();

		UIComponent component = null;
		Iterator<UIComponent> it = FacesUtils.createChildrenIterator(root,
				false);
		while (it.hasNext()) {
			UIComponent c = it.next();
			// Compares the plain id, not the client id, so the first component the iterator
			// returns with that id wins.
			if (componentID.equals(c.getId())) {
				component = c;
				break;
			}
		}
		if (component == null) {
			throw new IllegalStateException("component [" + componentID
					+ "] not found.");
		}
		return component;
	}

	public static <T> T getScriptObject(HtmlPage containingPage, String script) {
		return (T) containingPage.executeJavaScript(script)
				.getJavaScriptResult();
	}

	public static <T extends HtmlElement> T getDomObject(
			HtmlPage containingPage, String script) {
		ScriptResult result = containingPage.executeJavaScript(script);
		Object object = result.getJavaScriptResult();

		// The script result may be the DOM node itself or its script host wrapper; both map to the
		// DOM node, and anything else maps to null.
		if (object instanceof HtmlElement) {
			return (T) object;
		} else if (object instanceof HTMLElement) {
			return (T) ((HTMLElement) object).getDomNodeOrNull();
		} else {
			return null;
		}
	}

	/**
	 * script should contain method format and/or passed properties format. will
	 * parse method to properties. then return the last one which should be an
	 * DOM element.
	 * 
	 * e.g.: script = getEl().dom ===> second method will be invoked on result
	 * of first. script = caltarex.main.dom ==> first method will invoke on
	 * this
	 */
	public static <T extends HtmlElement> T getDomObject(
			ScriptableObject scriptObj, String script) {
		Object object = runMethods(scriptObj, script);

		if (object instanceof HtmlElement) {
			return (T) object;
		} else if (object instanceof HTMLElement) {
			return (T) ((HTMLElement) object).getDomNodeOrNull();
		} else {
			return null;
		}
	}

	public static <T> T callGetters(ScriptableObject scriptObj, String script) {
		return (T) runMethods(scriptObj, script);
	}

	private static Object runMethods(ScriptableObject scriptObj, String script) {
		Object object = null;
		// Example: "getEl().dom" splits into "getEl()" and "dom": getEl is called with no
		// arguments, then dom is read from its result. Splitting is on every dot, so a segment
		// cannot pass arguments.
		String[] methods = script.split("\\.");
		object = scriptObj;
		for (String method : methods) {
			if (method.endsWith("()")) {
				// strip the trailing "()" to get the function name
				object = ScriptableObject
						.callMethod((ScriptableObject) object,
								method.substring(0, method.length() - 2), new Object[0]);
			} else {
				object = ((ScriptableObject) object).get(method);
			}
			// A null link ends the chain early with null.
			if (object == null) {
				return null;
			}
		}

		return object;
	}

	public static <T> T callMethod(ScriptableObject scriptObj, String method,
			Object... args) {
		return (T) ScriptableObject.callMethod(scriptObj, method, args);
	}

	public static <T> T callMethod(Class<T> returnClass,
			ScriptableObject scriptObj, String method, Object... args) {
		Object object = ScriptableObject.callMethod(scriptObj, method, args);
		Class<?> objectClass = object.getClass();
		// Converts only when the result is a script wrapper and the caller asked for an
		// HtmlElement type; getDomNodeOrDie throws if the wrapper has no node.
		if (HTMLElement.class.isAssignableFrom(objectClass)
				&& HtmlElement.class.isAssignableFrom(returnClass)) {
			return (T) ((HTMLElement) object).getDomNodeOrDie();
		}
		return (T) object;
	}

	protected HtmlPage getPage() {
		return (HtmlPage) session.getJSFClientSession().getContentPage();
	}

}
