package com.dorvovan.zms.cs.CsOper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSMAUPhysicalData;
import com.dorvovan.zms.cs.CsData.CSMapLinkData;
import com.dorvovan.zms.cs.CsFactory.CSFactory;
import com.dorvovan.zms.ds.DsBean.DataService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The dispatch that every config job goes through: CSFactory picks the business logic for a
 * request element, and CSBaseOper.handleReq runs it in one data service transaction that is
 * committed when the BL succeeds and rolled back when it fails or none can be made.
 */
public class CSRequestDispatchTest {

    /** Data service calls, as "begin", "commit 7", "rollback 7". */
    private final List<String> dsCalls = new ArrayList<String>();

    /** BL steps that ran. */
    private static final List<String> blSteps = new ArrayList<String>();

    private DataService dataService() {
        final long[] nextId = {7};
        return (DataService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {DataService.class}, (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("beginTransaction")) {
                        dsCalls.add("begin");
                        return nextId[0]++;
                    }
                    if (name.equals("commitTransaction") || name.equals("rollbackTransaction")) {
                        dsCalls.add(name.replace("Transaction", "") + " " + args[0]);
                        return new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
                    }
                    throw new UnsupportedOperationException(name);
                });
    }

    /** BL whose steps are recorded; the add step fails for a link named "bad". */
    static class RecordingBL extends CSBLOper {
        protected void defaultValidateForAdd() {}
        protected void defaultAddOper() throws ZMSException {
            blSteps.add("add");
            CSMapLinkData data = (CSMapLinkData) request.getCommonRequestElement(0).getData();
            if ("bad".equals(data.getMapLinkName().getCurrentValue()))
                throw new ZMSException("CS_ADD_ERROR");
        }
        protected void defaultPostAddOper() {}
        protected void defaultValidateForModify() {}
        protected void defaultModifyOper() { blSteps.add("modify"); }
        protected void defaultPostModifyOper() {}
        // the add event goes to a JMS topic, which this test does not start
        public boolean shouldNotifyOnAdd() { return false; }
    }

    /** Map link whose BL is the recording one, or none at all when noBL is set. */
    static class LinkData extends CSMapLinkData {
        boolean noBL;
        LinkData(String name, boolean noBL) {
            setMapLinkName(name);
            this.noBL = noBL;
        }
        protected CSBLOper createBL() {
            return noBL ? null : new RecordingBL();
        }
    }

    private CommonRequest request(byte reqType, LinkData data) {
        CommonRequest req = new CommonRequest(reqType, true, null);
        req.addCommonRequestElement(new CommonRequestElement(data));
        return req;
    }

    private CSBaseOper oper() {
        blSteps.clear();
        CSBaseOper oper = new CSBaseOper();
        oper.ds = dataService();
        return oper;
    }

    @Test
    public void factoryRoutesFilterTypesAndElseAsksTheData() {
        CSMapLinkData link = new CSMapLinkData();
        assertTrue(CSFactory.createBL(new FilterRequestElement(link, new BaseFilter("Bridge_Logical")))
                instanceof CSBridgeLogicalBL);
        assertTrue(CSFactory.createBL(new FilterRequestElement(link, new BaseFilter("Find")))
                instanceof CSFindBL);
        assertTrue(CSFactory.createBL(new FilterRequestElement(link, new BaseFilter("MapLink")))
                instanceof CSMapLinkBL);
        assertTrue(CSFactory.createBL(new CommonRequestElement(link)) instanceof CSMapLinkBL);
    }

    @Test
    public void addRunsTheBLAddAndCommits() {
        CommonResponse rsp = oper().add(request(ZMSRequestTypes.ADD, new LinkData("l1", false)));
        assertEquals(1, rsp.getOverallStatus().getStatus());
        assertEquals("[add]", blSteps.toString());
        assertTrue(dsCalls.contains("commit 7"));
        assertFalse(dsCalls.contains("rollback 7"));
    }

    @Test
    public void modifyRunsTheBLModify() {
        CommonResponse rsp = oper().modify(request(ZMSRequestTypes.MODIFY, new LinkData("l1", false)));
        assertEquals(1, rsp.getOverallStatus().getStatus());
        assertEquals("[modify]", blSteps.toString());
        assertEquals("[begin, commit 7]", dsCalls.toString());
    }

    @Test
    public void failingBLRollsBack() {
        CommonResponse rsp = oper().add(request(ZMSRequestTypes.ADD, new LinkData("bad", false)));
        assertEquals(2, rsp.getOverallStatus().getStatus());
        assertEquals("CS_ADD_ERROR", rsp.getOverallStatus().getErrorName());
        assertTrue(dsCalls.contains("rollback 7"));
        assertFalse(dsCalls.contains("commit 7"));
    }

    @Test
    public void noBLForTheDataFailsAndRollsBack() {
        CommonResponse rsp = oper().modify(request(ZMSRequestTypes.MODIFY, new LinkData("l1", true)));
        assertEquals("CS_NO_CREATE_BLOPER", rsp.getOverallStatus().getErrorName());
        assertEquals("[]", blSteps.toString());
        assertEquals("[begin, rollback 7]", dsCalls.toString());
    }

    /**
     * A MAU modify of three ports: the first changes nothing, the second goes to auto speed and the
     * third to 100 Mbps full duplex, which must be translated from the defaults, not the second's.
     */
    @Test
    public void mauModifyTranslatesEachElementThatMoved() throws Exception {
        CSMAUPhysicalBL bl = new CSMAUPhysicalBL();
        bl.request = new CommonRequest(ZMSRequestTypes.MODIFY, false, null);
        CSMAUPhysicalData[] ports = new CSMAUPhysicalData[3];
        for (int i = 0; i < 3; i++) {
            ports[i] = new CSMAUPhysicalData();
            ports[i].createAllAttributes();
            bl.request.addCommonRequestElement(new CommonRequestElement(ports[i]));
        }
        ports[1].setSpeed(1);
        ports[2].setSpeed(3);
        ports[2].setFullDuplex(1);
        bl.preModifyOper();
        assertEquals(1, ports[1].getNegAdminStatus().getCurrentValue());
        assertEquals(16, ports[2].getMauType().getCurrentValue());
        assertEquals(2, ports[2].getNegAdminStatus().getCurrentValue());
    }
}
