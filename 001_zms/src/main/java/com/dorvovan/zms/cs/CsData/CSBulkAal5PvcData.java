package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkPvcHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkAal5PvcBL;

/**
 * The AAL5 endpoint replaces the parent's atmPvc after the super constructor; in the copy constructor
 * an AAL5 endpoint the parent copied is kept.
 */
public class CSBulkAal5PvcData extends CSBulkPvcData {
	/**
	 * Serial version UID as required for java.io.Serializable
	 */
	static final long serialVersionUID = 8798853701158175516L;

	public CSBulkAal5PvcData () {
		super ();
		atmPvc = new CSAal5VclAtmEndPointData ();
	}

	public CSBulkAal5PvcData (BulkPvcHandle bulkPvcHandle) {
		super (bulkPvcHandle);
		atmPvc = new CSAal5VclAtmEndPointData ();
	}

	public CSBulkAal5PvcData (CSBulkAal5PvcData cSBulkAal5PvcData) {
		super (cSBulkAal5PvcData);
		if (!(atmPvc instanceof CSAal5VclAtmEndPointData))
			atmPvc = new CSAal5VclAtmEndPointData ();
	}
	
	protected CSBLOper createBL () {
		return new CSBulkAal5PvcBL ();
	}

	public Object clone () {
		return new CSBulkAal5PvcData (this);
	}
}
