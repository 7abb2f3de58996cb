package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSIuaServerData;

/**
 * Adapter for IuaServer entities.
 */
public class CSIuaServerAdapter extends CSEntityAdapter {

    public CSIuaServerAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("IuaServer"));
    }

    public CSIuaServerAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Set up the mandatory attributes for an CSEntityData object based on request key.
     * Defaults the server index to the handle id when it is not set.
     *
     * @param data the CSEntityData object to be processed
     * @param reqKey the key for the object,
     */
    protected void setDataAttrs(BaseData data, long reqKey) {
        // Call the base class routine to do the general stuff
        super.setDataAttrs(data,reqKey);

        CSIuaServerData server = (CSIuaServerData)data;

        // A missing or zero server index is treated as unset and replaced by the handle id, so
        // every server ends up with a non-zero index whenever the handle id is non-zero.
        if (server.getServerIndex() == null || server.getServerIndex().getCurrentValue() == 0) {
            server.setServerIndex(data.getHandle().getHandleId());
        }
    }
}
