package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOnuGenProfileHandle;
import com.dorvovan.zms.common.handles.GponOnuGenProfileImportHandle;
import com.dorvovan.zms.common.handles.GponOnuSpecProfileHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileImportData;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;

import java.util.Vector;

/**
 * This class handles the CS BL operations for the generic OMCI profile (GponOnuGenProfile).
 */
public class CSGponOnuGenericProfileBL extends CSGponOnuOmciProfileBL {

	/**
	 * This function performs the GET and attaches the parent ME profile data to the
	 * returned generic profile.
	 */
    protected void getOper() throws ZMSException
    {
        // The ME profile is attached only when the GET succeeded and returned an element; only the
        // first element is filled in.
        super.getOper();
        
        if(CSBLOperUtil.isOk(response) && response.size() > 0)
        {
            CSGponOnuGenProfileData genData = (CSGponOnuGenProfileData)response.getCommonResponseElement(0).getData();
            genData.meProfileData = this.getMeProfileData(genData,
                    genData.getParentMe().getCurrentValue());
        }
        
    }
	
	/**
	 * This function handles ADD requests to create a generic profile in the cache and the device.
	 * The implementation slightly varies for CSS.
	 */
	protected void defaultAddOper() throws ZMSException {
		
		// CSS requests are stored in the data store as given, with no new index, device creation
		// or file import.
		if (request.getRequestingServiceType().equals("CSS"))
        {
			sendToDs(ZMSRequestTypes.ADD);
        }
		else
		{
			//requested info
			CSGponOnuGenProfileData genProfileData = (CSGponOnuGenProfileData)request.getCommonRequestElement(0).getData();
			GponOnuGenProfileHandle genH = (GponOnuGenProfileHandle) genProfileData.getHandle();
			// A fresh profile index is assigned before the data store add so the stored entry and
			// the device row share the same id.
			genH.setHandleId(getNewOmciProfileIndex(genProfileData));
			//goes to DS.
			genProfileData.createEmptyProfile();
			CommonResponseElement rspElem = sendToDs(genProfileData, ZMSRequestTypes.ADD);
			
			
			// In offline mode the profile exists only in the data store.
			if (!offline)
			{
				createProfileOnDevice(genProfileData);
			}
			//Retrieve the parent me
	        String meName = genProfileData.getParentMe().getCurrentValue();
	        genProfileData.meProfileData = this.getMeProfileData(genProfileData, meName);

			
			//If a file name was given, import it into the new profile through the import BL.
			ZString zFileName = genProfileData.getFileName(); 
			// An empty file name counts as no file, so the plain add response is returned.
			if(zFileName != null && zFileName.getCurrentValue().length() > 0) {
			    genH = (GponOnuGenProfileHandle) genProfileData.getHandle();
			    GponOnuGenProfileImportHandle importH = new GponOnuGenProfileImportHandle();
			    // The import handle copies parent, group and id from the new generic profile so
			    // the import targets the profile just created.
			    importH.setParentHandle(genH.getParentHandle());
			    importH.setGroupId(genH.getGroup());
			    importH.setHandleId(genH.getHandleId());
			    CSGponOnuGenProfileImportData importData = new CSGponOnuGenProfileImportData(); 
			    importData.setFileName(zFileName.getCurrentValue());
			    importData.setHandle(importH);
	            CommonRequest importRequest = request.createCopy();
	            // The import runs as a MODIFY request built from a copy of this request.
	            importRequest.setReqType(ZMSRequestTypes.MODIFY);
	            CommonRequestElement importCRE = new CommonRequestElement(importData);
	            importRequest.addCommonRequestElement(importCRE );
	            CSGponOnuGenProfileImportBL importBL = new CSGponOnuGenProfileImportBL();
	            // The nested BL shares this BL's context, including the offline flag.
	            initBL(importBL);
	            CommonResponse importRsp = importBL.modify(importRequest);
                CSGponOnuGenProfileData importRspData = (CSGponOnuGenProfileData)importRsp.
                    getCommonResponseElement(0).getData();
                // The import response carries a generic profile, which gets the ME data resolved
                // above.
                importRspData.meProfileData = genProfileData.meProfileData;
                // Only the import response is returned; the add response element is not.
                response.addCommonResponseElement(importRsp.
                        getCommonResponseElement(0));
			}
			else {
			    response.addCommonResponseElement(rspElem);
			}
		}
	}

