/*
 * Adapter for the "RemoteSwUpgrade" object type, with no behaviour beyond CSEntityAdapter; both
 * constructors only pass a type name up.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSRemoteSwUpgradeAdapter extends CSEntityAdapter{
	
	public  CSRemoteSwUpgradeAdapter () throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("RemoteSwUpgrade"));
	}
    public CSRemoteSwUpgradeAdapter (String name) throws Exception
    {
        super(name);
    }

}
