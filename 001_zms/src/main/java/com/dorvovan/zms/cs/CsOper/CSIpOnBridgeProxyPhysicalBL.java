/*
 * Creates the IP-on-bridge proxy physical for a card and returns the result produced by the
 * provisioning handler.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpOnBridgeProxyPhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSIpOnBridgeProxyPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.physical.handler.IpOnBridgeProxyPhyHandler;

public class CSIpOnBridgeProxyPhysicalBL extends CSPhysicalBL {

	/**
	 * Takes the card from request element 0 and builds a proxy handle from the card handle, the
	 * card's group id and 0. It then runs the handler in a transaction on the card's device.
	 */
	public final CommonResponse handlePort(CommonRequest req) {
		try {
			init(req);
			CSCardData card = (CSCardData)req.getCommonRequestElement(0).getData();
			DeviceHandle dev = (DeviceHandle)card.getEntityHandle().getHandle("Device");
			CardHandle cardH = (CardHandle) card.getEntityHandle();
			int groupdId = cardH.getGroupId().getCurrentValue();
			 
			//create the proxy handle so that I can create the proxy phy data
			  IpOnBridgeProxyPhysicalHandle proxyH = new IpOnBridgeProxyPhysicalHandle(cardH, groupdId, 0);
			  CSIpOnBridgeProxyPhysicalData proxyData = new CSIpOnBridgeProxyPhysicalData(proxyH);
			 // These fixed interface type values go to the handler together with the proxy data.
			 proxyData.setIfType(53);
			 proxyData.setIfTypeExtension(30);
			 proxyData.setIfTypePortId(6);
			// set up the transaction
			 
			TransactionOper transOper = new TransactionOper(offline, session, transId, dev);
			IpOnBridgeProxyPhyHandler handler = new IpOnBridgeProxyPhyHandler(transOper, proxyData);
			// The handler's result replaces the data of response element 0, and the response is
			// marked successful only if nothing threw.
			response.getCommonResponseElement(0).setData(handler.doExecute());
			markSuccess();
		} catch(Exception e) {
			Debug.trace("ConfigService", 1,
						"CSIpOnBridgeProxyPhysicalBL.handlePort() Error create CellRelay PROXY PORT ");
			Debug.katch("ConfigService", e);
			// Any failure, including a failed cast of the request data, is reported as
			// CS_FETCH_IFINDEX_FAILED with the exception text, and the response is still returned.
			formulateMajorError("CS_FETCH_IFINDEX_FAILED", e.toString());
		}

		return response;
	}
}
