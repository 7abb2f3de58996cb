/*
 * Validates and applies modify requests for a GigaMux system entity. basicValidate walks every
 * element of the inherited request, checks its handle, attributes and per-type metadata, and
 * passes attribute checks to mdValidateRange, which collects range and missing-metadata errors
 * into one response element. processModifyRelatives then carries name and IP changes from each
 * system element over to its parent device: it updates the device data, sends the changed
 * attributes to NWS, writes the device to DS with a MODIFY request and, when the IP changed,
 * queues a deviceIPChanged event through generateDeviceEvent. The request, response, session and
 * eventListener fields are inherited.
 */
package com.dorvovan.zms.cs.CsOper.gigamux;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.InfoEventHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxDeviceHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxSystemHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.Boundary;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEventData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxDeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxSystemData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class CSGigaMuxSystemBL extends CSGigaMuxBL {

    /**
     * Stops at the first element that fails. The failing status is recorded on the response under
     * that element's key and a ZMSException is thrown, so later elements are not checked. A null
     * handle fails with COMMON_INVALID_HANDLE, no attributes fails with CS_MISSING_ATTR, and no
     * metadata for the object type fails with CS_MISSING_METADATA tagged with the object name.
     */
    protected void basicValidate() throws ZMSException {
        Debug.trace("ConfigService", 3, "CSGigaMuxSystemBL.basicValidate() begin");

        BaseData data = null;
        BaseHandle handle = null;
        Hashtable reqAttrs = null;
        Hashtable metaHash = null;
        CommonRequestElement reqElem = null;
        Iterator iter = request.getKeys();
        Integer ival;
        String objType;

        while (iter.hasNext()) {

            // Check for existence of data and metadata
            ival = (Integer)iter.next();
            reqElem = request.getCommonRequestElement(ival);
            data = reqElem.getData();
            handle = reqElem.getHandle();
            if (data != null) reqAttrs = data.makeDataAttrList();
            if (handle == null) {
                OperationStatus status = new OperationStatus(OperationStatus.FAILURE,
                                                             "COMMON_INVALID_HANDLE");
                response.setStatus(status, ival);
                Debug.trace("ConfigService", 1,
                            "Invalid handle: " + handle);
                throw new ZMSException(status);
            }
            objType = handle.getObjectName();
            // Metadata tables are looked up by object name, e.g. an object name of GigaMuxSystem
            // looks up CSGigaMuxSystemMD.
            String metaHashName = "CS" + objType + "MD";

            metaHash = getMetadata(metaHashName);
            if ((reqAttrs == null) || (metaHash == null)) {
                Debug.trace("ConfigService", 1,
                            "No data or no metadata for: " + objType);
                OperationStatus status = null;
                if (reqAttrs == null)
                    status = new OperationStatus(OperationStatus.FAILURE,
                                                 "CS_MISSING_ATTR");
                else {
                    status = new OperationStatus(OperationStatus.FAILURE,
                                                 "CS_MISSING_METADATA");
                    status.addDescriptionTag(objType);
                }
                response.setStatus(status, ival);
                throw new ZMSException(status);
            }
            // The element's response is added before its status is checked, so the caller still
            // sees the per-attribute errors when the exception is thrown.
            CommonResponseElement resp = mdValidateRange(reqElem, metaHash, session,
                                                         offline,
                                                         request.getReqType());
            response.addCommonResponseElement(ival, resp);
            OperationStatus status = resp.getStatus();

            if (!CSBLOperUtil.isOk(resp))
                throw new ZMSException(status);
        }
        Debug.trace("ConfigService", 3, "CSGigaMuxSystemBL.basicValidate() end: ");

    } // basicValidate

    /**
     * Checks each attribute of the element's data against its metadata and returns one response
     * element. It starts as SUCCESS/COMMON_SUCCESS and switches to FAILURE/COMMON_FAILURE on any
     * error, but it does not stop at the first one, so every bad attribute is listed through
     * addErrAttr. The sessionId and offline arguments are not read here.
     */
    private CommonResponseElement mdValidateRange(CommonRequestElement req,
                                                  Hashtable metaHash,
                                                  SessionData sessionId,
                                                  boolean offline, byte reqType) {
        Debug.trace("ConfigService", 3, "CSGigaMuxSystemBL.mdValidateRange begin");

        BaseData data = req.getData();
        CommonResponseElement resp = new CommonResponseElement(data);
        OperationStatus os = resp.getStatus();
        os.setStatus(OperationStatus.SUCCESS);
        os.setErrorName("COMMON_SUCCESS");
        Hashtable attrList = data.makeDataAttrList();
        Enumeration reqEnum = attrList.keys();
        String attrName = null;
        ZAnyType reqItem = null;
        DSMetaData metaItem = null;
        while (reqEnum.hasMoreElements()) {
            attrName = (String)reqEnum.nextElement();
            reqItem = (ZAnyType)attrList.get(attrName);

            if (attrName.startsWith("cpSNMPTrapHost")
                && reqItem.hasChanged()) {

                reqItem.getOldValueAsString();
                String currentTrapHost = reqItem.getCurrentValueAsString();

                if (!currentTrapHost.equals("0.0.0.0")) {

                    // Only the final character is used as the slot suffix, e.g. cpSNMPTrapHost3
                    // gives "3" and looks up cpSNMPTrapCommunity3 and cpSNMPTrapHostPort3. Both
                    // companions must be present in the attribute list.
                    String position = attrName.substring(attrName.length() - 1);

                    ZAnyType hostCommunity =
                        (ZAnyType)attrList.get("cpSNMPTrapCommunity" + position);
                    // The old value is set so it no longer equals the current one: community
                    // "public" gets old value "public1", and port 162 gets old value 163.
                    hostCommunity.setOldValue(
                        hostCommunity.getCurrentValueAsString() + 1);

                    ZAnyType hostPort =
                        (ZAnyType)attrList.get("cpSNMPTrapHostPort" + position);
                    ((ZInteger)hostPort).setOldValue(Integer.parseInt(hostPort.getCurrentValueAsString()) + 1);
                }
            }

            metaItem = (DSMetaData)metaHash.get(attrName);
            boolean checkRange = false;

            if (metaItem != null) {
                int access = metaItem.getAccessType();
                // Only access types 2 and 3 are range checked. On MODIFY an unchanged attribute is
                // skipped, so a stored value that is out of range does not block an edit of other
                // attributes.
                if ((2 == access) ||
                    (3 == access)) {
                    checkRange = true;
                    if ((reqType == ZMSRequestTypes.MODIFY) &&
                        (! reqItem.hasChanged()))
                        checkRange = false;
                } else {
                    Debug.trace("ConfigService", 3, "Not range validating: " +
                                attrName);
                }
            } else {
                // name, deviceIP and any template* attribute may lack metadata without failing.
                // They skip the rest of the loop body, including the range check.
                if (attrName.equals("name") ||
                    attrName.equals("deviceIP") ||
                    attrName.startsWith("template"))
                    continue;
                OperationStatus status =
                    new OperationStatus(OperationStatus.FAILURE,
                                        "CS_ATTR_MISSING_METADATA");
                status.addDescriptionTag(attrName);
                Debug.trace("ConfigService", 1, status);
                resp.addErrAttr(attrName, status);
                os.setStatus(OperationStatus.FAILURE);
                os.setErrorName("COMMON_FAILURE");
            }

            if (checkRange) {
                String minValue = metaItem.getMinValue();
                String maxValue = metaItem.getMaxValue();
                // Any Boundary state other than 0 counts as out of range. The error carries the
                // attribute name, current value, min and max as description tags in that order.
                Boundary valid = reqItem.validateRange(minValue, maxValue);
                int state = valid.getState();
                if (0 != state) {
                    OperationStatus status =
                        new OperationStatus(OperationStatus.FAILURE,
                                            "CS_INVALID_RANGE");
                    status.addDescriptionTag(attrName);
                    status.addDescriptionTag(reqItem.getCurrentValueAsString());
                    status.addDescriptionTag(minValue);
                    status.addDescriptionTag(maxValue);
                    Debug.trace("ConfigService", 1, status);
                    resp.addErrAttr(attrName, status);
                    os.setStatus(OperationStatus.FAILURE);
                    os.setErrorName("COMMON_FAILURE");
                }
            }
        } // while
        Debug.trace("ConfigService", 3, "CSGigaMuxSystemBL.mdValidateRange end");
        return resp;
    } // mdValidateRange

    /**
     * For each system element, compares the name and IP in the request with those stored on the
     * parent device and pushes any difference to the device. Each element is handled completely
     * (NWS, DS, event) before the next one, and an exception on one element leaves earlier
     * elements already applied.
     */
    protected void processModifyRelatives() throws ZMSException {
        Debug.trace("ConfigService", 3, "CSGigaMuxSystemBL.processModifyRelatives() begin");
        Integer next = null;
        CSGigaMuxSystemData systemData = null;
        CSGigaMuxDeviceData deviceData = null;
        Iterator iter = request.getKeys();
        while (iter.hasNext()) {
            CommonRequest req =
                new CommonRequest(ZMSRequestTypes.MODIFY, session);

            next = (Integer)iter.next();

            CommonRequestElement reqElem =
                request.getCommonRequestElement(next);

            systemData = (CSGigaMuxSystemData)reqElem.getData();
            // The system handle's parent is cast to a device handle, and the device is read back
            // from DS to get its current name and IP.
            GigaMuxDeviceHandle devHandle =
                (GigaMuxDeviceHandle)((GigaMuxSystemHandle)systemData.getHandle()).getParentHandle();

            deviceData =
                (CSGigaMuxDeviceData)this.getCSEntityFromDs(devHandle);

            String oldName = deviceData.getName().getCurrentValue();
            String newName = systemData.getName().getCurrentValue();
            String oldIP =
                deviceData.getDeviceIP().getCurrentValueAsString();
                String newIP =
                    systemData.getDeviceIP().getCurrentValueAsString();

            // A null name or IP on either side leaves the device untouched for this element.
            if ((oldName == null) || (oldIP == null) ||
                (newName == null) || (newIP == null))
                continue;

            boolean devNameChanged = ! oldName.equals(newName);
            boolean devIPChanged = ! oldIP.equals(newIP);

            if ((! devNameChanged) && (! devIPChanged))
                continue;

            // Only the attributes that differ are listed, e.g. a rename with the same IP sends
            // just "name".
            Vector nwsAttrList = new Vector();
            if (devNameChanged) {
                // Update CS Cache

                deviceData.setName(newName);
                nwsAttrList.add("name");
            }

            if (devIPChanged) {
                deviceData.setDeviceIP(newIP);
                nwsAttrList.add("deviceIP");
            }

            // The timestamp is copied from the system data, and the instance key is set to the
            // device handle id before the data goes to NWS and DS.
            deviceData.setTimestamp(systemData.getTimestamp().getCurrentValue());
            deviceData.setInstanceKey(devHandle.getHandleId());

            // Set Vector of NWS attribute that have change
            try {

                deviceData.setNwsAttrList(nwsAttrList);
                sendToNws(deviceData);
            } catch (Exception ex) {
                throw new ZMSException(ex.toString());
            }

            // Send device modify request to DS

            req.addCommonRequestElement(new CommonRequestElement(deviceData));
            // Each element gets its own single-element MODIFY request, created at the top of the
            // loop.
            CommonResponse rsp = sendToDs(req, ZMSRequestTypes.MODIFY);

            if (! CSBLOperUtil.isOk(rsp)) {
                OperationStatus os = rsp.getOverallStatus();
                Debug.trace("ConfigService", 1, "DS error modifying device name : " + os);
                throw new ZMSException(os);
            }

            // The event is queued only after DS accepted the change, and only for an IP change,
            // not for a rename alone.
            if (devIPChanged) {
                // Generate deviceIPChanged event
                generateDeviceEvent((CSDeviceData)deviceData,
                                    "deviceIPChanged", null, false);
            }
        } // while
        Debug.trace("ConfigService", 3, "CSGigaMuxBL.processModifyRelatives() end");
    } // processModifyRelatives

    /**
     * Builds an info event for the device and hands it to the event listener. The event's parent
     * handle is the device's entity handle, and the event records the current time in
     * milliseconds, the device IP and name, the event name and a severity of 5. publishOnRollback
     * is passed through to CSEventData unchanged.
     */
    protected void generateDeviceEvent(CSDeviceData device, String eventName, String status,
                                       boolean publishOnRollback) {
        Debug.trace("ConfigService", 3,
                    "CSGigaMuxSystemBL: generateDeviceEvent() begin");
        Debug.trace("ConfigService", 3, "Generating device event - " +
                    eventName);
        try {
            InfoEventHandle eventHandle = new InfoEventHandle();
            eventHandle.setParentHandle(device.getEntityHandle());

            FSInfoEventData fsEventData =
                new FSInfoEventData(eventHandle);
            fsEventData.createAllAttributes();
            fsEventData.setTimeOfEvent(System.currentTimeMillis());
            fsEventData.setDeviceIp(device.getDeviceIP().getCurrentValueAsString());
            fsEventData.setDeviceName(device.getName().getCurrentValueAsString());
            fsEventData.setName(eventName);
            fsEventData.setSeverity(5);

            // A null status leaves the event status unset here.
            if (status != null)
                fsEventData.setStatus(status);

            CSEventData eventInfoData =
                new CSEventData(this.session, fsEventData,
                                publishOnRollback);

            eventListener.addEvent(eventInfoData);

        } catch (Exception e) {
            Debug.katch("ConfigSyncService", e);
            Debug.trace("ConfigService", 1, "Failed to generate " + eventName +
                        " event");
        }
        Debug.trace("ConfigService", 3, "CSGigaMuxSystemBL: generateDeviceEvent() end");
    } // generateDeviceEvent
} // CSGigaMuxSystemBL
