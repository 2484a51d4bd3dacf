/*
 * Declares HiddenStateStub as an interface with no methods.
 */
package org.caltarex.faces.internal.stub.component;

public interface HiddenStateStub
{

}
