package org.caltarex.faces.internal.stub.component;

import javax.el.FunctionMapper;
import javax.el.MethodExpression;
import javax.el.VariableMapper;
import javax.faces.component.UIComponent;

/**
 * This interface abstracts out all the application logic of
 * manipulating an <tt>AjaxActionComponent</tt> instance, accepting
 * the concrete instance as a parameter to the methods that need it.
 */
public interface AjaxActionStub
{
    MethodExpression getActionExpression();

    /**
     * The mappers are exposed beside the action expression so an ELContext can be built around it.
     */
    FunctionMapper getFunctionMapper();

    VariableMapper getVariableMapper();

    void attachEvent(String event, UIComponent targetComponent);
}
