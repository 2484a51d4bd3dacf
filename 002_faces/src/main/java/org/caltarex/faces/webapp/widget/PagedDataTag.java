/*
 * Tag handler that adds a plain-string indexVar to DataTag's attributes and writes it straight
 * onto a UIPagedData component.
 */
package org.caltarex.faces.webapp.widget;

import javax.faces.component.UIComponent;

import org.caltarex.faces.component.widget.page.UIPagedData;
import org.caltarex.faces.webapp.html.inner.DataTag;

public class PagedDataTag extends DataTag
{

    private String indexVar;

    public void setIndexVar(String indexVar)
    {
        this.indexVar = indexVar;
    }

    @Override
    protected void setProperties(UIComponent component)
    {
        super.setProperties(component);
        // The component created for this tag must be a UIPagedData, otherwise this cast throws
        // ClassCastException. Unlike the other attributes, indexVar is set as a literal value, not
        // bound as an expression.
        UIPagedData data = (UIPagedData) component;
        data.setIndexVar(indexVar);
    }

    @Override
    public void release()
    {
        super.release();
        indexVar = null;
    }

}
