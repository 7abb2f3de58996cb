/*
 * Represents one RADIUS client record as a model-tree instance. CZFWRadiusClientContainer creates
 * it with itself as parent. Its label is the record's current name value, and its service type is
 * "Config".
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSRadiusClientData;

/**
 * A model object representing Radius Client
 */
public class CZFWRadiusClient extends CZFWInstance {

    /**
     * Default constructor.
     */
    public CZFWRadiusClient() {
        super();
    }    

	public CZFWRadiusClient(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
     */
    public String createName() {
        // The cast needs getData() to hold a CSRadiusClientData; any other record type throws
        // ClassCastException.
        CSRadiusClientData radiusc = (CSRadiusClientData)getData();
        return radiusc.getName().getCurrentValueAsString();
    }

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#getServiceType()
	 */
	public String getServiceType() {
		return "Config";
	}

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initGraphics()
     */
    protected void initGraphics() {
        // No device-specific implementation yet.
    }            
}
