/*
 * Keeps a filter spec transaction in step with changes to IP filter statements. Before an add,
 * delete or modify, the request goes to beginSpecTransaction; after the statement change commits,
 * the response goes to commitSpecTransaction; on rollback the base rollback runs first and then
 * rollbackSpecTransaction. When offline, none of these spec transaction calls are made. Before an
 * add is sent on, newStmtIndex is removed from each statement's NWS attribute list.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSIpFilterStmtData;

import java.util.Iterator;
import java.util.Vector;

public class CSIpFilterStmtBL extends CSBLOper
{
	/**
	 * Created lazily by CSIpFilterSpecBL.makeFilterTransactBl(this) in whichever online hook needs
	 * it first, then reused so begin, commit and rollback all go to the same object.
	 */
	private CSIpFilterSpecBL			filterTransactBl_;
	
	protected void nwsPreprocessAddOper() throws ZMSException
	{
		super.nwsPreprocessAddOper();
		// Don't send newStmtIndex to the NM		
		Integer key = null;
		// key is declared outside the try so the catch can set the failure status on the element
		// being processed; a failure before the first key is read sets the status with a null key.
		try
		{			
			// Process each element
			Iterator iter = request.getKeys();
			while (iter.hasNext()) {
				key = (Integer)iter.next();
				CommonRequestElement reqElem = request.getCommonRequestElement(key);
				CSIpFilterStmtData currStmt = (CSIpFilterStmtData) reqElem.getData();
				Vector attrList = currStmt.getNwsAttrList();
				// Elements whose attribute list is null are left as they are.
				if (attrList != null)
				{
					attrList.remove("newStmtIndex");
				}
			} // End of while
		}
		catch (Exception ex)
		{
			Debug.katch("ConfigService", ex);
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
			response.setStatus(os, key);
			throw new ZMSException(os);
		}
	}
	
	
	/*
	 *  Commit the filter spec transaction once the statement change is committed.
	 */
	protected void postCommit() throws ZMSException 
	{ 
		Debug.trace("ConfigService", 3, "CSIpFilterStmtBL.postCommit() begin");
		super.postCommit();        
		if (!offline)
		{
			if(filterTransactBl_ == null)
			{
				filterTransactBl_ = CSIpFilterSpecBL.makeFilterTransactBl(this);
			}
			filterTransactBl_.commitSpecTransaction(this.response);
		}
		Debug.trace("ConfigService", 3, "CSIpFilterStmtBL.postCommit() end");
	}    
	/*
         * Before changing a stmt, begin a filter spec transaction
         */ 
	protected void preAddOper() throws ZMSException 
	{
		if (!offline)
		{
			if(filterTransactBl_ == null)
			{
				filterTransactBl_ = CSIpFilterSpecBL.makeFilterTransactBl(this);
			}
			filterTransactBl_.beginSpecTransaction(this.request);
		}
		
	}
	protected void preDeleteOper() throws ZMSException 
	{
		if (!offline)
		{
			if(filterTransactBl_ == null)
			{
				filterTransactBl_ = CSIpFilterSpecBL.makeFilterTransactBl(this);
			}
			filterTransactBl_.beginSpecTransaction(this.request);
		}
		
	}
	
	protected void preModifyOper() throws ZMSException 
	{
		if (!offline)
		{
			if(filterTransactBl_ == null)
			{
				filterTransactBl_ = CSIpFilterSpecBL.makeFilterTransactBl(this);
			}
			filterTransactBl_.beginSpecTransaction(this.request);
		}
		
	}
    

    
	public CommonResponse rollback(CommonRequest req)
	{
		Debug.trace("ConfigService", 3, "CSIpFilterStmtBL.rollback() begin");
		// The base rollback runs first, and its response is what this method returns.
		CommonResponse rsp = super.rollback(req);
		if (!offline)
		{
			if(filterTransactBl_ == null)
			{
				filterTransactBl_ = CSIpFilterSpecBL.makeFilterTransactBl(this);
			}
			// Any exception from the spec rollback is only traced and logged, so it never changes
			// the returned response.
			try 
			{
				filterTransactBl_.rollbackSpecTransaction(req);
			} 
			catch (Exception e) 
			{
				Debug.trace("ConfigService", 1, "CSIpFilterStmtBL.rollback(): error rolling version2 forward: "+e);
				Debug.katch("ConfigService", e);
			}
		}
		Debug.trace("ConfigService", 3, "CSIpFilterStmtBL.rollback() end");
		return rsp;
	}
}
