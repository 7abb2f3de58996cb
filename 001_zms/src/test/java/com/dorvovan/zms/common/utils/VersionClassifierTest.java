package com.dorvovan.zms.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;

/** The device-version ranges that the client's version rules classify by. */
public class VersionClassifierTest {

    private VersionClassifier classifier() {
        return new VersionClassifier().add(1, "1.0", "1.9.9").add(2, "3.0", "4.2");
    }

    @Test
    public void classifiesInsideBelowBetweenAndAboveTheRanges() {
        VersionClassifier c = classifier();
        assertEquals(1, c.classify("1.2.3"));
        assertEquals(2, c.classify("4.1.9"));
        assertEquals(VersionClassifier.ABOVE_ANY_RANGE, c.classify("4.2"));  // the high bound is exclusive
        assertEquals(VersionClassifier.BELOW_ANY_RANGE, c.classify("0.5"));
        assertEquals(VersionClassifier.BETWEEN_RANGES, c.classify("2.5"));
    }

    @Test
    public void classifiesAVersionOfMoreThanFiveTerms() {
        // terms past the fifth are not compared
        assertEquals(2, classifier().classify("4.1.9.1.2.3.4"));
    }

    @Test
    public void aCardOnAVersionIsAtLeastThatVersion() {
        // the GPON performance dialogs gate on it
        assertTrue(CZFWVersion.isCardSwVersion_GE_2_1_3_100("2.1.3.100"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAMissingBound() {
        new VersionClassifier().add(1, "1.0", null);
    }
}
