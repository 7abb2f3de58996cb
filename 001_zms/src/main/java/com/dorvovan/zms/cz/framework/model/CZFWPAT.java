package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSPATData;

/**
 * Tree node for one PAT entry, named by its Name attribute.
 */
public class CZFWPAT extends CZFWInstance {

	public CZFWPAT() {
	}

	/**
	 * Creates the node for the given data.
	 *
	 * @param data
	 *            Data this node represents.
	 * @param parent
	 *            Parent node.
	 */
	public CZFWPAT(BaseData data, CZFWBaseObject parent) {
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

		// get the name from the data
		final CSPATData data = (CSPATData) getData();

		// The cast needs CSPATData; a null Name value gives a null node name.
		return data.getName().getCurrentValue();
	}

	public String getServiceType() {
		return "Config";
	}


}
