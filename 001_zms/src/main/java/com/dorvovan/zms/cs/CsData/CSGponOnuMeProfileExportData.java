/*
 * Ties managed-entity ONU profile data to export work: it binds the data to an export handle and
 * supplies an export business-logic object, while storage stays in the parent class.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GponOnuMeProfileExportHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGponOnuMeProfileExportBL;

public class CSGponOnuMeProfileExportData extends CSGponOnuMeProfileData {

	//
	// Serial Version UID
	//
	static final long serialVersionUID = -7444754675594447150L;

	//
	// Constructor
	//
	public CSGponOnuMeProfileExportData() {
		this(new GponOnuMeProfileExportHandle());
	}

	public CSGponOnuMeProfileExportData(final GponOnuMeProfileExportHandle handle) {
		super(handle);
	}

	/**
	 * Accepts any managed-entity profile data, not only export data, so a plain profile can become
	 * an export one.
	 */
	public CSGponOnuMeProfileExportData(final CSGponOnuMeProfileData data) {
		super(data);
	}

	//
	// Business Logic Methods
	//

	@Override
	protected CSBLOper createBL() {
		return new CSGponOnuMeProfileExportBL();
	}

	//
	// Standard Support Methods
	//

	@Override
	public Object clone() {
		// Goes through the copy constructor, so a clone is always export data.
		return new CSGponOnuMeProfileExportData(this);
	}
}
