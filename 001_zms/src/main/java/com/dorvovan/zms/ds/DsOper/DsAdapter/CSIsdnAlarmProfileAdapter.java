package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;

public class CSIsdnAlarmProfileAdapter extends CSEntityAdapter {

    public CSIsdnAlarmProfileAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("IsdnAlarmProfile"));
    }

    public CSIsdnAlarmProfileAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
	 * Set the data handle object for autoGenerate operation.
	 * 
	 * @param data to be set
	 * @param parentData parent data
	 */
    protected void setAutoGenObjHandle(BaseData data, BaseData parentData) {
        EntityHandle objHandle = (EntityHandle)data.getHandle();
        // The profile is parented to the card found in the parent's handle, not to the physical
        // itself, and takes the card's group id.
        EntityHandle parentHandle = ((EntityHandle)parentData.getHandle()).getHandle("Card");

        objHandle.setParentHandle(parentHandle);
        objHandle.setGroupId(parentHandle.getGroup());
    }

    /**
	 * Set the data object attributes for autoGenerate operation.
	 * 
	 * @param data to be set
	 * @param parentData parent data
	 * @param rowIndex row index
	 */
    protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int rowIndex) {

        // The profile reuses the parent physical's handle id, so there is one profile per physical
        // and rowIndex is ignored.
        int physicalId = parentData.getHandle().getHandleId();

        // Set the handle id
        data.getHandle().setHandleId(physicalId);
    }

}
