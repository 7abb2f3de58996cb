package com.dorvovan.zms.cs.CsOper.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntUpgradeStatusHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntUpgradeStatusData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

public class CSOmciOntUpgradeStatusBL extends CSOmciBL {

    /**
     * Queries the device for the status of ONT Upgrades 
     * 
     * @throws ZMSException
     */
    protected void listOper() throws ZMSException {

        //The parent of the request handle is the top node below which
        //ONUs are searched
        FilterRequestElement reqElem = (FilterRequestElement) request.getCommonRequestElement(0);
        OmciOntUpgradeStatusHandle statusH = (OmciOntUpgradeStatusHandle) reqElem.getHandle();

        //Query each upgrade state of interest in turn
        int upgradeStatus = 3;
        // Each call re-runs the whole SNMP walk and sets the overall status again, so the status
        // reflects the last call that succeeded. An exception stops the states that come after it.
        getDataFromDevice(upgradeStatus, statusH.getParentHandle());

        upgradeStatus = 5;
        getDataFromDevice(upgradeStatus, statusH.getParentHandle());

        upgradeStatus = 6;
        getDataFromDevice(upgradeStatus, statusH.getParentHandle());

        upgradeStatus = 7;
        getDataFromDevice(upgradeStatus, statusH.getParentHandle());

    }
    
    
    /**
     * Runs the list method
     * 
     * @throws ZMSException
     */
    protected void getOper() throws ZMSException {
        listOper();
    }
    
