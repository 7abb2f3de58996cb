package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSMTACAdapter extends CSEntityAdapter {

    public CSMTACAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MTAC"));
    }

    public CSMTACAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * The id supplied by the auto-generation caller becomes the handle id, and parentData is not
     * read.
     */
    protected void setAutoGenObjAttrs( BaseData data, BaseData parentData, int id ) {
        data.getHandle().setHandleId( id );
    }

}
