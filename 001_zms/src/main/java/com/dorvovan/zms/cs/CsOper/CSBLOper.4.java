package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.nws.NwsBean.NetworkService;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public abstract class CSBLOper {

    private ZIPAddress zipAddr = null;

    private ZIPAddress zZmsIpAddr = null;

    // Preferred communication string of the device
    private ZString commStr = null;

    // Reference to Java objects for inter-process communication
    protected DataService ds = null;

    protected NetworkService nws = null;

    protected CommonRequest request = null;

    protected CommonResponse response = null;

    protected boolean offline = false;

    protected SessionData session = null;

    protected long transId = 0;

    /* 
     * Cache of the device data. This reduces the number of DS
     * calls needed to get the device data for the request.
     */
    public CSDeviceData cachedDeviceData = null;

    protected TransactionProcessor trans = null;

    protected CommonResponse getViaFilter(BaseFilter filter) throws ZMSException {

        RootHandle root = new RootHandle();
        CSRootData data = new CSRootData(root);

        return getViaFilter(data, filter);
    }

    protected CommonResponse getViaFilter(CSEntityData data, BaseFilter filter) throws ZMSException {

        // The copy keeps the current request's session and offline settings. Only without a
        // current request is a new one built from the fields.
        CommonRequest req = null;
        if (request != null) {
            req = request.createCopy();
        } else {
            req = new CommonRequest((byte) 94, offline, session);
        }

        // The type is set even on the copy, because the copied request may carry a different type.
        req.setReqType((byte) 94);
        req.addCommonRequestElement(new FilterRequestElement(data, filter));
        CommonResponse rsp = sendToDs(req, (byte) 94);

        return rsp;
    }

    public CommonResponse listChildren(CSEntityData data, BaseFilter filter) throws ZMSException {

        Debug.trace("ConfigService", 3, "CSBLOper.listChildren() begin");
        CommonRequest req = null;
        if (request != null) {
            req = request.createCopy();
        } else {
            req = new CommonRequest((byte) 94, offline, session);
        }

        req.setReqType((byte) 94);
        req.addCommonRequestElement(new FilterRequestElement(data, filter));
        CommonResponse rsp = sendToDs(req, (byte) 94);

        // Unlike getViaFilter, a failed status here is turned into an exception, so callers only
        // ever get a successful response.
        if (!CSBLOperUtil.isOk(rsp)) {
            throw new ZMSException(CSBLOperUtil.getFirstRealOperationStatus(rsp));
        }

        Debug.trace("ConfigService", 3, "CSBLOper.listChildren() end");
        return rsp;
    }

    public int getCount(CSEntityData data, BaseFilter filter) throws ZMSException {

        // -1 is only a starting value. A successful call returns ds.getCount(), and a failure
        // throws instead of returning -1.
        int count = -1;
        CommonRequest req = null;
        if (request != null) {
            req = request.createCopy();
        } else {
            req = new CommonRequest((byte) 98, offline, session);
        }

        req.setReqType((byte) 98);
        req.addCommonRequestElement(new FilterRequestElement(data, filter));
        // Any DS failure, whatever its cause, is reported as CS_LIST_ERROR, and the original
        // exception is dropped.
        try {
            count = ds.getCount(req, this.transId);
        } catch (Exception exp) {
            throw (new ZMSException("CS_LIST_ERROR"));
        }

        return (count);
    }

    /**
     * INTERNAL: remove a data object from the DB using specified key
     */
    public final void removeDataByKey(long key, String objType) throws ZMSException {

        BaseFilter filter = new BaseFilter(objType);
        // The key is matched as a decimal string on instanceKey, and only the first object found
        // is removed.
        filter.setQueryElement("instanceKey", Long.toString(key));
        removeDataByFilter(filter);
        return;
    }

    /**
     * INTERNAL: remove a data object from the filter
     */
    public final void removeDataByFilter(BaseFilter filter) throws ZMSException {

        // The lookup uses a filter rooted at a fresh RootHandle. A failed lookup throws, but an
        // empty result does nothing and returns quietly.
        CommonResponse resp = getViaFilter(filter);
        if (!CSBLOperUtil.isOk(resp)) {
            Debug.trace("ConfigService", 1, "Could not locate the data in the database");
            throw new ZMSException(resp.getOverallStatus());
        }

        // Only the first matching data object is deleted
        if (resp.size() > 0) {
            // Response order decides which single match is deleted when the filter matches more
            // than one object.
            Iterator iter = resp.getKeys();
            Integer next = (Integer) iter.next();
            CommonResponseElement rspElem = resp.getCommonResponseElement(next);
            // This needs a non-null request to copy, so it must not be used with no current
            // request, unlike getViaFilter.
            CommonRequest req = request.createCopy();
            req.setReqType((byte) 92);
            CommonRequestElement reqElem = new CommonRequestElement(rspElem.getData());
            req.addCommonRequestElement(reqElem);
            resp = sendToDs(req, (byte) 92);
            if (!CSBLOperUtil.isOk(resp)) {
                Debug.trace("ConfigService", 1, "Could not delete the data from database");
                throw new ZMSException(resp.getOverallStatus());
            }
        }
    }

    /**
     * Errors of any kind, including ZMSException, come back as CS_INTERNAL_ERROR, and the details
     * go only to the trace.
     */
    protected CommonResponse updateRelatedEntity(CSEntityData data) throws ZMSException {

        try {
            CommonRequest req = request.createCopy();
            req.setReqType((byte) 91);
            req.addCommonRequestElement(new CommonRequestElement(data));
            CSBaseOper baseOper = new CSBaseOper();
            return baseOper.modify(req);
        } catch (Exception e) {
            Debug.katch("ConfigService", e);
            Debug.trace("ConfigService", 1, e + " occurred while trying to update related entity "
                    + data.getHandle());
            throw new ZMSException("CS_INTERNAL_ERROR");
        }
    }

    /**
     * INTERNAL: Get device handle for given data element
     */
    protected DeviceHandle getDeviceHandle(BaseData data) {

        EntityHandle handle = (EntityHandle) data.getHandle();
        DeviceHandle devH = (DeviceHandle) handle.getHandle("Device");
        return (devH);
    }

    /**
     * INTERNAL: Get the device data for the current request, cached after
     * the first lookup
     */
    protected CSDeviceData getDeviceData() throws ZMSException {

        // The device data is fetched once per instance and then reused. A null return when the
        // first element has no Device handle is not cached, so the next call looks again.
        if (cachedDeviceData == null) {
            CSEntityData data = (CSEntityData) request.getCommonRequestElement(0)
                    .getData();
            DeviceHandle devH = (DeviceHandle) data.getEntityHandle().getHandle("Device");
            if (devH == null)
                return null;

            // This is keyed by device id alone under a fresh root handle, not by the request's own
            // root.
            cachedDeviceData = getDeviceFromDS(new RootHandle(), devH.getHandleId());
        }
        return (cachedDeviceData);
    }


    protected CSDeviceData getDeviceFromDS(RootHandle rootHandle, int deviceId)
            throws ZMSException {

        CSDeviceData device = null;
        CommonRequest dsReq = null;
        CommonResponse dsRsp = null;

        boolean isOk = true;

        BaseFilter filter = new BaseFilter("Device");
        filter.setQueryElement("Device_Id", String.valueOf(deviceId));

        try {
            dsReq = (CommonRequest) ZMSRequestFactory.createRequest(
                    (byte) 94,
                    offline,
                    rootHandle,
                    filter,
                    session);
        } catch (Exception exp) {
            Debug.katch("ConfigService", exp);
            throw (new ZMSException("CS_INVALID_DATA"));
        }

        dsRsp = sendToDs(dsReq, (byte) 94);

        if (CSBLOperUtil.isOk(dsRsp)) {

            // Exactly one match is required. Zero or several matching devices both lead to
            // CS_INVALID_DATA below, the same as a result of the wrong type.
            if (dsRsp.size() == 1) {

                try {
                    device = (CSDeviceData) dsRsp
                            .getCommonResponseElement(0).getData();
                } catch (Exception exp) {
                    Debug.katch("ConfigService", exp);
                    Debug.trace("ConfigService", 1, exp.getMessage());
                    isOk = false;
                }
            } else {
                isOk = false;
            }
        } else {
            // Failed in getting answer from DataService
            throw (new ZMSException(dsRsp.getOverallStatus()));
        }

        if ((device == null) || (isOk == false)) {
            // if this data is null throw an exception
            Debug.trace("ConfigService", 1, "deviceId=" + deviceId + " is invalid");
            throw (new ZMSException("CS_INVALID_DATA"));
        }

        return device;
    }

    protected OperationStatus expHandler(Integer key, ZMSException zmsExp) {

        return expHandler(zmsExp, key, zmsExp.getErrorName(), zmsExp.getDetails());
    }

    protected OperationStatus expHandler(Exception exp, Integer key, String errorName, String details) {

        Debug.katch("ConfigService", exp);
        Debug.trace("ConfigService", 1, details);
        // Status 2 marks failure. It is set on this key of the shared response and also returned.
        OperationStatus os = new OperationStatus(2, errorName);
        response.setStatus(os, key);
        return (os);
    }

    public CommonResponse postListOper(CSEntityData data, String objType) throws ZMSException {

        BaseFilter filter = new BaseFilter(objType);
        return(listChildren(data, filter));
    }

    public CommonResponse postListOperWithLgIdAsNonZero(CSEntityData data,
            String objType) throws ZMSException {

        BaseFilter filter = new BaseFilter(objType);
        // The lineGroupId condition compares against 0 using the operator code given by the third
        // argument. The method name says this selects non-zero line groups.
        filter.setQueryElement("lineGroupId",
                Integer.toString(0), "\u0011");
        return (listChildren(data, filter));
    }

    public int getNextIndex(String attrName, ZIPAddress addr) {

        Debug.trace("ConfigService", 3, "CSBLOperBL.getNextIndex() begin");
        int index = -1;
        CSNextIndexPseudoData pseudoData = new CSNextIndexPseudoData();
        Vector nwsAttrList = new Vector();
        // The attribute starts at -1, so -1 comes back when NWS returns no value for it. -1 is
        // also returned with no address or no answer.
        pseudoData.set(attrName, -1);
        nwsAttrList.add(attrName);
        pseudoData.setNwsAttrList(nwsAttrList);
        CommonRequestElement reqElement = new CommonRequestElement(pseudoData);

        // get the index from NWS
        if (addr != null) {
            pseudoData = (CSNextIndexPseudoData) getCSEntityDataFromNws(addr, reqElement);
            if (pseudoData != null) {
                index = pseudoData.get(attrName);
            }
        }
        Debug.trace("ConfigService", 3, "CSBLOperBL.getNextIndex() end");
        return index;
    }

    /**
     * INTERNAL: Creates a network service request object
     * 
     * @return the NwS request or null if the device IP address or the
     *         communication string is missing
     * @see NWSRequest
     */
    protected NWSRequest createNwsGetRequest(CommonRequest req) throws ZMSException {

        Debug.trace("ConfigService", 3, "CSBLOper.createNwsGetRequest() begin");

        NWSRequest nwsReq = null;

        ZIPAddress addr = getIPAddress();
        ZString pwd = getPrefCommString();

        // Returns null instead of throwing when the address or community string is missing. Both
        // getters have already set a major error by then, so callers must check for null.
        if ((addr == null) || (pwd == null)) {
            return nwsReq;
        }

        // The same community string is passed twice to NWSDeviceInfo.
        nwsReq = new NWSRequest((byte) 81, req.getSession(),
                new NWSDeviceInfo(addr, pwd, pwd));

        CommonRequestElement reqElem = null;

        Iterator iter = req.getKeys();
        while (iter.hasNext()) {

            Integer ival = (Integer) iter.next();
            reqElem = req.getCommonRequestElement(ival);
            CSEntityData data = (CSEntityData) reqElem.getData();
            Vector nwsList = getNwsAttrList(data);

            // Adds the element only if there are actual
            // attributes to get

            if (nwsList != null && 0 < nwsList.size()) {
                // The CSEntityData.makeDataAttrList() method
                // collects a list of all the attributes for this
                // object  (listed as XxStruct/YyStruct).
                // Since we are sending this information to the NWS
                // for retrieval. Not all of these attributes are 
                // of interest to NWS.  So we explicitly send the
                // list of attributes of interest unique to the NWS.
                data.setNwsAttrList(nwsList);
                reqElem = new CommonRequestElement(data);
                // The original key is kept for each element, so NWS responses can be matched back
                // to request elements. Elements with no NWS attributes are left out, so the
                // request may end up empty.
                nwsReq.addCommonRequestElement(ival, reqElem);
            }
        }

        Debug.trace("ConfigService", 3, "CSBLOper.createNwsGetRequest() end");
        return nwsReq;
    }

    protected Vector getNwsAttrList(CSEntityData data) throws ZMSException {
        return createNwsAttrList(data.makeDataAttrList(), data, false);
    }

    /**
     * INTERNAL: Helper method for transactional support. Creates a consolidated
     * request, which contains only those portions of the original one whose
     * returns with a positive outcome. Will fill in the overall status in the
     * main response. If the requested service is neither the config service
     * nor the network service, the resulting request will be <CODE>null</CODE>.
     * 
     * @return a request usable to a transactional processor for retries or
     *         rollbacks; <CODE>null</CODE> for an unknown service
     */
    public CommonRequest processResponse(String reqService, byte reqType, CommonResponse rsp) {

        CommonRequest newReq = null;

        // Any service name other than these two leaves newReq null, and null is returned without
        // touching the main response.
        if (reqService.equals("ConfigService")) {
            newReq = request.createCopy();
            newReq.setReqType(reqType);
        } else if (reqService.equals("NetworkService")) {
            // For NetworkService the address and community string may be null if the device lookup
            // failed. They are passed to NWSDeviceInfo as they are.
            ZIPAddress addr = getIPAddress();
            ZString pwd = getPrefCommString();
            newReq = new NWSRequest(reqType, session, new NWSDeviceInfo(addr, pwd, pwd));
        }
        if (newReq != null) {
            // Every response element is copied into the main response, whatever its status. Only
            // elements with status 1 go into the new request. A failure overwrites the overall
            // status only while that status is still 1 or 0, so the first failure found is the one
            // kept.
            Iterator iter = rsp.getKeys();
            while (iter.hasNext()) {
                Integer key = (Integer) iter.next();
                CommonResponseElement rspElement = rsp.getCommonResponseElement(key);
                OperationStatus os = rspElement.getStatus();
                response.addCommonResponseElement(key, rspElement);
                if (os.getStatus() == 1) {
                    CommonRequestElement reqElement = new CommonRequestElement(rspElement.getData());
                    newReq.addCommonRequestElement(key, reqElement);
                } else {
                    int status = response.getOverallStatus().getStatus();
                    if (1 == status || 0 == status) {
                        response.setOverallStatus(os);
                    }
                }
            } // while
        }
        return (newReq);
    }

    public ZIPAddress getIPAddress() {
        Debug.trace("ConfigService", 3,
                "CSBLOper.getIPAddress() begin");
        // The lookup is tried only while zipAddr is null. Once found, the address stays cached for
        // the life of this object.
        if (zipAddr == null) {
            getIPAndPassword();
            if (zipAddr == null) {
                // Major failure
                formulateMajorError("CS_NO_IP_ADDRESS");
            } else {
                Debug.trace("ConfigService", 2,
                        "CSBLOper.getIPAddress() end " + zipAddr.getCurrentValueAsString());
            }
        }

        Debug.trace("ConfigService", 3,
                "CSBLOper.getIPAddress() end ");
        return (zipAddr);
    }

    public void setIPAddress(ZIPAddress addr) {
        zipAddr = addr;
    }
    
    public ZIPAddress getZmsIPAddress() {
        return (zZmsIpAddr);
    }

    public void setZmsIPAddress(ZIPAddress addr) {
        zZmsIpAddr = addr;
    }
    
   public void getIPAndPassword() {

        CommonRequestElement cre = (CommonRequestElement) request.getCommonRequestElement(0);
        BaseHandle handle = cre.getHandle();
        // If the first element already holds device data, that data is used directly with no DS
        // call. It also replaces cachedDeviceData.
        if (cre.getData() instanceof CSDeviceData) {
            // If we already have the DeviceData, use the information
            // in that object
            cachedDeviceData = (CSDeviceData) cre.getData();
            if (cachedDeviceData != null) {
                zipAddr = cachedDeviceData.getDeviceIP();
                commStr = cachedDeviceData.getPrefCommName();
                zZmsIpAddr = cachedDeviceData.getZmsIPAddress();
            }

        } else {
            EntityHandle devHandle = (EntityHandle) ((EntityHandle) handle).getHandle("Device");
            if (devHandle != null) {
                try {
                    // The device class is built by name from the handle's object name. For
                    // example, an object name of "Foo" gives a class named CSFooData in the path
                    // returned by TypeUtils.
                    String str = TypeUtils.getClassPath("com.dorvovan.zms.cs.CsData.",
                            devHandle.getObjectName());
                    str += "CS" + devHandle.getObjectName()
                            + "Data";
                    cachedDeviceData = (CSDeviceData)
                            Class.forName(str).newInstance();
                    cachedDeviceData.setHandle(devHandle);
                    BaseFilter filter = new BaseFilter("Device");
                    FilterRequestElement reqElement = new FilterRequestElement(
                            cachedDeviceData, filter);
                    CommonRequest req = request.createCopy();
                    req.setReqType((byte) 93);
                    req.addCommonRequestElement(reqElement);
                    CommonResponse rsp = sendToDs(req,
                            (byte) 93);
                    if (CSBLOperUtil.isOk(rsp)) {
                        // Only the first response element is read, and a successful response with
                        // no elements is not checked for here.
                        CommonResponseElement elem = (CommonResponseElement)
                                rsp.getCommonResponseElement(0);
                        cachedDeviceData = (CSDeviceData) elem.getData();
                        if (cachedDeviceData != null) {
                            zipAddr = cachedDeviceData.getDeviceIP();
                            commStr = cachedDeviceData.getPrefCommName();
                            zZmsIpAddr = cachedDeviceData.getZmsIPAddress();
                        }
                    } else {
                        Debug.trace("ConfigService", 1, "No device found");
                    }
                } catch (Exception e) {
                    Debug.trace("ConfigService", 1, e.toString());
                    Debug.katch("ConfigService", e);
                }
            } else {
                Debug.trace("ConfigService", 1, "devHandle is null - can't retrieve IPAddress");
            }
        }
    }

    /**
     * Get the preferred communication string from the device
     * 
     */
    public final ZString getPrefCommString() {

        // This shares the one lookup with getIPAddress, so calling either one fills in the
        // address, the community string and the ZMS address together.
        if (commStr == null) {
            getIPAndPassword();
            if (commStr == null) {
                // No password? Major failure
                formulateMajorError("CS_MISS_COMM_STR");
            }
        }
        return commStr;
    }

    /**
     * INTERNAL: Deletes a set of children of a data element
     * 
     * @param parent
     *            the parent object
     * @param type
     *            the child objects type
     */
    protected void deleteChildren(CSEntityData parent, String type)
            throws ZMSException, Exception {
        CommonRequest req = null;
        CommonResponse rsp = postListOper(parent, type);
        if (rsp.size() > 0) {
            req = request.createCopy();
            req.setReqType((byte) 92);
            // The children found are turned into one delete request. The handler for the first
            // child is used for all of them, so every listed child is assumed to share that type.
            CSBLOperUtil.fillRequest(req, rsp);
            CSBLOper blOper =
                    CSEntityDataUtil.createBL(
                    (CSEntityData) req.getCommonRequestElement(0)
                    .getData());
            initBL(blOper);
            // The handler is marked as called from a parent, so it can tell this cascade apart
            // from a direct delete.
            blOper.setRequestByParent(true);
            rsp = blOper.delete(req);
            if (!CSBLOperUtil.isOk(rsp)) {
                throw new ZMSException(rsp.getOverallStatus());
            }
        }
    }

    /**
     * Store the preferred communication string
     * 
     * @param password
     *            the communication string
     */
    public final void setPrefCommString(ZString password) {
        this.commStr = password;
    }

    /**
     * Performs a rollback operation
     * 
     * @param req the request whose type tells which operation to roll back
     * @return the request status
     */
    public CommonResponse rollback(CommonRequest req) {

        Debug.trace("ConfigService", 3, "CSBLOper.rollback() begin");

        OperationStatus os = null;
        LinkedList list = getRollbackList();
        // A null or empty rollback list counts as success even when the request type is unknown.
        // Request types 90, 91 and 92 are only checked when there is something to undo.
        if ((list == null) || (list.size() == 0)) {
            Debug.trace("ConfigService", 3, "Empty snmp rollback list, nothing to rollback");
            os = new OperationStatus(1, "COMMON_SUCCESS");
        } else {
            try {
                // init(req) runs before dispatch, so the rollback helpers see the state of this
                // request.
                init(req);
                byte reqType = req.getReqType();
                if (90 == reqType) {
                    os = addRollback();
                } else if (91 == reqType) {
                    os = modifyRollback();
                } else if (92 == reqType) {
                    os = deleteRollback();
                } else {
                    // the list has more than 0 element, but the operation is not correct
                    os = new OperationStatus(2, "COMMON_FAILURE");
                }
            } catch (ZMSException e) {
                os = new OperationStatus(e);
            } catch (Exception e) {
                Debug.katch("ConfigService", e);
                os = new OperationStatus(2, "COMMON_FAILURE");
            }
        }
        Debug.trace("ConfigService", 3, "CSBLOper.rollback() end");
        return (new CommonResponse(os));
    }

    /**
     * Rollback due to an add operation
     */
    protected OperationStatus addRollback() throws ZMSException {

        Debug.trace("ConfigService", 3, "CSBLOper.addRollback()");

        OperationStatus os = new OperationStatus(1, "COMMON_SUCCESS");
        LinkedList list = getRollbackList();
        if (list == null) {
            Debug.trace("ConfigService", 3, "Rollback list is null");
            return os;
        }
        // Requests are taken from the end of the list, so the one added last is rolled back first.
        // The list is emptied as it goes, so a second call finds nothing to undo.
        while (!list.isEmpty()) {
            NWSRequest req = (NWSRequest) list.removeLast();
            boolean send;
            OperationStatus os2;
            Integer next = null;
            CommonRequestElement reqElem = null;
            CSEntityData data = null;
            Iterator iter = req.getKeys();
            while (iter.hasNext()) {
                next = (Integer) iter.next();
                reqElem = req.getCommonRequestElement(next);
                data = (CSEntityData) reqElem.getData();
                Vector nwsList = data.getNwsAttrList();
                send = false;
                // An element is kept only if its NWS attribute list names rowStatus. That
                // attribute marks a row the add created. The list is then cut down to rowStatus
                // alone, so the rollback sends nothing but the row status change.
                for (int i = 0, count = nwsList.size(); i < count; i++) {
                    String str = (String) nwsList.elementAt(i);
                    if (str.equals("rowStatus")) {
                        send = true;
                        // If it was added, it needs
                        // to be deleted
                        data.setRowStatus(6);
                        nwsList.clear();
                        nwsList.addElement("rowStatus");
                        break;
                    }
                }
                if (!send) {
                    Debug.trace("ConfigService", 3, "No rowStatus, removing: " + next);
                    // The iterator's own remove is used so that removal during the walk does not
                    // upset it. If every element is dropped, req.size() becomes 0 and the request
                    // is skipped below.
                    iter.remove();
                }
            }
            // If there is no element, do not send
            if (req.size() > 0) {
                CommonResponse resp = sendToNwS(req, false);
                os2 = resp.getOverallStatus();
                if (!CSBLOperUtil.isOk(os2)) {
                    Debug.trace("ConfigService", 1, "response from nws: " + os2);
                    // Only the first failure is recorded in os, and later failures are just
                    // traced. Every request is still sent, so one failed NWS call does not stop
                    // the rest of the rollback.
                    if (os.getStatus() == 1) {
                        os.setStatus(os2.getStatus());
                        os.setErrorName(os2.getErrorName());
                    }
                }
            } else {
                Debug.trace("ConfigService", 3, "Nothing to send, not sending req: " + next);
            }
        }
        return os;
    }

    /**
     * Rollback due to a modify operation
     */
    protected OperationStatus modifyRollback() throws ZMSException {

        Debug.trace("ConfigService", 3, "CSBLOper.modifyRollback()");

        OperationStatus os = new OperationStatus(1, "COMMON_SUCCESS");
        LinkedList list = getRollbackList();
        if (list == null) {
            Debug.trace("ConfigService", 3, "Rollback list is null");
            return os;
        }

        // This walks the list last in, first out, the same as addRollback. Any request may hold
        // several elements and is emptied from the list as it is handled.
        while (!list.isEmpty()) {
            NWSRequest req = (NWSRequest) list.removeLast();
            OperationStatus os2;
            Integer next = null;
            CommonRequestElement reqElem = null;
            CommonResponse resp = null;
            String str = null;
            ZAnyType atype = null;

            CSEntityData data = null;
            Iterator iter = req.getKeys();
            while (iter.hasNext()) {
                next = (Integer) iter.next();
                reqElem = req.getCommonRequestElement(next);
                data = (CSEntityData) reqElem.getData();
                Hashtable ht = data.makeDataAttrList();

                Vector nwsList = data.getNwsAttrList();
                // Restore the old values of the attributes sent to NWS
                for (int i = 0, count = nwsList.size(); i < count; i++) {
                    str = (String) nwsList.elementAt(i);
                    atype = (ZAnyType) ht.get(str);
                    if (atype != null) {
                        atype.setCurrentValue(atype.getOldValueAsString());
                    }
                }

                // This send sits inside the element loop, so the whole request goes out once for
                // each element it holds, after that element's values are restored.
                resp = sendToNwS(req, false);
                os2 = resp.getOverallStatus();
                if (!CSBLOperUtil.isOk(os2)) {
                    Debug.trace("ConfigService", 1, "response from nws: " + os2);
                    if (os.getStatus() == 1) {
                        os.setStatus(os2.getStatus());
                        os.setErrorName(os2.getErrorName());
                    }
                }
            }
        }
        return os;
    }

    /**
     * Rollback due to a delete operation
     */
    protected OperationStatus deleteRollback() throws ZMSException {

        Debug.trace("ConfigService", 3, "CSBLOper.deleteRollback()");

        // DELETION not allowed
        OperationStatus os = new OperationStatus(2, "CS_ROLLBACK_NOT_ALLOWED");
        return os;
    }

    /**
     * Release all held references
     */
    protected void finalize() {

        zipAddr = null;
        zZmsIpAddr = null;
        commStr = null;
        ds = null;
        nws = null;
        request = null;
        response = null;
        session = null;
        trans = null;
    }
}
