package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

import static org.junit.Assert.assertSame;

import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.handles.BridgeCfgGroupHandle;
import com.dorvovan.zms.common.handles.BridgeCfgHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSBANDeviceData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgGroupData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBridgeCfgContainer;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWFmOnly;

import org.junit.Test;

/**
 * The bridge member list panel, built without a dialog or server (simulating, headless); its
 * container does not subscribe to server notifications.
 */
public class CZSVlanBridgeMemberListPanelTest {

    static {
        System.setProperty("Simulating", "true");
        System.setProperty("java.awt.headless", "true");
    }

    @Test
    public void aMemberAddedWhileNoDialogIsOpenKeepsTheSelectedGroup() {
        BANDeviceHandle dev = new BANDeviceHandle(new RegionHandle(1, 2, null), 1, 7);
        CZSVlanBridgeMemberListPanel panel = new CZSVlanBridgeMemberListPanel(0,
                new CZFWContext(new CZFWFmOnly(new CSBANDeviceData(dev), null)), null, null) {
            protected CZFWContainer createContainer(CZFWBaseObject parent) {
                return new CZFWBridgeCfgContainer(parent) {
                    public String getNotificationTypeString() {
                        return null;
                    }
                };
            }
        };
        CSBridgeCfgGroupData group = new CSBridgeCfgGroupData(new BridgeCfgGroupHandle(dev, 1, 3));
        panel.setBridgeGroupData(group);
        CSBridgeCfgData member = new CSBridgeCfgData(new BridgeCfgHandle(dev, 1, 4));
        member.createAllAttributes();
        panel.addConfigChange(null, member);
        assertSame(group, panel.getBridgeGroupData());
    }
}
