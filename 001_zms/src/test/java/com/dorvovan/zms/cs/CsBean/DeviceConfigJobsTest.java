package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.BulkMCListHandle;
import com.dorvovan.zms.common.handles.IpSlaCosActionHandle;
import com.dorvovan.zms.common.handles.IpSlaCosMapHandle;
import com.dorvovan.zms.common.handles.IpSlaGlobalHandle;
import com.dorvovan.zms.common.handles.IpSlaStaticPathHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.SubRegionOneHandle;
import com.dorvovan.zms.common.handles.SubRegionThreeHandle;
import com.dorvovan.zms.common.handles.SubRegionTwoHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSBulkMCListData;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosActionData;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosMapData;
import com.dorvovan.zms.cs.CsData.CSIpSlaGlobalData;
import com.dorvovan.zms.cs.CsData.CSIpSlaStaticPathData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListsData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSSubRegionOneData;
import com.dorvovan.zms.cs.CsData.CSSubRegionThreeData;
import com.dorvovan.zms.cs.CsData.CSSubRegionTwoData;
import devicesim.DeviceSimulator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The device configuration screens of the seeded MALC 23 malc-bridge (device 2 of region 1, on the
 * device stand-in at 127.0.0.1:161) as the client sends their requests to the ConfigService: Manage
 * Ip Sla, Manage Multicast CL, and Add Sub Region on a region and on sub regions.
 */
public class DeviceConfigJobsTest {

    private static SessionData session;
    private static ConfigService cs;
    private static DeviceSimulator device;

    private static final RegionHandle REGION = new RegionHandle(1, 1, new RootHandle());
    private static final MALC23DeviceHandle MALC = new MALC23DeviceHandle(REGION, 1, 2);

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

    /** an online request (the client's, as a device is reachable) of one element */
    private static CommonRequest request(byte type, BaseData data) {
        CommonRequest req = new CommonRequest();
        req.setReqType(type);
        req.setSession(session);
        req.setRequestingServiceType("ConfigService");
        req.setOffline(false);
        req.addCommonRequestElement(type == ZMSRequestTypes.GET || type == ZMSRequestTypes.LIST
                ? new FilterRequestElement(data, new BaseFilter()) : new CommonRequestElement(data));
        return req;
    }

    /** the objects that the filter names under parent, as a list panel asks for them */
    private static BaseResponse list(BaseData parent, String type) throws Exception {
        CommonRequest req = request(ZMSRequestTypes.LIST, parent);
        ((FilterRequestElement) req.getCommonRequestElement(0)).setFilter(new BaseFilter(type));
        BaseResponse rsp = cs.list(req);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        return rsp;
    }

    private static Object element(BaseResponse rsp, int i) {
        return rsp.getResponseElement(i).getObject();
    }

    private static String oid(String o) {
        Object v = device.get("1.3.6.1.4.1.5504.3." + o);
        return v == null ? null : v.toString();
    }

