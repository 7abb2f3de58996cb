package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.FmOnlyPhysicalHandle;

/**
 * This class is just a simple physical data that has a
 * FmOnlyPhysicalHandle as the type
 *
 *
 */
public class CSFmOnlyPhysicalData extends CSPhysicalData {

	public CSFmOnlyPhysicalData() {
		// Delegates so that both constructors share the one-handle path with zero own attributes.
		this(new FmOnlyPhysicalHandle());
	}

	/**
	 * handle version, if present
	 */
	public CSFmOnlyPhysicalData(FmOnlyPhysicalHandle handle) {
		super(handle, 0);
	}

	/**
	 * Copy constructor for this consturctor attribute values are
	 * cloned
	 *
	 * @param obj a CSFmOnlyPhysicalData that this becomes a copy
	 * of
	 */
	public CSFmOnlyPhysicalData(CSFmOnlyPhysicalData obj) {
		super(obj);
	}
}
