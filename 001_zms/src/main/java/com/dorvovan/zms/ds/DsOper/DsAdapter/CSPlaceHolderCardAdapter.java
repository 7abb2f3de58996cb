package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PlaceHolderCardHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPlaceHolderCardData;

import java.sql.Connection;
import java.sql.SQLException;

public class CSPlaceHolderCardAdapter extends CSCardAdapter {
    public CSPlaceHolderCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("PlaceHolder_Card"));
    }

    public CSPlaceHolderCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Left empty so that loading by key changes no handle attributes.
     */
    protected void setHandleAttrs(BaseHandle handle, long key) {
        // do nothing
    }

    protected void setAutoGenObjHandle(BaseData data, BaseData parentData) {
        EntityHandle handle = (EntityHandle) data.getHandle();
        EntityHandle parentHandle = (EntityHandle) parentData.getHandle();

        // A clone is stored because setAutoGenObjAttrs later changes this parent handle's group
        // and id, which must not alter the parent card's own handle.
        handle.setParentHandle((EntityHandle) parentHandle.clone());
    }

    protected void setAutoGenObjAttrs(BaseData data, BaseData parentData,
            int id) {
        EntityHandle handle = (EntityHandle) data.getHandle();
        BaseHandle twoSlotCardHandle = parentData.getHandle();
        int twoSlotCardId = twoSlotCardHandle.getHandleId();

        handle.getParentHandle().setGroupId(twoSlotCardHandle.getGroup());
        // Parent card id 5 with offset 1 gives parent handle id 6 and the name "<defaultName> 6".
        handle.getParentHandle().setHandleId((twoSlotCardId + id));

        ((CSCardData) data).setName(new StringBuffer().append(defaultName)
                .append(" ").append((twoSlotCardId + id)).toString());
    }

    public CommonResponseElement deleteFromPrimaryCard(Connection conn,
            BaseData priCard, long transId) throws SQLException {
        EntityHandle priCardHandle = ((CSCardData) priCard).getEntityHandle();
        priCardHandle.getHandleId();

        // The place holder card sits in the slot right after the primary card
        PlaceHolderCardHandle pCardHandle = new PlaceHolderCardHandle();
        pCardHandle.setParentHandle(priCardHandle.getParentHandle());
        pCardHandle.setGroupId(priCardHandle.getGroupId().getCurrentValue());
        // The placeholder's id is the primary card's id plus one; primary card 4 maps to
        // placeholder 5, under the same parent and group.
        pCardHandle.setHandleId(priCardHandle.getHandleId() + 1);
        new CSPlaceHolderCardData(pCardHandle);

        return delete(conn, pCardHandle, transId);
    }

}
