package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.GponOnuOmciProfileHandle;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileData;

/**
 * This class processes the IMPORT requests for GponOnuMeProfileImport object from the client.
 */
public class CSGponOnuMeProfileImportBL extends CSGponOnuMeProfileBL {

    /**
     * Not supported.
     */
    protected void getOper() throws ZMSException {
        throw new ZMSException("Get operation not supported for GponOnuMeProfileImport object types.");
    }
    
    /**
     * Not supported.
     */
    protected void listOper() throws ZMSException {
        throw new ZMSException("List operation not supported for GponOnuMeProfileImport object types.");
    }
    
    /**
     * Not supported.
     */
    protected void defaultDeleteOper() throws ZMSException {
        throw new ZMSException("Delete operation not supported for GponOnuMeProfileImport object types.");
    }
    
    /**
     * An ADD is handled exactly like a MODIFY, so adding an import object just runs the import.
     */
    protected void defaultAddOper() throws ZMSException {
        defaultModifyOper();
    }
    /**
     * This function handles the MODIFY operation for me profile import. If the import handle has a positive handle ID then the profile data
     * is fetched from the data store, else it is taken from the passed import data.
     */
    protected void defaultModifyOper() throws ZMSException {
        //requested info
        CSGponOnuOmciProfileData importData =
            (CSGponOnuOmciProfileData)request.getCommonRequestElement(0).getData();
        
        GponOnuOmciProfileHandle importH = (GponOnuOmciProfileHandle)importData.getHandle();
    	GponOnuOmciProfileHandle profileH = importData.getProfileHandle();
        
    	CSGponOnuOmciProfileData profileData = null;
    	
        // A positive handle id reads the existing profile from the data store; otherwise the
        // profile data carried in the request is used.
        if (importH.getHandleId() > 0) // existing profile: fetch it from the data store
        {
        	profileData = (CSGponOnuOmciProfileData)getCSEntityFromDs(profileH);
        }
        else // otherwise use the profile data carried by the import request
        {
        	profileData = importData.getProfileData();
        }
        
        //copies the file to be imported, into the profile data object.
        profileData.setFileName(importData.getFileName().getCurrentValue());
        // importProfile uses the file name just set on the profile data.
        importProfile(profileData);
    }
}
