package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.VdslCardHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSBulkVideoCrossConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSMalcT1E1Pwe24CardData;
import com.dorvovan.zms.cs.CsData.CSRS232PhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVdslCardData;
import devicesim.DeviceSimulator;

import java.util.Map;
import java.util.TreeMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Card actions on malc-bridge (device 2 of the seed) at the device stand-in (127.0.0.1, SNMP port 161): the MTAC
 * cards in slot 10, the card menu's Reboot, and the template list of the bulk video cross-connect dialog.
 */
public class CardActionsJobsTest {

    private static SessionData session;
    private static ConfigService cs;
    private static DeviceSimulator device;
    private static final MALC23DeviceHandle DEV = new MALC23DeviceHandle(new RegionHandle(1, 1, new RootHandle()), 1, 2);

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

    private static BaseResponse ok(BaseResponse rsp) {
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        return rsp;
    }

    private static BaseResponse list(BaseData parent, String type) throws Exception {
        CommonRequest list = request(ZMSRequestTypes.LIST, true, parent);
        ((FilterRequestElement) list.getCommonRequestElement(0)).setFilter(new BaseFilter(type));
        return cs.list(list);
    }

    /** the card of the type's built-in template (the Add Card wizard's list), in the slot of malc-bridge */
    private static CSCardData fromTemplate(String type, int slot) throws Exception {
        BaseResponse templates = list(new CSRootData(new RootHandle(1, 0, null)), "CardTemplate");
        for (int i = 0; i < templates.size(); i++) {
            CSTemplateData t = (CSTemplateData) templates.getResponseElement(i).getObject();
            if (t.getHandle().getTypeAsString().equals(type + "_CardTemplate")) {
                CSCardData card = (CSCardData) t.getEntityData();
                card.getEntityHandle().setParentHandle(new ShelfHandle(1, 1, DEV));
                card.getEntityHandle().setHandleId(slot);
                card.setSlotIndex(slot);
                card.setName(type + "-" + slot);
                return card;
            }
        }
        throw new AssertionError("no template " + type);
    }

