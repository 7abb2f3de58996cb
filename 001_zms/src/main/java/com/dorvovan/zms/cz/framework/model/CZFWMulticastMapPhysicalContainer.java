/*
 * Physical container for multicast map ports. It keeps a port only if the parent class validation
 * passes and the port is an ungrouped GigE or 10GigE port, has ifType 225 or 161, or is one of the
 * two named SONET physical types.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

public class CZFWMulticastMapPhysicalContainer extends CZFWPhysicalContainer {
    
	public CZFWMulticastMapPhysicalContainer(CZFWBaseObject parent) {
		super(parent);
	}

	public CZFWMulticastMapPhysicalContainer(String type, CZFWBaseObject parent) {
		super(type, parent);
	}
	
	public String getModelFactoryType() {
		return "MulticastMapPhysical";
	}

	public boolean validate(BaseData data) {
		boolean isValid = super.validate(data);
		// The cast and the type lookups run before isValid is checked, so data that is not a
		// CSPhysicalData throws even when super.validate would reject it.
		CSPhysicalData phy = (CSPhysicalData)data;
		String portType = data.getHandle().getTypeAsString();
		int ifType = phy.getIfType().getCurrentValue();
		return isValid && 
				( 
					((TypeUtils.isGigePort(phy) || TypeUtils.is10GigePort(phy)) && !TypeUtils.isPhysicalInGroup(phy))
					|| (ifType == 225) || (ifType == 161) || portType.equals("SonetOc12_Physical") || portType.equals("SonetOC3_Physical")
				);
	}

}
