/*
 * Creates the DSP proxy physical port for a card whose data is in the request's first element.
 * handlePort builds a proxy handle from the card handle and its group id, fills in the interface
 * type fields, and stores the entry through DspProxyPhyHandler in a transaction bound to the
 * card's device. Any exception becomes a major error with CS_FETCH_IFINDEX_FAILED, and the
 * response is returned in both cases.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.DspProxyPhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDspProxyPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.physical.handler.DspProxyPhyHandler;

public class CSDspProxyPhysicalBL extends CSPhysicalBL
{

	public final CommonResponse handlePort(CommonRequest req)
	{
      try  
      {
         init(req);
         CSCardData card = (CSCardData)req.getCommonRequestElement(0).getData();
           DeviceHandle dev = (DeviceHandle) card.getEntityHandle().getHandle("Device");
         CardHandle cardH = (CardHandle)card.getEntityHandle(); 
         int groupdId = cardH.getGroupId().getCurrentValue();
         // The proxy handle takes the card's group id and a fixed index of 0.
         DspProxyPhysicalHandle proxyH = new DspProxyPhysicalHandle(cardH, groupdId, 0);
         CSDspProxyPhysicalData proxyData = new CSDspProxyPhysicalData(proxyH);
         proxyData.setIfType(53);                 // proprietary virtual
         proxyData.setIfTypeExtension(6);         // interface type extension
         proxyData.setIfTypePortId(2);            // always 2 for USB (3 for PCI)
         //add the physical entry in the Data store
         TransactionOper transOper = new TransactionOper(offline, session, transId, dev);
         DspProxyPhyHandler handler =  new DspProxyPhyHandler(transOper, proxyData);
         // The stored proxy data replaces the first response element's data, so the caller reads
         // the result from element 0.
         response.getCommonResponseElement(0).setData(handler.doExecute());
         markSuccess();
      }
      catch (Exception e)
      {
         Debug.trace("ConfigService", 1, "CSDspProxyPhysicalBL.handlePort() Error create DSP PROXY PORT ");
         Debug.katch("ConfigService", e);
             formulateMajorError("CS_FETCH_IFINDEX_FAILED", e.toString());
      }

      return response;
	}
   
}
