package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlTextArea;

import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.jsfunit.ExtComponentHandler;
import org.caltarex.faces.jsfunit.Validateable;

/**
 * Validation state is delegated to a ValidateHandler bound to this handler.
 */
@SuppressWarnings("deprecation")
public class AOMTextArea extends ExtComponentHandler<HtmlTextArea> implements Validateable{
	private ValidateHandler validateHandler;
	
	/**
	 * Construct with specifed parameters.
	 * 
	 * @param session
	 *            The {@code JSFSession} to which this component belongs.
	 * @param id
	 *            The id of the TextArea.
	 */
	public AOMTextArea(JSFSession session, String id) {
		super(session, id);
		validateHandler = new ValidateHandler(this);
	}
	
	/**
	 * Type the string into the text area.
	 * 
	 * @param value
	 *            String.
	 */
	public void type(String value) {
		// Replaces the whole content in one step rather than typing it key by key.
		underlyingEl.setText(value);
	}

	/**
	 * 获取数值校验错误
	 */
	public String getValidateMessage() {
		return validateHandler.getValidateMessage();
	}

	/**
	 * 获取文本域的值
	 */
	public String getValue() {
		// Reads the text from the DOM element, not from the Ext component.
		return getUnderlyingElement().getText();
	}

	/**
	 * 判断数据是否合法
	 */
	public Boolean isValid() {
		return validateHandler.isValid();
	}
}
