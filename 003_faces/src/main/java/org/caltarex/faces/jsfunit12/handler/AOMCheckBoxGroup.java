/*
 * Test handler for a checkbox group that has no single script object. It finds the group's table
 * through the server-side component, looks up one script checkbox per input, and keys each by its
 * label text. Lookups by label and lookups by position go through the same ordered map, so
 * positions follow document order. Reading and changing state always goes through each script
 * checkbox's getValue and setValue.
 */
package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlCheckBoxInput;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlTable;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.component.form.impl.UICheckBoxGroup;
import org.caltarex.faces.jsfunit.ExtComponentHandler;

/**
 * Handler for a checkbox group. Each checkbox's script component is keyed by its label text, in
 * document order.
 */
public class AOMCheckBoxGroup extends ExtComponentHandler{
    /**
     * Built by initEL and left null when the handler has no component id, so every other method
     * needs initEL to have run with an id.
     */
    private Map<String, ScriptableObject> underlyingCheckBoxes;

    /**
     * The order of the returned labels is the position order used by the index-based methods.
     */
    public Iterator< String> getItemLabels(){
        return underlyingCheckBoxes.keySet().iterator();
    }

    public AOMCheckBoxGroup(JSFSession session, String componentID) {
        super(session, componentID);
    }

    /**
     * Clears the single script reference, because each checkbox is reached through its own script
     * component.
     */
    @Override
    protected void initJsVar(HtmlPage page) {
        jsObj = null;
        jsVar = null;
    }

    @Override
    protected void initEL(HtmlPage page) {

        // Without a component id nothing is looked up and the map stays unset.
        if (componentID != null) {
            UICheckBoxGroup component = (UICheckBoxGroup) findComponent(session, componentID);
            FacesContext context = session.getJSFServerSession().getFacesContext();
            // The outer container id comes from the server-side component in the current faces
            // context. The container's first child is taken as the table that holds the
            // checkboxes.
            String containerId = component.getOuterContainerId(context);
            HtmlElement container = ((HtmlPage) session.getJSFClientSession().getContentPage()).getElementById(containerId);
            baseEL = container == null ? null : (HtmlElement) container.getFirstChild();
            if (baseEL == null) {
                throwNotFoundException();
            }
            underlyingEl = null;

            // The first pass keys by checkbox id, in document order.
            underlyingCheckBoxes = new LinkedHashMap< String, ScriptableObject>();
            // Every input under the table is cast to a checkbox, so any other input type fails the
            // cast.
            Iterator checkboxes = ((HtmlTable) baseEL).getElementsByTagName("input").iterator();
            while(checkboxes.hasNext()){
                HtmlCheckBoxInput checkbox = (HtmlCheckBoxInput) checkboxes.next();
                String id = checkbox.getId();
                StringBuilder query = new StringBuilder();
                // The script searches all registered components for the first one whose getName
                // returns this checkbox id; components that lack getName are skipped.
                query.append("Ext.ComponentMgr.all.find(function (o) {return o.getName ? (o.getName() == '");
                query.append(id).append("') : false;})");
                ScriptableObject extCheckBox = (ScriptableObject) page.executeJavaScript(query.toString()).getJavaScriptResult();
                underlyingCheckBoxes.put(id, extCheckBox);
            }

            // The second pass rekeys by the text of the node after each checkbox's dom element and
            // keeps that order. If two checkboxes share a label, they collapse into one entry at
            // the earlier position, holding the later component.
            Map<String, ScriptableObject> m = new LinkedHashMap<String, ScriptableObject> ();
            for(String key : underlyingCheckBoxes.keySet()){
                ScriptableObject obj = underlyingCheckBoxes.get(key);
                // The label is the text of the node right after the checkbox's dom element,
                // reached through the component's el.dom wrapper.
                m.put(((HTMLElement)((ScriptableObject)obj.get("el")).get("dom")).getDomNodeOrDie().getNextSibling().asText(), obj);
            }
            underlyingCheckBoxes = m;
        }
    }

    /**
     * Collects the labels of checked boxes in map order, re-reading each label from the DOM rather
     * than using the map key.
     */
    public String[] getChecked(){
       List< String> checkedLabel = new ArrayList<String>();
       for (Iterator iterator = underlyingCheckBoxes.keySet().iterator(); iterator.hasNext();) {
            String label  = (String)iterator.next();
            ScriptableObject extCheckBox = underlyingCheckBoxes.get(label);
            Boolean checked = (Boolean) ScriptableObject.callMethod(extCheckBox, "getValue", new Object[] {});
            if(checked){
                checkedLabel.add(((HTMLElement)((ScriptableObject)extCheckBox.get("el")).get("dom")).getDomNodeOrDie().getNextSibling().asText());
            }
       }
       return checkedLabel.toArray(new String[]{});
   }

   public Boolean isChecked(int index){
       String key = getKeyByIndex(index);
       return  isChecked(key);
   }

   public Boolean isChecked(String key){
       if(!underlyingCheckBoxes.containsKey(key)){
           throw new IllegalArgumentException();
       }
       ScriptableObject extCheckBox = underlyingCheckBoxes.get(key);
       return (Boolean) ScriptableObject.callMethod(extCheckBox, "getValue", new Object[] {});
   }

   public void click() throws IOException {
        throw new UnsupportedOperationException();
    }

    public void setValue(String value) throws IOException {
        throw new UnsupportedOperationException();
    }

    /**
     * Walks the key iterator index steps from the start, so index 2 returns the third label.
     * Out-of-range indexes throw before the walk begins.
     */
    private String getKeyByIndex(int index){
       if(index >= underlyingCheckBoxes.size() || index < 0){
           throw new IndexOutOfBoundsException();
       }
       Iterator< String> iterator = underlyingCheckBoxes.keySet().iterator();
       String key = iterator.next();
       for(int i =0;i<index;i++){
           key = iterator.next();
       }
       return key;
   }

   /**
    * Toggles the box: the new state is the opposite of the current one.
    */
   public void check(int index){
       check(index, !isChecked(index).booleanValue());
   }

   public void check(String key){
       check(key, !isChecked(key).booleanValue());
   }

   public void check(int index, boolean isCheck){
       String key = getKeyByIndex(index);
       check(key, isCheck);
   }

   /**
    * An unknown label throws IllegalArgumentException, the same as in isChecked.
    */
   public void check(String key, boolean isCheck){
       if(!underlyingCheckBoxes.containsKey(key)){
           throw new IllegalArgumentException();
       }
       ScriptableObject extCheckBox = underlyingCheckBoxes.get(key);
       ScriptableObject.callMethod(extCheckBox, "setValue", new Object[] {isCheck});
   }
}
