package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GBondPhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGBondPhysicalBL;

/**
 * This class is used as the data representation of a gbond physical :P
 *
 *
 *
 */
public class CSGBondPhysicalData extends CSBondGroupPhysicalData {

	static final long serialVersionUID = 2781883082605713645L;

	public CSGBondPhysicalData() {
		// Passes one attribute to the bond group parent for this physical type.
		super(new GBondPhysicalHandle(), 1);
	}

	public CSGBondPhysicalData(GBondPhysicalHandle gBondPhyHandle) {
		super(gBondPhyHandle, 1);
	}

	/**
	 * copy constructor, similar to clone but returns us a specific class
	 *
	 * @param obj - the object to copy from
	 */
	public CSGBondPhysicalData(CSGBondPhysicalData obj) {
		// Copying is left wholly to the bond group parent.
		super(obj);
	}

	protected CSBLOper createBL() {
		return (new CSGBondPhysicalBL());
	}

	/**
	 * This method makes logical copy of this object. A clone is a logical
	 * copy of all of it's data, but the original and copy don't share any
	 * object references.
	 *
	 * @return The cloned object.
	 *
	 */
	public Object clone() {
		return (new CSGBondPhysicalData(this));
	}

}
