/*
 * Ties general ONU profile data to import work: it binds the data to an import handle and supplies
 * an import business-logic object, while storage stays in the parent class.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GponOnuGenProfileImportHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGponOnuGenProfileImportBL;

public class CSGponOnuGenProfileImportData extends CSGponOnuGenProfileData {

	//
	// Serial Version UID
	//
	static final long serialVersionUID = -7444141575594447150L;

	//
	// Constructor
	//
	public CSGponOnuGenProfileImportData() {
		this(new GponOnuGenProfileImportHandle());
	}

	public CSGponOnuGenProfileImportData(final GponOnuGenProfileImportHandle handle) {
		super(handle);
	}

	/**
	 * Accepts any general profile data, not only import data, so a plain profile can become an
	 * import one.
	 */
	public CSGponOnuGenProfileImportData(final CSGponOnuGenProfileData data) {
		super(data);
	}

	//
	// Business Logic Methods
	//

	@Override
	protected CSBLOper createBL() {
		return new CSGponOnuGenProfileImportBL();
	}

	//
	// Standard Support Methods
	//
	@Override
	public Object clone() {
		// Goes through the copy constructor, so a clone is always import data.
		return new CSGponOnuGenProfileImportData(this);
	}

}
