package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponTrafficProfileHandle;
import com.dorvovan.zms.common.handles.InterfaceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.opers.CommonNWSOper;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponTrafficProfileData;
import com.dorvovan.zms.cs.CsData.CSInterfaceData;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSUlcConfigData;
import com.dorvovan.zms.cs.CsOper.CsEventHandler.CSEventListenerItf;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.ms.MsBean.MonitoringService;
import com.dorvovan.zms.nws.NwsBean.NetworkService;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.io.File;
import java.util.Vector;

public abstract class CSBLOper {

    /**
     * Switches the ULC port type for the line group in this request to match the connection type:
     * connection types 19 and 13 need type 3, and the other listed types need type 1. Any failure
     * is swallowed and leaves the port type as it was.
     */
    protected void setUlcConfigPortTypeToMatchConnectionType(int connType)
    {
        boolean isChangeUlcConf = (connType == 14) ||
                                  (connType == 19) ||
                                  (connType == 6) ||
                                  (connType == 13) ||
                                  (connType == 7) ||
                                  (connType == 16);
        if ( !isChangeUlcConf )
        	return;
        
        boolean isEbsVC = (connType == 19) || (connType == 13);
        // Only the first request element's children are examined. At least two endpoints are
        // required, and the first matching POTS or EBS endpoint among positions 0 to 2 wins.
        Vector endPointList = request.getCommonRequestElement(0).getChildList();
        if (endPointList.size() < 2)
            return;

        CSSubVoicePotsEndPointData potsEndPointData = null;
        CSSubVoiceEbsEndPointData ebsEndPointData = null;
        if ( endPointList.get(0) instanceof CSSubVoicePotsEndPointData ) {
            potsEndPointData = (CSSubVoicePotsEndPointData)endPointList.get(0);
        } else if ( endPointList.get(0) instanceof CSSubVoiceEbsEndPointData ) {
            ebsEndPointData = (CSSubVoiceEbsEndPointData)endPointList.get(0);
        } else if ( endPointList.get(1) instanceof CSSubVoicePotsEndPointData ) {
            potsEndPointData = (CSSubVoicePotsEndPointData)endPointList.get(1);
        } else if ( endPointList.get(1) instanceof CSSubVoiceEbsEndPointData ) {
            ebsEndPointData = (CSSubVoiceEbsEndPointData)endPointList.get(1);
        } else if (endPointList.size() == 3 && endPointList.get(2) != null &&
                   endPointList.get(2) instanceof CSSubVoicePotsEndPointData) 
        {
            potsEndPointData = (CSSubVoicePotsEndPointData)endPointList.get(2);
        } else if (endPointList.size() == 3 && endPointList.get(2) != null &&
                   endPointList.get(2) instanceof CSSubVoiceEbsEndPointData) 
        {
            ebsEndPointData = (CSSubVoiceEbsEndPointData)endPointList.get(2);
        }

        int lineGroupId = 0;
        if (potsEndPointData != null)
            lineGroupId = potsEndPointData.getLineGroupId().getCurrentValue();
        else if (ebsEndPointData != null)
            lineGroupId = ebsEndPointData.getLineGroupId().getCurrentValue();

        // A line group id of 0 means none was found, so nothing is looked up or changed.
        if (lineGroupId == 0)
            return;

        try {
            // get device data
            CSDeviceData devData = getDeviceData();

            // if lineGroupId is present, change the line Id based physical data need to be retrieved   
            BaseFilter attrFilter = new BaseFilter("Physical");
            attrFilter.setQueryElement("lineGroupId", lineGroupId);
        
            CommonResponse cmnRsp = listChildren(devData, attrFilter); // get PotsPhysical 
            if (!CSBLOperUtil.isOk(cmnRsp))
                throw new ZMSException(cmnRsp.getOverallStatus());

            // Only the first matching physical entry is used; an empty response ends up in the
            // catch below.
            CSPotsPhysicalData potsPhyData = (CSPotsPhysicalData)cmnRsp.getCommonResponseElement(0).getData();
            int portIndex = potsPhyData.getIfTypePortId().getCurrentValue();
            CSCardData cardData = getCardData(potsPhyData);
            // Port type is only changed for ports on POTS cards.
            if ( !TypeUtils.isPotsPPhoneCard(cardData) ) // PotsPhyData under POTS card only
                return;

            int slotId = cardData.getSlotIndex().getCurrentValue();
            attrFilter = new BaseFilter("UlcConfig");
            attrFilter.setQueryElement("slot", slotId);
            attrFilter.setQueryElement("portIndex", portIndex);

            cmnRsp = listChildren(devData, attrFilter);
            if (!CSBLOperUtil.isOk(cmnRsp))
                throw new ZMSException(cmnRsp.getOverallStatus());
        
            CSUlcConfigData ulcConfigData = (CSUlcConfigData)cmnRsp.getCommonResponseElement(0).getData();
            int portType = ulcConfigData.getPortType().getCurrentValue();
            boolean isCurrentPortTypeEbs = ( portType == 3 );
            boolean isCurrentPortTypePots = ( portType == 1 );

            // When the port already has the wanted type, the method returns without any database
            // or device write.
            if (isEbsVC) {    
                if (isCurrentPortTypeEbs)
                    return;  
                
                ulcConfigData.setPortType(3);
            } else {
                if (isCurrentPortTypePots)
                    return;

                ulcConfigData.setPortType(1);
            }

            // Order matters: the database row is written first, then the attribute list is
            // narrowed to portType so that sendToNws pushes only that one attribute to the device.
            sendToDs(ulcConfigData, (byte) 91);
            Vector nwsAttrList = new Vector();
            nwsAttrList.add("portType");
            ulcConfigData.setNwsAttrList(nwsAttrList);

            // The ifType is chosen from the port type read before the change, not the new one: a
            // port that was 1 (POTS) becomes 245 and any other starting value becomes 102.
            // Reordering this after setPortType would not alter it, because portType is a local
            // copy.
            potsPhyData.setIfType((portType == 1) ? 245 : 102);
            // physical data is updated in the database only
            sendToDs(potsPhyData, (byte) 91);

            //send portType changes
            sendToNws(ulcConfigData);
        } catch (Exception ex) {
            // failures leave the port type unchanged
        }
    }
    /**
     * Same as setUlcConfigPortTypeToMatchConnectionType, except the line group id is supplied by
     * the caller rather than found in the request endpoints.
     */
    protected void setUlcConfigPortTypeToMatchConnectionTypeUsingLgId(int connType, int lineGroupId)
    {
        boolean isChangeUlcConf = (connType == 14) ||
                                  (connType == 19) ||
                                  (connType == 6) ||
                                  (connType == 13) ||
                                  (connType == 7) ||
                                  (connType == 16);
        if ( !isChangeUlcConf )
        	return;
        
        boolean isEbsVC = (connType == 19) || (connType == 13);
        
        if (lineGroupId == 0)
            return;

        try {
            // get device data
            CSDeviceData devData = getDeviceData();

            // if lineGroupId is present, change the line Id based physical data need to be retrieved   
            BaseFilter attrFilter = new BaseFilter("Physical");
            attrFilter.setQueryElement("lineGroupId", lineGroupId);
        
            CommonResponse cmnRsp = listChildren(devData, attrFilter); // get PotsPhysical 
            if (!CSBLOperUtil.isOk(cmnRsp))
                throw new ZMSException(cmnRsp.getOverallStatus());

            CSPotsPhysicalData potsPhyData = (CSPotsPhysicalData)cmnRsp.getCommonResponseElement(0).getData();
            int portIndex = potsPhyData.getIfTypePortId().getCurrentValue();
            CSCardData cardData = getCardData(potsPhyData);
            if ( !TypeUtils.isPotsPPhoneCard(cardData) ) // PotsPhyData under POTS card only
                return;

            int slotId = cardData.getSlotIndex().getCurrentValue();
            attrFilter = new BaseFilter("UlcConfig");
            attrFilter.setQueryElement("slot", slotId);
            attrFilter.setQueryElement("portIndex", portIndex);

            cmnRsp = listChildren(devData, attrFilter);
            if (!CSBLOperUtil.isOk(cmnRsp))
                throw new ZMSException(cmnRsp.getOverallStatus());
        
            CSUlcConfigData ulcConfigData = (CSUlcConfigData)cmnRsp.getCommonResponseElement(0).getData();
            int portType = ulcConfigData.getPortType().getCurrentValue();
            boolean isCurrentPortTypeEbs = ( portType == 3 );
            boolean isCurrentPortTypePots = ( portType == 1 );

            if (isEbsVC) {    
                if (isCurrentPortTypeEbs)
                    return;  
                
                ulcConfigData.setPortType(3);
            } else {
                if (isCurrentPortTypePots)
                    return;

                ulcConfigData.setPortType(1);
            }

            // Order matters: the database row is written first, then the attribute list is
            // narrowed to portType so that sendToNws pushes only that one attribute to the device.
            sendToDs(ulcConfigData, (byte) 91);
            Vector nwsAttrList = new Vector();
            nwsAttrList.add("portType");
            ulcConfigData.setNwsAttrList(nwsAttrList);

            // The ifType is chosen from the port type read before the change: a starting value of
            // 1 gives 245, any other gives 102.
            potsPhyData.setIfType((portType == 1) ? 245 : 102);
            // physical data is updated in the database only
            sendToDs(potsPhyData, (byte) 91);

            //send portType changes
            sendToNws(ulcConfigData);
        } catch (Exception ex) {
            // failures leave the port type unchanged
        }
    }
    /**
     * Sets every OID to the value at the same position in one SNMP request. The arrays must be the
     * same length, and any NWS failure is rethrown as a CommandException naming the device IP.
     */
    protected void performSnmpSet(CSDeviceData deviceData, String[] oidNames, String[] values)
    {
        ZIPAddress ipAddr = deviceData.getDeviceIP();
        ZString pass = deviceData.getPrefCommName();
        int index = 0;

        try {
            if (oidNames.length != values.length) {
                throw new NWSException("Number of OIDs are not " +
                                       "same as number of Values need to be set");
            }
            NWSDeviceInfo devInfo = new NWSDeviceInfo(ipAddr,pass,pass);
            NWSSnmpProtocol snmpProt = new NWSSnmpProtocol(devInfo);

            // index stays declared outside the try so its value is still available after the loop.
            for (index=0; index < oidNames.length; index++) {
                snmpProt.addToDeviceRep(oidNames[index],values[index]);
            }
            snmpProt.sendToDevice((byte) 80);
        } catch (NWSException nwsExp) {
            Debug.katch("NetworkService", nwsExp);
            // getErrorName and getAttrName come from the exception; when the length check fails
            // they may not describe an attribute.
            throw new CommandException(nwsExp.getErrorName(), "Fail to set " +
                    nwsExp.getAttrName() + " to " + nwsExp.getDetails() +
                    " on " +  ipAddr.getCurrentValueAsString(), null);
        }

    }

