package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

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

	/**
	 * The subscriber voice connection type of a ZEdge 6200 by its sub type, as CZFWZEdge6200 gives
	 * it: 8 for DS1 CAS, 15 for DS1 PRI, 14 for E&M, FXS and any other.
	 */
	public int getVoiceConnectionType() {
		String subType = ((CSDeviceData) getData()).getDeviceSubType().getCurrentValue();
		if (subType.equals("ZEdge6200Ds1Cas_Device"))
			return 8;
		else if (subType.equals("ZEdge6200Ds1Pri_Device"))
			return 15;
		return 14;
	}

	public String getGraphicsType() {
		return getData().getHandle().getTypeAsString();
	}
}
