package com.dorvovan.zms.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.common.types.ZAsciiStream;
import com.dorvovan.zms.common.types.ZSimpleAsciiStream;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import org.junit.Test;

public class SortTest {

    @Test
    public void sortsWithTheServletsComparatorConvention() {
        // 1 when the first is greater, else 0, as the servlets' StringCompare and MDRowCompare
        Comparator cmp = (a, b) -> ((Integer) a).intValue() > ((Integer) b).intValue() ? 1 : 0;
        // the median of first, middle and last is the largest of the rest
        Vector data = new Vector(Arrays.asList(5, 1, 1, 1, 6, 1, 1, 1, 1, 7));
        Sort.sort(data, cmp);
        assertEquals(Arrays.asList(1, 1, 1, 1, 1, 1, 1, 5, 6, 7), data);
    }

    @Test
    public void asciiStreamAttributesCompareByTheirText() {
        ZSimpleAsciiStream cat = new ZSimpleAsciiStream("name"), dog = new ZSimpleAsciiStream("name");
        cat.setCurrentValue("cat");
        dog.setCurrentValue("dog");
        assertTrue(cat.compareTo(dog) < 0);
        ZAsciiStream text = new ZAsciiStream("name"), other = new ZAsciiStream("name");
        text.setCurrentValue("cat");
        other.setCurrentValue("dog");
        assertTrue(text.compareTo(other) < 0);
    }
}