    /**
     *
     * Get Auto Gtp index from template name; creates a matching profile from the template if none exists.
     *
     * @param gtpName String
     * @throws ZMSException
     * @return int
     */
    protected int getAutoGtpIndexFromTemplateName(String gtpName) throws ZMSException {
        int gtpIndex = 0;
        CSGponTrafficProfileData gtpData = null;
        CSDeviceData devData = getDeviceData();
        BaseFilter tempFilter = new BaseFilter("GponTrafficProfileTemplate");
        tempFilter.setQueryElement("templateName", gtpName);
        CommonResponse crsp = listChildren(devData, tempFilter);
        if (CSBLOperUtil.isOk(crsp)) {
            if (crsp.size() > 0) {
                CSTemplateData templateData = (CSTemplateData) crsp.
                                              getCommonResponseElement(0).getData();
                gtpData = (CSGponTrafficProfileData) templateData.
                          getEntityData();
            }
        }
        if (gtpData != null) {
            int guaranteedUpBw = gtpData.getGuaranteedUpBw().getCurrentValue();
            int trafficClass = gtpData.getTrafficClass().getCurrentValue();
            int compensated = gtpData.getCompensated().getCurrentValue();
            int shared = gtpData.getShared().getCurrentValue();
            
            String trafficProfileDbaAttr = gtpData.getAttrValue("dba");
            if ((trafficProfileDbaAttr !=null) && 
                    trafficProfileDbaAttr.equals("2") && (guaranteedUpBw == 0 || guaranteedUpBw % 512 != 0 || guaranteedUpBw > 2621440)) {
                OperationStatus opStatus = new OperationStatus();
                opStatus.setStatus(2);
                opStatus.setErrorName("CS_INVALID_GUARANTEED_UPSTREAM_BANDWIDTH");
                throw new ZMSException(opStatus);
            }
            String dbaFixedUsUbrBw = gtpData.getAttrValue("dbaFixedUsUbrBw");
            String dbaFixedUsCbrBw = gtpData.getAttrValue("dbaFixedUsCbrBw");
            String dbaAssuredUsBw = gtpData.getAttrValue("dbaAssuredUsBw");
            String dbaMaxUsBw = gtpData.getAttrValue("dbaMaxUsBw");
            String extraUsBwType = gtpData.getAttrValue("extraUsBwType");
                
            // An existing profile is reused only when all ten attributes match the template; a
            // difference in any one of them leads to a new profile being created.
            tempFilter = new BaseFilter("GponTrafficProfile");
            tempFilter.setQueryElement("guaranteedUpBw", guaranteedUpBw);
            tempFilter.setQueryElement("trafficClass", trafficClass);
            tempFilter.setQueryElement("compensated", compensated);
            tempFilter.setQueryElement("shared", shared);
            tempFilter.setQueryElement("dba", trafficProfileDbaAttr);
            tempFilter.setQueryElement("dbaFixedUsUbrBw", dbaFixedUsUbrBw);
            tempFilter.setQueryElement("dbaFixedUsCbrBw", dbaFixedUsCbrBw);
            tempFilter.setQueryElement("dbaAssuredUsBw", dbaAssuredUsBw);
            tempFilter.setQueryElement("dbaMaxUsBw", dbaMaxUsBw);
            tempFilter.setQueryElement("extraUsBwType", extraUsBwType);
            crsp = listChildren(devData, tempFilter);
            if (CSBLOperUtil.isOk(crsp)) {
                if (crsp.size() > 0) {
                    gtpData = (CSGponTrafficProfileData) crsp.
                              getCommonResponseElement(0).
                              getData();
                    gtpIndex = gtpData.getHandle().getHandleId();
                } else  {
                    GponTrafficProfileHandle gtph = new GponTrafficProfileHandle(devData.
                        getHandle().getGroup(), 0,
                        (DeviceHandle) devData.
                        getHandle());
                    gtpData = new CSGponTrafficProfileData(gtph);
                    gtpData.setGuaranteedUpBw(guaranteedUpBw);
                    gtpData.setTrafficClass(trafficClass);
                    gtpData.setCompensated(compensated);
                    gtpData.setShared(shared);
                    gtpData.setAttrValue("dba", trafficProfileDbaAttr);
                    gtpData.setAttrValue("dbaFixedUsUbrBw", dbaFixedUsUbrBw);
                    gtpData.setAttrValue("dbaFixedUsCbrBw", dbaFixedUsCbrBw);
                    gtpData.setAttrValue("dbaAssuredUsBw", dbaAssuredUsBw);
                    gtpData.setAttrValue("dbaMaxUsBw", dbaMaxUsBw);
                    gtpData.setAttrValue("extraUsBwType", extraUsBwType);
                    // The database create (90) assigns the handle id, so gtpIndex has to be read
                    // after this call and not before.
                    sendToDs(gtpData, (byte) 90);
                    gtpIndex = gtpData.getHandle().getHandleId();
                    gtpData.setRowStatus(4);

                    // Devices up to 2.0 get rowStatus in a separate command;
                    // later versions get it together with the other attributes
                    Vector nwsAttrList = new Vector(11);
                    nwsAttrList.add("rowStatus");

                    // The check runs against a fresh getDeviceData result, not devData. On
                    // versions up to 2.0 the list holding only rowStatus is sent first and then
                    // cleared, so the second send carries just the value attributes.
                    if (!versionGreaterThan_2_0(getDeviceData()) ) {
                        gtpData.setNwsAttrList(nwsAttrList);
                        sendToNws(gtpData);
                        nwsAttrList.clear();
                    }

                    nwsAttrList.add("guaranteedUpBw");
                    nwsAttrList.add("trafficClass");
                    nwsAttrList.add("compensated");
                    nwsAttrList.add("shared");
                    nwsAttrList.add("dba");
                    nwsAttrList.add("dbaFixedUsUbrBw");
                    nwsAttrList.add("dbaFixedUsCbrBw");
                    nwsAttrList.add("dbaAssuredUsBw");
                    nwsAttrList.add("dbaMaxUsBw");
                    nwsAttrList.add("extraUsBwType");
                    
                    gtpData.setNwsAttrList(nwsAttrList);
                    sendToNws(gtpData);

                }
            }
        } else {
            throw new ZMSException(crsp.getOverallStatus());
        }
        return gtpIndex;
    }
    /**
     * Copies through an external cp process using an argument array, so the paths are not parsed
     * by a shell; the "--" stops a path starting with "-" from being read as an option. The exit
     * code is not checked, so true only means the process ran and ended.
     */
    boolean copyFile(String srcFileFullPath, String destinationFullPath) {
        Runtime dr = Runtime.getRuntime();
        Debug.trace("ConfigService", 3, "Copying the file " + srcFileFullPath +
                    " to " + destinationFullPath);
        String command = "cp " + srcFileFullPath + " " + destinationFullPath;
        try {
            Debug.trace("ConfigService", 2, "Running: " + command);
            String[] cmdArray = {"cp", "--", srcFileFullPath, destinationFullPath};
            Process pr = dr.exec(cmdArray);
            pr.waitFor();

        } catch (Exception te) {
            System.out.println("Exception thrown while copying " + srcFileFullPath + " to "
                               + destinationFullPath);
            return false;
        }
        Debug.trace("ConfigService", 3, "DRBaseCmd.copyFile()...end");
        return true;
    }