    /**
     * Checks a device for all ONUs that have the passed in upgrade status.
     * 
     * @param upgradeState  status of all ONUs for which we want data 
     * @param topNode   the topNode where we should start searching for ONUs
     * @throws ZMSException
     */
    private void getDataFromDevice(int upgradeState, EntityHandle topNode)
    throws ZMSException {
        
        try {
            CSDeviceData devData = getDeviceData();
            NWSDeviceInfo deviceInfo = new NWSDeviceInfo(devData.getDeviceIP(),
                                                         devData.getPrefCommName(),
                                                         devData.getPrefCommName());            
    
            //Build up the oid strings used to walk the
            //dorvovanGponUpgradeByStateTable
            String positionIndexes = getPositionString(topNode);
            // Each column OID is the column name, then the state, then the position, for example
            // "dorvovanGponUpgradeModel.3.1.2" for slot 1, port 2.
            String modelOid = "dorvovanGponUpgradeModel." + upgradeState + positionIndexes;
            String startTimeOid = "dorvovanGponUpgradeStartTime." + upgradeState + positionIndexes;
            String ifIndexOid = "dorvovanGponUpgradeIfIndex." + upgradeState + positionIndexes;
            String onuStateOid = "dorvovanGponUpgradeByStateOnuState." + upgradeState + positionIndexes;
            String willBeActOid = "dorvovanGponUpgradeByStateWillBeActivated." + upgradeState + positionIndexes;
            String willBeCommOid = "dorvovanGponUpgradeByStateWillBeCommitted." + upgradeState + positionIndexes;
            String upgradeTypeOid = "dorvovanGponUpgradeByStateUpgradeType." + upgradeState + positionIndexes;
            String partitionOid = "dorvovanGponUpgradeByStatePartition." + upgradeState + positionIndexes;
    
            String nextModelOid = modelOid;
            String nextStartTimeOid = startTimeOid;
            String nextIfIndexOid = ifIndexOid;
            String nextOnuStateOid = onuStateOid;
            String nextWillBeActOid = willBeActOid;
            String nextWillBeCommOid = willBeCommOid;
            String nextUpgradeTypeOid = upgradeTypeOid;
            String nextPartitionOid = partitionOid;
            boolean stillWalking = true;
            
            //Loop until we exit the table
            while (stillWalking) {
                
                //Connect to the device and get the next ONU
                NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
                // All eight columns are requested in one get-next PDU per row, so the columns
                // advance in step with each other.
                snmp.addToDeviceRep(nextModelOid, null);
                snmp.addToDeviceRep(nextStartTimeOid, null);
                snmp.addToDeviceRep(nextIfIndexOid, null);
                snmp.addToDeviceRep(nextOnuStateOid, null);
                snmp.addToDeviceRep(nextWillBeActOid, null);
                snmp.addToDeviceRep(nextWillBeCommOid, null);
                snmp.addToDeviceRep(nextUpgradeTypeOid, null);
                snmp.addToDeviceRep(nextPartitionOid, null);
                // The byte 82 sets the type of request sent to the device.
                snmp.sendToDevice(NWSProtocol.GET_NEXT);
    
                // The previous OIDs are kept because each get-next response holds the values for
                // the OIDs that follow them. Those values are read below under these keys.
                String currentModelOid = nextModelOid;
                String currentStartTimeOid = nextStartTimeOid;
                String currentIfIndexOid = nextIfIndexOid;
                String currentOnuStateOid = nextOnuStateOid;
                String currentWillBeActOid = nextWillBeActOid;
                String currentWillBeCommOid = nextWillBeCommOid;
                String currentUpgradeTypeOid = nextUpgradeTypeOid;
                String currentPartitionOid = nextPartitionOid;
    
                nextModelOid = snmp.extractNextFromDeviceRep(nextModelOid);
                nextStartTimeOid = snmp.extractNextFromDeviceRep(nextStartTimeOid);
                nextIfIndexOid = snmp.extractNextFromDeviceRep(nextIfIndexOid);
                nextOnuStateOid = snmp.extractNextFromDeviceRep(nextOnuStateOid);
                nextWillBeActOid = snmp.extractNextFromDeviceRep(nextWillBeActOid);
                nextWillBeCommOid = snmp.extractNextFromDeviceRep(nextWillBeCommOid);
                nextUpgradeTypeOid = snmp.extractNextFromDeviceRep(nextUpgradeTypeOid);
                nextPartitionOid = snmp.extractNextFromDeviceRep(nextPartitionOid);
    
                //Continue only while the next oid is still within the
                //table for this state and position
                if ( nextModelOid != null && nextModelOid.startsWith(modelOid + ".")) {
    
                    String curModelValue = snmp.extractFromDeviceRep(currentModelOid).trim();
                    String curStartTimeValue = snmp.extractFromDeviceRep(currentStartTimeOid).trim();
                    String curIfIndexValue = snmp.extractFromDeviceRep(currentIfIndexOid).trim();
                    String curOnuStateValue = snmp.extractFromDeviceRep(currentOnuStateOid).trim();
                    String curWillBeActValue = snmp.extractFromDeviceRep(currentWillBeActOid).trim();
                    String curWillBeCommValue = snmp.extractFromDeviceRep(currentWillBeCommOid).trim();
                    String curUpgradeTypeValue = snmp.extractFromDeviceRep(currentUpgradeTypeOid).trim();
                    String curPartitionValue = snmp.extractFromDeviceRep(currentPartitionOid).trim();
    
                    // A bad row only skips that ONU. For example, an ifIndex that does not parse,
                    // or that has no matching physical entity, is logged and the walk goes on.
                    try {
                        int onuIfIndex = Integer.parseInt(curIfIndexValue);
                        CSOmciOntUpgradeStatusData statusData = createUpgradeStatusData(devData, onuIfIndex);
                        statusData.setUpgradeModel(curModelValue);
                        statusData.setUpgradeStartTime(curStartTimeValue);
                        statusData.setOnuIfIndex(onuIfIndex);
                        statusData.setOnuState(Integer.parseInt(curOnuStateValue));
                        statusData.setWillBeActivated(Integer.parseInt(curWillBeActValue));
                        statusData.setWillBeCommitted(Integer.parseInt(curWillBeCommValue));
                        statusData.setUpgradeType(Integer.parseInt(curUpgradeTypeValue));
                        statusData.setValidPartition(Integer.parseInt(curPartitionValue));
    
                        //Add the onu data to the response
                        response.addCommonResponseElement(new CommonResponseElement(OperationStatus.getSuccessStatus(),
                                statusData));
                    } catch (Exception e) {
                        //Something went wrong processing information for this specific ONU.  Log and move on.
                        Debug.katch("ConfigService", e);
                    }
                }
                else {
                    stillWalking = false;
                }
            }
        }
        catch (ZMSException zmsE){
            OperationStatus os = OperationStatus.getFailureStatus();
            // An SNMP timeout is reported under its own error name, and every other ZMSException
            // gets a generic name.
            if (zmsE.getErrorName().equals("NWS_TIME_OUT_ERROR"))
                os.setErrorName("CS_ONT_UPGRADE_STATUS_SNMP_TIMEOUT");
            else
                os.setErrorName("CS_ONT_UPGRADE_STATUS_ZMS_ERROR");

            // The failure status and the request data are added to the response before rethrowing,
            // so the caller sees the reason for the failure.
            response.setOverallStatus(os);
            BaseData reqData = request.getCommonRequestElement(0).getData();
            response.addCommonResponseElement(new CommonResponseElement(os, reqData));
            throw new ZMSException(zmsE + " occurred while performing SNMP walk on dorvovanGponUpgradeByStateTable.");
        }
        catch (Exception e) {
            OperationStatus os = OperationStatus.getFailureStatus();
            os.setErrorName("CS_ONT_UPGRADE_STATUS_RUNTIME_ERROR");            

            response.setOverallStatus(os);
            BaseData reqData = request.getCommonRequestElement(0).getData();
            response.addCommonResponseElement(new CommonResponseElement(os, reqData));
            throw new ZMSException(e + " occurred while performing SNMP walk on dorvovanGponUpgradeByStateTable: " + getDeviceData().getNameAndIp());
        }
        // This is reached only when the walk finishes without error, and it overwrites any status
        // set earlier.
        response.setOverallStatus(OperationStatus.getSuccessStatus());
    }
    
