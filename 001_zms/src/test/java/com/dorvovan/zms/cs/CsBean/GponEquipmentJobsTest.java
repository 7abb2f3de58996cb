package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.BridgeLogicalHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.MALCOltCardHandle;
import com.dorvovan.zms.common.handles.MalcGponCardHandle;
import com.dorvovan.zms.common.handles.OltPhysicalHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZRG700CardHandle;
import com.dorvovan.zms.common.handles.ZRGDeviceHandle;
import com.dorvovan.zms.common.handles.mx1u.Mx1u280DeviceHandle;
import com.dorvovan.zms.common.handles.mx1u.Mx1uFamilyCardHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnu1UPhysicalData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSMALCOltCardData;
import com.dorvovan.zms.cs.CsData.CSMalcGponCardData;
import com.dorvovan.zms.cs.CsData.CSOltOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSOltPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSZRG700CardData;
import com.dorvovan.zms.cs.CsData.CSZRGDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u280DeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1uFamilyCardData;
import devicesim.DeviceSimulator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * OLT equipment of a MALC through the ConfigService as the client sends it, on the device stand-in: the BPON OLT
 * card of slot 13 (its OLT port 1301 and 32 ONUs 13001..13032, devicesim/device.oids) and the logicals of the GPON
 * card's OLT port in slot 11; the ONU ports a ZRG 700 and an Mx1u 280 are made with.
 */
public class GponEquipmentJobsTest {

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

    private static BaseResponse list(BaseData parent, String type) throws Exception {
        CommonRequest list = request(ZMSRequestTypes.LIST, true, parent);
        ((FilterRequestElement) list.getCommonRequestElement(0)).setFilter(new BaseFilter(type));
        return cs.list(list);
    }

    private static void ok(BaseResponse rsp) {
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
    }

    private static RegionHandle region(int regionId) {
        RegionHandle region = new RegionHandle();
        region.setParentHandle(new RootHandle());
        region.setRegionId(regionId);
        region.setGroupId(1);
        return region;
    }

