package com.dorvovan.zms.common.utils;

import java.io.Serializable;

/**
 * A simple serializable test object holding two String fields.
 */
class TestObject implements Serializable 
{
    /**
     * Null fields print as "null" in toString.
     */
    public String first = null;
    public String second = null;
    
    /**
     * Creates a string representation of the object
     */
    public String toString() 
    {
    StringBuffer buf = new StringBuffer();
    buf.append("first: ");
    buf.append(first);
    buf.append(", second: ");
    buf.append(second);
    return buf.toString();
    }
}
