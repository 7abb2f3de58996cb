/*
 * Provisions the AAL5 proxy physical port of a card. It takes the card from the first request
 * element and derives the device and the card's current group id. It then builds proxy data with
 * fixed interface type values and runs an Aal5ProxyPhyHandler inside a transaction bound to that
 * device. The handler's result becomes the data of the first response element, and any exception
 * is turned into a major error on the response instead of propagating.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.Aal5ProxyPhysicalHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSAal5ProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.physical.handler.Aal5ProxyPhyHandler;

public class CSAal5ProxyPhysicalBL extends CSPhysicalBL
{
	
	public final CommonResponse handlePort(CommonRequest req)
	{

		try {
			// Called first, ahead of every use of the inherited response, offline, session and
			// transId fields below.
			init(req);
			
			CSCardData card = (CSCardData) req.getCommonRequestElement(0).getData();
			DeviceHandle dev = (DeviceHandle)card.getEntityHandle().getHandle("Device");
			CardHandle cardH = (CardHandle)card.getEntityHandle();
			int groupdId = cardH.getGroupId().getCurrentValue();
			// The proxy is placed under the card using the card's current group id, with 0 as the
			// last argument.
			Aal5ProxyPhysicalHandle proxyH = new Aal5ProxyPhysicalHandle(cardH, groupdId, 0);
			CSAal5ProxyPhysicalData proxyData = new CSAal5ProxyPhysicalData(proxyH);
			proxyData.setIfType(53);
			proxyData.setIfTypeExtension(2);
			proxyData.setIfTypePortId(1);
			TransactionOper transOper = new TransactionOper(offline,session,transId,dev);
			Aal5ProxyPhyHandler handler = new Aal5ProxyPhyHandler(transOper, proxyData);
			// Only element 0 is read and filled, so the request is expected to carry a single
			// card.
			response.getCommonResponseElement(0).setData(handler.doExecute());
			markSuccess();
		}
		catch (Exception e)
		{
			Debug.trace("ConfigService", 1,
					"Error create AAL5 PROXY PORT ");
			Debug.katch("ConfigService", e);
			// Any failure in the steps above is reported under this key with the exception text,
			// and the response is still returned.
			formulateMajorError("CS_FETCH_IFINDEX_FAILED",
					e.toString());
		}

		return (response);
	}

}
