/*
 * Drives ZInteger from the console and prints each result for manual inspection. It follows the
 * same order as the other type drivers: construct from a name, read every getter on the fresh
 * instance, then set each field and print it back, and finally test the name accessors and
 * equality against a second instance. Because the reads come first, the opening block records the
 * constructor's defaults before anything overwrites them.
 */
package com.dorvovan.zms.common.types.TypeTest;

import com.dorvovan.zms.common.types.ZInteger;

/**
 * ZIntegerCheck is test method for ZInteger
 */

public class ZIntegerCheck {
    public static void main(String[] args) {
        //test constructor
        ZInteger tInteger = new ZInteger("testInteger");

        //test read-only getters
        System.out.println("getCurrentValue() = " +
                           tInteger.getCurrentValue());
        System.out.println("getCurrentValueAsString() = " +
                           tInteger.getCurrentValueAsString());
        System.out.println("getDefaultValue() = " +
                           tInteger.getDefaultValue());
        System.out.println("getDefaultValueAsString() = " +
                           tInteger.getDefaultValueAsString());
        System.out.println("getMaxValue() = " +
                           tInteger.getMaxValue());
        System.out.println("getMaxValueAsString() = " +
                           tInteger.getMaxValueAsString());
        System.out.println("getMinValue() = " +
                           tInteger.getMinValue());
        System.out.println("getMinValueAsString() = " +
                           tInteger.getMinValueAsString());
        System.out.println("getOldValue() = " +
                           tInteger.getOldValue());
        System.out.println("getOldValueAsString() = " +
                           tInteger.getOldValueAsString());
        //test isValid()
        System.out.println("isValid() = " + tInteger.isValid());
        // Checked before any maximum or minimum is set, so whether 20 counts as valid depends only
        // on the constructor's initial bounds.
        System.out.println("isValid(20) = " + tInteger.isValid(20));

        //test writeable method
        tInteger.setCurrentValue(100);
        System.out.println("setCurrentValue(100) = " +
                           tInteger.getCurrentValue());
        // The text "1111" replaces the 100 stored just before, so this print shows the parsed
        // String overload result rather than the int overload result.
        tInteger.setCurrentValue("1111");
        System.out.println("setCurrentValue(\"1111\") = " +
                           tInteger.getCurrentValue());
        // The default is set to -101 before the minimum is set to -1; no call here checks one
        // field against another.
        tInteger.setDefaultValue(-101);
        System.out.println("setDefaultValue(-101) = " +
                           tInteger.getDefaultValue());
        tInteger.setOldValue(123);
        System.out.println("setOldValue(123) = " +
                           tInteger.getOldValue());
        tInteger.setMaxValue(2000);
        System.out.println("setMaxValue(2000) = " +
                           tInteger.getMaxValue());
        // The minimum is set last among the writes, after the maximum of 2000, so the printed
        // bounds are the final ones.
        tInteger.setMinValue( -1);
        System.out.println("setMinValue(-1) = " +
                           tInteger.getMinValue());

        //test for ZAnyType's method
        System.out.println("====Check for ZAnyType's method======");
        System.out.println("getAttrName() = " + tInteger.getAttrName());
        // Renaming happens after the original name is printed; equals below then runs on an
        // instance named "set".
        tInteger.setAttrName("set");
        System.out.println("setAttrName() = " + tInteger.getAttrName());
        //test for equals
        ZInteger tInteger2 = new ZInteger("testInteger 2");

        System.out.println("tInteger.equals(tInteger2) =" +
                           tInteger.equals(tInteger2));
        // The argument matches tInteger2's constructor name exactly.
        System.out.println("isSameAttr(\"testInteger 2\") = " +
                           tInteger2.isSameAttr("testInteger 2"));

    }
}
