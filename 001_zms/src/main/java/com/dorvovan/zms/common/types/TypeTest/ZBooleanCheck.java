/*
 * Drives ZBoolean from the console with no assertions, so results must be read from the printed
 * output. It builds one instance from an attribute name and prints every getter before any setter
 * runs, so the first block shows whatever state the constructor leaves. Each setter is then
 * followed by the matching getter, so each printed line shows the value just stored. A second
 * instance, built under a different name, is used only for the equality and name-match checks at
 * the end.
 */
package com.dorvovan.zms.common.types.TypeTest;

import com.dorvovan.zms.common.types.ZBoolean;

/**
 * ZBooleanCheck is test method for ZBoolean
 */

public class ZBooleanCheck {
    public static void main(String[] args) {
        //test constructor
        ZBoolean tBoolean = new ZBoolean("testBoolean");

        //test read-only getters
        System.out.println("getCurrentValue() = " +
                           tBoolean.getCurrentValue());
        // The string forms are printed right after the typed getters, so any gap between a field
        // and its text form shows up side by side.
        System.out.println("getCurrentValueAsString() = " +
                           tBoolean.getCurrentValueAsString());
        System.out.println("getDefaultValue() = " +
                           tBoolean.getDefaultValue());
        System.out.println("getDefaultValueAsString() = " +
                           tBoolean.getDefaultValueAsString());
        System.out.println("getMaxValue() = " +
                           tBoolean.getMaxValue());
        System.out.println("getMaxValueAsString() = " +
                           tBoolean.getMaxValueAsString());
        System.out.println("getMinValue() = " +
                           tBoolean.getMinValue());
        System.out.println("getMinValueAsString() = " +
                           tBoolean.getMinValueAsString());
        System.out.println("getOldValue() = " +
                           tBoolean.getOldValue());
        System.out.println("getOldValueAsString() = " +
                           tBoolean.getOldValueAsString());
        //test isValid()
        System.out.println("isValid() = " + tBoolean.isValid());
        // Run before any setter, so both validity results reflect only the state left by the
        // constructor.
        System.out.println("isValid(true) = " + tBoolean.isValid(true));
 
        //test writeable method
        tBoolean.setCurrentValue(true);
        System.out.println("setCurrentValue(true) = " +
                           tBoolean.getCurrentValue());
        // The String overload is called after the boolean one has already stored true, so the
        // print cannot tell the parsed value apart from the value already set.
        tBoolean.setCurrentValue("true");
        System.out.println("setCurrentValue(\"true\") = " +
                           tBoolean.getCurrentValue());
        tBoolean.setDefaultValue(true);
        System.out.println("setDefaultValue(true) = " +
                           tBoolean.getDefaultValue());
        tBoolean.setOldValue(true);
        System.out.println("setOldValue(true) = " +
                           tBoolean.getOldValue());
        tBoolean.setMaxValue(true);
        System.out.println("setMaxValue(true) = " +
                           tBoolean.getMaxValue());
        // The minimum is set to false after the maximum was set to true; nothing here checks how
        // the two relate.
        tBoolean.setMinValue(false);
        System.out.println("setMinValue(false) = " +
                           tBoolean.getMinValue());

        //test for ZAnyType's method
        System.out.println("====Check for ZAnyType's method======");
        System.out.println("getAttrName() = " + tBoolean.getAttrName());
        // The name is changed only after the original was printed, so the equals call below
        // compares an instance now named "set" with one named "testBoolean 2".
        tBoolean.setAttrName("set");
        System.out.println("setAttrName() = " + tBoolean.getAttrName());
        //test for equals
        ZBoolean tBoolean2 = new ZBoolean("testBoolean 2");

        System.out.println("tBoolean.equals(tBoolean2) =" +
                           tBoolean.equals(tBoolean2));
        // Called on tBoolean2 with the exact string it was constructed with, so the output shows
        // how isSameAttr treats an identical name.
        System.out.println("isSameAttr(\"testBoolean 2\") = " +
                           tBoolean2.isSameAttr("testBoolean 2"));

    }
}
