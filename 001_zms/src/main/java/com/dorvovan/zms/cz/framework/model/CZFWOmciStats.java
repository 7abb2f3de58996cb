package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;

/**
 * Tree node for OMCI statistics, named by the numeric id of its data handle.
 */
public class CZFWOmciStats extends CZFWInstance {

	public CZFWOmciStats() {
	}

	/**
	 * Creates the node for the given data.
	 * 
	 * @param data
	 *            Data this node represents.
	 * @param parent
	 *            Parent node.
	 */
	public CZFWOmciStats(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}

	/**
	 * Initializes the graphics for this object.
	 */
	protected void initGraphics() {
	}

	/**
	 * Returns name of this object.
	 * 
	 * @return Returns name of this object.
	 */
	public String createName() {
		// Needs both the data and its handle to be non-null; for handle id 42 the name is "42".
		return String.valueOf(getData().getHandle().getHandleId());
	}

	public String getServiceType() {
		return "Config";
	}

}
