/*
 * Validates and carries out requests to add and delete PWE bundles on a device's physical lines,
 * and rejects requests to modify them. Add and modify validation do the same things: they check
 * that the local and peer address/label pairs are not used elsewhere on the device, check the
 * connection type (1 SATOP, 2 CESOP, 3 E1-PRI, as the error keys show), and check that the DS0
 * bitmap fits that type and does not overlap bits held by other bundles on the same physical. The
 * add operation writes the bundle to the data store in both modes. Only online does it allocate a
 * bundle interface, push attributes to NWS and over SNMP, and bring the physical and the bundle
 * up. Request, response, offline flag and session come from CSBLOper, and most failures set the
 * response's overall status before throwing ZMSException.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PweStdConfigHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPweStdConfigData;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Each request method here reads only the first element of the request, and reports errors through
 * the response inherited from CSBLOper.
 */
public class CSPweStdConfigBL extends CSBLOper {

    /** Does nothing; the base validation is deliberately skipped. */
    protected void basicValidate() throws ZMSException {
    }

    /**
     * Shared by add and modify validation; the inbound label is treated as the local UDP port and
     * the outbound label as the peer UDP port. All four values must be present, the local port may
     * not be 2142, and the local pair may not equal the peer pair. Then the device's bundles are
     * searched for a clash. With isModify true a clash is allowed only when the first matching
     * bundle's handle id equals the request's instance key, so a bundle can keep its own values.
     */
    private void validateSourceAndDestIPAndPorts(CSPweStdConfigData pscData, boolean isModify) throws ZMSException{
        ZIPAddress zSourceIP = pscData.getBundleLocalIpAddr();
        ZInteger zSourceUdpPort = pscData.getInboundLabel();
        ZIPAddress zDestIP = pscData.getPeerIpAddress();
        ZInteger zDestUdpPort = pscData.getOutboundLabel();
        OperationStatus status;
        // The null checks come first because the values are unwrapped below; the first missing
        // value decides which error key is reported.
        if (zSourceIP == null) {
            status = new OperationStatus(OperationStatus.FAILURE, "CS_LOCAL_IP_ADDRESS_MISSING_ERROR");            
            response.setOverallStatus(status);
            throw new ZMSException(status);            
        }
        if (zSourceUdpPort == null) {
            status = new OperationStatus(OperationStatus.FAILURE, "CS_INBAND_LABEL_MISSING_ERROR");            
            response.setOverallStatus(status);
            throw new ZMSException(status);            
        }
        if (zDestIP == null) {
            status = new OperationStatus(OperationStatus.FAILURE, "CS_PEER_IP_ADDRESS_MISSING_ERROR");            
            response.setOverallStatus(status);
            throw new ZMSException(status);            
        }
        if (zDestUdpPort == null) {
            status = new OperationStatus(OperationStatus.FAILURE, "CS_OUTBAND_LABEL_MISSING_ERROR");            
            response.setOverallStatus(status);
            throw new ZMSException(status);            
        }
        long currentKey = pscData.getInstanceKey().getCurrentValue(); 
        String sourceIP = zSourceIP.getCurrentValue();
        int sourceUdpPort = zSourceUdpPort.getCurrentValue();
        String destIP = zDestIP.getCurrentValue();
        int destUdpPort = zDestUdpPort.getCurrentValue();
        // 2142 is banned only as the local port; as the peer port it instead selects the other
        // clash query below.
        if (sourceUdpPort == 2142) {
            status = new OperationStatus(OperationStatus.FAILURE, "CS_SOURCE_UDP_PORT_CANNOT_BE_2142_ERROR");            
            response.setOverallStatus(status);
            throw new ZMSException(status);                        
        }
        if (sourceUdpPort == destUdpPort && sourceIP.equals(destIP)) {
            status = new OperationStatus(OperationStatus.FAILURE, "CS_SRC_IP_UDP_CANNOT_MATCH_DST_IP_UDP_ERROR");            
            response.setOverallStatus(status);
            throw new ZMSException(status);            
        }
        CSDeviceData devData = getDeviceData();

        // The filter lists PweStdConfig children of the whole device, not of one physical, so
        // these uniqueness rules hold across all physicals.
        BaseFilter filter = new BaseFilter("PweStdConfig");
        CommonResponse pscResp;
        int existingKey; 
        // With peer port 2142 the clash key is this bundle's local port, matched against other
        // bundles' stdOutboundLabel, plus the same peer address; otherwise the key is the peer
        // address with the peer port.
        if (destUdpPort == 2142) {
            filter.setQueryElement("stdOutboundLabel", sourceUdpPort);
            filter.setQueryElement("stdPeerIPAddress", destIP);
            pscResp = listChildren(devData, filter);
            if (pscResp.size() > 0) {
                if (isModify == false) {
                    status = new OperationStatus(OperationStatus.FAILURE, "CS_SRC_UDP_AND_DST_IP_IS_USED_WITH_OTHER_PWE_THAT_HAS_DEST_UDP_2142");            
                    response.setOverallStatus(status);
                    throw new ZMSException(status);                        
                } else { 
                    // Only the first hit is compared, and on modify it must be the bundle being
                    // edited; the int handle id is compared with the long instance key.
                    existingKey = pscResp.getCommonResponseElement(0).getData().getHandle().getHandleId();
                    if (existingKey != currentKey) {
                        status = new OperationStatus(OperationStatus.FAILURE, "CS_SRC_UDP_AND_DST_IP_IS_USED_WITH_OTHER_PWE_THAT_HAS_DEST_UDP_2142");            
                        response.setOverallStatus(status);
                        throw new ZMSException(status);                        
                    }
                }
            }
        } else {
            filter.setQueryElement("stdPeerIPAddress", destIP);
            filter.setQueryElement("stdOutboundLabel", destUdpPort);
            pscResp = listChildren(devData, filter);
            // On add, any hit fails at once.
            if (pscResp.size() > 0) {
                if (isModify == false) {
                    status = new OperationStatus(OperationStatus.FAILURE, "CS_DST_IP_AND_DST_UDP_ARE_ALREADY_USED");            
                    response.setOverallStatus(status);
                    throw new ZMSException(status);                        
                } else { 
                    existingKey = pscResp.getCommonResponseElement(0).getData().getHandle().getHandleId();
                    if (existingKey != currentKey) {
                        status = new OperationStatus(OperationStatus.FAILURE, "CS_DST_IP_AND_DST_UDP_ARE_ALREADY_USED");            
                        response.setOverallStatus(status);
                        throw new ZMSException(status);                        
                    }
                }
            }
        }
    }
    
