package com.dorvovan.zms.dr.DrOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.dr.DrCommon.DRFactory;
import com.dorvovan.zms.dr.DrOper.DrCmd.DRBaseCmd;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.nws.NwsBean.NetworkService;
import com.dorvovan.zms.ps.PsBean.PerformanceService;

import java.util.HashMap;

/**
 * This class is the business logic for Dump, Restore, List, Get, Modify, Add,
 * Delete which calls different EJB(CS, NWS, PS, and DS).
 * 
 */
public class DumpRestoreBL {
    private ConfigService cs = null;

    private NetworkService nws = null;

    private DataService ds = null;

    private PerformanceService ps = null;

    private HashMap commMap = null;

    private SessionData session = null;

    private long transId = 0;

    /**
     * Store the command class name of each request type into map.
     */
    public DumpRestoreBL() {
        commMap = new HashMap();
        commMap.put(ZMSRequestTypes.getRequestName(ZMSRequestTypes.DR_DUMP),
                "com.dorvovan.zms.dr.DrOper.DrCmd.DRDumpCmd");
        commMap.put(ZMSRequestTypes.getRequestName(ZMSRequestTypes.DR_GET),
                "com.dorvovan.zms.dr.DrOper.DrCmd.DRGetCmd");
        commMap.put(ZMSRequestTypes.getRequestName(ZMSRequestTypes.DR_LIST),
                "com.dorvovan.zms.dr.DrOper.DrCmd.DRListCmd");
        commMap.put(ZMSRequestTypes.getRequestName(ZMSRequestTypes.DR_MODIFY),
                "com.dorvovan.zms.dr.DrOper.DrCmd.DRModifyCmd");
        commMap.put(ZMSRequestTypes.getRequestName(ZMSRequestTypes.DR_DELETE),
                "com.dorvovan.zms.dr.DrOper.DrCmd.DRDeleteCmd");
        commMap.put(ZMSRequestTypes.getRequestName(ZMSRequestTypes.DR_RESTORE),
                "com.dorvovan.zms.dr.DrOper.DrCmd.DRRestoreCmd");
        commMap.put(ZMSRequestTypes.getRequestName(ZMSRequestTypes.DR_ADD),
                "com.dorvovan.zms.dr.DrOper.DrCmd.DRAddCmd");

    }

    /**
     * Creates an instance of specified command and executes it.
     * 
     * @param reqElem
     *            A CommonRequestElement object which includes a
     *            RestoreDumpData object and the session object.
     * @param reqType
     *            The request type for what kind of command will be created.
     * @return CommonResponseElement the command processed result.
     */
    public CommonResponseElement perform(CommonRequestElement reqElem, byte reqType) {

        Debug.trace("DumpRestoreService", 3, "DumpRestoreBL.perform...begin");
        DRBaseCmd cmd = null;
        CommonResponseElement respElem = new CommonResponseElement();
        try {
            // The request type is turned into a name and then into a command class name; a type
            // with no mapping gives a null class name, and that failure is reported like any other
            // command failure.
            cmd = DRFactory.createCmd((String) commMap.get(ZMSRequestTypes.getRequestName(reqType)));
            cmd.setSession(session);
            cmd.setCs(cs);
            cmd.setDs(ds);
            cmd.setNws(nws);
            cmd.setPs(ps);
            // Every command runs in the caller's transaction, so DROper's commit or rollback
            // covers all the commands it runs.
            cmd.setTransId(transId);
            respElem = cmd.execute(reqElem);
        } catch (ZMSException zmsExp) {
            // A ZMSException keeps its own error name, while any other exception is reported as
            // DR_DUMP_RESTORE_FAILURE; in both cases the response carries the request data back
            // with status 2.
            OperationStatus os = new OperationStatus(OperationStatus.FAILURE, zmsExp.getErrorName());
            respElem.setData(reqElem.getData());
            respElem.setStatus(os);
        } catch (Exception e) {
            OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "DR_DUMP_RESTORE_FAILURE");
            respElem.setData(reqElem.getData());
            respElem.setStatus(os);
        }
        Debug.trace("DumpRestoreService", 3, "DumpRestoreBL.perform...end");

        return respElem;
    }

    /**
     * Sets the ConfigService to BL.
     * 
     * @param service
     *            The instance of ConfigService object.
     */
    public final void setCs(ConfigService service) {
        this.cs = service;
    }

    /**
     * Set the NetworkService to BL.
     * 
     * @param service
     *            Networkservice bean
     */
    public final void setNws(NetworkService service) {
        this.nws = service;
    }

    /**
     * Sets the DataService to BL.
     * 
     * @param service
     *            The instance of DataService.
     */
    public final void setDs(DataService service) {
        this.ds = service;
    }

    /**
     * Sets the PerformanceService to BL.
     * 
     * @param service
     *            The instance of PerformanceService.
     */
    public final void setPs(PerformanceService service) {
        this.ps = service;
    }

    /**
     * Sets the SessionData to BL.
     * 
     * @param session
     *            The instance of SessionData.
     */
    public final void setSession(SessionData session) {
        this.session = session;
    }

    /**
     * Sets the Transaction ID.
     * 
     * @param transId
     *            The Transaction ID.
     */
    public void setTransId(long transId) {
        this.transId = transId;
    }

}
