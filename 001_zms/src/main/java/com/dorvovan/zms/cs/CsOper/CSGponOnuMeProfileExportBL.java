package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileExportData;

/**
 * This class handles EXPORT requests for CS entity - GponOnuMeProfileExport.
 */
public class CSGponOnuMeProfileExportBL extends CSGponOnuMeProfileBL {

    /**
     * Not supported.
     */
    protected void getOper() throws ZMSException {
        throw new ZMSException("Get operation not supported for GponOnuMeProfileExport object types.");
    }
    
    /**
     * Not supported.
     */
    protected void listOper() throws ZMSException {
        throw new ZMSException("List operation not supported for GponOnuMeProfileExport object types.");
    }
    
    /**
     * Not supported.
     */
    protected void defaultDeleteOper() throws ZMSException {
        throw new ZMSException("Delete operation not supported for GponOnuMeProfileExport object types.");
    }
    
    /**
     * This function handles the MODIFY operation for me profile export.
     */
    protected void defaultModifyOper() throws ZMSException {
        // Export works only through MODIFY; the request element must hold export data.
        CSGponOnuMeProfileExportData exportData =
        	(CSGponOnuMeProfileExportData)request.getCommonRequestElement(0).getData();
        // The export work is done by exportProfile.
        exportProfile(exportData);
    }
}