    /** a MALC 23 at the stand-in in a region of its own */
    private static MALC23DeviceHandle malc(int regionId) throws Exception {
        CSRegionData region = new CSRegionData(region(regionId));
        region.createAllAttributes();
        region.setRegionName("R" + regionId);
        region.setPolygonPoints("42D39.N 71D55.W:42D13.N 71D38.W");
        cs.add(request(ZMSRequestTypes.ADD, true, region));
        CSMALC23DeviceData dev = new CSMALC23DeviceData(new MALC23DeviceHandle(region(regionId), 1, 0));
        dev.createAllAttributes();
        dev.setName("olt-" + regionId);
        dev.setDeviceIP("127.0.0.1");
        dev.setPrefCommName("public");
        dev.setZmsIPAddress("127.0.0.1");
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, dev));
        ok(rsp);
        return (MALC23DeviceHandle) ((CSMALC23DeviceData) rsp.getResponseElement(0).getObject()).getEntityHandle();
    }

    /** the card of the type's built-in template (the Add Card wizard's list), added in the slot */
    private static void addFromTemplate(String type, CSCardData card) throws Exception {
        BaseResponse templates = list(new CSRootData(new RootHandle(1, 0, null)), "CardTemplate");
        for (int i = 0; i < templates.size(); i++) {
            CSTemplateData t = (CSTemplateData) templates.getResponseElement(i).getObject();
            if (t.getHandle().getTypeAsString().equals(type + "Template")) {
                CSCardData c = (CSCardData) t.getEntityData();
                c.getEntityHandle().setParentHandle(card.getEntityHandle().getParentHandle());
                c.getEntityHandle().setHandleId(card.getEntityHandle().getHandleId());
                c.setSlotIndex(card.getEntityHandle().getHandleId());
                c.setName(type + "-" + card.getEntityHandle().getHandleId());
                ok(cs.add(request(ZMSRequestTypes.ADD, false, c)));
                inserted(card);
                return;
            }
        }
        throw new AssertionError("no template " + type);
    }

    /** the card comes up on the device: the monitoring service marks it inserted, and its ports are added */
    private static void inserted(CSCardData card) throws Exception {
        CSCardData up = (CSCardData) cs.get(request(ZMSRequestTypes.GET, true, card)).getResponseElement(0).getObject();
        up.getCardInserted().setOldValue(2);
        up.getCardInserted().setCurrentValue(1);
        CommonRequest req = request(ZMSRequestTypes.MODIFY, true, up);
        req.setRequestingServiceType("CSS");
        ok(cs.modify(req));
    }

    /**
     * The BPON OLT card from its template comes up with its OLT port and the port's 32 ONUs at the ifIndexes the
     * device gave them; the OLT port is not deleted alone; the card is taken down and deleted with its ports.
     */
    @Test
    public void bponOltCardShowsItsPortsAndIsDeleted() throws Exception {
        MALC23DeviceHandle dev = malc(5401);
        CSMALCOltCardData card = new CSMALCOltCardData(new MALCOltCardHandle(new ShelfHandle(1, 1, dev), 1, 13));
        addFromTemplate("MALCOlt_Card", card);
        assertEquals("malcolt.bin", String.valueOf(device.get("1.3.6.1.4.1.5504.3.2.5.1.1.1.13")));
        BaseResponse olts = list(card, "Olt_Physical");
        assertEquals(olts.toString(), 1, olts.size());
        CSOltPhysicalData olt = (CSOltPhysicalData) olts.getResponseElement(0).getObject();
        assertEquals(1301, olt.getIfIndex().getCurrentValue());
        BaseResponse onus = list(olt, "OltOnu_Physical");
        assertEquals(onus.toString(), 32, onus.size());
        assertEquals(13001, ((CSOltOnuPhysicalData) onus.getResponseElement(0).getObject()).getIfIndex().getCurrentValue());
        // their settings as the device has them (ZMS-GPON-MIB, by ifIndex)
        assertEquals(20, olt.getMaxPonDistance().getCurrentValue());
        assertEquals(1, ((CSOltOnuPhysicalData) onus.getResponseElement(0).getObject()).getTrapEnable().getCurrentValue());

        // an OLT port is not deleted by itself
        BaseResponse rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, new CSOltPhysicalData(new OltPhysicalHandle((MALCOltCardHandle) card.getEntityHandle(), 1, 1))));
        assertEquals(rsp.toString(), "CS_DELETE_DISALLOWED", rsp.getOverallStatus().getErrorName());

        // the card is taken down and deleted, its ports with it
        CSCardData down = (CSCardData) cs.get(request(ZMSRequestTypes.GET, true, card)).getResponseElement(0).getObject();
        down.setAdminStatus(2);
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, down)));
        ok(cs.delete(request(ZMSRequestTypes.DELETE, false, card)));
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, card)).getOverallStatus().getStatus());
        assertEquals(0, list(olt, "OltOnu_Physical").size());
    }

    /**
     * A bridge on the GPON card's OLT port is listed among the port's logicals (by its line group, CSLogicalAdapter),
     * on malc-bridge (device 2), whose uplink card the bridge checks read the device's release from.
     */
    @Test
    public void gponOltLogicalsListed() throws Exception {
        MALC23DeviceHandle dev = new MALC23DeviceHandle(region(1), 1, 2);
        CSMalcGponCardData card = new CSMalcGponCardData(new MalcGponCardHandle(new ShelfHandle(1, 1, dev), 1, 11));
        addFromTemplate("MalcGpon_Card", card);
        CSGponOltPhysicalData olt = (CSGponOltPhysicalData) list(card, "GponOlt_Physical").getResponseElement(0).getObject();
        CSBridgeLogicalData b = new CSBridgeLogicalData(new BridgeLogicalHandle(1, 0, dev));
        b.createAllAttributes();
        b.setLineGroupId(olt.getLineGroupId().getCurrentValue());
        b.setLineGroupKey(olt.getLineGroupKey().getCurrentValue());
        b.setIfIndex(olt.getIfIndex().getCurrentValue());
        b.setIfAdminStatus(1);
        b.setBridgeType(2);
        b.setVlanId(100);
        b.setStripInsert(1);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, b)));
        BaseResponse logicals = list(olt, "Bridge_Logical");
        assertEquals(logicals.toString(), 1, logicals.size());
        assertEquals(1100, ((CSBridgeLogicalData) logicals.getResponseElement(0).getObject()).getLineGroupId().getCurrentValue());
    }

    /** An Mx1u 280's card is made with its GPON uplink (an ONU, id 30 + 1 after its RS232 and 29 Ethernet ports). */
    @Test
    public void mx1uCardHasItsGponUplink() throws Exception {
        CSRegionData region = new CSRegionData(region(5403));
        region.createAllAttributes();
        region.setRegionName("R5403");
        region.setPolygonPoints("42D39.N 71D55.W:42D13.N 71D38.W");
        cs.add(request(ZMSRequestTypes.ADD, true, region));
        CSMx1u280DeviceData dev = new CSMx1u280DeviceData(new Mx1u280DeviceHandle(region(5403), 1, 0));
        dev.createAllAttributes();
        dev.setName("mx1u-5403");
        dev.setDeviceIP("127.0.0.5");
        dev.setPrefCommName("public");
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, true, dev));
        ok(rsp);
        Mx1u280DeviceHandle devH = (Mx1u280DeviceHandle) ((CSMx1u280DeviceData) rsp.getResponseElement(0).getObject()).getEntityHandle();
        CSMx1uFamilyCardData card = new CSMx1uFamilyCardData(new Mx1uFamilyCardHandle(new ShelfHandle(1, 1, devH), 1, 1));
        card.createAllAttributes();
        card.setName("mx1u-card");
        card.setSlotIndex(1);
        card.setCardShelfIndex(1);
        card.setSlotsRequired(1);
        card.setCardLineType(1);
        card.setAdminStatus(1);
        card.setAtmConfiguration(1);
        card.setCardSpecificSwFileName("mx1u280.bin");
        rsp = cs.add(request(ZMSRequestTypes.ADD, true, card));
        ok(rsp);
        BaseResponse onus = list(card, "GponOnu1U_Physical");
        assertEquals(onus.toString(), 1, onus.size());
        CSGponOnu1UPhysicalData onu = (CSGponOnu1UPhysicalData) onus.getResponseElement(0).getObject();
        assertEquals(31, onu.getHandle().getHandleId());
    }

    /** A ZRG 700 is made with its card and the card's ONU port (port 1). */
    @Test
    public void zrgHasItsOnuPort() throws Exception {
        CSRegionData region = new CSRegionData(region(5404));
        region.createAllAttributes();
        region.setRegionName("R5404");
        region.setPolygonPoints("42D39.N 71D55.W:42D13.N 71D38.W");
        cs.add(request(ZMSRequestTypes.ADD, true, region));
        CSZRGDeviceData dev = new CSZRGDeviceData(new ZRGDeviceHandle(region(5404), 1, 0));
        dev.createAllAttributes();
        dev.setName("zrg-5404");
        dev.setDeviceIP("127.0.0.6");
        dev.setPrefCommName("public");
        dev.setDeviceSubType("ZRG700_Device");
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, true, dev));
        ok(rsp);
        ZRGDeviceHandle devH = (ZRGDeviceHandle) ((CSZRGDeviceData) rsp.getResponseElement(0).getObject()).getEntityHandle();
        BaseResponse onus = list(new CSZRG700CardData(new ZRG700CardHandle(new ShelfHandle(1, 1, devH), 1, 1)), "Onu_Physical");
        assertEquals(onus.toString(), 1, onus.size());
        assertEquals(1, ((BaseData) onus.getResponseElement(0).getObject()).getHandle().getHandleId());
    }
}
