package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.AdslCardHandle;
import com.dorvovan.zms.common.handles.AnyCardHandle;
import com.dorvovan.zms.common.handles.CardDefaultHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.SoftwareDownloadHandle;
import com.dorvovan.zms.common.handles.T1Oc12GigEUplinkCardHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSCardDefaultData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.cs.CsData.CST1Oc12GigEUplinkCardData;
import com.dorvovan.zms.cz.framework.model.CZFWDefaultHierarchy;
import com.dorvovan.zms.ms.MsBean.MonitoringService;
import com.dorvovan.zms.ms.MsBean.MonitoringServiceHome;
import com.dorvovan.zms.ms.MsData.MSData;
import com.dorvovan.zms.ps.PsBean.PerformanceService;
import com.dorvovan.zms.ps.PsBean.PerformanceServiceHome;
import com.dorvovan.zms.ps.PsData.PSData;

import devicesim.DeviceSimulator;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The equipment screens of the seeded MALC 23 malc-bridge (device 2 at the device stand-in, 127.0.0.1, SNMP
 * port 161) through the services they call: card states and ports in the tree, software download, default
 * images, shelf monitoring, clock sources and the inventory.
 */
public class EquipmentJobsTest {

    private static SessionData session;
    private static DeviceSimulator device;
    private static ConfigService cs;
    private static PerformanceService ps;
    private static final MALC23DeviceHandle MALC = new MALC23DeviceHandle(new RegionHandle(1, 1, new RootHandle()), 1, 2);
    private static final ShelfHandle SHELF = new ShelfHandle(1, 1, MALC);

    @BeforeClass
    public static void connect() throws Exception {
        device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(161);
        session = InProcessServer.start();
        cs = ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create();
        ps = ((PerformanceServiceHome) InProcessServer.lookup("PerformanceService")).create();
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.stop();
    }

    private static CommonRequest request(byte type, boolean offline, BaseData data) {
        CommonRequest req = new CommonRequest(type, session);
        req.setRequestingServiceType("ConfigService");
        req.setOffline(offline);
        req.addCommonRequestElement(new CommonRequestElement(data));
        return req;
    }

