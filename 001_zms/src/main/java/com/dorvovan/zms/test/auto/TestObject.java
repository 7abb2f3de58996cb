/*
 * Groups the test specifications from one test file for a single object type, keyed by test name.
 * The object type must be set with setObjectType before addTestSpecs is called. addTestSpecs
 * rejects specifications of a different type and prints a message instead. toString and dump
 * render the object, then each TestSpecs indented by one more space.
 */
package com.dorvovan.zms.test.auto;

import java.util.Enumeration;
import java.util.Hashtable;

public class TestObject {

    //================================================================================
    //
    // Member Variables
    // 
    private Hashtable testSpecs;

    private String fileName;

    private String objType;

    //================================================================================
    //
    // Member Methods
    //
    public TestObject(String filename) {
        fileName = filename;
        objType = null;
        testSpecs = new Hashtable();
    }

    protected void finalize() {
        testSpecs.clear();
    }

    public String getFileName() {
        return fileName;
    }

    public void setObjectType(String objType) {
        this.objType = objType;
    }

    public String getObjectType() {
        return objType;
    }

    /**
     * Throws NullPointerException if objType was never set. A spec with an existing test name
     * replaces the earlier one, and a null test name makes Hashtable.put throw.
     */
    public void addTestSpecs(TestSpecs specs) {
        if (!objType.equals(specs.getObjectType())) {
            System.out.println("Invalid testSpecs for this testObject");
            return;
        }
        testSpecs.put(specs.getTestName(), specs);
    }

    /**
     * Returns the live table, so changes made by the caller alter this object.
     */
    public Hashtable getTestSpecs() {
        return testSpecs;
    }

    public TestSpecs getTestSpecs(String testName) {
        return (TestSpecs) testSpecs.get(testName);
    }

    public int getTestCount() {
        return testSpecs.size();
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Test Object [\n");
        buf.append(" Object Type : ").append(getObjectType());
        buf.append("\n");
        buf.append(" Test File   : ").append(getFileName());
        buf.append("\n");
        String testName;
        TestSpecs testSpec;
        // Hashtable key order is unspecified, so the specifications may appear in any order.
        Enumeration e = testSpecs.keys();
        while (e.hasMoreElements()) {
            testName = (String) e.nextElement();
            testSpec = (TestSpecs) testSpecs.get(testName);
            buf.append(testSpec.toString(" "));
        }
        buf.append("]\n");
        return buf.toString();
    }

    public void dump(String prefix) {
        System.out.println(prefix + "Test Object [");
        System.out.println(prefix + " Object Type : " + getObjectType());
        System.out.println(prefix + " Test File   : " + getFileName());
        String testName;
        TestSpecs testSpec;
        Enumeration e = testSpecs.keys();
        while (e.hasMoreElements()) {
            testName = (String) e.nextElement();
            testSpec = (TestSpecs) testSpecs.get(testName);
            testSpec.dump(prefix + " ");
        }
        System.out.println(prefix + "]");
    }
}
