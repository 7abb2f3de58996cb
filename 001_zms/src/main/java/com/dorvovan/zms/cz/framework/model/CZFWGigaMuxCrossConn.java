package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCrossConnData;

/**
 * This class defines an Cross Connect model object
 */
public class CZFWGigaMuxCrossConn extends CZFWInstance {
	
	/***********************************************************************************
	 * 
	 * 				Constructors, Initializers, Queries
	 * 
	 ***********************************************************************************/
	
	/**
	 * Constructor
	 * @param data the data for this object
	 * @param parent the parent of this object
	 */
	public CZFWGigaMuxCrossConn(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}
	
	/***********************************************************************************
	 * 
	 * 				Methods for object data
	 * 
	 ***********************************************************************************/
	
	
	
	/**
	 * Create the name of this object.
	 */
	public String createName() {	
		// Assumes the data is non-null CSGigaMuxCrossConnData. Any other data throws before a name
		// can be produced.
		CSGigaMuxCrossConnData data = (CSGigaMuxCrossConnData) getData();

		return data.getName().getCurrentValueAsString();
	}

	/***********************************************************************************
	 * 
	 * 				Methods for creation
	 * 
	 ***********************************************************************************/		
	
	/**
	 * No graphics are initialized for this object.
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#initGraphics()
	 */
	protected void initGraphics() { }
	
}
