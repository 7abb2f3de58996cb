package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSNatConfigAdapter extends CSEntityAdapter {

	
	public CSNatConfigAdapter() throws Exception {

		this(ZMSObjectTypes.convertTypeToName("NatConfig"));

	}


	public CSNatConfigAdapter(String objectName) throws Exception {

		super(objectName);

	}


	// 自动生成的对象沿用父对象(设备)的Handle id
	protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int index) {
		// The index is ignored, so if the parent's id is 7, every object generated under it gets
		// 7.
		int deviceId =parentData.getHandle().getHandleId();
		data.getHandle().setHandleId(deviceId);

	}

}
