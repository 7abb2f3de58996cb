/*
 * Adapter for Osc_Port objects. After the parent fills in the port attributes, it renames the port
 * from its shelf and card handle ids.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxPortData;

public class CSOscPortAdapter extends CSGigaMuxPortAdapter
{		
	public CSOscPortAdapter () throws Exception {
		super(ZMSObjectTypes.convertTypeToName("Osc_Port"));
	}
	
	protected void setDataAttrs(BaseData data, long key)
	{
		super.setDataAttrs(data, key);

		CSGigaMuxPortData pdata = (CSGigaMuxPortData) data;
		// The card handle must be a GigaMuxCardHandle, or the cast throws ClassCastException.
		GigaMuxCardHandle cch = (GigaMuxCardHandle) (pdata.getEntityHandle().getHandle("Card"));
		int shelfId = pdata.getEntityHandle().getHandle("Shelf").getHandleId();
		int cardId = cch.getHandleId();
		pdata.getPortId().getCurrentValue();
		
		// port name has the form "<shelf>-<card>- Link"
		StringBuffer portName = new StringBuffer();
		portName.append(shelfId).append("-");
		portName.append(cardId).append("-");
		// For shelf 3 and card 7 the result is "3-7- Link".
		portName.append(" Link");
		
		pdata.setName(portName.toString());
	}
}
