package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

/**
 * CSGponOnuGenProfileAdapter
 * 
 */
public class CSGponOnuGenProfileAdapter extends CSClobAdapter  
{
	/**
	 * CSGponOnuGenProfileAdapter constructor
	 * 
	 * @throws Exception
	 * 
	 */
	public CSGponOnuGenProfileAdapter() throws Exception
	{
		// GPON ONU general profile stored through the CLOB adapter, with no extra behaviour.
		this(ZMSObjectTypes.convertTypeToName("GponOnuGenProfile"));
	}

	/**
	 * @param objectName - the name of the object
	 * 
	 * @throws Exception
	 */
	public CSGponOnuGenProfileAdapter(String objectName) throws Exception
	{
		super(objectName);
	}

}
