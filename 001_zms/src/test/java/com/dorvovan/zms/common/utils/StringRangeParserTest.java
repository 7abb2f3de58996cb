package com.dorvovan.zms.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class StringRangeParserTest {

    @Test
    public void rangesParseAndValuesComeOut() {
        assertEquals(Arrays.asList(0, 2, 3, 4, 6, 7, 20), StringRangeParser.parseRange("0,2-4,6-7,20"));
        assertEquals("1-3,5,7-8", StringRangeParser.createRange(new java.util.Vector(Arrays.asList(1, 2, 3, 5, 7, 8))));
        assertEquals("2-4,6-9", StringRangeParser.removeValueFromRange(5, "2-9"));
        assertEquals("1,3,7-9,11,15", StringRangeParser.removeValueFromRange(10, "1,3,7-11,15"));
        assertEquals(11, StringRangeParser.getNextValue(10, "1,3,7-11,15"));
        assertEquals(-1, StringRangeParser.getNextValue(10, "9-10"));
        assertTrue(StringRangeParser.containsValue(10, "8,10,12"));
        assertFalse(StringRangeParser.containsValue(10, "6,9,11"));
        assertEquals("0,2-3,5", StringRangeParser.binaryToNumericRange("101101"));
    }

    @Test
    public void badInputGivesTheMarkers() {
        assertEquals(-1, StringRangeParser.getMinValue("x-3"));
        assertEquals(-1, StringRangeParser.getMaxValue(" "));
        assertEquals("", StringRangeParser.removeValueFromRange(3, "x,3"));
        // a reversed pair adds nothing
        assertEquals(0, StringRangeParser.parseRange("9-4").size());
    }
}
