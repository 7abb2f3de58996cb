package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.AtmVpiHandle;
import com.dorvovan.zms.common.handles.BulkCrossConnHandle;
import com.dorvovan.zms.common.handles.BulkVpVcCrossConnHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSBulkVpVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import devicesim.DeviceSimulator;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The VP-VC cross-connect wizard (Configure Cross Connects, VP-VC tab) on malc-bridge, through the ConfigService as the
 * client sends it, on the device stand-in at 127.0.0.1 (SNMP port 161).
 */
public class VpCrossConnJobsTest {

    private static SessionData session;
    private static ConfigService cs;
    private static DeviceSimulator device;

    @BeforeClass
    public static void connect() throws Exception {
        device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(161);
        session = InProcessServer.start();
        cs = ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create();
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.stop();
    }

    private static CommonRequest request(byte type, boolean offline, BaseData data) {
        return InProcessServer.request(session, type, offline, data);
    }

    private static CommonRequest list(BaseData parent, String type) {
        CommonRequest list = request(ZMSRequestTypes.LIST, true, parent);
        ((FilterRequestElement) list.getCommonRequestElement(0)).setFilter(new BaseFilter(type));
        return list;
    }

    private static RegionHandle region(int id) {
        RegionHandle handle = new RegionHandle();
        handle.setParentHandle(new RootHandle());
        handle.setRegionId(id);
        handle.setGroupId(1);
        return handle;
    }

    /** the card of the type's built-in template (the Add Card wizard's list), in the slot, added and marked inserted */
    private static CSCardData card(String type, ShelfHandle shelf, int slot) throws Exception {
        BaseResponse templates = cs.list(list(new CSRootData(new RootHandle(1, 0, null)), "CardTemplate"));
        for (int i = 0; i < templates.size(); i++) {
            CSTemplateData t = (CSTemplateData) templates.getResponseElement(i).getObject();
            if (t.getHandle().getTypeAsString().equals(type + "Template")) {
                CSCardData card = (CSCardData) t.getEntityData();
                card.getEntityHandle().setParentHandle(shelf);
                card.getEntityHandle().setHandleId(slot);
                card.setSlotIndex(slot);
                card.setName(type + "-" + slot);
                BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
                assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
                CSCardData up = (CSCardData) cs.get(request(ZMSRequestTypes.GET, true, card)).getResponseElement(0).getObject();
                up.getCardInserted().setOldValue(2);
                up.getCardInserted().setCurrentValue(1);
                CommonRequest req = request(ZMSRequestTypes.MODIFY, true, up);
                req.setRequestingServiceType("CSS");
                rsp = cs.modify(req);
                assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
                return card;
            }
        }
        throw new AssertionError("no template " + type);
    }

    private static CSPhysicalData port(CSCardData card, String type) throws Exception {
        BaseResponse ports = cs.list(list(card, type));
        assertEquals(ports.toString(), true, ports.size() > 0);
        return (CSPhysicalData) ports.getResponseElement(0).getObject();
    }

    /** the ATM logical of a port's line group */
    private static CSATMLogicalData atmLogical(MALC23DeviceHandle dev, CSPhysicalData port) throws Exception {
        BaseFilter atm = new BaseFilter("ATM_Logical");
        atm.setQueryElement("lineGroupKey", String.valueOf(port.getLineGroupKey().getCurrentValue()));
        CommonRequest atmList = list(new CSMALC23DeviceData(dev), "ATM_Logical");
        ((FilterRequestElement) atmList.getCommonRequestElement(0)).setFilter(atm);
        BaseResponse logicals = cs.list(atmList);
        assertEquals(logicals.toString(), 1, logicals.size());
        return (CSATMLogicalData) logicals.getResponseElement(0).getObject();
    }

    private static CSAtmVpiData vpi(CSATMLogicalData atm, int vpi, int switchType) {
        CSAtmVpiData data = new CSAtmVpiData(new AtmVpiHandle((ATMLogicalHandle) atm.getEntityHandle(), 1, vpi));
        data.createAllAttributes();
        data.setVpi(vpi);
        data.setSwitchType(switchType);
        data.setMaxVci(255);
        data.setMaxVciPerVp(255);
        return data;
    }

