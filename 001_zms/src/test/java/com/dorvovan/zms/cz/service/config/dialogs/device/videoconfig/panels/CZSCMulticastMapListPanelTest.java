package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels;

import static org.junit.Assert.assertSame;

import com.dorvovan.zms.common.handles.AdslCardHandle;
import com.dorvovan.zms.common.handles.AdslPhysicalHandle;
import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSBANDeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWFmOnly;

import java.util.Arrays;

import org.junit.Test;

/**
 * The multicast map list panel, built without a dialog or server (simulating, headless); its
 * container, which subscribes to server notifications, is left out.
 */
public class CZSCMulticastMapListPanelTest {

    static {
        System.setProperty("Simulating", "true");
        System.setProperty("java.awt.headless", "true");
    }

    /** A device whose port retriever has one ADSL port of the given line group. */
    private static CZFWFmOnly device(int id, int lgid) {
        BANDeviceHandle h = new BANDeviceHandle(new RegionHandle(1, 2, null), 1, id);
        CZFWFmOnly dev = new CZFWFmOnly(new CSBANDeviceData(h), null);
        CSAdslPhysicalData phy = new CSAdslPhysicalData(
                new AdslPhysicalHandle(new AdslCardHandle(new ShelfHandle(1, 1, h), 1, 3), 1, 4));
        phy.createAllAttributes();
        phy.setLineGroupId(lgid);
        phy.setLineGroupKey(lgid);
        dev.getShelfSlotPortRetriever().listReceived("Physical", Arrays.asList(phy));
        return dev;
    }

    private static void open(CZFWFmOnly device) {
        new CZSCMulticastMapListPanel(0, new CZFWContext(device), null) {
            protected CZFWContainer createContainer(CZFWBaseObject parent) {
                return null;
            }
        };
    }

    @Test
    public void aPanelOpenedForASecondDeviceShowsThatDevicesPorts() {
        CZFWFmOnly first = device(7, 5);
        CZFWFmOnly second = device(8, 6);
        open(first);
        open(second);
        assertSame(second.getShelfSlotPortRetriever().getLgIdMap(), CZSCMulticastMapListPanel.lgidMap);
    }
}
