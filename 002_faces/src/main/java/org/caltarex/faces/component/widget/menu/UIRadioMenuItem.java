package org.caltarex.faces.component.widget.menu;

import javax.faces.component.UISelectOne;

/**
 * Radio menu item; like the check menu item it uses the standard JSF renderer type. Tag
 * attributes reach the renderer through the attributes map.
 */
public class UIRadioMenuItem extends UISelectOne {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.widget.RadioMenuItem";

    public UIRadioMenuItem() {
        super.setRendererType("javax.faces.Radio");
    }
}
