package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSVideoCrossConnData;

/**
 * CZ Framework model for VideoCrossConn.
 */
public class CZFWVideoCrossConn extends CZFWInstance {

	/**
	 * Constructor
	 * 
	 * @param inData CS data object.
	 * @param parent Parent model object.
	 */
	public CZFWVideoCrossConn(BaseData inData, CZFWBaseObject parent) {
		super(inData, parent);
	}

	/**
	 * Constructor
	 */
	public CZFWVideoCrossConn() {
	}

	/**
	 * Creates name of the VideoCrossConn.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
	 */
	public String createName() {
		// Assumes CSVideoCrossConnData; the name attribute is read without a null check.
		CSVideoCrossConnData hdlData = (CSVideoCrossConnData) getData();
		return hdlData.getName().getCurrentValueAsString();
	}

	/**
	 * Gets type of CZ service used by this object.
	 * 
	 * @return Name of CZ service type.
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getServiceType()
	 */
	public String getServiceType() {
		return "Config";
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#initGraphics()
	 */
	protected void initGraphics() {

	}
}
