/*
 * Creates a cell relay proxy physical port for a card. It takes the card from the first request
 * element and builds a proxy handle under that card from its group id. It sets fixed interface
 * type values on the proxy data and runs CellRelayProxyPhyHandler inside a TransactionOper bound
 * to the card's device. The handler's result becomes the data of the first response element.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.CellRelayProxyPhysicalHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSCellRelayProxyPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.physical.handler.CellRelayProxyPhyHandler;

public class CSCellRelayProxyPhysicalBL extends CSPhysicalBL {

    public final CommonResponse handlePort(CommonRequest req) {
        
        try {
        	init(req);
            // only the first card element of the request is used
            CSCardData card = (CSCardData) req.getCommonRequestElement(0).getData();
            DeviceHandle dev = (DeviceHandle) card.getEntityHandle().getHandle("Device");
            
            CardHandle cardH = (CardHandle) card.getEntityHandle();

            int groupdId = cardH.getGroupId().getCurrentValue();
            
            // The proxy is keyed by the card's group id, so cards sharing a group id map to the
            // same proxy handle.
            CellRelayProxyPhysicalHandle proxyH = new CellRelayProxyPhysicalHandle(cardH,groupdId,0);
            CSCellRelayProxyPhysicalData proxyData = new CSCellRelayProxyPhysicalData(proxyH); 
            
            proxyData.setIfType(53);
            proxyData.setIfTypeExtension(23);
            proxyData.setIfTypePortId(4);

            TransactionOper transOper = new TransactionOper(offline, session, transId, dev); 
            CellRelayProxyPhyHandler handler = new CellRelayProxyPhyHandler(transOper,proxyData);
            
            response.getCommonResponseElement(0).setData(handler.doExecute());

            markSuccess();
         }
         catch (Exception e) {
             Debug.trace("ConfigService", 1, "CSCellRelayProxyPhysicalBL.handlePort() Error create CellRelay PROXY PORT ");
             Debug.katch("ConfigService", e);
             // Any exception is turned into a major error rather than propagated. This includes an
             // empty request or data that is not a CSCardData.
             formulateMajorError ("CS_FETCH_IFINDEX_FAILED", e.toString());
         }
        
         // The response is returned on both the success and the error path.
         return response;
     }
    
}