    @Test
    public void manageIpSla() throws Exception {
        // the Global panel gets the device's settings and modifies them on the device
        BaseResponse rsp = cs.get(request(ZMSRequestTypes.GET, new CSIpSlaGlobalData(new IpSlaGlobalHandle(MALC))));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSIpSlaGlobalData global = (CSIpSlaGlobalData) element(rsp, 0);
        assertEquals(60, global.getPollInterval().getCurrentValue());
        global.setPollInterval(30);
        global.setEnable(2);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, global));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("30", oid("40.1.2.0"));
        assertEquals("2", oid("40.1.1.0"));

        // the COS Action tab lists the eight actions; a modify sets the row of its action index
        CSMALC23DeviceData malc = new CSMALC23DeviceData(MALC);
        rsp = list(malc, "IpSlaCosAction");
        assertEquals(8, rsp.size());
        CSIpSlaCosActionData action = null;
        for (int i = 0; i < rsp.size(); i++) {
            CSIpSlaCosActionData a = (CSIpSlaCosActionData) element(rsp, i);
            if (a.getActionIndex() == 3) action = a;
        }
        action.setAttrValue("latencyErrThresh", "120");
        action.setAttrValue("name", "Af Class2 video");
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, action));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("120", oid("40.2.1.5.3"));
        assertEquals("Af Class2 video", oid("40.2.1.1.3"));

        // the COS Map tab: DSCP 8 moves to action 4
        rsp = list(malc, "IpSlaCosMap");
        assertEquals(8, rsp.size());
        CSIpSlaCosMapData map = null;
        for (int i = 0; i < rsp.size(); i++) {
            CSIpSlaCosMapData m = (CSIpSlaCosMapData) element(rsp, i);
            if (m.getDscpIndex() == 8) map = m;
        }
        map.setAttrValue("actionIndex", "4");
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, map));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("4", oid("40.3.1.1.8"));
        // an action outside 0..8 is refused
        map.setAttrValue("actionIndex", "9");
        assertEquals(2, cs.modify(request(ZMSRequestTypes.MODIFY, map)).getOverallStatus().getStatus());
        assertEquals("4", oid("40.3.1.1.8"));

        // the Static Path tab adds a path in routing domain 0 and deletes it
        assertEquals(1, list(malc, "IpSlaStaticPath").size());
        CSIpSlaStaticPathData path = new CSIpSlaStaticPathData(new IpSlaStaticPathHandle(MALC));
        path.createAllAttributes();
        path.setAttrValue("targetIP", "10.0.0.2");
        path.setAttrValue("forwarding", "1");
        path.setAttrValue("state", "2");
        rsp = cs.add(request(ZMSRequestTypes.ADD, path));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("2", oid("40.4.1.2.0.10.0.0.2"));
        assertEquals("1", oid("40.4.1.3.0.10.0.0.2"));
        rsp = list(malc, "IpSlaStaticPath");
        assertEquals(2, rsp.size());
        CSIpSlaStaticPathData added = null;
        for (int i = 0; i < rsp.size(); i++) {
            CSIpSlaStaticPathData p = (CSIpSlaStaticPathData) element(rsp, i);
            if (p.getTargetIP().equals("10.0.0.2")) added = p;
        }
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, added));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(null, oid("40.4.1.2.0.10.0.0.2"));
        assertEquals(1, list(malc, "IpSlaStaticPath").size());
    }

    /** the Add Multicast CL dialog's request: a new list named name over the addresses from..to */
    private static CSBulkMCListData bulk(String name, String from, String to, int precedence) {
        CSBulkMCListData bulk = new CSBulkMCListData(new BulkMCListHandle(MALC, 1, 0));
        bulk.createAllAttributes();
        bulk.getLists().createAllAttributes();
        bulk.getLists().setName(name);
        bulk.getLists().setControlId(0);
        bulk.setAttrValue("startIP", from);
        bulk.setAttrValue("endIP", to);
        bulk.setAttrValue("precedence", "" + precedence);
        bulk.setAttrValue("increment", "1");
        bulk.setAttrValue("listType", "1");
        return bulk;
    }

    @Test
    public void manageMulticastControlLists() throws Exception {
        CSMALC23DeviceData malc = new CSMALC23DeviceData(MALC);
        BaseResponse rsp = list(malc, "McastControlLists");
        assertEquals(1, rsp.size());
        CSMcastControlListsData basic = (CSMcastControlListsData) element(rsp, 0);
        assertEquals("video-basic", basic.getName().getCurrentValue());
        assertEquals(1, list(basic, "McastControlList").size());

        // a new list takes the next control id; its entries go on the device by control id and precedence
        rsp = cs.add(request(ZMSRequestTypes.ADD, bulk("news", "239.2.2.1", "239.2.2.3", 10)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSMcastControlListsData news = (CSMcastControlListsData) element(rsp, 1);
        assertEquals(2, news.getControlId().getCurrentValue());
        assertEquals("239.2.2.1", oid("41.1.1.1.2.10"));
        assertEquals("239.2.2.3", oid("41.1.1.1.2.12"));
        rsp = list(malc, "McastControlLists");
        assertEquals(2, rsp.size());
        news = (CSMcastControlListsData) element(rsp, 1);
        rsp = list(news, "McastControlList");
        assertEquals(3, rsp.size());

        // a second list of the same name is refused
        rsp = cs.add(request(ZMSRequestTypes.ADD, bulk("news", "239.2.3.1", "239.2.3.1", 10)));
        assertEquals(2, rsp.getOverallStatus().getStatus());
        assertTrue(rsp.toString(), rsp.toString().contains("CS_MCAST_CONTROL_LIST_NAME_NOT_UNIQUE_ERROR"));

        // Modify Multicast CL gives an entry (by its precedence) another address, on the device too
        CSBulkMCListData mod = bulk("news", "239.2.2.9", "...", 11);
        mod.getLists().setControlId(2);
        mod.setOrigListsName("news");
        mod.setOrigIP("239.2.2.2");
        mod.setOrigPrecedence(11);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, mod));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("239.2.2.9", oid("41.1.1.1.2.11"));

        // an entry deleted from the list leaves the device
        CSMcastControlListData entry = (CSMcastControlListData) element(list(news, "McastControlList"), 0);
        String index = entry.getControlId().getCurrentValue() + "." + entry.getPrecedence().getCurrentValue();
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, entry));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(null, oid("41.1.1.1." + index));
        assertEquals(2, list(news, "McastControlList").size());

        // deleting the list deletes its entries, on the device too
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, news));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(null, oid("41.1.1.1.2.11"));
        assertEquals(null, oid("41.1.1.1.2.12"));
        assertEquals(1, list(malc, "McastControlLists").size());
        assertEquals("239.1.1.1", oid("41.1.1.1.1.1"));
    }

    private static CSRegionData named(CSRegionData data, String name) {
        data.createAllAttributes();
        data.setRegionName(name);
        data.setPolygonPoints("42D39.N 71D55.W:42D13.N 71D38.W");
        return data;
    }

    @Test
    public void addSubRegionsAtEachLevel() throws Exception {
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD,
                named(new CSSubRegionOneData(new SubRegionOneHandle(1, 0, REGION)), "Sub-1")));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSSubRegionOneData one = (CSSubRegionOneData) element(rsp, 0);
        rsp = cs.add(request(ZMSRequestTypes.ADD,
                named(new CSSubRegionTwoData(new SubRegionTwoHandle(1, 0, (RegionHandle) one.getHandle())), "Sub-2")));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSSubRegionTwoData two = (CSSubRegionTwoData) element(rsp, 0);
        rsp = cs.add(request(ZMSRequestTypes.ADD,
                named(new CSSubRegionThreeData(new SubRegionThreeHandle(1, 0, (RegionHandle) two.getHandle())), "Sub-3")));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());

        // each is listed under its parent, as the tree expands them
        assertTrue(list(new CSRegionData(REGION), "SubRegionOne").toString().contains("Sub-1"));
        assertTrue(list(one, "SubRegionTwo").toString().contains("Sub-2"));
        assertTrue(list(two, "SubRegionThree").toString().contains("Sub-3"));

        // Modify renames it
        two.setRegionName("Sub-2a");
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, two));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertTrue(list(one, "SubRegionTwo").toString().contains("Sub-2a"));
    }
}
