/*
 * Handles subscriber port add, delete, modify and list requests. Each operation element becomes a
 * SubscriberPort through EntityCreator and runs with one shared Action, and its result is stored
 * on the response under the same key. Listing reuses the inherited list. For SubVoiceConn filters
 * it then attaches each returned connection's endpoints as that response element's child list.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.bl;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.EntityCreator;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubProvEntity;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubVoiceConn;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubscriberPort;

import java.util.Iterator;

public class CSSubscriberPortBL extends CSSubProvEntityBL
{
    protected void performOper(byte reqType) throws ZMSException
    {
        Action act = null;
        SubscriberPort prov = null;
        CSEntityData entity = null;
        Integer key = null;
        
        act = createAction();
        
        try
        {
            Iterator iter = request.getKeys();
        
            while(iter.hasNext())
            {
                 key = (Integer)iter.next();
                 entity = (CSSubscriberPortData)
                        request.getCommonRequestElement(key).getData();
                 // Ports are built with this handler passed in, like createProvEntity below, and
                 // no child list is attached for any request type.
                 prov = EntityCreator.createSubscriberPort(this,
                                            (CSSubscriberPortData)entity);
                 // 90 = add, 92 = delete, 91 = modify
                 if (reqType == ZMSRequestTypes.ADD)
                 {
                    entity = prov.add(act);
                }
                else if (reqType == ZMSRequestTypes.DELETE)
                {
                    entity = prov.delete(act);                    
                }
                else if (reqType == ZMSRequestTypes.MODIFY)
                {
                    entity = prov.modify(act);
                }
                // An unmatched request type stores the request data unchanged, and the first
                // exception stops the loop.
                response.getCommonResponseElement(key).setData(entity);
            }
        }
        catch(com.dorvovan.zms.common.basics.ZMSException zmsExp)
        {
            // ZMSExceptions are recorded by expHandler and rethrown; others become a CS_OPER_ERROR
            // ZMSException.
            expHandler(key,zmsExp);
            throw zmsExp;
        }
        catch (Exception exp)
        {
            throw new ZMSException(expHandler
                            (exp,key,"CS_OPER_ERROR",""));
        }
    }
    
    protected SubProvEntity createProvEntity(CSEntityData data) 
                                        throws ZMSException, Exception
    {
        return EntityCreator.createSubscriberPort(this,
                                        (CSSubscriberPortData)data);       
    }
    
    public void listOper() throws ZMSException 
    {
        // The filter type is read from element 0 before super.listOper runs; that request element
        // must be a FilterRequestElement or the cast fails.
        FilterRequestElement reqElem = 
                (FilterRequestElement)request.getCommonRequestElement(0);
        String objType = reqElem.getFilter().getType();
                
        super.listOper();
        
        // Endpoint loading is skipped for other filter types and when the overall response is not
        // OK.
        if (objType.equals("SubVoiceConn") && CSBLOperUtil.isOk(response))
        {
            SubVoiceConn prov = null;
            CommonResponseElement rspElem = null;
            Iterator iter = response.getKeys();
            Integer key = null;
            CSEndPointData endPoint = null;

            while (iter.hasNext())
            {
                key = (Integer)iter.next();
                try
                {
                    rspElem = 
                        response.getCommonResponseElement(key);
                    // Only successful elements get endpoints; the others are put back without a
                    // child list.
                    if (rspElem.getStatus().getStatus() == OperationStatus.SUCCESS)
                    {
                        prov = EntityCreator.createSubVoiceConn
                            ((CSSubVoiceConnData)rspElem.getData());
                        prov.loadEndPoints(this);
                        rspElem.setChildList(prov.getEndPoints());
                    }
                    response.addCommonResponseElement(key,rspElem);
                }
                catch(com.dorvovan.zms.common.basics.ZMSException zmsExp)
                {
                    // A failure is recorded against that key and the loop moves on, so one
                    // connection failing to load its endpoints does not stop the rest; unexpected
                    // errors use CS_DS_GET_ERROR with a description.
                    expHandler(key,zmsExp);
                }
                catch (Exception exp)
                {
                    expHandler(exp,key,"CS_DS_GET_ERROR", 
                        "unexpected Error occurs during loading voice end points");
                }
            }
        }
        // rollupStatus runs for every filter type, after any endpoint loading above.
        response.rollupStatus();
        return;
    }

}
