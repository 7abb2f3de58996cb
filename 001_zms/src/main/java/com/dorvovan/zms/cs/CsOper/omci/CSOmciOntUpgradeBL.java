package com.dorvovan.zms.cs.CsOper.omci;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntUpgradeHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntUpgradeData;

import java.util.Vector;

/**
 * Reads and modifies the software upgrade state of a single ONT through the network service.
 */
public class CSOmciOntUpgradeBL extends CSOmciBL {

    /**
     * The ONU ifIndex is read from the data store first, because the device query for the upgrade
     * data is keyed on it.
     */
    protected void getOper() throws ZMSException {
        
        CommonRequestElement reqElem = request.getCommonRequestElement(0);
        CSOmciOntUpgradeData upgradeData = (CSOmciOntUpgradeData) reqElem.getData();
        OmciOntUpgradeHandle upgradeH = (OmciOntUpgradeHandle) upgradeData.getHandle();
        GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle)upgradeH.getParentHandle();
        CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData) getCSEntityFromDs(onuH);
        
        //Set the ifindex in so BL can use it
        upgradeData.setOnuIfIndex(onuData.getIfIndex().getCurrentValue());
        
        //The NWS attributes tell the NWS what attributes we are
        //interested in
        Vector nwsAttrs = new Vector(9);
        // These names choose which attributes the network service fetches. The Vector is created
        // with room for 9 but grows to hold all 14.
        nwsAttrs.add("downloadStatus");
        nwsAttrs.add("versionPartition0");
        nwsAttrs.add("versionPartition1");
        nwsAttrs.add("validPartition0");
        nwsAttrs.add("validPartition1");
        nwsAttrs.add("committedPartition0");
        nwsAttrs.add("committedPartition1");
        nwsAttrs.add("activatedPartition0");
        nwsAttrs.add("activatedPartition1");
        nwsAttrs.add("upgradeModel");
        nwsAttrs.add("upgradeStartTime");
        nwsAttrs.add("upgradeWillBeActivated");
        nwsAttrs.add("upgradeWillBeCommitted");
        nwsAttrs.add("upgradeType");
        upgradeData.setNwsAttrList(nwsAttrs);
        
        //Network Service is needed
        if ( getNws() == null ) {
            initNetworkService();
        }
        
        //Populate the data object with information from the device
        upgradeData = (CSOmciOntUpgradeData) getCSEntityDataFromNws(getIPAddress(), reqElem);

        //Reset the action attributes and trim the version strings
        upgradeData.setAction(0);
        upgradeData.setFileName("");
        upgradeData.setPartition(0);
        // Trimming throws NullPointerException if the device returned no value for one of these
        // attributes.
        upgradeData.setPartition0version(upgradeData.getPartition0version().getCurrentValue().trim());
        upgradeData.setPartition1version(upgradeData.getPartition1version().getCurrentValue().trim());
        upgradeData.setUpgradeModel(upgradeData.getUpgradeModel().getCurrentValue().trim());
        upgradeData.setUpgradeStartTime(upgradeData.getUpgradeStartTime().getCurrentValue().trim());
        
        //Set the response
        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
        CommonResponseElement rspElem = new CommonResponseElement(os, upgradeData);
        response.addCommonResponseElement(rspElem);
        response.setOverallStatus(os);
    }

    protected void defaultModifyOper() throws ZMSException {
    
        // In offline mode nothing is sent to the device. The ifIndexes are refreshed first so that
        // preprocessing sees current values.
        if (!offline) {
            updateAllOnuIfIndexes();
            nwsPreprocessModifyOper();
            sendToNws();
        }
    }
    
    protected void basicValidate() throws ZMSException {

        //Updates the general and specific profiles if a new ME file
        //has been imported
        modifyGenAndSpecProfilesIfNewME_FileImported();

    }

    /**
     * Overrides the default so we can provide a cleaner looking (and more
     * informative) task identifier
     * 
     * @see com.dorvovan.zms.cs.CsOper.omci.CSOmciBL#getTaskIdentifier(com.dorvovan.zms.cs.CsData.omci.CSOmciData)
     */
    protected String getTaskIdentifier(CSOmciData data) {
        CSOmciOntUpgradeData updateData = (CSOmciOntUpgradeData) data;
        
        int upgradeAction = updateData.getAction().getCurrentValue();
        String upgradeId = getUpgradeActionString(upgradeAction);
        // Only the actions that involve a file (Download, DownloadActivate, DownloadActivateCommit
        // and AbortDownload) have the file name appended, for example "... - Download image.bin".
        if(upgradeAction == 6 || upgradeAction == 1 || upgradeAction == 4 || upgradeAction == 5 ){
            upgradeId += " " + updateData.getFileName().getCurrentValue(); 
        }
        
        return (getEntityIdentifier(data.getEntityHandle()) + " - " + upgradeId);
    }
    
    /**
     * Converts from the int in the mib to a nice sounding string
     * @param upgradeAction  the upgrade action value
     * @return the name of the action, or "Unknown"
     */
    private String getUpgradeActionString(int upgradeAction) {
        
        String upgradeActionString;
        
        // The action codes 0 to 7 here must match the ones checked in getTaskIdentifier.
        switch (upgradeAction) { 
        case 0 :
            upgradeActionString = "None";
            break;
        case 1 :
            upgradeActionString = "Download";
            break;
        case 2 :
            upgradeActionString = "Activate";
            break;
        case 3 :
            upgradeActionString = "Commit";
            break;
        case 4 :
            upgradeActionString = "DownloadActivate";
            break;
        case 5 :
            upgradeActionString = "DownloadActivateCommit";
            break;
        case 6 :
            upgradeActionString = "AbortDownload";
            break;
        case 7 :
            upgradeActionString = "ActivateCommit";
            break;
        default :
            upgradeActionString = "Unknown";
            break;
        }                
        return upgradeActionString;
    }
    
    /**
     * Retrieves the upgrade data from the device, same as getOper
     * 
     * @throws ZMSException
     */
    protected void listOper() throws ZMSException {
        getOper();
    }

}
