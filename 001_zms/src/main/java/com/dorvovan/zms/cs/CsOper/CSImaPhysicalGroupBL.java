/*
 * Records the interface indexes of the layers stacked above an IMA physical group and persists
 * them through the DS. getUpperLayerIfIndex asks the device over SNMP, using get-next on
 * ifInverseStackStatus, and takes the last OID component as the upper layer's ifIndex.
 * updateLineGroupAndATMLogicalInfo uses it twice, group to line group and then line group to ATM
 * logical, and writes both entities in one modify request. Every DS request is built by
 * makeCommonRequest, which copies the settings cached by initRequest, so initRequest must run
 * before any other method here. validateModifyRequest can stop an online modify that changes
 * device attributes with a warning status.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Contains business logic for CSH(IMAPhysicalGroup Entity).
 */
public class CSImaPhysicalGroupBL extends CSVirtualPhysicalBL
{
    /**
     * Cached by initRequest and copied into every request built by makeCommonRequest; false until
     * initRequest runs.
     */
    private boolean reqExitOnFailure;

    /**
     * Requesting service type cached by initRequest for makeCommonRequest; null until initRequest
     * runs.
     */
    private String reqServiceType;

    /**
     * Overwrite flag cached by initRequest for makeCommonRequest; 0 until initRequest runs.
     */
    private short reqOverwrite;

    /**
     * Copies specific settings - exitOnFailure, offline, session - from
     * initializingReq.
     *
     * @param initializingReq CommonRequest
     */
    public void initRequest(CommonRequest initializingReq)
    {
        // These three values are cached first so that makeCommonRequest, called just below and
        // later for every DS request, can copy them.
        reqExitOnFailure = initializingReq.isExitOnFailure();
        reqServiceType = initializingReq.getRequestingServiceType();
        reqOverwrite = initializingReq.getOverwrite();

        // offline and session must be set before makeCommonRequest, because its CommonRequest
        // constructor takes them directly.
        offline = initializingReq.getOffline();
        session = initializingReq.getSession();
        // Replaces the inherited request with a fresh MODIFY request that carries the initializing
        // request's settings.
        request = makeCommonRequest(ZMSRequestTypes.MODIFY);
        request.setExitOnFailure(initializingReq.isExitOnFailure());
        request.setRequestingServiceType(initializingReq
                .getRequestingServiceType());
        request.setOverwrite(initializingReq.getOverwrite());
        request.setOffline(initializingReq.getOffline());
    }

