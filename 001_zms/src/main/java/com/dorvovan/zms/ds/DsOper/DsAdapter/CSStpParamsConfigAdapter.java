package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;

/**
 * Implementation of the <code>BaseAdapter</code> class for handling the StpParamsConfig data.
 *
 * @see BaseAdapter
 */
public class CSStpParamsConfigAdapter extends CSEntityAdapter {

	public CSStpParamsConfigAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("StpParamsConfig"));
	}

	public CSStpParamsConfigAdapter(String objectName) throws Exception {
		super(objectName);
	}
	
	/**
	 * The key is ignored, so every instance maps to handle id 1.
	 */
	protected void setHandleAttrs(BaseHandle handle, long key) {
		((EntityHandle) handle).setHandleId(1);  // This is a singleton, always 1
	}
}
