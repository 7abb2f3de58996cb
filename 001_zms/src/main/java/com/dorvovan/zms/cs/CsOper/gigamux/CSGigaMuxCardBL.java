package com.dorvovan.zms.cs.CsOper.gigamux;

import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCardData;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;
import com.dorvovan.zms.cs.CsOper.CsEventHandler.CSEventReceiver;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Business logic implementation for GigaMux Board Card
 */
public class CSGigaMuxCardBL extends CSGigaMuxBL {

   /**
    * For each element, the NWS attribute list is built from every attribute of the data with
    * read-write checking on.
    */
   protected void nwsPreprocessAddOper() throws ZMSException {

      final String strCtx = "CSGigaMuxCardBL.nwsPreprocessAddOper()";
      Debug.trace("ConfigService", 3, strCtx + " begin");

      CommonRequestElement reqElem = null;
      CSEntityData data = null;
      Hashtable changedHT = null;

      try {
         for (Iterator iter = request.getKeys(); iter.hasNext();) {

            Integer next = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(next);
            data = (CSEntityData) reqElem.getData();

            // Get all the ZAnyTypes as HT
            changedHT = data.makeAttrList();

            // process only valid multi service attributes
            createNwsAttrList(changedHT, data, true);
         }
      }
      catch (ZMSException zms) {
         throw zms;
      }
      catch (Exception e) {
         Debug.katch("ConfigService", e);
         formulateMajorError("CS_NWS_ADD_FAILURE", e.toString());
         throw new ZMSException(response.getOverallStatus());
      }

      Debug.trace("ConfigService", 3, strCtx + " end");
   }
   
   /**
    * The card is created on the device before the attribute sets are sent, so that those sets
    * target an existing card.
    */
   protected void sendAddToNws() throws ZMSException {

      addGigaMuxCard();
      sendToNws();
   }

   /**
    *  This method adds the gigaMux card the the device
    */
   protected void addGigaMuxCard() throws ZMSException{
	   
	   final String strCtx = "CSGigaMuxCardBL.addGigaMuxCard()";
	   Debug.trace("ConfigService", 3, strCtx + " begin");
	   
	   NWSRequest nwsReq = createNwsRequest();
	   
	   try{
		   NWSSnmpProtocol protocol = new NWSSnmpProtocol(nwsReq.getDeviceInfo());
		   
		   // Only element 0 is used, so a request with several cards adds just the first.
		   CSGigaMuxCardData cardData = (CSGigaMuxCardData)request.getCommonRequestElement(0).getData();
		   
		   // The value sent is "type,shelf,slot". For example, type 5, shelf 1, slot 3 gives
		   // "5,1,3".
		   String snmpVarValue = new StringBuffer().append(cardData.getCardDorvovanType().getCurrentValue()).append(",")
		   						.append(cardData.getShelf()).append(",")
		   						.append(cardData.getSlotIndex().getCurrentValue()).toString();
		   
		   protocol.addToDeviceRep("sysAddCard.0" , snmpVarValue);
		   protocol.sendToDevice(NWSProtocol.SET);
		   
	   }catch(NWSException nwsExp){
		   
		   Debug.katch("NetworkService",nwsExp);
		   // Only an NWSException is mapped to a CommandException. Other runtime errors propagate
		   // as they are.
		   throw new CommandException(nwsExp.getErrorName(), "Fail to add gigamux card of ", null);

	   }
	   
	   Debug.trace("ConfigService", 3, strCtx + " end");
   }
   