	/**
	 * This function handles generic profile MODIFY requests to substitute the profile
	 * with the text specified.
	 */
	protected void defaultModifyOper() throws ZMSException {
		
		CSGponOnuGenProfileData genProfileData = (CSGponOnuGenProfileData)request.getCommonRequestElement(0).getData();
		
		ZString zProfile = genProfileData.getText();
	
		// An unchanged text makes the modify a no-op that reports success without touching the
		// store or the device.
		if (!zProfile.hasChanged())
		{
			Debug.trace("ConfigService", 1,
			"The generic's profile text did not change. Hence, modify is a noop in this case");
			response.addCommonResponseElement(new CommonResponseElement(OperationStatus.getSuccessStatus(), genProfileData));
			return;
		}
		
		// Holding the shared download lock keeps this store update and file transfer from
		// interleaving with other OMCI downloads.
		synchronized (CSGponOnuOmciProfileBL.omciDownloadLock)
		{
			CommonResponseElement rspElem = sendToDs(genProfileData, ZMSRequestTypes.MODIFY);
			response.addCommonResponseElement(rspElem);
			
			String serviceType = request.getRequestingServiceType();
		    
		    if (!serviceType.equals("CSS") && !offline)
		    {
		    	// The file name is built from the profile name plus the "_omci_zms" suffix.
		    	String fileName = createFileOnZmsServer(zProfile.getCurrentValue(), genProfileData.getName().getCurrentValue() + "_omci_zms");
		    	genProfileData.setFileName(fileName);
		    	try {
	                 //Download the text from the ZMS Server to the ONT.
	                 downloadFileOntoDevice(getDeviceData(), fileName);
	                 // Delete the file on the ZMS Server
	                 removeFile(CSBLOper.getTftpDir() + fileName);
	             } catch (ZMSException zmsE) {
	                 // Delete the file on the ZMS Server
	                 removeFile(CSBLOper.getTftpDir() + fileName);
	                 // The server copy is removed on both paths before the error is passed on.
	                 throw zmsE;
	             }
		    	 
		    	 // The import runs only after the download succeeded; the device file is deleted
		    	 // whether or not the import succeeds.
		    	 try {
	                 //Import the file on the ONT.
	                 importProfileOnDevice(genProfileData);
	                 //Delete the file on the device
	                 deleteFileFromDevice(getDeviceData(), fileName);
	             } catch (ZMSException zmsE) {
	                 // Delete the file on the device
	                 deleteFileFromDevice(getDeviceData(), fileName);
	                 throw zmsE;
	             }
		    }
		}
	}
	
	/**
	 * This function validates an ADD request to make sure that the name given for the generic
	 * profile is not being used already.
	 * It throws an exception if the name is being used.
	 */
	protected void validateAddRequest() throws ZMSException {
	    
	    CSGponOnuGenProfileData genProfileData = (CSGponOnuGenProfileData)request.getCommonRequestElement(0).getData();
		String genProfileName = genProfileData.getName().getCurrentValue();
	    // Check if the profile name is used already
	    if(isGenProfileNameAlreadyUsed(genProfileName)) {
	        // If the profile name is already in use, we don't want to proceed.
	        Debug.trace("ConfigService", 1, "Quitting the addition of GEN profile as generic profile name " + genProfileName + " has been already used.");
	        // Names must be unique among generic profiles; a duplicate stops the add.
	        throw new ZMSException("Duplicate generic profile name provided");
	    }
	}
	
	/**
	 * This function validates the DELETE requests for generic profile, to make sure that
	 * there are no dependants on this profile.
	 */
	protected void validateDeleteRequest() throws ZMSException {
	    // Check if there are any Specific Profiles associated with this Generic Profile, if there are, don't delete the GenProfile
	    CommonRequestElement reqElement = request.getCommonRequestElement(0);
		CSGponOnuGenProfileData genData = (CSGponOnuGenProfileData)reqElement.getData();
		
		try
		{
			GponOnuSpecProfileHandle specHandle =
				new GponOnuSpecProfileHandle();
			specHandle.setParentHandle((EntityHandle)genData.getHandle());
			CSGponOnuSpecProfileData specData = new CSGponOnuSpecProfileData();
			specData.setHandle(specHandle);

			//Sends a request to list the specific profiles of this generic profile
			BaseFilter filter = new BaseFilter("GponOnuSpecProfile");
			// Children are found by matching their parentGeneric attribute to this profile's name,
			// not by handle.
			filter.setQueryElement("parentGeneric",genData.getName().getCurrentValue());
			CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, null); 

			CSDeviceData devData = getDeviceData();
			FilterRequestElement elem = new FilterRequestElement(devData, filter);
			req.addCommonRequestElement(elem);
			
			CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);
			OperationStatus os = rsp.getOverallStatus();

			// Deletion is blocked when the list returned entries and the status is not 2.
			if (os.getStatus() != OperationStatus.FAILURE && rsp.size() > 0)
				throw new ZMSException("Cannot delete GEN profile " + genData.getName().getCurrentValue() + " as it has " + rsp.size() + " specific profiles on it. Please delete the child profiles and then retry.");
		}
		catch (Exception e)
		{
			Debug.katch("ConfigService",e);
			Debug.trace("ConfigService",1,"Error while trying to update cardProvisionState attr in DB" + e);
			// Every failure in the check, including the child-count exception above, ends in this
			// same generic message.
			throw new ZMSException("Cannot delete GEN profile as it has atleast one Generic / Specific child profile. Please delete the child profiles and then retry.");
		}
	}
	
	protected void createProfileOnDevice(CSGponOnuOmciProfileData profileData) throws ZMSException {
		// Only rowStatus, name and parentMe are sent to create the row; the text comes later by
		// import.
		profileData.setRowStatus(2);
		Vector nwsAttrsList = new Vector(3);
		nwsAttrsList.add("rowStatus"); nwsAttrsList.add("name"); nwsAttrsList.add("parentMe");
		profileData.setNwsAttrList(nwsAttrsList);
		sendToNws(profileData);
	}

}
