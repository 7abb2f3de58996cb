/*
 * IP container for multicast map logical interfaces. It accepts a record only if CZFWIpContainer's
 * validation passes and the record's line group id equals the parent's.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

public class CZFWMulticastMapLogicalContainer extends CZFWIpContainer {

	public CZFWMulticastMapLogicalContainer(CZFWBaseObject parent) {
		super(parent);
	}

	public String getModelFactoryType() {
		return "MulticastMapLogical";
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.model.CZFWIpContainer#validate(com.dorvovan.zms.common.basics.BaseData)
	 */
	public boolean validate(BaseData data) {
		boolean isValid = super.validate(data);
		
		if (isValid) {
			String parentType = getParent().getSuperType();
			BaseData parentData = getParent().getData();
			// The parent's line group id is read only from Physical or AtmEndPoint parent data.
			// For any other parent super type lgId stays 0, so only records with line group id 0
			// pass.
			int lgId = 0;

			if (parentType.equals("Physical")) {
			    lgId = ((CSPhysicalData) parentData).getLineGroupId().getCurrentValue();
			}
			else if (parentType.equals("AtmEndPoint")) {
			    lgId = ((CSAtmEndPointData) parentData).getLineGroupId().getCurrentValue();
			}

			// For example, a Physical parent with line group 12 accepts only CSIpLogicalData whose
			// line group id is 12. The cast throws for any other data type.
			isValid = ( lgId == ((CSIpLogicalData) data).getLineGroupId().getCurrentValue());
		}

		return isValid;
	}

	
	
	
}
