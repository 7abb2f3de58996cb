/*
 * Ties managed-entity ONU profile data to import work: it binds the data to an import handle and
 * supplies an import business-logic object, while storage stays in the parent class.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GponOnuMeProfileImportHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGponOnuMeProfileImportBL;

public class CSGponOnuMeProfileImportData extends CSGponOnuMeProfileData {

	//
	// Serial Version UID
	//
	static final long serialVersionUID = -7444144675594447150L;

	//
	// Constructor
	//
	public CSGponOnuMeProfileImportData() {
		this(new GponOnuMeProfileImportHandle());
	}

	public CSGponOnuMeProfileImportData(final GponOnuMeProfileImportHandle handle) {
		super(handle);
	}

	/**
	 * Accepts any managed-entity profile data, not only import data, so a plain profile can become
	 * an import one.
	 */
	public CSGponOnuMeProfileImportData(final CSGponOnuMeProfileData data) {
		super(data);
	}

	//
	// Business Logic Methods
	//

	@Override
	protected CSBLOper createBL() {
		return new CSGponOnuMeProfileImportBL();
	}

	//
	// Standard Support Methods
	//

	@Override
	public Object clone() {
		// Goes through the copy constructor, so a clone is always import data.
		return new CSGponOnuMeProfileImportData(this);
	}
}
