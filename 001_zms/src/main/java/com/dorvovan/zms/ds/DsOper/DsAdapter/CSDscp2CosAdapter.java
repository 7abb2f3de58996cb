package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSDscp2CosData;

/**
 * This class contains the Dscp2Cos entry adapter.
 */
public class CSDscp2CosAdapter extends CSEntityAdapter {

	/**
	 * This public constructor creates the Dscp2Cos entry service.
	 *
	 * @throws Exception
	 */
	public CSDscp2CosAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("Dscp2Cos"));
	}

	/**
	 * This public constructor creates the Dscp2Cos entry service.
	 *
	 * @param objectName
	 *
	 * @throws Exception
	 */
	public CSDscp2CosAdapter(String objectName) throws Exception {
		super(objectName);
	}

	/**
	 * This method sets the dscp index of the data to the handle id if it is unset.
	 *
	 * @param data
	 * @param key
	 */
	protected void setDataAttrs(BaseData data, long key) {
		super.setDataAttrs(data, key);

		// A DSCP index of zero is treated as unset and replaced with the handle id.
		CSDscp2CosData server = (CSDscp2CosData)data;

		// Set dscp index
		if (Integer.toString(server.getDscpIndex()) == null
				|| server.getDscpIndex() == 0)
			server.setDscpIndex(data.getHandle().getHandleId());
	}
}
