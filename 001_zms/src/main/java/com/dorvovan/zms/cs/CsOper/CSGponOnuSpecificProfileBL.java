package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuSpecProfileHandle;
import com.dorvovan.zms.common.handles.GponOnuSpecProfileImportHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 *
 * Specific Profile are OMCI configuration files used by ONUs
 * in the scope of a single physical. The physical is an onu or a gpon port.
 * The specific profile parents a Generic profile and also specifies a parent ME profile.
 *
 */
public class CSGponOnuSpecificProfileBL extends CSGponOnuOmciProfileBL
{

   
	
	protected void getOper() throws ZMSException
	{
		super.getOper();
		
		if(CSBLOperUtil.isOk(response) && response.size() > 0)
		{
			
			CSGponOnuSpecProfileData genData = (CSGponOnuSpecProfileData)response.getCommonResponseElement(0).getData();
			genData.meProfileData = getMeProfileData(genData, genData.getParentMe().getCurrentValue());
			genData.genProfileData = getGenericProfileData(genData, genData.getParentGeneric().getCurrentValue());
		}
		
	}
    protected void defaultAddOper() throws ZMSException
    {
        
        // A CSS request is only written to the data store, with none of the per-physical fan-out
        // below.
        if(request.getRequestingServiceType().equals("CSS"))
        {
            // This is used as a generator to support multiple additions from CSS and XAPI.
            sendToDs(ZMSRequestTypes.ADD);
        }
        else
        {
            //If the physical has no specific profile associated with it, then
            // get those physicals associated with the top node handle on this device
            //who do not have a specific file already.
        	CSGponOnuSpecProfileData specData =  
                (CSGponOnuSpecProfileData)request.getCommonRequestElement(0).getData();
            // The parent may be a placeholder handle with handleId <= 0; getConcreteHandle climbs
            // up to a real ancestor.
            PhysicalHandle phyH = (PhysicalHandle)specData.getEntityHandle().getParentHandle();
            List phyList = new LinkedList();
            //This may or may not be a concrete handle value. If it is not a concrete value then
            //we need to find one a concrete one to use as the topNodeHandle
            EntityHandle topNodeHandle = getConcreteHandle(phyH);
            //Get the parent generic profile data
            CSGponOnuGenProfileData parentGen = getGenericProfileData(specData, 
            		specData.getParentGeneric().getCurrentValue());
            //Get the parent ME profile
            CSGponOnuMeProfileData parentMe = getMeProfileData(specData, parentGen.getParentMe().getCurrentValue());
            
            // Only physicals under the top node that have no specific profile child are used, so
            // one add request may create several profiles or none.
            phyList = getPhysicalsWithoutSpecFile(topNodeHandle);
            
            //If there are physicals that match
            if (phyList != null && phyList.size() != 0)
            {
                for (Iterator it = phyList.iterator(); it.hasNext();)
                {
                    //Add the specific profile entry to the data store and nws
                    CSPhysicalData phyData = (CSPhysicalData)it.next();
                    CSGponOnuSpecProfileData newSpecData = addSpecificProfile(phyData, parentMe, parentGen);
                    
                    // If no file was specified use the one on the Generic Profile.
                    ZString zFileName = specData.getFileName();
                    // An empty file name means no import, and the new entry keeps the profile
                    // created by addSpecificProfile.
                    if (zFileName != null && zFileName.getCurrentValue().length() > 0)
                    {
                        //Modify the file for this specific entry
                    	GponOnuSpecProfileHandle specH = (GponOnuSpecProfileHandle)newSpecData.getHandle();
                    	// The import handle copies the parent, group and id of the new entry, so
                    	// the import targets that same profile.
                    	GponOnuSpecProfileImportHandle importH = new GponOnuSpecProfileImportHandle();
                    	importH.setParentHandle(specH.getParentHandle());
                    	importH.setGroupId(specH.getGroup());
                    	importH.setHandleId(specH.getHandleId());
                        CSGponOnuSpecProfileData importData = new CSGponOnuSpecProfileData();
                        importData.setFileName(zFileName.getCurrentValue());
                        importData.setHandle(importH);
                        
                        CommonRequest importRequest = request.createCopy();
                        //The onu spec profile modify will fail because of the request type. 
                        importRequest.setReqType(ZMSRequestTypes.MODIFY);
                        
                        CommonRequestElement importCRE = new CommonRequestElement(importData);
                        importRequest.addCommonRequestElement(importCRE);
                        CSGponOnuSpecProfileImportBL importBL = new CSGponOnuSpecProfileImportBL();
                        initBL(importBL);
                        
                        //now import the file on the device
                        CommonResponse importRsp = importBL.modify(importRequest);
                        
                        // The import response is given the parent profile data that getOper would
                        // otherwise fill in.
                        CSGponOnuSpecProfileData importRspData = (CSGponOnuSpecProfileData)importRsp.getCommonResponseElement(0).getData();
                        importRspData.meProfileData = newSpecData.meProfileData;
                        importRspData.genProfileData = newSpecData.genProfileData;
                        
                        //Use the import response in place of the original response
                        response.addCommonResponseElement(importRsp.getCommonResponseElement(0));

                    }
                    else
                    {
                    	OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
                    	response.addCommonResponseElement(new CommonResponseElement(os, newSpecData));
                    }
                }
            }
            else
            {
            	// Nothing matched, so this is reported as a failure, with a message that depends
            	// on whether the top node is an OLT, a card or another physical.
            	OperationStatus os = new OperationStatus(OperationStatus.FAILURE, 
                		"CS_PHY_ALREADY_HAS_SPEC_PROFILE");
                if(topNodeHandle instanceof GponOltPhysicalHandle)
                {
                	os = new OperationStatus(OperationStatus.FAILURE, 
                			"CS_OLT_HAS_SPEC_PROFILE_ON_ALL_ONUS");
                }
                else if(topNodeHandle instanceof CardHandle)
                {
                	os = new OperationStatus(OperationStatus.FAILURE, 
                			"CS_CARD_HAS_SPEC_PROFILE_ON_ALL_PHYS");
                }
                response.addCommonResponseElement(new CommonResponseElement(os, specData));
                //Also update the overall status
                response.setOverallStatus(os);
            }
        }
    }

