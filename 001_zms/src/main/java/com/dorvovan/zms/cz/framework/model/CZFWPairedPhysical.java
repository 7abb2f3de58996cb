package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

/**
 * Class combining two physicals.
 */

public class CZFWPairedPhysical extends CZFWPhysical {
	/**
	 * Set only through the setter and null until it is called; the data passed to the constructor
	 * is the secondary physical.
	 */
	private CSPhysicalData primaryPhysical;
	
	/**
	 * Creates the pair node from the secondary physical.
	 */
	public CZFWPairedPhysical(BaseData secondaryPhysical, CZFWBaseObject parent) {
		// The inherited node data is the secondary physical, not the primary one.
		super(secondaryPhysical, parent);
	}

	/**
	 * Sets the primary physical data for this pair.
	 */
	public void setPrimaryPhysical(CSPhysicalData primaryPhysical) {
		this.primaryPhysical = primaryPhysical;
		
	}


	/**
	 * Obtains the primaryPhysical.
	 */
	public CSPhysicalData getPrimaryPhysical() {
		return primaryPhysical;
	}
	
}
