package com.dorvovan.zms.cz.framework.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * To be used in Panel's disposeMe methods for improved
 * garbage collection.
 * 
 */
public class CZFWDispose  {

    /**
     * Writes two trace lines: the caller's label, then the JVM's free heap in bytes.
     */
    public static void printRuntimeMemory(String inMethod) {
        CZFWLog.level2Trace("In method:  "+ inMethod);
        CZFWLog.level2Trace(", Free memory in the system = " + Runtime.getRuntime().freeMemory());
    }
    
    public static void dispose(Vector v) {
        if (v != null) {
          // For the JVM to garbage collect, the element should not be reachable.
          Iterator iter = v.iterator();
          while (iter.hasNext()) {
            Object element = iter.next();
            // Clearing the loop variable has no effect; only removeAllElements below drops the
            // references.
            element = null;
          }
          v.removeAllElements();
          // Reassigning the parameter does not change the caller's variable; the caller must drop
          // its own reference.
          v = null;
        }
    }
    
    public static void dispose(ArrayList v) {
        if (v != null) {
          // For the JVM to garbage collect, the element should not be reachable.
          Iterator iter = v.iterator();
          while (iter.hasNext()) {
            Object element = iter.next();
            element = null;
          }
          v.clear();
          v = null;
        }
    }    
    
    public static void dispose(Map m) {
        if (m != null) {
          // For the JVM to garbage collect, the element should not be reachable.
          Iterator iter = m.values().iterator();
          while (iter.hasNext()) {
            Object element = iter.next();
            element = null;
          }
          m.clear();
          m = null;
        }
    }
    
    /**
     * Empties the slots in place but keeps the array length.
     */
    public static void dispose(String[] data) {
        if (data != null) {
          for (int i = 0; i < data.length; i++) {
            data[i] = null;
          }
        }
    }
}
