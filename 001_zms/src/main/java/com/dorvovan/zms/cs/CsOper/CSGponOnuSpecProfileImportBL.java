/*
 * Get, list and delete are rejected with a ZMSException, while add and modify both import a
 * profile. The request's first element supplies the profile (existing or new) and a file name.
 * That file name is copied onto the profile before it is passed to the inherited importProfile.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.GponOnuOmciProfileHandle;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileData;

public class CSGponOnuSpecProfileImportBL extends CSGponOnuSpecificProfileBL {
	
	@Override
	protected void getOper() throws ZMSException {
		throw new ZMSException("Get operation not supported for GponOnuSpecProfileImport object types.");
	}
	
	@Override
	protected void listOper() throws ZMSException {
		throw new ZMSException("List operation not supported for GponOnuSpecProfileImport object types.");
	}
	
	@Override
	protected void defaultDeleteOper() throws ZMSException {
		throw new ZMSException("Delete operation not supported for GponOnuSpecProfileImport object types.");
	}
	
	@Override
	protected void defaultAddOper() throws ZMSException {
		// Routing add through modify means adding and modifying an import run identical code.
		defaultModifyOper();
	}
	
	@Override
	protected void defaultModifyOper() throws ZMSException {
		CSGponOnuOmciProfileData importData = (CSGponOnuOmciProfileData) request.getCommonRequestElement(0).getData();
		
		GponOnuOmciProfileHandle importH = (GponOnuOmciProfileHandle) importData.getHandle();
		GponOnuOmciProfileHandle profileH =  importData.getProfileHandle();
		
		CSGponOnuOmciProfileData profileData = null;
		// A positive id on the import handle means an existing profile, fetched by the profile
		// handle. Zero or below means a new profile taken from the request.
		if(importH.getHandleId() > 0) {
			//Existing profile.
			profileData = (CSGponOnuOmciProfileData) getCSEntityFromDs(profileH);
		}
		else {
			//new profile.
			profileData = importData.getProfileData();
		}
			
		// The file name is set on whichever profile was chosen, before importing.
		profileData.setFileName(importData.getFileName().getCurrentValue());

		importProfile(profileData);
	}	
}
