package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MALC100Adsl2PAnnexBCardHandle;
import com.dorvovan.zms.common.handles.MALC100Adsl2PGigeCardHandle;
import com.dorvovan.zms.common.handles.MALC100GigeCardHandle;
import com.dorvovan.zms.common.handles.MALC100GshdslCardHandle;
import com.dorvovan.zms.common.handles.MALC100IpCardHandle;
import com.dorvovan.zms.common.handles.MALC100T1ImaCardHandle;
import com.dorvovan.zms.common.handles.R50GshdslCardHandle;
import com.dorvovan.zms.common.handles.Raptor100DeviceHandle;
import com.dorvovan.zms.common.handles.Raptor50DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.S100AE1CardHandle;
import com.dorvovan.zms.common.handles.S100AE1DeviceHandle;
import com.dorvovan.zms.common.handles.S100AT1CardHandle;
import com.dorvovan.zms.common.handles.S100AT1DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.UnknownDeviceTypeHandle;
import com.dorvovan.zms.common.handles.ZEdgeBH2ACardHandle;
import com.dorvovan.zms.common.handles.ZEdgeBH2ADeviceHandle;
import com.dorvovan.zms.common.handles.ZEdgeH2ACardHandle;
import com.dorvovan.zms.common.handles.ZEdgeH2ADeviceHandle;
import com.dorvovan.zms.common.handles.ZRG300CardHandle;
import com.dorvovan.zms.common.handles.ZRG500CardHandle;
import com.dorvovan.zms.common.handles.ZRG600CardHandle;
import com.dorvovan.zms.common.handles.ZRG700CardHandle;
import com.dorvovan.zms.common.handles.ZRG800CardHandle;
import com.dorvovan.zms.common.handles.ZRGDeviceHandle;
import com.dorvovan.zms.common.handles.mx1u.Mx1u160DeviceHandle;
import com.dorvovan.zms.common.handles.mx1u.Mx1u194DeviceHandle;
import com.dorvovan.zms.common.handles.mx1u.Mx1uFamilyCardHandle;
import com.dorvovan.zms.common.handles.mx1u.Mxp280DeviceHandle;
import com.dorvovan.zms.common.handles.mxk.Mx19DeviceHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedAdsl72BCardHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedAdsl72CardHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedAdslCardHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedBAdslCardHandle;
import com.dorvovan.zms.common.handles.mxk.MxT1E1Pwe24CardHandle;
import com.dorvovan.zms.common.handles.xps.MalcRaptorXPDeviceHandle;
import com.dorvovan.zms.common.handles.xps.MalcXP150ACardHandle;
import com.dorvovan.zms.common.handles.xps.RaptorXP150ACardHandle;
import com.dorvovan.zms.common.handles.xps.RaptorXP170CardHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSMALC100Adsl2PAnnexBCardData;
import com.dorvovan.zms.cs.CsData.CSMALC100Adsl2PGigeCardData;
import com.dorvovan.zms.cs.CsData.CSMALC100GigeCardData;
import com.dorvovan.zms.cs.CsData.CSMALC100GshdslCardData;
import com.dorvovan.zms.cs.CsData.CSMALC100IpCardData;
import com.dorvovan.zms.cs.CsData.CSMALC100T1ImaCardData;
import com.dorvovan.zms.cs.CsData.CSR50GshdslCardData;
import com.dorvovan.zms.cs.CsData.CSRaptor100DeviceData;
import com.dorvovan.zms.cs.CsData.CSRaptor50DeviceData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSS100AE1CardData;
import com.dorvovan.zms.cs.CsData.CSS100AE1DeviceData;
import com.dorvovan.zms.cs.CsData.CSS100AT1CardData;
import com.dorvovan.zms.cs.CsData.CSS100AT1DeviceData;
import com.dorvovan.zms.cs.CsData.CSUnknownDeviceTypeData;
import com.dorvovan.zms.cs.CsData.CSZEdgeBH2ACardData;
import com.dorvovan.zms.cs.CsData.CSZEdgeBH2ADeviceData;
import com.dorvovan.zms.cs.CsData.CSZEdgeH2ACardData;
import com.dorvovan.zms.cs.CsData.CSZEdgeH2ADeviceData;
import com.dorvovan.zms.cs.CsData.CSZRG300CardData;
import com.dorvovan.zms.cs.CsData.CSZRG500CardData;
import com.dorvovan.zms.cs.CsData.CSZRG600CardData;
import com.dorvovan.zms.cs.CsData.CSZRG700CardData;
import com.dorvovan.zms.cs.CsData.CSZRG800CardData;
import com.dorvovan.zms.cs.CsData.CSZRGDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u160DeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u194DeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1uFamilyCardData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMxp280DeviceData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx19DeviceData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedAdsl72BCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedAdsl72CardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedAdslCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedBAdslCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxT1E1Pwe24CardData;
import com.dorvovan.zms.cs.CsData.xps.CSMalcRaptorXPDeviceData;
import com.dorvovan.zms.cs.CsData.xps.CSMalcXP150ACardData;
import com.dorvovan.zms.cs.CsData.xps.CSRaptorXP150ACardData;
import com.dorvovan.zms.cs.CsData.xps.CSRaptorXP170CardData;