   /**
    *  This method gets all the multiservice attributes that are present in the request element
    *  for each iteration.
    */
   protected Vector createNwsAttrList(Hashtable changedHT, CSEntityData data, boolean checkrw) throws ZMSException {
       final String strCtx = "CSBLOper.createNwsAttrList()";
       Debug.trace("ConfigService", 3, strCtx + " begin");

       Vector nwsAttrList = null;

       DSMetaData instanceData = null;
       String instanceAttrs = null;

       // get metadata
       Hashtable mdHT = getMetaDataTable(data);

       if (mdHT != null) {
           Debug.trace("ConfigService", 3, "metaData HT created and is not null");
           // get the Instance_Attr name attributes and remove them from changedHT
           instanceData = (DSMetaData) mdHT.get("Instance_Attr");
           if (instanceData != null) {
               instanceAttrs = instanceData.getDefaultValue();
               if (instanceAttrs != null) {
                   StringTokenizer st = new StringTokenizer(instanceAttrs, ",");
                   while (st.hasMoreTokens()) {
                       // Instance_Attr holds a comma-separated list of key attribute names, which
                       // are never sent as values.
                       changedHT.remove(st.nextToken());
                   }
               }

               // Now lets check each attr to determine if it's
               // really a multiService attr; attributes missing from the metadata are removed.
               for (Enumeration e = changedHT.keys(); e.hasMoreElements();) {
                   String attrName = (String) e.nextElement();
                   DSMetaData md = (DSMetaData) mdHT.get(attrName);

                   Debug.trace("ConfigService", 3,  "Checking attr: " + attrName + " " + md);

                   if (md != null) {                      
                       boolean valid = true;
                       
                       // If checkrw is true, only access types 2 and 3 are accepted
                       if (checkrw) {
                           if ((md.getAccessType() != DSMetaData.READ_WRITE)
                               && (md.getAccessType() != DSMetaData.READ_CREATE)) {
                               valid = false;
                           }
                           else {
                               valid = true;
                           }
                       }
                       
                       if (((md.isSnmpService()) || (md.isMultiService())) && valid) {
                           
                           Debug.trace("ConfigService", 3, " attribute=" 
                                   + attrName + " is NWS significant"); 
                           
                           // The changed ht could contain attribs that arent multiService stuff
                           // Create nwsAttrList only if multiService attribute
                           if (nwsAttrList == null) {
                               nwsAttrList = new Vector(mdHT.size());
                           }
                           // changedHT can map the name to null, so the lookup result is checked
                           // before its value is used.
                           ZAnyType zany = (ZAnyType) changedHT.get(attrName);
                           // setState values below 2 are not sent down to NWS
                           if ("setState".equals(attrName) && (zany != null) && 
                                    (Integer.parseInt(zany.getCurrentValueAsString()) < 2)) {
                               continue;
                           }
                           // The null check above ensures the list exists before an element is
                           // added.
                           nwsAttrList.addElement(attrName);
                           if (Debug.getLevel("ConfigService") >= 3) {
                               StringBuffer buf = new StringBuffer();
                               buf.append("Added ");
                               buf.append(attrName);
                               buf.append(" (");
                               if (zany != null) {
                                   buf.append(zany.getCurrentValueAsString());
                               }
                               else {
                                   buf.append("null");
                               }
                               buf.append(") to nwsAttrList");
                               Debug.trace("ConfigService", 
                                           3, buf.toString());
                           }
                       }
                       else {
                         Debug.trace("ConfigService", 3, " attribute=" 
                                   + attrName + " is NOT NWS significant");
                       }
                   }
                   else {
                       Debug.trace("ConfigService", 3,
                               " ** Attribute " + attrName + " not found in MD");
                       changedHT.remove(attrName);
                   }
               }

               data.setNwsAttrList(nwsAttrList);
               Debug.trace("ConfigService", 3, strCtx + " end");
               return nwsAttrList;
           }
           else {
               Debug.trace("ConfigService", 1, "instanceData = null");
               formulateMajorError("CS_METADATA_ERROR",
                       "Could not retrieve Instance_Attr from Hashtable for: " + data.getHandle().getObjectName());
               Debug.trace("ConfigService", 3, strCtx + " end");
               // Without Instance_Attr, the type's metadata is treated as incomplete and the
               // operation fails.
               throw new ZMSException(response.getOverallStatus());
           }
       }
       else {
           Debug.trace("ConfigService", 1, "metaData HT is null");
           formulateMajorError("CS_METADATA_ERROR", "Could not retrieve metadata for data: "
                   + data.getHandle().getObjectName());
           Debug.trace("ConfigService", 3, strCtx + " end");
           throw new ZMSException(response.getOverallStatus());
       }
   }
   
   /**
    * Processes the related objects after the card changes have been sent;
    * updates the card provision state in the DB where needed.
    */
   protected void processModifyRelatives() throws ZMSException {

      handleCardStatusChanges();
   }


   /**
    * This method is used to change the STATUS(CardProvision state if the 
    * card is started or stopped on the DS
    */
   protected void handleCardStatusChanges() throws ZMSException {

      final String strCtx = "CSGigaMuxCardBL.handleCardOperStatus()";
      Debug.trace("ConfigService", 3, strCtx + " begin");

      CSGigaMuxCardData cardData = null;
      CommonRequestElement reqElement = null;
      Integer key = null;
      // This flag is declared outside the loop and never reset. After one element needs a refresh,
      // every later element is saved as well.
      boolean needsToRefresh = false;
      CommonResponse rsp = null;
      BaseRequest req = null;

      for (Iterator iter = request.getKeys(); iter.hasNext();) {

         OperationStatus os = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
         key = (Integer) iter.next();

         reqElement = request.getCommonRequestElement(key);
         if (reqElement == null) {
            continue;
         }

         cardData = (CSGigaMuxCardData) reqElement.getData();
         if (cardData == null) {
            continue;
         }

         // Get the current set state
         ZInteger setState= cardData.getSetState();
         // Throws a NullPointerException if the card has no setState. This happens outside the try
         // block and so aborts the whole loop.
         int setStateVal = setState.getCurrentValue();

         // Get the current provision state
         int provState= Integer.parseInt(cardData.getAttrValue("cardProvisionState"));

         // If the setState has changed and its new setState is 3 (down)
         // the card is reset , so two cases arise

         if ((setState.hasChanged()) && (setStateVal==3) ) {

            // If the current status code is already down, its not need to be changed for autoProvisioning case

            if(provState != 4 ) {

               // update the provision state for the card
               cardData.setAttrValue("cardProvisionState", Integer.toString(4));
               needsToRefresh = true;
            }
         }

         // TODO -add a timer so that the status is polled and set when card becomes UP
         // If the set state is up , the provisionState of the card has to be updated
         else if ((setState.hasChanged()) && (setStateVal==4) ){

            // If the current status code is already provisioned, it need not be changed

            if(provState != 2 ) {

               // update the provision state for the card
               cardData.setAttrValue("cardProvisionState", Integer.toString(2));
               needsToRefresh = true;
            }
         }

         try {

            if(needsToRefresh) {
               req = ZMSRequestFactory.createRequest(ZMSRequestTypes.MODIFY, cardData, request.getSession());
               rsp = super.sendToDs((CommonRequest)req,ZMSRequestTypes.MODIFY);

               // need to send events to the GUI                                     
               CSBaseOper.notifyEvent(CSEventReceiver.session,rsp,ZMSRequestTypes.GIGAMUX_CARD_MODIFY);
            }

         }
         catch(Exception e ) {

            Debug.katch("ConfigService", e);
            Debug.trace("ConfigService", 1, "Error while trying to update cardProvisionState attr in DB" + e);

            os = new OperationStatus( OperationStatus.FAILURE,"COMMON_FAILURE");
            if (rsp != null) {
               rsp.setStatus(os, key);
            }

         }

      }
   }
}
