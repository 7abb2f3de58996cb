/*
 * Ties general ONU profile data to export work: it binds the data to an export handle and supplies
 * an export business-logic object, while storage stays in the parent class.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GponOnuGenProfileExportHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGponOnuGenProfileExportBL;

public class CSGponOnuGenProfileExportData extends CSGponOnuGenProfileData {

	//
	// Serial Version UID
	//
	static final long serialVersionUID = -7444754675594447150L;

	//
	// Constructor
	//
	public CSGponOnuGenProfileExportData() {
		this(new GponOnuGenProfileExportHandle());
	}

	public CSGponOnuGenProfileExportData(final GponOnuGenProfileExportHandle handle) {
		super(handle);
	}

	/**
	 * Accepts any general profile data, not only export data, so a plain profile can become an
	 * export one.
	 */
	public CSGponOnuGenProfileExportData(final CSGponOnuGenProfileData data) {
		super(data);
	}

	//
	// Business Logic Methods
	//

	@Override
	protected CSBLOper createBL() {
		return new CSGponOnuGenProfileExportBL();
	}

	//
	// Standard Support Methods
	//

	@Override
	public Object clone() {
		// Goes through the copy constructor, so a clone is always export data.
		return new CSGponOnuGenProfileExportData(this);
	}
}
