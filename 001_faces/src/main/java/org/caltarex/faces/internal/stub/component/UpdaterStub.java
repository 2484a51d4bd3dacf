package org.caltarex.faces.internal.stub.component;

/**
 * This interface abstracts out all the application logic of
 * manipulating an <tt>Updater</tt> instance, accepting the concrete
 * instance as a parameter to the methods that need it.
 */
public interface UpdaterStub
{

    String getRenderId();

    void setNewView(boolean flag);

    String getSubviewId();
    
    void setSubviewId(String subviewId);
    
    String getContext();
    
    /**
     * Returns a Boolean, so null is a possible value callers must handle.
     */
    Boolean getFrame();

}
