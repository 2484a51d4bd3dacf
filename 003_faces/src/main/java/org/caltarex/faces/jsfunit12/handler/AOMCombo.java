/*
 * Combo box handler built around the combo's text input and the trigger element that follows it.
 * The dropdown list is found lazily through the script object's inner list, and the trigger is
 * clicked first when that list does not exist yet. The list is then cached for the item lookups,
 * which scan its child elements.
 */
package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLDivElement;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLInputElement;

import java.io.IOException;
import java.util.Iterator;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;

public class AOMCombo extends AOMField<HtmlInput> {
    /**
     * The node right after the input, clicked to make the dropdown list appear when it has not
     * been built yet.
     */
    private HtmlElement trigger;
    /**
     * Cached after the first successful lookup and reused by every later item lookup.
     */
    private HTMLDivElement dropdownList;

    public AOMCombo(JSFSession session, String componentID) {
        super(session, componentID);
    }

    /**
     * Clearing jsVar sends initEL down the jsObj branch, and initEL runs here once jsObj is set.
     */
    public AOMCombo(JSFSession session,ScriptableObject jsObj) {
        super(session, null);
        jsVar = null;
        this.jsObj = jsObj;
        initEL(getPage());
    }

    public void setValue(String value) throws IOException {
        // Sets the value through the script component, not by typing into the input.
        call("setValue", value);
    }

    protected void initEL(HtmlPage page) {
        // The id-based path reads the input through getDomObject; the wrapped-object path reads it
        // from the script object's el.dom.
        if (jsVar != null) {
            underlyingEl = (HtmlInput) getDomObject(page);
            trigger = (HtmlElement) underlyingEl.getNextSibling();
            baseEL = null;
        } else if (jsObj != null) {
            underlyingEl = (HtmlInput) ((HTMLInputElement) ((ScriptableObject) jsObj.get("el")).get("dom")).getDomNodeOrDie();
            trigger = (HtmlElement) underlyingEl.getNextSibling();
            baseEL = null;
        }
    }

    public HtmlElement getTrigger() {
        return trigger;
    }

    /**
     * Counts the list's child elements until the position matches. A negative index, or one past
     * the last child, throws with the index as the message.
     */
    public HtmlElement getItem(int index) throws IOException{
        if(index < 0){
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        HTMLDivElement dropdownList = getDropdownList();
        int i = 0;
        for(HtmlElement kid : dropdownList.getDomNodeOrDie().getChildElements()){
            if(i == index){
                return kid;
            }
            ++i;
        }
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }
    
    public int getItemCount() throws IOException{
        HTMLDivElement dropdownList = getDropdownList();
        int count = 0;
        for(HtmlElement kid : dropdownList.getDomNodeOrDie().getChildElements()){
            ++count;
        }
        return count;
    }
    
    /**
     * Returns the first child whose whole text content equals text exactly; null text or no match
     * returns null.
     */
    public HtmlElement findItem(String text) throws IOException{
        if(text == null){
            return null;
        }
        HTMLDivElement dropdownList = getDropdownList();
        Iterator iterator = dropdownList.getDomNodeOrDie().getChildElements().iterator();
        while(iterator.hasNext()){
            HtmlElement kid = (HtmlElement) iterator.next();
            if(text.equals(kid.getTextContent())){
                return kid;
            }
        }
        return null;
    }
    
    private HTMLDivElement getDropdownList() throws IOException{
        if(dropdownList == null){
            ScriptableObject innerList = null;
            try{
                // A failed read of innerList is reported as a malformed w:combo structure.
                innerList = (ScriptableObject)jsObj.get("innerList");
            }catch (Exception ex){
                throwMelformStructure("w:combo");
            }
            if (innerList == null) {
                // With no inner list yet, the trigger is clicked to have the list built before it
                // is read again.
                trigger.click();
                try{
                    innerList = (ScriptableObject)jsObj.get("innerList");
                } catch(Exception ex){
                    throwMelformStructure("w:combo");
                }
            }
            if (innerList != null) {
                dropdownList = (HTMLDivElement)innerList.get("dom");
            } else {
                throwMelformStructure("w:combo");
            }
        }
        return dropdownList;
    }
}
