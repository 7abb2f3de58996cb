package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan;

import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;

/**
 * C-channel table model without a window.
 */
public class CZSCChanTableModelTest {

    @Test
    public void linkMapSetAgainKeepsGroup1Count() {
        CZFWComponentContainer container = (CZFWComponentContainer) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[] { CZFWComponentContainer.class },
                (proxy, method, args) -> null);
        CZSCChanTableModel model = new CZSCChanTableModel(container, 0);
        CSV52LinkData link = new CSV52LinkData();
        link.setId(1);
        link.setDsnLgId(7);
        CSV52CChannelData cchan = new CSV52CChannelData();
        cchan.setTimeSlotIndex(16);
        cchan.setDsnLgId(7);
        cchan.setProtectionGroup(2);
        List cchans = new ArrayList();
        cchans.add(cchan);
        model.setLinkMap(new CSV52LinkData[] { link });
        model.setCChannelList(cchans);

        // The link map is reloaded: still one group 1 channel, so group 1 is not complete.
        model.setLinkMap(new CSV52LinkData[] { link });
        assertFalse(model.isGroup1Complete());
    }
}
