package org.caltarex.faces.internal.stub.component;

/**
 * This interface abstracts out all the application logic of
 * manipulating an <tt>AbstractViewColumn/AbstractDataViewColumn</tt> instance, accepting
 * the concrete instance as a parameter to the methods that need it. 
 */
public interface ColumnStub
{

}