import devicesim.DeviceSimulator;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The cards of the device kinds other than the MALC 23, one family a test, each on the device stand-in
 * started with its family's data file: a card added online in a slot of its shelf (its ports made, the
 * card up on the stand-in), then deleted; a card in a slot the shelf has not is refused.
 */
public class DeviceCardsJobsTest {

    private static SessionData session;
    private static ConfigService cs;
    private static int nextRegion = 950;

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

    private static void refusedOutsideTheShelf(CSCardData card, int slot) throws Exception {
        card.createAllAttributes();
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
        assertEquals(rsp.toString(), "CS_SLOT_NOT_EXIST", rsp.getOverallStatus().getErrorName());
    }

    private static CSDeviceData device(CSDeviceData dev, DeviceSimulator device, String address) throws Exception {
        dev.createAllAttributes();
        return add(dev, device, address);
    }

    /** a Mx1u 160 takes its one card: its RS232, five Ethernet and 24 VDSL ports and its 12 external relays; an Mxp 280 and a Mx1u 194 theirs */
    @Test
    public void mx1uFamilyCard() throws Exception {
        DeviceSimulator device = standIn("mx1u", null, "127.0.0.41");
        CSDeviceData added = device(new CSMx1u160DeviceData(new Mx1u160DeviceHandle(region(), 1, 0)), device, "127.0.0.41");
        refusedOutsideTheShelf(new CSMx1uFamilyCardData(new Mx1uFamilyCardHandle(shelf(added), 1, 2)), 2);
        CSCardData card = addCard(new CSMx1uFamilyCardData(new Mx1uFamilyCardHandle(shelf(added), 1, 1)), 1, 1, device);
        assertEquals(24, list(card, "Vdsl_Physical").size());
        assertEquals(12, list(card, "CardExternalRelay").size());
        deleteCard(card, device);
        modifyAndDelete(added, device);
        // an Mxp 280's card: 29 Ethernet ports, its GPON ONU uplink and 24 POTS ports
        device = standIn("mx1u", ".1.3.6.1.4.1.5504.1.7.5.2.2", "127.0.0.57");
        added = device(new CSMxp280DeviceData(new Mxp280DeviceHandle(region(), 1, 0)), device, "127.0.0.57");
        card = addCard(new CSMx1uFamilyCardData(new Mx1uFamilyCardHandle(shelf(added), 1, 1)), 1, 1, device);
        assertEquals(1, list(card, "GponOnu1U_Physical").size());
        assertEquals(24, list(card, "Pots_Physical").size());
        deleteCard(card, device);
        modifyAndDelete(added, device);
        // a Mx1u 194's card: nine Ethernet and four GPON OLT ports
        device = standIn("mx1u", ".1.3.6.1.4.1.5504.1.7.4.3.1", "127.0.0.59");
        added = device(new CSMx1u194DeviceData(new Mx1u194DeviceHandle(region(), 1, 0)), device, "127.0.0.59");
        card = addCard(new CSMx1uFamilyCardData(new Mx1uFamilyCardHandle(shelf(added), 1, 1)), 1, 1, device);
        assertEquals(4, list(card, "GponOlt_Physical").size());
        deleteCard(card, device);
        modifyAndDelete(added, device);
    }