    /**
     * Validates a new bundle against its parent physical and the bundles
     * already present on that physical.
     */
    protected void validateAddRequest() throws ZMSException {
        CSPweStdConfigData pscData = (CSPweStdConfigData) request.getCommonRequestElement(0).getData();
        // The address and label checks run before any lookup of the physical, so their errors win
        // over all later ones.
        validateSourceAndDestIPAndPorts(pscData, false);
        // The bitmap is handled as a string of '0' and '1' characters, one per bit, as the indexOf
        // and length checks below assume.
        String newDs0Bundle = pscData.getBundleDs0Bundle().getCurrentValueAsString();
        int connType = pscData.getConnectionType().getCurrentValue();
        CSDeviceData devData = getDeviceData();
        int ifIndex = pscData.getIfIndex().getCurrentValue();
        int bundleIfIndex = pscData.getBundleIfIndex().getCurrentValue();
        CSPhysicalData phyData;
        BaseFilter filter = new BaseFilter("Physical");
        OperationStatus status = null;
        boolean isE1 = false;
        // ifIndex is zero when the parent physical is only known through the handle
        if(ifIndex == 0)
        {
            // The physical's handle is taken from the bundle's handle and the physical is read
            // from the data store. Its ifIndex is then written back into the request so that the
            // bundle query below, and defaultAddOper, can filter by it.
            PhysicalHandle phyHandle = (PhysicalHandle) ((PweStdConfigHandle)pscData.getHandle()).getHandle("Physical");
            phyData = (CSPhysicalData) getCSEntityFromDs(phyHandle);
            if (phyData == null) {
                status = new OperationStatus(OperationStatus.FAILURE, "CS_COULD_NOT_LOCATE_PARENT_PHYSICAL_ERROR");
                response.setOverallStatus(status);
                throw new ZMSException(status);  
            }
            // Card line type 2 marks an E1 card. Any other value is treated as T1 by the E1-PRI
            // check and by the bit width chosen below.
            if(getCardData(phyData).getCardLineType().getCurrentValue() == 2) {
                isE1 = true;
            }

            ifIndex = phyData.getIfIndex().getCurrentValue();
            pscData.setIfIndex(ifIndex);
            
            // derive the connection type from the bundle ifIndex
            if(bundleIfIndex == ifIndex)
            {
                connType = 1;
            }
            else
            {
                if(pscData.isE1PRI())
                {
                    connType = 3;
                }
                else
                {
                    connType = 2;
                }
            }
            
            // When versionGreaterThan_1_16_3 is false for the card, only SATOP is accepted.
            if(connType != 1 && versionGreaterThan_1_16_3(getCardData(phyData)) != true) {
                status = new OperationStatus(OperationStatus.FAILURE, "CS_ONLY_SATOP_CONNECTIONS_ARE_SUPPORTED_FOR_1_16_2_CARDS");
                response.setOverallStatus(status);
                throw new ZMSException(status);  
            }
            pscData.setConnectionType(connType);

        }
        else
        {
            // get card data based on ifIndex
            filter.setQueryElement("ifIndex", ifIndex);
            // This branch finds the physical among the device's Physical children by the given
            // ifIndex; a failed listing and an empty result give the same error.
            CommonResponse phyResp = listChildren(devData, filter);
            if (CSBLOperUtil.isOk(phyResp.getOverallStatus()) == false || phyResp.size() == 0) {
                status = new OperationStatus(OperationStatus.FAILURE, "CS_COULD_NOT_LOCATE_PARENT_PHYSICAL_ERROR");
                response.setOverallStatus(status);
                throw new ZMSException(status);
            }

            phyData = (CSPhysicalData) phyResp.getCommonResponseElement(0).getData();
            if(getCardData(phyData).getCardLineType().getCurrentValue() == 2) {
                isE1 = true;
            }
        } 
        // The bundles on this physical are listed once; resp is used again by the bit accumulation
        // loop below.
        filter = new BaseFilter("PweStdConfig");
        filter.setQueryElement("ifIndex", ifIndex);
        CommonResponse resp = listChildren(devData, filter);
        // Only the first existing bundle is checked here. Its type must match the new one, and an
        // existing SATOP or E1-PRI bundle blocks any addition, so only CESOP bundles can share a
        // physical.
        if (resp.size() > 0) {
            CSPweStdConfigData existingPscData = (CSPweStdConfigData) resp.getCommonResponseElement(0).getData();
            int existingConnType = existingPscData.getConnectionType().getCurrentValue();
            if(existingConnType != connType) {
                status = new OperationStatus(OperationStatus.FAILURE, "CS_MIXED_CONNECTIONS_CAN_NOT_BE_CREATED");
                response.setOverallStatus(status);
                throw new ZMSException(status);
            }
            // if we have a satop or e1-pri bundle on this physical, we can't add any other
            // connection
            if(existingConnType == 1) {
                status = new OperationStatus(OperationStatus.FAILURE, "CS_SATOP_CONNECTION_ALREADY_EXISTS");
                response.setOverallStatus(status);
                throw new ZMSException(status);
            }
            if( existingConnType == 3) {
                status = new OperationStatus(OperationStatus.FAILURE, "CS_E1_PRI_CONNECTION_ALREADY_EXISTS");
                response.setOverallStatus(status);
                throw new ZMSException(status);
            }

        }
        // Runs after both branches, so the version rule also covers requests that gave an explicit
        // ifIndex.
        if(connType != 1 && versionGreaterThan_1_16_3(getCardData(phyData)) != true) {
            status = new OperationStatus(OperationStatus.FAILURE, "CS_ONLY_SATOP_CONNECTIONS_ARE_SUPPORTED_FOR_1_16_2_CARDS");
            response.setOverallStatus(status);
            throw new ZMSException(status);  
        }
        // T1 physicals cannot carry E1-PRI bundles
        if(isE1 == false && connType == 3)
        {
            status = new OperationStatus(OperationStatus.FAILURE, "CS_T1_PHYSICALS_CANNOT_HAVE_E1_PRI_BUNDLES_ERROR");
            response.setOverallStatus(status);
            throw new ZMSException(status);                
        }
        // Non-empty bitmap: E1-PRI needs exactly MAX_E1_BITS characters, all '1', and an ISDN mode
        // that is present and not 1. SATOP and CESOP need the ISDN mode to be absent or 1, and
        // SATOP may carry no bitmap at all.
        if(newDs0Bundle != null && newDs0Bundle.length() != 0)
        {
            // do e1-pri validation
            ZInteger zIsdnMode = pscData.getBundleIsdnMode();
            if(connType == 3)
            {
                // Example: a 32-character string of all ones passes; 31 ones, or any '0', fails.
                if(newDs0Bundle.indexOf("0") > -1 || newDs0Bundle.length() != MAX_E1_BITS)
                {
                    status = new OperationStatus(OperationStatus.FAILURE, "CS_ALL_BITS_NOT_SET_FOR_E1_PRI_ERROR");
                    response.setOverallStatus(status);
                    throw new ZMSException(status);                
                }
                if(zIsdnMode == null || zIsdnMode.getCurrentValue() == 1)
                {
                    status = new OperationStatus(OperationStatus.FAILURE, "CS_ISDN_DISABLED_FOR_E1_PRI_ERROR");
                    response.setOverallStatus(status);
                    throw new ZMSException(status);                
                }          
            } 
            else 
            {
                if(zIsdnMode != null && zIsdnMode.getCurrentValue() != 1)
                {
                    status = new OperationStatus(OperationStatus.FAILURE, "CS_ISDN_NOT_DISABLED_FOR_SATOP_OR_CESOP_ERROR");
                    response.setOverallStatus(status);
                    throw new ZMSException(status);                
                }                       
                if(connType == 1)
                {
                    status = new OperationStatus(OperationStatus.FAILURE, "CS_ONE_OR_MORE_BITS_SET_FOR_SATOP_ERROR");
                    response.setOverallStatus(status);
                    throw new ZMSException(status);                
                }
            }            

        }
        else
        {
            // With an empty bitmap only SATOP passes; E1-PRI and CESOP both need bits.
            if(connType == 3)
            {
                status = new OperationStatus(OperationStatus.FAILURE, "CS_ALL_BITS_NOT_SET_FOR_E1_PRI_ERROR");
                response.setOverallStatus(status);
                throw new ZMSException(status);                
            }           
            if(connType == 2)
            {
                status = new OperationStatus(OperationStatus.FAILURE, "CS_ATLEAST_ONE_BIT_MUST_BE_SET_FOR_CESOP_ERROR");
                response.setOverallStatus(status);
                throw new ZMSException(status);                
            }           
        }

        // The loop folds every existing bundle's bitmap into existingTotalDs0Bundle, starting from
        // 24 zeros on T1 or 32 on E1. Failures inside the loop only record a status and break; the
        // throw comes after the loop.
        String existingIndividualDs0Bundle = "";
        String existingTotalDs0Bundle = "";
        int numberOfBits;
        numberOfBits = (isE1) ? 32 : 24;
        existingTotalDs0Bundle = ZString.rightFill(existingTotalDs0Bundle, '0', numberOfBits);
        for (int i = 0; i < resp.size(); i++) {
            CSPweStdConfigData existingPscData = (CSPweStdConfigData) resp.getCommonResponseElement(i).getData();
            int existingConnType = existingPscData.getConnectionType().getCurrentValue();
            if(existingConnType == 1) {
                status = new OperationStatus(OperationStatus.FAILURE, "CS_SATOP_CONN_ALREADY_EXIST_ERROR");
                break;
            }
        
            if(existingConnType == 3) {
                status = new OperationStatus(OperationStatus.FAILURE, "CS_E1_PRI_CONN_ALREADY_EXIST_ERROR");
                break;
            }    
            // resp.size() does not change inside the loop, so with MAX_CESOP_CONNECTIONS (8)
            // bundles on the physical this fires on the first bundle that gets this far.
            if(resp.size() == MAX_CESOP_CONNECTIONS)
            {            
                status = new OperationStatus(OperationStatus.FAILURE, "CS_CESOP_MAX_CONNECTIONS_ALREADY_EXIST_ERROR");
                break;                
            }
            if(existingConnType != connType) {
                status = new OperationStatus(OperationStatus.FAILURE, "CS_CESOP_CONN_ALREADY_EXIST_ERROR");
                break;
            }
          
            existingIndividualDs0Bundle = existingPscData.getBundleDs0Bundle().getCurrentValueAsString();
            // The bundle's bits are ORed into the running total; for example, on T1 the existing
            // '1100…0' and '0011…0' combine to '1111…0'.
            existingTotalDs0Bundle = ZBitSet.getCombinedORString(existingIndividualDs0Bundle, existingTotalDs0Bundle, true);
            if(connType == 2)
            {
                // No '0' left means every bit is taken. This status is set without a break, so
                // later bundles are still examined and can replace it before the throw.
                if(existingTotalDs0Bundle.indexOf("0") <= -1)
                {
                    if(isE1)
                    {
                        status = new OperationStatus(OperationStatus.FAILURE, "ALL_32_BITS_ARE_ALREADY_USED");
                    }
                    else
                    {
                        status = new OperationStatus(OperationStatus.FAILURE, "ALL_24_BITS_ARE_ALREADY_USED");
                            
                    } 
                }
            }
        }
        if(status != null)
        {
            response.setOverallStatus(status);
            throw new ZMSException(status);
        }
        // The AND of the used bits and the requested bits keeps a '1' only where they overlap. For
        // example, used '1100' and requested '0110' give '0100', so one shared bit is listed in
        // the message. A null result is reported as COULD_NOT_RETRIEVE_ALREADY_USED_BITS.
        String finalDs0Bundle = ZBitSet.getCombinedANDString(existingTotalDs0Bundle,newDs0Bundle, true);
        if( finalDs0Bundle == null)
        {
            status = new OperationStatus(OperationStatus.FAILURE, "COULD_NOT_RETRIEVE_ALREADY_USED_BITS");            
        }
        else
        {
            if(finalDs0Bundle.indexOf("1") > -1)
            {
                String bitSetString = ZBitSet.getBitsAsCommaSeperatedString(finalDs0Bundle);
                String bitsUsedError = new StringBuffer().append(
                        "Current physical already has CESOP bundles using the following bits :\n").
                        append(bitSetString).toString();
                status = new OperationStatus(OperationStatus.FAILURE, bitsUsedError);            
            }
            // The bitmap is written back into the request data before any overlap status is thrown
            // below.
            pscData.setBundleDs0Bundle(newDs0Bundle);
        }
        if(status != null)
        {
            response.setOverallStatus(status);
            throw new ZMSException(status);
        }
    }

