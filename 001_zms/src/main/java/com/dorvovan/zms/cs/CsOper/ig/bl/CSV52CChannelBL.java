/*
 * Runs add, delete or modify for each V52CChannel in a request. Unlike the CSIgBL loop, it builds
 * a fresh action for every element while keeping one provisioning entity. It clears that entity's
 * actions for any element whose overwrite flag is set.
 */
package com.dorvovan.zms.cs.CsOper.ig.bl;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.cs.CsOper.ig.action.Action;
import com.dorvovan.zms.cs.CsOper.ig.entity.EntityCreator;
import com.dorvovan.zms.cs.CsOper.ig.entity.IgProvEntity;

import java.util.Iterator;

public class CSV52CChannelBL extends CSIgBL 
{
	public IgProvEntity createProvEntity(CSEntityData pData)
			throws ZMSException, Exception
	{
		return 	EntityCreator.createIgProvntity(this, 
						(CSV52CChannelData)pData);
	}
	protected void performOper(byte reqType) throws ZMSException 
	{
		Action act = null;
		IgProvEntity prov = null;
		CSV52CChannelData entity = null;
		Integer key=null;

		try
		{                        
			for(Iterator iter=request.getKeys();iter.hasNext();)
			{
				key = (Integer)iter.next();
				entity = (CSV52CChannelData)(
                            request.getCommonRequestElement(key).getData());
				// A new action is made for each element, from that element's own data.
				act = createAction(entity);
				// Later elements are set on the entity before the overwrite check, so
				// turnOffActions runs with the current element's data in place.
				if( prov == null)
					prov = createProvEntity(entity);
				else
					prov.setEntity(entity);					
				if(entity.getOverWriteFlag() != 0 )//resets the action
				{
					prov.turnOffActions(this);
				}
				// The entity is set again for every element, including the first, whose entity was
				// only built from that data.
				prov.setEntity(entity);
				// 90 = add, 92 = delete, 91 = modify
				if( reqType == ZMSRequestTypes.ADD )
                    entity = (CSV52CChannelData)prov.add(act);
				else if( reqType == ZMSRequestTypes.DELETE )
					entity = (CSV52CChannelData)prov.delete(act);
				else if( reqType == ZMSRequestTypes.MODIFY )
					entity = (CSV52CChannelData)prov.modify(act);
								
				response.getCommonResponseElement(key).setData(entity);
			}
		}
		catch(ZMSException zmsExp)
		{
			expHandler(key,zmsExp);
			throw zmsExp;
		}
		catch(Exception exp)
		{
			throw new ZMSException(
			expHandler(exp,key,"CS_ADD_ERROR",""));
		}
	}
}
