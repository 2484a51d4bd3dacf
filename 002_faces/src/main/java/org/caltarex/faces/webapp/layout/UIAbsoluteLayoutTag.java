/*
 * Names the absolute-layout component and renderer type; otherwise it takes exactly the attributes
 * of UIPanelTag, which its overrides only delegate to.
 */
package org.caltarex.faces.webapp.layout;

import javax.faces.component.UIComponent;

public class UIAbsoluteLayoutTag extends UIPanelTag {

    public String getComponentType() {
        return "org.caltarex.faces.component.layout.impl.UIAbsoluteLayout";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.layout.impl.UIAbsoluteLayout";
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
    }

    @Override
    public void release() {
        super.release();
    }
}
