/*
 * Runs add, delete or modify for each V52Ig in a request, with one provisioning entity and one
 * action built from the first element. Before the action is made, an add from any service other
 * than CSS is checked for auto-configuration against the element's child count. An add also
 * returns the IG's links as the response child list.
 */
package com.dorvovan.zms.cs.CsOper.ig.bl;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsOper.ig.action.Action;
import com.dorvovan.zms.cs.CsOper.ig.entity.EntityCreator;
import com.dorvovan.zms.cs.CsOper.ig.entity.IgProvEntity;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52Ig;

import java.util.Iterator;
import java.util.Vector;

public class CSV52IgBL extends CSIgBL 
{
	public IgProvEntity createProvEntity(CSEntityData pData)
			throws ZMSException, Exception
	{
		return 	EntityCreator.createIgProvntity(this, 
						(CSV52IgData)pData);
	}
	protected void performOper(byte reqType) throws ZMSException 
	{
		Action act = null;
		V52Ig prov = null;
		CSV52IgData entity = null;
		Integer key=null;
		Vector childList = null;

		try
		{
			for(Iterator iter=request.getKeys();iter.hasNext();)
			{
				key = (Integer)iter.next();
				entity = (CSV52IgData)(
							request.getCommonRequestElement(key).getData());
				// The child list is read before the action is created because checkAndCreateAction
				// needs its size; a null list counts as 0.
				childList = request.getCommonRequestElement(key).getChildList();
				if( prov == null)
				{
					prov = (V52Ig) 
						createProvEntity(entity);
				}
				if( act == null )
					act = checkAndCreateAction(entity,
						childList == null ? 0 : childList.size(), reqType);
				// A non-zero overwrite flag clears the entity's actions before the new data and
				// children are set.
				if( entity.getOverWriteFlag() != 0 )//resets the action
				{
					prov.turnOffActions(this);
				}
				childList = request.getCommonRequestElement(key).getChildList();
				prov.setEntity(entity,childList);
				// 90 = add, 92 = delete, 91 = modify
				if( reqType == ZMSRequestTypes.ADD )
				{
					entity = (CSV52IgData)prov.add(act);				
					response.getCommonResponseElement(key).setChildList(prov.getLinks());
				}
				else if( reqType == ZMSRequestTypes.DELETE )
				{
					entity = (CSV52IgData)prov.delete(act);
				}
				else if( reqType == ZMSRequestTypes.MODIFY )
					entity = (CSV52IgData)prov.modify(act);
				response.getCommonResponseElement(
					key).setData(entity);
			}
		}
		catch(ZMSException zmsExp)
		{
			expHandler(key,zmsExp);
			throw zmsExp;
		}
		catch(Exception exp)
		{
			throw new ZMSException(expHandler(exp,key,"CS_OPER_ERROR",""));
		}
	}
        /**
         * Only an add whose requesting service type is not CSS goes through checkAutoConfig. For
         * example, an add from CSS with three links skips the check, while an add from another
         * service with a null child list calls it with 0.
         */
        private Action checkAndCreateAction( CSEntityData data, int childListSize,
                byte reqType) throws ZMSException
	{
            try
            {
                if( reqType == ZMSRequestTypes.ADD)
                {
                    if( !(request.getRequestingServiceType().equals(
                        "CSS")))
                    {
                        V52Ig.checkAutoConfig(((CSV52IgData)data),childListSize);
                    }
                }
                return createAction(data);
            }
            catch(Exception exp)
            {
                // Any failure, including a ZMSException from checkAutoConfig or createAction, is
                // logged here and replaced by a plain CS_OPER_ERROR, so its own message does not
                // reach the caller.
                Debug.katch("ConfigService", exp);
            }
            throw new ZMSException("CS_OPER_ERROR");
        }

        
}
