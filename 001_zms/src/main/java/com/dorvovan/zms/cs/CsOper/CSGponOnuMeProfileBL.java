package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.GponOnuMeProfileHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileData;

import java.util.Vector;

/**
 * This class handles the CS BL operations for the CS entity - GponOnuMeProfile.
 * MODIFY is not supported for ME profile.
 */
public class CSGponOnuMeProfileBL extends CSGponOnuOmciProfileBL {

	/**
	 * This function handles the ADD operation for me profile.
	 * For CS requests it only adds the entry to the data store.
	 * For other requests it reads the profile text from the file, assigns a new handle id,
	 * adds the entry and, when online, downloads the file to the device and imports it there.
	 */
	
	protected void defaultAddOper() throws ZMSException {
		
		CSGponOnuMeProfileData meProfileData = (CSGponOnuMeProfileData)request.getCommonRequestElement(0).getData();
		
        // Fetch the file name that references the ME profile data file.
        String fileName = meProfileData.getFileName().getCurrentValue();
        
        // Non-CSS requests read the text from the file and get a new index before the store add;
        // CSS requests arrive with both already set.
        if (!request.getRequestingServiceType().equals("CSS")) {
            // get the text from the file as a String
            String profileText = getFileContents(fileName);
            meProfileData.setText(profileText);

            // get the next handleId for the me handle
            GponOnuMeProfileHandle meH = (GponOnuMeProfileHandle) meProfileData.getHandle();
            meH.setHandleId(getNewOmciProfileIndex(meProfileData));
        }

		//goes to DS, adds the entry.
        CommonResponseElement rspElem = sendToDs(meProfileData, ZMSRequestTypes.ADD);
        // The response already holds the store result before the device steps run, even if those
        // steps then fail.
        response.addCommonResponseElement(rspElem);
        

        // Request is NOT from the CS - copy the file to the device and import it there.
        if (!offline && !request.getRequestingServiceType().equals("CSS"))
        {
            // Download the file directly to the ONT
            downloadFileOntoDevice(getDeviceData(), fileName);
            
            // If the download fails no cleanup is done; once it succeeds, the device file is
            // deleted whether create and import succeed or fail.
            try {
                createProfileOnDevice(meProfileData);
                // Import the file on the ONT
                importProfileOnDevice(meProfileData);
                // Delete the file on the device after the import is successful
                deleteFileFromDevice(getDeviceData(), fileName);
                
            } catch (ZMSException zmsE) {
                // Delete the file on the device
                deleteFileFromDevice(getDeviceData(), fileName);
                throw zmsE;
            }
        }
	}

	/*
	 * This functionality should not be supported.
	 */
	protected void defaultModifyOper() throws ZMSException {
		// An ME profile can only be added, deleted or imported, never modified.
		throw new ZMSException("Modify is not supported for OMCI ME profiles.");
	}

	
	/**
	 * Overriding the validate delete function of CSGponOnuOmciProfileBL to check
	 * if there are no GenProfiles on this ME profile.
	 */
	protected void validateDeleteRequest() throws ZMSException
	{
	    CommonRequestElement reqElement = request.getCommonRequestElement(0);
		CSGponOnuMeProfileData meData = (CSGponOnuMeProfileData)reqElement.getData();
		
	    try {
    	    BaseFilter filter = new BaseFilter("GponOnuGenProfile");
    		filter.setQueryElement("parentMe",meData.getName().getCurrentValue());
    
    		CommonResponse rsp = listChildren(getDeviceData(), filter);
    	    // Any generic profile whose parentMe names this ME blocks the delete.
    	    if (CSBLOperUtil.isOk(rsp) && rsp.size() > 0)
                throw new ZMSException("Cannot delete ME profile " + meData.getName().getCurrentValue() + " as it has " + rsp.size() + " Generic profiles on it. Please delete the child profiles and then retry.");
        }catch(Exception e)
        {
            // Every failure, including a failed list, is reported as having child profiles.
            throw new ZMSException("Cannot delete ME profile as it has atleast one Generic child profile. Please delete the all child profiles and then retry.");
        }
	}
	
	/**
	 * This function creates the profile on the device by sending the rowStatus and name
	 * attributes to the NWS.
	 * @param profileData - CSGponOnuOmciProfileData object
	 * @throws ZMSException
	 */
	protected void createProfileOnDevice(CSGponOnuOmciProfileData profileData) throws ZMSException
	{
		// Unlike the generic profile, an ME row needs only rowStatus and name.
		profileData.setRowStatus(2);
		Vector nwsAttrsList = new Vector(2);
		nwsAttrsList.add("rowStatus"); nwsAttrsList.add("name");
		profileData.setNwsAttrList(nwsAttrsList);
		sendToNws(profileData);
	}
}
