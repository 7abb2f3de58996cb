/*
 * Builds VoIP voice endpoint entities through EntityCreator and, after a modify, bounces the
 * parent voice connection of each endpoint whose plarIpAddr changed. The bounce reads the
 * connection from the data store and acts only when its admin status is 1. It then sends status 2
 * through sendToNws, waits 500 ms, and sends status 1 again.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.bl;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.EntityCreator;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubProvEntity;

import java.util.Iterator;
import java.util.Vector;

public class CSSubVoiceVoipEndPointBL extends CSSubProvEntityBL
{
    protected SubProvEntity createProvEntity(CSEntityData data) 
                                    throws ZMSException, Exception
    {
        return EntityCreator.createVoiceEndPt((CSEndPointData) data,this);       
    }
    
    /*
    * post processing in case of modify - for sub voip voice endpoint
    */
    protected void postProcessModifyOper() throws ZMSException 
    {
        Debug.trace("ConfigService", 3, 
                "Inside CSSubVoiceVoipEndPointBL.postProcessModifyOper()");
                
        CommonRequestElement reqElement = null;
        Integer key = null;
        
        Iterator iter = request.getKeys();
        
        while (iter.hasNext())
        {
            key = (Integer)iter.next();    
            reqElement =
                                request.getCommonRequestElement(key);
            
            // Null elements are skipped; any non-null element's data must be
            // CSSubVoiceVoipEndPointData or the cast fails.
            if (reqElement == null) 
                continue;
                
            CSSubVoiceVoipEndPointData endPointData = 
                (CSSubVoiceVoipEndPointData)reqElement.getData();
            /* 
             * Check if 'plarIpAddr' attribute has changed. If yes then
             * we need to bring down the parent voice connection
             */ 
             
            ZString plarAddress = endPointData.getPlarIpAddr();
            if (plarAddress.hasChanged())
            {
                /*
                 * The parent voice connection handle is the parent of the endpoint handle
                 */
                SubVoiceConnHandle vcHandle = (SubVoiceConnHandle)
                                        ((EntityHandle)endPointData.getHandle()).getParentHandle();

                /* 
                 * then get the voice conn data from the DS 
                 */
                CSSubVoiceConnData vcData = 
                                (CSSubVoiceConnData)getCSEntityFromDs(vcHandle);
                int adminStatus = 
                        vcData.getAdminStatus().getCurrentValue();
                  
                /*
                 * admin down the conn (only if admin status is admin up)
                 */
                if (adminStatus == 1)
                {
                    Debug.trace("ConfigService", 3, 
                    				"Bringing down the parent voice conn : "+vcHandle);
                    vcData.setAdminStatus(2);    
                    // update the nws attr list
                    Vector nwsAttrList = new Vector();
                    // The attribute list names only adminStatus; the same vcData and list are
                    // reused for the bring-up send below.
                    nwsAttrList.add("adminStatus");
                    vcData.setNwsAttrList(nwsAttrList);
                  
                    sendToNws(vcData);
                  
                    // sleep for 500 ms
                    try
                    {
                    		Debug.trace("ConfigService", 3, 
						                				"Sleeping for 500 ms before resetting the sub voice " +
						                				"connection :"+vcHandle);
                        // The pause separates the down and up sends; if the sleep throws, the
                        // exception is only traced and the bring-up still happens.
                        Thread.sleep(500);
                    }          
                    catch (Exception ex)
                    {
                        Debug.trace("ConfigService", 3, 
                                	"Exception received while sleeping after adminDown of voice connection :"+
                                    vcHandle);
                    }
                
                   	Debug.trace("ConfigService", 3, 
                    			"Bringing up the parent voice conn :"+vcHandle);
              
                	// Status is set back to 1, the value it had when read, so the connection ends
                	// in the admin state it started in.
                	vcData.setAdminStatus(1);    
                	sendToNws(vcData);
                  
            	}
         	}
    	}
	}
}
