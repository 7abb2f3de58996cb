/*
 * Maps StpBindConfig rows to entity handles, using the row key as the handle id.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;

/**
 * Implementation of the <code>BaseAdapter</code> class for handling the StpBindConfig data.
 *
 * @see BaseAdapter
 */
public class CSStpBindConfigAdapter extends CSEntityAdapter {

	public CSStpBindConfigAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("StpBindConfig"));
	}

	public CSStpBindConfigAdapter(String objectName) throws Exception {
		super(objectName);
	}
	
	/**
	 * The (int) cast keeps only the low 32 bits of the key, so a key above Integer.MAX_VALUE
	 * wraps.
	 */
	protected void setHandleAttrs(BaseHandle handle, long key) {
		((EntityHandle) handle).setHandleId((int) key);
	}
}
