/*
 * Runs DHCP subnet add, modify and delete through provisioning handlers inside a device
 * transaction. Each default operation hook passes its request type to performOper. performOper
 * builds the transaction from the device of the first element, picks the matching handler and runs
 * it over the request elements in turn, adding one response element per key.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSDHCPSubnetData;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DeleteHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.AddDhcpSubnetHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.ModifyDhcpSubnetHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

import java.util.Iterator;

public class CSDHCPSubnetBL extends CSBLOper
{
    private void performOper(byte reqType) throws ZMSException
    {
        // The element with key 0 supplies the device handle and the data used to initialise the
        // handler, so the request must contain that key.
        CSDHCPSubnetData dhcp = (CSDHCPSubnetData) request.getCommonRequestElement(0).getData();
        TransactionOper transOper =
        	new TransactionOper(offline, session, transId, (DeviceHandle) dhcp.getEntityHandle().getHandle("Device")); 
        	
        ProvHandler handler = null;

        // 90 = create, 91 = modify, 92 = delete
        switch (reqType)
        {
        	case ZMSRequestTypes.ADD:
        		handler = new AddDhcpSubnetHandler();
        		break;
        	case ZMSRequestTypes.MODIFY:
        		handler = new ModifyDhcpSubnetHandler();
        		break;  
            case ZMSRequestTypes.DELETE:
        		handler = new DeleteHandler();  
        		break;          
        	default:
        	
        		// An unknown type is thrown before the try, so no response element is added.
        		throw new ZMSException("CS_OPER_ERROR");
        }

        Integer key = null;

        try
        {
            handler.init(transOper, dhcp); 

            for (Iterator iter = request.getKeys(); iter.hasNext();)
            {
                key = (Integer) iter.next();
                dhcp = (CSDHCPSubnetData) request
                    .getCommonRequestElement(key).getData();
                handler.setData(dhcp);
                
                // Handler validation runs only for data marked as a default route. Other elements
                // go straight to execute.
                if(dhcp.isDefaultRoute())
                		handler.validate();
                //execute provisioning request
                handler.execute();
                
                response.addCommonResponseElement(key,handler.getResponseElement());
            }            
        }
        catch (ValidationException zmsExp)
        {
        	// The overall status comes from the exception, and the failing key is recorded with
        	// its data before the same exception is rethrown. Elements handled earlier keep their
        	// response elements.
        	response.setOverallStatus(zmsExp.getStatus());
            response.addCommonResponseElement(key, new CommonResponseElement(dhcp));
            
            throw zmsExp;
        }
        catch (Throwable error)
        {
            // Any other error, including one from init, is printed and turned into CS_OPER_ERROR.
            DefaultExpHandler.printStack(error);
            response.addCommonResponseElement(key, new CommonResponseElement(dhcp));
            throw new ZMSException("CS_OPER_ERROR");
        }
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
    
}
