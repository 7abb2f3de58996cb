/*
 * Holds variable data for a general ONU profile on top of the OMCI variable data, with no
 * attributes of its own. It binds the data to a variable handle and supplies a matching
 * business-logic object.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GponOnuGenProfileVariableHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGponOnuGenProfileVariableBL;

public class CSGponOnuGenProfileVariableData extends CSGponOnuOmciProfileVariableData {

	//
	// Serial Version UID
	//
	static final long serialVersionUID = -7582143331557347150L;

	/**
	 * Handed to the parent by both handle-based constructors, so this type adds zero attributes.
	 */
	final private static transient int NUM_ATTRIBUTES = 0;

	//
	// Constructor
	//
	public CSGponOnuGenProfileVariableData() {
		super(new GponOnuGenProfileVariableHandle(), NUM_ATTRIBUTES);
	}

	public CSGponOnuGenProfileVariableData(final GponOnuGenProfileVariableHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Leaves the attribute count to the parent copy, unlike the other constructors.
	 */
	public CSGponOnuGenProfileVariableData(final CSGponOnuGenProfileVariableData data) {
		super(data);
	}

	//
	// Business Logic Methods
	//
	@Override
	protected CSBLOper createBL() {
		return new CSGponOnuGenProfileVariableBL();
	}

	//
	// Standard Support Methods
	//
	@Override
	public Object clone() {
		return new CSGponOnuGenProfileVariableData(this);
	}
}
