package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciData;

/**
 * Tree node for one OMCI schedule entry, named by the task description held in its data.
 */
public class CZFWOmciSchedule extends CZFWInstance {

	public CZFWOmciSchedule() {
	}

	/**
	 * Creates the node for the given data.
	 * 
	 * @param data
	 *            Data this node represents.
	 * @param parent
	 *            Parent node.
	 */
	public CZFWOmciSchedule(BaseData data, CZFWBaseObject parent) {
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
		// Casts without a check, so the data must be a CSOmciData or a ClassCastException follows.
		CSOmciData data = (CSOmciData) getData();
		// A null or empty task description becomes the node name as it is.
		return data.getTaskDescription();
	}

	public String getServiceType() {
		return "Config";
	}

}
