package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;

/**
 * CZ Framework model for V5_2Link.
 */
public class CZFWV52Link extends CZFWInstance {

	/**
	 * Constructor
	 * 
	 * @param inData CS data object.
	 * @param parent Parent model object.
	 */
	public CZFWV52Link(BaseData inData, CZFWBaseObject parent) {
		super(inData, parent);
	}

	/**
	 * Constructor
	 */
	public CZFWV52Link() {
	}

	/**
	 * Creates name of the V5_2Link.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
	 */
	public String createName() {
		// The cast assumes the data handed to the constructor is a CSV52LinkData; any other
		// BaseData type fails here with ClassCastException.
		CSV52LinkData hdlData = (CSV52LinkData) getData();
		// No null check on the name attribute, unlike the Voicegateway model, so a data object
		// without a name throws here.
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