    /** a Mx19 takes the bonded ADSL cards (48 or 72 ports) and a T1/E1 pseudowire card, each deleted again */
    @Test
    public void mxkCards() throws Exception {
        DeviceSimulator device = standIn("mxk", null, "127.0.0.42");
        CSDeviceData added = device(new CSMx19DeviceData(new Mx19DeviceHandle(region(), 1, 0)), device, "127.0.0.42");
        refusedOutsideTheShelf(new CSMxBondedAdsl72CardData(new MxBondedAdsl72CardHandle(shelf(added), 1, 21)), 21);
        CSCardData[] bonded = { new CSMxBondedAdslCardData(new MxBondedAdslCardHandle(shelf(added), 1, 4)),
                new CSMxBondedBAdslCardData(new MxBondedBAdslCardHandle(shelf(added), 1, 4)),
                new CSMxBondedAdsl72CardData(new MxBondedAdsl72CardHandle(shelf(added), 1, 4)),
                new CSMxBondedAdsl72BCardData(new MxBondedAdsl72BCardHandle(shelf(added), 1, 4)) };
        for (int i = 0; i < bonded.length; i++) {
            CSCardData card = addCard(bonded[i], 4, 1, device);
            assertEquals(i < 2 ? 48 : 72, list(card, "Adsl_Physical").size());
            deleteCard(card, device);
        }
        CSCardData card = addCard(new CSMxT1E1Pwe24CardData(new MxT1E1Pwe24CardHandle(shelf(added), 1, 3)), 3, 1, device);
        assertEquals(24, list(card, "T1_Physical").size());
        deleteCard(card, device);
        modifyAndDelete(added, device);
    }

    /** a Raptor 100 takes its MALC 100 card in its one slot, a Raptor 50 its G.SHDSL card */
    @Test
    public void raptor100And50Cards() throws Exception {
        DeviceSimulator device = standIn("raptor", ".1.3.6.1.4.1.5504.1.6.10", "127.0.0.43");
        CSDeviceData added = device(new CSRaptor100DeviceData(new Raptor100DeviceHandle(region(), 1, 0)), device, "127.0.0.43");
        refusedOutsideTheShelf(new CSMALC100GshdslCardData(new MALC100GshdslCardHandle(shelf(added), 1, 2)), 2);
        CSCardData card = addCard(new CSMALC100GshdslCardData(new MALC100GshdslCardHandle(shelf(added), 1, 1)), 1, 5202, device);
        assertEquals(4, list(card, "DSL_Physical").size());
        assertEquals(16, list(card, "Adsl_Physical").size());
        deleteCard(card, device);
        // the other MALC 100 cards, each with its ports
        CSCardData[] cards = { new CSMALC100Adsl2PAnnexBCardData(new MALC100Adsl2PAnnexBCardHandle(shelf(added), 1, 1)),
                new CSMALC100Adsl2PGigeCardData(new MALC100Adsl2PGigeCardHandle(shelf(added), 1, 1)),
                new CSMALC100GigeCardData(new MALC100GigeCardHandle(shelf(added), 1, 1)),
                new CSMALC100IpCardData(new MALC100IpCardHandle(shelf(added), 1, 1)),
                new CSMALC100T1ImaCardData(new MALC100T1ImaCardHandle(shelf(added), 1, 1)) };
        for (CSCardData c : cards) {
            card = addCard(c, 1, 1, device);
            assertTrue(card.toString(), list(card, "Physical").size() > 0);
            deleteCard(card, device);
        }
        modifyAndDelete(added, device);
        device = standIn("raptor", ".1.3.6.1.4.1.5504.1.6.13", "127.0.0.44");
        added = device(new CSRaptor50DeviceData(new Raptor50DeviceHandle(region(), 1, 0)), device, "127.0.0.44");
        card = addCard(new CSR50GshdslCardData(new R50GshdslCardHandle(shelf(added), 1, 1)), 1, 1, device);
        assertTrue(list(card, "DSL_Physical").size() > 0);
        deleteCard(card, device);
        modifyAndDelete(added, device);
    }

