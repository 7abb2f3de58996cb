package com.dorvovan.zms.cz.service.perf.dialogs.bridge;

import static org.junit.Assert.assertFalse;

import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.handles.BridgeLogicalHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBridgeLogical;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfConstants;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportType;

import java.util.Vector;

import org.junit.Test;

/**
 * The bridge perf config panel, built without a dialog or server (simulating, headless).
 */
public class CZSBridgePerfConfigPanelTest {

    static {
        System.setProperty("Simulating", "true");
        System.setProperty("java.awt.headless", "true");
    }

    @Test
    public void applyLeavesIngressStatsAloneWhileTheirControlIsHidden() {
        CSBridgeLogicalData bridge = new CSBridgeLogicalData(
                new BridgeLogicalHandle(1, 9, new BANDeviceHandle(new RegionHandle(1, 2, null), 1, 7)));
        bridge.createAllAttributes();
        bridge.setLowerIfIndex(5);
        bridge.setIngressStats(2);
        bridge.getIngressStats().setOldValue(2);
        CZFWHashtable types = new CZFWHashtable();
        types.put(CZSBasePerfConstants.CURRENT_REPORT_TYPE_STR,
                new CZSPerfReportType(new Vector(), CZSBasePerfConstants.CURRENT_REPORT_TYPE_STR));
        CZSBridgePerfConfigPanel panel = new CZSBridgePerfConfigPanel(new CZFWNotifyListener() {
            public void notify(Object obj) {}
        }, new CZFWContext(new CZFWBridgeLogical(bridge, null)), types);
        panel.applyWasChosen();
        assertFalse(bridge.getIngressStats().hasChanged());
    }
}
