/*
 * Keeps the CPE ONU behaviour of its parent and, after each add or modify, sets an ONU interface
 * name on every RF subscriber in the response.
 */
package com.dorvovan.zms.cs.CsOper.dynOmci;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeRfSubscriberData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Iterator;

public class CSDynOmciCpeRfSubscriberBL extends CSDynOmciCpeOnuBL {

	
	/**
	 * Reads the response, not the request; each element's ifIndex must be set, and the name is
	 * written back in place.
	 */
	protected void updateName() throws ZMSException {
		Iterator iter = response.getKeys();
		while (iter.hasNext()) {
			Integer next=(Integer)iter.next();
			CommonResponseElement reqElem =response.getCommonResponseElement(next);
			CSDynOmciCpeRfSubscriberData sbrData = (CSDynOmciCpeRfSubscriberData) reqElem.getData();
			sbrData.setOnuIfName(CSBLOper.getOnuIfName((DeviceHandle) getDeviceData().getHandle(),sbrData.getIfIndex().getCurrentValue()));
		}
	}

	protected void postProcessAddOper() throws ZMSException {
		updateName();
	}

	protected void postProcessModifyOper() throws ZMSException {
		updateName();
	}

}
