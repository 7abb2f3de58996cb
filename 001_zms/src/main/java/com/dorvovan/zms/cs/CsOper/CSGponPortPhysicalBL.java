/*
 * Manages GPON port physicals under an OLT: on add it builds the port from a template, creates its
 * row on the device (unless offline), stores it and wires it into a line group; on delete it
 * reverses those steps. Add runs addGponPort per request element, which calls createPhysicalData,
 * then addGponPortToDevice, then the datastore and line group writes in that order. After an add,
 * processAddRelatives reads the device's ifStackStatus table over SNMP to refresh each ONU's
 * ifIndex and line group, then removes ONUs left with ifIndex 0. Modify strips the row index
 * attributes before building the device attribute list and resolves the traffic profile index for
 * devices with dynamic GEM ports.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.common.handles.LineGroupHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSInterfaceData;
import com.dorvovan.zms.cs.CsData.CSInterfacePseudoData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public class CSGponPortPhysicalBL extends CSDynamicPhysicalBL {

    /**
     * Returns 1 whatever handle is passed.
     */
    protected int maxPhysicalsInLineGroup(PhysicalHandle phyHandle) {
        return 1;
    }

    protected void preAddOper() throws ZMSException {
        
    }

    /**
     * Runs the superclass post-add step only for device type and version pairs where dynamic GEM
     * ports are not supported.
     */
    protected void postProcessAddOper() throws ZMSException {
        // skip post process add op when the device supports dynamic GEM ports
        if (!TypeUtils.isGponDynamicGemPortsSupported(getDeviceData().getTypeAsString(),
                getDeviceVersion(getDeviceData()))) {
            super.postProcessAddOper();
        }
    }

    /**
     * Uses the parent of the first request element's handle as the OLT. The ONU MODIFY request
     * must be sent before removeInvalidOnus runs, because addOnuToUpdateReq can set an ONU's
     * ifIndex to 0, and only after that update does the ifIndex 0 query return those ONUs for
     * deletion.
     */
    protected void processAddRelatives() throws ZMSException {
        CommonRequest dsReq = new CommonRequest(ZMSRequestTypes.MODIFY, true, null);
        BaseHandle gponH = request.getCommonRequestElement(0).getHandle();
        EntityHandle oltH = ((EntityHandle) gponH).getParentHandle();
        CSGponOltPhysicalData oltData = (CSGponOltPhysicalData) getCSEntityFromDs(oltH);
        getLowerLayerIfIndices(dsReq, oltData);
        sendToDs(dsReq, ZMSRequestTypes.MODIFY);
        removeInvalidOnus(oltData);
    }

    /**
     * Delegates to CSBLOperUtil with a fixed flag and version string; addGponPortToDevice sends
     * the element built here in a GET to read the port's ifIndex.
     */
    protected CommonRequestElement createInterfaceReqElement(CSPhysicalData phyData) {
        return CSBLOperUtil.makeInterfaceReqElement(phyData, true,
                "01.16.00.100");
    }

    protected Vector setLineGroupIdInLogicals(CSPhysicalData phyData, CSInterfaceData lineGroupData)
            throws ZMSException {
        // logicals don't have line group info
        return new Vector(0);
    }

    /**
     * Makes two passes over ifIndexList, where each element is a LinkedList whose first entry is
     * the port data. The first pass queues ifStackStatus.<ifIndex> for ports whose handle id is
     * between 501 and 599 and whose ifIndex is nonzero. Both passes read the same element order,
     * so the second pass can match replies to ports. The second pass then covers every entry and
     * adds one ONU update per entry to onuUpdateReq. If nothing was queued, no SNMP request is
     * sent and no ONU is updated.
     */
    protected void getLowerLayerIfIndices(CommonRequest onuUpdateReq, CSGponOltPhysicalData oltData)
            throws ZMSException {
        Debug.trace("ConfigService", 3, "CSGponPortPhysicalBL.getLowerLayerIfIndices()...begin");

        boolean stillMore = false;
        String stackOidPlusDot = "ifStackStatus.";
        ZIPAddress ipAddr = getIPAddress();
        ZString community = getPrefCommString();
        // The preferred community string is passed for both community arguments.
        NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, community, community);
        NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);

        int lowerLayerIfIndex = 0;
        int higherLayerIfIndex = 0;
        LinkedList ifStack = null;
        Enumeration e = ifIndexList.elements();

        while (e.hasMoreElements()) {
            ifStack = (LinkedList) e.nextElement();
            CSGponPortPhysicalData gport = (CSGponPortPhysicalData) ifStack.getFirst();
            // The bounds are exclusive, so for example handle 500 is skipped and handle 501 is
            // queued.
            if (gport.getHandle().getHandleId() > 500
                    && gport.getHandle().getHandleId() < 600) {
                // Only want to generate oids for gemports
                lowerLayerIfIndex = gport.getIfIndex().getCurrentValue();

                if (lowerLayerIfIndex != 0) {
                    stillMore = true;

                    StringBuffer oid = new StringBuffer(stackOidPlusDot);
                    oid.append(lowerLayerIfIndex);
                    snmp.addToDeviceRep(oid.toString(), null);
                }
            }
        }

        // A single GET_NEXT covers all queued OIDs, and the results are read back per OID with
        // extractNextFromDeviceRep.
        if (stillMore) {
            // send to device to get Stack Table info
            snmp.sendToDevice(NWSProtocol.GET_NEXT);
            e = ifIndexList.elements();
            while (e.hasMoreElements()) {
                ifStack = (LinkedList) e.nextElement();
                lowerLayerIfIndex = ((CSInterfaceData) ifStack.getFirst()).getIfIndex()
                        .getCurrentValue();
                higherLayerIfIndex = 0;
                // When the ifIndex is 0, higherLayerIfIndex stays 0 and that value is still sent to
                // addOnuToUpdateReq below; when the OID has no next value the entry is skipped.
                if (lowerLayerIfIndex != 0) {
                    Debug.trace("ConfigService", 3, "ifIndex of interface is " + lowerLayerIfIndex);
                    StringBuffer oid = new StringBuffer(stackOidPlusDot);
                    oid.append(lowerLayerIfIndex);
                    String nextOid = snmp.extractNextFromDeviceRep(oid.toString());
                    if (nextOid == null) {
                        continue;
                    }
                    Debug.trace("ConfigService", 3, "nextOid: " + nextOid);
                    // The reply only counts as a mapping for this port when the next OID is still
                    // under ifStackStatus.<lowerLayerIfIndex>; otherwise the walk has left this
                    // port's rows, and the higher layer index stays 0.
                    if (nextOid.startsWith(oid.toString())) {
                        // ifStackTable does have a valid ifIndex mapping
                        higherLayerIfIndex = extractIfIndex(nextOid, lowerLayerIfIndex);
                    } else {
                        // ifStackTable does not have a valid ifIndex
                        // mapping
                        higherLayerIfIndex = 0;
                    }
                }
                addOnuToUpdateReq(onuUpdateReq, higherLayerIfIndex,
                        (CSGponPortPhysicalData) ifStack.getFirst(), oltData);
            }
        }

        Debug.trace("ConfigService", 3, "CSGponPortPhysicalBL.getLowerLayerIfIndices()...end");
    }

    /**
     * Finds the ONU under the OLT whose Physical_Id_2 equals the port's ONU id and reads only the
     * first response element. If it is found, it gets the given ifIndex and the OLT's line group
     * id and key, and it is queued for modification. If no ONU matches, nothing is added to req.
     */
    private void addOnuToUpdateReq(CommonRequest req, int ifIndex,
            CSGponPortPhysicalData gport, CSGponOltPhysicalData oltData)
            throws ZMSException {

        BaseFilter filter = new BaseFilter("GponOnu_Physical");
        filter.setQueryElement("Physical_Id_2", gport.getOnuId().getCurrentValueAsString());

        CommonResponse rsp = listChildren(oltData, filter);

        CommonResponseElement cre = rsp.getCommonResponseElement(0);
        if (cre != null && cre.getData() != null) {
            CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData) cre.getData();
            onu.setIfIndex(ifIndex);
            onu.setLineGroupId(oltData.getLineGroupId().getCurrentValue());
            onu.setLineGroupKey(oltData.getLineGroupKey().getCurrentValue());

            CommonRequestElement reqElem = new CommonRequestElement(onu);
            req.addCommonRequestElement(reqElem);
        }
    }

    /**
     * Lists every ONU under the OLT whose ifIndex is 0 and deletes them all in one DELETE request.
     * When the list is empty, no request is sent.
     */
    private void removeInvalidOnus(CSGponOltPhysicalData oltData) throws ZMSException {
        BaseFilter filter = new BaseFilter("GponOnu_Physical");
        filter.setQueryElement("ifIndex", "0");

        CommonResponse rsp = listChildren(oltData, filter);
        if (rsp.size() > 0) {
            CommonRequest dsReq = new CommonRequest(ZMSRequestTypes.DELETE, true, null);
            BaseData onu = null;
            Integer key = null;
            Iterator iter = rsp.getKeys();
            while (iter.hasNext()) {
                key = (Integer) iter.next();
                onu = rsp.getCommonResponseElement(key).getData();
                CommonRequestElement reqElem = new CommonRequestElement(onu);
                dsReq.addCommonRequestElement(reqElem);
            }

            sendToDs(dsReq, ZMSRequestTypes.DELETE);
        }
    }

    /**
     * The version check runs once before the loop, and its result applies to every port. Each
     * finished port is stored in the response element with the same key, so the response must
     * already hold an element for every request key.
     */
    protected void defaultAddOper() throws ZMSException {
        Iterator iter = request.getKeys();
        boolean isVersionApplicable = !versionLessThan_2_2(getDeviceData());

        while (iter.hasNext()) {
            Integer key = (Integer) iter.next();
            CommonRequestElement reqElem = request.getCommonRequestElement(key);
            CSGponPortPhysicalData gponPort = (CSGponPortPhysicalData) reqElem.getData();
            gponPort = addGponPort(gponPort, isVersionApplicable);

            CommonResponseElement rspElem = response.getCommonResponseElement(key);
            rspElem.setData(gponPort);
        }

    }

    /**
     * For each port, the physical is removed from the database first. Its own line group is
     * removed only when line redundancy is not supported, which mirrors addGponPort: only then did
     * the add create a per-port line group; otherwise the port shares the OLT's. The device row is
     * destroyed last, and only when online.
     */
    protected void defaultDeleteOper() throws ZMSException {
        Iterator iter = request.getKeys();

        while (iter.hasNext()) {
            Integer key = (Integer) iter.next();
            CommonRequestElement reqElem = request.getCommonRequestElement(key);
            CSGponPortPhysicalData gponPort = (CSGponPortPhysicalData) reqElem.getData();
            deletePhysicalFromDB(gponPort);
            if (!isLineRedundancySupported()) {
                deleteLineGroupFromDB(gponPort);
            }
            if (!offline) {
                deleteGponPortFromDevice(gponPort);
            }
        }
    }

    protected void validateAddRequest() throws ZMSException {
        
    }

    protected void validateDeleteRequest() throws ZMSException {
        
    }

    /**
     * The steps run in a fixed order: build the data, create the device row (which can set the
     * ifIndex), add it to the datastore, then the line group, the line group entry and the
     * physical's line group fields. Each datastore step that does not report SUCCESS throws a
     * ZMSException carrying that status, and the remaining steps are skipped.
     */
    protected CSGponPortPhysicalData addGponPort(CSGponPortPhysicalData gponPort,
            boolean isVersionApplicable) throws ZMSException {

        CSGponOltPhysicalData oltData = (CSGponOltPhysicalData) getCSEntityFromDs(gponPort
                .getEntityHandle().getParentHandle());
        gponPort = (CSGponPortPhysicalData) createPhysicalData(gponPort, oltData);

        if (!offline) {
            addGponPortToDevice(gponPort, oltData, isVersionApplicable);
        }
        CommonResponseElement rspElem = sendToDs(gponPort, ZMSRequestTypes.ADD);
        if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
            throw new ZMSException(rspElem.getStatus());
        }

        gponPort = (CSGponPortPhysicalData) rspElem.getData();
        // Create a line group when line redundancy is not supported, otherwise use the OLT's line group
        CSLineGroupData gponPortLG = null;
        if(!isLineRedundancySupported()) {
            // The new line group's value is the stored port's ifIndex plus one; for example,
            // ifIndex 1234 gives 1235.
            gponPortLG = createLineGroupData(gponPort, gponPort.getIfIndex().getCurrentValue() + 1);
            rspElem = addLineGroupToDB(gponPortLG);
            if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
                throw new ZMSException(rspElem.getStatus());
            }
            gponPortLG = (CSLineGroupData) rspElem.getData();
        } else {
            gponPortLG = getOltLineGroup((GponPortPhysicalHandle)gponPort.getHandle(),oltData);
        }
        CSLineGroupEntryData lgEntry = createLineGroupEntryData(gponPort, gponPortLG);
        rspElem = addLineGroupEntryToDB(lgEntry);
        if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
            throw new ZMSException(rspElem.getStatus());
        }
        lgEntry = (CSLineGroupEntryData) rspElem.getData();

        rspElem = updatePhysicalsLineGroupInfo(gponPort, gponPortLG);
        if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
            throw new ZMSException(rspElem.getStatus());
        }
        gponPort = (CSGponPortPhysicalData) rspElem.getData();

        return gponPort;
    }

    /**
     * Fills the row index fields from the handle chain: shelf and card handle ids, the OLT's port
     * id, the ONU id and the port's own handle id. If the device rejects the row, the OLT's last
     * CAC result is read from the device and used to pick a message for the thrown exception.
     */
    protected void addGponPortToDevice(CSGponPortPhysicalData gponPort, CSGponOltPhysicalData oltData,
            boolean isVersionApplicable) throws ZMSException {

        gponPort.setRowStatus(4);
        gponPort.setRowShelf(gponPort.getEntityHandle().getHandle("Shelf").getHandleId());
        gponPort.setRowSlot(gponPort.getEntityHandle().getHandle("Card").getHandleId());
        gponPort.setRowOlt(oltData.getIfTypePortId().getCurrentValue());
        int gemPortId = gponPort.getEntityHandle().getHandleId();
        // A missing or zero ONU id falls back to the last two digits of the port handle id; for
        // example, handle 512 gives ONU 12.
        if (gponPort.getOnuId() != null && gponPort.getOnuId().getCurrentValue() != 0) {
            gponPort.setRowOnu(gponPort.getOnuId().getCurrentValue());
        } else {
            gponPort.setRowOnu(gemPortId % 100);
        }
        gponPort.setRowPort(gemPortId);
        gponPort.setRowProfileIdx(gponPort.getTrafficProfileIdx().getCurrentValue());

        Vector nwsAttrList = new Vector(7);
        nwsAttrList.add("rowStatus");
        nwsAttrList.add("portConfigRowShelf");
        nwsAttrList.add("portConfigRowSlot");
        nwsAttrList.add("portConfigRowOlt");
        if (isVersionApplicable) {
            // the row onu value is only sent for device version 2.2 and later
            nwsAttrList.add("portConfigRowOnu");
        }
        nwsAttrList.add("portConfigRowPort");
        nwsAttrList.add("portConfigRowTrafficProfile");
        gponPort.setNwsAttrList(nwsAttrList);

        try {
            sendToNws(gponPort);
        } catch (ZMSException ex) {
            // The CAC result OID is indexed by the OLT's ifIndex, not the port's. The string
            // returned from the device is parsed as an integer and used as the position in
            // cacReasons.
            int oltIfIndex = oltData.getIfIndex().getCurrentValue();
            int cacRcReason = 0;
            try {
                cacRcReason = Integer.parseInt(CSBLOper.getOIDFromDevice(getDeviceData(),
                        "dorvovanGponOltDbaLastCacRc." + oltIfIndex));
            } catch (Exception cacEx) {
                throw new ZMSException(cacEx.getMessage());
            }
            String[] cacReasons = { "CAC failure reason => Device version does not support CAC",
                    "CAC failure reason => GPON CAC request approved",
                    "CAC failure reason => GPON CAC request has not been performed",
                    "CAC failure reason => Internal error.  Bad pointer or index value parameter to a GPON CAC procedure call",
                    "CAC failure reason => Internal error.  Failed to look up a config record ( OLT, ONU, traffic profile, etc )",
                    "CAC failure reason => Internal error.  Invalid value was found inside a profile so a switch statement failed",
                    "CAC failure reason => Each ONU supports a limited number of GEM ports",
                    "CAC failure reason => Each OLT supports a limited number of allocIds",
                    "CAC failure reason => Each OLT supports a limited number of DBA-enabled allocIds",
                    "CAC failure reason => There is no available total bandwidth",
                    "CAC failure reason => There is no available CBR bandwidth",
                    "CAC failure reason => The change was not allowed because the new traffic profile has a different traffic class",
                    "CAC failure reason => The change was not allowed because the new traffic profile has a different DBA Enabled status" };

            throw new ZMSException("Unable to create Gpon Port." + "\n"
                    + cacReasons[cacRcReason] + "\n" + "on Port = "
                    + gponPort.getName().getCurrentValue());
        }

        // With line redundancy the ifIndex was already taken from the device in
        // createPhysicalData, so the interface GET runs only without it.
        if(!isLineRedundancySupported()) {
            // get gpon-port interface from device and pick up ifIndex
            // set the ifIndex of gpon port
            CommonRequestElement reqElem = createInterfaceReqElement(gponPort);
            CommonRequest commonReq = new CommonRequest(ZMSRequestTypes.GET, false,
                    session);
            commonReq.addCommonRequestElement(reqElem);
            NWSRequest nwsReq = createNwsGetRequest(commonReq);
            CommonResponse nwsRsp = sendToNwS(nwsReq, false);
            if (nwsRsp.size() > 0) {
                CSInterfacePseudoData intfData = (CSInterfacePseudoData) nwsRsp
                        .getCommonResponseElement(0).getData();
                int ifIndex = intfData.getIfIndex().getCurrentValue();
                gponPort.setIfIndex(ifIndex);
            } else {
                // If no interface comes back, the row just created is sent again with row status 6
                // (the value deleteGponPortFromDevice uses) and without the traffic profile
                // attribute, and then the add fails.
                gponPort.setRowStatus(6);
                nwsAttrList.remove("portConfigRowTrafficProfile");
                sendToNws(gponPort);
                throw new ZMSException("Unable to retrieve gpon-port ifIndex from device.");
            }
        }
    }

    /**
     * Sends only rowStatus, set to 6, so none of the row index attributes are part of this
     * request.
     */
    protected void deleteGponPortFromDevice(CSGponPortPhysicalData gponPort)
            throws ZMSException {

        gponPort.setRowStatus(6);

        Vector nwsAttrList = new Vector(1);
        nwsAttrList.add("rowStatus");
        gponPort.setNwsAttrList(nwsAttrList);

        sendToNws(gponPort);
    }

    /**
     * Requests from the CSS service type are returned unchanged. For other callers the port is
     * rebuilt from the Gpon Port Physical Default template. The traffic profile index is resolved
     * from the request data before the clone replaces gponData. After that, only the handle, the
     * OLT port id, the ONU id and the traffic profile index come from the request or the OLT.
     */
    private CSPhysicalData createPhysicalData(CSPhysicalData phyData, CSGponOltPhysicalData oltData)
            throws ZMSException {

        if (request.getRequestingServiceType().equals("CSS")) {
            return phyData;
        } else {
            CSGponPortPhysicalData gponData = (CSGponPortPhysicalData) phyData;
            GponPortPhysicalHandle gponH = (GponPortPhysicalHandle) gponData.getHandle();
            BaseFilter filter = new BaseFilter("GponPort_PhysicalTemplate");
            filter.setQueryElement("templateName", "Gpon Port Physical Default");
            CommonResponse rsp = listChildren(new CSRootData(), filter);
            if (rsp.size() == 0) {
                throw new ZMSException("Unable to create Gpon Port Physical from template.");
            }

            int gtpIndex = getAutoTrafficProfileIdx(gponData);

            CSTemplateData template = (CSTemplateData) ((CommonResponseElement) rsp
                    .getResponseElement(0)).getData();
            gponData = (CSGponPortPhysicalData) template.getEntityData().clone();
            gponData.setHandle(gponH);
            gponData.setIfTypePortId(oltData.getIfTypePortId().getCurrentValue());
            ZInteger onuId = ((CSGponPortPhysicalData) phyData).getOnuId();
            if (onuId != null)
                gponData.setOnuId(onuId.getCurrentValue());

            gponData.setName(createPhysicalIfAlias(gponData, oltData));

            gponData.setTrafficProfileIdx(gtpIndex);
            // Without line redundancy the ifIndex is set to 1 here; when online,
            // addGponPortToDevice overwrites it with the value read from the device. With
            // redundancy the next ifIndex is taken from the device now.
            if(!isLineRedundancySupported()) {
               gponData.setIfIndex(1); 
            } else {
                gponData.setIfIndex(getNextIfIndexFromDevice());               
            }
            return gponData;
        }
    }

    /**
     * Builds shelf-card-olt-port from the handles; for example, shelf 1, displayed card id 3, OLT
     * port 2 and port handle 505 give 1-3-2-505. The card part uses getCardIdToDisplay rather than
     * the card's handle id.
     */
    protected String createPhysicalIfAlias(CSPhysicalData phyData, CSGponOltPhysicalData oltData) {
        PhysicalHandle phyH = (PhysicalHandle) phyData.getHandle();
        CardHandle cardH = (CardHandle) phyH.getHandle("Card");

        StringBuffer ifAlias = new StringBuffer();
        ifAlias.append(phyH.getHandle("Shelf").getHandleId()).append("-");
        ifAlias.append(cardH.getCardIdToDisplay()).append("-");
        ifAlias.append(oltData.getIfTypePortId().getCurrentValue()).append("-");
        ifAlias.append(phyH.getHandleId());

        return (ifAlias.toString());
    }

    /**
     * A positive index always wins. Otherwise a non-empty template name is looked up. For example,
     * index 0 with a template name resolves through getAutoGtpIndexFromTemplateName. A null or
     * zero index with no template name throws.
     */
    private int getAutoTrafficProfileIdx(CSGponPortPhysicalData gponData) throws ZMSException {
        int trafficProfileIdx = 0;
        if (gponData.getTrafficProfileIdx() != null) {
            trafficProfileIdx = gponData.getTrafficProfileIdx().getCurrentValue();
        }
        if (trafficProfileIdx > 0) {
            // traffic profile has been set so return that
            return trafficProfileIdx;
        } else // traffic profile idx has not been set
        if (gponData.getTrafficProfileTemplate() != null
                && gponData.getTrafficProfileTemplate().getCurrentValueAsString().length() > 0) {
            // get the index of the named traffic profile
            String gtpTemplate = gponData.getTrafficProfileTemplate().getCurrentValueAsString();
            return getAutoGtpIndexFromTemplateName(gtpTemplate);
        } else {
            // missing required fields to assign the traffic profile automatically
            throw new ZMSException(
                    "Either traffic profile index or traffic profile template name must be specified.");
        }
    }

    private CSLineGroupData getOltLineGroup(GponPortPhysicalHandle gponPortH, CSGponOltPhysicalData oltData) throws ZMSException {
        // The OLT's line group key is cast to int, and it is combined with the port handle's group
        // and its device handle.
        LineGroupHandle lineGroupH = new LineGroupHandle(gponPortH.getGroup(), (int) oltData.getLineGroupKey().getCurrentValue(), (DeviceHandle)gponPortH.getHandle("Device"));
        return (CSLineGroupData)getCSEntityFromDs(lineGroupH);
    }

    /**
     * Row status and the five row index attributes are removed from the modified list, so a modify
     * never sends them and only other changed attributes reach createNwsAttrList. A ZMSException
     * is rethrown as it is; any other exception is logged, recorded as a major
     * CS_NWS_MODIFY_FAILURE error, and rethrown with the response's overall status.
     */
    protected void nwsPreprocessModifyOper() throws ZMSException {
        Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessModifyOper() begin");
        CommonRequestElement reqElem = null;
        CSEntityData data = null;
        Hashtable changedHT = null;
        try {
            Iterator iter = request.getKeys();
            while (iter.hasNext()) {
                Integer next = (Integer) iter.next();
                reqElem = request.getCommonRequestElement(next);
                data = (CSEntityData) reqElem.getData();
                changedHT = data.makeModifiedAttrList();
                changedHT.remove("rowStatus");
                changedHT.remove("portConfigRowShelf");
                changedHT.remove("portConfigRowSlot");
                changedHT.remove("portConfigRowOlt");
                changedHT.remove("portConfigRowOnu");
                changedHT.remove("portConfigRowPort");
                createNwsAttrList(changedHT, data, true);
            }
        } catch (ZMSException zms) {
            throw zms;
        } catch (Exception e) {
            Debug.katch("ConfigService", e);
            formulateMajorError("CS_NWS_MODIFY_FAILURE", e.toString());
            throw new ZMSException(response.getOverallStatus());
        }
        Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessModifyOper() end");
    }

    /**
     * Runs only for devices that support dynamic GEM ports. The traffic profile index is resolved
     * the same way as on add. When the resolved index differs from the one in the request, for
     * example 0 in the request with a template name resolving to 7, the old value is set to 0 and
     * the new index is stored. A positive index in the request resolves to itself and is left
     * unchanged.
     */
    protected void modifyValidate() throws ZMSException {
        Iterator iter = request.getKeys();
        while (iter.hasNext()) {
            Integer key = (Integer) iter.next();
            CommonRequestElement reqElem = request.getCommonRequestElement(key);
            CSGponPortPhysicalData gponPortData = (CSGponPortPhysicalData) reqElem.getData();
            EntityHandle devH = gponPortData.getEntityHandle().getHandle("Device");
            if (TypeUtils.isGponDynamicGemPortsSupported(devH.getTypeAsString(),
                    getDeviceVersion(gponPortData))) {
                // A null index counts as 0, so a request that carries only a template name always
                // counts as a change once its index is resolved.
                int oldGtpIndex = gponPortData.getTrafficProfileIdx() != null
                        ? gponPortData.getTrafficProfileIdx().getCurrentValue() : 0;
                int gtpIndex = getAutoTrafficProfileIdx(gponPortData);
                if (oldGtpIndex != gtpIndex) {
                    if (gponPortData.getTrafficProfileIdx() != null) {
                        gponPortData.getTrafficProfileIdx().setOldValue(0);
                    }
                    gponPortData.setTrafficProfileIdx(gtpIndex);
                }
            }
        }
    }

}
