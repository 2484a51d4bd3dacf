/*
 * Keeps a static set of servlet paths that need the test phase listener, and offers reflective
 * helpers that read and write bean properties in tests. markPhaseListener adds or removes a path,
 * and requiredByTest checks the current request's servlet path against that set. getBean looks up
 * a managed bean by name through the bean container.
 */
package org.caltarex.faces.jsfunit;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import javax.faces.context.FacesContext;

import org.caltarex.faces.application.ManagedBeanContainer;

public class AOMContextUtil {
    /**
     * Ex: "/login.jsf" --> true
     *     "/xxx.jsf" --> false
     */
    private static Set<String> listenerMarks = new HashSet<String>();
    
    /**
     * 部署测试phaselistener的时候使用。
     * @param initPage - 初始化测试用phaselistener的入口页面
     * @param requireListener - 该页面是否需要初始化测试用phaselistener
     */
    public static void markPhaseListener(String initPage, boolean requireListener) {
        if (requireListener) {
            listenerMarks.add(initPage);
        } else {
            listenerMarks.remove(initPage);
        }
    }
    
    /**
     * The servlet path must match exactly; for example, "/login.jsf" matches only after
     * markPhaseListener("/login.jsf", true) was called.
     */
    public static boolean requiredByTest(FacesContext context) {
        String initPage = context.getExternalContext().getRequestServletPath();
        return listenerMarks.contains(initPage);        
    }
    
    public static final<T> T getBean(FacesContext context, String beanName) {
        return (T) ManagedBeanContainer.getInstance().getBean(context, beanName);
    }
    
    public static final<T> T getProperty(Object bean, String fieldName) {
        Class beanClass = bean.getClass();
        // Upper-cases only the first letter, so "name" gives "getName" and "isName"; an empty
        // fieldName makes substring throw.
        String getterName = "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
        String boolGetterName = "is" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
        try {
            Method getter = null;
            try {
                // getDeclaredMethod and getDeclaredField see only members declared on the bean's
                // own class, so inherited getters are skipped and the lookup falls through to the
                // is-getter and then to the field.
                getter = beanClass.getDeclaredMethod(getterName);
                return (T) getter.invoke(bean);              
            } catch (NoSuchMethodException e) {
                try {
                    getter = beanClass.getDeclaredMethod(boolGetterName);
                    return (T) getter.invoke(bean);
                } catch (NoSuchMethodException e2) {
                    try {
                        Field field = beanClass.getDeclaredField(fieldName);
                        field.setAccessible(true);
                        return (T) field.get(bean);
                    } catch (NoSuchFieldException e1) {
                        // This IllegalArgumentException is caught by the outer handler below and
                        // rethrown inside a RuntimeException.
                        throw new IllegalArgumentException("找不到属性");
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } 
    }
    
    public static final void setProperty(Object bean, String fieldName, Object o) {
        Class beanClass = bean.getClass();
        String setterName = "set" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
        try {
            Method setter = null;
            try {
                // Only a setter whose single parameter is declared as Object matches; a setter
                // with any other parameter type is not found, and the field is written directly
                // instead.
                setter = beanClass.getDeclaredMethod(setterName, Object.class);
                setter.invoke(bean, o);
            } catch (NoSuchMethodException e) {
               try {
                    Field field = beanClass.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    field.set(bean, o);
                } catch (NoSuchFieldException e1) {
                    throw new IllegalArgumentException("找不到属性");
                }
            }
        } catch (IllegalArgumentException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } 
    }

}
