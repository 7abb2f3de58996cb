package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.AdslCardHandle;
import com.dorvovan.zms.common.handles.AnyCardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.MapLinkHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.VdslCardHandle;
import com.dorvovan.zms.common.handles.VdslConfigProfileHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.MapLinkUtils;
import com.dorvovan.zms.cs.CsData.CSAdslAlarmProfileData;
import com.dorvovan.zms.cs.CsData.CSAdslCardData;
import com.dorvovan.zms.cs.CsData.CSAdslConfigProfileData;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSMapLinkData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSVdslCardData;
import com.dorvovan.zms.cs.CsData.CSVdslConfigProfileData;
import com.dorvovan.zms.cs.CsData.CSVdslPhysicalData;
import com.dorvovan.zms.ms.MsBean.MonitoringService;
import com.dorvovan.zms.ms.MsBean.MonitoringServiceHome;
import com.dorvovan.zms.ms.MsData.MSData;
import com.dorvovan.zms.ps.PsBean.PerformanceServiceHome;
import com.dorvovan.zms.ps.PsData.PSData;

import devicesim.DeviceSimulator;

import java.util.Hashtable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The two seeded MALC 23s, device-1 (db/zms-fault.sql) and malc-bridge (db/zms-subs.sql), each at an address
 * of its own: the card states of malc-bridge as the card list reads them, and a map link between the two.
 */
public class SeededMalcJobsTest {

    private static SessionData session;
    private static DeviceSimulator device;
    private static DeviceSimulator device1;
    private static ConfigService cs;
    private static final RegionHandle REGION = new RegionHandle(1, 1, new RootHandle());
    private static final MALC23DeviceHandle DEVICE_1 = new MALC23DeviceHandle(REGION, 1, 1);
    private static final MALC23DeviceHandle MALC = new MALC23DeviceHandle(REGION, 1, 2);

    @BeforeClass
    public static void connect() throws Exception {
        device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(161);
        device1 = new DeviceSimulator("devicesim/device-1.oids");
        device1.start("127.0.0.10", 161);
        session = InProcessServer.start();
        cs = ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create();
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.stop();
        device1.stop();
    }

    private static CommonRequest request(byte type, BaseData data) {
        CommonRequest req = new CommonRequest(type, session);
        req.setRequestingServiceType("ConfigService");
        req.setOffline(true);
        req.addCommonRequestElement(new CommonRequestElement(data));
        return req;
    }

    /**
     * the slots the monitoring service reports after an Update Status of malc-bridge: its VDSL and ADSL cards run;
     * of device-1, which has its uplink card alone, those slots are empty
     */
    @Test
    public void theVdslAndAdslCardsOfMalcBridgeRunAndDevice1HasNone() throws Exception {
        MonitoringService ms = ((MonitoringServiceHome) InProcessServer.lookup("MonitoringService")).create();
        CommonRequest refresh = new CommonRequest(ZMSRequestTypes.GET, session);
        refresh.addCommonRequestElement(new CommonRequestElement(new CSMALC23DeviceData(MALC)));
        assertEquals(1, ms.refresh(refresh).getOverallStatus().getStatus());
        assertEquals("Running", cardOper(ms, MALC, 5));
        assertEquals("Running", cardOper(ms, MALC, 7));

        refresh = new CommonRequest(ZMSRequestTypes.GET, session);
        refresh.addCommonRequestElement(new CommonRequestElement(new CSMALC23DeviceData(DEVICE_1)));
        assertEquals(1, ms.refresh(refresh).getOverallStatus().getStatus());
        assertEquals("Empty", cardOper(ms, DEVICE_1, 5));
        assertEquals("Empty", cardOper(ms, DEVICE_1, 7));
    }

    private static String cardOper(MonitoringService ms, MALC23DeviceHandle dev, int slot) throws Exception {
        CommonRequest request = new CommonRequest(ZMSRequestTypes.GET, session);
        Hashtable attrs = new Hashtable();
        attrs.put(MSData.CARD_OPER, new ZString(MSData.CARD_OPER));
        request.addCommonRequestElement(new CommonRequestElement(new MSData(new AnyCardHandle(new ShelfHandle(1, 1, dev), 1, slot), attrs)));
        MSData data = (MSData) ms.get(request).getCommonResponseElement(0).getData();
        return ((ZString) data.makeAttrList().get(MSData.CARD_OPER)).getCurrentValue();
    }

