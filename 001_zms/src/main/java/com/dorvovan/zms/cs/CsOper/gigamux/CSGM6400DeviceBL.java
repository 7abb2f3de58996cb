/*
 * Device-level logic for the GM6400 GigaMux: it sends the ZMS server address to the device through
 * the network service, and it manages the ZMS entry in the device's 32 trap host slots with direct
 * SNMP get and set calls. prepDevForZMS builds a configure request limited to the zmsIPAddress
 * attribute. It takes the address from the stored devData object when one is present.
 * addTrapDestination and deleteTrapDestination each read the slots gncHostAddress.1 to .32 with
 * one GET per slot, then write the chosen slot with a SET. The master agent card lookups return
 * null, the trap existence check returns true, and the remaining overrides only trace or return.
 */
package com.dorvovan.zms.cs.CsOper.gigamux;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSTrapConfigData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.CSDeviceBL;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Vector;

/**
 * Class representing BL for GigaMux device.
 */
public class CSGM6400DeviceBL extends CSDeviceBL {


   protected String getSysObjectID() {

      // Reads the identifier from the inherited devData object rather than from a request, so
      // devData must already be loaded.
      return devData.getSysObjectID().getCurrentValueAsString();
   }


   protected void prepDevForZMS(CSDeviceData data) throws ZMSException {

      final String strCtx = "CSGM6400DeviceBL.prepDevForZMS()";
      Debug.trace("ConfigService", 3, strCtx + " start");

      ZIPAddress addr = data.getDeviceIP();
      // The preferred community name fills both string arguments of NWSDeviceInfo.
      ZString pwd = data.getPrefCommName();

      // Send the ZMS IP address to the device
      NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), new NWSDeviceInfo(addr, pwd, pwd));

      // The attribute list on data names only zmsIPAddress, so the configure request is scoped to
      // that one attribute.
      Vector list = new Vector(1);
      list.addElement("zmsIPAddress");
      data.setNwsAttrList(list);

      // Save the device object ZMS IP info
      ZIPAddress zmsIP = devData.getZmsIPAddress();
      // Check if its valid , then only modify the data obj so that we can use 
      // sendToNwS API of the super class 
      if(zmsIP != null){
         // Copies the current value from devData into the request data so the outgoing element
         // carries the stored ZMS address; when devData has no address, data keeps its own.
         data.setZmsIPAddress(zmsIP.getCurrentValue());
      }
      // The element is added after the attribute list and address are set, so it carries both.
      nwsReq.addCommonRequestElement(new CommonRequestElement(data));

      CommonResponse resp = sendToNwS(nwsReq,false);
      // On failure the overall status is logged and thrown inside a ZMSException; nothing is
      // retried.
      if (!CSBLOperUtil.isOk(resp)) {

         OperationStatus os = resp.getOverallStatus();
         Debug.trace("ConfigService", 1, os);

         // if the SNMP send failed, bail
         throw new ZMSException(os);
      }

      Debug.trace("ConfigService", 3, strCtx + " end");
   }
   
   /**
    * Always returns null, so callers get no master agent card handle for this device type.
    */
   public CardHandle getMasterAgentCardHandle(CSDeviceData forDevice)
   	throws ZMSException
   {
	return null;
   }
   
   /**
    * Always returns null, so no master agent card data is available for this device type.
    */
   public CSCardData getMasterAgentCard(CSDeviceData dev)
	throws ZMSException
   {
	return null;
   }

   protected void addTrapDestination(CSDeviceData deviceData)
                        throws ZMSException {
      
      Debug.trace("ConfigService", 3,
                   "CSDeviceBL.addTrapDestination() end");
      
      ZIPAddress devIpAddr = deviceData.getDeviceIP();
      ZString pass = deviceData.getPrefCommName();
      // Precondition: deviceData must carry a ZMS IP address, because its current value is read
      // without a null check.
      String zmsIpAddr = deviceData.getZmsIPAddress().getCurrentValue();
      NWSDeviceInfo deviceInfo = new NWSDeviceInfo(devIpAddr, pass, pass);
      
      try {
         
         // Todo - Remove the hard coding 
         boolean isFirstAvailableIndexTaken = false ;
         int firstAvailableIndex = 1 ;
         boolean zmsTrapDestAlreadyExists = false ;
         
         int i ;
         String trapHost ;
         NWSSnmpProtocol snmp  ;
         
         
         // Walks slots 1 to 32 with a fresh protocol object and one GET per slot; the loop ends
         // early only when the ZMS address is found.
         for ( i = 1 ; i <= 32 ; i++)
         {
            // get the trap destination index
            trapHost = new String ( "gncHostAddress" + "." + i ); 
            snmp = new NWSSnmpProtocol(deviceInfo);
            // get
            snmp.addToDeviceRep(trapHost, null);
            snmp.sendToDevice(NWSProtocol.GET);
            
            // Compared as strings, so the device value must match the ZMS address text exactly.
            String attrValue = snmp.extractFromDeviceRep(trapHost);
            // check if the ip address is already a trap destination
            if (attrValue.equals(zmsIpAddr))
            {
               Debug.trace(
                           "ConfigService",
                           0,
                           "ZMS server " + zmsIpAddr
                                 + " is already configured as one of the trap destinations for device " + devIpAddr +" at position " + i);
               zmsTrapDestAlreadyExists = true ;
               break;
            }
            
            if ( ( attrValue.equals("0.0.0.0")) && ( !isFirstAvailableIndexTaken ))
            {
               firstAvailableIndex = i ;
               isFirstAvailableIndexTaken = true ;
            }
         }
         
         // Nothing is written when the address is already present, so repeated calls add no second
         // entry.
         if (!(zmsTrapDestAlreadyExists))
         {
            snmp = new NWSSnmpProtocol(deviceInfo);
            
            trapHost = new String ( "gncHostAddress" + "." + firstAvailableIndex ); 

            // Set the zms ip address at the first available trap index
            snmp.addToDeviceRep(trapHost, zmsIpAddr);
            snmp.sendToDevice(NWSProtocol.SET);

         }
         
      }
      catch (Exception e)
      {
         // Any exception from the scan or the set is rethrown as a ZMSException with this fixed
         // message.
         throw new ZMSException("Failed to add the trap destination on device");
      }
     
   }

   protected void deleteTrapDestination(CSDeviceData deviceData) 
              throws ZMSException {

      Debug.trace("ConfigService", 3,
                  "CSDeviceBL.deleteTrapDestination() end");
      
      ZIPAddress devIpAddr = deviceData.getDeviceIP();
      ZString pass =  deviceData.getPrefCommName();
      // Same precondition as the add path: the ZMS IP address must be present on deviceData.
      String zmsIpAddr = deviceData.getZmsIPAddress().getCurrentValue();
      NWSDeviceInfo deviceInfo = new NWSDeviceInfo(devIpAddr, pass, pass);
      
      try {
         
         int i ;
         String trapHost ;
         NWSSnmpProtocol snmp ;
         
         for ( i = 1 ; i <= 32 ; i ++){
            
            trapHost = new String ( "gncHostAddress" + "." + i ); 
            
            snmp = new NWSSnmpProtocol(deviceInfo);
            
            // get the ip address of the this index
            snmp.addToDeviceRep( trapHost , null) ; 
            snmp.sendToDevice(NWSProtocol.GET);
            String attrValue = snmp.extractFromDeviceRep(trapHost);
            
            if (attrValue.equals(zmsIpAddr))
            {
               Debug.trace( "ConfigService" , 0 , "Deleting ZMS server (" + zmsIpAddr + ") from trap destination list" +
                            " of device (" + devIpAddr.getCurrentValue() + ")" );
               snmp  = new NWSSnmpProtocol(deviceInfo);
               // The cleared slot becomes available again to a later addTrapDestination scan.
               snmp.addToDeviceRep(trapHost,"0.0.0.0");
               snmp.sendToDevice(NWSProtocol.SET);
               // Stops after the first match; later slots holding the same address are left as
               // they are.
               break;

            }
            
         }
      }
      catch(Exception e ) {
         
         // Every failure, including one from the SET, surfaces as this single message.
         throw new ZMSException( "Failed to delete the trap destination on device") ;
         
      }
      
     
      
   }
    /**
     * Returns true without contacting the device, whatever data holds.
     */
    protected boolean doesTrapDestinationExistsOnDevice (CSTrapConfigData data) 
                throws ZMSException {
              return true ;

    }
    
    /**
     * Only traces; no card software version is read or stored.
     */
    protected void updateCardSwRunningVersion()
   throws ZMSException {
      
      //Do nothing
      Debug.trace("ConfigService", 3, "CSDeviceBL.updateCardSwRunningVersion()");
   }

    /**
     * An empty override, so no primary clock source check is made for this device.
     */
    @Override
    protected void validatePrimaryClockSource (CSDeviceData deviceData)
    throws Exception
 {
 	return ;
 }
    /**
     * An empty override, so no VPI state is cleared for this device.
     */
    @Override
    protected void clearCardVpiState (CSDeviceData device)
    {
    	return;
    }
}
