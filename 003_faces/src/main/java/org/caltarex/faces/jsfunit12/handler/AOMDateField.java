/*
 * Wraps a date input whose value is set from a Java Date turned into a script Date, using epoch
 * milliseconds in both directions. Built from a component id, it finds the input and its enclosing
 * table. Built from a script object, such as a grid's cell editor field, it reads the input from
 * the object's el.dom and has no base element.
 */
package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlTextInput;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLInputElement;

import java.util.Date;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;

public class AOMDateField extends AOMField<HtmlTextInput>{
	public AOMDateField(JSFSession session, String componentID) {
		super(session, componentID);
	}
	/**
	 * jsVar is cleared so that initEL takes the jsObj branch, and initEL is called here because
	 * jsObj is only assigned after the superclass constructor runs with a null id.
	 */
	AOMDateField(JSFSession session, ScriptableObject jsObj){
		super(session,null);
		jsVar = null;
		this.jsObj = jsObj;
		this.initEL(getPage());
	}
	@SuppressWarnings("unchecked")
	@Override
	protected void initEL(HtmlPage page) {
		if(jsVar != null){
			underlyingEl = this.<HtmlTextInput>getDomObject(page);
			baseEL = underlyingEl.getEnclosingElement("table");
		}else if(jsObj != null){
			underlyingEl = (HtmlTextInput) ((HTMLInputElement)  ((ScriptableObject) jsObj.get("el")).get("dom")).getDomNodeOrDie();
			baseEL = null;
		}
	}
	
	public void pickDate(Date date){
		call("setValue", date2Native(getPage(), date));
	}
	/**
	 * Evaluates a script expression such as "new Date(0)" for the epoch, so the script Date
	 * carries exactly the same milliseconds.
	 */
	public static ScriptableObject date2Native(HtmlPage page,Date date){
		return (ScriptableObject) getScriptObject(page, new StringBuilder("new Date(").append(date.getTime()).append(")").toString());
	}
	public static Date native2Date(HtmlPage page,ScriptableObject date){
		// The script getTime result arrives as a Double and is narrowed to long milliseconds.
		return new Date(((Double)callMethod(date,"getTime")).longValue());
	}
}