    protected void defaultModifyOper() throws ZMSException
    {
        CSGponOnuSpecProfileData specData =  
            (CSGponOnuSpecProfileData)request.getCommonRequestElement(0).getData();
        
        //If the specific profile file data has not changed then there is nothing to do
        //unless the parent profile has changed
        ZString zProfile =  specData.getText();
        // When the text is unchanged, only a parent change writes to the data store, and nothing
        // is downloaded to the device.
        if(!zProfile.hasChanged())
        {
        	// The null checks apply only to this test; the lookup below still calls
        	// getParentGeneric().getCurrentValue() with no check.
        	if((specData.getParentGeneric() != null && specData.getParentGeneric().hasChanged()) ||
        			(specData.getParentMe() != null && specData.getParentMe().hasChanged()))
        	{
        		// The store is written before the parents are looked up again, so the response
        		// carries the newly named generic and ME profile data.
        		CommonResponseElement rspElem = sendToDs(specData, ZMSRequestTypes.MODIFY);
        		
                //Get the parent generic profile data
                CSGponOnuGenProfileData parentGen = getGenericProfileData(specData, 
                		specData.getParentGeneric().getCurrentValue());
                //Get the parent ME profile
                CSGponOnuMeProfileData parentMe = getMeProfileData(specData, parentGen.getParentMe().getCurrentValue());
                specData.genProfileData = parentGen;
                specData.meProfileData = parentMe;
                
        		response.addCommonResponseElement(rspElem);
        	}
        	else
        	{
        		Debug.trace("ConfigService", 1, "The specific's profile text did not change. Hence, modify is a noop in this case");
                response.addCommonResponseElement(new CommonResponseElement(OperationStatus.getSuccessStatus(), specData));
        	}
            return;
        }
        
        // Holds omciDownloadLock for the whole store update, download and import, so two profile
        // downloads never overlap on the server or the device.
        synchronized(omciDownloadLock)
        {
            // Modify the profile entry in the data store
            CommonResponseElement rspElem = sendToDs(specData, ZMSRequestTypes.MODIFY);
            response.addCommonResponseElement(rspElem);
            
            String serviceType = request.getRequestingServiceType();
            // Offline operation, and requests coming from CSS, stop after the data store update,
            // so the device is never touched in those cases.
            if(!serviceType.equals("CSS") && 
               !offline)
            {
                // Copy the profile text onto the ZMS server.  It can then be pushed to the device.
                String fileName = createFileOnZmsServer(zProfile.getCurrentValue(), specData.getParentGeneric().getCurrentValue() + "_spec_omci_zms");
                specData.setFileName(fileName);
                
                // The server copy is removed whether or not the download succeeds, and a failure
                // is still passed on to the caller.
                try
                {                
                    // Create the file on the device
                    downloadFileOntoDevice(getDeviceData(), fileName);
                    
                    // Remove the file from the ZMS server
                    removeFile(CSBLOper.getTftpDir() + fileName);
                }
                catch(ZMSException zmsE)
                {
                    // The download failed, so the server copy is removed first and then the same
                    // exception is thrown again.
                    removeFile(CSBLOper.getTftpDir() + fileName);
                    throw zmsE;
                }
                
                // The device copy is deleted after the import on both success and failure.
                try
                {
                    // Import the profile on the device						
                    importProfileOnDevice(specData);
                    
                    // Cleanup
                    deleteFileFromDevice(getDeviceData(), fileName);
                }
                catch(ZMSException zmsE)
                {
                    // Cleanup
                    deleteFileFromDevice(getDeviceData(), fileName);
                    throw zmsE;
                }
            }      
        }
    }

