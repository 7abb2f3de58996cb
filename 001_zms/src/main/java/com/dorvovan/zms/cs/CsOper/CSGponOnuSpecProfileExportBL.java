/*
 * Get, list and delete are rejected with a ZMSException. A modify request instead triggers a
 * profile export through the inherited exportProfile.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileExportData;

public class CSGponOnuSpecProfileExportBL extends CSGponOnuSpecificProfileBL {
	
	@Override
	protected void getOper() throws ZMSException {
		throw new ZMSException("Get operation not supported for GponOnuSpecProfileExport object types.");
	}
	
	@Override
	protected void listOper() throws ZMSException {
		throw new ZMSException("List operation not supported for GponOnuSpecProfileExport object types.");
	}
	
	@Override
	protected void defaultDeleteOper() throws ZMSException {
		throw new ZMSException("Delete operation not supported for GponOnuSpecProfileExport object types.");
	}
	
	@Override
	protected void defaultModifyOper() throws ZMSException {
		// Only the element at key 0 is read, and it must carry CSGponOnuSpecProfileExportData or
		// the cast fails. Any other elements are ignored.
		CSGponOnuSpecProfileExportData exportData = (CSGponOnuSpecProfileExportData) request.getCommonRequestElement(0).getData();

		exportProfile(exportData);
	}	
}