    /**
     * Adds a PWE bundle: <br>
     * 1. Looks up the parent physical by ifIndex. <br>
     * 2. Online, for CESOP or E1-PRI bundles, creates the bundle interface on the device
     * and populates its ifTranslate, ifStack and alias mibs. <br>
     * 3. Stores the bundle in the data store. <br>
     * 4. Online, sends the bundle to NWS and populates the PWE bundle and pw mibs. <br>
     * 5. Online, brings the physical and the bundle administratively up. <br>
     */
    protected void defaultAddOper() throws ZMSException {        
        // The ifIndex read here is the one validateAddRequest writes back when that method has run
        // and the request named the physical by handle only.
        CSPweStdConfigData pweStdConfigData = (CSPweStdConfigData)request.getCommonRequestElement(0).getData();
        
        // step 1 - get ifIndex
        
        int ifIndex = pweStdConfigData.getIfIndex().getCurrentValue();

        BaseFilter filter = new BaseFilter("Physical");
        filter.setQueryElement("ifIndex", ifIndex);

        CSDeviceData deviceData = getDeviceData();
        CommonResponse phyResp = listChildren(deviceData, filter);
        OperationStatus status = new OperationStatus(OperationStatus.SUCCESS, "SUCCESS_DESC");
        boolean isE1 = false;

        // The parent physical must be found again by ifIndex. Its card decides whether the bundle
        // is E1 and whether it gets old-style handling.
        if (CSBLOperUtil.isOk(phyResp.getOverallStatus()) == false || phyResp.size() == 0) {
            status = new OperationStatus(OperationStatus.FAILURE, "CS_COULD_NOT_LOCATE_PARENT_PHYSICAL_ERROR");
            response.setOverallStatus(status);
            throw new ZMSException(status);
        }

        CSPhysicalData phyData = (CSPhysicalData) phyResp.getCommonResponseElement(0).getData();
        if(getCardData(phyData).getCardLineType().getCurrentValue() == 2) {
            isE1 = true;
        }
        // When versionGreaterThan_1_16_3_120 is false for the card, the bundle is old-style. It
        // gets no ifStack set, the physical is taken down before the NWS add, and pwAdminStatus
        // starts at 2 when the bundle is requested up.
        boolean isOldStylePweBundle = (!versionGreaterThan_1_16_3_120(getCardData(phyData)));
        
        // if we are in online mode, we would have the ifIndex
        // else it may have been set from addPwOnLineGroup
        // at time when the interface is added.
        
        int bundleIfIndex = 0;
        
        // Online SATOP bundles use the physical's own ifIndex as their instance index; step 2
        // replaces it for other types.
        int actualInstanceIfIndex = ifIndex;
        
        pweStdConfigData.setIfIndex(ifIndex);

        // Offline, nothing is read from the device, so the instance index is the bundleIfIndex the
        // request already carries.
        if(offline == true)
        {
            // set the bundleIfIndex into instanceIfIndex
            bundleIfIndex = pweStdConfigData.getBundleIfIndex().getCurrentValue();
            actualInstanceIfIndex = bundleIfIndex;
        }

        int connType = pweStdConfigData.getConnectionType().getCurrentValue();
        DeviceHandle devHandle = (DeviceHandle) deviceData.getHandle();
        String name= "";
        
        // step 2 - only for CESOP or E1-PRI - populate ifIndex translation into device and
        // populate all required ifStack related mibs
        if(offline == false && connType != 1)
        {
            // Online non-SATOP bundles get a fresh interface index from the device. It is
            // registered through addIfTranslateToDevice before any mib keyed by it is written.
            bundleIfIndex = getNextIfIndexFromDevice();
            // add an ifTranslate mapping to the device
            addIfTranslateToDevice(devHandle, bundleIfIndex, 82, 0);
            
            if(isOldStylePweBundle == false)
            {
            
                // new style ifStack mibs
                String ifStackOID = new StringBuffer().append("ifStackStatus.").append(bundleIfIndex).
                    append(".").append(phyData.getLineGroupId().getCurrentValue()).toString();
                // On new-style cards the bundle index is stacked over the physical's line group
                // id, with ifStackStatus.<bundleIfIndex>.<lineGroupId> set to 4.
                performSnmpSet(deviceData, ifStackOID, 4);
            }
            // by here, the interface instance has been selected
            // set the right instance number
            String slotIndex = ((PhysicalHandle)phyData.getHandle()).getParentHandle().getId().getCurrentValueAsString();
            String portIndex = phyData.getIfTypePortId().getCurrentValueAsString();
            // fill dorvovanIfXEntryShelfAlias
            actualInstanceIfIndex = bundleIfIndex;
            performSnmpSet(deviceData, 
                 new StringBuffer().append("dorvovanIfXEntryShelfAlias.").append(actualInstanceIfIndex).toString(), 
                 "1");
            // fill dorvovanIfXEntrySlotAlias
            performSnmpSet(deviceData, 
                   new StringBuffer().append("dorvovanIfXEntrySlotAlias.").append(actualInstanceIfIndex).toString(), 
                   slotIndex);
            // fill dorvovanIfXEntryPortAlias
            performSnmpSet(deviceData, 
                    new StringBuffer().append("dorvovanIfXEntryPortAlias.").append(actualInstanceIfIndex).toString(),
                    portIndex );
            // populate ifAlias
            name=new StringBuffer().append("1-").append(slotIndex).append("-").append(portIndex).append("-0-ds1-").
                    append(getNextAvailableBundleNumber(ifIndex)).toString();
            performSnmpSet(deviceData, 
                    new StringBuffer().append("ifAlias.").append(actualInstanceIfIndex).toString(),name);
        }
        
        // step 3 - store the bundle in the data store
        
        pweStdConfigData.setBundleIfIndex(actualInstanceIfIndex);
        // The data store add happens before any NWS or pw mib traffic, in both modes, with the
        // final instance index already set.
        sendToDs(ZMSRequestTypes.ADD);
        
        if(offline == false)
        {
            // The attribute table is copied, which for Hashtable.clone is a shallow copy, and then
            // emptied. The NWS add below is then built from what is set after the clear, such as
            // the bundle index and row status 4, while the saved user values are written one by
            // one over SNMP.
            Hashtable dataAttrs = pweStdConfigData.getAttrList();
            Hashtable userDataAttrs = (Hashtable)dataAttrs.clone();
            dataAttrs.clear();
            pweStdConfigData.setBundleIfIndex(actualInstanceIfIndex);

            // step 4 - send to NWS to set some generic pwe mibs
            pweStdConfigData.setRowStatus(4);
            
            // bring down the interface at this point if necessary
            if (isOldStylePweBundle == true)
            {
               // Old-style cards have the physical taken administratively down (2) before the NWS
               // add; step 5 raises it to 1 again.
               performSnmpSet(deviceData,    
                 new StringBuffer().append("ifAdminStatus.").append(ifIndex).toString(),
                 2);
            }
            
            nwsPreprocessAddOper();
            sendAddToNws();
            // populate pwe bundle specific mibs
            // populate dorvovanPwBundleLocalIpAddr
            performSnmpSet(deviceData, 
                new StringBuffer().append("dorvovanPwBundleLocalIpAddr.").append(actualInstanceIfIndex).toString(),  
                ( (ZIPAddress)userDataAttrs.get("bundleLocalIpAddr") ).getCurrentValue());
            // populate dorvovanPwBundleDs0Bundle
            String ds0Bundle = ( (ZBitSet)userDataAttrs.get("bundleDs0Bundle") ).getValueForNWS();
            // An empty NWS value for the bitmap, as a SATOP bundle has, skips this set.
            if(ds0Bundle.length() > 0) {
                performSnmpSet(deviceData, 
                   new StringBuffer().append("dorvovanPwBundleDs0Bundle.").append(actualInstanceIfIndex).toString(),  
                   ds0Bundle);
            }
            // populate dorvovanPwBundleTos
            performSnmpSet(deviceData, 
                   new StringBuffer().append("dorvovanPwBundleTos.").append(actualInstanceIfIndex).toString(),
                   ( (ZInteger)userDataAttrs.get("bundleTos") ).getCurrentValue());
            if(connType != 1)
            {
                // ISDN mode is written only for non-SATOP bundles on E1 cards, and only when
                // versionGreaterThan_1_16_3 holds for the device itself.
                if(isE1 && versionGreaterThan_1_16_3(deviceData))
                {
                    // populate dorvovanPwBundleIsdnMode
                    performSnmpSet(deviceData, 
                           new StringBuffer().append("dorvovanPwBundleIsdnMode.").append(actualInstanceIfIndex).toString(),
                           ( (ZInteger)userDataAttrs.get("bundleIsdnMode") ).getCurrentValue());
                }           
            }           
            // populate pw specific mibs
            // populate pwPeerAddr
            performSnmpSet(deviceData, 
                 new StringBuffer().append("pwPeerAddr.").append(actualInstanceIfIndex).toString(),
                 ((ZIPAddress)userDataAttrs.get("stdPeerIPAddress")).getCurrentValue());
            // populate pwOutboundLabel
            performSnmpSet(deviceData, 
                   new StringBuffer().append("pwOutboundLabel.").append(actualInstanceIfIndex).toString(),
                   ((ZInteger)userDataAttrs.get("stdOutboundLabel")).getCurrentValue());
            // populate pwInboundLabel
            performSnmpSet(deviceData, 
                new StringBuffer().append("pwInboundLabel.").append(actualInstanceIfIndex).toString(),
                ((ZInteger)userDataAttrs.get("stdInboundLabel")).getCurrentValue());
            // populate pwDescr - if the user has specified a description
            String desc = ((ZString)userDataAttrs.get("stdDescription")).getCurrentValue();
            // An empty description is not sent to the device.
            if(desc.length() >0)
            {
                performSnmpSet(deviceData, 
                    new StringBuffer().append("pwDescr.").append(actualInstanceIfIndex).toString(),
                    desc);
            }
            // populate pwAdminStatus
            int pweAdminStatus = ((ZInteger)userDataAttrs.get("stdAdminStatus")).getCurrentValue();
            // Old-style bundles requested up (1) are first written as 2 and raised to 1 in step 5.
            // Any other case writes the requested value as it is.
            if( isOldStylePweBundle && (pweAdminStatus == 1))
            {
                performSnmpSet(deviceData, 
                    new StringBuffer().append("pwAdminStatus.").append(actualInstanceIfIndex).toString(),
                    2);
            }
            else
            {
                performSnmpSet(deviceData, 
                    new StringBuffer().append("pwAdminStatus.").append(actualInstanceIfIndex).toString(),
                    pweAdminStatus);
            }
            // The table is emptied again, so the following modify to NWS carries only
            // bundleIfIndex and the five TDM settings taken from the saved copy.
            dataAttrs.clear();
            // send the advanced attributes to NWS
            pweStdConfigData.setBundleIfIndex(actualInstanceIfIndex);
            pweStdConfigData.setTdmPayloadSize(((ZInteger)userDataAttrs.get("tdmPayloadSize")).getCurrentValue());
            pweStdConfigData.setTdmJitterBufferDepth(((ZInteger)userDataAttrs.get("tdmJitterBufferDepth")).getCurrentValue());
            pweStdConfigData.setTdmPktReplacePolicy(((ZInteger)userDataAttrs.get("tdmPktReplacePolicy")).getCurrentValue());
            pweStdConfigData.setTdmPktReorder(((ZInteger)userDataAttrs.get("tdmPktReorder")).getCurrentValue());
            pweStdConfigData.setTdmPktFillPattern(((ZInteger)userDataAttrs.get("tdmPktFillPattern")).getCurrentValue());

            nwsPreprocessModifyOper();
            sendToNws();
            // The response gets a new data object built from the saved user attributes plus
            // ifIndex and bundleIfIndex, since the live object's table was emptied twice.
            ZInteger ifIndexAttr = new ZInteger("ifIndex");
            ifIndexAttr.setCurrentValue(ifIndex);
            ZInteger bundleIfIndexAttr = new ZInteger("bundleIfIndex");
            bundleIfIndexAttr.setCurrentValue(actualInstanceIfIndex);
            userDataAttrs.put("ifIndex", ifIndexAttr);
            userDataAttrs.put("bundleIfIndex", bundleIfIndexAttr);           
            CSPweStdConfigData updatedPweStdConfigData = new CSPweStdConfigData((PweStdConfigHandle)pweStdConfigData.getHandle(), userDataAttrs);

            this.response.getCommonResponseElement(0).setData(updatedPweStdConfigData);

            // step 5 - create an admin set to the physical
            CommonRequest phyReq = new CommonRequest(ZMSRequestTypes.MODIFY, offline, session);
            // Physical first, then bundle: if the stored admin status is not 1, a data-store
            // modify sets it to 1; otherwise new-style devices get an SNMP set to 2 first. The
            // SNMP set to 1 always follows, so the device ends with admin status 1 in every case.
            boolean isPhysicalUp = phyData.getIfAdminStatus().getCurrentValue() == 1;
            int parentIfIndex = phyData.getIfIndex().getCurrentValue();
            if(isPhysicalUp == false)
            {
                phyData.setIfAdminStatus(1);
                phyReq.addCommonRequestElement(new CommonRequestElement(phyData));
                sendToDs(phyReq, ZMSRequestTypes.MODIFY);
            }
            else if(isOldStylePweBundle == false)
            {
                // the physical is already up on a new style interface,
                // bring it down before bringing it up in the device
                performSnmpSet(deviceData, 
                        new StringBuffer().append("ifAdminStatus.").append(parentIfIndex).toString(), 
                        2);
            }
            performSnmpSet(deviceData, 
                    new StringBuffer().append("ifAdminStatus.").append(parentIfIndex).toString(), 
                    1);

            // create an admin set to the bundle
            CommonRequest bundleReq = new CommonRequest(ZMSRequestTypes.MODIFY, offline, session);
            // The bundle's current state is read from the rebuilt data, and its SNMP sets use the
            // instance index rather than the physical's ifIndex.
            boolean isBundleUp = updatedPweStdConfigData.getAdminStatus().getCurrentValue() == 1;
            if(isBundleUp == false)
            {
                updatedPweStdConfigData.setAdminStatus(1);
                bundleReq.addCommonRequestElement(new CommonRequestElement(updatedPweStdConfigData));
                sendToDs(bundleReq, ZMSRequestTypes.MODIFY);
            }
            else if(isOldStylePweBundle == false)
            {
                // the bundle is already up on a new style interface,
                // bring it down before bringing it up in the device
                performSnmpSet(deviceData, 
                        new StringBuffer().append("pwAdminStatus.").append(actualInstanceIfIndex).toString(), 
                        2);
            }
            // bring up the bundle in device
            performSnmpSet(deviceData, 
                    new StringBuffer().append("pwAdminStatus.").append(actualInstanceIfIndex).toString(), 
                    1);
        }
    }