    /** a Raptor XP takes its XP 170 card (three Ethernet, 24 bonded G.SHDSL and an RS232 port) and the XP 150A cards */
    @Test
    public void raptorXpCards() throws Exception {
        DeviceSimulator device = standIn("raptorxp", ".1.3.6.1.4.1.5504.1.6.19.4.1.1", "127.0.0.45");
        CSDeviceData added = device(new CSMalcRaptorXPDeviceData(new MalcRaptorXPDeviceHandle(region(), 1, 0)), device, "127.0.0.45");
        CSCardData card = addCard(new CSRaptorXP170CardData(new RaptorXP170CardHandle(shelf(added), 1, 1)), 1, 1, device);
        assertEquals(3 + 24 + 1, list(card, "Physical").size());
        deleteCard(card, device);
        // the XP 150A cards: three Ethernet and 48 ADSL2+ ports (and 48 POTS ports on the MALC one)
        card = addCard(new CSRaptorXP150ACardData(new RaptorXP150ACardHandle(shelf(added), 1, 1)), 1, 1, device);
        assertEquals(48, list(card, "Adsl_Physical").size());
        deleteCard(card, device);
        card = addCard(new CSMalcXP150ACardData(new MalcXP150ACardHandle(shelf(added), 1, 1)), 1, 1, device);
        assertEquals(48, list(card, "Pots_Physical").size());
        deleteCard(card, device);
        modifyAndDelete(added, device);
    }

    /** an S100A E1 takes its E1 card, an S100A T1 its T1 card */
    @Test
    public void s100aCards() throws Exception {
        DeviceSimulator device = standIn("s100a", null, "127.0.0.46");
        CSDeviceData added = device(new CSS100AE1DeviceData(new S100AE1DeviceHandle(region(), 1, 0)), device, "127.0.0.46");
        refusedOutsideTheShelf(new CSS100AE1CardData(new S100AE1CardHandle(shelf(added), 1, 2)), 2);
        CSCardData card = addCard(new CSS100AE1CardData(new S100AE1CardHandle(shelf(added), 1, 1)), 1, 1, device);
        assertEquals(16, list(card, "E1_Physical").size());
        deleteCard(card, device);
        modifyAndDelete(added, device);
        device = standIn("s100a", ".1.3.6.1.4.1.5504.1.4.1.1", "127.0.0.50");
        added = device(new CSS100AT1DeviceData(new S100AT1DeviceHandle(region(), 1, 0)), device, "127.0.0.50");
        card = addCard(new CSS100AT1CardData(new S100AT1CardHandle(shelf(added), 1, 1)), 1, 1, device);
        assertTrue(list(card, "T1_Physical").size() > 0);
        deleteCard(card, device);
        modifyAndDelete(added, device);
    }

