/*
 * Provisions CES configuration entities, both in the data store and on the device, and removes
 * them again. On add, getNextIndex asks the device for a free ifIndex for each request element.
 * nwsPreprocessAddOper then splits each element into six single-element device requests and stores
 * them in multiReqList under the element's request key. sendAddToNws sends those six in a fixed
 * order and unwinds the rows already made when one fails. Delete goes through defaultDeleteOper,
 * which removes a CES-IP element's IP logical first and then builds and sends three destroy
 * requests per key. preAddOnIpHost and its helpers build the CES-IP path out of data-store queries
 * rooted at the shared deviceData and cardData fields: an other-type VCL, an AAL5 proxy VCL and a
 * bulk cross connect between them.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.Aal5VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.BulkCrossConnHandle;
import com.dorvovan.zms.common.handles.CesConfigHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.OtherVclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.StackHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSAal5ProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSCesConfigData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSStackData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsOper.atm.CSBulkVcCrossConnBL;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * bl for CES config
 */
public class CSCesConfigBL extends CSBLOper {

    /**
     * use a pseudo entity(NextIndexPseudoData) to get next ifIdx.
     */
    protected void getNextIndex() throws ZMSException {

        // For each request element, reads the device's ifIndexNext value through a pseudo entity
        // and writes it into that element's data as its ifIndex. The first failure throws and ends
        // the loop, so elements handled before it keep the index they were given.
        Debug.trace("ConfigService", 3, "CSCesConfigBL.getNextIndex() begin");

        CommonRequestElement reqElem = null;
        CSCesConfigData data = null;

        for (Iterator iter = request.getKeys(); iter.hasNext();) {
            Integer next = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(next);
            try {
                // A data object that is not CES config data is reported as a generic
                // COMMON_FAILURE, and the cast exception itself is dropped.
                data = (CSCesConfigData) reqElem.getData();
            } catch (Exception e) {
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
                throw new ZMSException(os);
            }

            // get IfIndexNext for this specific lg
            CSNextIndexPseudoData pseudoData = new CSNextIndexPseudoData();
            Vector nwsAttrList = new Vector();
            // Only ifIndexNext is named in the attribute list, so the device read asks for that
            // single attribute.
            pseudoData.setIfIndexNext(-1);
            nwsAttrList.add("ifIndexNext");
            pseudoData.setNwsAttrList(nwsAttrList);

            CommonRequestElement reqElement = new CommonRequestElement(pseudoData);
            ZIPAddress addr = getIPAddress();
            // The exception carries whatever overall status the response holds at this point.
            if (addr == null)
                throw new ZMSException(response.getOverallStatus());

            pseudoData = (CSNextIndexPseudoData) getCSEntityDataFromNws(addr, reqElement);

            if (pseudoData != null) {
                int index = pseudoData.getIfIndexNext().getCurrentValue();
                // An index of 0 or below is taken as no usable index and is reported against this
                // element's request key.
                if (index < 1) {
                    formulateNextIndexRequestError("ifIndexNext", next);
                    throw new ZMSException(response.getOverallStatus());
                }

                Debug.trace("ConfigService", 3, "CSCesConfigBL.getNextIndex() *IfIdx*=" + index);
                data.setIfIndex(index);

            } else {
                // error during getting the next index
                Debug.trace("ConfigService", 3, "failure to get ifIndexNext from nws");
                formulateNextIndexRequestError("ifIndexNext", next);
                throw new ZMSException(response.getOverallStatus());
            }
        }
        Debug.trace("ConfigService", 3, "CSCesConfigBL.getNextIndex() end");
    }

