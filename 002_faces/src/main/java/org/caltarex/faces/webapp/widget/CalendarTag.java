/*
 * Tag handler that creates the Calendar component and leaves all attribute handling to InputTag.
 */
package org.caltarex.faces.webapp.widget;

import org.caltarex.faces.webapp.html.inner.InputTag;

public class CalendarTag extends InputTag {
    public String getComponentType()
    {
    	return "org.caltarex.faces.widget.Calendar";
    }

    /**
     * When this is null, the standard tag base does not set a renderer type, so the component
     * keeps its own.
     */
    public String getRendererType()
    {
    	return null;
    }


    @Override
    public void release()
    {
        super.release();
    }
}
