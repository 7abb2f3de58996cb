/*
 * Export handling for GPON ONU generic profiles: get, list and delete are rejected with a
 * ZMSException, and a modify request is turned into an export of the profile data it carries,
 * using the inherited exportProfile.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileExportData;

/**
 *
 * This class encapsulates the business logic for Gpon Onu Generic Profile
 * Export objects.
 *
 */
public class CSGponOnuGenProfileExportBL extends CSGponOnuGenericProfileBL {
    
    /**
     * {@inheritDoc}
     */
    protected void getOper() throws ZMSException { 
        throw new ZMSException("Get operation not supported for GponOnuGenProfileExport object types.");
    }

    
    /**
     * {@inheritDoc}
     */
    protected void listOper() throws ZMSException { 
        throw new ZMSException("List operation not supported for GponOnuGenProfileExport object types.");
    }
    
    
    /**
     * {@inheritDoc}
     */
    protected void defaultDeleteOper() throws ZMSException { 
        throw new ZMSException("Delete operation not supported for GponOnuGenProfileExport object types.");
    }


    
    /**
     * {@inheritDoc}
     */
    protected void defaultModifyOper() throws ZMSException {
		// Only the element at key 0 is exported; any other elements in the request are ignored.
		CSGponOnuGenProfileExportData exportData = (CSGponOnuGenProfileExportData)this.request.getCommonRequestElement(0).getData();
		exportProfile(exportData);
    }
}
