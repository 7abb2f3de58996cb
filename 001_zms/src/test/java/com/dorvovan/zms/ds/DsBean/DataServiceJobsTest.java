package com.dorvovan.zms.ds.DsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.AdslCardHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSRootData;

import java.rmi.RemoteException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * DataService CRUD and transactions against the running server, as Z/ds/DsBean/test/test sends
 * them: regions added, read back, modified, listed under the root and deleted.
 */
public class DataServiceJobsTest {

    private static SessionData session;
    private static DataService ds;

    @BeforeClass
    public static void connect() throws Exception {
        session = InProcessServer.start();
        ds = ((DataServiceHome) InProcessServer.lookup("DataService")).create();
    }

    private static CommonRequest request(byte type, BaseData... datas) {
        CommonRequest req = new CommonRequest();
        req.setReqType(type);
        req.setSession(session);
        req.setOffline(true);
        for (BaseData data : datas) {
            CommonRequestElement elem = type == ZMSRequestTypes.GET ? new FilterRequestElement(data, new BaseFilter())
                    : new CommonRequestElement(data);
            elem.setRequestedServiceType("CS");
            elem.setRequestingServiceType("CS");
            req.addCommonRequestElement(elem);
        }
        return req;
    }

    private static CSRegionData region(int id, String name) {
        RegionHandle handle = new RegionHandle();
        handle.setParentHandle(new RootHandle(1000, 1000, null));
        handle.setRegionId(id);
        handle.setGroupId(id);
        CSRegionData data = new CSRegionData(handle);
        data.createAllAttributes();
        data.setRegionName(name);
        data.setPolygonPoints("42D39.N 71D55.W:42D13.N 71D38.W");
        return data;
    }

    private static String nameOf(BaseResponse rsp) {
        return ((CSRegionData) rsp.getResponseElement(0).getObject()).getName().getCurrentValue();
    }

    @Test
    public void addGetModifyListDelete() throws Exception {
        BaseResponse rsp = ds.add(request(ZMSRequestTypes.ADD, region(710, "North"), region(711, "South")));
        assertEquals(1, rsp.getOverallStatus().getStatus());
        assertEquals(2, rsp.size());

        assertEquals("South", nameOf(ds.get(request(ZMSRequestTypes.GET, region(711, "")))));

        CSRegionData north = (CSRegionData) ds.get(request(ZMSRequestTypes.GET, region(710, ""))).getResponseElement(0).getObject();
        north.setRegionName("North-1");
        assertEquals(1, ds.modify(request(ZMSRequestTypes.MODIFY, north)).getOverallStatus().getStatus());
        assertEquals("North-1", nameOf(ds.get(request(ZMSRequestTypes.GET, region(710, "")))));

        CommonRequest list = request(ZMSRequestTypes.LIST);
        list.addCommonRequestElement(new FilterRequestElement(new CSRootData(new RootHandle(1000, 1000, null)),
                new BaseFilter("Region")));
        String listed = ds.list(list).toString();
        assertTrue(listed, listed.contains("North-1") && listed.contains("South"));

        assertEquals(1, ds.delete(request(ZMSRequestTypes.DELETE, region(711, "South"))).getOverallStatus().getStatus());
        BaseResponse gone = ds.get(request(ZMSRequestTypes.GET, region(711, "")));
        assertEquals("DS_NO_DATA_AVAILABLE", gone.getResponseElement(0).getStatus().getErrorName());
    }

    @Test
    public void rolledBackAddIsGoneAndCommittedAddStays() throws Exception {
        long trans = ds.beginTransaction();
        assertEquals(1, ds.add(request(ZMSRequestTypes.ADD, region(720, "Rolled back")), trans).getOverallStatus().getStatus());
        // seen inside its transaction
        assertEquals("Rolled back", nameOf(ds.get(request(ZMSRequestTypes.GET, region(720, "")), trans)));
        ds.rollbackTransaction(trans);
        BaseResponse gone = ds.get(request(ZMSRequestTypes.GET, region(720, "")));
        assertEquals("DS_NO_DATA_AVAILABLE", gone.getResponseElement(0).getStatus().getErrorName());

        trans = ds.beginTransaction();
        ds.add(request(ZMSRequestTypes.ADD, region(721, "Committed")), trans);
        ds.commitTransaction(trans);
        assertEquals("Committed", nameOf(ds.get(request(ZMSRequestTypes.GET, region(721, "")))));
    }

    /** test.java's transactional modify and delete: rolled back, the region keeps its name; committed, it is gone. */
    @Test
    public void rolledBackModifyAndDeleteLeaveTheRegion() throws Exception {
        ds.add(request(ZMSRequestTypes.ADD, region(722, "Kept")));
        long trans = ds.beginTransaction();
        CSRegionData kept = (CSRegionData) ds.get(request(ZMSRequestTypes.GET, region(722, "")), trans).getResponseElement(0).getObject();
        kept.setRegionName("--------ModifiedRegionName");
        assertEquals(1, ds.modify(request(ZMSRequestTypes.MODIFY, kept), trans).getOverallStatus().getStatus());
        assertEquals(1, ds.delete(request(ZMSRequestTypes.DELETE, region(722, "")), trans).getOverallStatus().getStatus());
        ds.rollbackTransaction(trans);
        assertEquals("Kept", nameOf(ds.get(request(ZMSRequestTypes.GET, region(722, "")))));

        trans = ds.beginTransaction();
        ds.delete(request(ZMSRequestTypes.DELETE, region(722, "")), trans);
        ds.commitTransaction(trans);
        assertEquals("DS_NO_DATA_AVAILABLE", ds.get(request(ZMSRequestTypes.GET, region(722, ""))).getResponseElement(0).getStatus().getErrorName());
    }

    /** the ATM logicals of the ADSL card of db/zms-atm.sql (slot 7 of device 2), listed by name */
    @Test
    public void theLogicalsOfACardAreListedByName() throws Exception {
        CSRootData card = new CSRootData();
        card.setHandle(new AdslCardHandle(new ShelfHandle(1, 1, new MALC23DeviceHandle(new RegionHandle(1, 1, new RootHandle()), 1, 2)), 1, 7));
        BaseFilter filter = new BaseFilter("ATM_Logical");
        filter.setQueryElement("name", "1-7-1-0-adsl");
        CommonRequest list = request(ZMSRequestTypes.LIST);
        list.addCommonRequestElement(new FilterRequestElement(card, filter));
        BaseResponse rsp = ds.list(list);
        assertEquals(1, rsp.getOverallStatus().getStatus());
        assertEquals(1, rsp.size());
    }

    /** an add the data service cannot carry out (the root, which it has no adapter for) fails to the caller, not as an empty answer */
    @Test(expected = RemoteException.class)
    public void aFailedAddIsNotAnsweredAsDone() throws Exception {
        ds.add(request(ZMSRequestTypes.ADD, new CSRootData(new RootHandle())));
    }
}
