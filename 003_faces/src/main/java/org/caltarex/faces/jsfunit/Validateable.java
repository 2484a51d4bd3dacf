/*
 * Reads the validation state of a component through its HtmlUnit JavaScript object.
 * ValidateHandler wraps an ExtComponentHandler: it takes validity from the class attribute of the
 * element's DOM node, and it takes the message from whichever DOM location the component's
 * msgTarget setting names.
 */
package org.caltarex.faces.jsfunit;

import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLElement;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

public interface Validateable {
	Boolean isValid();
	String getValidateMessage();
	
	static class ValidateHandler implements Validateable {
		
		private ExtComponentHandler<?> component;
		
		public ValidateHandler(ExtComponentHandler<?> component) {
			this.component = component;
		}

		public String getValidateMessage() {
			Object msgTargetConfig =this.component.jsObj.get("msgTarget");
			// When msgTarget is not set, the message is read as for "qtip".
			String msgTarget = msgTargetConfig == null ? "qtip" : msgTargetConfig.toString();
			HtmlPage page = (HtmlPage)this.component.session.getJSFClientSession().getContentPage();
			if ("qtip".equals(msgTarget)) {
				return ((ScriptableObject)((ScriptableObject)this.component.jsObj.get("el")).get("dom")).get("qtip").toString();
			} else if ("title".equals(msgTarget)) {
				return  ((HTMLElement)((ScriptableObject)this.component.jsObj.get("el")).get("dom"))
				   .getDomNodeOrDie().getAttribute("title").toString();
			} else if ("under".equals(msgTarget)) {
				// For "under", the message is the inner HTML of the separate error element, not a
				// tooltip.
				return  ((HTMLElement)((ScriptableObject)this.component.jsObj.get("errorEl")).get("dom")).jsxGet_innerHTML();
			} else if ("side".equals(msgTarget)) {
				return  ((ScriptableObject)((ScriptableObject)this.component.jsObj.get("errorIcon")).get("dom")).get("qtip").toString();
			} 
			// Any other msgTarget value returns this fixed string instead of throwing, so callers
			// cannot tell it apart from a real message.
			return "msgTarget\u53ea\u5141\u8bb8qtip,title,under,side";
		}

		public Boolean isValid() {
			HTMLElement element = ((HTMLElement)((ScriptableObject)this.component.jsObj.get("el")).get("dom"));
			// This is a substring match anywhere in the class list, so a class attribute of "field
			// field-invalid" makes this return false.
			if (element.getDomNodeOrDie().getAttribute("class").indexOf("invalid") == -1)
				return true;
			else
				return false;
		}
	}
	
}
