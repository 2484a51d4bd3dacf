package org.caltarex.faces.webapp.html.inner;

/**
 * Base of the input tags: the input's value, bound as OutputTag binds it (an input is an output,
 * as UIInput is a UIOutput).
 */
public abstract class InputTag extends OutputTag {
}
