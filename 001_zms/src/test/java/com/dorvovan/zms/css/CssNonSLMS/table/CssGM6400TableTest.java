package com.dorvovan.zms.css.CssNonSLMS.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcr10gCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmtrCardData;

import org.junit.Test;

/** The GM6400 tables of a non-SLMS config sync file and the card data each one builds. */
public class CssGM6400TableTest {

    @Test
    public void theGmtrTableBuildsGmtrCardsBesideTheGmcr10gTable() throws Exception {
        CssGM6400Table gmtr = new CssGM6400Table(null, "gmtrTable");
        assertTrue(gmtr.createCssEntry().getCsData() instanceof CSGM6400GmtrCardData);
        assertEquals("CSGM6400GmtrCardMD", gmtr.getMetaDataName());
        assertTrue(new CssGM6400Table(null, "gmcr10gTable").createCssEntry().getCsData()
                instanceof CSGM6400Gmcr10gCardData);
    }
}