    /**
     * The order matters: child links are cleared first, then the store record is deleted, then the
     * ONU names are reset, and the device is updated last.
     */
    protected void defaultDeleteOper() throws ZMSException
    {
        // Handle the Child and grand children obj association first before deleting the parent
        preDeleteOper();
        
        sendToDs(ZMSRequestTypes.DELETE);
        
        // Remove the ONU's profile data.
        resetAllOnusProfileData();
        
        if(!offline) 
        {
            // The device is updated only when online; offline deletes change only the data store.
            nwsPreprocessDeleteOper();
            sendToNws();
        }
        
    }
    
    
    protected void validateAddRequest() throws ZMSException
    {
        // CSS requests skip all of the checks below.
        if(request.getRequestingServiceType().equals("CSS"))
            return;
        CSGponOnuSpecProfileData specData = (CSGponOnuSpecProfileData)request.getCommonRequestElement(0).getData();
        GponOnuSpecProfileHandle specH = (GponOnuSpecProfileHandle)specData.getHandle();
        PhysicalHandle phyH = (PhysicalHandle)specH.getParentHandle();
        
        // If the physical handle is valid (handleId > 0-->doesn't have dummy handle) make sure the physical
        // has a valid ifIndex.
        if(phyH.getHandleId() > 0)
        {
            CSPhysicalData phyData = (CSPhysicalData)getCSEntityFromDs(phyH);
            if(phyData == null)
            {
                throw new ZMSException("Unable to find physical data for " + phyH + " on " + getDeviceData().getNameAndIp());
            }
            // An ifIndex of 0 is rejected because it may later become the profile handleId.
            if(phyData.getIfIndex().getCurrentValue() == 0)
            {
                throw new ZMSException("The specified physical does not have a valid ifIndex value");
            }
        }
        
        // Get the generic profile name and make sure its valid.
        ZString zParentGeneric = specData.getParentGeneric();
        if(zParentGeneric == null)
        {
            throw new ZMSException("The OMCI generic profile name must be specified.");
        }
        
        String parentGeneric = zParentGeneric.getCurrentValue();
        // Both the ZString and its value can be null, and each case gets the same error.
        if(parentGeneric == null)
        {
            throw new ZMSException("The OMCI generic profile name must be specified.");
        }
        if(getGenericProfileData(specData, parentGeneric) == null)
        {
            throw new ZMSException(parentGeneric + " is an invalid OMCI generic profile name.");
        }
    }
    
    protected void createProfileOnDevice(CSGponOnuOmciProfileData profileData) throws ZMSException
    {   
        // Set the row status and the list of managed objects to be sent to the network server
        profileData.setRowStatus(2);
        Vector nwsAttrsList = new Vector(1);
        nwsAttrsList.add("rowStatus");
        // parentMe is sent to the device only on device types and versions that support
        // CPE-manager specific profiles.
        if (TypeUtils.areCpeMgrSpecificProfilesSupported(getDeviceHandle(profileData).getTypeAsString(), getDeviceVersion(profileData)))
        {
        	nwsAttrsList.add("parentMe");
        }
        profileData.setNwsAttrList(nwsAttrsList);
        
        // Create the object on the device
        sendToNws(profileData);
    }
    