    /**
     * Returns false for a missing path, a directory or an exception. The result of File.delete is
     * ignored, so true does not prove the file is gone.
     */
    boolean removeFile(String fileFullPath) {
        Debug.trace("ConfigService", 3, "DRBaseCmd.removeFile()...begin");
        String command = "rm " + fileFullPath;
        try {
            Debug.trace("ConfigService", 2, "Running: " + command);
            File fileRef = new File(fileFullPath);
            if (fileRef.exists()) {
                if (fileRef.isDirectory()) {
                    Debug.trace("ConfigService", 2, fileFullPath +
                                " is a directory. Hence skipping the delete.");
                    return false;
                }
            } else {
                Debug.trace("ConfigService", 2, "File " + fileFullPath +
                            " does not exist on ZMS server. Hence skipping the delete.");
                return false;

            }
            fileRef.delete();
        } catch (Exception te) {
            System.out.println("Exception thrown while removing " + fileFullPath);
            return false;
        }
        return true;
    }

    /**
     * Asks the device for its next free ifIndex and returns it. Values below 1, or getting no data
     * back, are reported as errors through the shared response.
     */
    protected int getNextIfIndexFromDevice() throws ZMSException {
        CSNextIndexPseudoData nextIndexData = new CSNextIndexPseudoData();
        Vector nwsAttrList = new Vector();
        nextIndexData.setIfIndexNext(-1);
        nwsAttrList.add("ifIndexNext");
        nextIndexData.setNwsAttrList(nwsAttrList);
        CommonRequestElement commReqElement = new CommonRequestElement(nextIndexData);
        ZIPAddress zMgtIP = null;
        zMgtIP = getIPAddress();
        // The status thrown here comes from the shared response field, so getIPAddress is expected
        // to have set it.
        if (zMgtIP == null) {
            throw new ZMSException(response.getOverallStatus());
        }
        nextIndexData = (CSNextIndexPseudoData) getCSEntityDataFromNws(zMgtIP, commReqElement);
        int ifIndex = 0;
        if (nextIndexData != null) {
            ifIndex = nextIndexData.getIfIndexNext().getCurrentValue();
            if (ifIndex >= 1) {
                Debug.trace("ConfigService", 2, "ifIndex for " +  commReqElement.getData().getAttrValue("name") + " on " + zMgtIP.getCurrentValue() + " is " + ifIndex);
            } else {
                Integer Ifid = new Integer(0);
                // formulateNextIndexRequestError is expected to fill the shared response status,
                // which is then thrown, so the caller sees the device-side failure rather than a
                // generic one.
                formulateNextIndexRequestError("ifIndexNext", Ifid);
                throw new ZMSException(response.getOverallStatus());
            }
        } else {
            Debug.trace("ConfigService", 2, "failure to get ifIndexNext for " + commReqElement.getData().getAttrValue("name") + " on " + zMgtIP.getCurrentValue());
            Integer Ifid = new Integer(0);
            formulateNextIndexRequestError("ifIndexNext", Ifid);
            throw new ZMSException(response.getOverallStatus());
        }
        return ifIndex;
    }

