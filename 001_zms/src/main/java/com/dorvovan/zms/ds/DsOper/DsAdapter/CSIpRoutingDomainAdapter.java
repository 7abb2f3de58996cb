/*
 * Adapter for IP routing domains whose post-insert hook auto-generates three default children for
 * each new domain, in order: an IP config, a DNS resolver config and a RIP2 global config. Each
 * child's adapter is looked up by name, and each child is built from its own template on the same
 * connection and transaction id.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSIpRoutingDomainAdapter extends CSEntityAdapter {

    /**
     * To create an CSIpRoutingDomainAdapter.
     * 
     */
    public CSIpRoutingDomainAdapter() throws Exception {
    	this(ZMSObjectTypes.convertTypeToName("IpRoutingDomain"));
    }

	/**
	 * @param objectName Name of this object
	 */
	public CSIpRoutingDomainAdapter(String objectName) throws Exception {
		super(objectName);
	}
	


	protected void postInsert(Connection conn, BaseData md, long trxId)
		throws Exception
	{
		BaseAdapter baseAdp = null;	
		
		// An exception from any of these calls leaves postInsert at once, so the children after it
		// are not generated.
		baseAdp = DSMetaOper.getAdapter("IpConfigAdapter");
		baseAdp.autoGenerate(conn, md, trxId, "IpConfigTemplate", "Ip Config Default", 1);
		
		baseAdp = DSMetaOper.getAdapter("IpDnsResolverConfigAdapter");
		baseAdp.autoGenerate(conn, md, trxId, "IpDnsResolverConfigTemplate", "Ip Dns Resolver Config Default", 1);
		
		baseAdp = DSMetaOper.getAdapter("IpRip2GlobalAdapter");
		baseAdp.autoGenerate(conn, md, trxId, "IpRip2GlobalTemplate", "Ip Rip2 Global Default", 1);
	}


}
