/*
 * Holds one test case: its name, description, negative-test flag, request type and a table of
 * attribute name/value pairs. The request type is kept as lowercase text and mapped to the reqType
 * constants on demand. Attributes are added in one call, or in two steps: setAttributeName, then
 * addAttribute(value), which uses and clears the pending name. setVariable later puts a concrete
 * value into the first attribute whose value matches a placeholder. toString and dump produce the
 * same layout, as a string or on standard output.
 */
package com.dorvovan.zms.test.auto;

import java.util.Enumeration;
import java.util.Hashtable;

public class TestSpecs {

    //================================================================================
    //
    // Class Constants
    // 
    public final static int reqTypeInvalid = 0;

    public final static int reqTypeAdd = 1;

    public final static int reqTypeModify = 2;

    public final static int reqTypeGet = 3;

    public final static int reqTypeDelete = 4;

    //================================================================================
    //
    // Member Variables
    // 
    private boolean negTest;

    /**
     * Keys and values must be non-null, since Hashtable rejects null, and the lookups cast every
     * value to String.
     */
    private Hashtable attrs = new Hashtable();

    private String reqType;

    private String objType;

    private String testName;

    private String testDesc;

    /**
     * Pending name for the one-argument addAttribute. It is cleared after each add and is not
     * reset by init.
     */
    private String attrName;

    //================================================================================
    //
    // Member Methods
    //
    public TestSpecs(String objType) {
        this.objType = objType;
        init();
    }

    /**
     * Resets every field except objType and attrName; it is called only from the constructor.
     */
    private void init() {
        reqType = null;
        testName = null;
        testDesc = null;
        negTest = false;
        attrs.clear();
    }

    protected void finalize() {
        attrs.clear();
    }

    public String getObjectType() {
        return objType;
    }

    public void setRequestType(String reqType) {
        // Lowercasing makes getRequestType case-insensitive: "Modify" is stored as "modify" and
        // maps to 2. A null argument throws NullPointerException.
        this.reqType = reqType.toLowerCase();
    }

    public String getRequestTypeAsString() {
        return reqType;
    }

    /**
     * Returns reqTypeInvalid (0) both when no type is set and for unrecognised text such as
     * "update".
     */
    public int getRequestType() {
        if (reqType == null) {
            return reqTypeInvalid;
        } else if (reqType.equals("add")) {
            return reqTypeAdd;
        } else if (reqType.equals("modify")) {
            return reqTypeModify;
        } else if (reqType.equals("get")) {
            return reqTypeGet;
        } else if (reqType.equals("delete")) {
            return reqTypeDelete;
        } else {
            return reqTypeInvalid;
        }
    }

    public void setTestName(String name) {
        testName = name;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestDesc(String desc) {
        testDesc = desc;
    }

    public String getTestDesc() {
        return testDesc;
    }

    public void setNegativeTest(boolean flag) {
        negTest = flag;
    }

    public boolean isNegativeTest() {
        return negTest;
    }

    public void setAttributeName(String name) {
        attrName = name;
    }

    /**
     * Replaces the value of the first attribute, in Hashtable order, whose value equals variable.
     * With {host -> VAR1}, setVariable("VAR1", "abc") leaves {host -> abc}. Only one match is
     * replaced; if none matches, a message is printed and nothing changes.
     */
    public void setVariable(String variable, String value) {
        String attrName;
        String attrValue;
        Enumeration e = attrs.keys();
        while (e.hasMoreElements()) {
            attrName = (String) e.nextElement();
            attrValue = (String) attrs.get(attrName);
            if (attrValue.equals(variable)) {
                // The return right after this change means the enumeration is never used once the
                // table has been modified.
                attrs.remove(attrName);
                attrs.put(attrName, value);
                return;
            }
        }
        System.out.println("Could not find any attribute value containing variable " + variable);
        return;

    }

    /**
     * Clears the pending name so a later one-argument add cannot reuse it. A null name or value
     * makes Hashtable.put throw.
     */
    public void addAttribute(String name, String value) {
        attrs.put(name, value);
        attrName = null;
    }

    /**
     * Requires setAttributeName first; otherwise attrName is null and the put throws
     * NullPointerException.
     */
    public void addAttribute(String value) {
        addAttribute(attrName, value);
    }

    public void addAttributes(Hashtable ht) {
        // Adopts the caller's table itself and discards the current attributes, so later changes
        // on either side are shared.
        attrs = ht;
    }

    public Hashtable getAttrs() {
        return this.attrs;
    }

    public int getAttributeCount() {
        return attrs.size();
    }

    /**
     * Scans the keys linearly, giving the same result as attrs.get(name) for a non-null name and
     * null when the name is absent.
     */
    public String getAttributeValue(String name) {
        String attrName;
        String attrValue;
        Enumeration e = attrs.keys();
        while (e.hasMoreElements()) {
            attrName = (String) e.nextElement();
            if (name.equals(attrName)) {
                attrValue = (String) attrs.get(attrName);
                return attrValue;
            }
        }
        return null;
    }

    public String toString() {
        return toString("");
    }

    /**
     * Every line starts with prefix, and attribute lines get two extra spaces. With TestObject's
     * one-space prefix, the specification therefore nests inside the object's listing.
     */
    public String toString(String prefix) {
        StringBuffer buf = new StringBuffer();
        String attrName;
        String attrValue;
        if (isNegativeTest()) {
            buf.append(prefix).append("Negative Test Specification [\n");
        } else {
            buf.append(prefix).append("Test Specification [\n");
        }
        buf.append(prefix).append(" Name         : ").append(getTestName());
        buf.append("\n");
        buf.append(prefix).append(" Description  : ").append(getTestDesc());
        buf.append("\n");
        buf.append(prefix).append(" Request Type : ").append(reqType);
        buf.append(" ( ").append(getObjectType()).append(" ) ");
        buf.append("\n");
        Enumeration e = attrs.keys();
        while (e.hasMoreElements()) {
            attrName = (String) e.nextElement();
            attrValue = (String) attrs.get(attrName);
            buf.append(prefix).append("  ").append(attrName).append("-> ").append(attrValue).append("\n");
        }
        buf.append(prefix).append("]\n");
        return buf.toString();
    }

    public void dump(String prefix) {
        if (isNegativeTest()) {
            System.out.println(prefix + "Negative Test Specification [");
        } else {
            System.out.println(prefix + "Test Specification [");
        }
        System.out.println(prefix + " Name         : " + getTestName());
        System.out.println(prefix + " Description  : " + getTestDesc());
        System.out.println(prefix + " Request Type : " + reqType + " ( " + getObjectType() + " ) ");
        String attrName;
        String attrValue;
        Enumeration e = attrs.keys();
        while (e.hasMoreElements()) {
            attrName = (String) e.nextElement();
            attrValue = (String) attrs.get(attrName);
            System.out.println(prefix + "  " + attrName + "-> " + attrValue);
        }
        System.out.println(prefix + "]");
    }
}
