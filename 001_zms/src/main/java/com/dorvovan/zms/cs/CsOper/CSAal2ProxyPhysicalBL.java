package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.Aal2ProxyPhysicalHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSAal2ProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.physical.handler.Aal2ProxyPhyHandler;

/**
 * Class for getting Physical Proxy port for AAL2 Voice
 */
public class CSAal2ProxyPhysicalBL extends CSPhysicalBL 
{
    public final CommonResponse handlePort(CommonRequest req)
    {
    	try 
    	{
	    	// initialize transaction info
	        init(req);
	        
	        // constructing phy proxy handle from parent card, lineGroupId is same as groupId 
		    CSCardData card = (CSCardData) req.getCommonRequestElement(0).getData();
		    DeviceHandle dev = (DeviceHandle)card.getEntityHandle().getHandle("Device");
		    CardHandle cardH = (CardHandle)card.getEntityHandle();
		    int groupdId = cardH.getGroupId().getCurrentValue();
		    // The proxy port reuses the card's groupId as its lineGroupId, with 0 as the third
		    // handle argument.
		    Aal2ProxyPhysicalHandle proxyH = new Aal2ProxyPhysicalHandle(cardH, groupdId, 0);
		    
		    // set the proxy port type/ifType to AAL2
		    CSAal2ProxyPhysicalData proxyData = new CSAal2ProxyPhysicalData(proxyH);
		    // These three ifType values together mark the port as an AAL2 proxy for the
		    // provisioning handler. Changing any one of them alters which port is built.
		    proxyData.setIfType(53);
		    proxyData.setIfTypeExtension(18);
		    proxyData.setIfTypePortId(3);
	
		    // invoke provisioning handler to construct ifIndex and create the port
		    TransactionOper transOper   = new TransactionOper(offline, session, transId, dev);
    		Aal2ProxyPhyHandler handler = new Aal2ProxyPhyHandler(transOper, proxyData);

    		// store the result and mark successful
    		response.getCommonResponseElement(0).setData(handler.doExecute());
    		markSuccess();
    	}
    	catch(Exception e)
    	{
            Debug.trace("ConfigService", 1,
    			"CSAal2ProxyPhysicalBL.handlePort() Error create AAL2 PROXY PORT ");
            Debug.katch("ConfigService", e);
	    	// Every failure, including one during init, is reported as an ifIndex fetch failure
	    	// and the response is still returned, never thrown.
	    	formulateMajorError("CS_FETCH_IFINDEX_FAILED", e.toString());
    	}
	    return response;
    }
    
}
