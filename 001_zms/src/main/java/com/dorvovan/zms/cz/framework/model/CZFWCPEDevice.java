package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;

/**
 * A customer premises device (ZRG, ZEdge 6200, ZEdge BH2A/H2A, EtherXtend)
 * shown as an access termination device; its graphics follow its device type.
 */
public class CZFWCPEDevice extends CZFWAccessTerminationDevice {

	public CZFWCPEDevice(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}

	public CZFWCPEDevice() {
	}

	public String getGraphicsType() {
		return getData().getHandle().getTypeAsString();
	}
}
