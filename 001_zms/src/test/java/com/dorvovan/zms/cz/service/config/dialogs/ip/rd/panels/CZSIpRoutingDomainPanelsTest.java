package com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.handles.IpCidrRouteHandle;
import com.dorvovan.zms.common.handles.IpConfigHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSIpRoutingDomainData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWIpRoutingDomain;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Arrays;
import java.util.Hashtable;

import org.junit.Test;

/**
 * Panels of the IP routing domain dialog, built without a dialog or server (simulating, headless).
 */
public class CZSIpRoutingDomainPanelsTest {

    static {
        System.setProperty("Simulating", "true");
        System.setProperty("java.awt.headless", "true");
    }

    private static final IpRoutingDomainHandle RD =
            new IpRoutingDomainHandle(3, 1, new BANDeviceHandle(new RegionHandle(3, 2, null), 3, 7));

    private static PSData route(String dest, String age) {
        Hashtable ht = new Hashtable();
        String[][] values = { { "cidrDest", dest }, { "cidrMask", "255.255.255.0" },
                { "cidrNextHop", "10.0.0.1" }, { "age", age } };
        for (String[] v : values) {
            ZString z = new ZString(v[0]);
            z.setCurrentValue(v[1]);
            ht.put(v[0], z);
        }
        return new PSData(new IpCidrRouteHandle(3, 4, RD), ht);
    }

    @Test
    public void aModifiedCidrRouteShowsItsValuesInTheirColumnsAndKeepsItsRowData() {
        CZSCidrRouteListPanel panel = new CZSCidrRouteListPanel(0,
                new CZFWContext(new CZFWIpRoutingDomain(new CSIpRoutingDomainData(RD), null)), null);
        panel.createTable(Arrays.asList(route("192.168.1.0", "5")));
        PSData modified = route("192.168.2.0", "9");
        panel.updateDataObject(modified);

        assertEquals("192.168.2.0", panel.getTable().getValueAt(0, 0));
        assertEquals("9", panel.getTable().getValueAt(0, 3));
        assertSame(modified, panel.getBaseObjectForRow(0).getData());
    }

    @Test
    public void theIpConfigHandleTakesTheGroupOfTheRoutingDomain() {
        ADSOperatorData user = new ADSOperatorData();
        user.createAllAttributes();
        user.setCurrentGroup(99999);
        CZUser.instance.setLoginData(user);
        CZSIpConfigPanel panel = new CZSIpConfigPanel(0, null) {
            protected void initPanel() {
                peerHandle = RD;
            }
        };
        assertEquals(3, ((IpConfigHandle) panel.createHandle()).getGroup());
    }
}