    /** Map > Add Link between the two seeded MALCs, as the link wizard fills it in; the region's map lists it; Delete */
    @Test
    public void aMapLinkBetweenTheTwoSeededMalcsIsAddedAndDeleted() throws Exception {
        CSMapLinkData link = new CSMapLinkData(new MapLinkHandle());
        link.createAllAttributes();
        link.setMapLinkName("bridge-uplink");
        link.setLinkType(2);
        MapLinkUtils.setMapLinkIds(MALC, DEVICE_1, link);
        CommonRequest add = request(ZMSRequestTypes.ADD, link);
        add.setOffline(false); // the wizard's add is online, as every client request
        BaseResponse rsp = cs.add(add);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());

        CommonRequest list = new CommonRequest(ZMSRequestTypes.LIST, session);
        list.setRequestingServiceType("ConfigService");
        list.setOffline(true);
        list.addCommonRequestElement(new FilterRequestElement(new CSRegionData(REGION), new CustomQueryFilter("MapLink", "LinksOnRegion")));
        rsp = cs.list(list);
        assertEquals(rsp.toString(), 1, rsp.size());
        CSMapLinkData stored = (CSMapLinkData) rsp.getResponseElement(0).getObject();
        assertEquals(1, stored.getNode1DeviceId().getCurrentValue());
        assertEquals(2, stored.getNode2DeviceId().getCurrentValue());