    /** a ZEdge H2A or BH2A and a ZRG of each card subtype are made with their fixed card in slot 1 */
    @Test
    public void zedgeH2AAndZrgFixedCards() throws Exception {
        DeviceSimulator device = standIn("zedge", ".1.3.6.1.4.1.5504.1.2.1.1", "127.0.0.47");
        CSDeviceData added = device(new CSZEdgeH2ADeviceData(new ZEdgeH2ADeviceHandle(region(), 1, 0)), device, "127.0.0.47");
        // (an SLMS kind: its card list joins the slots the monitoring service knows, so the card is read by its handle)
        CSCardData card = fixedCard(new CSZEdgeH2ACardData(new ZEdgeH2ACardHandle(shelf(added), 1, 1)));
        assertTrue(list(card, "Pots_Physical").size() > 0);
        modifyAndDelete(added, device);
        device = standIn("zedge", ".1.3.6.1.4.1.5504.1.2.1.2", "127.0.0.51");
        added = device(new CSZEdgeBH2ADeviceData(new ZEdgeBH2ADeviceHandle(region(), 1, 0)), device, "127.0.0.51");
        card = fixedCard(new CSZEdgeBH2ACardData(new ZEdgeBH2ACardHandle(shelf(added), 1, 1)));
        assertTrue(list(card, "IsdnBri_Physical").size() > 0);
        modifyAndDelete(added, device);
        String[] subTypes = { "ZRG300_Device", "ZRG500_Device", "ZRG600idu_Device", "ZRG700_Device", "ZRG800idu_Device" };
        for (int i = 0; i < subTypes.length; i++) {
            String address = "127.0.0." + (52 + i);
            device = standIn("zrg", null, address);
            CSZRGDeviceData zrg = new CSZRGDeviceData(new ZRGDeviceHandle(region(), 1, 0));
            zrg.createAllAttributes();
            zrg.setDeviceSubType(subTypes[i]);
            added = add(zrg, device, address);
            ShelfHandle shelf = shelf(added);
            fixedCard(new CSCardData[] { new CSZRG300CardData(new ZRG300CardHandle(shelf, 1, 1)), new CSZRG500CardData(new ZRG500CardHandle(shelf, 1, 1)),
                    new CSZRG600CardData(new ZRG600CardHandle(shelf, 1, 1)), new CSZRG700CardData(new ZRG700CardHandle(shelf, 1, 1)),
                    new CSZRG800CardData(new ZRG800CardHandle(shelf, 1, 1)) }[i]);
            modifyAndDelete(added, device);
        }
    }

    private static CSCardData fixedCard(CSCardData card) throws Exception {
        BaseResponse g = cs.get(request(ZMSRequestTypes.GET, true, card));
        assertEquals(g.toString(), 1, g.getOverallStatus().getStatus());
        return (CSCardData) g.getResponseElement(0).getObject();
    }

    /** a Raptor 100, a Raptor 50 or a MALC XP added by address: its kind's template named from its card in slot 1 (AnyCard) */
    @Test
    public void raptorAndXpByAddress() throws Exception {
        String[][] kinds = { { "raptor", ".1.3.6.1.4.1.5504.1.6.10", "127.0.0.49" }, { "raptor", ".1.3.6.1.4.1.5504.1.6.13", "127.0.0.60" },
                { "raptorxp", ".1.3.6.1.4.1.5504.1.6.20.1", "127.0.0.58" } };
        Class<?>[] made = { CSRaptor100DeviceData.class, CSRaptor50DeviceData.class, CSMalcRaptorXPDeviceData.class };
        for (int i = 0; i < kinds.length; i++) {
            String[] kind = kinds[i];
            DeviceSimulator device = standIn(kind[0], kind[1], kind[2]);
            try {
                CSUnknownDeviceTypeData dev = new CSUnknownDeviceTypeData(new UnknownDeviceTypeHandle(region()));
                dev.createAllAttributes();
                dev.setDeviceIP(kind[2]);
                dev.setPrefCommName("public");
                dev.setZmsServerIP("127.0.0.1");
                BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, dev));
                assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
                assertEquals(made[i], rsp.getResponseElement(0).getObject().getClass());
            } finally {
                device.stop();
            }
        }
    }
}
