package org.caltarex.faces.internal.stub.component;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * This interface abstracts out all the application logic for
 * rendering the begin and end markup of a page.
 */
public interface HtmlPageRendererStub
{
    /**
     * Begin and end are separate calls so a page's children can be rendered between them.
     */
    void encodePageEnd(FacesContext context, UIComponent component)
            throws IOException;
    void encodePageBegin(FacesContext context, UIComponent component)
            throws IOException;
}
