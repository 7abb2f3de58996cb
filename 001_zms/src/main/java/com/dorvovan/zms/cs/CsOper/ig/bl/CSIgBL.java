/*
 * Base class for IG business logic. The default add, delete and modify hooks all call performOper
 * with the matching request type, and each default validation just calls basicValidate. Subclasses
 * supply createProvEntity, and actions come from ActionCreator keyed on the requesting service
 * type.
 */
package com.dorvovan.zms.cs.CsOper.ig.bl;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.action.Action;
import com.dorvovan.zms.cs.CsOper.ig.action.ActionCreator;
import com.dorvovan.zms.cs.CsOper.ig.entity.IgProvEntity;

import java.util.Iterator;

public abstract class CSIgBL extends CSBLOper 
{
	protected void defaultValidateForAdd() throws ZMSException
	{
		basicValidate();
	}
	protected void defaultValidateForModify() throws ZMSException
	{
		basicValidate();
	}
	protected void defaultValidateForDelete() throws ZMSException
	{
		basicValidate();
	}
	protected void defaultAddOper() throws ZMSException 
	{
		performOper(ZMSRequestTypes.ADD);
	}
	protected void defaultDeleteOper() throws ZMSException 
	{
		performOper(ZMSRequestTypes.DELETE);
	}
	protected void defaultModifyOper() throws ZMSException 
	{
		performOper(ZMSRequestTypes.MODIFY);		
	}

	protected void performOper(byte reqType) throws ZMSException 
	{
		Action act = null;
		IgProvEntity prov = null;
		CSEntityData entity = null;
		Integer key=null;

		try
		{                        
			for(Iterator iter=request.getKeys();iter.hasNext();)
			{
				key = (Integer)iter.next();
				entity = (CSEntityData)(
                            request.getCommonRequestElement(key).getData());
				// The provisioning entity and the action are built once, from the first element,
				// and then reused. Later elements only swap their data in through setEntity.
				if( prov == null)
					prov = createProvEntity(entity);
				if( act == null )
					act = createAction(entity);
				prov.setEntity(entity);
				// 90 = add, 92 = delete, 91 = modify
				if( reqType == ZMSRequestTypes.ADD )
                    entity = prov.add(act);
				else if( reqType == ZMSRequestTypes.DELETE )
					entity = prov.delete(act);
				else if( reqType == ZMSRequestTypes.MODIFY )
					entity = prov.modify(act);
								
				// With a request type other than the three, the request data goes into the
				// response unchanged.
				response.getCommonResponseElement(
                    key).setData(entity);
			}
		}
		catch(ZMSException zmsExp)
		{
			// The key being processed is reported, or null if no key was read yet, and the same
			// exception is rethrown.
			expHandler(key,zmsExp);
			throw zmsExp;
		}
		catch(Exception exp)
		{
			// Any other exception is wrapped under CS_ADD_ERROR, whatever the request type.
			throw new ZMSException(
			expHandler(exp,key,"CS_ADD_ERROR",""));
		}
	}
	public Action createAction(CSEntityData data)
			throws ZMSException, Exception
	{
		return ActionCreator.createAction(request.getRequestingServiceType(),this,data);
	}
	public abstract IgProvEntity createProvEntity(CSEntityData pData)
			throws ZMSException, Exception;
}