    /**
     * The VP-VC wizard's request on malc-bridge: from a VPI of a T3 uplink port (slot 2) to a VCL of a T3 ATM line card's
     * DS3 port (slot 8), through the line card's cell relay proxy: the proxy's VP cross-connect to the uplink VPI (ATM-MIB
     * atmVplTable, atmVpCrossConnectTable) and the VP-VC cross-connect (atmVcCrossConnectTable) are made, and deleted
     * together. An uplink VPI outside 0..4095 is refused.
     */
    @Test
    public void vpVcWizardAddsAndDeletes() throws Exception {
        // the wizard opens with the built-in template
        BaseResponse templates = cs.list(list(new CSRootData(new RootHandle(1, 0, null)), "BulkVpVcCrossConnTemplate"));
        assertEquals(templates.toString(), 1, templates.size());
        MALC23DeviceHandle dev = new MALC23DeviceHandle(region(1), 1, 2);
        ShelfHandle shelf = new ShelfHandle(1, 1, dev);
        CSCardData uplink = card("T3UplinkAtm4Port_Card", shelf, 2);
        CSCardData line = card("MalcT3Atm4Port_Card", shelf, 8);
        CSPhysicalData trunk = port(uplink, "T3Unchannelized_Physical");
        CSPhysicalData ds3 = port(line, "T3Unchannelized_Physical");
        CSPhysicalData proxy = port(line, "CellRelayProxy_Physical");
        // the VC cross-connect wizard (Configure Cross Connects > Advanced Add) with its defaults: PVCs made from the
        // built-in traffic descriptor template (948) on the new card's DS3 port (its VPI state clear) and ADSL port
        // 1-7-1, cross-connected; the cross-connect's delete frees them, and they are deleted
        CSBulkVcCrossConnData vcxc = new CSBulkVcCrossConnData(new BulkCrossConnHandle(dev, 1));
        vcxc.createAllAttributes();
        vcxc.setName("pvc1");
        vcxc.setAdminStatus(1);
        vcxc.setAutoCreation(1);
        vcxc.setUseTDTmpl(1);
        vcxc.setTrunkTXTD(948);
        vcxc.setTrunkRXTD(948);
        vcxc.setLineTXTD(948);
        vcxc.setLineRXTD(948);
        Vector<Integer> ds3s = new Vector<Integer>();
        ds3s.add(ds3.getLineGroupId().getCurrentValue());
        vcxc.setTrunkPortList(ds3s);
        vcxc.setTrunkVpi(0);
        vcxc.setTrunkStartVci("32");
        vcxc.setAutoSelectVci(true);
        Vector<Integer> adsl = new Vector<Integer>();
        adsl.add(311);
        vcxc.setLinePortList(adsl);
        vcxc.setLineVpi(0);
        vcxc.setLineVci(40);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, vcxc));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        BaseResponse vcxcs = cs.list(list(new CSMALC23DeviceData(dev), "ATMVcCrossConn"));
        assertEquals(vcxcs.toString(), 1, vcxcs.size());
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, (BaseData) vcxcs.getResponseElement(0).getObject()));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        BaseResponse pvcs = cs.list(list(new CSMALC23DeviceData(dev), "Vcl_AtmEndPoint"));
        assertEquals(pvcs.toString(), 2, pvcs.size());
        for (int i = 0; i < pvcs.size(); i++) {
            rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, (BaseData) pvcs.getResponseElement(i).getObject()));
            assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        }

        // the VPIs the wizard offers, as the ATM VPI dialog adds them: VP/VG ones (switch type 1) on the uplink port and
        // the proxy, a VC switched one (2) on the DS3 port
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, vpi(atmLogical(dev, trunk), 5, 1)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, vpi(atmLogical(dev, proxy), 1, 1)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, vpi(atmLogical(dev, ds3), 2, 2)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        // the cards rebooted for their VPIs, as a config sync records it (their VPI state clear)
        for (CSCardData card : new CSCardData[] { uplink, line }) {
            CSCardData rebooted = (CSCardData) cs.get(request(ZMSRequestTypes.GET, true, card)).getResponseElement(0).getObject();
            rebooted.setVpiState(1);
            CommonRequest sync = request(ZMSRequestTypes.MODIFY, true, rebooted);
            sync.setRequestingServiceType("CSS");
            assertEquals(1, cs.modify(sync).getOverallStatus().getStatus());
        }

        CSATMTrafficDescData td = new CSATMTrafficDescData(new ATMTrafficDescHandle(dev, 1, 0));
        td.createAllAttributes();
        td.setName("cbr-vc");
        td.setTrafficDescrType("PCR CLP=0+1 (cells/sec)");
        td.setTrafficDescrParam1(2000);
        td.setServiceCategory(2);
        td.setFrameDiscard(2);
        td.setCacDivider(1);
        td.setUsageControl(1);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, td));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        int tdIndex = ((CSATMTrafficDescData) rsp.getResponseElement(0).getObject()).getTrafficDescrIndex().getCurrentValue();

        CSBulkVpVcCrossConnData bulk = new CSBulkVpVcCrossConnData(new BulkVpVcCrossConnHandle(dev, dev.getGroup()));
        bulk.createAllAttributes();
        bulk.setAdminStatus(1);
        Vector<Integer> trunks = new Vector<Integer>();
        trunks.add(trunk.getLineGroupId().getCurrentValue());
        bulk.setTrunkPortList(trunks);
        bulk.setTrunkStartVci("32");
        Vector<Integer> lines = new Vector<Integer>();
        lines.add(ds3.getLineGroupId().getCurrentValue());
        bulk.setLinePortList(lines);
        bulk.setLineVpi(2);
        bulk.setLineVci(40);
        bulk.setTrunkTXTD(tdIndex);
        bulk.setTrunkRXTD(tdIndex);
        // as the wizard's setSpecialAttributeValues sends it
        bulk.setLineRXTD(tdIndex);
        bulk.setLineTXTD(tdIndex);
        bulk.setAutoCreation(1);
        bulk.setAutoIncrementVpi(false);
        bulk.setAutoSelectVci(false);
        bulk.setUseTDTmpl(0);
        // an uplink VPI outside 0..4095 (none of the port's VPIs): no VP cross-connect is made
        bulk.setTrunkVpi(4096);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, bulk));
        assertEquals(rsp.toString(), "CS_BULK_VCXC_SUMMARY", rsp.getOverallStatus().getErrorName());
        assertEquals(rsp.toString(), true, rsp.getOverallStatus().getDetails().contains("Unable to create VP connection to proxy"));
        assertEquals(0, cs.list(list(new CSMALC23DeviceData(dev), "AtmVpCrossConn")).size());

        bulk.setTrunkVpi(5);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, bulk));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        // the proxy's VP cross-connect: proxy VPI 1 (low) to the uplink's VPI 5 (high), with its two VPLs, on the device
        BaseResponse vps = cs.list(list(new CSMALC23DeviceData(dev), "AtmVpCrossConn"));
        assertEquals(vps.toString(), 1, vps.size());
        CSAtmVpCrossConnData vp = (CSAtmVpCrossConnData) vps.getResponseElement(0).getObject();
        int proxyIf = vp.getLowIfIndex().getCurrentValue(), uplinkIf = vp.getHiIfIndex().getCurrentValue();
        assertEquals(proxyIf, atmLogical(dev, proxy).getIfIndex().getCurrentValue());
        String vpRow = vp.getIndex().getCurrentValue() + "." + proxyIf + ".1." + uplinkIf + ".5";
        assertEquals("1", device.get("1.3.6.1.2.1.37.1.9.1.11." + vpRow).toString());
        assertEquals("1", device.get("1.3.6.1.2.1.37.1.6.1.8." + proxyIf + ".1").toString());
        assertEquals("1", device.get("1.3.6.1.2.1.37.1.6.1.8." + uplinkIf + ".5").toString());
        // the VP-VC cross-connect: the DS3 port's VCL 2/40 to VCI 32 of the proxy's VP (listed by the uplink end)
        BaseResponse vcs = cs.list(list(new CSMALC23DeviceData(dev), "ATMVpVcCrossConn"));
        assertEquals(vcs.toString(), 1, vcs.size());
        CSATMVcCrossConnData vc = (CSATMVcCrossConnData) vcs.getResponseElement(0).getObject();
        int ds3If = vc.getHiIfIndex().getCurrentValue();
        assertEquals(uplinkIf, vc.getLowIfIndex().getCurrentValue());
        assertEquals("1", device.get("1.3.6.1.2.1.37.1.7.1.13." + ds3If + ".2.40").toString());
        String vcRow = "1.3.6.1.2.1.37.1.11.1.13." + vc.getIndex().getCurrentValue() + "." + proxyIf + ".1.32." + ds3If + ".2.40";
        assertEquals("1", device.get(vcRow).toString());

        // deleted (the list's Delete): the VP-VC cross-connect and, no other VC riding it, the proxy's VP cross-connect
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, vc));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(0, cs.list(list(new CSMALC23DeviceData(dev), "ATMVpVcCrossConn")).size());
        assertEquals(0, cs.list(list(new CSMALC23DeviceData(dev), "AtmVpCrossConn")).size());
        assertEquals(null, device.get(vcRow));
        assertEquals(null, device.get("1.3.6.1.2.1.37.1.9.1.11." + vpRow));
    }
}