    /**
     * This function will add the specific profile handle record to the data store.
     *
     */
    private CSGponOnuSpecProfileData addSpecificProfile(CSPhysicalData phyData, CSGponOnuMeProfileData meProfile,
                                                        CSGponOnuGenProfileData genProfile)
        throws ZMSException
    {
        // The handleId depends on the physical; see getSpecificProfileHandleId.
        GponOnuSpecProfileHandle specH = 
        	new GponOnuSpecProfileHandle((PhysicalHandle)phyData.getHandle(), getSpecificProfileHandleId(phyData));
        CSGponOnuSpecProfileData specData = new CSGponOnuSpecProfileData(specH);
        specData.createAllAttributes();
        specData.setNameFromHandle();
        specData.setParentMe(meProfile.getName().getCurrentValue());
        specData.setParentGeneric(genProfile.getName().getCurrentValue());
        specData.createEmptyProfile();
        
        //Add the new record to the data store
        sendToDs(specData, ZMSRequestTypes.ADD);
        
        // If there's no CPE associated with this ONU, then add the generic profile
        // record to the ONUs table.
        if(phyData.getTypeAsString().equals("GponOnu_Physical") &&
           phyData.getCpeKey() == 0)
        {
            updateOnuProfileData((CSGponOnuPhysicalData)phyData,
                                 meProfile.getName().getCurrentValue(),
                                 genProfile.getName().getCurrentValue());
        }
        
        //If we are online, then send the profile down to the network server
        if(!offline)
        { 
            // The data store record is written even when offline; only the device push waits for
            // online operation.
            createProfileOnDevice(specData);
        }
        
        specData.meProfileData = meProfile;
        specData.genProfileData = genProfile;
       
        return specData;
        
    }
    
    protected int getNewOmciProfileIndex(CSGponOnuOmciProfileData profileData) throws ZMSException
    {
    	 GponOnuSpecProfileHandle profileH = (GponOnuSpecProfileHandle)profileData.getHandle();
         PhysicalHandle phyH = (PhysicalHandle)profileH.getParentHandle();
         CSPhysicalData phyData = (CSPhysicalData)getCSEntityFromDs(phyH);
         return getSpecificProfileHandleId(phyData);
    }
    
    /**
     * Returns a handleId for a specific profile
     */
    private int getSpecificProfileHandleId(CSPhysicalData phyData)
    	throws ZMSException
    {
    	//If this is a physical onu without a CPE
        if(phyData.getTypeAsString().equals("GponOnu_Physical") &&
           phyData.getCpeKey() == 0)
        {
           return phyData.getIfIndex().getCurrentValue();
        }
        //Otherwise either this is a gponport physical or an onu associated with a CPE
        else
        {
        	//In either case the cpeMgr host ip is used to construct the handleId
        	CSIpLogicalData cpeMgrHost = getCpeMgrHostRecord((PhysicalHandle)phyData.getHandle());
        	// When no CPE manager host IP record exists, the add fails, telling the user to run
        	// "Add CPE" first.
        	if (cpeMgrHost == null)
        	{
        		throw new ZMSException("Unable to add specific profile to " + phyData.getName().getCurrentValue() + 
        				".  \"Add CPE\" needs to be performed first.");
        	}
        	return cpeMgrHost.getIfIndex().getCurrentValue();
        }
    }
    
