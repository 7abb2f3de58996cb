package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

/**
 * CSGponOnuMeProfileAdapter
 * 
 */
public class CSGponOnuMeProfileAdapter extends CSClobAdapter  
{
	/**
	 * CSGponOnuMeProfileAdapter constructor
	 * 
	 * @throws Exception
	 * 
	 */
	public CSGponOnuMeProfileAdapter() throws Exception
	{
		// GPON ONU ME profile stored through the CLOB adapter, with no extra behaviour.
		this(ZMSObjectTypes.convertTypeToName("GponOnuMeProfile"));
	}

	/**
	 * @param objectName - the name of the object
	 * 
	 * @throws Exception
	 */
	public CSGponOnuMeProfileAdapter(String objectName) throws Exception
	{
		super(objectName);
	}

}
