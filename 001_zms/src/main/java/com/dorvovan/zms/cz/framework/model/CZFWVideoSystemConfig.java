package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSVideoSystemConfigData;

/**
 * CZ Framework model for VideoSystemConfig.
 */
public class CZFWVideoSystemConfig extends CZFWInstance {

	/**
	 * Constructor
	 * 
	 * @param inData CS data object.
	 * @param parent Parent model object.
	 */
	public CZFWVideoSystemConfig(BaseData inData, CZFWBaseObject parent) {
		super(inData, parent);
	}

	/**
	 * Constructor
	 */
	public CZFWVideoSystemConfig() {
	}

	/**
	 * Creates name of the VideoSystemConfig.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
	 */
	public String createName() {
		// Assumes CSVideoSystemConfigData; throws if the name attribute is null.
		CSVideoSystemConfigData hdlData = (CSVideoSystemConfigData) getData();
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
