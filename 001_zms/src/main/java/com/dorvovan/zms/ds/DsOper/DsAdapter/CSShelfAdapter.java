package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;

/**
 * CSShelfAdapter extends the base class method setAutoGenObjAttrs
 * to modify the name attribute of shelf instances under gigamux devices
 */
public class CSShelfAdapter extends CSEntityAdapter {

	public CSShelfAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("Shelf"));
	}

	public CSShelfAdapter(String objectName) throws Exception {
		super(objectName);
	}
	
	/**
	 * The handle id is always the generated id. Only shelves under a GigaMux_Device also get the
	 * name "Shelf <id>"; for example, id 2 gives "Shelf 2".
	 */
	protected void setAutoGenObjAttrs(BaseData data, BaseData parentData,
			int id) {
		data.getHandle().setHandleId(id);
		
		// This dereferences parentData, so it must not be null.
		String parentDeviceType = parentData.getHandle().getTypeAsString();
		if(parentDeviceType.equals("GigaMux_Device")) {
			data.setAttrValue("name","Shelf " + id);
		}
		
	}
}
