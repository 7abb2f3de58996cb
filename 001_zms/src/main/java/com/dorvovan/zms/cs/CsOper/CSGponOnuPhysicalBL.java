package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSInterfaceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.properties.ZMSProperties;

import java.util.Iterator;
import java.util.Vector;

/**
 * Business logic for GPON ONU physical entities; line groups, relatives, indexes and add/delete
 * checks are turned off, and the work is in keeping serial numbers, MAC and alarm refresh
 * consistent on modify.
 */
public class CSGponOnuPhysicalBL extends CSPhysicalBL {

    @Override
    protected CommonRequestElement createInterfaceReqElement(CSPhysicalData phyData) {
        return CSBLOperUtil.makeInterfaceReqElement(phyData, true, version.getCurrentValue());
    }

    @Override
    protected int maxPhysicalsInLineGroup(PhysicalHandle phyHandle) {
        // A line group here can hold at most 64 physicals.
        return 64;
    }

    @Override
    protected Vector setLineGroupIdInLogicals(CSPhysicalData phyData, CSInterfaceData lineGroupData) throws ZMSException {
        // An empty vector means no logical gets a line group id for this type.
        return new Vector(0);
    }

    @Override
    protected void getNextIndex() throws ZMSException {
        // do nothing
    }

    @Override
    protected void validateDeleteRequest() throws ZMSException {
        // do nothing
    }

    @Override
    protected void preAddOper() throws ZMSException {        
        // do nothing
    }
    
    @Override
    protected void processAddRelatives() {
        // do nothing
    }

    @Override
    protected void preModifyOper() throws ZMSException {
        super.preModifyOper();

        // Keep the decimal and hex vendor specific serial numbers in sync.
        // If the "UseOnuFsanSN" property is "true" and the hex value changed, the hex value
        // drives the decimal one; otherwise a changed decimal value drives the hex one.
        // When the ONU is not added, the serial numbers, IP address and MAC address are cleared.
        Iterator iter = request.getKeys();
        while (iter.hasNext()) {
            Integer ival = (Integer) iter.next();

            // use request variable so that a copy is not needed
            CommonRequestElement reqElem = request.getCommonRequestElement(ival);

            CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData)reqElem.getData();

            ZString zSNDecimal = onu.getSerialNoVendorSpecific();
            ZString zSNHex = onu.getSerialNoVendorSpecificHex();
            ZInteger zOnuAdded = onu.getOnuAdded();

            // A missing onuAdded attribute counts as not added, so the clearing step below runs
            // for it.
            boolean onuAdded = (zOnuAdded != null && zOnuAdded.getCurrentValue() == 1);

            // The property is read again for each request element, and any value other than the
            // exact string "true" keeps decimal as the source.
            String useOnuFsanSNValue = ZMSProperties.getProperty("CS", "UseOnuFsanSN");
            boolean useOnuFsanSN = (useOnuFsanSNValue != null && useOnuFsanSNValue.equals("true"));

            // Only one direction is converted per element; if both values changed and the property
            // is off, the decimal value wins and overwrites the hex value.
            if (useOnuFsanSN && zSNHex != null && zSNHex.hasChanged()) {
                    onu.setSerialNoVendorSpecific(getDecimalValue(zSNHex.getCurrentValue()));
            } else if (zSNDecimal != null && zSNDecimal.hasChanged()) {
                    onu.setSerialNoVendorSpecificHex(getHexValue(zSNDecimal.getCurrentValue()));                
            }

            // this is to handle the case where someone tries remove the ONU
            if (!onuAdded && zSNDecimal != null && zSNHex != null) {
                ZIPAddress zIP = onu.getOntIpAddress();
                zIP.setCurrentValue("0.0.0.0");
                zSNDecimal.setCurrentValue("0");
                zSNHex.setCurrentValue("0");
                onu.setOntMacAddress("");
            }

            // do a serial number check before calculating the MAc.  No point in having to resort both
            // mac and serial number
            if (onu.getSerialNoVendorId() != null && performSerialNumberUniqueCheck()) {
                String vendorId = onu.getSerialNoVendorId().getCurrentValue();
                String vendorDecimalSerialNo = onu.getSerialNoVendorSpecific().getCurrentValue();
                String vendorHexaDecimalSerialNo = onu.getSerialNoVendorSpecificHex().getCurrentValue();
                // Used only in the error text, for example vendor "ABCD", decimal "255" and hex
                // "ff" give "ABCD-255(0xff)".
                String completeSerialNumber = new StringBuffer().append(vendorId).append("-").append(vendorDecimalSerialNo).append("(0x").append(vendorHexaDecimalSerialNo).append(")").toString();

                // this makes sure the serial number is not already used on another ONU.
                // only perform this check if the serial number value is being changed
                if (onuAdded && vendorId != null && !vendorId.equals("0") && onu.getSerialNoVendorSpecific().hasChanged()) {
                    // Create a BaseFilter
                    BaseFilter filter = new BaseFilter("GponOnu_Physical");
                    filter.setQueryElement("serialNoVendorId", vendorId);
                    filter.setQueryElement("serialNoVendorSpecific", vendorDecimalSerialNo);

                    // Create a CSRootData for list call
                    CSRootData rootData = new CSRootData();
                    // The search is across the whole root, not just this device, so a match on any
                    // device is a duplicate.
                    CommonResponse rsp = listChildren(rootData, filter);

                    int size = rsp.size();
                    if (size > 0) {
                        Iterator iter2 = rsp.getKeys();
                        String duplicateOnuList = "";
                        while (iter2.hasNext()) {
                            Integer ival2 = (Integer) iter2.next();
                            CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData)rsp.getCommonResponseElement(ival2).getData();
                            CSDeviceData onuDevData = getDeviceFromDS((RootHandle)rootData.getHandle(),
                                    this.getDeviceHandle(onuData).getHandleId());
                            String onuDevNameAndIP = onuDevData.getNameAndIp();
                            // This builds a message such as "A on device X, B on device Y and C on
                            // device Z"; the last entry is joined with " and ".
                            if (duplicateOnuList.length() == 0) {
                                duplicateOnuList = onuData.getName().getCurrentValue();
                                duplicateOnuList = new StringBuffer().append(duplicateOnuList).append(" on device ").append(onuDevNameAndIP).toString();
                            } else if (!iter2.hasNext()) {
                                duplicateOnuList = new StringBuffer().append(duplicateOnuList).append(" and ").append(onuData.getName().getCurrentValue()).toString();
                                duplicateOnuList = new StringBuffer().append(duplicateOnuList).append(" on device ").append(onuDevNameAndIP).toString();
                            } else {
                                duplicateOnuList = new StringBuffer().append(duplicateOnuList).append(", ").append(onuData.getName().getCurrentValue()).toString();
                                duplicateOnuList = new StringBuffer().append(duplicateOnuList).append(" on device ").append(onuDevNameAndIP).toString();
                            }
                        }

                        String duplicateSerialNumberErrorMessage = new StringBuffer().append("Serial number MUST be unique across ZMS. However, serial number ").append(completeSerialNumber).append(" has been used on ONU : ").append(duplicateOnuList).toString();
                        // Status 2 marks a failure; it is stored in the response before the throw
                        // so that callers see the message.
                        OperationStatus os = new OperationStatus(OperationStatus.FAILURE, duplicateSerialNumberErrorMessage);
                        ZMSException ex = new ZMSException(os);
                        os.setStatus(ex);
                        response.setOverallStatus(os);
                        throw ex;
                    }
                }                
            }