    private static CommonRequest list(BaseData parent, BaseFilter filter) {
        CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, session);
        req.setRequestingServiceType("ConfigService");
        req.setOffline(true);
        req.addCommonRequestElement(new FilterRequestElement(parent, filter));
        return req;
    }

    /** a performance read of the named attributes of an object, as the dialogs' status requests send it */
    private static BaseData read(EntityHandle handle, String... attrs) throws Exception {
        Hashtable ht = new Hashtable();
        for (String a : attrs) ht.put(a, new ZString(a));
        CommonRequest req = new CommonRequest(ZMSRequestTypes.PS_GET_OPER_INFO, session);
        req.addCommonRequestElement(new CommonRequestElement(new PSData(handle, ht)));
        CommonResponse rsp = ps.sendRequest(req);
        assertEquals(1, rsp.getOverallStatus().getStatus());
        return rsp.getCommonResponseElement(0).getData();
    }

    private static String device(String oid) {
        return device.get(oid).toString();
    }

    @Test
    public void theSeededUplinkRunsAndItsTreeNodeListsItsPorts() throws Exception {
        MonitoringService ms = ((MonitoringServiceHome) InProcessServer.lookup("MonitoringService")).create();
        CommonRequest refresh = new CommonRequest(ZMSRequestTypes.GET, session);
        refresh.addCommonRequestElement(new CommonRequestElement(new CSMALC23DeviceData(MALC)));
        assertEquals(1, ms.refresh(refresh).getOverallStatus().getStatus());
        assertEquals("Running", cardOper(ms, 1));
        assertEquals("Empty", cardOper(ms, 2));

        // the uplink card's node takes the plain container of a card, which lists all its ports
        assertNull(new CZFWDefaultHierarchy().getChildContainers("T1Oc12GigEUplink_Card"));
        assertTrue(new CZFWDefaultHierarchy().getChildContainers("Card").contains("physical"));
        CST1Oc12GigEUplinkCardData uplink = new CST1Oc12GigEUplinkCardData(new T1Oc12GigEUplinkCardHandle(SHELF, 1, 1));
        CommonResponse ports = (CommonResponse) cs.list(list(uplink, new BaseFilter("Physical")));
        assertEquals(2, ports.size());
        assertEquals("1-1-1-0/eth", ((ZString) ports.getCommonResponseElement(0).getData().makeAttrList().get("name")).getCurrentValue());
    }

    private static String cardOper(MonitoringService ms, int slot) throws Exception {
        CommonRequest request = new CommonRequest(ZMSRequestTypes.GET, session);
        Hashtable attrs = new Hashtable();
        attrs.put(MSData.CARD_OPER, new ZString(MSData.CARD_OPER));
        request.addCommonRequestElement(new CommonRequestElement(new MSData(new AnyCardHandle(SHELF, 1, slot), attrs)));
        MSData data = (MSData) ms.get(request).getCommonResponseElement(0).getData();
        return ((ZString) data.makeAttrList().get(MSData.CARD_OPER)).getCurrentValue();
    }

    /** Download File: the device takes a file of the server's file download directory; one it cannot find fails */
    @Test
    public void aFileIsDownloadedToTheDeviceAndAMissingOneIsRefused() throws Exception {
        File dir = new File("zmsftp/filedownload");
        dir.mkdirs();
        Files.write(new File(dir, "notes.txt").toPath(), "notes\n".getBytes());
        assertEquals(1, cs.get(request(ZMSRequestTypes.GET, true, download(""))).getOverallStatus().getStatus());

        assertEquals(1, cs.modify(request(ZMSRequestTypes.MODIFY, false, download("notes.txt"))).getOverallStatus().getStatus());
        assertEquals("filedownload/notes.txt", device("1.3.6.1.4.1.5504.3.3.2.6.0"));
        assertEquals("/card1/notes.txt", device("1.3.6.1.4.1.5504.3.3.2.7.0"));
        // the status the Download Image and Delete Image dialogs poll
        assertEquals("5", read(new SoftwareDownloadHandle(MALC, 1, 2), "sysSwStatus").getAttrValue("sysSwStatus"));

        CommonResponse missing = (CommonResponse) cs.modify(request(ZMSRequestTypes.MODIFY, false, download("none.txt")));
        assertEquals(2, missing.getOverallStatus().getStatus());
        assertEquals("11", device("1.3.6.1.4.1.5504.3.3.2.8.0"));
    }

    /** the software download of malc-bridge as the Download File panel fills it in */
    private static CSSoftwareDownloadData download(String file) {
        CSSoftwareDownloadData data = new CSSoftwareDownloadData(new SoftwareDownloadHandle(MALC, 1, 2));
        data.createAllAttributes();
        if (file.length() > 0) {
            data.setLocalFilePath(file);
            data.setSwAdmin(6);
            data.setSwRemoteFilePath(file);
            data.setTftpDirectory("filedownload");
            data.setDeviceSubDirectory("/card1");
        }
        return data;
    }

    /** Delete Image (as the task executer runs it): an image the device does not hold is not deleted */
    @Test
    public void anImageTheDeviceLacksIsNotDeleted() throws Exception {
        CSSoftwareDownloadData data = download("");
        data.setLocalFilePath("nosuch.bin");
        data.setSwAdmin(3);
        CommonRequest req = request(ZMSRequestTypes.MODIFY, false, data);
        req.setRequestFromTaskExecuter(true);
        CommonResponse rsp = (CommonResponse) cs.modify(req);
        assertEquals(2, rsp.getOverallStatus().getStatus());
        assertEquals("6", device("1.3.6.1.4.1.5504.3.3.2.8.0"));
    }

    /** Default Image: a card type's default image is set on the device and kept; one without a file name is refused */
    @Test
    public void aDefaultImageIsSetOnTheDeviceAndListed() throws Exception {
        CSCardDefaultData adsl = new CSCardDefaultData(new CardDefaultHandle(MALC, 1, 0));
        adsl.createAllAttributes();
        adsl.setSoftwareCardType(5004);
        adsl.setCardSwFileName("malcadsl.bin");
        assertEquals(1, cs.add(request(ZMSRequestTypes.ADD, false, adsl)).getOverallStatus().getStatus());
        assertEquals("malcadsl.bin", device("1.3.6.1.4.1.5504.3.30.4.1.5004"));

        CommonResponse listed = (CommonResponse) cs.list(list(new CSMALC23DeviceData(MALC), new BaseFilter("CardDefault")));
        assertEquals(1, listed.size());
        CSCardDefaultData stored = (CSCardDefaultData) listed.getCommonResponseElement(0).getData();
        stored.setCardSwFileName("malcadsl2.bin");
        assertEquals(1, cs.modify(request(ZMSRequestTypes.MODIFY, false, stored)).getOverallStatus().getStatus());
        assertEquals("malcadsl2.bin", device("1.3.6.1.4.1.5504.3.30.4.1.5004"));

        CSCardDefaultData noFile = new CSCardDefaultData(new CardDefaultHandle(MALC, 1, 0));
        noFile.setSoftwareCardType(5029);
        CommonResponse refused = (CommonResponse) cs.add(request(ZMSRequestTypes.ADD, false, noFile));
        assertEquals("CS_MISSING_ATTR", refused.getCommonResponseElement(0).getStatus().getErrorName());
    }

    /** Shelf Monitoring: the shelf's assets and status, its fans and its temperature sensors */
    @Test
    public void theShelfReportsItsAssetsStatusFansAndTemperatures() throws Exception {
        BaseData shelf = read(SHELF, "shelfSerialNumber", "mfgCLEICode", "fanTrayType", "powerStatusA", "temperatureStatus");
        assertEquals("SHF0710-0042", shelf.getAttrValue("shelfSerialNumber"));
        assertEquals("MALC23SH01", shelf.getAttrValue("mfgCLEICode"));
        assertEquals("803", shelf.getAttrValue("fanTrayType"));
        assertEquals("1", shelf.getAttrValue("powerStatusA"));

        BaseFilter fans = new BaseFilter("ShelfFan");
        fans.addAttrElement("speed");
        fans.addAttrElement("location");
        fans.addAttrElement("threshold");
        CommonResponse listed = walk(fans);
        assertEquals(3, listed.size());
        assertEquals("center", listed.getCommonResponseElement(1).getData().getAttrValue("location"));

        BaseFilter sensors = new BaseFilter("ShelfTemperature");
        sensors.addAttrElement("temperature");
        sensors.addAttrElement("highThreshold");
        listed = walk(sensors);
        assertEquals(2, listed.size());
        assertEquals("41", listed.getCommonResponseElement(1).getData().getAttrValue("temperature"));
    }

    private static CommonResponse walk(BaseFilter filter) throws Exception {
        CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, session);
        req.addCommonRequestElement(new FilterRequestElement(new PSData(SHELF, null), filter));
        return ps.sendRequest(req);
    }

    /** Device Modify/View: the clock sources, and the port of the secondary one found by its ifIndex */
    @Test
    public void theClockSourcesAndTheirPortAreShown() throws Exception {
        BaseData clocks = read(MALC, "systemCurrentClockSource", "systemSecondaryClockSource");
        assertEquals("0", clocks.getAttrValue("systemCurrentClockSource"));
        assertEquals("101", clocks.getAttrValue("systemSecondaryClockSource"));

        BaseFilter byIfIndex = new BaseFilter("Physical");
        byIfIndex.setQueryElement("ifIndex", "101", "\t");
        CommonResponse port = (CommonResponse) cs.list(list(new CSMALC23DeviceData(MALC), byIfIndex));
        assertEquals(1, port.size());
        assertEquals("1-1-1-0/eth", port.getCommonResponseElement(0).getData().getAttrValue("name"));
    }

    /** Inventory Manager: the seven attributes it reads of each card of malc-bridge */
    @Test
    public void theInventoryReadsEachCard() throws Exception {
        String[] attrs = { "cardType", "cardInterfaceType", "swRunningVers", "mfgBootRevision", "cardVersion", "cardSerialNumber", "cardState" };
        BaseData uplink = read(new T1Oc12GigEUplinkCardHandle(SHELF, 1, 1), attrs);
        assertEquals("5029", uplink.getAttrValue("cardType"));
        assertEquals("Release 1.13.2", uplink.getAttrValue("swRunningVers"));
        assertEquals("5", uplink.getAttrValue("cardState"));
        BaseData adsl = read(new AdslCardHandle(SHELF, 1, 7), attrs);
        assertEquals("ADSL-7-0001", adsl.getAttrValue("cardSerialNumber"));
        assertEquals("2.3.0.12", adsl.getAttrValue("mfgBootRevision"));
        assertEquals("5", adsl.getAttrValue("cardState"));
    }
}
