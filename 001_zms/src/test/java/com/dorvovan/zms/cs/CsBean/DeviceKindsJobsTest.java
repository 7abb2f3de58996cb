package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Pots24PortCardHandle;
import com.dorvovan.zms.common.handles.Raptor723DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.S100AE1DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.UnknownDeviceTypeHandle;
import com.dorvovan.zms.common.handles.ZEdge6200CardHandle;
import com.dorvovan.zms.common.handles.ZEdge6200DeviceHandle;
import com.dorvovan.zms.common.handles.ZRGDeviceHandle;
import com.dorvovan.zms.common.handles.mx1u.Mx1u160DeviceHandle;
import com.dorvovan.zms.common.handles.mxk.Mx19DeviceHandle;
import com.dorvovan.zms.common.handles.mxk.MxT1E1Pwe24CardHandle;
import com.dorvovan.zms.common.handles.xps.MalcRaptorXPDeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSBANDeviceData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPots24PortCardData;
import com.dorvovan.zms.cs.CsData.CSRaptor723DeviceData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSS100AE1DeviceData;
import com.dorvovan.zms.cs.CsData.CSUnknownDeviceTypeData;
import com.dorvovan.zms.cs.CsData.CSZEdge6200CardData;
import com.dorvovan.zms.cs.CsData.CSZEdge6200DeviceData;
import com.dorvovan.zms.cs.CsData.CSZRGDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u160DeviceData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx19DeviceData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxT1E1Pwe24CardData;
import com.dorvovan.zms.cs.CsData.xps.CSMalcRaptorXPDeviceData;

import devicesim.DeviceSimulator;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The device kinds other than the MALC 23, one family a test, each on the device stand-in started with
 * its family's data file (stubs devicesim/<family>.oids) at its own address on the SNMP port: the device
 * added as the client adds it (online), its cards listed (and one added, with its ports, and deleted where
 * the kind takes one whose ports the code can make), a system value modified on the stand-in, the device deleted.
 */
public class DeviceKindsJobsTest {

    private static SessionData session;
    private static ConfigService cs;
    private static int nextRegion = 900;

    @BeforeClass
    public static void connect() throws Exception {
        session = InProcessServer.start();
        cs = ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create();
    }

    private static CommonRequest request(byte type, boolean offline, BaseData data) {
        return InProcessServer.request(session, type, offline, data);
    }

    private static BaseResponse list(BaseData parent, String type) throws Exception {
        CommonRequest list = request(ZMSRequestTypes.LIST, true, parent);
        ((FilterRequestElement) list.getCommonRequestElement(0)).setFilter(new BaseFilter(type));
        BaseResponse rsp = cs.list(list);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        return rsp;
    }

    /** a new region (with the polygon a device takes its map point from) */
    private static RegionHandle region() throws Exception {
        RegionHandle handle = new RegionHandle();
        handle.setParentHandle(new RootHandle());
        handle.setRegionId(nextRegion++);
        handle.setGroupId(1);
        CSRegionData data = new CSRegionData(handle);
        data.createAllAttributes();
        data.setRegionName("R" + handle.getRegionId());
        data.setPolygonPoints("42D39.N 71D55.W:42D13.N 71D38.W");
        assertEquals(1, cs.add(request(ZMSRequestTypes.ADD, true, data)).getOverallStatus().getStatus());
        return handle;
    }

    /** the stand-in with a family's data file, answering as the kind of that sysObjectID (null: the file's own) */
    private static DeviceSimulator standIn(String family, String sysObjectID, String address) throws Exception {
        if (sysObjectID != null) System.setProperty("devicesim.sysObjectID", sysObjectID);
        try {
            DeviceSimulator device = new DeviceSimulator("devicesim/" + family + ".oids");
            device.start(address, 161);
            return device;
        } finally {
            System.clearProperty("devicesim.sysObjectID");
        }
    }

