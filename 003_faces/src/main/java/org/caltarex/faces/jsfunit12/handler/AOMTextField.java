/*
 * Wraps an Ext text field's input element so tests can type into it. The input is found either
 * through the field's script variable or from a given script object.
 */
package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLInputElement;

import java.io.IOException;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;

@SuppressWarnings("deprecation")
public class AOMTextField extends AOMField<HtmlInput> {

	public AOMTextField(JSFSession session, String id) {
		super(session, id);
	}

	/**
	 * Used without an id: it sets jsObj so that initEL takes its second branch, and calls initEL
	 * itself to bind the input.
	 */
	AOMTextField(JSFSession session, ScriptableObject jsObj) {
		super(session, null);
		this.jsVar = null;
		this.jsObj = jsObj;
		initEL(getPage());
	}

	@Override
	protected void initEL(HtmlPage page) {
		if (jsVar != null) {
			underlyingEl = (HtmlInput) getDomObject(page);
			// The enclosing table is the field's outer element; if there is none, the structure is
			// reported as malformed.
			baseEL = underlyingEl.getEnclosingElement("table");
			if (baseEL == null) {
				throwMelformStructure("w:textField");
			}
		} else if (jsObj != null) {
			underlyingEl = (HtmlInput) (( //
			HTMLInputElement) ((ScriptableObject) jsObj.get("el")).get("dom"))
					.getDomNodeOrDie();
			baseEL = null;
		}
	}

	public void type(String text) throws IOException {
		// HtmlUnit's type sends the text key by key, unlike setText.
		underlyingEl.type(text);
	}

}