    /**
     * Creates the interface row on the device in two steps: first rowStatus with the type
     * attributes, then the name. Both sends use the same data object, so the admin-status list
     * that is set in between is replaced before it is sent.
     */
    protected void addIfTranslateToDevice(DeviceHandle deviceH, int ifIndex, int ifType,
                                          int ifTypeExt, String ifAlias) throws ZMSException {
        InterfaceHandle handle = new InterfaceHandle(deviceH, deviceH.getGroup(), ifIndex);
        CSInterfaceData intData = new CSInterfaceData(handle, 0);
        intData.createAllAttributes();

        intData.setIfAdminStatus(1);
        intData.setIfIndex(ifIndex);
        intData.setIfType(ifType);
        intData.setIfTypeExtension(ifTypeExt);
        intData.setInstanceKey(ifIndex);
        intData.setName(ifAlias);
        intData.setIfXTypeAlias(ifType);
        intData.setRowStatus(4);
        Vector nwsAttrList = new Vector(3);
        nwsAttrList.add("rowStatus");
        nwsAttrList.add("ifXTypeAlias");
        nwsAttrList.add("ifTypeExtension");
        intData.setNwsAttrList(nwsAttrList);
        sendToNws(intData);

        nwsAttrList = new Vector(1);
        nwsAttrList.add("ifAdminStatus");
        intData.setNwsAttrList(nwsAttrList);
        ZInteger rowStatus = intData.getRowStatus();
        // The old rowStatus is marked 6 so the later send is treated as a change to an existing
        // row rather than a second create.
        rowStatus.setOldValue(6);
        try {
            // The one second pause gives the device time to finish creating the row before the
            // name is set on it.
            Thread.sleep(1000);
        } catch (Exception endExp) {}
        nwsAttrList = new Vector(1);
        nwsAttrList.add("name");
        intData.setNwsAttrList(nwsAttrList);
        sendToNws(intData);

    }

