package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSVoipServerData;

/**
 * CZ Framework model for VoIPServer.
 */
public class CZFWVoIPServer extends CZFWInstance {

	/**
	 * Constructor
	 * 
	 * @param inData CS data object.
	 * @param parent Parent model object.
	 */
	public CZFWVoIPServer(BaseData inData, CZFWBaseObject parent) {
		super(inData, parent);
	}

	/**
	 * Constructor
	 */
	public CZFWVoIPServer() {
	}

	/**
	 * Creates name of the VoIPServer.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
	 */
	public String createName() {
		// Assumes CSVoipServerData; the name attribute is read without a null check.
		CSVoipServerData hdlData = (CSVoipServerData) getData();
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