    /**
     * Creates an upgrade status data object for the supplied ifIndex
     * 
     * @param devData  the device
     * @param onuIfIndex the ifIndex of the ONU we are interested in
     * @return the new status data object
     */
    private CSOmciOntUpgradeStatusData createUpgradeStatusData(CSDeviceData devData, int onuIfIndex) throws ZMSException {
                
        //Create the necessary classes
        CSPhysicalData phyData = getPhysicalByIfIndex(devData, onuIfIndex);
        GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle) phyData.getHandle();
        OmciOntUpgradeStatusHandle statusH = new OmciOntUpgradeStatusHandle(onuH);

        //Create the "generic" data object so we can easily return it
        CSOmciOntUpgradeStatusData statusData = new CSOmciOntUpgradeStatusData(statusH);
        statusData.createAllAttributes();
        statusData.setPhysicalData(phyData);
        return statusData;
    }
    
    /**
     * Creates a string that represents the position of this topNode
     * (card/port/ONU) and can be appended to SNMP oids for processing
     *
     * The result looks like
     *   .<slot>, .<slot>.<port> or .<slot>.<port>.<subPort>
     * and is empty if no card is above the topNode.
     *
     * @param topNode   the topNode that represents the highest level of the hierarchy we are
     *                  interested in.
     *
     *
     * @return the index string
     */
    private String getPositionString(EntityHandle topNode) {
   
        int slot = 0;
        int port = 0;
        
        //Only populated when listing for a single ONU, whose
        //OID index includes the sub port
        int subPort = 0;

        //Find the card above the top node
        EntityHandle cardH = topNode.getHandle("Card");
        // With no card above the top node, the position string is empty and the walk covers the
        // whole table for that state.
        if (cardH != null) {
            slot = cardH.getHandleId();
            // For a single ONU the position is its parent port and its own id, which gives a full
            // slot.port.subPort index.
            if ( topNode.getTypeAsString().equals("GponOnu_Physical") ) {
                subPort = topNode.getHandleId();
                port = topNode.getParentHandle().getHandleId();
            }
            else if ( topNode.getSuperType().equals("Physical") ) {
                port = topNode.getHandleId();
            }
        }

        //Append only the levels that were found
        StringBuffer buf = new StringBuffer();
        // A zero level cuts the index short, so a port id of 0 would widen the walk to the entire
        // slot.
        if ( slot > 0 ) {
            buf.append(".").append(slot);
            if ( port > 0 ) {
                buf.append(".").append(port);
                if ( subPort > 0 ) {
                    buf.append(".").append(subPort);
                }
            }
        }
        return buf.toString();
    }

    
    /**
     * Noop - nothing for us to validate
     */
    protected void basicValidate() throws ZMSException {
        
    }
    
}
