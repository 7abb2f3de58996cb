/*
 * Multicast map entry with no graphics, named by the current value of the name attribute in its
 * data; the data must be a CSMulticastMapData or the cast in createName throws.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSMulticastMapData;

public class CZFWMulticastMap extends CZFWInstance {
	public CZFWMulticastMap(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}

	public CZFWMulticastMap() {
	}

	public String createName() {
		CSMulticastMapData data = (CSMulticastMapData) getData();
		return data.getName().getCurrentValueAsString();
	}

	protected void initGraphics() {
	}

}
