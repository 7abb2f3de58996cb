package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.GponOnuOmciProfileHandle;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileData;

/**
 * This BL is used to process GponOnuGenProfileImport IMPORT requests from the client.
 */
public class CSGponOnuGenProfileImportBL extends CSGponOnuGenericProfileBL {

	
	/**
	 * Not supported.
	 */
	protected void getOper() throws ZMSException {
		throw new ZMSException("Get operation not supported for GponOnuGenProfileImport object types.");
	}
	
	/**
	 * Not supported.
	 */
	protected void listOper() throws ZMSException {
		throw new ZMSException("List operation not supported for GponOnuGenProfileImport object types.");
	}
	
	/**
	 * Not supported.
	 */
	protected void defaultDeleteOper() throws ZMSException {
		throw new ZMSException("Delete operation not supported for GponOnuGenProfileImport object types.");
	}
	
	/**
	 * An ADD is handled exactly like a MODIFY, so creating an import object just runs the import.
	 */
	protected void defaultAddOper() throws ZMSException {
		defaultModifyOper();
	}
	
	/**
	 * This function handles MODIFY requests to import a file into a generic profile.
	 */
	protected void defaultModifyOper() throws ZMSException {
		
		//requested info
		CSGponOnuOmciProfileData importData =
			(CSGponOnuOmciProfileData)request.getCommonRequestElement(0).getData();
		
		GponOnuOmciProfileHandle importH = (GponOnuOmciProfileHandle)importData.getHandle();
		GponOnuOmciProfileHandle profileH = importData.getProfileHandle();
		
		CSGponOnuOmciProfileData profileData = null;
		
		// A positive handle id means the profile already exists in the data store and is read from
		// there; zero or a negative id falls back to the profile data carried in the request.
		if (importH.getHandleId() > 0) // existing profile: fetch it from the data store
        {
        	profileData = (CSGponOnuOmciProfileData)getCSEntityFromDs(profileH);
        }
        else // otherwise use the profile data carried by the import request
        {
        	profileData = importData.getProfileData();
        }
		// The file name must be set before importProfile, which works from the profile data rather
		// than the request.
		profileData.setFileName(importData.getFileName().getCurrentValue());
		importProfile(profileData);
	}
}
