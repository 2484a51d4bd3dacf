/*
 * Base for handlers backed by an HTML input. It reads the current value from the input's value
 * attribute, types text one key at a time into the input, and sends validation queries to a
 * ValidateHandler built around this field.
 */
package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlInput;

import java.io.IOException;

import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.jsfunit.ExtComponentHandler;
import org.caltarex.faces.jsfunit.Validateable;

public abstract class AOMField<E extends HtmlInput> extends ExtComponentHandler<E> implements Validateable{
	private ValidateHandler validateHandler = new ValidateHandler(this);
	public AOMField(JSFSession session, String componentID) {
		super(session, componentID);
	}
	public String getValue(){
		return getUnderlyingElement().getValueAttribute();
	}
	public void type(String text) throws IOException{
		// Each character is typed separately so that the page sees one key event per character; an
		// empty string types nothing.
		for (int i = 0; i < text.length(); i++) {
			underlyingEl.type(text.charAt(i));
		}
	}
	public void type(char c) throws IOException{
		// A single character goes through the string version.
		type(String.valueOf(c));
	}
	@Override
	public String getValidateMessage() {
		return validateHandler.getValidateMessage();
	}
	@Override
	public Boolean isValid() {
		return validateHandler.isValid();
	}
}