            // The MAC is derived from the serial number, so it is recalculated only after any
            // conversion, clearing and uniqueness check.
            if ((zSNDecimal != null && zSNDecimal.hasChanged()) ||
                    (zSNHex != null && zSNHex.hasChanged())) {
                onu.calculateAndSetOntMacAddress();                        
            }
        }
    }
    @Override
    protected void postProcessAddOper() throws ZMSException {
        // do nothing
    }

    @Override
    protected void nwsPreprocessModifyOper() throws ZMSException {
        super.nwsPreprocessModifyOper();

        // Check each data object for attributes that this device does not support
        // and pull them out of the list of attributes to send.

        CommonRequestElement reqElem = null;
        CSEntityData data = null;
        Vector nwsAttrList = null;

        try {
            Iterator iter = request.getKeys();
            while (iter.hasNext()) {
                Integer next = (Integer) iter.next();
                // use request variable so that a copy is not needed
                reqElem = request.getCommonRequestElement(next);
                data = (CSEntityData) reqElem.getData();

                // get the list of attributes
                nwsAttrList = data.getNwsAttrList();

                if (nwsAttrList != null) {
                    // If the name is being modified and the adminStatus is being modified, the
                    // name goes first.  Remove the adminStatus for now.
                    if (nwsAttrList.contains("name") && nwsAttrList.contains("ifAdminStatus")) {
                        // ifAdminStatus is held back so that the name is sent first;
                        // adminStatusPending lets the later step send it.
                        nwsAttrList.remove("ifAdminStatus");
                        // set a flag that was removed
                        adminStatusPending = true;
                    }

                    // check to see particular attribute is allowed or not
                    DeviceHandle devHandle = (DeviceHandle)data.getEntityHandle().getHandle("Device");
                    boolean isMalc = TypeUtils.isMALC(devHandle);
                    boolean isMxK = TypeUtils.isMxK(devHandle);

                    // The lowest firmware version that accepts the hex serial number differs
                    // between MxK and MALC. Other device types keep the attribute whatever their
                    // version.
                    if (isMxK) {
                        if (versionGreaterThan_1_16_1_310(data) == false) {
                            // this is supported starting from 1.16.1.310.
                            // do not send an unsupported attribute to the system
                            nwsAttrList.remove("serialNoVendorSpecificHex");
                        }
                    } else if (isMalc) { // for a malc, the starting version is 1.16.2
                        if (versionGreaterThan_1_16_2(data) == false) {
                            nwsAttrList.remove("serialNoVendorSpecificHex");
                        }
                    }

                    if (versionLessThan_2_1_214(data)) {
                        nwsAttrList.remove("usRxPowerMonitoring");
                        nwsAttrList.remove("usRxPowerHighThreshold");
                        nwsAttrList.remove("usRxPowerLowThreshold");
                    }

                    if (versionLessThan_2_1_3(data)) {
                        // remove the new ONT attributes for versions less than 2.1.3
                        nwsAttrList.remove("ontModel");
                        nwsAttrList.remove("ontVersion");
                        nwsAttrList.remove("ontImageVersionActive");
                        nwsAttrList.remove("ontImageVersionStandby");
                    }
                }
            }
        } catch (Exception e) {
            Debug.katch("ConfigService", e);
            formulateMajorError("CS_NWS_MODIFY_FAILURE", e.toString());
            throw new ZMSException(response.getOverallStatus());
        }
    }

    @Override
    protected void postProcessModifyOper() throws ZMSException
    {
        super.postProcessModifyOper();

        // if the super modify returned an issue, do nothing as this modify will fail
        if (response.getOverallStatus().getStatus() == OperationStatus.FAILURE) {
            return;
        }

        CommonRequestElement reqElem = null;
        Integer next = null;

        Iterator iter = request.getKeys();
        while (iter.hasNext())
        {
            next = (Integer) iter.next();

            // use request variable so that a copy is not needed
            reqElem = request.getCommonRequestElement(next);

            CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData)reqElem.getData();
            
            ZInteger trapEn = onuData.getOntTrapEnable();
            ZInteger phyTrapEn = onuData.getOntPhysicalTrapEnable();
            
            // An alarm refresh runs only when a trap-enable flag changed and the ONU has OMCI. It
            // runs on its own thread, so the modify does not wait for it.
            if ( ((trapEn != null && trapEn.hasChanged()) || 
                  (phyTrapEn != null && phyTrapEn.hasChanged()) ) && 
                  onuData.hasOmciOnt())
            {
                RefreshOmciOntAlarmsThread t = new RefreshOmciOntAlarmsThread(onuData, getDeviceData());
                t.start();
            }
        }    

    }

    /**
     * An empty or null value gives "0". Long.parseLong with radix 16 has no "0x" prefix support
     * and fails above 16 hex digits, so, for example, "ff" gives "255".
     */
    private String getDecimalValue(String hexValue) throws ZMSException {
        if (hexValue == null || hexValue.length() == 0) {
            return "0";
        }

        long value = 0;
        try {
            value = Long.parseLong(hexValue, 16);
        } catch (Exception e) {
            throw new ZMSException("Invalid Hex Serial Number - " + hexValue);
        }        
        return Long.toString(value);
    }

    /**
     * The reverse of getDecimalValue, for example "255" gives "ff". A negative decimal value gives
     * a 16-digit two's-complement hex string from Long.toHexString.
     */
    private String getHexValue(String decimalValue) throws ZMSException {
    	if (decimalValue == null || decimalValue.length() == 0) {
            return "0";
        } 
    	
        long value = 0; 
        try {
            value = Long.parseLong(decimalValue);
        } catch (Exception e) {
            throw new ZMSException("Invalid Serial Number - " + decimalValue);
        }

        return Long.toHexString(value);
    }
    
    /**
     * The check is on unless the property is "false" in any case. A missing property throws inside
     * the try and falls back to true.
     */
    private boolean performSerialNumberUniqueCheck() {

        try {        	
            String performCheck = ZMSProperties.getProperty("CS", "performSerialNumberUniqueCheck");
            if (performCheck.trim().compareToIgnoreCase("false")==0) {
                return false;
            }
        } catch (Exception e) {
            Debug.trace("ConfigService", 2, "performSerialNumberUniqueCheck is not defined in cs.properties.  Check will be performed.");
        }
        return true;
    }    

}
