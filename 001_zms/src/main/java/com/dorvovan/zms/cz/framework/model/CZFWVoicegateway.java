package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSVoiceGatewayData;

/**
 * CZ Framework model for Voicegateway.
 */
public class CZFWVoicegateway extends CZFWInstance {

	/**
	 * Constructor
	 * 
	 * @param inData CS data object.
	 * @param parent Parent model object.
	 */
	public CZFWVoicegateway(BaseData inData, CZFWBaseObject parent) {
		super(inData, parent);
	}

	/**
	 * Constructor
	 */
	public CZFWVoicegateway() {
	}

	/**
	 * Creates name of the Voicegateway.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
	 */
	public String createName() {
		CSVoiceGatewayData hdlData = (CSVoiceGatewayData) getData();
		ZString name = hdlData.getName();
		// This is the only model here that guards a missing name: with no name attribute the label
		// falls back to "VoiceGateway". It uses getCurrentValue, whereas the others use
		// getCurrentValueAsString.
		return (name !=null)?name.getCurrentValue():"VoiceGateway";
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
