/*
 * Exercises ZLong from the console with the same sequence as the integer driver. All getters are
 * read first on a freshly built instance, then each setter is called with a long literal and read
 * back. Last come the name accessors and an equality check against a second instance. Nothing is
 * asserted, so the printed lines are the only result.
 */
package com.dorvovan.zms.common.types.TypeTest;

import com.dorvovan.zms.common.types.ZLong;

/**
 * ZLongCheck is test method for ZLong
 */

public class ZLongCheck {
    public static void main(String[] args) {
        //test constructor
        ZLong tLong = new ZLong("testLong");

        //test read-only getters
        System.out.println("getCurrentValue() = " +
                           tLong.getCurrentValue());
        System.out.println("getCurrentValueAsString() = " +
                           tLong.getCurrentValueAsString());
        System.out.println("getDefaultValue() = " +
                           tLong.getDefaultValue());
        System.out.println("getDefaultValueAsString() = " +
                           tLong.getDefaultValueAsString());
        System.out.println("getMaxValue() = " +
                           tLong.getMaxValue());
        System.out.println("getMaxValueAsString() = " +
                           tLong.getMaxValueAsString());
        System.out.println("getMinValue() = " +
                           tLong.getMinValue());
        System.out.println("getMinValueAsString() = " +
                           tLong.getMinValueAsString());
        System.out.println("getOldValue() = " +
                           tLong.getOldValue());
        System.out.println("getOldValueAsString() = " +
                           tLong.getOldValueAsString());
        //test isValid()
        System.out.println("isValid() = " + tLong.isValid());
        // The 20L literal selects the long overload; the label shows it without the suffix.
        System.out.println("isValid(20) = " + tLong.isValid(20L));

        //test writeable method
        tLong.setCurrentValue(100L);
        System.out.println("setCurrentValue(100) = " +
                           tLong.getCurrentValue());
        // The String overload receives "1111" after 100L is already stored, so the print shows the
        // parsed text value replacing it.
        tLong.setCurrentValue("1111");
        System.out.println("setCurrentValue(\"1111\") = " +
                           tLong.getCurrentValue());
        tLong.setDefaultValue(-101L);
        System.out.println("setDefaultValue(-101) = " +
                           tLong.getDefaultValue());
        tLong.setOldValue(123L);
        System.out.println("setOldValue(123) = " +
                           tLong.getOldValue());
        tLong.setMaxValue(2000L);
        System.out.println("setMaxValue(2000) = " +
                           tLong.getMaxValue());
        // The minimum of -1L is set after the default of -101L, so the default ends up below the
        // minimum; the driver only prints the values.
        tLong.setMinValue( -1L);
        System.out.println("setMinValue(-1) = " +
                           tLong.getMinValue());

        //test for ZAnyType's method
        System.out.println("====Check for ZAnyType's method======");
        System.out.println("getAttrName() = " + tLong.getAttrName());
        // The rename to "set" comes before the equals check, so that check compares "set" with
        // "testLong 2".
        tLong.setAttrName("set");
        System.out.println("setAttrName() = " + tLong.getAttrName());
        //test for equals
        ZLong tLong2 = new ZLong("testLong 2");

        System.out.println("tLong.equals(tLong2) =" +
                           tLong.equals(tLong2));
        // This is called on the second instance with its own constructor name.
        System.out.println("isSameAttr(\"testLong 2\") = " +
                           tLong2.isSameAttr("testLong 2"));

    }
}