    protected void addIfTranslateToDevice(DeviceHandle deviceH, int ifIndex, int ifType,
                                          int ifTypeExt) throws ZMSException {
        InterfaceHandle handle = new InterfaceHandle(deviceH, deviceH.getGroup(), ifIndex);
        CSInterfaceData intData = new CSInterfaceData(handle, 0);
        intData.createAllAttributes();

        intData.setIfAdminStatus(1);
        intData.setIfIndex(ifIndex);
        intData.setIfType(ifType);
        intData.setIfTypeExtension(ifTypeExt);
        intData.setInstanceKey(ifIndex);
        intData.setIfXTypeAlias(ifType);
        intData.setRowStatus(4);
        Vector nwsAttrList = new Vector(3);
        nwsAttrList.add("rowStatus");
        nwsAttrList.add("ifXTypeAlias");
        nwsAttrList.add("ifTypeExtension");
        intData.setNwsAttrList(nwsAttrList);
        sendToNws(intData);

        nwsAttrList = new Vector(1);
        nwsAttrList.add("ifAdminStatus");
        intData.setNwsAttrList(nwsAttrList);
        ZInteger rowStatus = intData.getRowStatus();
        // Only the admin-status list and old rowStatus are set up here and nothing more is sent; a
        // later sendToNws by the caller relies on this state.
        rowStatus.setOldValue(6);
    }

