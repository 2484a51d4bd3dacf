/*
 * Checks how LoadFileUtils.getConfigClassesInstance reads a list of class names from a stream and
 * instantiates them in order.
 */
package org.caltarex.faces.internal.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * LoadFileUtils.getConfigClassesInstance makes one instance per listed class.
 */
public class LoadFileUtilsTest {
    private List<Object> load(String config) {
        return LoadFileUtils.getConfigClassesInstance(Object.class,
                new ByteArrayInputStream(config.getBytes()), LoadFileUtils.getClassLoader());
    }

    @Test
    public void instantiatesEachListedClassSkippingBlanks() {
        // Names are trimmed and the empty line is skipped, giving two instances in listed order.
        List<Object> result = load("java.util.ArrayList\n\n  java.util.HashMap  \n");
        assertEquals(2, result.size());
        assertEquals(ArrayList.class, result.get(0).getClass());
        assertEquals(java.util.HashMap.class, result.get(1).getClass());
    }

    @Test
    public void badNameStopsReadingKeepingEarlierInstances() {
        // The unknown name ends the read: ArrayList before it is kept, and HashMap after it is
        // never made.
        List<Object> result = load("java.util.ArrayList\nno.such.Clazz\njava.util.HashMap\n");
        assertEquals(1, result.size());
        assertEquals(ArrayList.class, result.get(0).getClass());
    }
}
