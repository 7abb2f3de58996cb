/*
 * Adds a per-IG CRV limit to the Gr303Crv entity. checkTotCrv counts the IG's CRVs once and
 * compares the count with 960. add increments the cached count after each add, so later checks on
 * the same object include the CRVs this object has added.
 */
package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.action.Action;

public class MalcGr303Crv  extends Gr303Crv
{
	public static final int MAX_CRV = 960;
	/**
	 * The constructor
	 */
	public MalcGr303Crv()
	{
		super(null);
	}

	public MalcGr303Crv(final CSGr303CRVData entity)
	{
		super(entity);
	}
	
	public MalcGr303Crv(final CSGr303CRVData entity, 
			final CSGr303IgData ig)
	{
		super(entity, ig);
	}
	
	public void addValidate(final CSBLOper oper)
	throws ZMSException, Exception
	{
		loadIg(oper);
		final StringBuffer stBuf = new StringBuffer(200);
	    if (stBuf.length() > 0)
	    {
	        Debug.trace("ConfigService", 1,
	                stBuf.toString());
	        throw new ZMSException("CS_INVALID_DATA");
	    }
	}
	public String checkTotCrv(final CSBLOper oper)
	throws ZMSException, Exception
	{
		String retValue = "";
		// A value of -1 means the count has not been taken yet. The store count is fetched once
		// per object and then kept.
		if (totCrv == -1)
		{
			totCrv = oper.getCount(ig,
					new BaseFilter("Gr303CRV"));
		}
		// A count of exactly 960 is already full and the next add is refused; a count of 959 still
		// passes.
		if (totCrv >= MAX_CRV)
		{
			retValue = "MALC only supports 960CRVs per IG now";
		}
		return retValue;
	}

	public CSEntityData add(final Action act)
	throws ZMSException, Exception
	{
		final CSEntityData ent = act.add(this);
		// Counts the new CRV only after act.add returns. If act.add throws, the cached count stays
		// as it was.
		totCrv++;
		return ent;
	}
	
	private int totCrv = -1;

}