    /** adds the device online at the stand-in's address; the device is taken under management by SNMP sets */
    private static CSDeviceData add(CSDeviceData dev, DeviceSimulator device, String address) throws Exception {
        dev.setName("kind-" + address);
        dev.setDeviceIP(address);
        dev.setPrefCommName("public");
        dev.setZmsIPAddress("127.0.0.1");
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, dev));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("1", device.get("1.3.6.1.4.1.5504.3.1.1.0").toString());
        return (CSDeviceData) rsp.getResponseElement(0).getObject();
    }

    /** a system value modified goes to the stand-in; the device is then deleted */
    private static void modifyAndDelete(CSDeviceData added, DeviceSimulator device) throws Exception {
        BaseResponse g = cs.get(request(ZMSRequestTypes.GET, true, added));
        assertEquals(g.toString(), 1, g.getOverallStatus().getStatus());
        CSDeviceData got = (CSDeviceData) g.getResponseElement(0).getObject();
        got.setSysContact("noc@" + got.getDeviceIP().getCurrentValue());
        BaseResponse rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, got));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("noc@" + got.getDeviceIP().getCurrentValue(), device.get("1.3.6.1.2.1.1.4.0").toString());
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, got));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, added)).getOverallStatus().getStatus());
        device.stop();
    }

    private static ShelfHandle shelf(CSDeviceData dev) {
        return new ShelfHandle(1, 1, (DeviceHandle) dev.getHandle());
    }

    /** a card added online in its slot (its card profile row made on the stand-in) */
    private static CSCardData addCard(CSCardData card, int slot, int cardType, DeviceSimulator device) throws Exception {
        card.createAllAttributes();
        card.setCardDorvovanType(cardType);
        card.setName("card-" + slot);
        card.setSlotsRequired(1);
        card.setSlotIndex(slot);
        card.setCardShelfIndex(1);
        card.setCardSpecificSwFileName("card.bin");
        card.setCardLineType(1);
        card.setAdminStatus(1);
        card.setAtmConfiguration(1);
        card.setCardSwEnable(1);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("card.bin", device.get("1.3.6.1.4.1.5504.3.2.5.1.1.1." + slot).toString());
        BaseResponse g = cs.get(request(ZMSRequestTypes.GET, true, card));
        assertEquals(g.toString(), 1, g.getOverallStatus().getStatus());
        return (CSCardData) g.getResponseElement(0).getObject();
    }

    /** the provisioned card is taken down on the stand-in, then deleted */
    private static void deleteCard(CSCardData card, DeviceSimulator device) throws Exception {
        card.setAdminStatus(2);
        BaseResponse rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, card));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        // as the tree sends it: the card's handle, its data read by the config service
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, (BaseData) ZMSDataFactory.createDataByHandle(card.getHandle())));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, card)).getOverallStatus().getStatus());
    }

    @Test
    public void mx1uFamily() throws Exception {
        DeviceSimulator device = standIn("mx1u", null, "127.0.0.21");
        CSMx1u160DeviceData dev = new CSMx1u160DeviceData(new Mx1u160DeviceHandle(region(), 1, 0));
        dev.createAllAttributes();
        CSDeviceData added = add(dev, device, "127.0.0.21");
        assertEquals(0, list(added, "Card").size());
        modifyAndDelete(added, device);
    }

    @Test
    public void mxkChassisWithAT1Card() throws Exception {
        DeviceSimulator device = standIn("mxk", null, "127.0.0.22");
        CSMx19DeviceData dev = new CSMx19DeviceData(new Mx19DeviceHandle(region(), 1, 0));
        dev.createAllAttributes();
        CSDeviceData added = add(dev, device, "127.0.0.22");
        CSCardData card = addCard(new CSMxT1E1Pwe24CardData(new MxT1E1Pwe24CardHandle(shelf(added), 1, 3)), 3, 1, device);
        // line type 1: its 24 T1 ports
        assertEquals(24, list(card, "T1_Physical").size());
        modifyAndDelete(added, device);
    }

    @Test
    public void raptorTakesMalcCards() throws Exception {
        DeviceSimulator device = standIn("raptor", null, "127.0.0.23");
        CSRaptor723DeviceData dev = new CSRaptor723DeviceData(new Raptor723DeviceHandle(region(), 1, 0));
        dev.createAllAttributes();
        dev.setDeviceSubType("Raptor723a_Device");
        CSDeviceData added = add(dev, device, "127.0.0.23");
        CSCardData card = addCard(new CSPots24PortCardData(new Pots24PortCardHandle(shelf(added), 1, 3)), 3, 1, device);
        assertEquals(24, list(card, "Pots_Physical").size());
        deleteCard(card, device);
        modifyAndDelete(added, device);
    }

    @Test
    public void malcRaptorXp() throws Exception {
        DeviceSimulator device = standIn("raptorxp", null, "127.0.0.24");
        CSMalcRaptorXPDeviceData dev = new CSMalcRaptorXPDeviceData(new MalcRaptorXPDeviceHandle(region(), 1, 0));
        dev.createAllAttributes();
        CSDeviceData added = add(dev, device, "127.0.0.24");
        assertEquals(0, list(added, "Card").size());
        modifyAndDelete(added, device);
    }

    @Test
    public void s100a() throws Exception {
        DeviceSimulator device = standIn("s100a", null, "127.0.0.25");
        CSS100AE1DeviceData dev = new CSS100AE1DeviceData(new S100AE1DeviceHandle(region(), 1, 0));
        dev.createAllAttributes();
        dev.setThermoALowerThold(5);
        CSDeviceData added = add(dev, device, "127.0.0.25");
        CSS100AE1DeviceData got = (CSS100AE1DeviceData) cs.get(request(ZMSRequestTypes.GET, true, added)).getResponseElement(0).getObject();
        assertEquals(5, got.getThermoALowerThold().getCurrentValue());
        assertEquals(0, list(added, "Card").size());
        modifyAndDelete(added, device);
    }

    @Test
    public void zedge6200WithItsCardAndPorts() throws Exception {
        DeviceSimulator device = standIn("zedge", null, "127.0.0.26");
        CSZEdge6200DeviceData dev = new CSZEdge6200DeviceData(new ZEdge6200DeviceHandle(region(), 1, 0));
        dev.createAllAttributes();
        CSDeviceData added = add(dev, device, "127.0.0.26");
        CSZEdge6200CardData card = new CSZEdge6200CardData(new ZEdge6200CardHandle(shelf(added), 1, 1));
        card.setNumOfVoicePorts(8);
        CSCardData got = addCard(card, 1, 7003, device);
        // two Ethernet ports, then the eight POTS ports of card type 7003
        // a ZEdge is no SLMS device: its card list is its cards (that of a MALC-like kind joins the slots the
        // monitoring service knows, none for a device added after its start)
        assertTrue(list(added, "Card").toString().contains("card-1"));
        assertEquals(2, list(got, "Ether_Physical").size());
        assertEquals(8, list(got, "Pots_Physical").size());
        deleteCard(got, device);
        modifyAndDelete(added, device);
    }

    @Test
    public void zrg() throws Exception {
        DeviceSimulator device = standIn("zrg", null, "127.0.0.27");
        CSZRGDeviceData dev = new CSZRGDeviceData(new ZRGDeviceHandle(region(), 1, 0));
        dev.createAllAttributes();
        dev.setDeviceSubType("");
        CSDeviceData added = add(dev, device, "127.0.0.27");
        assertEquals(0, list(added, "Card").size());
        modifyAndDelete(added, device);
    }

    @Test
    public void ban() throws Exception {
        DeviceSimulator device = standIn("ban", null, "127.0.0.28");
        CSBANDeviceData dev = new CSBANDeviceData(new BANDeviceHandle(region(), 1, 0));
        dev.createAllAttributes();
        CSDeviceData added = add(dev, device, "127.0.0.28");
        assertEquals(0, list(added, "Card").size());
        modifyAndDelete(added, device);
    }

    private static BaseResponse addByAddress(String address) throws Exception {
        CSUnknownDeviceTypeData dev = new CSUnknownDeviceTypeData(new UnknownDeviceTypeHandle(region()));
        dev.createAllAttributes();
        dev.setDeviceIP(address);
        dev.setPrefCommName("public");
        dev.setZmsServerIP("127.0.0.1");
        return cs.add(request(ZMSRequestTypes.ADD, false, dev));
    }

    /**
     * The tree's Add Device by address: the kind comes from the sysObjectID the device answers (one family
     * file, the kind set), made from that kind's default template; a sysObjectID of no kind is refused.
     */
    @Test
    public void addByAddressTakesTheKindOrRefusesAnUnknownOne() throws Exception {
        DeviceSimulator device = standIn("zedge", ".1.3.6.1.4.1.5504.1.2.2.3", "127.0.0.29");
        try {
            BaseResponse rsp = addByAddress("127.0.0.29");
            assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
            CSZEdge6200DeviceData kind = (CSZEdge6200DeviceData) rsp.getResponseElement(0).getObject();
            assertEquals("ZEdge6200Fxs_Device", kind.getDeviceSubType().getCurrentValue());
            assertEquals("zedge-1", kind.getName().getCurrentValue());
        } finally {
            device.stop();
        }
        device = standIn("zedge", ".1.3.6.1.4.1.5504.1.2.99", "127.0.0.30");
        try {
            BaseResponse rsp = addByAddress("127.0.0.30");
            assertEquals(rsp.toString(), "CS_UNSUPPORTED_DEVICE_TYPE", rsp.getOverallStatus().getErrorName());
        } finally {
            device.stop();
        }
    }
}
