/*
 * Handles config-service operations on the ADSL physical interface of a card, combining data-store
 * reads and writes with live reads from the device. On modify, a request whose first element asks
 * to assign links goes to the bonded ADSL logic, and anything else goes through the inherited
 * flow. After an online modify that changes channel mode, the device's SNMP interface stack gives
 * the interface stacked above this one, and its ifIndex is written into the matching fast or
 * interleaved child object. Modify requests are checked for tone ranges and for a transmission
 * mode that conflicts with the channel mode. For one splitter card type, get fills the POTS relay
 * status in from the device.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.AdslPhysicalHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSInterfaceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class CSAdslPhysicalBL extends CSXdslPhysicalBL {

    /**
     * A null list is left as it is, and nothing is added to it.
     */
    protected void addAttrsToSync(Vector nwsAttrList)
    {
        if (nwsAttrList != null){
           // the super class attributes are added first, so the attributes of
           // this subclass are not overwritten by the super class call
           super.addAttrsToSync(nwsAttrList);

           nwsAttrList.add("channelMode");
           nwsAttrList.add("ntrModeEnabled");
           nwsAttrList.add("transmissionMode");
           nwsAttrList.add("trellisModeEnabled");
        }
    }

    /**
     * Reads the ifIndex stacked on top of the given lower ifIndex with one SNMP GET_NEXT on
     * ifInverseStackStatus.<lower>, whose IF-MIB rows are indexed by lower then higher layer. For
     * example, with lower 5 and a returned next OID of ifInverseStackStatus.5.12, the text after
     * the last dot parses to 12. Each failure path throws CS_FETCH_IFINDEX_FAILED, so the method
     * only returns a parsed value, which may still be zero or negative.
     */
    protected int getTopLayerIfIndex(int lowerLayerIfIndex )throws ZMSException
    {
        Debug.trace("ConfigService",3,"CSAdslCardBL.getTopLayerIfIndex() starting");
        String inverseOidPlusDot = "ifInverseStackStatus.";
        /*ifInverseStackStatus.<IfIndex of lower layer>*/
        ZIPAddress ipAddr = getIPAddress();
        ZString community = getPrefCommString();

        // The preferred community string is passed as both community arguments of the device info.
        NWSDeviceInfo deviceInfo = new NWSDeviceInfo (ipAddr, community,community);
        NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
        int higherLayerIfIndex = 0;
        StringBuffer oid = new StringBuffer(inverseOidPlusDot);
        oid.append(lowerLayerIfIndex);
        // Only the OID is needed for a GET_NEXT, so no value is attached.
        snmp.addToDeviceRep(oid.toString() , null);
        snmp.sendToDevice (NWSProtocol.GET_NEXT);
        String nextOid = snmp.extractNextFromDeviceRep (oid.toString ());
        // Three cases fail here: no next OID, a next OID with no dot, and a suffix after the last
        // dot that is not an integer.
        if (nextOid != null)
        {
            int dot_index = nextOid.lastIndexOf('.');
            if (dot_index >= 0)
            {
                try {
                   higherLayerIfIndex = Integer.parseInt(nextOid.substring(dot_index+1));
                   Debug.trace("ConfigService" , 3, "ifIndex on top of interface "+ lowerLayerIfIndex + " is " + higherLayerIfIndex);
               }
               catch(Exception exp) {
                   Debug.katch("CommonService",exp);
                   Debug.trace ("ConfigService", 1,"NWS returns a wrong value of oid:" +nextOid);
                   throw new ZMSException ("CS_FETCH_IFINDEX_FAILED");
               }
            }
            else{
               Debug.trace ("ConfigService", 1,"NWS returns a wrong value of oid:" +nextOid);
               throw new ZMSException ("CS_FETCH_IFINDEX_FAILED");
            }
       }
       else{
           Debug.trace ("ConfigService", 1,"NWS returns a null oid");
           throw new ZMSException ("CS_FETCH_IFINDEX_FAILED");
       }
       Debug.trace("ConfigService",3,"CSAdslCardBL.getTopLayerIfIndex() end");
       return higherLayerIfIndex;
    }

    /**
     * Only the first request element is inspected, and it is cast to BondedPhysicalData. If that
     * element asks to assign links, the whole request goes to the bonded BL and its response
     * replaces this one. An empty request goes straight to the inherited modify.
     */
    protected void defaultModifyOper()throws ZMSException
    {
        if (request.size()>0){
            BondedPhysicalData data = (BondedPhysicalData)request.getCommonRequestElement(0).getData();
            if (data.isActionAssignLinks()){
                CSBondedAdslPhysicalBL bondedBL = new CSBondedAdslPhysicalBL();
                // The bonded BL is set up from this BL through initBL before modify is called on
                // it.
                initBL(bondedBL);
                response = bondedBL.modify(request);
                return;
            }
        }
        super.defaultModifyOper();
    }

    /**
     * The inherited post-modify always runs, even offline, and only the device lookup that follows
     * is skipped offline. Elements are handled in key order. Channel mode 1 maps to
     * AdslFast_Physical and 2 to AdslInterleaved_Physical, and any other changed value throws
     * CS_INVALID_DATA. Elements processed before a throw have already been written to the data
     * store.
     */
    protected void defaultPostModifyOper() throws ZMSException {
       super.defaultPostModifyOper();
       Debug.trace("ConfigService",3,"CSAdslCardBL.defaultPostModifyOper() starting");
       CSAdslPhysicalData phyData = null;
       ZInteger channelMode = null;

       if (offline)
          return;

        Iterator iter = request.getKeys();
        while (iter.hasNext()) {
            phyData = (CSAdslPhysicalData) request.getCommonRequestElement((Integer) iter.next()).getData();
            channelMode = phyData.getChannelMode();
            // Elements whose channel mode is absent or unchanged leave the top-layer ifIndex as it
            // is.
            if (channelMode != null && channelMode.hasChanged()){
                if (channelMode.getCurrentValue() == 1 )
                   updateTopLayerIfIndex(phyData,phyData,"AdslFast_Physical");
                else
                if (channelMode.getCurrentValue() == 2 )
                   updateTopLayerIfIndex(phyData, phyData, "AdslInterleaved_Physical");
                else{
                  Debug.trace("ConfigService",1, "This channel mode "+channelMode+" is not supported now");
                  throw new ZMSException("CS_INVALID_DATA");
                }
            }
        }
       Debug.trace("ConfigService",3,"CSAdslCardBL.defaultPostModifyOper() end");
    }

    /**
     * Takes the lower ifIndex from lowLayerData and asks the device for the ifIndex above it,
     * rejecting a value of zero or less before touching the data store. It then lists the children
     * of phyData of the given type and expects exactly one. That child gets the new ifIndex and a
     * MODIFY, and the stored result is returned. Zero or several children give CS_INVALID_DATA,
     * and a failed listing gives CS_DS_LIST_FAILURE.
     */
    protected CSInterfaceData updateTopLayerIfIndex(CSPhysicalData phyData, CSInterfaceData lowLayerData, String type)
            throws ZMSException
      {
        Debug.trace("ConfigService",3,"CSAdslCardBL.updateTopLayerIfIndex() starting");
        CommonResponse comRsp = null;
        int lowIfIndex = 0;
        int topIfIndex = 0;
        CSInterfaceData topLayerData = null;
        lowIfIndex = lowLayerData.getIfIndex().getCurrentValue();
        topIfIndex = getTopLayerIfIndex(lowIfIndex);
        if (topIfIndex<=0)
            throw new ZMSException("CS_INVALID_IFINDEX");
        comRsp = postListOper(phyData,type);

        if (CSBLOperUtil.isOk(comRsp)){
            if (comRsp.size()==1){
                topLayerData = (CSInterfaceData)comRsp.getCommonResponseElement(0).getData();
                //update the the ifIndex(higher layer interface) of parent configuration object
                topLayerData.setIfIndex(topIfIndex);
                CommonResponseElement comElem = sendToDs(topLayerData, ZMSRequestTypes.MODIFY);
                Debug.trace("ConfigService",3,"CSAdslCardBL.updateTopLayerIfIndex() end");
                return (CSInterfaceData)comElem.getData();
         }else
         {
            Debug.trace("ConfigService",1,"------The object contains inconsistent data:-------" + "\n" + lowLayerData.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
      }else
      {
        throw new ZMSException ("CS_DS_LIST_FAILURE");
      }
    }

    /**
     * Runs the inherited copy first. Then, only when specificData is ADSL physical data, it copies
     * channel mode (required) and line group id (optional) from interfaceData. interfaceData is
     * cast on the same assumption, and a missing channel mode throws CS_INVALID_DATA.
     */
    protected void setSpecialAttrs(CSInterfaceData interfaceData, CSInterfaceData specificData) throws Exception {
        super.setSpecialAttrs(interfaceData,specificData);
        if (specificData instanceof CSAdslPhysicalData) {
            if (interfaceData ==null || specificData==null || ((CSAdslPhysicalData)interfaceData).getChannelMode()== null){
                Debug.trace("ConfigService",1,"Unable to obtain Channel Mode for ADSLPhysical");
                throw new ZMSException("CS_INVALID_DATA");
            }
            ZInteger channelMode = ((CSAdslPhysicalData)interfaceData).getChannelMode();
            ((CSAdslPhysicalData)specificData).setChannelMode(channelMode.getCurrentValue());
            ZInteger lgId = ((CSAdslPhysicalData)interfaceData).getLineGroupId();
            if (lgId!=null)
              ((CSAdslPhysicalData) specificData).setLineGroupId(lgId.getCurrentValue());
        }

    }

    /**
     * Returns null unless the object is named CSAdslPhysical and has both a handle and a parent
     * handle. The parent handle is cast to CardHandle, and its group id goes into the new handle.
     */
    protected CSInterfaceData createInterfaceData(EntityData dataObj) {
        CSInterfaceData itf =null;
        if (dataObj != null && dataObj.getObjectName().equals("CSAdslPhysical") &&
            dataObj.getEntityHandle()!=null && dataObj.getEntityHandle().getParentHandle()!=null) {
            CardHandle cardHandle =(CardHandle)  dataObj.getEntityHandle().getParentHandle();
            //There is only one Adsl Physical layer instance
            itf= new CSAdslPhysicalData(new AdslPhysicalHandle(cardHandle, cardHandle.getGroupId().getCurrentValue(),1));
       }
       return itf;
    }

    /**
     * Marks channel mode to be read from the device and sets it to -1 first. Nothing happens when
     * the data's NWS attribute list is null.
     */
    protected void getSpecialAttrs (CSInterfaceData data){
        if (data instanceof CSAdslPhysicalData){
            Vector nwsAttrList = data.getNwsAttrList();
            if (nwsAttrList!=null ){
               nwsAttrList.add ("channelMode");
               ((CSAdslPhysicalData)data).setChannelMode(-1);
            }
        }
    }

    /**
     * Starts from the inherited interface list, or an empty one if that is null. It appends every
     * AdslFast_Physical child and then every AdslInterleaved_Physical child from the database. A
     * null or empty listing adds nothing.
     */
    protected Vector addToInterfaces(CSPhysicalData phyData ) throws Exception {
      Vector interfaces = super.addToInterfaces(phyData);
      if (interfaces==null)
        interfaces = new Vector();
      //getting Adsl fast and interleaved physical objects from DB
      CommonResponse dbRsp = null;
      BaseFilter filter = new BaseFilter ("AdslFast_Physical");
      dbRsp = super.listChildren(phyData, filter);
      if (dbRsp!=null && dbRsp.size()>0){
         Iterator iter = dbRsp.getKeys ();
         while(iter.hasNext())     {
             CSInterfaceData physicalData = (CSInterfaceData)dbRsp.getCommonResponseElement ((Integer) iter.next()).getData();
             interfaces.add(physicalData);
          }
      }

      filter = new BaseFilter ("AdslInterleaved_Physical");
      dbRsp = super.listChildren(phyData, filter);
      if (dbRsp!=null && dbRsp.size()>0){
        Iterator iter = dbRsp.getKeys ();
        while(iter.hasNext()) {
             CSInterfaceData physicalData = (CSInterfaceData)dbRsp.getCommonResponseElement ((Integer) iter.next()).getData();
             interfaces.add(physicalData);
        }
      }
       return interfaces;

    }

    /**
     * Each element is checked in key order, and the first failure stops the loop. For requests not
     * from CSS, a bad tone range throws unless cssMode is set, in which case it is only traced.
     */
    protected void validateModifyRequest() throws ZMSException{

        CommonRequestElement reqElem = null;
        CSAdslPhysicalData phy = null;
        Hashtable attrList;
        String cardType;
        Integer next = null;

        for (Iterator iter = request.getKeys(); iter.hasNext();) {
            next = (Integer) iter.next();
            reqElem = request.getCommonRequestElement (next);
            phy = (CSAdslPhysicalData) reqElem.getData();

          if (!request.getRequestingServiceType().equals("CSS")) {
              // this check is not applied to requests from CSS

              if (!isValidDownTone(phy) || !isValidUpTone(phy)){
                 if (!cssMode){
                      Debug.trace("ConfigService",1,"the minimum of tone index should not exceed the maximum");
                      throw new ZMSException("CS_INVALID_DATA");
                 }
                 else {
                      Debug.trace("ConfigService",1,"minimum of tone index exceeds maximum");
                 }
              }
          }

          cardType = phy.getEntityHandle().getParentHandle().getTypeAsString();
          // Cards other than AdslAC6Malc32PortSplt_Card get their data rebuilt from its own
          // attribute list without the relay status attribute, so that attribute is dropped from
          // the modify.
          if (!cardType.equals ("AdslAC6Malc32PortSplt_Card")) {
            attrList = phy.makeDataAttrList();
            // remove potsLBFRelayStatus from attribute list
            if (attrList !=null) {
              attrList.remove("potsLbfRelayStatus");
            }
            phy.extractFromAttrList(attrList, true);
         }

         // This runs after the attribute list has been rebuilt, so it sees the reduced data.
         if (!request.getRequestingServiceType().equals("CSS")){
             // this check is not applied to requests from CSS
             if (!isValidChannelMode(phy)){
                Debug.trace ("ConfigService",1,"G.Lite supports only single channel operation using the interleaved");
                throw new ZMSException ("CS_INVALID_DATA");
             }
         }
      }
    }

    /**
     * Returns false only when both indexes are set and max is not above min. For example, min 32
     * and max 32 fail, and a missing value on either side passes.
     */
    protected boolean isValidDownTone(CSAdslPhysicalData phy){
       ZInteger maxDown = phy.getMaxDownstreamToneIndex();
       ZInteger minDown = phy.getMinDownstreamToneIndex();
       boolean retValue = true;

       if (maxDown != null && minDown != null) {
           if (maxDown.getCurrentValue() <= minDown.getCurrentValue()) {
               retValue = false;
           }

       }
       return retValue;
   }

   /**
    * Uses the same rule as the downstream check, applied to the upstream tone indexes.
    */
   protected boolean isValidUpTone(CSAdslPhysicalData phy){
     ZInteger maxUp = phy.getMaxUpstreamToneIndex();
     ZInteger minUp = phy.getMinUpstreamToneIndex();
     boolean retValue = true;

     if (maxUp != null && minUp != null) {
         if (maxUp.getCurrentValue() <= minUp.getCurrentValue()) {
             retValue = false;
         }

     }
     return retValue;
   }

   /**
    * This check applies only when the transmission mode changed to 3. A null channel mode in that
    * case is taken from the stored object instead.
    */
   protected boolean isValidChannelMode(CSAdslPhysicalData phy ) throws ZMSException {
       ZInteger chanMode = phy.getChannelMode();
       ZInteger transMode= phy.getTransmissionMode();
       boolean retValue = true;

       // transmission mode 3 (G.Lite) requires channel mode 2 (interleaved)
       if (transMode !=null && transMode.hasChanged()){
         if (transMode.getCurrentValue()== 3){
             // The stored object is read only when transmission mode changed to 3 and the request
             // carries no channel mode. If the stored mode is also null, the check passes.
             if (chanMode == null)
                chanMode = ((CSAdslPhysicalData) getCSEntityFromDs(phy.getEntityHandle())).getChannelMode();

             // For example, transmission mode 3 with channel mode 1 returns false, and with
             // channel mode 2 it returns true.
             if (chanMode != null && chanMode.getCurrentValue() != 2){
                 retValue = false;
             }
         }
       }

       return retValue;
   }

    /**
     * Reads the object from the data store first. For AdslAC6Malc32PortSplt_Card it reads the
     * relay status from the device and copies it into the data-store response, which
     * processDsResponse then handles.
     */
    protected void getOper() throws ZMSException  {
        CommonResponse rsp = sendToDs (request, ZMSRequestTypes.GET);
        CSAdslPhysicalData phyData = null;

        if ((rsp!=null) && (rsp.getCommonResponseElement(0).getData() instanceof CSAdslPhysicalData)){
            // A clone is used because the device query sets a -1 relay status and an attribute
            // list on it, and the data-store response should not carry those.
            phyData = (CSAdslPhysicalData)rsp.getCommonResponseElement(0).getData().clone();

            String cardType = phyData.getEntityHandle().getParentHandle().getTypeAsString();
            if (cardType.equals("AdslAC6Malc32PortSplt_Card")){

               // Get adsl physical parameter from the device

               // This part retrieves the relay status of the pots line
               Debug.trace("ConfigService", 3, "getOper():getting relay status from device...");
               Vector nwsAttrList = new Vector();
               CommonRequestElement reqElement = new CommonRequestElement(phyData);
               phyData.setRelayStatus(-1);
               nwsAttrList.add("potsLbfRelayStatus");
               phyData.setNwsAttrList(nwsAttrList);

               ZIPAddress addr = getIPAddress();

               // initialize the network service only if it is not set up yet
               if (getNws() == null) {
                   initNetworkService();
               }
               phyData = (CSAdslPhysicalData)getCSEntityDataFromNws(addr, reqElement);
               CSAdslPhysicalData rspData = (CSAdslPhysicalData)rsp.getCommonResponseElement(0).getData();
               // When the device returns no data, the response keeps the relay status from the
               // data store.
               if (phyData != null) {
                 rspData.setRelayStatus(phyData.getRelayStatus().getCurrentValue());
               }
            }
           }
           // This runs for every card type, whether or not the device was queried.
           processDsResponse(rsp);
       }

}