    /**
     * To update atm logical - i.e. Logical Info above IMAPhysicalGroup.
     *
     * @param imaPhyGroupData CSImaPhysicalGroupData
     * @exception ZMSException thrown for low level causes
     */
    public void updateATMLogicalInfo(CSImaPhysicalGroupData imaPhyGroupData)
            throws ZMSException
    {
        Debug.trace("ConfigService", 3,
                "CSImaPhysicalGroupBL.updateATMLogicalInfo() begin");

        OperationStatus status = null;
        // The group's ifIndex is appended to this prefix, so ifIndex 5 gives the OID
        // "ifInverseStackStatus.5" for the get-next below.
        String inverseOidPlusDot = "ifInverseStackStatus.";

        Debug.trace("ConfigService", 3,
                "Looking up 'ifIndex' for ATM logical...");
        // The preferred community string is passed as both community arguments of the device info.
        ZIPAddress ipAddr = getIPAddress();
        ZString pwd = getPrefCommString();
        NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, pwd, pwd);
        NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);

        // A null ifIndex attribute skips the SNMP lookup and ends in the else branch, which throws
        // CS_ATM_LOGICAL_ERROR.
        ZInteger imaPhyGroupObj = imaPhyGroupData.getIfIndex();
        int imaPhyGroupIfIndex = 0;
        if (imaPhyGroupObj != null)
        {
            imaPhyGroupIfIndex = imaPhyGroupObj.getCurrentValue();

            CommonRequestElement reqElem = null;
            // A zero or negative ifIndex is rejected before any SNMP traffic is sent.
            if (imaPhyGroupIfIndex <= 0)
            {
                Debug.trace("ConfigService", 1, "Invalid ifIndex for ATM "
                        + "Logical" + imaPhyGroupIfIndex);
                throw new ZMSException("CS_ATM_LOGICAL_ERROR");
            }

            StringBuffer oid = new StringBuffer(inverseOidPlusDot);
            oid.append(imaPhyGroupIfIndex);
            // The value is null because a get-next only needs the OID to start from.
            snmp.addToDeviceRep(oid.toString(), null);
            Debug.trace("ConfigService", 3, "...sending get-next PDU...");
            snmp.sendToDevice(NWSProtocol.GET_NEXT);

            CommonResponse dsModRsp = null;
            CommonRequest dsModReq = makeCommonRequest(ZMSRequestTypes.MODIFY);

            int logicalIfIndex = 0;
            // Whatever follows the last dot is read as the upper ifIndex. For example, if the next
            // OID is "ifInverseStackStatus.5.12", lastDot is the dot before "12" and
            // logicalIfIndex becomes 12.
            String nextOid = snmp.extractNextFromDeviceRep(oid.toString());
            if (nextOid != null)
            {
                int lastDot = nextOid.lastIndexOf('.');
                if (lastDot >= 0)
                {
                    try
                    {
                        logicalIfIndex = Integer.parseInt(nextOid
                                .substring(lastDot + 1));
                        Debug.trace("ConfigService", 3,
                                "ifIndex for ATM logical on top of imaPhyGroup "
                                        + imaPhyGroupIfIndex + " is "
                                        + logicalIfIndex);
                    }
                    catch (Exception e)
                    {
                        // A suffix that does not parse is only logged here. logicalIfIndex stays 0
                        // and the check below rejects it.
                        Debug.katch("ConfigService", e);
                    }
                }
            }

            // Catches every failed lookup: no next OID, no dot, a parse error, or a non-positive
            // index.
            if (logicalIfIndex <= 0)
            {
                Debug.trace("ConfigService", 1, "Error: ATM LogicalIfIndex: "
                        + logicalIfIndex);
                throw new ZMSException("CS_ATM_LOGICAL_ERROR");
            }

            // add Logical Info
            try
            {
                // Any failure while fetching the ATM logical or adding it to the request is
                // reported as CS_ATM_LOGICAL_ERROR, and the cause is only logged.
                CSATMLogicalData atmData = getATMLogical(imaPhyGroupData);
                // Sets the logical ifIndex attribute. updateAtmLogical sets the plain ifIndex
                // attribute instead.
                atmData.setLogicalIfIndex(logicalIfIndex);
                dsModReq.addCommonRequestElement(new CommonRequestElement(
                        atmData));
            }
            catch (Exception e)
            {
                Debug.katch("ConfigService", e);
                throw new ZMSException("CS_ATM_LOGICAL_ERROR");
            }

            // now modify DS
            try
            {
                // Runs inside the inherited transaction transId. Any exception is logged and
                // turned into CS_ATM_LOGICAL_ERROR.
                dsModRsp = (CommonResponse) ds.modify(dsModReq, transId);
            }
            catch (Exception e)
            {
                Debug.trace("ConfigService", 1,
                        "ERROR updating ATM logicals in DS:");
                Debug.katch("ConfigService", e);
                throw new ZMSException("CS_ATM_LOGICAL_ERROR");
            }

            // If anything in request failed throw an exception
            status = dsModRsp.getOverallStatus();
            // A response that arrives but reports anything other than SUCCESS is thrown with its
            // own status, so the caller keeps the DS's detail.
            if (status.getStatus() != OperationStatus.SUCCESS)
            {
                throw new ZMSException(status);
            }
        }
        else
        {
            Debug.trace("ConfigService", 1, "Invalid imaPhyGroup Information");
            // A missing ifIndex is logged and reported to the caller as an error.
            throw new ZMSException("CS_ATM_LOGICAL_ERROR");
        }
        Debug.trace("ConfigService", 3,
                "CSImaPhysicalGroupBL: ...done with 'ifIndex' for ATM logicals");
    }

    /**
     * To update Line group and ATM Logical.
     *
     * @param imaPhyGroupData CSImaPhysicalGroupData
     * @exception ZMSException thrown for low level causes
     */
    public void updateLineGroupAndATMLogicalInfo(
            CSImaPhysicalGroupData imaPhyGroupData) throws ZMSException
    {
        Debug.trace("ConfigService", 3,
                "CSImaPhysicalGroupBL.updateLineGroupAndATMLogicalInfo() begin");

        // Gathers the line group and the ATM logical so that both are written in one DS modify
        // request.
        Vector dbModifyList = new Vector();
        String imaPhyGroupIfIndex = imaPhyGroupData.getIfIndex()
                .getCurrentValueAsString();

        // When the ifIndex string is null nothing is looked up or written, and the method returns
        // without error.
        if (imaPhyGroupIfIndex != null)
        {
            // update LineGroup
            int lineGroupIfIndex = getUpperLayerIfIndex(imaPhyGroupIfIndex);

            // getUpperLayerIfIndex returns 0 instead of throwing when the SNMP lookup fails, so
            // this check is where that failure becomes an exception.
            if (lineGroupIfIndex <= 0)
            {
                StringBuffer buf = new StringBuffer(80);
                buf.append("ifIndex is less or equal to 0. Cannot update ");
                buf.append("upper layer (LineGroup's ifIndex. - ");
                buf.append(imaPhyGroupIfIndex);
                Debug.trace("ConfigService", 1, buf.toString());
                throw new ZMSException("CS_INVALID_IF_INDEX");
            }

            // Sets lineGroupIfIndex on the line group found through the group's LineGroupEntry. It
            // returns null when there is no entry or no parent.
            CSLineGroupData lineGroupData = updateLineGroup(imaPhyGroupData,
                    lineGroupIfIndex);
            if (lineGroupData == null)
            {
                Debug.trace("ConfigService", 1, "No LineGroup found for imaPhyGroup "
                        + imaPhyGroupIfIndex);
                throw new ZMSException("CS_INVALID_DATA");
            }
            // The line group is only changed in memory at this point; it is persisted by
            // updateInDB below.
            dbModifyList.add(lineGroupData);

            // update ATM Logical
            int atmLogicalIfIndex = getUpperLayerIfIndex(lineGroupData
                    .getIfIndex().getCurrentValueAsString());

            // Second hop of the chain. The line group's ifIndex, just set, is the lower layer for
            // this lookup. For example, group 5 maps to line group 12, and 12 maps to an ATM
            // logical such as 20.
            if (atmLogicalIfIndex <= 0)
            {
                StringBuffer buf = new StringBuffer(80);
                buf.append("ifIndex is less or equal to 0. Cannot update ");
                buf.append("upper layer (ATMLogical's ifIndex. - ");
                buf.append(atmLogicalIfIndex);
                Debug.trace("ConfigService", 1, buf.toString());
                throw new ZMSException("CS_INVALID_IF_INDEX");
            }

            // Sets the plain ifIndex on the ATM logical, in memory only.
            CSATMLogicalData logicalData = updateAtmLogical(imaPhyGroupData,
                    atmLogicalIfIndex);
            dbModifyList.add(logicalData);

            // update DB
            if (dbModifyList.size() > 0)
            {
                // Both entities go into one modify request. A failing status from the DS for
                // either one throws from updateInDB.
                updateInDB(dbModifyList);
            }
        }

        Debug.trace("ConfigService", 3,
                "CSImaPhysicalGroupBL.updateLineGroupAndATMLogicalInfo() end");
    }

    /**
     * Update atmLogical in Data.
     *
     * @param imaPhysicalGroupData CSImaPhysicalGroupData
     * @param atmLogicalIfIndex int
     * @return CSATMLogicalData
     * @exception ZMSException thrown for low level causes
     */
    protected CSATMLogicalData updateAtmLogical(
            CSImaPhysicalGroupData imaPhysicalGroupData, int atmLogicalIfIndex)
            throws ZMSException
    {
        // Uses the inherited getATMLogical lookup for this group. The returned object is changed
        // but not saved; the caller must pass it to updateInDB.
        CSATMLogicalData atm = getATMLogical(imaPhysicalGroupData);
        atm.setIfIndex(atmLogicalIfIndex);
        return atm;
    }

    /**
     * Update LineGroup's ifIndex in Data.
     *
     * @param imaPhysicalGroupData CSImaPhysicalGroupData
     * @param lineGroupIfIndex int
     * @return CSLineGroupData
     * @exception ZMSException thrown for low level causes
     */
    protected CSLineGroupData updateLineGroup(
            CSImaPhysicalGroupData imaPhysicalGroupData, int lineGroupIfIndex)
            throws ZMSException
    {
        Debug.trace("ConfigService", 3,
                "CSImaPhysicalGroupBL.updateLineGroup() begin");

        CSLineGroupData lineGroup = null;
        // Device data is queried to get the line group entry.
        EntityHandle deviceHandle = (imaPhysicalGroupData
                .getEntityHandle()).getHandle("Device");
        CSEntityData deviceData = getCSEntityFromDs(deviceHandle);
        BaseFilter filter = new BaseFilter("LineGroupEntry");
        filter.setQueryElement("physicalKey",
                imaPhysicalGroupData.getInstanceKey().getCurrentValueAsString());

        // findChildren throws CS_LIST_ERROR when the DS reports failure, so an empty result here
        // means only that no entry matched.
        CommonResponse lineGroupEntryRsp = findChildren(deviceData, filter);
        // Only the first matching entry is used. With no match, lineGroup stays null and is
        // returned as null.
        if (lineGroupEntryRsp != null && lineGroupEntryRsp.size() > 0)
        {
            CSLineGroupEntryData lineGroupEntryData = (CSLineGroupEntryData) lineGroupEntryRsp
                    .getCommonResponseElement(0).getData();

            // Line group entry is a child of Line Group, so that Line group
            // can be obtained
            lineGroup = (CSLineGroupData) getCSEntityFromDs(((EntityHandle) lineGroupEntryData
                    .getHandle()).getParentHandle());
            if (lineGroup != null)
            {
                Debug
                        .trace("ConfigService", 3,
                                "Setting ifIndex in LineGroup..."
                                        + lineGroup.getIfIndex()
                                                .getCurrentValue());
                // Only the in-memory copy is updated; callers must persist it.
                lineGroup.setIfIndex(lineGroupIfIndex);
            }
        }

        Debug.trace("ConfigService", 3,
                "CSImaPhysicalGroupBL.updateLineGroup() end");

        return lineGroup;
    }

    /**
     * Update single baseData into DS.
     *
     * @param baseData BaseData
     * @exception ZMSException thrown for low level causes
     */
    protected void updateInDB(BaseData baseData) throws ZMSException
    {
        Debug.trace("ConfigService", 3,
                "CSImaPhysicalGroupBL.updateInDB(BaseData) begin");

        // Wraps the single item in a one-element list, so both overloads share the same modify and
        // status handling.
        Vector dataList = new Vector();
        dataList.add(baseData);
        updateInDB(dataList);

        Debug.trace("ConfigService", 3,
                "CSImaPhysicalGroupBL.updateInDB(BaseData) end");
    }

    /**
     * Update vector of base data into DS.
     *
     * @param dataList Vector
     * @exception ZMSException thrown for low level causes
     */
    protected void updateInDB(Vector dataList) throws ZMSException
    {
        Debug
                .trace("ConfigService", 3,
                        "CSImaPhysicalGroupBL.updateInDB(Vector) begin");

        OperationStatus status = null;
        CommonResponse dsModRsp = null;
        CommonRequest dsModReq = makeCommonRequest(ZMSRequestTypes.MODIFY);

        // A null list sends nothing and returns quietly. An empty, non-null list still sends a
        // modify request with no elements.
        if (dataList != null)
        {
            for (int i = 0; i < dataList.size(); i++)
            {
                dsModReq.addCommonRequestElement(new CommonRequestElement(
                        (BaseData) dataList.elementAt(i)));
            }

            try
            {
                // Any exception from the DS is logged and replaced by CS_DS_MODIFY_FAILURE, so the
                // original cause reaches only the log.
                dsModRsp = (CommonResponse) ds.modify(dsModReq, transId);
            }
            catch (Exception e)
            {
                Debug.katch("ConfigService", e);
                throw new ZMSException("CS_DS_MODIFY_FAILURE");
            }

            // If anything in request failed throw an exception
            status = dsModRsp.getOverallStatus();
            // A non-SUCCESS overall status is thrown as is, even when only one element failed.
            if (status.getStatus() != OperationStatus.SUCCESS)
            {
                throw new ZMSException(status);
            }
        }

        Debug.trace("ConfigService", 3,
                "CSImaPhysicalGroupBL.updateInDB(BaseData) end");
    }

    /**
     * Get upper layers ifIndex using SNMP.
     *
     * @param lowerLayerIfIndex String
     * @return int
     * @exception ZMSException thrown for low level causes
     */
    protected int getUpperLayerIfIndex(String lowerLayerIfIndex)
            throws ZMSException
    {
        Debug.trace("ConfigService", 3,
                "CSImaPhysicalGroupBL.getUpperLayerIfIndex() begin");

        OperationStatus status = null;
        // Same ifInverseStackStatus get-next technique as updateATMLogicalInfo, but here failures
        // yield 0 instead of an exception.
        String inverseOidPlusDot = "ifInverseStackStatus.";

        ZIPAddress ipAddr = getIPAddress();
        ZString pwd = getPrefCommString();
        NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, pwd, pwd);
        NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);

        int imaPhyGroupIfIndex = 0;
        int upperLayerIfIndex = 0;

        // A null index sends no SNMP request and returns 0.
        if (lowerLayerIfIndex != null)
        {
            StringBuffer oid = new StringBuffer(inverseOidPlusDot);
            oid.append(lowerLayerIfIndex);
            snmp.addToDeviceRep(oid.toString(), null);
            Debug.trace("ConfigService", 3, "...sending get-next PDU...");
            snmp.sendToDevice(NWSProtocol.GET_NEXT);
            // The reply for this OID holds the next OID in the table, whose final component names
            // the upper layer.
            String nextOid = snmp.extractNextFromDeviceRep(oid.toString());

            if (nextOid != null)
            {
                int lastDot = nextOid.lastIndexOf('.');
                if (lastDot >= 0)
                {
                    try
                    {
                        // For example, the next OID "ifInverseStackStatus.12.20" gives 20. A
                        // suffix that does not parse is logged, and 0 is returned.
                        upperLayerIfIndex = Integer.parseInt(nextOid
                                .substring(lastDot + 1));
                        Debug.trace("ConfigService", 3,
                                "UpperLayer's ifIndex is..."
                                        + upperLayerIfIndex);
                    }
                    catch (Exception e)
                    {
                        Debug.katch("ConfigService", e);
                    }
                }
            }
        }

        Debug.trace("ConfigService", 3,
                "...done with 'ifIndex' for ATM logicals");
        Debug.trace("ConfigService", 3,
                "CSImaPhysicalGroupBL.getUpperLayerIfIndex()...end");

        // Callers treat a value of 0 or less as "no upper layer found".
        return upperLayerIfIndex;
    }

    /**
     * Gets LineGroup given CSImaPhysicalGroupData.
     *
     * @param imaPhysicalGroupData CSImaPhysicalGroupData
     * @return CSLineGroupData
     * @exception ZMSException thrown for low level causes
     */
    public CSLineGroupData getLineGroupGivenImaPhyGroup(
            CSImaPhysicalGroupData imaPhysicalGroupData) throws ZMSException
    {
        Debug
                .trace("ConfigService", 3,
                        "CSImaPhysicalGroupBL.getLineGroupGivenImaPhyGroup()...begin");

        CSLineGroupData lineGroup = null;

        // Device data is queried to get the line group entry.
        EntityHandle deviceHandle = (imaPhysicalGroupData
                .getEntityHandle()).getHandle("Device");
        CSEntityData deviceData = getCSEntityFromDs(deviceHandle);
        BaseFilter filter = new BaseFilter("LineGroupEntry");
        filter.setQueryElement("physicalKey",
                imaPhysicalGroupData.getInstanceKey().getCurrentValueAsString());

        CommonResponse lineGroupEntryRsp = findChildren(deviceData, filter);
        // Returns null when no LineGroupEntry on the device has this group's physicalKey.
        if (lineGroupEntryRsp != null && lineGroupEntryRsp.size() > 0)
        {
            CSLineGroupEntryData lineGroupEntryData = (CSLineGroupEntryData) lineGroupEntryRsp
                    .getCommonResponseElement(0).getData();

            // Line group entry is a child of Line Group.
            lineGroup = (CSLineGroupData) getCSEntityFromDs(((EntityHandle) lineGroupEntryData
                    .getHandle()).getParentHandle());
        }

        Debug.trace("ConfigService", 3,
                "CSImaPhysicalGroupBL.getLineGroupGivenImaPhyGroup()...end");

        return lineGroup;
    }

    /**
     * Update line group id in ImaPhysical group.
     *
     * @param imaPhysicalGroupData CSImaPhysicalGroupData
     * @param lineGroup CSLineGroupData
     * @exception ZMSException thrown for low level causes
     */
    public void updateLineGroupIdInImaPhyGroup(
            CSImaPhysicalGroupData imaPhysicalGroupData, CSLineGroupData lineGroup)
            throws ZMSException
    {
        Debug.trace("ConfigService", 3,
                "CSImaPhysicalGroupBL.updateLineGroupIdInImaPhyGroup() begin");

        // When either argument is null the line group id is not set, but the group is still
        // written back below.
        if ((imaPhysicalGroupData != null) && (lineGroup != null))
        {
            Debug.trace("ConfigService", 3,
                    "Setting LinegGroupId in ImaPhysicalGroup..."
                            + lineGroup.getIfIndex().getCurrentValue());
            // The line group's ifIndex value is used as the line group id stored on the group.
            imaPhysicalGroupData.setLineGroupId(lineGroup.getIfIndex()
                    .getCurrentValue());
        }

        // Persists the group in its own modify request, so any other pending changes on this
        // object are written too.
        updateInDB(imaPhysicalGroupData);

        Debug.trace("ConfigService", 3,
                "CSImaPhysicalGroupBL.updateLineGroupIdInImaPhyGroup() end");
    }

    /**
     * Update line group id in logicals built over imaPhysical group.
     *
     * @param imaPhysicalGroupData CSImaPhysicalGroupData
     * @param lineGroup CSLineGroupData
     * @exception ZMSException thrown for low level causes
     */
    public void updateLineGroupIdInLogicals(
            CSImaPhysicalGroupData imaPhysicalGroupData, CSLineGroupData lineGroup)
            throws ZMSException
    {
        Debug.trace("ConfigService", 3,
                "CSImaPhysicalGroupBL.updateLineGroupIdInLogicals()...begin");

        // With either argument null nothing is written and the method just returns.
        if ((imaPhysicalGroupData != null) && (lineGroup != null))
        {
            Debug.trace("ConfigService", 3,
                    "Setting LinegGroupId in Logicals..."
                            + lineGroup.getIfIndex().getCurrentValue());
            // Persists whatever setLineGroupIdInLogicals builds for the logicals above the group,
            // through the shared updateInDB path.
            updateInDB(setLineGroupIdInLogicals(imaPhysicalGroupData, lineGroup));
        }

        Debug.trace("ConfigService", 3,
                "CSImaPhysicalGroupBL.updateLineGroupIdInLogicals()...end");
    }

    /**
     * Checks for change in data and checks for valid request values for
     * Modify.
     * @exception ZMSException thrown for low level causes
     */
    protected void validateModifyRequest() throws ZMSException
    {
        Debug.trace("ConfigService", 3,
                "CSImaPhysicalGroupBL.validateModifyRequest()...begin");

        // Requests with overwrite set to 1, or offline requests, skip this check entirely.
        if ((request.getOverwrite() != 1) && (offline != true))
        {

            CommonRequestElement reqElem = null;
            Iterator iter = request.getKeys();
            while (iter.hasNext())
            {
                // Request keys are Integer element indexes used to fetch each element.
                Integer next = (Integer) iter.next();
                reqElem = request.getCommonRequestElement(next);

                CSImaPhysicalGroupData data = null;
                ZInteger ifAdminStatus = null;
                try
                {
                    // An element that is not CSImaPhysicalGroupData is turned into a status by
                    // expHandler and thrown, which stops the validation.
                    data = (CSImaPhysicalGroupData) reqElem.getData();
                }
                catch (Exception exp)
                {
                    Debug.katch("ConfigService", exp);
                    OperationStatus tempOS = expHandler(exp, next,
                            "CS_INVALID_DATA", "Request contains invalid "
                                    + "CSDeviceData");
                    throw new ZMSException(tempOS);
                }

                ifAdminStatus = data.getIfAdminStatus();
                // When the admin status is itself being changed, the element is not checked
                // further.
                if ((ifAdminStatus == null) || (!ifAdminStatus.hasChanged()))
                {
                    Hashtable changedHT = data.makeDataAttrList();
                    // Builds the element's device attribute list from its changed attributes. The
                    // list read just below is the result.
                    createNwsAttrList(changedHT, data, true);
                    Vector nwsAttrList = data.getNwsAttrList();
                    Debug.trace("ConfigService", 3,
                            "nwsAttrList is " + nwsAttrList);
                    // The warning needs three things: device attributes to send, an admin status
                    // present, and a current admin status other than 2. A null admin status never
                    // warns.
                    if ((nwsAttrList != null)
                            && (nwsAttrList.size() > 0)
                            && (ifAdminStatus != null && ifAdminStatus
                                    .getCurrentValue() != 2))
                    {
                        // The warning is put on the response and ignore-exception is set before
                        // throwing, so the first matching element ends the loop with a WARNING
                        // status.
                        OperationStatus os = new OperationStatus(
                                OperationStatus.WARNING,
                                "CS_IMA_PROVISIONING_WARNING");
                        response.setOverallStatus(os);
                        setIgnoreException(true);
                        throw new ZMSException(os);
                    }
                }
            }

            Debug.trace("ConfigService", 3,
                    "CSImaPhysicalGroupBL.validateModifyRequest() end");
        }
    }

    /**
     * Creates a request carrying the settings copied in initRequest.
     * @param requestType byte
     * @return CommonRequest
     */
    private CommonRequest makeCommonRequest(byte requestType)
    {
        // Before initRequest runs, offline and the cached fields hold whatever values are set at
        // that point, and the cached fields hold only their Java defaults.
        CommonRequest req = new CommonRequest(requestType, offline, session);
        req.setExitOnFailure(reqExitOnFailure);
        req.setRequestingServiceType(reqServiceType);
        req.setOverwrite(reqOverwrite);
        return req;
    }
    
    /**
     * List all the children of a data.
     *
     * @param data Reference to the CSEntityData.
     * @param filter Reference to a BaseFilter.
     * @exception ZMSException Thrown for low level causes.
     * @return CommonResponse Response from action.
     */
    public CommonResponse findChildren(CSEntityData data, BaseFilter filter)
            throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSImaPhysicalGroupBL.listChildren() begin");

        // A LIST request carrying a filter element that names the parent entity and the child
        // filter.
        CommonRequest req = makeCommonRequest(ZMSRequestTypes.LIST);
        req.addCommonRequestElement(new FilterRequestElement(data, filter));

        CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);

        // Any status that CSBLOperUtil.isOk rejects becomes CS_LIST_ERROR, and the response's own
        // status is not passed on.
        if (!CSBLOperUtil.isOk(rsp))
        {
            throw new ZMSException("CS_LIST_ERROR");
        }

        Debug.trace("ConfigService", 3, "CSBLOper.listChildren() end");

        // A successful response can hold zero elements, so callers check its size.
        return rsp;
    }   
}