    /**
     * Removes the interface row by sending only rowStatus 6.
     */
    protected void deleteIfTranslateFromDevice(DeviceHandle deviceH, int ifIndex) throws
        ZMSException {

        InterfaceHandle handle = new InterfaceHandle(deviceH, deviceH.getGroup(), ifIndex);
        CSInterfaceData intData = new CSInterfaceData(handle, 0);
        intData.createAllAttributes();
        intData.setIfIndex(ifIndex);
        intData.setInstanceKey(ifIndex);
        intData.setRowStatus(6);
        Vector nwsAttrList = new Vector(1);
        nwsAttrList.add("rowStatus");
        intData.setNwsAttrList(nwsAttrList);
        ZInteger rowStatus = intData.getRowStatus();
        // The old value 4 against the new value 6 marks this as deletion of an existing row.
        rowStatus.setOldValue(4);
        sendToNws(intData);
    }


    private ZIPAddress zipAddr = null;
    private ZIPAddress zZmsIpAddr = null;
    private ZString commStr = null;
    protected boolean getList = false;
    protected DataService ds = null;
    protected NetworkService nws = null;
    protected MonitoringService ms = null;
    protected CommonRequest request = null;
    protected CommonResponse response = null;
    protected boolean offline = false;
    protected SessionData session = null;
    protected long transId = 0;
    protected boolean internalTrans = false;
    protected boolean isRequestByParent = false;
    public CSDeviceData cachedDeviceData  = null;
    public String devVers = null;
    protected boolean ignoreException = false;

    protected CSEventListenerItf eventListener = null;
    protected TransactionProcessor trans = null;

    CommonNWSOper nwsOper;
    protected int debugLevel = 1;
    protected boolean cssMode = false;
}
