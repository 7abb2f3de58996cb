/*
 * Instance node for a subscriber data connection record, labelled with the record's login id; it
 * enables the modify, delete and view actions and draws no extra graphics.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSSubDataConnData;

/**
 * Subscriber Data Connection
 */
public class CZFWSubDataConn extends CZFWInstance {

	public CZFWSubDataConn() {
	
	}
	
	public CZFWSubDataConn(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
	 */
	public String createName() {
		// The record must be a CSSubDataConnData; the node label is the current login id value
		// rather than a name field.
		CSSubDataConnData data = (CSSubDataConnData) getData();
		return data.getLoginId().getCurrentValue();
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initGraphics()
	 */
	protected void initGraphics() {
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#isModifyApplicable()
	 */
	public boolean isModifyApplicable() {
		return true;
	}

	public boolean isDeleteApplicable() {
		return true;
	}

	public boolean isViewApplicable() {	
		return true;
	}
}