    /**
     * This function will retrieve the CPE Mgr IP handle record for a
     * specific physical. The specific physical is either an onu, whose gpon ports
     * are searched, or the physical itself.
     *
     */
    private CSIpLogicalData getCpeMgrHostRecord(PhysicalHandle phyH) throws ZMSException
    {
    	List phyList = null;
 
    	//If this is an onu, then the cpe mgr host ip records are associated with the GponPorts.
		//Otherwise, they are associated with the physical directly
    	if (phyH.getTypeAsString().equals("GponOnu_Physical"))
    	{
    		phyList = getOnuGponPorts((GponOnuPhysicalHandle)phyH);
    	}
    	else
    	{
    		phyList = new ArrayList(1);
        	phyList.add(getEntityFromDs(phyH));
    	}
    	
    	//Now create a filter for getting the cpe mgr host ip records
        BaseFilter cpeMgrHostFilter = new BaseFilter("Ip_Logical");
        // Only Ip_Logical records with ipAddrDynamic equal to 5 are matched.
        cpeMgrHostFilter.setQueryElement("ipAddrDynamic", 
        		String.valueOf(5));
        
        for (Iterator it = phyList.iterator(); it.hasNext(); )
        {
        	CSPhysicalData phy = (CSPhysicalData)it.next();
        	//If support line redundancy exists and this is a gponport physical then
        	//use the ifIndex as the group
        	if(isLineRedundancySupported() &&
        		phy.getTypeAsString().equals("GponPort_Physical"))
        	{
        		cpeMgrHostFilter.setQueryElement("lowerIfIndex", 
        				phy.getIfIndex().getCurrentValueAsString(), "\t");
        	}
        	//Otherwise use the lineGroupId as the group
        	else
        	{
        		cpeMgrHostFilter.setQueryElement("lowerIfIndex", 
        				phy.getLineGroupId().getCurrentValueAsString(), "\t");
        	}
        }
		
		//list all the cpeMgr host ip records
		CommonResponse rsp = listChildren(getDeviceData(), cpeMgrHostFilter);
		
		//Use the first cpe mgr host ip record listed
		if(rsp.size() > 0)
		{
		    // If several records match, only the first one listed is used.
		    return (CSIpLogicalData)rsp.getCommonResponseElement(0).getData();
		}
		
		Debug.trace("ConfigService", 2, "No cpeMgr Host IP record exists for physical " + 
				getDeviceData().getNameAndIp() + ":" + phyH);
		// A null here makes the caller throw the "Add CPE" error.
		return null;
		
    }
    /**
     * This function will retrieve all of the associated gpon port physicals
     * for a given ONU
     *
     */
    private List getOnuGponPorts(GponOnuPhysicalHandle onuH) throws ZMSException
    {
    	List gponPortList = new LinkedList();
    	
    	//Create an OLT Physical data entity
    	CSGponOltPhysicalData olt = new CSGponOltPhysicalData();
    	// The ONU's parent handle is used as the OLT, and its GPON ports are filtered by onuId.
    	olt.setHandle(onuH.getParentHandle());
    	//Construct a filter to list all the gpon port physicals directly associated with this onu
    	BaseFilter gponFilter = new BaseFilter("GponPort_Physical");
    	gponFilter.setQueryElement("onuId", onuH.getHandleId());
    	
    	CommonResponse rsp = listChildren(olt, gponFilter);
    	for(Iterator iter = rsp.getKeys();iter.hasNext();)
    	{
    		Integer ival = (Integer)iter.next();
    		CSGponPortPhysicalData gponPort = 
    			(CSGponPortPhysicalData)rsp.getCommonResponseElement(ival).getData();
    		gponPortList.add(gponPort);
    	}
    	
    	return gponPortList;
    }
    
    /**
     * This function will get all the matching physicals that do not already have a
     * specific profile already.  The nodeHandle can be the handle of physical, card, or olt.
     * 
     */
    private List getPhysicalsWithoutSpecFile(EntityHandle topNodeHandle)
        throws ZMSException
    {
        //Filter on the spec profiles children
        BaseFilter specFilter = new BaseFilter("GponOnuSpecProfile");
        //Filter on the child physical data
        BaseFilter phyFilter = new BaseFilter("Physical");
        //create a phsyical data object based on the top node handle
        CSEntityData topNode = null;
        // Any failure to build data from the handle is rethrown as a ZMSException.
        try
        {
            topNode = (CSEntityData)ZMSDataFactory.createDataByHandle(topNodeHandle);
        }
        catch(Exception e)
        {
            throw new ZMSException("An invalid top level node was passed into getPhysicalsWithoutSpecFile()");
        }
        //list all the physicals that match the phyFilter
        CommonResponse phyRsp = listChildren(topNode, phyFilter);
        
        //If the list succeeded 
        if(CSBLOperUtil.isOk(phyRsp))
        {
            List phyList = new ArrayList(phyRsp.size());
            //Now iterate through all the physicals to see if they currently have a spec file
            for(Iterator iter = phyRsp.getKeys(); iter.hasNext(); )
            {
                Integer key = (Integer)iter.next();
                CSPhysicalData phyData = (CSPhysicalData)phyRsp.getCommonResponseElement(key).getData();
                //List the specific profiles that match the spec child filter
                CommonResponse specRsp = listChildren(phyData, specFilter);
                //If the specRsp size is 0 then this physical does not have a spec profile
                if(specRsp.size() == 0)
                {
                    //So add it to the list of physicals without a spec profile
                    phyList.add(phyData);
                }
            }
            
            return phyList;
        }
        //Otherwise, the list did not work so return empty handed
        else
        {
            // A failed listing gives an empty list, so the caller reports that every physical
            // already has a profile.
            return new ArrayList(0);
        }
        
    }
    