    /**
     * Each MTAC card type added in slot 10 (the one slot of the MTAC FC cards, where the stand-in keeps the ULC card's
     * ISDN ports) comes up with its T1 or E1 port and its RS232 port when marked inserted, and is deleted with them
     * once down; an MTAC FC card in another slot is refused.
     */
    @Test
    public void mtacCardsComeUpInSlot10AndGo() throws Exception {
        String[] types = { "MtacT1", "MtacE1", "MtacFcT1", "MtacFcE1", "MtacTacT1", "MtacTacE1", "MtacTacFcT1", "MtacTacFcE1",
            "MtacTacRingT1", "MtacTacRingE1", "MtacTacRingFcT1", "MtacTacRingFcE1", "MtacTacItmRingFcT1", "MtacTacItmRingFcE1",
            "MtacEnhT1", "MtacEnhE1" };
        for (String type : types) {
            CSCardData card = fromTemplate(type, 10);
            BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
            assertEquals(type + " " + rsp, 1, rsp.getOverallStatus().getStatus());
            CSCardData up = (CSCardData) ok(cs.get(request(ZMSRequestTypes.GET, true, card))).getResponseElement(0).getObject();
            up.getCardInserted().setOldValue(2);
            up.getCardInserted().setCurrentValue(1);
            CommonRequest inserted = request(ZMSRequestTypes.MODIFY, true, up);
            inserted.setRequestingServiceType("CSS");
            rsp = cs.modify(inserted);
            assertEquals(type + " " + rsp, 1, rsp.getOverallStatus().getStatus());
            BaseResponse ports = list(card, "Physical");
            Map<String, Integer> count = new TreeMap<String, Integer>();
            for (int i = 0; i < ports.size(); i++) {
                count.merge(((BaseData) ports.getResponseElement(i).getObject()).getHandle().getTypeAsString(), 1, Integer::sum);
            }
            assertEquals(type, "{" + (type.endsWith("E1") ? "E1_Physical=1, RS232_Physical=1" : "RS232_Physical=1, T1_Physical=1") + "}", count.toString());
            if (type.equals("MtacT1")) rs232Speed(card);
            CSCardData down = (CSCardData) ok(cs.get(request(ZMSRequestTypes.GET, true, card))).getResponseElement(0).getObject();
            down.setAdminStatus(2);
            ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, down)));
            ok(cs.delete(request(ZMSRequestTypes.DELETE, false, card)));
            assertEquals(0, list(card, "Physical").size());
        }
        // the ULC card's ISDN ports stay in slot 10
        assertEquals("1001", device.get("1.3.6.1.4.1.5504.3.2.6.1.5.1.10.1.0.76.0").toString());
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, fromTemplate("MtacFcT1", 12)));
        assertEquals(rsp.toString(), "CS_MTACFC_SLOT_ERROR", rsp.getOverallStatus().getErrorName());
    }

    /**
     * An MTAC card's RS232 port: its speed the card's insert read from the device (RS-232-MIB, by ifIndex), and 19200
     * set on the device by the RS232 port dialog's modify (the in speed: preModifyOper's mirror on the out speed is not
     * marked changed, so it is not sent).
     */
    private static void rs232Speed(CSCardData card) throws Exception {
        CSRS232PhysicalData port = (CSRS232PhysicalData) list(card, "RS232_Physical").getResponseElement(0).getObject();
        port = (CSRS232PhysicalData) ok(cs.get(request(ZMSRequestTypes.GET, true, port))).getResponseElement(0).getObject();
        assertEquals(9600L, port.getInSpeed().getCurrentValue());
        assertEquals(2, port.getPortType().getCurrentValue());
        port.getInSpeed().setCurrentValue(19200L);
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, port)));
        int ifIndex = port.getIfIndex().getCurrentValue();
        assertEquals("19200", device.get("1.3.6.1.2.1.10.33.2.1.5." + ifIndex).toString());
    }

    /**
     * The card menu's Reboot on malc-bridge's VDSL card in slot 5 (admin status 5): its release (1.13.2) reboots it
     * through the card profile's reboot column (cardReboot), which the stand-in takes; the card runs again.
     */
    @Test
    public void cardRebootIsSentAsCardReboot() throws Exception {
        CSCardData vdsl = new CSVdslCardData(new VdslCardHandle(new ShelfHandle(1, 1, DEV), 1, 5));
        CSCardData card = (CSCardData) ok(cs.get(request(ZMSRequestTypes.GET, true, vdsl))).getResponseElement(0).getObject();
        card.setAdminStatus(5);
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, card)));
        // the reboot column set (it reads noAction again), not the admin status
        assertEquals("2", device.get("1.3.6.1.4.1.5504.3.2.5.1.8.1.5").toString());
        assertEquals(null, device.get("1.3.6.1.4.1.5504.3.2.5.1.3.1.5"));
        assertEquals("5", device.get("1.3.6.1.4.1.5504.3.2.2.1.30.1.5").toString());
    }

    /** The bulk video cross-connect dialog's template list: the default, with the other-VCL (951) and cross-connect (952) templates */
    @Test
    public void bulkVideoCrossConnTemplatesAreListed() throws Exception {
        BaseResponse templates = ok(list(new CSRootData(new RootHandle(1, 0, null)), "BulkVideoCrossConnTemplate"));
        assertEquals(1, templates.size());
        CSBulkVideoCrossConnData bulk = (CSBulkVideoCrossConnData) ((CSTemplateData) templates.getResponseElement(0).getObject()).getEntityData();
        assertEquals(951, bulk.getOtherVclTemplateId().getCurrentValue());
        assertEquals(952, bulk.getVideoCrossConnTemplateId().getCurrentValue());
    }

    /** The card template the MALC T1/E1 pseudowire 24 card's template type names is that card's */
    @Test
    public void malcT1E1Pwe24TemplateTypeNamesItsCardsTemplate() throws Exception {
        BaseResponse templates = ok(list(new CSRootData(new RootHandle(1, 0, null)), ZMSObjectTypes.MALC_T1E1_PWE_24_CARD_TEMPLATE));
        assertTrue(((CSTemplateData) templates.getResponseElement(0).getObject()).getEntityData() instanceof CSMalcT1E1Pwe24CardData);
    }
}
