package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

public class CSAdslInterleavedPhysicalAdapter extends CSPhysicalAdapter {

    public CSAdslInterleavedPhysicalAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("AdslInterleaved_Physical"));
    }

    public CSAdslInterleavedPhysicalAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Sets just the handle id and ifTypePortId; parentData must be a CSPhysicalData, otherwise the
     * cast throws ClassCastException.
     */
    protected void setAutoGenObjAttrs(BaseData data,BaseData parentData,
                                      int offset,int id) {
// NOTE:  We are not calling super.setAutoGenObjAttrs()

        data.getHandle().setHandleId(1);

        int ifTypePortId = (((CSPhysicalData)parentData).
                            getIfTypePortId()).getCurrentValue();
        ((CSPhysicalData)data).setIfTypePortId(ifTypePortId);
    }

}