    /**
     *  This function will return a concrete handle. This means a handle with a handleId > 0
     * This gives us a value that can be passed into the create function of ZMSDataFactory
     *
     */ 
    private EntityHandle getConcreteHandle(EntityHandle handle)
    {
        // This walks up the parents until it finds handleId > 0, and returns null if none is
        // found.
        if(handle == null || handle.getHandleId() > 0)
            return handle;
        else
            return getConcreteHandle(handle.getParentHandle());
    }


    private void updateOnuProfileData(CSGponOnuPhysicalData onuData, String meProfileName, String genericProfileName)
        throws ZMSException
    {
    	
    	onuData.setParentMe(meProfileName);
    	onuData.setParentGeneric(genericProfileName);
        
        CSGponOnuPhysicalBL onuBL = new CSGponOnuPhysicalBL();
        initBL(onuBL);
        
        // Setup the modify request for the ONU physical BL
        CommonRequest onuReq = request.createCopy();
        onuReq.addCommonRequestElement(new CommonRequestElement(onuData));
        
        //Modify the ONU with the new profile names
        CommonResponse onuRsp = onuBL.modify(onuReq);
        // A failed ONU update aborts the add by throwing, with the overall status included in the
        // message.
        if(!CSBLOperUtil.isOk(onuRsp))
        {
            throw new ZMSException("Unable to update ONUs OMCI profile data for " + onuData.getHandle() + "\n" +
            		onuRsp.getOverallStatus());
        }
    }
    
    /**
     * This function will reset all the ONUs affected by the specific profile changes.
     * 
     *
     */
    private void resetAllOnusProfileData()
        throws ZMSException
    {
        // Each element in the request is handled, so a multi-element delete resets every affected
        // ONU.
        for(Iterator iter = request.getKeys(); iter.hasNext(); )
        {
            Integer next = (Integer)iter.next();
            //Get the current request element being processed
            CommonRequestElement reqElem = request.getCommonRequestElement(next);
            //From the request element, get the request specific profile
            CSGponOnuSpecProfileData specData = (CSGponOnuSpecProfileData)reqElem.getData();
            
            //Now retrieve the associated onu
            CSPhysicalData phyData = (CSPhysicalData)getCSEntityFromDs(specData.getEntityHandle().getParentHandle());
            
            //If the associated physical is an onu, then clear its parent profile names
            if (phyData != null && phyData.getTypeAsString().equals("GponOnu_Physical"))
            {
                CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData)phyData;
                //Set the parent profile names to blank
                onuData.setParentMe("");
                onuData.setParentGeneric("");

                CSGponOnuPhysicalBL onuBL = new CSGponOnuPhysicalBL();
                initBL(onuBL);
                
                // Setup the modify request for the ONU physical BL
                CommonRequest onuReq = request.createCopy();
                onuReq.addCommonRequestElement(new CommonRequestElement(onuData));
                
                //Modify the ONU with the cleared profile names
                CommonResponse onuRsp = onuBL.modify(onuReq);
                if(!CSBLOperUtil.isOk(onuRsp))
                {
                    throw new ZMSException("Unable to update ONUs OMCI profile data for " + onuData.getHandle() + "\n" +
                    		onuRsp.getOverallStatus());
                }
                
            }
        }
    }
   
    
}