    /**
     * unlike default method, this one must deport all value from the 
     * super data to the sub data including ifCreateTable,ifTable,stackTable,cesConfigTable
     * for the sake to configure all of these tables under the create command.
     */
    protected void nwsPreprocessAddOper() throws ZMSException {
        // Clones each element's data and splits it into six pieces: ifEntry create, ifX admin,
        // stack, CES row, CES extension and ifName. The stack and CES rows get row status 4. Each
        // piece is wrapped in its own NWS request, and the six-entry array is stored in
        // multiReqList under the element's key. The array positions fix the send order that
        // sendAddToNws follows and the positions its rollback reads back.
        Debug.trace("ConfigService", 3, "CSCesConfigBL.nwsPreprocessAddOper() begin");

        NWSRequest[] reqList = null;
        CommonRequestElement reqElem = null;
        CommonRequestElement reqElem0 = null;
        CommonRequestElement reqElem1 = null;
        CommonRequestElement reqElem2 = null;
        CommonRequestElement reqElem3 = null;
        CommonRequestElement reqElem4 = null;
        CommonRequestElement reqElem5 = null;

        // The capacity is one more than the element count and the load factor is 1. The resize
        // threshold is therefore size + 1, so filling the table with one entry per key never
        // triggers a rehash.
        multiReqList = new Hashtable(request.size() + 1, 1);
        CSCesConfigData ifCreateData = null;
        CSCesConfigData ifAdminData = null;
        CSCesConfigData ifNameData = null;
        CSStackData stackData = null;
        CSCesConfigData cesData = null;
        CSCesConfigData cesExtData = null;
        DeviceHandle deviceHandle = null;

        Hashtable ifCreateHT = null;
        Hashtable ifAdminHT = null;
        Hashtable ifNameHT = null;
        Hashtable stackHT = null;
        Hashtable cesHT = null;
        Hashtable cesExtHT = null;

        try {
            ZIPAddress addr = getIPAddress();
            if (addr == null)
                throw new ZMSException(response.getOverallStatus());

            ZString pwd = getPrefCommString();

            for (Iterator iter = request.getKeys(); iter.hasNext();) {
                Integer next = (Integer) iter.next();
                reqElem = request.getCommonRequestElement(next);
                // All setters below act on the clone rather than on the data object held by the
                // caller's request.
                cesData = (CSCesConfigData) reqElem.getData().clone();

                // The stack row's handle is built from the device handle found under the element's
                // own entity handle.
                deviceHandle = (DeviceHandle) (cesData.getEntityHandle()).getHandle("Device");

                // separating data
                ifCreateData = cesData.separateIfCreateData();
                // The ifEntry, admin and name pieces are split off before the row status is set on
                // cesData; the extension piece is split off after it.
                ifAdminData = cesData.separateIfAdminData();
                ifNameData = cesData.separateIfNameData();
                stackData = new CSStackData(new StackHandle(deviceHandle));
                // The stack row places the CES interface (its ifIndex, higher layer) above the ATM
                // interface (its atmIndex, lower layer). For example, ifIndex 300 and atmIndex 200
                // give a stack row from 300 down to 200.
                stackData.setHigherLayerIfIndex(cesData.getIfIndex().getCurrentValue());
                stackData.setLowerLayerIfIndex(cesData.getAtmIndex().getCurrentValue());
                stackData.setRowStatus(4);
                cesData.setRowStatus(4);
                cesExtData = cesData.separateExtData();

                ifCreateHT = ifCreateData.makeDataAttrList();
                ifAdminHT = ifAdminData.makeDataAttrList();
                ifNameHT = ifNameData.makeDataAttrList();
                stackHT = stackData.makeDataAttrList();
                cesHT = cesData.makeDataAttrList();
                cesExtHT = cesExtData.makeDataAttrList();

                // Every request goes to the same device address and passes the preferred community
                // string in both credential slots.
                reqList = new NWSRequest[6];

                reqList[0] = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), new NWSDeviceInfo(addr,
                        pwd, pwd));
                reqList[1] = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), new NWSDeviceInfo(addr,
                        pwd, pwd));
                reqList[2] = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), new NWSDeviceInfo(addr,
                        pwd, pwd));
                reqList[3] = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), new NWSDeviceInfo(addr,
                        pwd, pwd));
                reqList[4] = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), new NWSDeviceInfo(addr,
                        pwd, pwd));

                reqList[5] = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), new NWSDeviceInfo(addr,
                        pwd, pwd));

                // Each piece's attribute list is built from its own attribute table, so the order
                // of these calls does not change what any request carries.
                createNwsAttrList(ifCreateHT, ifCreateData, true);
                createNwsAttrList(ifAdminHT, ifAdminData, true);
                createNwsAttrList(stackHT, stackData, true);
                createNwsAttrList(cesHT, cesData, true);
                createNwsAttrList(cesExtHT, cesExtData, true);
                createNwsAttrList(ifNameHT, ifNameData, true);

                reqElem0 = new CommonRequestElement(ifCreateData);
                reqList[0].addCommonRequestElement(next, reqElem0);

                reqElem1 = new CommonRequestElement(ifAdminData);
                reqList[1].addCommonRequestElement(next, reqElem1);

                reqElem2 = new CommonRequestElement(stackData);
                reqList[2].addCommonRequestElement(next, reqElem2);

                reqElem3 = new CommonRequestElement(cesData);
                reqList[3].addCommonRequestElement(next, reqElem3);

                reqElem4 = new CommonRequestElement(cesExtData);
                reqList[4].addCommonRequestElement(next, reqElem4);

                reqElem5 = new CommonRequestElement(ifNameData);
                reqList[5].addCommonRequestElement(next, reqElem5);
                // One six-request array per key; a later element with the same key would replace
                // the earlier array.
                multiReqList.put(next, reqList);

            }// end for

        } catch (Exception e) {

            // Any exception here, including a failed cast or clone, is turned into a
            // CS_NWS_ADD_FAILURE major error carrying the exception text, then rethrown as a
            // ZMSException.
            Debug.katch("ConfigService", e);
            formulateMajorError("CS_NWS_ADD_FAILURE", e.toString());
            throw new ZMSException(response.getOverallStatus());
        }

        Debug.trace("ConfigService", 3, "CSCesConfigBL.nwsPreprocessAddOper() end");

    }

    /** sending command tree to Nws add for a cmdb iteration 
     * with automatic rollback ability
     */

    public void sendAddToNws() throws ZMSException {
        // For each key in multiReqList, sends the six prepared requests in array order and throws
        // on the first response that is not OK. step counts how many of the current key's requests
        // succeeded, and the catch block uses it to choose which rows to destroy. Keys come from
        // Hashtable enumeration, so they are not taken in request order.
        Debug.trace("ConfigService", 3, "CSCesConfigBL.sendAddToNws() begin");
        NWSRequest[] reqList = null;
        CommonResponse resp = null;
        int step = 0;
        Integer key = null;

        try {
            for (Enumeration e = multiReqList.keys(); e.hasMoreElements();) {

                key = (Integer) e.nextElement();
                reqList = (NWSRequest[]) multiReqList.get(key);
                // step starts at 0 for each key, so the rollback only unwinds the key that failed;
                // keys fully sent on earlier passes stay on the device.
                step = 0;
                // add ifEntry record at snmp layer
                resp = sendToNwS(reqList[0]);// ifEntry
                if (!CSBLOperUtil.isOk(resp)) {
                    throw new ZMSException(resp.getOverallStatus());
                }
                step++;

                resp = sendToNwS(reqList[1]);// ifXEntry
                if (!CSBLOperUtil.isOk(resp)) {
                    throw new ZMSException(resp.getOverallStatus());
                }

                step++;
                resp = sendToNwS(reqList[2]);// stackEntry
                if (!CSBLOperUtil.isOk(resp)) {
                    throw new ZMSException(resp.getOverallStatus());
                }

                step++;
                resp = sendToNwS(reqList[3]);// ces
                if (!CSBLOperUtil.isOk(resp)) {
                    throw new ZMSException(resp.getOverallStatus());
                }
                
                step++;
                resp = sendToNwS(reqList[4]);// ces ext
                if (!CSBLOperUtil.isOk(resp)) {
                    throw new ZMSException(resp.getOverallStatus());
                }
                
                step++;
                resp = sendToNwS(reqList[5]);// ifName
                if (!CSBLOperUtil.isOk(resp)) {
                    throw new ZMSException(resp.getOverallStatus());
                }
                
                step++;
            }// end for

        } catch (ZMSException e) {

            Vector nwsAttrList = null;
            // Cases fall through with no break until case 1/2. Example: ces ext (index 4) fails
            // with step 4, so the CES row, then the stack row, then the ifX row status are
            // destroyed. If the stack request fails, step is 2 and only the ifX row status is
            // reset. If ifEntry fails, step is 0 and nothing is undone.
            switch (step) {

            case 6:
            case 5:
            case 4:

                // The element is read by the request key under which nwsPreprocessAddOper added it.
                CSCesConfigData cesData = (CSCesConfigData) reqList[3].getCommonRequestElement(key).getData();
                // The prepared CES data is reused with row status 6, and its attribute list is cut
                // down to rowStatus so that only that attribute is sent.
                cesData.setRowStatus(6);
                nwsAttrList = new Vector(1);
                nwsAttrList.add("rowStatus");
                cesData.setNwsAttrList(nwsAttrList);
                // The responses to these undo sends are assigned but never checked, so a failed
                // undo does not replace the exception being handled.
                resp = sendToNwS(reqList[3]);
                
            case 3:

                CSStackData stackData = (CSStackData) reqList[2].getCommonRequestElement(key).getData();
                stackData.setRowStatus(6);
                nwsAttrList = new Vector(1);
                nwsAttrList.add("rowStatus");
                stackData.setNwsAttrList(nwsAttrList);
                resp = sendToNwS(reqList[2]);

            case 1:case 2:

                // The ifX row status is set on the ifEntry create piece from slot 0, and that same
                // request is sent again with only ifXRowStatus in its attribute list.
                CSCesConfigData ifData = (CSCesConfigData) reqList[0].getCommonRequestElement(key).getData();
                ifData.setIfXRowStatus(6);
                nwsAttrList = new Vector(1);
                nwsAttrList.add("ifXRowStatus");
                ifData.setNwsAttrList(nwsAttrList);
                resp = sendToNwS(reqList[0]);
                break;

            case 0:
            case 7:
            case 8:
            default:
                break;

            }

            // The original exception is rethrown once the undo sends are done, so the caller still
            // sees the first failure.
            throw e;
        }

        Debug.trace("ConfigService", 3, "CSCesConfigBL.sendAddToNws() end");
    }

    /**
     * default delete oper: pre-process, delete in DS, then in NWS when online.
     */
    protected void defaultDeleteOper() throws ZMSException {

        // Runs the pre-delete step, then the IP logical removal for a CES-IP element, then the
        // data-store delete, and touches the device only when not offline. The IP logical has to
        // be gone before the CES rows are removed.
        preDeleteOper();

        if (isCesIp()) {
            preDeleteCesIp();
        }

        sendToDs(ZMSRequestTypes.DELETE);

        // When offline, only the data store is changed and no device request is built.
        if (!offline) {
            nwsPreprocessDeleteOper();
            sendToNws();
        }
    }

    /** unlike default method and rollback method, this one is 
     * always recursively deleting command tree. concerning ces-ip, a prior removal
     * of its IP_LOGICAL is prerequisite.
     */
    protected void nwsPreprocessDeleteOper() throws ZMSException {
        // Marks each request element's own data object (not a clone) with row status 6. It builds
        // three destroy requests per key, in the reverse of the create order: the CES row, the
        // stack row, then the ifX row status. The three-entry array is stored in multiReqList for
        // sendToNws.
        Debug.trace("ConfigService", 3, "CSCesConfigBL.nwsPreprocessDeleteOper() begin");

        NWSRequest[] reqList = null;
        CommonRequestElement reqElem = null;
        CommonRequestElement reqElem1 = null;
        CommonRequestElement reqElem2 = null;
        CommonRequestElement reqElem3 = null;

        CSCesConfigData cesData = null;
        CSCesConfigData ifData = null;

        CSStackData stackData = null;
        Vector nwsList = null;
        Integer next = null;

        DeviceHandle deviceHandle = null;

        // Replaces any table left from an earlier step, so sendToNws sees only the delete
        // requests.
        multiReqList = new Hashtable();

        try {

            ZIPAddress addr = getIPAddress();
            if (addr == null) {
                throw new ZMSException(response.getOverallStatus());
            }
            ZString pwd = getPrefCommString();

            for (Iterator iter = request.getKeys(); iter.hasNext();) {

                next = (Integer) iter.next();
                reqElem = request.getCommonRequestElement(next);
                cesData = (CSCesConfigData) reqElem.getData();

                cesData.setRowStatus(6);

                nwsList = new Vector(1);
                nwsList.addElement("rowStatus");
                cesData.setNwsAttrList(nwsList);

                // also send the ifEntry logs
                ifData = cesData.separateIfAdminData();
                ifData.setIfXRowStatus(6);
                nwsList = new Vector(1);
                nwsList.addElement("ifXRowStatus");
                ifData.setNwsAttrList(nwsList);

                deviceHandle = (DeviceHandle) (cesData.getEntityHandle()).getHandle("Device");
                stackData = new CSStackData(new StackHandle(deviceHandle));
                // The stack row is rebuilt from the data's ifIndex and atmIndex rather than read
                // from the device, so both values must be present in the element being deleted.
                stackData.setHigherLayerIfIndex(cesData.getIfIndex().getCurrentValue());
                stackData.setLowerLayerIfIndex(cesData.getAtmIndex().getCurrentValue());

                stackData.setRowStatus(6);
                nwsList = new Vector(1);
                nwsList.addElement("rowStatus");
                stackData.setNwsAttrList(nwsList);

                reqList = new NWSRequest[3];
                reqList[0] = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), new NWSDeviceInfo(addr,
                        pwd, pwd));
                reqList[1] = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), new NWSDeviceInfo(addr,
                        pwd, pwd));
                reqList[2] = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), new NWSDeviceInfo(addr,
                        pwd, pwd));

                reqElem1 = new CommonRequestElement(cesData);
                reqList[0].addCommonRequestElement(next, reqElem1);

                reqElem2 = new CommonRequestElement(stackData);
                reqList[1].addCommonRequestElement(next, reqElem2);

                reqElem3 = new CommonRequestElement(ifData);
                reqList[2].addCommonRequestElement(next, reqElem3);

                multiReqList.put(next, reqList);

            }

        } catch (Exception e) {
            // Unlike the add path, no major error is formulated here; the current overall status
            // is thrown as it stands.
            Debug.katch("ConfigService", e);
            throw new ZMSException(response.getOverallStatus());
        }

        Debug.trace("ConfigService", 3, "CSCesConfigBL.nwsPreprocessDeleteOper() end");

    }

    /**
      * just like rollback, this for recursively removal of command tree config
      */
    public void sendToNws() throws ZMSException {

        // For DELETE, sends each key's three destroy requests in order (CES, stack, ifEntry) and
        // stops at the first response that is not OK. No undo is attempted. Every other request
        // type goes to the base class's sendToNws.
        if (request.getReqType() == ZMSRequestTypes.DELETE) {
            NWSRequest[] reqList = null;
            CommonResponse resp = null;
            int step = 0;
            try {

                // Iterates the stored arrays directly, so the keys themselves are not needed on
                // this path.
                for (Enumeration e = multiReqList.elements(); e.hasMoreElements();) {

                    reqList = (NWSRequest[]) e.nextElement();
                    // send ces
                    resp = sendToNwS(reqList[0]);
                    if (!CSBLOperUtil.isOk(resp)) {
                        throw new ZMSException(resp.getOverallStatus());
                    }

                    step++;
                    // stack
                    resp = sendToNwS(reqList[1]);
                    if (!CSBLOperUtil.isOk(resp)) {
                        throw new ZMSException(resp.getOverallStatus());
                    }

                    step++;

                    // send ifEntry
                    resp = sendToNwS(reqList[2]);
                    if (!CSBLOperUtil.isOk(resp)) {
                        throw new ZMSException(resp.getOverallStatus());
                    }
                }

            } catch (ZMSException e) {
                throw e;
            }

        } else {
            super.sendToNws();
        }
    }

    protected void preDeleteCesIp() throws ZMSException {
        // Finds the IP logical tied to the CES connection in request element 0 and deletes it
        // through its own business-logic object, then runs the base pre-delete step. For versions
        // above 1-13, the IP logical is looked up by the CES vpi, vci and line group; otherwise
        // its vpi and vci are taken from the far end of the matching cross connect.
        Debug.trace("ConfigService", 3, "CSCesConfigBL.preDeleteOper() begin");

        CSCesConfigData configData;
        configData = (CSCesConfigData) (request.getCommonRequestElement(0)).getData();

        // loadDevice must come first, because every lookup below lists children of deviceData.
        loadDevice(configData);

        // Step 1/2. get the ip_logical created for this CES connection.

        CSIpLogicalData ipLogicalData = null;
        boolean isGT_1_13 = versionGreaterThan_1_13(configData);
        if (isGT_1_13) {
            // if version > 1-13, get the connection vpi/vci
            // by using the ip_logical created for this ces conn.
            ipLogicalData = getIpLogical(configData);

        } else {
            // if version <=1-13, get the connection vpi/vci
            // by looking into xconn

            int vpi = 0;
            int vci = 0;
            CSATMVcCrossConnData xconn = getXConn(configData);
            // If the CES vpi/vci matches the cross connect's low end, the high end is used, and
            // otherwise the low end. For example, CES 0/35 on a connect with low 0/35 and high
            // 1/100 gives a search for 1/100.
            if (xconn != null) {
                if ((xconn.getLowVpi().getCurrentValue() == configData.getVpi().getCurrentValue())
                        && (xconn.getLowVci().getCurrentValue() == configData.getVci().getCurrentValue())) {
                    vpi = xconn.getHiVpi().getCurrentValue();
                    vci = xconn.getHiVci().getCurrentValue();
                } else {
                    vpi = xconn.getLowVpi().getCurrentValue();
                    vci = xconn.getLowVci().getCurrentValue();
                }
                // With no cross connect found, no lookup is done and the missing IP logical error
                // below is raised.
                ipLogicalData = getIpLogical(vpi, vci);
            }
        }

        if (ipLogicalData == null) {
            // genMissingIpLogicalError always throws, so the delete below never runs with a null
            // IP logical.
            genMissingIpLogicalError(configData.getVpi().getCurrentValue(), configData.getVci().getCurrentValue());
        }

        // Step 2/2. delete the ip logical
        CSBLOper ipBL = CSEntityDataUtil.createBL(ipLogicalData);
        initBL(ipBL);
        // The IP logical is deleted through a copy of this request that has the IP logical as an
        // added element. A response that is not OK aborts the whole CES delete with that
        // response's status.
        CommonRequest req = request.createCopy();
        req.addCommonRequestElement(new CommonRequestElement(ipLogicalData));
        CommonResponse rsp = ipBL.delete(req);
        if (!CSBLOperUtil.isOk(rsp)) {
            Debug.trace("ConfigService", 2, "CSCesConfigBL.preDeleteOper() delete IP_LOGICAL not OK");
            throw new ZMSException(rsp.getOverallStatus());
        }

        super.preDeleteOper();

        Debug.trace("ConfigService", 3, "CSCesConfigBL.preDeleteOper() end");
    }

    /**
     * Get the Cross Connection matching the lgid, vpi and vci of the given data,
     * first as the high end, then as the low end.
     * @param data ces config data
     * @return CSATMVcCrossConnData return a single xconn. Null if not found.
     */
    protected CSATMVcCrossConnData getXConn(CSCesConfigData data) throws ZMSException {

        // Searches the device's cross connects first for one whose high end has the data's line
        // group, vpi and vci, then for one whose low end does. The first element of the first
        // non-empty result is returned, or null if both searches find nothing.
        CSATMVcCrossConnData vcXConnData = null;
        BaseFilter filter = new BaseFilter("ATMVcCrossConn");
        filter.setQueryElement("hiLgid", data.getLineGroupId().getCurrentValueAsString());
        filter.setQueryElement("vcCrossConnHighVpi", data.getVpi().getCurrentValueAsString());
        filter.setQueryElement("vcCrossConnHighVci", data.getVci().getCurrentValueAsString());
        CommonResponse rsp = listChildren(deviceData, filter);

        if (rsp != null && rsp.size() > 0) {
            vcXConnData = (CSATMVcCrossConnData) rsp.getCommonResponseElement(0).getData();
        } else {
            filter = new BaseFilter("ATMVcCrossConn");
            filter.setQueryElement("lowLgid", data.getLineGroupId().getCurrentValueAsString());
            filter.setQueryElement("vcCrossConnLowVpi", data.getVpi().getCurrentValueAsString());
            filter.setQueryElement("vcCrossConnLowVci", data.getVci().getCurrentValueAsString());
            rsp = listChildren(deviceData, filter);

            if (rsp != null && rsp.size() > 0) {
                vcXConnData = (CSATMVcCrossConnData) rsp.getCommonResponseElement(0).getData();
            }
        }

        return vcXConnData;
    }
    /**
     * Get ip logical with the given vpi, vci
     * @param vpi vpi
     * @param vci vci
     * @return CSIpLogicalData for the given vpi and vci
     */
    protected CSIpLogicalData getIpLogical(int vpi, int vci) throws ZMSException {
        // Lists the device's IP logicals with the given vpi and vci, without a line group filter.
        // A response that is not OK throws.
        Debug.trace("ConfigService", 3, "CSCesConfigBL.getIpLogical() begin: vpi=" + vpi + ",vci=" + vci);

        CSIpLogicalData ipLogical = null;
        BaseFilter filter = new BaseFilter("Ip_Logical");
        filter.setQueryElement("vpi", String.valueOf(vpi));
        filter.setQueryElement("vci", String.valueOf(vci));
        CommonResponse resp = listChildren(deviceData, filter);
        if (!CSBLOperUtil.isOk(resp)) {
            genMissingIpLogicalError(vpi, vci);
        }
        Iterator iter = resp.getKeys();
        for (; iter.hasNext();) {
            Integer next = (Integer) iter.next();
            CommonResponseElement respElem = resp.getCommonResponseElement(next);
            ipLogical = (CSIpLogicalData) respElem.getData();
            // need to filter base on vpi/vci and addr ("0.0.0.0" vs. real address)
            if (!ipLogical.getAddr().getCurrentValueAsString().equals("0.0.0.0")) {
                Debug.trace("ConfigService", 2, "CSCesConfigBL.getIpLogical() find IpAddr="
                        + ipLogical.getAddr().getCurrentValueAsString());
                return ipLogical;
            }
        }

        return ipLogical;
    }
    /**
     * Get ip logical with the vpi, vci, and lgid of the given data
     * @param cesData ces config data
     * @return CSIpLogicalData for the given vpi, vci, and lgid
     */
    protected CSIpLogicalData getIpLogical(CSCesConfigData cesData) throws ZMSException {
        // Same search and selection as the vpi/vci overload, with the data's line group added to
        // the filter so that only one line group is searched.
        CSIpLogicalData ipLogical = null;
        BaseFilter filter = new BaseFilter("Ip_Logical");
        filter.setQueryElement("vpi", cesData.getVpi().getCurrentValueAsString());
        filter.setQueryElement("vci", cesData.getVci().getCurrentValueAsString());
        filter.setQueryElement("lineGroupId", cesData.getLineGroupId().getCurrentValueAsString());
        CommonResponse resp = listChildren(deviceData, filter);
        if (!CSBLOperUtil.isOk(resp)) {
            genMissingIpLogicalError(cesData.getVpi().getCurrentValue(), cesData.getVci().getCurrentValue());
        }
        Iterator iter = resp.getKeys();
        for (; iter.hasNext();) {
            Integer next = (Integer) iter.next();
            CommonResponseElement respElem = resp.getCommonResponseElement(next);
            ipLogical = (CSIpLogicalData) respElem.getData();
            // need to filter base on vpi/vci and addr ("0.0.0.0" vs. real address)
            if (!ipLogical.getAddr().getCurrentValueAsString().equals("0.0.0.0")) {
                Debug.trace("ConfigService", 3, "CSCesConfigBL.getIpLogical() find IpAddr="
                        + ipLogical.getAddr().getCurrentValueAsString());
                return ipLogical;
            }
        }

        return ipLogical;
    }

    public void genMissingIpLogicalError(int vpi, int vci) throws ZMSException {
        // Always throws CS_INTERNAL_ERROR; the vpi and vci appear only in the trace.
        Debug.trace("ConfigService", 1, "Could not locate ip logical for vpi=" + vpi + ",vci=" + vci);
        throw new ZMSException("CS_INTERNAL_ERROR");
    }

    protected boolean isCesIp() throws ZMSException {
        CSCesConfigData configData;
        try {
            // Only request element 0 is examined; a data object of another type is reported as
            // COMMON_FAILURE.
            configData = (CSCesConfigData) (request.getCommonRequestElement(0)).getData();
        } catch (Exception e) {
            Debug.trace("ConfigService", 1, "CSCesConfigBL:isCesIp CSCesCOnfigDataData Casting problems: " + e);
            Debug.katch("ConfigService", e);
            throw new ZMSException("COMMON_FAILURE");
        }
        Debug.trace("ConfigService", 3, "CSCesConfigBL.isCesIp(), srcIp="
                + configData.getSrcIp().getCurrentValueAsString());
        Debug.trace("ConfigService", 3, "CSCesConfigBL.isCesIp(), isCesIp=" + configData.isCesIp());
        if (configData.isCesIp())
            return true;
        else
            return false;
    }

    protected void preAddOnIpHost() throws ZMSException {
        // Builds the CES-IP path in the data store, all from request element 0. The CES data is
        // attached under its ATM logical, and an other-type VCL is added there. Then come the AAL5
        // proxy port on the card of the first trunk port, an AAL5 VCL on that proxy's ATM logical,
        // and a bulk cross connect between the two VCLs. Each step uses results of the one before,
        // and all lookups need deviceData to be loaded.
        CSCesConfigData configData = (CSCesConfigData) (request.getCommonRequestElement(0))
                .getData();
        Debug.trace("ConfigService", 3, "CSCesConfigBL.preAddOnIpHost() begin");

        // 1. talk to DS to fetch the ATM logical from LGID
        CSATMLogicalData atmLogical = getAtmLogicalByLgId(configData.getLineGroupId().getCurrentValue());
        updateData(atmLogical, configData);

        Debug.trace("ConfigService", 3, ">>>CSCesConfigBL.preAddOnIpHost() atm=" + atmLogical);
        // 2. create an other type VCL with the vpi and vci from CES config as its tx/rx traffic profiles.
        CSOtherVclAtmEndPointData crVcl = createOtherVcl(atmLogical, configData, false);
        Debug.trace("ConfigService", 3, ">>>CSCesConfigBL.preAddOnIpHost() other=" + crVcl);
        // 3. figure out the uplink port (physical), and its AAL5 proxy logical.
        String upLgId = (String) configData.getTrunkPortList().get(0);// trunk port
        CSPhysicalData upPhy = getPhysicalByIndex(Integer.parseInt(upLgId));// get up physical
        // loadCard fills cardData, which getAal5Physical lists its children from.
        loadCard(upPhy);// load up physical's card.
        CSAal5ProxyPhysicalData aal5Phy = getAal5Physical();

        int aal5LgId = aal5Phy.getLineGroupId().getCurrentValue();
        CSATMLogicalData aal5AtmLogical = getAtmLogicalByLgId(aal5LgId);
        Debug.trace("ConfigService", 3, ">>>CSCesConfigBL.preAddOnIpHost() aal5 atm logical=" + aal5AtmLogical);

        // 4. create an AAL5 proxy VCL
        CSAal5VclAtmEndPointData crAal5Vcl = createAal5VclOnProxy(aal5AtmLogical, configData);
        Debug.trace("ConfigService", 3, ">>>CSCesConfigBL.preAddOnIpHost() uplink VCL=" + crAal5Vcl);
        // 5. cross connect them
        createXConn(crAal5Vcl, crVcl, configData);

    }

    public void updateData(CSATMLogicalData atmLogical, CSCesConfigData data) throws ZMSException {
        // Re-parents the CES data's handle under the ATM logical, sets its admin status to 1 and
        // copies the ATM logical's line group key into it.
        BaseHandle atmLogicalHandle = atmLogical.getHandle();
        EntityHandle myHandle = (EntityHandle) data.getHandle();
        // set parent for the data.
        myHandle.setParentHandle((EntityHandle) atmLogicalHandle);
        data.setIfAdminStatus(1);
        data.setLineGroupKey(atmLogical.getLineGroupKey().getCurrentValue());
    }

    public CSOtherVclAtmEndPointData createOtherVcl(CSATMLogicalData atmLogical, CSCesConfigData data, boolean clone)
            throws ZMSException {

        // Fills a clone of the default other-VCL template with the ATM logical's ifIndex and line
        // group and the CES vpi/vci and traffic descriptors. With clone false, the VCL is added
        // through CSOtherVclAtmEndPointBL and the stored result is returned. With clone true,
        // nothing is sent and the filled object itself is returned, for use as a cross connect
        // end.
        Debug.trace("ConfigService", 3, "CSCesConfigBL.createOtherVcl() begin");

        CSOtherVclAtmEndPointData crVcl = null;
        // Get the default template
        CSOtherVclAtmEndPointData defaultVcl = getDefaultVCLTemplate();

        // clone it since it's returned from ds
        CSOtherVclAtmEndPointData vcl = (CSOtherVclAtmEndPointData) defaultVcl.clone();
        // fill the vcl
        OtherVclAtmEndPointHandle otherhandle = new OtherVclAtmEndPointHandle((ATMLogicalHandle) atmLogical.getHandle(),
                atmLogical.getHandle().getGroup(), 0);
        vcl.setHandle(otherhandle);
        vcl.setLogicalIfIndex(atmLogical.getIfIndex().getCurrentValue()); // connect to ATM
        vcl.setVpi(data.getVpi().getCurrentValue());
        vcl.setVci(data.getVci().getCurrentValue());
        vcl.setEncapsType(9);
        vcl.setOltTrafficContainerIndex(0);
        vcl.setLineGroupId(atmLogical.getLineGroupId().getCurrentValue());
        vcl.setAdminStatus(1);

        // 3. get tx/rx TD index from find TD or provision td
        ZInteger tx = new ZInteger("");
        tx.setCurrentValue(data.getTXTD());
        ZInteger rx = new ZInteger("");
        rx.setCurrentValue(data.getRXTD());
        Debug.trace("ConfigService", 3, "@@@@CSCesConfigBL.createOtherVcl() tx=" + tx.getCurrentValue());
        Debug.trace("ConfigService", 3, "@@@@CSCesConfigBL.createOtherVcl() rx=" + rx.getCurrentValue()
                + ",usTMpl=" + data.getUseTdTmpl());
        // Each descriptor index comes from getTDIndex on the device, using the CES TX and RX
        // values and the data's template flag.
        int txTd = getTDIndex(deviceData, tx, data.getUseTdTmpl());
        int rxTd = getTDIndex(deviceData, rx, data.getUseTdTmpl());

        vcl.setTxTrafficDescrIndex(txTd);
        vcl.setRxTrafficDescrIndex(rxTd);

        if (!clone) {// real add
            // 4. send to DS
            CommonRequest req = request.createCopy();
            req.addCommonRequestElement(new CommonRequestElement(vcl));
            CSOtherVclAtmEndPointBL otherPvcBL = new CSOtherVclAtmEndPointBL();
            initBL(otherPvcBL);
            // On failure, the first real status in the child response becomes this operation's
            // overall status and is thrown.
            CommonResponse rsp = otherPvcBL.add(req);
            if (!CSBLOperUtil.isOk(rsp)) {

                Debug.trace("ConfigService", 1, "Failed to provision an Other type VCL.");
                OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
                response.setOverallStatus(os);
                throw new ZMSException(os);
            }
            Debug.trace("ConfigService", 3, "CSCesConfigBL  Other VCL created");
            crVcl = (CSOtherVclAtmEndPointData) rsp.getCommonResponseElement(0).getData();
        } else {
            // do not send request for it, it is to construct the other end 
            // of the crossconnect
            crVcl = vcl;
        }

        return crVcl;

    }

    public CSAal5VclAtmEndPointData createAal5VclOnProxy(CSATMLogicalData atmLogical, CSCesConfigData data)
            throws ZMSException {

        // Clones the default AAL5 VCL template and fills it for the given proxy ATM logical with
        // the CES vpi/vci, traffic descriptor indexes, line group and AAL type 4. It is always
        // added through CSAal5VclAtmEndPointBL and the stored VCL is returned; a failed add sets
        // and throws the first real status.
        Debug.trace("ConfigService", 3, "@@@@CSCesConfigBL.createAal5VclOnProxy() begin");
        // 1. fetch and clone AAL5 proxy vcl
        CSAal5VclAtmEndPointData defaultVcl = getDefaultAal5VCLTemplate();//fetch
        CSAal5VclAtmEndPointData aal5Vcl = (CSAal5VclAtmEndPointData) defaultVcl.clone();//CLONE

        Aal5VclAtmEndPointHandle handle = new Aal5VclAtmEndPointHandle((ATMLogicalHandle) atmLogical.getHandle(),
                atmLogical.getHandle().getGroup(), 0);

        // 2. fill in the Aal5 VCL's data
        aal5Vcl.setHandle(handle);
        aal5Vcl.setLogicalIfIndex(atmLogical.getIfIndex().getCurrentValue());
        aal5Vcl.setVpi(data.getVpi().getCurrentValue());
        aal5Vcl.setVci(data.getVci().getCurrentValue());
        aal5Vcl.setAdminStatus(1);

        // 3. get td index from find TD or provision td
        ZInteger tx = new ZInteger("");
        tx.setCurrentValue(data.getTXTD());
        ZInteger rx = new ZInteger("");
        rx.setCurrentValue(data.getRXTD());
        int rxTd = getTDIndex(deviceData, tx, data.getUseTdTmpl());
        int txTd = getTDIndex(deviceData, rx, data.getUseTdTmpl());
        aal5Vcl.setTxTrafficDescrIndex(txTd);
        aal5Vcl.setRxTrafficDescrIndex(rxTd);

        aal5Vcl.setLineGroupId(atmLogical.getLineGroupId().getCurrentValue());
        aal5Vcl.setVccAalType(4);

        CommonRequest req = request.createCopy();
        req.addCommonRequestElement(new CommonRequestElement(aal5Vcl));
        CSAal5VclAtmEndPointBL aal5PvcBL = new CSAal5VclAtmEndPointBL();
        initBL(aal5PvcBL);
        CommonResponse rsp = aal5PvcBL.add(req);

        if (!CSBLOperUtil.isOk(rsp)) {
            Debug.trace("ConfigService", 1, "Failed to provision an AAL5 VCL.");
            OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
            response.setOverallStatus(os);
            throw new ZMSException(os);
        }
        Debug.trace("ConfigService", 3, "CSCesConfigBL  AAL5 VCL created");
        CSAal5VclAtmEndPointData crAal5Vcl = (CSAal5VclAtmEndPointData) rsp.getCommonResponseElement(0).getData();
        Debug.trace("ConfigService", 3, "@@@@CSCesConfigBL.createAal5VclOnProxy() end vcl=" + crAal5Vcl);

        return crAal5Vcl;
    }

    protected void createXConn(CSAal5VclAtmEndPointData aal5, CSOtherVclAtmEndPointData other,
            CSCesConfigData configData) throws ZMSException {

        // clone other, change load the LGID, AtmLogical for the other.

        int aal5LgId = aal5.getLineGroupId().getCurrentValue();
        CSATMLogicalData aal5AtmLogical = getAtmLogicalByLgId(aal5LgId);
        CSOtherVclAtmEndPointData cloneOtherData = createOtherVcl(aal5AtmLogical, configData, true);

        //set vcl index etc.
        long key = aal5.getInstanceKey().getCurrentValue();
        cloneOtherData.setInstanceKey(key);
        cloneOtherData.setVpi(aal5.getVpi().getCurrentValue());
        cloneOtherData.setVci(aal5.getVci().getCurrentValue());

        // construct bulk vcc data
        DeviceHandle dh = (DeviceHandle) deviceData.getHandle();
        // The cross connect's handle takes the group id from the device handle of deviceData.
        int group = dh.getGroupId().getCurrentValue();
        BulkCrossConnHandle ccHandle = new BulkCrossConnHandle(dh, group);
        CSBulkVcCrossConnData ccData = new CSBulkVcCrossConnData(ccHandle);
        // The saved CES-side VCL is the upstream end and the built copy is the downstream end; the
        // bulk cross connect is added with auto-creation set to 2.
        ccData.setUpstreamPvc(other);
        ccData.setDownstreamPvc(cloneOtherData);

        Debug.trace("ConfigService", 3, ">>>AAL5 vcl" + cloneOtherData);
        Debug.trace("ConfigService", 3, ">>>CES vcl" + other);

        ccData.setAutoCreation(2);

        CommonRequest req = request.createCopy();
        req.addCommonRequestElement(new CommonRequestElement(ccData));

        CSBulkVcCrossConnBL ccBL = new CSBulkVcCrossConnBL();
        initBL(ccBL);
        CommonResponse rsp = ccBL.add(req);
        // A failed cross connect add sets the first real status as the overall status and throws
        // it; the VCLs added earlier are not removed here.
        if (!CSBLOperUtil.isOk(rsp)) {
            Debug.trace("ConfigService", 1, "AAL5->CES IP: Failed to provision an ATM CC.");
            OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
            response.setOverallStatus(os);
            throw new ZMSException(os);
        }
        Debug.trace("ConfigService", 3, "---CES IP, CC--- " + ccData);
    }

    protected CSAal5VclAtmEndPointData getDefaultAal5VCLTemplate() throws ZMSException {
        // Fetches templates of category 0 and returns the entity data of the first one. A response
        // that is not OK, an empty list or a null template each throw CS_MISSING_DEFAULT_PVC.
        // Callers clone the result before changing it.
        CSAal5VclAtmEndPointData defaultVcl = null;
        BaseFilter filter = new BaseFilter("Aal5Vcl_AtmEndPointTemplate");
        filter.setQueryElement("templateCategory", Integer.toString(0));
        CommonResponse resp = getViaFilter(filter);
        if (!CSBLOperUtil.isOk(resp)) {
            throw new ZMSException("CS_MISSING_DEFAULT_PVC");
        }
        Iterator iter = resp.getKeys();
        if (iter.hasNext()) {
            Integer next = (Integer) iter.next();
            CommonResponseElement respElem = resp.getCommonResponseElement(next);
            CSTemplateData vclTemplate = (CSTemplateData) respElem.getData();
            if (vclTemplate != null) {
                defaultVcl = (CSAal5VclAtmEndPointData) vclTemplate.getEntityData();
            } else {
                throw new ZMSException("CS_MISSING_DEFAULT_PVC");
            }
        } else {
            throw new ZMSException("CS_MISSING_DEFAULT_PVC");
        }
        return defaultVcl;
    }

    protected CSOtherVclAtmEndPointData getDefaultVCLTemplate() throws ZMSException {
        // Same lookup as the AAL5 template but for other-type VCL templates; each failure case
        // throws CS_MISSING_DEFAULT_PVC after its own trace line.
        Debug.trace("ConfigService", 3, "CSCesConfigBL.getDefaultVCLTemplate() begin");
        CSOtherVclAtmEndPointData defaultVcl = null;
        BaseFilter filter = new BaseFilter("OtherVcl_AtmEndPointTemplate");
        filter.setQueryElement("templateCategory", Integer.toString(0));
        CommonResponse resp = getViaFilter(filter);
        if (!CSBLOperUtil.isOk(resp)) {
            Debug.trace("ConfigService", 3, "CSCesConfigBL.getDefaultVCLTemplate() rsp not ok");
            throw new ZMSException("CS_MISSING_DEFAULT_PVC");
        }
        Iterator iter = resp.getKeys();
        if (iter.hasNext()) {
            Integer next = (Integer) iter.next();
            CommonResponseElement respElem = resp.getCommonResponseElement(next);
            CSTemplateData vclTemplate = (CSTemplateData) respElem.getData();
            if (vclTemplate != null) {
                defaultVcl = (CSOtherVclAtmEndPointData) vclTemplate.getEntityData();
                Debug.trace("ConfigService", 3, "CSCesConfigBL.getDefaultVCLTemplate() end");
            } else {
                Debug.trace("ConfigService", 3, "CSCesConfigBL.getDefaultVCLTemplate() vcl template null");
                throw new ZMSException("CS_MISSING_DEFAULT_PVC");
            }
        } else {
            Debug.trace("ConfigService", 3, "CSCesConfigBL.getDefaultVCLTemplate() hasNext failed");
            throw new ZMSException("CS_MISSING_DEFAULT_PVC");
        }
        return defaultVcl;
    }

    protected void loadDevice(CSCesConfigData data) throws ZMSException {
        // Walks from the CES handle to its parent (the ATM logical) and then to that one's parent
        // (the device), and loads that device from the data store into deviceData for the list
        // queries in this class.
        CesConfigHandle handle = (CesConfigHandle) data.getEntityHandle();
        if (handle == null) {
            throw new ZMSException("COMMON_INVALID_HANDLE");
        }
        EntityHandle atmLogicalHandle = handle.getParentHandle();// get parent
        EntityHandle devHandle = atmLogicalHandle.getParentHandle(); // traverse further
        if (devHandle == null) {// paranoia
            throw new ZMSException("COMMON_INVALID_HANDLE");
        }
        deviceData = (CSDeviceData) getCSEntityFromDs(devHandle);
    }

    protected void loadCard(CSPhysicalData data) throws ZMSException {
        // The physical port's parent handle is its card; the card is loaded into cardData for
        // getAal5Physical.
        EntityHandle handle = data.getEntityHandle();
        if (handle == null) {
            throw new ZMSException("COMMON_INVALID_HANDLE");
        }
        EntityHandle cardHandle = handle.getParentHandle();// traverse further
        if (cardHandle == null) {
            throw new ZMSException("COMMON_INVALID_HANDLE");
        }
        cardData = (CSCardData) getCSEntityFromDs(cardHandle);
    }

    protected CSATMLogicalData getAtmLogicalByLgId(int lgId) throws ZMSException {
        // Returns the first ATM logical under deviceData with the given line group id. A response
        // that is not OK, an empty list or a null entry throws CS_MISSING_ATMLOGICAL, so a normal
        // return is never null.
        Debug.trace("ConfigService", 3, "CSCesConfigBL.getAtmLogicalByLgId() lgId: " + lgId);
        CSATMLogicalData atmLogical = null;
        BaseFilter filter = new BaseFilter("ATM_Logical");
        filter.setQueryElement("lineGroupId", Integer.toString(lgId));
        CommonResponse resp = listChildren(deviceData, filter);

        if (!CSBLOperUtil.isOk(resp)) {
            genMissingATMError(lgId);
        }
        Iterator iter = resp.getKeys();
        if (iter.hasNext()) {
            Integer next = (Integer) iter.next();
            CommonResponseElement respElem = resp.getCommonResponseElement(next);
            atmLogical = (CSATMLogicalData) respElem.getData();
            if (atmLogical == null) {
                genMissingATMError(lgId);
            }
        } else {
            genMissingATMError(lgId);
        }

        return atmLogical;
    }

    protected CSPhysicalData getPhysicalByIndex(int portIndex) throws ZMSException {

        CSPhysicalData phyData = null;
        CommonResponse listRsp = null;
        BaseFilter filter = null;

        // A response that is not OK throws CS_MISSING_PORT, but an OK response with no entries
        // returns null.
        Debug.trace("ConfigService", 3, "CSCesConfigBL getPhysicalByIndex():port index (lgid) -->" + portIndex);

        // get physical port
        filter = new BaseFilter("Physical");
        filter.setQueryElement("lineGroupId", Integer.toString(portIndex));
        listRsp = listChildren(deviceData, filter);

        if (!CSBLOperUtil.isOk(listRsp)) {
            genMissingPortError(portIndex);
        }
        Iterator iter = listRsp.getKeys();
        if (iter.hasNext()) {
            Integer next = (Integer) iter.next();
            phyData = (CSPhysicalData) listRsp.getCommonResponseElement(next).getData();
            if (phyData == null) {
                genMissingPortError(portIndex);
            }
        }
        return phyData;
    }

    protected CSAal5ProxyPhysicalData getAal5Physical() throws ZMSException {

        CSAal5ProxyPhysicalData phyData = null;
        CommonResponse listRsp = null;
        BaseFilter filter = null;

        // Lists the AAL5 proxy ports under cardData, so loadCard must have run. The -1 passed to
        // the error marks that there is no line group id to report.
        Debug.trace("ConfigService", 3, "CSCesConfigBL getAal5ProxyPhysical begin");

        filter = new BaseFilter("Aal5Proxy_Physical");
        listRsp = listChildren(cardData, filter);

        if (!CSBLOperUtil.isOk(listRsp)) {
            genMissingPortError(-1);
        }

        Iterator iter = listRsp.getKeys();
        if (iter.hasNext()) {
            Integer next = (Integer) iter.next();
            phyData = (CSAal5ProxyPhysicalData) listRsp.getCommonResponseElement(next).getData();
            if (phyData == null) {
                genMissingPortError(-1);
            }
        }

        return phyData;
    }

    public void genMissingATMError(int ifIndex) throws ZMSException {
        // Always throws CS_MISSING_ATMLOGICAL after tracing the number it was given.
        Debug.trace("ConfigService", 1, "Could not locate ATMLogical from ifIndex: " + ifIndex);
        throw new ZMSException("CS_MISSING_ATMLOGICAL");
    }

    public void genMissingPortError(int index) throws ZMSException {
        // Always throws CS_MISSING_PORT after tracing the index it was given.
        Debug.trace("ConfigService", 1, "Could not locate port from lgid: " + index);
        throw new ZMSException("CS_MISSING_PORT");
    }

    /**
     * Wraps one entity in a device configure request addressed to this device with the preferred
     * community string; the element is added without an explicit key.
     */
    protected NWSRequest createNwsConfigRequest(CSEntityData data) {
        // get password
        ZString pwd = getPrefCommString();
        // build the nws request and request elem
        NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), new NWSDeviceInfo(
                getIPAddress(), pwd, pwd));
        CommonRequestElement reqElem = new CommonRequestElement(data);
        nwsReq.addCommonRequestElement(reqElem);
        return nwsReq;
    }

    /**
     * Device whose children every lookup here lists; set by loadDevice.
     */
    protected com.dorvovan.zms.cs.CsData.CSDeviceData deviceData = null;
    /**
     * Card of the uplink port; set by loadCard and read by getAal5Physical.
     */
    protected CSCardData cardData = null;
   
    /**
     * Maps each request key to its array of device requests: six per key after
     * nwsPreprocessAddOper and three after nwsPreprocessDeleteOper. Each of those methods replaces
     * the table.
     */
    Hashtable multiReqList = null;

}
