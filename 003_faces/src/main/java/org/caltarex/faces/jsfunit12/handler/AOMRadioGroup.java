package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlRadioButtonInput;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLElement;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.component.form.impl.UIRadioGroup;
import org.caltarex.faces.jsfunit.ExtComponentHandler;

/**
 * DOMUtil for AOMRadioGroup.
 * 
 */
@SuppressWarnings("deprecation")
public class AOMRadioGroup extends ExtComponentHandler {

	/**
	 * Keyed by each radio's label text once initEL has run. Map order is the order used by
	 * index-based access.
	 */
	private Map<String, ScriptableObject> underlyingRadios;

	/**
	 * Construct with specifed parameters.
	 * 
	 * @param session
	 *            The {@code JSFSession} to which this component belongs.
	 * @param id
	 *            The id of the ext/w:radioGroup.
	 */
	public AOMRadioGroup(JSFSession session, String id) {
		super(session, id);
	}

	/**
	 * No single Ext object backs the group, so nothing is bound here; initEL finds one Ext radio
	 * per input instead.
	 */
	@Override
	protected void initJsVar(HtmlPage page) {
		jsObj = null;
		jsVar = null;
	}

	/**
	 * Returns the label of the first checked radio in map order, or an empty string when none is
	 * checked.
	 */
	public String getChecked() {
		for (Iterator iter = underlyingRadios.keySet().iterator(); iter
				.hasNext();) {
			String label = (String) iter.next();
			ScriptableObject extRadio = underlyingRadios.get(label);
			Boolean checked = (Boolean) ScriptableObject.callMethod(
					extRadio, "getValue", new Object[0]);
			if (checked) {
				return ((HTMLElement) ((ScriptableObject) extRadio.get("el"))
						.get("dom")).getDomNodeOrDie().getNextSibling()
						.asText();
			}
		}
		return "";
	}

	/**
	 * Exception should be thrown
	 */
	public void click() throws IOException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Exception should be thrown
	 */
	public void setValue(String value) throws IOException {
		throw new UnsupportedOperationException();
	}

	/**
	 * The index counts entries in map order, walking the iterator. Negative values and values of
	 * size or more throw IndexOutOfBoundsException.
	 */
	private String getKeyByIndex(int index) {
		if ((index >= underlyingRadios.size()) || index < 0)
			throw new IndexOutOfBoundsException();
		Iterator<String> iterator = underlyingRadios.keySet().iterator();
		String key = iterator.next();
		for (int i = 0; i < index; i++) {
			key = iterator.next();
		}
		return key;
	}

	/**
	 * Checks the radio button on the position specified by the parameter.
	 * 
	 * @param index
	 *            int
	 */
	public void check(int index) {
		String key = getKeyByIndex(index);
		check(key);
	}

	/**
	 * Checks a radio by the element ID of the radio.
	 * 
	 * @param key
	 *            String, the id of a radio button in the group.
	 */
	public void check(String key) {
		// Keys are the labels built in initEL, so any key not among them is rejected here.
		if (!underlyingRadios.containsKey(key)) {
			throw new IllegalArgumentException();
		}
		ScriptableObject extRadio = underlyingRadios.get(key);
		ScriptableObject.callMethod(extRadio, "setValue",
				new Object[] { Boolean.TRUE });
	}

	/**
	 * Checks if the radio button at position specified by the parameter is
	 * checked.
	 * 
	 * @param index
	 *            int.
	 */
	public Boolean isChecked(int index) {
		String key = getKeyByIndex(index);
		return isChecked(key);
	}

	/**
	 * Checks if the radio button with the given id is checked.
	 * 
	 * @param key
	 *            String, the id of to check.
	 */
	public Boolean isChecked(String key) {
		if (!underlyingRadios.containsKey(key)) {
			throw new IllegalArgumentException();
		}
		ScriptableObject extRadio = underlyingRadios.get(key);
		return (Boolean) ScriptableObject.callMethod(extRadio, "getValue",
				new Object[0]);
	}

	@Override
	protected void initEL(HtmlPage page) {
		// With no component id nothing is loaded, and the radio map stays null.
		if (componentID != null) {
			UIRadioGroup component = (UIRadioGroup) findComponent(session,
					componentID);
			String containerId = component.getOuterContainerId(session
					.getJSFServerSession().getFacesContext());
			String clientId = component.getClientId(session.getJSFServerSession()
					.getFacesContext());
			baseEL = ((HtmlPage) session.getJSFClientSession().getContentPage())
					.getElementById(containerId);
			if (baseEL == null) {
				throwNotFoundException();
			}
			underlyingEl = null;
			// The first pass keys by input id, in document order.
			this.underlyingRadios = new LinkedHashMap<String, ScriptableObject>();
			// Only inputs of the first table are read, and each must be a radio input or the cast
			// fails.
			for (Iterator iter = baseEL.getElementsByTagName(
					"table").get(0).getElementsByTagName("input").iterator(); iter
					.hasNext();) {
				String id = ((HtmlRadioButtonInput) iter.next()).getId();
				StringBuilder script = new StringBuilder();
				// Finds the Ext component whose name is the group's client id and whose element id
				// is this input's id. Components without getName are skipped.
				script
						.append(
								"Ext.ComponentMgr.all.find(function (o) {return o.getName ? (o.getName() == '")
						.append(clientId).append("' && o.el.dom.id == '")
						.append(id).append("') : false;})");
				ScriptableObject extRadio = (ScriptableObject) page
						.executeJavaScript(script.toString()).getJavaScriptResult();
				underlyingRadios.put(id, extRadio);
			}
			// Re-keys by label text while keeping the order above. If two radios share a label,
			// the later one replaces the earlier.
			Map<String, ScriptableObject> m = new LinkedHashMap<String, ScriptableObject>();
			for (Iterator iterator = underlyingRadios.keySet().iterator(); iterator
					.hasNext();) {
				String key = (String) iterator.next();
				ScriptableObject obj = underlyingRadios.get(key);
				// The label is taken from the node right after the radio input.
				m.put(((HTMLElement) ((ScriptableObject) obj.get("el"))
						.get("dom")).getDomNodeOrDie().getNextSibling()
						.asText(), obj);
			}
			underlyingRadios = m;
		}
	}
}
