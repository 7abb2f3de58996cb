/*
 * After a port modify, this port logic refreshes the configured attenuation of each port whose
 * facility switch state changed. For each request element, it reads gmroadmCfgAtten from the
 * device using an OID built from the port's bay, shelf, slot and port ids. It stores that value in
 * facCfgAtten, writes the port back to the data store with a MODIFY request, and notifies
 * listeners of a GM6400 port modify event. Elements with no data or an unchanged switch state are
 * skipped. A failure on one element is logged and the loop continues with the next.
 */
package com.dorvovan.zms.cs.CsOper.gigamux;

import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400PortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;
import com.dorvovan.zms.cs.CsOper.CsEventHandler.CSEventReceiver;

import java.util.Iterator;

/**
 * Business logic implementation for Gigamux Port
 */
public class CSGM6400PortBL extends CSGM6400BL {

   /**
    * Hook run for related objects after a modify; all its work is the attenuation refresh.
    */
   protected void processModifyRelatives () throws ZMSException {

      handlePortConfigAttenChanges();
   }

   protected void handlePortConfigAttenChanges () throws ZMSException 
   {

      final String strCtx = "CSGM6400PortBL.handlePortConfigAttenChanges()";
      Debug.trace("ConfigService", 3, strCtx + " begin");

      CSGM6400PortData portData = null;
      CommonRequestElement reqElement = null;
      Integer key = null;
      CommonResponse rsp = null;
      BaseRequest req = null;
      String oidName;

      for (Iterator iter = request.getKeys(); iter.hasNext();) {

         // Reset for each element and set to failure only when that element's update throws.
         OperationStatus os = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
         key = (Integer) iter.next();

         reqElement = request.getCommonRequestElement(key);
         // Keys with no element or no data are skipped instead of failing the request.
         if (reqElement == null) {
            continue;
         }

         portData = (CSGM6400PortData) reqElement.getData();
         if (portData == null) {
            continue;
         }

         CSDeviceData devData = getDeviceData();

         try {
            // hasChanged limits the device read to ports whose switch state this request changed.
            ZInteger switchState= (ZInteger) portData .getAttrList().get("facSwitchState");
            
            if((switchState != null ) &&(switchState.hasChanged())){
            // GET THE CORRESPONDING config atten from the device and update the DB       
            int bayId = portData.getEntityHandle().getHandle("Location").getHandleId();
            int shelfId = portData.getEntityHandle().getHandle("Shelf").getHandleId();
            int slotId = portData.getEntityHandle().getHandle("Card").getHandleId();
            String portId = portData.getAttrValue("ifTypePortId");
            
            // For example, bay 1, shelf 2, slot 5 and port id 3 give gmroadmCfgAtten.1.2.5.3.
            oidName = "gmroadmCfgAtten" + "." + bayId + "." + shelfId + "." + slotId + "." + portId ;
            String configAtten = CSBLOper.getOIDFromDevice(devData, oidName);
            
            // The device value is stored unchanged, so the data store receives whatever string
            // getOIDFromDevice returned.
            portData.setAttrValue("facCfgAtten",configAtten);
            
            req = ZMSRequestFactory.createRequest(ZMSRequestTypes.MODIFY, portData, request.getSession());
            // super.sendToDs sends the port with its new facCfgAtten to the data store, and the
            // event below reports that response to the GUI.
            rsp = super.sendToDs((CommonRequest)req,ZMSRequestTypes.MODIFY);
            
            // need to send events to the GUI
            CSBaseOper.notifyEvent(CSEventReceiver.session,rsp,ZMSRequestTypes.GM6400_PORT_MODIFY);
          
            }
            
         }
         catch(Exception e ) {

         Debug.katch("ConfigService", e);
         Debug.trace("ConfigService", 1, "Error while trying to update cardProvisionState attr in DB" + e);

         // The failure status is set on the response for this key only when a response exists;
         // otherwise the error is only logged.
         os = new OperationStatus( OperationStatus.FAILURE,"COMMON_FAILURE");
         if (rsp != null) {
            rsp.setStatus(os, key);
         }

         }

        
      }// end of for all keys

   }// end of handlePortConfigAttenChanges
}
