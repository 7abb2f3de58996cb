package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkPvcHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkOtherPvcBL;

/**
 * Bulk PVC data whose ATM endpoint is an "other" VCL endpoint.
 */
public class CSBulkOtherPvcData extends CSBulkPvcData {
	
	static final long serialVersionUID = 412365767643970926L;
	public CSBulkOtherPvcData() {
		super();
		// This overrides whatever endpoint the parent constructor set up.
		atmPvc = new CSOtherVclAtmEndPointData();
	}
	
	public CSBulkOtherPvcData(BulkPvcHandle entityHandle) {
		super(entityHandle);
		atmPvc = new CSOtherVclAtmEndPointData();
	}
	
	public CSBulkOtherPvcData(CSBulkOtherPvcData source) {
		super(source);
		// The copy keeps an "other" endpoint the parent copied; a new, empty one is made only if
		// none was copied.
		if (!(atmPvc instanceof CSOtherVclAtmEndPointData))
			atmPvc = new CSOtherVclAtmEndPointData();
	}
	
	protected CSBLOper createBL() {
		return new CSBulkOtherPvcBL();
	}	
	 
	public Object clone() {
		return (Object) new CSBulkOtherPvcData(this);
	}		
}
