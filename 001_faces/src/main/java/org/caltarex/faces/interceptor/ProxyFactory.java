/*
 * Declares ProxyFactory as a class with no members or behavior.
 */
package org.caltarex.faces.interceptor;

public class ProxyFactory {
}
