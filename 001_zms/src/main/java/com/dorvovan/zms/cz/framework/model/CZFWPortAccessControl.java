/*
 * Represents one port access control record as an instance node in the model tree, labelled by the
 * record's current name value and reporting the "Config" service type.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSPortAccessControlData;

/**
 * A model object representing Port Access Control
 */
public class CZFWPortAccessControl extends CZFWInstance {

    /**
     * Default constructor.
     */
    public CZFWPortAccessControl() {
        super();
    }    

	/**
	 * CZFWPortAccessControlContainer.createInstance calls this with the record and the container
	 * itself as parent.
	 */
	public CZFWPortAccessControl(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
     */
    public String createName() {
        // The cast needs getData() to hold a CSPortAccessControlData; any other record type throws
        // ClassCastException.
        CSPortAccessControlData pace = (CSPortAccessControlData)getData();
        return pace.getName().getCurrentValueAsString();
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