        CommonRequest delete = request(ZMSRequestTypes.DELETE, stored);
        delete.setOffline(false);
        rsp = cs.delete(delete);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        rsp = cs.list(list);
        assertEquals(rsp.toString(), 0, rsp.size());
    }

    /**
     * malc-bridge's seeded ADSL port 1-7-1 (ifIndex 711) modified as its dialog sends it (online, with the timestamp
     * it read): it keeps its channel settings; its line and alarm profiles, named by its ifIndex, and its Atuc Status
     * are read; and a
     * seeded VDSL port's line profile (its band plan modified alone), and its line trap and admin-up alarm settings
     */
    @Test
    public void theSeededAdslPortIsModifiedAndItsProfilesRead() throws Exception {
        CommonRequest ports = new CommonRequest(ZMSRequestTypes.LIST, session);
        ports.setRequestingServiceType("ConfigService");
        ports.setOffline(true);
        ports.addCommonRequestElement(new FilterRequestElement(new CSAdslCardData(new AdslCardHandle(new ShelfHandle(1, 1, MALC), 1, 7)), new BaseFilter("Adsl_Physical")));
        BaseResponse rsp = cs.list(ports);
        assertEquals(rsp.toString(), 2, rsp.size());
        CSAdslPhysicalData port = (CSAdslPhysicalData) rsp.getResponseElement(0).getObject();
        assertEquals(711, port.getIfIndex().getCurrentValue());
        // its number on the card (the port tree's "Adsl Physical 1")
        assertEquals(1, port.getIfTypePortId().getCurrentValue());
        port = (CSAdslPhysicalData) cs.get(request(ZMSRequestTypes.GET, port)).getResponseElement(0).getObject();
        port.setMinDownstreamToneIndex(40);
        CommonRequest modify = request(ZMSRequestTypes.MODIFY, port);
        modify.setOffline(false);
        modify.setOverwrite((short) 0);
        rsp = cs.modify(modify);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("40", device.get("1.3.6.1.4.1.5504.3.60.1.1.5.711").toString());
        port = (CSAdslPhysicalData) cs.get(request(ZMSRequestTypes.GET, port)).getResponseElement(0).getObject();
        assertEquals(40, port.getMinDownstreamToneIndex().getCurrentValue());
        assertEquals(2, port.getChannelMode().getCurrentValue());
        assertEquals(2, port.getNtpModeEnabled().getCurrentValue());
        assertEquals(1, port.getTrellisModeEnabled().getCurrentValue());

        assertEquals("0000000711", port.getConfigProfName().getCurrentValue());
        CSAdslConfigProfileData config = (CSAdslConfigProfileData) profile("AdslConfigProfile", port.getConfigProfName().getCurrentValue());
        assertEquals(60, config.getAtucTargetSnrMgn().getCurrentValue());
        CSAdslAlarmProfileData alarms = (CSAdslAlarmProfileData) profile("AdslAlarmProfile", port.getAlarmProfName().getCurrentValue());
        assertEquals(2, alarms.getAtucInitFailureTrapEnable().getCurrentValue());
        // its dialog's Atuc Status: the ATU-C's noise margin, line rate and defects from the device, as it asks
        Hashtable status = new Hashtable();
        status.put("atucCurrSnrMgn", new ZInteger("atucCurrSnrMgn"));
        status.put("downLineRate", new ZInteger("downLineRate"));
        status.put("atucCurrStatus", new ZBitSet("atucCurrStatus"));
        CommonRequest get = new CommonRequest(ZMSRequestTypes.GET, session);
        get.addCommonRequestElement(new CommonRequestElement(new PSData((EntityHandle) port.getHandle(), status)));
        status = ((PerformanceServiceHome) InProcessServer.lookup("PerformanceService")).create().sendRequest(get)
            .getCommonResponseElement(0).getData().getAttrList();
        assertEquals(90, ((ZInteger) status.get("atucCurrSnrMgn")).getCurrentValue());
        assertEquals(8032000, ((ZInteger) status.get("downLineRate")).getCurrentValue());
        assertEquals(true, ((ZBitSet) status.get("atucCurrStatus")).getCurrentValueBit(0));

        // a seeded VDSL port's config profile, as its dialog gets it (under the port, by the port's id)
        VdslPhysicalHandle vdsl = new VdslPhysicalHandle(new VdslCardHandle(new ShelfHandle(1, 1, MALC), 1, 5), 1, 1);
        rsp = cs.get(request(ZMSRequestTypes.GET, new CSVdslConfigProfileData(new VdslConfigProfileHandle(1, 1, vdsl))));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());

        // the built-in line profiles that the ports' bulk action (Port Configuration > Adsl Config Profile) offers
        CommonRequest templates = new CommonRequest(ZMSRequestTypes.LIST, session);
        templates.setRequestingServiceType("ConfigService");
        templates.setOffline(true);
        templates.addCommonRequestElement(new FilterRequestElement(new CSRootData(new RootHandle()), new BaseFilter("AdslConfigProfileTemplate")));
        assertEquals(3, cs.list(templates).size());
        // and the port's Line Trap Enable (on) and Admin Up Alarm Enable (off), the trap setting changed by its dialog
        ports.getCommonRequestElement(0).setData(new CSVdslCardData((VdslCardHandle) vdsl.getParentHandle()));
        ((FilterRequestElement) ports.getCommonRequestElement(0)).setFilter(new BaseFilter("Vdsl_Physical"));
        CSVdslPhysicalData vport = (CSVdslPhysicalData) cs.list(ports).getResponseElement(0).getObject();
        vport = (CSVdslPhysicalData) cs.get(request(ZMSRequestTypes.GET, vport)).getResponseElement(0).getObject();
        assertEquals(1, vport.getLineStatusChangeTrapEnable().getCurrentValue());
        assertEquals(2, vport.getadminUpAlarmEnable().getCurrentValue());
        vport.setLineStatusChangeTrapEnable(2);
        modify = request(ZMSRequestTypes.MODIFY, vport);
        modify.setOffline(false);
        modify.setOverwrite((short) 0);
        rsp = cs.modify(modify);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("2", device.get("1.3.6.1.4.1.5504.3.60.1.1.14." + vport.getIfIndex().getCurrentValue()).toString());
        // its config profile, as the port lists it, with a band plan its dialog offers (998)
        ports.getCommonRequestElement(0).setData(vport);
        ((FilterRequestElement) ports.getCommonRequestElement(0)).setFilter(new BaseFilter("VdslConfigProfile"));
        assertEquals(2, ((CSVdslConfigProfileData) cs.list(ports).getResponseElement(0).getObject()).getBandPlan().getCurrentValue());
        // its dialog's Config Profile tab changes only the band plan (to 997): set on the device, kept in the profile
        CSVdslConfigProfileData vprofile = (CSVdslConfigProfileData) cs.get(InProcessServer.request(session, ZMSRequestTypes.GET, true,
            new CSVdslConfigProfileData(new VdslConfigProfileHandle(1, 1, vdsl)))).getResponseElement(0).getObject();
        vprofile.setBandPlan(1);
        modify = request(ZMSRequestTypes.MODIFY, vprofile);
        modify.setOffline(false);
        modify.setOverwrite((short) 0);
        rsp = cs.modify(modify);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("1", device.get("1.3.6.1.4.1.5504.3.60.2.1.25." + vport.getIfIndex().getCurrentValue()).toString());
        assertEquals(1, ((CSVdslConfigProfileData) cs.list(ports).getResponseElement(0).getObject()).getBandPlan().getCurrentValue());
    }

    /** the device's profile of the type and name, as the port's profile dialogs list it */
    private static BaseData profile(String type, String name) throws Exception {
        BaseFilter byName = new BaseFilter(type);
        byName.setQueryElement("name", name, "\t");
        CommonRequest list = new CommonRequest(ZMSRequestTypes.LIST, session);
        list.setRequestingServiceType("ConfigService");
        list.setOffline(true);
        list.addCommonRequestElement(new FilterRequestElement(new CSMALC23DeviceData(MALC), byName));
        BaseResponse rsp = cs.list(list);
        assertEquals(rsp.toString(), 1, rsp.size());
        return (BaseData) rsp.getResponseElement(0).getObject();
    }
}