    /** creates a name based on the physical it is attached to for ifAlias compliance */
    protected String createPhysicalIfAlias(CSPhysicalData phyData)
    throws ZMSException {

        PhysicalHandle phyH = (PhysicalHandle) phyData.getHandle();
        CardHandle cardH = (CardHandle) phyH.getHandle("Card");

        StringBuffer ifAlias = new StringBuffer();
        // The alias has the form shelf-card-port-0-ds1-N, with the shelf handle id, the card id
        // from getCardIdToDisplay and N from getNextAvailableBundleNumber for the physical's
        // ifIndex.
        ifAlias.append(phyH.getHandle("Shelf").getHandleId()).append("-");
        ifAlias.append(cardH.getCardIdToDisplay()).append("-");
        ifAlias.append(phyData.getIfTypePortId().getCurrentValue());
        ifAlias.append(new StringBuffer().append("-0-ds1-").
                append(getNextAvailableBundleNumber(phyData.getIfIndex().getCurrentValue())).toString());

        return ifAlias.toString();
    }

    /**
     * Returns the lowest bundle number, counting up from 1, not in use on the physical with this
     * ifIndex. Each existing bundle's number is read from the device by fetching its ifAlias and
     * taking the text after "-ds1-". Throws when MAX_CESOP_CONNECTIONS bundles already exist, or
     * when any alias gives a number above 8 or cannot be read or parsed.
     */
    private int getNextAvailableBundleNumber(int ifIndex)throws ZMSException
    {
        int nextBundleNumber = 1;
        
        TreeMap existingBundleNumberMap = new TreeMap();
        // list the bundles already on this physical
        BaseFilter filter = new BaseFilter("PweStdConfig");
        filter.setQueryElement("ifIndex",ifIndex);
        CommonResponse resp = listChildren(getDeviceData(), filter);
        
        // With no bundles on the physical, 1 is returned without any device query.
        if(resp.size() == 0)
        {
            return 1;
        }
        if(resp.size() == MAX_CESOP_CONNECTIONS)
        {
            OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "CS_CESOP_MAX_CONNECTIONS_ALREADY_EXIST_ERROR");
            response.setOverallStatus(status);
            throw new ZMSException(status);                
        }
        for(int i=0;i<resp.size();i++)
        {
            CSPweStdConfigData pscData = (CSPweStdConfigData)resp.getCommonResponseElement(i).getData();
            int existingBundleIfIndex = pscData.getBundleIfIndex().getCurrentValue();
            String existingBundleName = CSBLOper.getOIDFromDevice(getDeviceData(), 
                    new StringBuffer().append("ifAlias.").
                    append(existingBundleIfIndex).toString());
            try
            {
               // An alias with no "-ds1-", or one that starts with it, is skipped and adds no
               // number to the map.
               int ds1Index = existingBundleName.indexOf("-ds1-"); 
               if(ds1Index > 0)
               {
                  String existingBundleNumber = existingBundleName.substring(ds1Index+5);
                  // The ZMSException thrown here is caught by the catch below and thrown again
                  // with the same error key; a null alias or non-numeric text ends there too.
                  if(Integer.parseInt(existingBundleNumber) > 8)
                  {
                      OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "CS_COULD_NOT_RETRIEVE_NEXT_BUNDLE_NUMBER");
                      response.setOverallStatus(status);
                      throw new ZMSException(status);                      
                  }
                  // TreeMap orders these String keys by their text, which gives numeric order for
                  // single digits. A duplicate number collapses into one key.
                  existingBundleNumberMap.put(existingBundleNumber,existingBundleNumber);
               }
            } catch (Exception ex ) {
                OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "CS_COULD_NOT_RETRIEVE_NEXT_BUNDLE_NUMBER");
                response.setOverallStatus(status);
                throw new ZMSException(status);                                
            }
           
        }
        // Walks the sorted numbers and returns the first gap. Example: existing 1, 2, 4 returns 3;
        // existing 1, 2, 3 returns 4; existing 2, 5 returns 1.
        Collection coll = existingBundleNumberMap.values();
        Iterator it = coll.iterator();
        while(it.hasNext())
        {
          int existingBundleNumber = Integer.parseInt((String)it.next());
          if(nextBundleNumber < existingBundleNumber)
          {
              return nextBundleNumber;
          }
          nextBundleNumber++;
        }
        return nextBundleNumber;
    }
    
    // deletes the bundle and, for non-SATOP bundles, removes the ifTranslate entry
    protected void defaultDeleteOper() throws ZMSException {
        CSPweStdConfigData pscData = (CSPweStdConfigData) request.getCommonRequestElement(0).getData();
        // The index and type are read before super.defaultDeleteOper runs. Only non-SATOP bundles
        // got an ifTranslate entry from defaultAddOper, so only they have one removed from the
        // device.
        int bundleIfIndex = pscData.getBundleIfIndex().getCurrentValue();
        int connType = pscData.getConnectionType().getCurrentValue();
        super.defaultDeleteOper();
        if(connType != 1)
        {
            deleteIfTranslateFromDevice((DeviceHandle) getDeviceData().getHandle(), bundleIfIndex);
        }
    }
   
    /** Validates a modified pweStdConfig 
     * - Source UDP Port cannot be 2142, and source IP / UDP port cannot match destination IP / UDP port.
     * - If the Destination UDP Port is 2142, the source UDP port / destination IP pair must not be
     *   used by another pwe; otherwise the destination IP / UDP port pair must not be used by another pwe.
     * - The BundleDs0Bundle bits must fit the connection type and must not overlap the bits
     *   used by the other bundles on the same physical.
     */       
    protected void validateModifyRequest() throws ZMSException {

        CSPweStdConfigData pscData = (CSPweStdConfigData)request.getCommonRequestElement(0).getData();
        // The instance key identifies the bundle being edited; the overlap loop below skips the
        // stored record with the same key.
        long currentKey = pscData.getInstanceKey().getCurrentValue();
        validateSourceAndDestIPAndPorts(pscData, true);
        String newDs0Bundle = pscData.getBundleDs0Bundle().getCurrentValueAsString();
        int connType = pscData.getConnectionType().getCurrentValue();
        CSDeviceData devData = getDeviceData();
        int ifIndex = pscData.getIfIndex().getCurrentValue();
        OperationStatus status = null;
        boolean isE1 = false;

        // Unlike add, an empty bitmap is rejected only for CESOP; the rules for a non-empty bitmap
        // match validateAddRequest.
        if(newDs0Bundle == null || newDs0Bundle.length() == 0)
        {
            if(connType == 2)
            {
                status = new OperationStatus(OperationStatus.FAILURE, "CS_ATLEAST_ONE_BIT_MUST_BE_SET_FOR_CESOP_ERROR");
                response.setOverallStatus(status);
                throw new ZMSException(status);                
            }           
        }
        else
        {
            // do e1-pri validation
            ZInteger zIsdnMode = pscData.getBundleIsdnMode();
            if(connType == 3)
            {
                if(newDs0Bundle.indexOf("0") > -1 || newDs0Bundle.length() != MAX_E1_BITS)
                {
                    status = new OperationStatus(OperationStatus.FAILURE, "CS_ALL_BITS_NOT_SET_FOR_E1_PRI_ERROR");
                    response.setOverallStatus(status);
                    throw new ZMSException(status);                
                }
                if(zIsdnMode == null || zIsdnMode.getCurrentValue() == 1)
                {
                    status = new OperationStatus(OperationStatus.FAILURE, "CS_ISDN_DISABLED_FOR_E1_PRI_ERROR");
                    response.setOverallStatus(status);
                    throw new ZMSException(status);                
                }          
            } 
            else 
            {
                if(zIsdnMode != null && zIsdnMode.getCurrentValue() != 1)
                {
                    status = new OperationStatus(OperationStatus.FAILURE, "CS_ISDN_NOT_DISABLED_FOR_SATOP_OR_CESOP_ERROR");
                    response.setOverallStatus(status);
                    throw new ZMSException(status);                
                }                       
                if(connType == 1)
                {
                    status = new OperationStatus(OperationStatus.FAILURE, "CS_ONE_OR_MORE_BITS_SET_FOR_SATOP_ERROR");
                    response.setOverallStatus(status);
                    throw new ZMSException(status);                
                }
            }            

        }

        String existingIndividualDs0Bundle = "";
        String existingTotalDs0Bundle = "";
        int numberOfBits;
        // isE1 is not assigned in this method, so the accumulator starts as 24 zeros and any
        // all-used error is the 24-bit one.
        numberOfBits = (isE1) ? 32 : 24;
        existingTotalDs0Bundle = ZString.rightFill(existingTotalDs0Bundle, '0', numberOfBits);
        BaseFilter filter = new BaseFilter("PweStdConfig");
        filter.setQueryElement("ifIndex", ifIndex);
        // Bundles are listed by the ifIndex carried in the request; no lookup of the physical is
        // made here.
        CommonResponse resp = listChildren(devData, filter);
        for (int i = 0; i < resp.size(); i++) {
            CSPweStdConfigData existingPscData = (CSPweStdConfigData) resp.getCommonResponseElement(i).getData();
            long existingKey = existingPscData.getInstanceKey().getCurrentValue();
            int existingConnType = existingPscData.getConnectionType().getCurrentValue();
            // Every rule below applies only to the other bundles. For example, with bundles keyed
            // 7 and 9 on one physical, editing bundle 7 ORs only bundle 9's bits into the total.
            if(existingKey != currentKey)
            {
                if(existingConnType == 1) {
                    status = new OperationStatus(OperationStatus.FAILURE, "CS_SATOP_CONN_ALREADY_EXIST_ERROR");
                    break;
                }
            
                if(existingConnType == 3) {
                    status = new OperationStatus(OperationStatus.FAILURE, "CS_E1_PRI_CONN_ALREADY_EXIST_ERROR");
                    break;
                }    
                // resp.size() counts the bundle being edited as well.
                if(resp.size() == MAX_CESOP_CONNECTIONS)
                {            
                    status = new OperationStatus(OperationStatus.FAILURE, "CS_CESOP_MAX_CONNECTIONS_ALREADY_EXIST_ERROR");
                    break;                
                }
                if(existingConnType != connType) {
                    status = new OperationStatus(OperationStatus.FAILURE, "CS_CESOP_CONN_ALREADY_EXIST_ERROR");
                    break;
                }
              
                existingIndividualDs0Bundle = existingPscData.getBundleDs0Bundle().getCurrentValueAsString();
                existingTotalDs0Bundle = ZBitSet.getCombinedORString(existingIndividualDs0Bundle, existingTotalDs0Bundle, true);
                if(connType == 2)
                {
                    if(existingTotalDs0Bundle.indexOf("0") <= -1)
                    {
                        if(isE1)
                        {
                            status = new OperationStatus(OperationStatus.FAILURE, "ALL_32_BITS_ARE_ALREADY_USED");
                        }
                        else
                        {
                            status = new OperationStatus(OperationStatus.FAILURE, "ALL_24_BITS_ARE_ALREADY_USED");
                            
                        } 
                    }
                }
            }
        }
        if(status != null)
        {
            response.setOverallStatus(status);
            throw new ZMSException(status);
        }
        // Same overlap test as on add: any '1' in the AND marks a bit already held by another
        // bundle on this physical.
        String finalDs0Bundle = ZBitSet.getCombinedANDString(existingTotalDs0Bundle,newDs0Bundle, true);
        if( finalDs0Bundle == null)
        {
            status = new OperationStatus(OperationStatus.FAILURE, "COULD_NOT_RETRIEVE_ALREADY_USED_BITS");            
        }
        else
        {
            if(finalDs0Bundle.indexOf("1") > -1)
            {
                String bitSetString = ZBitSet.getBitsAsCommaSeperatedString(finalDs0Bundle);
                String bitsUsedError = new StringBuffer().append(
                        "Current physical already has CESOP bundles using the following bits :\n").
                        append(bitSetString).toString();
                status = new OperationStatus(OperationStatus.FAILURE, bitsUsedError);            
            }
            pscData.setBundleDs0Bundle(newDs0Bundle);
        }
        if(status != null)
        {
            response.setOverallStatus(status);
            throw new ZMSException(status);
        }
    }

    /**
     * Overrides the base hook with no checks of its own.
     */
    protected void defaultValidateForModify() throws ZMSException {
    }

    /**
     * Any modify that reaches this operation fails, with a plain message and no response status
     * set.
     */
    protected void defaultModifyOper() throws ZMSException {
        throw new ZMSException("Modification is not supported for PWE bundles. " +
        "Bundles should be deleted and re-added if they need to be modified.");
    }

        /**
         * Cap on bundles per physical, checked during add and modify validation and when choosing
         * a bundle number.
         */
        public final int MAX_CESOP_CONNECTIONS = 8;
        public final int MAX_T1_BITS = 24;
        /**
         * Length that an E1-PRI bitmap must have, with every character '1'.
         */
        public final int MAX_E1_BITS = 32;
}
