package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

public class CSAdslFastPhysicalAdapter extends CSPhysicalAdapter {

    public CSAdslFastPhysicalAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("AdslFast_Physical"));
    }

    public CSAdslFastPhysicalAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Only the handle id and ifTypePortId are set, so no inherited auto-gen attributes apply;
     * parentData must be a CSPhysicalData or the cast throws.
     */
    protected void setAutoGenObjAttrs(BaseData data,BaseData parentData,
                                      int offset,int id) {
// NOTE:  We are not calling super.setAutoGenObjAttrs()

        data.getHandle().setHandleId(2);

        int ifTypePortId = (((CSPhysicalData)parentData).
                            getIfTypePortId()).getCurrentValue();
        ((CSPhysicalData)data).setIfTypePortId(ifTypePortId);
    }

}
