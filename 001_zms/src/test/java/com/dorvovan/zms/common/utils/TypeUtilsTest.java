package com.dorvovan.zms.common.utils;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void gm6400CardNameMapsToItsOwnTypeNotAShorterPrefix() {
        String[][] cases = {{"GMCR10GL", "Gmcr10gl"}, {"GMCRF10GL", "Gmcrf10gl"}, {"GMAD100", "Gmad100"},
            {"GME1C", "Gme1c"}, {"GMEI", "Gmei"}, {"GMEI80", "Gmei80"}, {"GMOX2G5", "Gmox2g5"},
            {"GMTM2", "Gmtm2"}, {"GMOSC100", "Gmosc100"}, {"GMAD", "Gmad"}, {"GME", "Gme"}};
        for (String[] c : cases) {
            assertEquals(c[0], c[1], TypeUtils.getGM6400CardTypeAsString(c[0]));
        }
    }
}
