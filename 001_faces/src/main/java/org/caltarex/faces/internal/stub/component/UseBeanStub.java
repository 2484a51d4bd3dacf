/*
 * Declares one method returning ModelBean instances, taking a boolean create flag.
 */
package org.caltarex.faces.internal.stub.component;

import org.caltarex.faces.binding.ModelBean;

public interface UseBeanStub
{
    ModelBean[] getBeans(boolean create);

}
