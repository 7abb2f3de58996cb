package com.dorvovan.zms.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The device-type rules that the config, sync and client code branch on. */
public class TypeUtilsTest {

    @Test
    public void recognisesDeviceFamiliesByTypeName() {
        assertTrue(TypeUtils.isZEdge("ZEdgeH2A_Device"));
        assertFalse(TypeUtils.isZEdge("ZEdge_Card"));
        assertTrue(TypeUtils.isSechtor("S100A_Device"));
        assertTrue(TypeUtils.isSechtorCard("S100AT1_Card"));
        assertFalse(TypeUtils.isSechtorCard("S100A_Card"));  // the card check has no plain S100A case
        assertTrue(TypeUtils.isFMOnlyDevice("FmOnly_Device"));
        assertFalse(TypeUtils.isFMOnlyDevice("S100A_Device"));
    }

    @Test
    public void mxPrefixMeansMxkExceptMx1uAndMxp() {
        assertTrue(TypeUtils.isMxkObject("Mx19_Device"));
        assertFalse(TypeUtils.isMxkObject("Mx1uSomething_Card"));
        assertFalse(TypeUtils.isMxkObject("Mxp280_Device"));
    }
}
