/*
 * Runs add, delete or modify for every Gr303Ig in a request, in place of the CSIgBL loop. One
 * Gr303Ig entity and one action are built from the first element and reused for the rest. Each
 * element's data and child list are set on that entity before the operation runs. The result goes
 * back into the response under the same key, and an add also returns the IG's line maps as the
 * response child list.
 */
package com.dorvovan.zms.cs.CsOper.ig.bl;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsOper.ig.action.Action;
import com.dorvovan.zms.cs.CsOper.ig.entity.EntityCreator;
import com.dorvovan.zms.cs.CsOper.ig.entity.Gr303Ig;
import com.dorvovan.zms.cs.CsOper.ig.entity.IgProvEntity;

import java.util.Iterator;
import java.util.Vector;

public class CSGr303IgBL extends CSIgBL
{
	public IgProvEntity createProvEntity(CSEntityData pData)
			throws ZMSException, Exception
	{
		return 	EntityCreator.createIgProvntity(this, 
						(CSGr303IgData)pData);
	}

	protected void performOper(byte reqType) throws ZMSException 
	{
		Debug.trace("ConfigService", 3,
				"CSGr303IgBL.performOper()...begin") ;
		Action act = null;
		Gr303Ig prov = null;
		CSGr303IgData entity = null;
		Integer key=null;
		boolean lFirstTime = true;
		Iterator iter;
		Vector childList = null;
		try
		{                        
			for(iter = request.getKeys();iter.hasNext();)
			{
				key = (Integer)iter.next();
				entity = (CSGr303IgData)(
							request.getCommonRequestElement(key).getData());
				if( prov == null)
				{
					prov = (Gr303Ig) 
						createProvEntity(entity);
				}
				if( act == null )
					act = createAction(entity);
				// A non-zero overwrite flag clears the entity's actions before the new data and
				// child list are set.
				if( entity.getOverWriteFlag() != 0 )//resets the action
				{
					prov.turnOffActions(this);
				}
				childList = request.getCommonRequestElement(key).getChildList();
				prov.setEntity(entity,childList);

				// 90 = add, 92 = delete, 91 = modify
				if( reqType == ZMSRequestTypes.ADD )
				{
					entity = (CSGr303IgData)prov.add(act);				
					response.getCommonResponseElement(key).setChildList(prov.getLineMaps());
				}
				else if( reqType == ZMSRequestTypes.DELETE )
				{
					entity = (CSGr303IgData)prov.delete(act);
				}
				else if( reqType == ZMSRequestTypes.MODIFY )
				{
					entity = (CSGr303IgData)prov.modify(act);
				}
				// If reqType is none of the three, the request data is put into the response
				// unchanged.
				response.getCommonResponseElement(
					key).setData(entity);
			}
		}
		catch(ZMSException zmsExp)
		{
			// A ZMSException is reported for the failing key and rethrown as it is; any other
			// exception is wrapped under CS_OPER_ERROR.
			expHandler(key,zmsExp);
			throw zmsExp;
		}
		catch(Exception exp)
		{
			throw new ZMSException(expHandler(exp,key,"CS_OPER_ERROR",""));
		}
		Debug.trace("ConfigService", 3,
				"CSGr303IgBL.performOper()...end") ;
	}
}
