/*
 * Handles add, delete and modify of subscribers. For each request element it wraps the data in a
 * Subscriber and runs the matching operation with one Action shared across all elements. The
 * returned data is stored on the response under the same key. Processing stops at the first
 * exception.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.bl;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.EntityCreator;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubProvEntity;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Subscriber;

import java.util.Iterator;
import java.util.Vector;

public class CSSubscriberBL extends CSSubProvEntityBL
{
    protected SubProvEntity createProvEntity(CSEntityData data) 
                                        throws ZMSException, Exception
    {
        return new Subscriber((CSSubscriberData)data);       
    }
    
    protected void performOper(byte reqType) throws ZMSException
    {
        Action act = null;
        Subscriber prov = null;
        CSSubscriberData entity = null;
        Integer key = null;
        Vector childList = null;
        
        act = createAction();
        
        try
        {
            Iterator iter = request.getKeys();
        
            while(iter.hasNext())
            {
                 key = (Integer)iter.next();
                 entity = (CSSubscriberData)
                        request.getCommonRequestElement(key).getData();
                 prov = (Subscriber)createProvEntity(entity);
            
                 // 90 = add, 92 = delete, 91 = modify
                 if (reqType == ZMSRequestTypes.ADD)
                 {
                    // For add and modify, the element's child list is turned into subscriber ports
                    // and attached before the operation runs; delete attaches none.
                    childList = request.
                                getCommonRequestElement(key).getChildList();
        
                    // set subsc ports as children for this subsc
                    (prov).setSubPorts(EntityCreator.createSubscriberPorts
                                                             (this,childList));
                    entity = (CSSubscriberData)prov.add(act);
                }
                else if (reqType == ZMSRequestTypes.DELETE)
                {
                    entity = (CSSubscriberData)prov.delete(act);                    
                }
                else if (reqType == ZMSRequestTypes.MODIFY)
                {
                    childList = request.
                                getCommonRequestElement(key).getChildList();
        
                    // set subsc ports as children for this subsc
                    (prov).setSubPorts(EntityCreator.createSubscriberPorts
                                                             (this,childList));
                    entity = (CSSubscriberData)prov.modify(act);
                }
                // For a request type other than the three handled, entity is still the request
                // data, which is stored unchanged.
                response.getCommonResponseElement(key).setData(entity);
            }
        }
        catch(com.dorvovan.zms.common.basics.ZMSException zmsExp)
        {
            // A ZMSException is passed to expHandler with its key and rethrown as is; any other
            // exception goes to expHandler with CS_OPER_ERROR and its result becomes a new
            // ZMSException.
            expHandler(key,zmsExp);
            throw zmsExp;
        }
        catch (Exception exp)
        {
            throw new ZMSException(expHandler(exp,key,"CS_OPER_ERROR",""));
        }
    }
    
}
