/*
 * Maps server-side component classes to handler classes and builds handlers by reflection, through
 * one lazily created instance. The private constructor fills the registry with six built-in pairs,
 * and register can add or replace pairs afterwards. Each getHandler overload resolves a component
 * class and an id, then passes them to the class-based overload, which calls the handler's
 * (JSFSession, String) constructor.
 */
package org.caltarex.faces.jsfunit;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;

import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.component.form.impl.UICombo;
import org.caltarex.faces.component.form.impl.UITextField;
import org.caltarex.faces.component.grid.impl.UIDataGrid;
import org.caltarex.faces.component.tree.impl.UITree;
import org.caltarex.faces.component.tree.impl.UITreeNode;
import org.caltarex.faces.component.widget.UIButton;
import org.caltarex.faces.jsfunit12.handler.AOMButton;
import org.caltarex.faces.jsfunit12.handler.AOMCombo;
import org.caltarex.faces.jsfunit12.handler.AOMDataGrid;
import org.caltarex.faces.jsfunit12.handler.AOMTextField;
import org.caltarex.faces.jsfunit12.handler.AOMTree;
import org.caltarex.faces.jsfunit12.handler.AOMTreeNode;

public class AOMComponentHandlerFactory {
	private static AOMComponentHandlerFactory instance;
	
	/**
	 * Keys are matched by exact class, so a subclass of a registered component finds no handler
	 * unless it is registered itself.
	 */
	private Map<Class<? extends UIComponent>, Class<? extends AOMComponentHandler<?>>> registry = 
		new HashMap<Class<? extends UIComponent>, Class<? extends AOMComponentHandler<?>>>();
	
	private AOMComponentHandlerFactory(){
		register(UITextField.class, AOMTextField.class);
		register(UIButton.class, AOMButton.class);
		register(UICombo.class, AOMCombo.class);
		register(UITree.class, AOMTree.class);
		register(UITreeNode.class, AOMTreeNode.class);
		register(UIDataGrid.class, AOMDataGrid.class);
	}
	/**
	 * Synchronized so that concurrent first calls create only one factory.
	 */
	public synchronized static AOMComponentHandlerFactory getInstance(){
		if (null == instance){
			instance = new AOMComponentHandlerFactory();
		}
		return instance;
	}
	
	/**
	 * A second registration for the same component class replaces the earlier handler class.
	 */
	public void register(Class<? extends UIComponent> componentClazz, Class<? extends AOMComponentHandler<?>> handlerClass){
		registry.put(componentClazz, handlerClass);
	}
	
	public AOMComponentHandler<?> getHandler(JSFSession session, Class<? extends UIComponent> componentClass, String componentID){
		Class<? extends AOMComponentHandler<?>> handlerClass = registry.get(componentClass);
		if (null != handlerClass){
			try{
				// Every registered handler class must declare a public constructor taking exactly
				// (JSFSession, String); if it doesn't, getConstructor fails and the exception is
				// rethrown wrapped in a RuntimeException.
				Constructor<? extends AOMComponentHandler<?>> constructor = handlerClass.getConstructor(JSFSession.class, String.class);
				return constructor.newInstance(session, componentID);
			}
			catch (Exception ex) {
					throw new RuntimeException(ex);
			}
		}
		//FIXME: how to give notice if no specified handler.
		throw new RuntimeException("There is not special handler for component ["+componentClass.getSimpleName()+"]." +
				"Use HtmlUnit API instead.");
	}
	
	public AOMComponentHandler<?> getHandler(JSFSession jsfSession, String componentID){
		// Looks the component up in the current server view by its id, so the component's runtime
		// class picks the handler.
		UIComponent component = AOMComponentHandler.findComponent(jsfSession, componentID);
		return getHandler(jsfSession, component.getClass(), componentID);
	}
	public AOMComponentHandler<?> getHandler(JSFSession session, UIComponent component){
		return getHandler(session, component.getClass(), component.getId());
	}
}
