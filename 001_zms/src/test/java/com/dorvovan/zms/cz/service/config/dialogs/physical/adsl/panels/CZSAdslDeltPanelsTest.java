package com.dorvovan.zms.cz.service.config.dialogs.physical.adsl.panels;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import org.junit.Test;

/**
 * ADSL DELT result panels, built without a dialog or server (simulating, headless).
 */
public class CZSAdslDeltPanelsTest {

    static {
        System.setProperty("Simulating", "true");
        System.setProperty("java.awt.headless", "true");
    }

    @Test
    public void aSecondResponseReplacesTheToneRowsOfBothDirections() {
        CZSAdslDeltDetailResultsDownstreamPanel down = new CZSAdslDeltDetailResultsDownstreamPanel(null, 0, null) {
            protected void initPanel() {}
        };
        CZSAdslDeltDetailResultsUpstreamPanel up = new CZSAdslDeltDetailResultsUpstreamPanel(null, 0, null) {
            protected void initPanel() {}
        };
        for (int i = 0; i < 2; i++) {
            down.processServerResponse(new Hashtable(), null);
            up.processServerResponse(new Hashtable(), null);
        }
        assertEquals(512, down.getResultsTable().getRowCount());
        assertEquals(512, up.getResultsTable().getRowCount());
    }
}
