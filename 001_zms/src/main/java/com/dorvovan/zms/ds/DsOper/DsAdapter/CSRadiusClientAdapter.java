/*
 * Adapter for RADIUS client objects that, while setting data attributes, fills a missing or zero
 * client index from the object's handle id.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSRadiusClientData;

public class CSRadiusClientAdapter extends CSEntityAdapter
{

	public  CSRadiusClientAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("RadiusClient"));
	}
    public CSRadiusClientAdapter(String m_name) throws Exception
    {
        super(m_name);
    }
    
    protected void setDataAttrs(BaseData data, long transId)
    {   
        super.setDataAttrs(data, transId);
        
        CSRadiusClientData server = (CSRadiusClientData)data;
        
        // Example: handle id 3 with client index null or 0 gives index 3, and an existing index of
        // 5 is kept.
        if(server.getClientIndex() == null || server.getClientIndex().getCurrentValue() == 0) {
        	server.setClientIndex(data.getHandle().getHandleId());
        }
    }   
}
