package org.caltarex.faces.component;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * Helpers shared by the generated components: value expression lookup and the server-side
 * operations that are passed on to the component's widget on the page.
 */
public class GenComponentUtils {
    private static final String OPERATIONS_KEY = GenComponentUtils.class.getName() + ".OPERATIONS";

    private GenComponentUtils() {
    }

    /**
     * A new, empty map for one component class; invokeOperation fills it as operations are called.
     */
    public static Map<String, Method> createOperationMethodsMap() {
        return new ConcurrentHashMap<String, Method>();
    }

    /**
     * The value of the component's value expression of that name, unconverted; null when the
     * component has no such expression.
     */
    public static Object getValueFromExpression(UIComponent component, String name) {
        ValueExpression ve = component.getValueExpression(name);
        if (ve == null) {
            return null;
        }
        return ve.getValue(FacesContext.getCurrentInstance().getELContext());
    }

    /**
     * Passes an operation that already ran on the server on to the component's widget: the call is
     * queued for the response and written by the component's renderer once the widget exists.
     * The operation is the one the component's superclass declares; it is looked up once per
     * class and never invoked here, since the component's own override called this method. No
     * client id is read, as a tag may call the operation before the component has its parent.
     */
    public static void invokeOperation(Map<String, Method> operationMethodsMap, String name,
            UIComponent component, Object[] args) {
        Method method = operationMethodsMap.get(name);
        if (method == null) {
            method = findOperation(component.getClass().getSuperclass(), name, args.length);
            operationMethodsMap.put(name, method);
        }
        FacesContext context = FacesContext.getCurrentInstance();
        StringBuilder script = new StringBuilder(".");
        script.append(method.getName()).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            script.append(toScript(args[i]));
        }
        script.append(");");
        Map<UIComponent, List<String>> operations = operations(context);
        if (!operations.containsKey(component)) {
            operations.put(component, new ArrayList<String>());
        }
        operations.get(component).add(script.toString());
    }

    /**
     * The operation calls queued in this request for the component, in the order they ran, each
     * starting with the "." that follows the widget's jsvar. They are matched by client id when
     * the page is written, so the calls on a component that an action removed reach the one of the
     * same id that takes its place (Facelets builds a removed child of the page again).
     */
    public static List<String> getOperations(FacesContext context, UIComponent component) {
        String clientId = component.getClientId(context);
        List<String> calls = new ArrayList<String>();
        for (Map.Entry<UIComponent, List<String>> e : operations(context).entrySet()) {
            if (e.getKey().getClientId(context).equals(clientId)) {
                calls.addAll(e.getValue());
            }
        }
        return calls;
    }

    /** The calls queued in this request, by component, in the order the components were first called. */
    private static Map<UIComponent, List<String>> operations(FacesContext context) {
        Map<String, Object> requestMap = context.getExternalContext().getRequestMap();
        @SuppressWarnings("unchecked")
        Map<UIComponent, List<String>> operations = (Map<UIComponent, List<String>>) requestMap.get(OPERATIONS_KEY);
        if (operations == null) {
            operations = new LinkedHashMap<UIComponent, List<String>>();
            requestMap.put(OPERATIONS_KEY, operations);
        }
        return operations;
    }

    private static Method findOperation(Class<?> clazz, String name, int argCount) {
        for (Method method : clazz.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == argCount) {
                return method;
            }
        }
        throw new IllegalArgumentException("no operation " + name + " in " + clazz.getName());
    }

    /**
     * A JavaScript literal for a value: strings quoted, numbers and booleans as they are, dates as
     * Date objects, arrays, collections and maps as arrays and objects, components by client id.
     */
    public static String toScript(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        if (value instanceof Date) {
            return "new Date(" + ((Date) value).getTime() + ")";
        }
        if (value instanceof UIComponent) {
            return toScript(((UIComponent) value).getClientId(FacesContext.getCurrentInstance()));
        }
        if (value instanceof Map<?, ?>) {
            StringBuilder sb = new StringBuilder("{");
            for (Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) value).entrySet().iterator(); it.hasNext();) {
                Map.Entry<?, ?> entry = it.next();
                sb.append(toScript(String.valueOf(entry.getKey()))).append(':').append(toScript(entry.getValue()));
                sb.append(it.hasNext() ? "," : "");
            }
            return sb.append('}').toString();
        }
        if (value instanceof Collection<?> || value.getClass().isArray()) {
            Collection<?> items = value instanceof Collection<?> ? (Collection<?>) value : toList(value);
            StringBuilder sb = new StringBuilder("[");
            for (Iterator<?> it = items.iterator(); it.hasNext();) {
                sb.append(toScript(it.next())).append(it.hasNext() ? "," : "");
            }
            return sb.append(']').toString();
        }
        StringBuilder sb = new StringBuilder("'");
        for (char c : value.toString().toCharArray()) {
            if (c == '\'' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < ' ' || c == '<' || c == '>' || c == '&' || c > '~') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('\'').toString();
    }

    private static List<Object> toList(Object array) {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < Array.getLength(array); i++) {
            list.add(Array.get(array, i));
        }
        return list;
    }
}
