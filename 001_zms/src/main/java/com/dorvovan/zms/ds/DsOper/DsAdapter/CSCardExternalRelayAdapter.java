package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardExternalRelayData;

public class CSCardExternalRelayAdapter extends CSEntityAdapter
{

    public CSCardExternalRelayAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("CardExternalRelay"));
    }

    public CSCardExternalRelayAdapter(String objectName) throws Exception
    {
        super(objectName);
    }

    protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int id)
    {
        // very similar to base method but sets relayId as well as handleId and
        // name
        data.getHandle().setHandleId(id);
        CSCardExternalRelayData relayData = (CSCardExternalRelayData) data;
        relayData.setName(new StringBuffer().append(defaultName).append(" ").append(id).toString());
        // The relay ID mirrors the handle ID: with id 3, both are 3 and the name is defaultName
        // followed by " 3".
        relayData.setRelayId(id);
    }

}
