package org.caltarex.faces.internal.stub.event;

import javax.el.MethodExpression;
import javax.faces.component.UIComponent;

/**
 * This interface abstracts out all the application logic of
 * manipulating an <tt>AjaxActionEvent</tt> instance, accepting
 * the concrete instance as a parameter to the methods that need it.
 */
public interface AjaxActionEventStub
{
    MethodExpression getAction();
    /**
     * Component the event came from, paired with the action to run for it.
     */
    UIComponent getComponent();
}
