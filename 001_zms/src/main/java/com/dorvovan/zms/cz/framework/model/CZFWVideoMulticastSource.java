package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSVideoMulticastSourceData;

/**
 * CZ Framework model for VideoMulticastSource.
 */
public class CZFWVideoMulticastSource extends CZFWInstance {

	/**
	 * Constructor
	 * 
	 * @param inData CS data object.
	 * @param parent Parent model object.
	 */
	public CZFWVideoMulticastSource(BaseData inData, CZFWBaseObject parent) {
		super(inData, parent);
	}

	/**
	 * Constructor
	 */
	public CZFWVideoMulticastSource() {
	}

	/**
	 * Creates name of the VideoMulticastSource.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
	 */
	public String createName() {
		// Assumes CSVideoMulticastSourceData; the name attribute is read without a null check.
		CSVideoMulticastSourceData hdlData = (CSVideoMulticastSourceData) getData();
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
