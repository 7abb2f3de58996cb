package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.V52CChannelHandle;
import com.dorvovan.zms.common.handles.V52CPathHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.handles.V52LinkHandle;
import com.dorvovan.zms.common.handles.V52ProtectionCPathHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.cs.CsData.CSV52CPathData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cs.CsData.CSV52ProtectionCPathData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.ig.action.Action;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class V52Ig extends IgProvEntity {
    /**
     * Hold all userPorts that belong to this V52Ig
     */
    private Vector userPorts;

    /**
     * Hold V52Link provided with this V52Ig provisioning
     */
    private Vector links;

    /**
     * total isdnBri ports that are owned by this V52Ig
     */
    private int numIsdnBriPorts;

    /**
     * total pstnPorts that are owned by this V52Ig
     */
    private int numPstnPorts;

    public V52Ig() {
        super(null);
        init();
    }

    public V52Ig(CSV52IgData entity) {
        super(entity);
        // ig and data refer to the same object, which the casts of super.ig to CSV52IgData rely
        // on.
        super.ig = entity;
        init();
    }

    private void init() {
        userPorts = null;
        links = null;
        numIsdnBriPorts = 0;
        numPstnPorts = 0;
    }

    /**
     * This method checks if the igAdminStatus is "outOfService" at add/delete state;
     * @param ig -- V52IG
     * @return String -- if not empty string, it contains error information
     */
    public static String checkAdminStatusForAddOrDelete(CSV52IgData ig) {
        StringBuffer stBuf = new StringBuffer(200);

        // 2 == outOfService
        if ( ig.getAdminStatus().getCurrentValue() != 2 ) {
            stBuf.append("IG can only be added/deleted at outOfService");
        }
        return stBuf.toString();
    }

    /**
     * This method checks if the V52Ig has the appropriate number of links for
     * provisioning if the V52Ig's autoConfig is not using manual provisioning.
     * 
     * @param ig -- V52IG
     * @param numLink  -- number of links provisioned with this IG
     * @throws Exception, ZmsException -- when add/modify V52Ig
     */
    public static void checkAutoConfig(CSV52IgData ig, int numLink)
        throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        if ( ig.getAutoConfig().getCurrentValue() == 1) {
            if ( numLink < 1) {
                stBuf.append("At least one link must be provided ");
                stBuf.append("When V52Ig is auto-provisioned with NO_PROTECTION\n");
            }
        } else if ( ig.getAutoConfig().getCurrentValue() == 2) {
            if ( numLink < 2) {
                stBuf.append("At least two links must be provided ");
                stBuf.append("When V52Ig is auto-provisioned with PROTECTION_ONLY\n");
            }
        } else if ( ig.getAutoConfig().getCurrentValue() == 4 ||
            ig.getAutoConfig().getCurrentValue() == 3 ) {
            stBuf.append("Currently, ROTECTION_ISDN and ROTECTION_ISDN are not ");
            stBuf.append("supported autoConfig selection\n");
        }

        if (stBuf.length() > 0 ) {
            Debug.trace ("ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    /**
     * This method checks if the modification of pstnLayer3StartAddr
     * and isdnEnvFuncStartAddr are allowed for adminStatus.
     * 
     * @param oper 
     * @return String
     * @throws ZMSException, Exception
     */
    public String checkStartAddressForModify(CSBLOper oper)
        throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        CSV52IgData v52Ig = (CSV52IgData)data;
        ZInteger admin = v52Ig.getAdminStatus();
        ZInteger pstnAddr  = v52Ig.getPstnLayer3StartAddr();
        ZInteger isdnAddr  = v52Ig.getIsdnEnvFuncStartAddr();

        // if adminStatus is inService, modification of pstnAddr/isdnAddr is disallowed
        if ( admin.getCurrentValue() == 1 ) {
            stBuf.append("Modifying startAddress is disallowed when IG is inService\n");
        } else {
            // retrieve all userPorts that are associated to the V52Ig
            // only at this point that we need to retrieve all userPorts.
            // We use this list for later processing.
            if ( userPorts == null ) {
                userPorts = listAllUserPorts(oper);
            }

            // Only a start address that has changed is rejected, so resending the current value is
            // accepted even when ports exist.
            if ( pstnAddr.hasChanged() && numPstnPorts > 0) {
                stBuf.append("Modifying pstnLay3StartAddress is disallowed\n");
                stBuf.append("When IG has PSTN user ports");
            }

            if ( isdnAddr.hasChanged() && numIsdnBriPorts > 0) {
                stBuf.append("Modifying isdnEnvFuncStartAddress is disallowed\n");
                stBuf.append("When IG has ISDN user ports");
            }
        }
        return stBuf.toString();
    }

    /**
     * This method checks if the modification of adminStatus is allowed
     * to change to inService, if the IG has a group 1 cChannel and no signal
     * path provisioned. If IG is a protection IG, IG can have one and only one
     * active/standby group 1 cChannel if protection is supported
     * 
     * @param oper 
     * @param ig -- V52IG
     * @return String
     * @throws ZMSException
     */
    public static String checkAdminStatusForModify(CSBLOper oper, CSV52IgData ig)
        throws ZMSException {
        StringBuffer stBuf = new StringBuffer(200);
        ZInteger admin = ig.getAdminStatus();

        // check adminStatus
        if ( admin != null && admin.hasChanged() ) {
            if ( admin.getCurrentValue() == 1) {
                // When going inService, the default cpath check and the group 1 channel check both
                // run, and all their messages are gathered.
                stBuf.append(hasDefaultCPaths(oper, ig));

                int numGroup1 = V52CChannel.isChannelExist (oper, ig,
                    2, -1, -1).size();

                // protection IG, verify if it has one and only one GROUP 1 cChannel
                  if ( numGroup1 != 0 && numGroup1 != 2 ) {
                      stBuf.append("IG can have one and only one ACTIVE/STANDY ");
                      stBuf.append("group 1 cChannel if protection is supported\n");
                  }
            }
        }

        return stBuf.toString();
    }

    /**
     * Verify if V52Ig has all 3 default CPaths
     * 
     * @param oper 
     * @param ig -- V52IG
     * @return String -- if not empty string, it contains error information
     * @throws ZMSException
     */
    public static String hasDefaultCPaths(CSBLOper oper, CSV52IgData ig)
        throws ZMSException {
        StringBuffer stBuf = new StringBuffer (200);
        CommonResponse comRsp = V52CPath.isCpathExist (oper, ig, -1, -1);
        CSV52CPathData cpath = null;
        int numSigPath = 0;
        Iterator iter = comRsp.getKeys();
        Integer key = null;
        // Counting stops at three matches, so any later cpaths are never examined. Two cpaths of
        // the same type both count, so three matches do not prove that all three types are
        // present.
        while (iter.hasNext()) {
            if (numSigPath == 3)
                break;
            key = (Integer) iter.next();
            cpath = (CSV52CPathData) comRsp.getCommonResponseElement(key)
                    .getData();
            // These are the same three type values that addDefaultCPaths creates.
            if ((cpath.getType().getCurrentValue() == 4)
                    || (cpath.getType().getCurrentValue() == 3)
                    || (cpath.getType().getCurrentValue() == 5)) {
                numSigPath++;
            }
        }

        // check 3 CPaths as default cPaths
        if (numSigPath != 3) {
            stBuf
                    .append("BCC/CTRL/LCTL must be provisioned before IG being inService");
        }

        return stBuf.toString();
    }

    /**
     * Get the first batch of attributes to be modified in the first PDU when we
     * provision a entity.
     * 
     * @return attribute names
     */
    protected static Vector getAttrNamesForFirstPDU() {
        Vector nwsAttrList = new Vector();
        nwsAttrList.add("adminStatus");
        nwsAttrList.add("isdnEnvFuncStartAddr");
        nwsAttrList.add("localInterfaceId");
        nwsAttrList.add("localProvVariant");
        nwsAttrList.add("nationalPstnRegion");
        nwsAttrList.add("protocolSpec");
        nwsAttrList.add("pstnLayer3StartAddr");
        nwsAttrList.add("switchVendor");
        nwsAttrList.add("rowStatus");
        return nwsAttrList;
    }

    /**
     * Get the second batch of attributes to be modified in the second PDU when
     * we provision a entity.
     * 
     * @return attribute names
     */
    protected static Vector getAttrNamesForSecondPDU() {
        Vector nwsAttrList = new Vector();
        nwsAttrList.add("maxOutstandingFrames");
        nwsAttrList.add("n200");
        nwsAttrList.add("n201");
        nwsAttrList.add("t200");
        nwsAttrList.add("t203");
        return nwsAttrList;
    }

    /**
     * Get the third batch of attributes to be modified in the third PDU when we
     * provision a entity.
     * 
     * @return attribute names
     */
    protected static Vector getAttrNamesForThirdPDU() {
        Vector nwsAttrList = new Vector();
        nwsAttrList.add("linkInServiceTimer");
        nwsAttrList.add("linkOutOfServiceTimer");
        nwsAttrList.add("startupCheckLinkId");
        nwsAttrList.add("startupUnblockUserPorts");
        return nwsAttrList;
    }

    /**
     * Free all physical DS1 irrespective of its DS1 role. This method has nothing
     * to do with network service.
     * 
     * @param oper
     * @throws ZMSException
     */
    protected void freeDs1Phys(CSBLOper oper) throws ZMSException {
        CSV52LinkData link = null;
        CSDS1PhysicalData phy = null;
        CommonRequest req = null;
        int lgId = 0;
        int chanNumber = 0;

        CommonResponse rsp = V52Link.isLinkExist(oper,
                (CSV52IgData) super.ig, -1);
        req = new CommonRequest();
        req.setReqType(ZMSRequestTypes.MODIFY);
        for (int i = 0; i < rsp.size(); i++) {
            link = (CSV52LinkData) rsp.getCommonResponseElement(i).getData();
            lgId = link.getDsnLgId().getCurrentValue();
            chanNumber = link.getDs1ChannelNumber().getCurrentValue();

            ArrayList phyList = V52Link.getPhyByLgIdAndChanNumber(oper,
                    (CSV52IgData) super.ig, lgId, chanNumber);
            if (phyList != null && phyList.size() > 0) {
                for (int j = 0; j < phyList.size(); j++) {
                    phy = (CSDS1PhysicalData) phyList.get(j);
                    // reset all lineUsed of all DS1physicals to FALSE
                    phy.setIsLineUsed(2);
                    req.addCommonRequestElement(new CommonRequestElement(phy));
                }
            }
        }

        // With no physicals to free, no update is sent and rsp is still the link listing response,
        // so isOk is checked against that listing instead.
        if (req.size() > 0) {
            rsp = oper.sendToDs(req, ZMSRequestTypes.MODIFY);
        }
        if (!CSBLOperUtil.isOk(rsp)) {
            throw new ZMSException(rsp.getOverallStatus());
        }

    }

    /**
     * Verify that the igAdminStatus allows adding this V52Ig.
     * 
     * @param oper 
     * @throws Exception, ZmsException
     */
    public void addValidate(CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);

        // checks adminStatus attribute
        stBuf.append(checkAdminStatusForAddOrDelete((CSV52IgData)super.data));

        if (stBuf.length() > 0) {
            Debug.trace ("ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    /**
     * Verify if V52Ig is free, i.e. all its userPorts are free.
     * 
     * @param oper 
     * @return void
     * @throws ZMSException -- if invalid
     */
    public void deleteValidate(CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        CSV52UserPortData userPort = null;
        // verify if V52Ig is free. If not free, it cannot be deleted.
        loadIg(oper);
        stBuf.append(checkAdminStatusForAddOrDelete((CSV52IgData)super.data));

        // checks all userPorts of this V52Ig
        userPorts = this.listAllUserPorts(oper);

        // A port that fails does not stop the loop; every port that is not free is reported
        // together before the one throw.
        for (int i = 0; i < userPorts.size(); i++) {
            try {
                userPort = (CSV52UserPortData) userPorts.get(i);
                V52UserPort upProv = new V52UserPort(userPort,
                        (CSV52IgData) super.data);
                // checks if the port/portReq is still owned by this V52Ig
                upProv.deleteValidate(oper);
            } catch (ZMSException zmsExp) {
                stBuf.append("UserPort: ");
                stBuf.append(userPort.getName().getCurrentValue());
                stBuf.append(" is not free.\n");
                stBuf.append(zmsExp.getErrorDetails());
            }
        }

        if (stBuf.length() > 0) {
            Debug.trace ("ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    /**
     * This method checks if the V52Ig's igAdminStatus is in service and the user
     * is trying to change the V52Ig's isdnEnvFuncStartAddr/pstnLayer3StartAddr,
     * we reject such change, but allow user to provide the same value when 
     * igAdminStatus is inService
     * 
     * @param oper
     * @return void
     * @throws ZMSException
     */
    public void modifyValidate(CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        CSV52IgData v52Ig = (CSV52IgData)super.data;

        // The IG is loaded before the checks so that the changes to adminStatus and to the start
        // addresses can be compared with it.
        loadIg(oper);
        // checks adminStatus
        stBuf.append(checkAdminStatusForModify(oper, v52Ig));

         // checks if we need to modify isdnEnv/pstnLay3 addresses
        if ( v52Ig.getIsdnEnvFuncStartAddr().hasChanged() || 
            v52Ig.getPstnLayer3StartAddr().hasChanged() ) {
            stBuf.append(checkStartAddressForModify(oper));
        }

        if (stBuf.length() > 0) {
            Debug.trace ("ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

     /**
     * Returns all user ports that are attached to this IG.
     * @param oper
     * @return Vector -- the user ports of this IG
     * @throws ZMSException, Exception
     */
    public Vector listAllUserPorts(CSBLOper oper) throws ZMSException, Exception {
        BaseFilter filter = new BaseFilter("V52UserPort");
        CommonResponse rsp = oper.listChildren(super.data, filter);
        
        CSV52UserPortData userPort = null;
        Vector ports = new Vector();

        for (int i = 0; i < rsp.size(); i++) {
            userPort = (CSV52UserPortData) rsp.getCommonResponseElement(i).getData();
            // The two counters are only ever added to here; only init() sets them back to zero. A
            // second call on the same object counts every port again, so with 3 PSTN ports
            // numPstnPorts would read 6. Callers therefore list only while userPorts is still
            // null, or after init() through setEntity.
            ports.add(userPort);
            // 3 == isdnBri port, 4 == pstn port
            if (userPort.getType().getCurrentValue() == 3 ) {
                numIsdnBriPorts++;
            } else if (userPort.getType().getCurrentValue() == 4 ) {
                numPstnPorts++;
            }
        }
        return ports;
    }


    /**
     * Delete the entity from neighbor database.
     * 
     * @param oper 
     * @return CSEntityData - Returns the cs tt entity that was deleted.
     * @throws ZMSException, Exception
     */
    @Override
    public CSEntityData deleteFromDB(CSBLOper oper) throws ZMSException, Exception {
        // DS1 physicals are released first, while the links that point to them can still be listed
        // under this IG.
        freeDs1Phys(oper);
        // deleteFromDevice walks userPorts after this, so the list must be read before the IG row
        // is removed. Once the row is gone its children can no longer be listed under it.
        if (userPorts == null) {
            // Obtain all userPorts of this V52Ig if they were not listed
            // during delete validation time.
            userPorts = listAllUserPorts(oper);
        }
        // data is replaced by what the store returns for the delete, and that value is what is
        // returned.
        data = (CSEntityData) oper.sendToDs(
            super.data, ZMSRequestTypes.DELETE).getData();
        return super.data;
    }

    /**
     * add the entity into neighbor database.
     * 
     * @param oper
     * @return CSEntityData -- the entity
     * @throws ZMSException, Exception
     */
    @Override
    public CSEntityData addToDB(CSBLOper oper) throws ZMSException, Exception {
        data = (CSEntityData) oper.sendToDs(super.data,
                ZMSRequestTypes.ADD).getData();
        // ig is pointed at the data returned by the store, so later steps use the stored entity
        // with its handle.
        ig = (CSV52IgData)super.data;
        return super.data;
    }

    /**
     * Update the entity into neighbor database.
     * 
     * @param oper
     * @return CSEntityData -- the entity
     * @throws ZMSException, Exception
     */
    @Override
    public CSEntityData updateToDB(CSBLOper oper) throws ZMSException,
            Exception {
        CSEntityData lCSEntityData = null;
        lCSEntityData = (CSEntityData) oper.sendToDs(super.data,
                ZMSRequestTypes.MODIFY).getData();
        // Unlike addToDB, the returned data is not stored back into data or ig.
        return lCSEntityData;

    }

    /**
     * Add V52Ig entity to device
     * 
     * @param oper 
     * @return CSEntityData
     * @throws ZMSException, Exception
     */
    public CSEntityData addToDevice(CSBLOper oper) throws ZMSException, Exception {
        // Only the first batch of attributes goes in this PDU, with rowStatus set to 4 before
        // sending.
        super.data.setRowStatus(4);
        super.data.setNwsAttrList(getAttrNamesForFirstPDU());
        return oper.sendToNws(super.data);
    }

    /**
     * Delete V52Ig and its all userPorts from device
     * 
     * @param oper
     * @return CSEntityData
     * @throws ZMSException, Exception
     */
    public CSEntityData deleteFromDevice(CSBLOper oper)
            throws ZMSException, Exception {
        // Needs userPorts to be non-null. On the delete path it is filled by deleteValidate or
        // deleteFromDB.
        deleteFreeUserPorts(oper);
        initForNwsAction(oper);
        super.data.setNwsAttrList(createNwsAttrList(ZMSRequestTypes.DELETE));
        return oper.sendToNws(super.data);
    }

    /**
     * This method frees all user ports on this IG from the device
     * 
     * @param oper
     * @return void
     * @throws ZMSException, Exception
     */
    public void deleteFreeUserPorts(CSBLOper oper)
            throws ZMSException, Exception {
        V52UserPort upProv = new V52UserPort();

        // One V52UserPort object is reused for every port; setEntity swaps in each port in turn
        // before deleting it from the device.
        for (int i = 0; i < userPorts.size(); i++) {
            upProv.setEntity((CSV52UserPortData) userPorts.get(i));
            upProv.deleteFromDevice(oper);
        }
    }

    /**
     * checking method for IgAdminStatus to be modified.
     * If igAdminStatus has changed, we DO allow such change
     * 
     * @param NONE
     * @return boolean -- attribute adminStatus has not been changed, returns false
     */
    public boolean turnAdminStatusActionOn() {
        boolean changedAttr = false;
        CSV52IgData v52Ig = (CSV52IgData)super.data;
        ZInteger admin = v52Ig.getAdminStatus();
        // Only marks the IG as busy; the value of adminStatus is not checked here.
        if (admin.hasChanged()) { 
            // to indicate that this attribute is getting changed.
            v52Ig.setActionInProgress(1);
            changedAttr = true;
        }
        return changedAttr;
    }

    /**
     * Verify if the provision variant and portAlignment request can be turned
     * on at the same time in the same PDU
     * 
     * @param NONE
     * @return boolean -- if one of these attributes has changed, we DO allow it
     *         processed, and then return true, otherwise, return false
     */
    public boolean checkPortAndProvReq() throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        boolean retValue = false;
        Debug.trace("ConfigService", 3,
        "V52Ig.checkPortAndProvReq() begin");
        CSV52IgData v52Ig = (CSV52IgData) super.data;
        ZInteger prov = v52Ig.getProvVariantReq();
        ZInteger port = v52Ig.getPortAlignmentReq();

        // process provVariantReq
        if (prov != null && prov.hasChanged()) {
            stBuf.append(verifyProvVariantReq(prov));
            retValue = true;

        }

        // process portAlignmentReq
        if (port != null && port.hasChanged()) {
            stBuf.append(verifyPortAlignmentReq(port));
            retValue = true;
        }

        if (stBuf.length() > 0) {
            Debug.trace("ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_OPER_ERROR");
        }

        // Returns true as soon as either request changed, even if its check failed, because a
        // failure throws before this line.
        return retValue;
    }

    /**
     * checking method for portAlignmentRequest to be modified to other value
     * If igAdminStatus is outOfService, portAlignmentReq cannot be modified.
     * If portAlignmentReq has changed, we DO allow such change
     * 
     * @param port
     * @return String
     */
    protected String verifyPortAlignmentReq(ZInteger port)
        throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        CSV52IgData v52Ig = (CSV52IgData)super.data;
        // An action already in progress is reported by throwing CS_ACTION_IN_TRANSITION, not by
        // returning a message. A valid request turns the action on here, during validation.
        if (!v52Ig.isActionInProgress(4)) {
            if ( v52Ig.getAdminStatus().getCurrentValue() == 2) {
                stBuf.append("Modifying portAlignmentReq is disallowed ");
                stBuf.append("when igAdminStatus is outOfService");
            } else if ( port.getCurrentValue() == 1) {
                stBuf.append("Modifying portAlignmentReq to noRequest");
                stBuf.append(" is disallowed");
            } else {
                v52Ig.turnOnAction(4);
            }
            return stBuf.toString();
        } else {
            Debug.trace("ConfigService", 1,
            "There is an outstanding PortAlignmentRequest");
            throw new ZMSException("CS_ACTION_IN_TRANSITION");
        }
    }

    /**
     * checking method for provVariantRequest to be modified to other value
     * If igAdminStatus is outOfService, provVariantReq cannot be modified.
     * If provVariantReq has changed, we DO allow such change
     * 
     * @param prov
     * @return String
     */
    protected String verifyProvVariantReq(ZInteger prov)
        throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        CSV52IgData v52Ig = (CSV52IgData)super.data;

        // An action already in progress is reported by throwing CS_ACTION_IN_TRANSITION. A valid
        // request turns its action on before any later check runs.
        if (!v52Ig.isActionInProgress(2)) {
            if ( v52Ig.getAdminStatus().getCurrentValue() == 2) {
                stBuf.append("Modifying provVariantReq is disallowed ");
                stBuf.append("when igAdminStatus is outOfService\n");
            } else if ( prov.getCurrentValue() == 1) {
                stBuf.append("Modifying provVariantReq to noRequest");
                stBuf.append(" is disallowed\n");
            } else {
                v52Ig.turnOnAction(2);
            }
            return stBuf.toString();
        } else {
            Debug.trace("ConfigService", 1,
            "There is an outstanding Prov Variant Request");
            throw new ZMSException("CS_ACTION_IN_TRANSITION");
        }
    }

    public void autoConfigOper(Action act) throws ZMSException, Exception
    {
        CSV52LinkData link = null;
        CSV52CChannelData chan = null;
        CSV52IgData v52Ig = (CSV52IgData) super.data;
        
        // 0 == manual provisioning
        if (v52Ig.getAutoConfig().getCurrentValue() == 0) {
            return;
        }

        V52CChannel chanProv= new V52CChannel(chan, v52Ig);
        int auto = v52Ig.getAutoConfig().getCurrentValue();
        int logChanId = v52Ig.getPriLogicalChanId().getCurrentValue();
        
        // autoConfig 2 gives protection group 2 and 1 gives group 1. Any other value leaves 0, but
        // checkAutoConfig rejects 3 and 4 first.
        int protGp = 0;
        if (auto == 2) {
            protGp = 2;
        } else if (auto == 1) {
            protGp = 1;
        }

        // 1. create the provision request for adding the chan
        int role = 3;
        // Expects at least one link with DS1 role 3 already under this IG, because element 0 is
        // taken without a size check.
        link = (CSV52LinkData) V52Link.isLinkExist (act.getBLOper(), v52Ig,
            role).getCommonResponseElement(0).getData();
        chan = createDefaultChannel(link, logChanId, protGp);
        chanProv.setEntity(chan);
        chanProv.add(act);

        // Only autoConfig 2 adds a second channel on the role 2 link. Both channels share the same
        // logical channel id argument.
        if (auto == 2) {
            // 2. create the provision request for adding the standby chan
            role = 2;
            link = (CSV52LinkData) V52Link.isLinkExist (act.getBLOper(), v52Ig,
                role).getCommonResponseElement(0).getData();
            chan = createDefaultChannel(link, logChanId, protGp);
            chanProv.setEntity(chan);
            chanProv.add(act);

        }

        // The default cpaths are added after the channels in the same action.
        addDefaultCPaths(act);
    }

    public static CSV52CChannelData createDefaultChannel (CSV52LinkData link,
        int logicalChannelId, int protGp) {
        V52LinkHandle linkHandle = (V52LinkHandle) link.getHandle();
        int groupId = linkHandle.getGroupId().getCurrentValue();
        V52CChannelHandle channelHandle = new V52CChannelHandle (groupId, 0,
            linkHandle);
        CSV52CChannelData channel = new CSV52CChannelData (channelHandle);
        channel.setIgName(link.getIgName().getCurrentValue());
        channel.setDsnLgId(link.getDsnLgId().getCurrentValue());
        channel.setDs1ChannelNumber(link.getDs1ChannelNumber().getCurrentValue());
        // The C-channel is always placed on timeslot 16 of the link's DS1.
        channel.setTimeSlotIndex(16);
        
        // The protection group is set first for every role. A role 2 link then overrides it with 2
        // and logical channel 0. A link of any other role keeps protGp and gets no role or logical
        // channel id.
        channel.setProtectionGroup(protGp);
        if (link.getDs1Role().getCurrentValue() == 3) {
            channel.setLogicalChannelId(logicalChannelId);
            channel.setProtectionGroup (protGp);
            channel.setRole(1);
        } else if (link.getDs1Role().getCurrentValue() == 2) {
            channel.setLogicalChannelId(0);
            channel.setProtectionGroup(2);
            channel.setRole(2);
        }
        return channel;

    } 

    private void addDefaultCPaths(Action act) throws ZMSException, Exception {
        Debug.trace("ConfigService", 3,
        "CSV52IgBL.addDefaultCPaths() begin");
        CSV52IgData v52Ig = (CSV52IgData) super.data;

        int groupId = super.ig.getHandle().getGroupId().getCurrentValue();
        String igName = super.ig.getName().getCurrentValue();
        V52IgHandle igHandle = (V52IgHandle)v52Ig.getHandle();
        int logChanId = v52Ig.getPriLogicalChanId().getCurrentValue();
  
        CSV52CPathData path = null;
        V52CPath prov = new V52CPath (null, v52Ig);

        // create the three default signalling cPaths
        path = createCPath (igHandle, groupId, igName,
            4,
            1, logChanId);
        prov.setEntity(path);
        prov.add(act);

        path = createCPath (igHandle, groupId, igName,
            3,
            2, logChanId);

        prov.setEntity(path);
        prov.add(act);

        path = createCPath (igHandle, groupId, igName,
            5,
            3, logChanId);
        prov.setEntity(path);
        prov.add(act);
    }

    public CSV52CPathData createCPath (V52IgHandle igHandle, int groupId, String igName, int type, int pathId, int logChanId) {
        V52CPathHandle cpathHandle = new V52CPathHandle (groupId, 0, igHandle);
        CSV52CPathData cpath = new CSV52CPathData (cpathHandle);
        cpath.createAllAttributes();
        cpath.setType (type);
        cpath.setIgName (igName);
        cpath.setId (pathId);
        cpath.setLogicalChannelId(logChanId);

        return cpath;
    }

    /**
     * Add or delete the protection CPath entries in DB when adminStatus has changed
     * @param pOper : CSBLOper object
     * @throws ZMSException
     * @throws Exception
     */
    public void updateProtectionCPathInDBForCSS(CSBLOper pOper) throws ZMSException,Exception {

        Debug.trace("ConfigService", 3, "V52Ig.updateProtectionCPathInDBForCSS() :: begin");
        int numGroup1 = 0;
        CSV52IgData lV52IgData = (CSV52IgData) data;
        ZInteger lAdminStatus = lV52IgData.getAdminStatus();
        
        // Acts only when adminStatus changed in this request. Going to 1 adds protection cpaths
        // only when there are exactly two group 1 channels; any other new value deletes them all.
        if(lAdminStatus.hasChanged()){
           if(lAdminStatus.getCurrentValue() == 1){
               numGroup1 = V52CChannel.isChannelExist (pOper, (CSV52IgData) super.ig,
                         2, -1, -1).size();
                // protection IG, verify if it has two group 1 cChannel
                if (numGroup1 == 2) {
                   addProtectionCPath(lV52IgData, pOper);
                   }
                }
           else{
                deleteProtectionCPath(lV52IgData, pOper);
               }
             }
        Debug.trace("ConfigService", 3, "V52Ig.updateProtectionCPathInDBForCSS() :: end");

    }

    /**
     * Add or delete the protection CPath entries in DB according to adminStatus
     * 
     * @param pOper : CSBLOper object
     * @throws ZMSException
     * @throws Exception
     */
    public void updateProtectionCPathInDBOnOverWrite(CSBLOper pOper) throws ZMSException,Exception{

        Debug.trace("ConfigService", 3, "V52Ig.updateProtectionCPathInDBOnOverWrite() :: begin");
        int numGroup1 = 0;
        CSV52IgData lV52IgData = (CSV52IgData) data;
        ZInteger lAdminStatus = lV52IgData.getAdminStatus();

        // Unlike updateProtectionCPathInDBForCSS, this runs whether or not adminStatus changed, so
        // an overwrite always brings the protection cpaths in line with the current status.
        if(lAdminStatus.getCurrentValue() == 1)
        {
            numGroup1 = V52CChannel.isChannelExist (pOper, (CSV52IgData) super.ig,
                    2, -1, -1).size();
            if (numGroup1 == 2) {
                addProtectionCPath(lV52IgData,pOper);
            }
        }
        else
        {
            deleteProtectionCPath(lV52IgData, pOper);
        }
        Debug.trace("ConfigService", 3, "V52Ig.updateProtectionCPathInDBOnOverWrite() :: end");

    }

    /**
     * Delete ProtectionCpath entries from DB
     * @param pOper : CSBLOper object
     * @throws ZMSException
     * @throws Exception
     */
    public void deleteProtectionCPathFromDB(CSBLOper pOper) throws ZMSException,
            Exception {
        Debug.trace("ConfigService", 3,
                "V52Ig.deleteProtectionCPathFromDB() :: begin");
        CSV52IgData lV52IgData = (CSV52IgData) data;
        ZInteger lAdminStatus = lV52IgData.getAdminStatus();
        // Deletes only on a change to adminStatus 2. A change to any other value leaves the
        // entries as they are.
        if(lAdminStatus.hasChanged() && lAdminStatus.getCurrentValue() ==  2){
            deleteProtectionCPath(lV52IgData,pOper);  
        }        
        Debug.trace("ConfigService", 3,
                "V52Ig.deleteProtectionCPathFromDB() :: end");
    }

    /**
     * Delete ProtectionCPath entries from DB
     * 
     * @param pV52IgData : V52Ig data
     * @param pOper : CSBLOper object
     * @throws ZMSException
     * @throws Exception
     */
    private void deleteProtectionCPath(CSV52IgData pV52IgData, CSBLOper pOper)
            throws ZMSException, Exception {

        Debug.trace("ConfigService", 3,
                "V52Ig.deleteProtectionCPath() :: begin");
        CommonRequest lRequest = null;
        CommonResponse lListResp = null;
        Iterator lIter = null;
        Integer lKey = null;
        CSV52ProtectionCPathData lV52ProtData = null;

        // Get list of protection cpath from DB
        lListResp = pOper.postListOper(pV52IgData,
                "V52ProtectionCPath");
        lIter = lListResp.getKeys();

        // prepare delete common request
        lRequest = new CommonRequest();
        lRequest.setReqType(ZMSRequestTypes.DELETE);

        // Every protection cpath listed under this IG is deleted in one request. If there are
        // none, no request is sent.
        while (lIter.hasNext()) {
            lKey = (Integer) lIter.next();
            lV52ProtData = (CSV52ProtectionCPathData) lListResp
                    .getCommonResponseElement(lKey).getData();
            lRequest.addCommonRequestElement(new CommonRequestElement(
                    lV52ProtData));

        }

        if (lRequest.size() > 0) {
            pOper.sendToDs(lRequest, ZMSRequestTypes.DELETE);
        }
        Debug.trace("ConfigService", 3,
                "V52Ig.deleteProtectionCPath() :: end");
    }

    /**
     * Add protection CPath entries to DS
     * 
     * @param pV52IgData : V52Ig data
     * @param pOper : CSBLOper object
     * @throws ZMSException
     * @throws Exception
     */
    private void addProtectionCPath(CSV52IgData pV52IgData, CSBLOper pOper)
            throws ZMSException, Exception {

        Debug.trace("ConfigService", 3,
                "V52Ig.addProtectionCPath() :: begin");
        CommonRequest lRequest = null;
        V52ProtectionCPathHandle lProtectionCPathHandle = null;
        CSV52ProtectionCPathData lProtectionCPathData = null;

        lRequest = new CommonRequest();

        lRequest.setReqType(ZMSRequestTypes.ADD);

        // Always two entries, with cPathIds 1 and 2, one for each of the two group 1 channels
        // required above. Calling this twice sends the two adds again.
        for (int lIndex = 1; lIndex <= 2; lIndex++) {
            lProtectionCPathHandle = new V52ProtectionCPathHandle();
            lProtectionCPathHandle.setParentHandle(pV52IgData.getEntityHandle());
            lProtectionCPathData = new CSV52ProtectionCPathData(
                    lProtectionCPathHandle);

            lProtectionCPathData.setIgName(pV52IgData.getName()
                    .getCurrentValue());
            lProtectionCPathData.setCPathId(lIndex);
            lRequest.addCommonRequestElement(new CommonRequestElement(
                    lProtectionCPathData));

        }
        pOper.sendToDs(lRequest, ZMSRequestTypes.ADD);
        Debug.trace("ConfigService", 3,
                "V52Ig.addProtectionCPath() :: end");
    }

    public void updateUnsettableParameters() {

        CSV52IgData lV52IgData = (CSV52IgData) data;
        // Overwrites the attributes of the second PDU with fixed values, whatever the request
        // supplied.
        lV52IgData.setMaxOutstandingFrames(7);
        lV52IgData.setN200(3);
        lV52IgData.setN201(260);
        lV52IgData.setT200(1000);
        lV52IgData.setT203(10);
    }

    /**
     * This API supports creating V52 IG with child V52Link(s) using single 
     * Action Element.
     * @param entity
     * @param links
     */
    public void setEntity(CSV52IgData entity, Vector links) {
        // init() drops any userPorts list and port counts kept from an earlier entity, so the
        // counts are not carried over to the new one.
        init();
        super.data = entity;
        super.ig = entity;
        this.links = links;
    }

    public Vector getLinks() {
        return links;
    }

    public Vector processChildList(Action act) throws ZMSException, Exception {
        CSV52LinkData link = null;

        // Tracking all linkData that may have both PRIMARY and BACKUP 
        // DS1, so these list of links can be added before cChannels and cPaths
        // provisioned with a valid igHandle
        CSV52LinkData priLink = null;  
        CSV52LinkData sndLink = null;

        // Create attachments 
        ig.getName().getCurrentValue();
        for ( int i = 0; i < links.size(); i++) {
            link = (CSV52LinkData) links.get(i);
            // Every link is re-parented to this IG before any add, so that each add carries the
            // IG's handle.
            link.getEntityHandle().setParentHandle(ig.getEntityHandle());
            if (link.getDs1Role().getCurrentValue() == 3) {
                priLink = link;
            } else if (link.getDs1Role().getCurrentValue() == 2) {
                sndLink = link;
            } 
        }

        V52Link prov = new V52Link(null, (CSV52IgData) super.ig);
        // must process the PRIMARY & SECONDARY(backup) DS1 links first, such 
        // that IG has groups 1 and group 2  cChannels. Otherwise, there is 
        // not ig protection
        if (priLink != null ) {
            // Primary and backup links are taken out so the loop below does not add them twice.
            // They are appended again at the end, so the returned order is: remaining links, then
            // primary, then backup.
            links.remove (priLink);
            prov.setEntity (priLink);
            priLink = (CSV52LinkData) prov.add (act);
        }

        if (sndLink != null) {
            links.remove (sndLink);
            prov.setEntity (sndLink);
            sndLink = (CSV52LinkData) prov.add (act);
        }

        // then, we process all remaining links
        for (int i = 0; i < links.size(); i++) {
            link = (CSV52LinkData) links.get(i);
            prov.setEntity (link);
            link = (CSV52LinkData) prov.add (act);
            // Each entry is replaced in place by the data that add returns. The caller's Vector is
            // changed directly, not copied.
            links.set(i, link);
        }

        if (priLink != null) {
            links.add(priLink);
        }
        if (sndLink != null) {
            links.add(sndLink);
        }

        return links;
    }

    /**
     * Add this entity through the given action.
     * 
     * @return CSEntityData - Returns the entity (i.e. <handle, data> pair) that
     *  was just created.
     * @param act
     * @throws ZMSException, Exception
     */
    @Override
    public CSEntityData add(Action act) throws ZMSException, Exception {
        return act.add(this);
    }

    /**
     * Delete this entity through the given action.
     * @param act
     * 
     * @return CSEntityData -- the entity
     * @throws ZMSException, Exception
     */
    @Override
    public CSEntityData delete(Action act) throws ZMSException, Exception {
        return act.delete(this);
    }

    /**
     * Modify this entity through the given action.
     * @param act
     * 
     * @return CSEntityData -- the entity
     * @throws ZMSException, Exception
     */
    @Override
    public CSEntityData modify(Action act) throws ZMSException, Exception {
        return act.modify(this);
    }

}
