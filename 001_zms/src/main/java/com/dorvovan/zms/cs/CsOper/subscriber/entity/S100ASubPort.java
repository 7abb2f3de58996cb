/*
 * Represents a subscriber port on an S100A device, whose device role is fixed at 8. setDeviceRole
 * writes that role, and checkForDeviceRole reports any other role as text. deleteValidate turns
 * the text from the inherited deleteValidateForVoiceConn into CS_INVALID_DATA. add, delete and
 * modify hand this object to the matching Action overload.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

public class S100ASubPort extends SubscriberPort
{
    protected S100ASubPort(CSSubscriberPortData entity)
    {
        super(entity);
        // The one-argument constructor leaves the owning subscriber unset.
        sub = null;       
    }      
    
    protected S100ASubPort(CSSubscriberPortData entity, CSSubscriberData sub)
    {
        super(entity);
        
        this.sub = sub;
    }
        
    
    /**
     * Sets the default device role VGTW.
     */
    public void setDeviceRole(CSBLOper oper)
    {
        CSSubscriberPortData subPort = (CSSubscriberPortData)data;        
        // Role 8 is set whatever oper holds, and oper is not read.
        subPort.setDeviceRole(8);        
    }
    

    public String checkForDeviceRole()
    {
        String                  msg     = "";    
        CSSubscriberPortData    subPort = (CSSubscriberPortData)data;
        
        // An empty string means the role is 8 and valid.
        if(subPort.getDeviceRole().getCurrentValue() != 8)
        {
            msg = "SubscriberPort can only be provisioned in S100A as VGTW";
        }
        return msg;
    }


	public void deleteValidate(CSBLOper oper)
        throws ZMSException, Exception
    {
        StringBuffer stBuf = new StringBuffer(200);
        
        // A non-empty result is traced and thrown as CS_INVALID_DATA.
        stBuf.append(deleteValidateForVoiceConn(oper));
        
        if(stBuf.length() > 0)
        {
            Debug.trace("ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");            
        }
    }


  	public CSEntityData add(Action act) 
  		throws ZMSException, Exception
	{
	   return act.add(this);    
	}
	
	public CSEntityData delete(Action act) 
		throws ZMSException, Exception
	{
	   return act.delete(this);
	}

	public CSEntityData modify(Action act) 
		throws ZMSException, Exception
	{
	   return act.modify(this);
	}
}
