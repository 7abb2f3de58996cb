/*
 * Multicast map configuration entry with the Config service type and no graphics. Its name is the
 * current value of the multicast address in its data, so the data must be a CSMulticastMapData.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSMulticastMapData;

public class CZFWMcastMapConfig extends CZFWInstance {
	public CZFWMcastMapConfig() {
	}

	public CZFWMcastMapConfig(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}

	public String createName() {
		CSMulticastMapData data = (CSMulticastMapData) getData();
		return data.getMulticastAddress().getCurrentValueAsString();
	}

	public String getServiceType() {
		return "Config";
	}

	protected void initGraphics() {
	}

}
