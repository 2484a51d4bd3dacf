package org.caltarex.faces.internal.stub.component;

import java.io.IOException;

import javax.faces.context.FacesContext;

import org.caltarex.faces.application.ViewBuilder;

/**
 * This interface abstracts out all the application logic for
 * building the subview tree of an updater.
 */
public interface UpdaterRendererStub
{
    /**
     * The updater is passed in so the builder works on that updater's subview.
     */
    public void buildSubviewTree(FacesContext context, ViewBuilder builder, UpdaterStub updater) throws IOException;
}
