package com.dorvovan.zms.cz.service.config.utils;

import static org.junit.Assert.assertEquals;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxDeviceHandle;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;

import java.util.ArrayList;

import org.junit.Test;

/**
 * The shelf-slot-port retriever of a GigaMux device, without a server (simulating, headless).
 */
public class CZSShelfSlotPortRetrieverTest {

    static {
        System.setProperty("Simulating", "true");
        System.setProperty("java.awt.headless", "true");
    }

    @Test
    public void aListenerAddedAfterAnEmptyReplyStartsANewRetrieval() {
        final int[] retrievals = { 0 };
        CZSShelfSlotPortRetriever retriever = new CZSShelfSlotPortRetriever(
                new GigaMuxDeviceHandle(new RegionHandle(1, 2, null), 1, 7)) {
            public void retrievePhysicals() {
                retrievals[0]++;
                super.retrievePhysicals();
            }
        };
        CZFWNotifyListener listener = new CZFWNotifyListener() {
            public void notify(Object o) {
            }
        };
        retriever.addNotifyListener(listener);
        retriever.listReceived("Physical", new ArrayList());
        retriever.addNotifyListener(listener);
        assertEquals(2, retrievals[0]);
    }
}
