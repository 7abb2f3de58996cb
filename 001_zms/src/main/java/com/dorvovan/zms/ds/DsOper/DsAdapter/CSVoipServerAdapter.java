/*
 * Adapter for VoIP server entities that fills in a missing server index from the entity's handle
 * id after the common attributes are loaded.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSVoipServerData;

/**************************************************************
 *
 * Adapter for VoipServer  object
 *
 *************************************************************/

public class CSVoipServerAdapter extends CSEntityAdapter
{

	public CSVoipServerAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName(
				"VoipServer"));
	}

	public CSVoipServerAdapter(String objectName) throws Exception
	{
		super(objectName);
	}

	
	protected void setDataAttrs(BaseData data, long key)
	{
		// The superclass sets the handle first, so its id can be read below. Example: handle id 5
		// with a server index of 0 gives an index of 5, while an index of 3 is kept as is.
		super.setDataAttrs(data, key);
		CSVoipServerData voipServerData = (CSVoipServerData)data;
		// Default the server index to the handle id when unset
		if (voipServerData.getServerIndex() == null ||
			(voipServerData.getServerIndex()).getCurrentValue() == 0) 
				voipServerData.setServerIndex(data.getHandle().getHandleId());
	}
}
