package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxPortHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxSystemData;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;
import com.dorvovan.zms.css.CssNonSLMS.device.CssGigaMuxDevice;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.fm.fs.FsData.FSTrapV1VarBindsData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <code>CSGigaMuxEventProcessor</code> :
 * This class handles the GigaMux specific trap messages.
 */

public class CSGigaMuxEventProcessor extends CSEventProcessor {

    /**
     * Creates a new instance of CSGigaMuxEventProcessor
     */
    public CSGigaMuxEventProcessor(){
        Debug.trace("ConfigService", 3, 
                    "In CSGigaMuxEventProcessor constructor");
    }

    /**
     * The GigaMux card trap provides its instance ID differently than how
     * other GigaMux traps do, so it is handled here
     *
     */
    protected final String extractInstanceIdString() throws ZMSException {
        // The instance id of the card OID
        String instanceString = 
            ((FSTrapV1VarBindsData)varBindsData).getGigaMuxCardOIDInstance();

        Debug.trace("ConfigService", 
                    3, 
                    "CSGigaMuxEventProcessor.instanceString "+instanceString);
        return instanceString;
    }

    /**
     * this method find the record in the database and sets the values of the 
     * instance to be dumped into the DB
     * @param trapName specifies the type of event/trap that took place
     * @return BaseData the object that was discovered by the event/trap
     */ 
    BaseData updateDatabase(String trapName) throws ZMSException {
        Vector instanceAttrs = getInstanceAttrs();
        Vector instanceIds = null;

        CommonResponse response=new CommonResponse();
        OperationStatus os=new OperationStatus(OperationStatus.SUCCESS, 
                                  "COMMON_SUCCESS");
        response.setOverallStatus(os);

        Debug.trace("ConfigService", 3, 
                    "CSGigaMuxEventProcessor.updateDatabase() begin");
        Debug.trace("ConfigService", 3, 
                    "Processing the trap:"+trapName);
        String instanceId = "";
        //each trap has its own instance ID that may need to be repackaged for
        //database querying and insertion
        if(!trapName.equals("luxNsystemNameChangeTrap") &&
           !trapName.equals("luxNdateTimeSetTrap") &&
           !trapName.equals("luxNGetCommunityChangeTrap") &&
           !trapName.equals("luxNSetCommunityChangeTrap") &&
           !trapName.equals("luxNdefaultGatewayChangedTrap") &&
           !trapName.equals("luxNipNetmaskChangedTrap")) {
           instanceId = extractInstanceIdString();
        }


        // MPM standby and switch-over traps carry a two-character leading index that the card
        // record does not use; substring(2) drops it, e.g. "1.1.2" becomes "1.2". An instance id
        // shorter than two characters throws StringIndexOutOfBoundsException.
        if (trapName.equals("luxNstandbyMPMDetectedTrap") ||
            trapName.equals("luxNstandbyMPMLostTrap") ||
            trapName.equals("luxNmpmRedundancySwitchOverTrap") ) {
            // drop the leading index of the MPM instance
            instanceId = instanceId.substring(2);
        }

        if( (	(objectType.toUpperCase().startsWith("OCM2")) ||
        		(objectType.toUpperCase().startsWith("OCM4G"))
        	) &&  
		        (	(trapName.equals("luxNlocalLoopbackEnabledTrap")) ||
		             (trapName.equals("luxNlocalLoopbackDisabledTrap"))
		        )
		   ) {
            instanceId = instanceId.substring(0, 
                                              instanceId.lastIndexOf("."));
        }


        // Each instance id component must pair with one metadata instance attribute, in the same
        // order, because getRecordData builds its query filter by position.
        instanceIds = extractInstanceInformation(instanceId);

        // A count mismatch stops processing before any database query, so a wrongly shaped
        // instance id is never written.
        if(instanceIds.size() != instanceAttrs.size()) {
            throw (new ZMSException("METADATA_INSTANCE_ID_MISMATCH"));
        }

        StringBuffer buf = new StringBuffer(80);
        buf.append(objectType).append(" has instance attr count: ");
        buf.append(instanceIds.size());
        Debug.trace("ConfigService", 3, 
                    buf.toString());

        //This method returns the data object that needs to be dumped into the DB

        //assume this card does not exist in the database already. getRecordData will
        //set the value to true if it does
        cardAlreadyExistsInDB = false;
        // getRecordData sets cardAlreadyExistsInDB to true only when the list request finds a
        // record, so the flag has to be reset before every call.
        BaseData recordData = getRecordData(instanceAttrs, instanceIds, trapName);


        //System level traps update the device or the GigaMux system record
        if(trapName.equals("luxNsystemNameChangeTrap") ||
           trapName.equals("luxNdateTimeSetTrap") ||
           trapName.equals("luxNGetCommunityChangeTrap") ||
           trapName.equals("luxNSetCommunityChangeTrap") ||
           trapName.equals("luxNdefaultGatewayChangedTrap") ||
           trapName.equals("luxNipNetmaskChangedTrap")) {
              // System-level traps skip extractInstanceIdString, so recordData here is assumed to
              // be the device record; the cast fails if the metadata resolves to any other type.
              CSDeviceData devData=(CSDeviceData)recordData;

              BaseFilter filterTrap=new BaseFilter();
              filterTrap.setType("GigaMuxSystem");

              CSGigaMuxSystemData gmSystemData=(CSGigaMuxSystemData)(
                               CSEventProcessorUtils.submitListRequest(
                                               devData, filterTrap, 
                                               CSEventReceiver.session));
           if (trapName.equals("luxNsystemNameChangeTrap")){
               //the new device name is taken from the trap source,
               //the device itself is not queried
               String dbDeviceName = ((CSDeviceData)recordData)
                               .getDeviceName().getCurrentValue();
               String eveSource=(((FSTrapV1VarBindsData)varBindsData).getSource());
               // The trap source is expected to contain ":MPM", and the device name is the text
               // before it. If the marker is missing, indexOf returns -1 and substring throws.
               String trapDeviceName=eveSource.substring(0, eveSource.indexOf(":MPM"));
               if(!dbDeviceName.equals(trapDeviceName)) {
                   ((CSDeviceData)recordData).setDeviceName(trapDeviceName);
                   response = CSEventProcessorUtils.submitModifyRequest(
                                                                        recordData,
                                                                        CSEventReceiver.session);
                   CSBaseOper.notifyEvent(CSEventReceiver.session, 
                                                                        response, 
                                                                        ZMSRequestTypes.GIGAMUX_DEVICE_MODIFY);
               }
           } else if (trapName.equals("luxNdateTimeSetTrap") ||
                      trapName.equals("luxNipNetmaskChangedTrap") ||
                      trapName.equals("luxNdefaultGatewayChangedTrap")){
               if (trapName.equals("luxNdateTimeSetTrap")){
                   String trapDateTime=(((FSTrapV1VarBindsData)varBindsData).
                                   getDateTime());
                   // The trap date-time is split at the first space into date and time. With no
                   // space, indexOf returns -1 and the date substring throws.
                   String cpDate=trapDateTime.substring(0, trapDateTime.indexOf(" "));
                   String cpTime=trapDateTime.substring(trapDateTime.indexOf(" ")+1);
                   gmSystemData.setCpDate(cpDate);
                   gmSystemData.setCpTime(cpTime);
               }else if (trapName.equals("luxNipNetmaskChangedTrap")){
                   String netMask = CssGigaMuxDevice.getOIDValueFromDevice(devData,
                                                                           "cpNetMask");
                   gmSystemData.setNetMask(netMask);
               }else if (trapName.equals("luxNdefaultGatewayChangedTrap")){
                   String gateWay = CssGigaMuxDevice.getOIDValueFromDevice(devData,
                                                                           "cpGateway");
                   gmSystemData.setGateway(gateWay);
               }
               // Only the GigaMux system record is modified for these three traps; the device
               // record itself is left unchanged.
               response = CSEventProcessorUtils.submitModifyRequest(
                               gmSystemData,
                               CSEventReceiver.session);
           }
        } else if(trapName.equals("luxNcardAddedTrap") || 
                  trapName.equals("luxNCardFoundTrap") ||
                  trapName.equals("luxNstandbyMPMDetectedTrap") ||
                  trapName.equals("luxNlocalLoopbackEnabledTrap") ||
                  trapName.equals("luxNlocalLoopbackDisabledTrap")) {
             // A null recordData means no existing card was found and no new card object could be
             // built, so only the port step below runs.
             if(recordData != null) {
                 if (!cardAlreadyExistsInDB) {
                    response = CSEventProcessorUtils.submitAddRequest(
                                                                      recordData,
                                                                      CSEventReceiver.session);
                 } else {  // it is an trap for "existing card".
                    // wait for the card info to be ready in the database
                    try {
                        // This pause gives the record for an existing card time to settle in the
                        // database before it is read again. An interrupt only shortens the wait.
                        Thread.sleep(5000);
                    } catch (Exception e) {
                    }

                    // The card is read again so the provision-state check below uses the values
                    // currently stored, not the ones read before the wait.
                    recordData = getRecordData(instanceAttrs, instanceIds, trapName);
                    // use updated record data to check "has provisioned state" changed
                    int provState=Integer.parseInt(recordData.getAttrValue("cardProvisionState"));
                    boolean needsToRefreshClient=false;
                    // Provision states: 2 is CRAFT_PROVISIONED and 4 is UNDER_MAINTENANCE. The
                    // modify and the client notification happen only when the state actually
                    // changes, so repeated traps cause no extra writes.
                    if (trapName.equals("luxNCardFoundTrap") || trapName.equals("luxNlocalLoopbackDisabledTrap")) { 
                        if (provState!=2){
                            recordData.setAttrValue("cardProvisionState", 
                                                    Integer.toString(2));
                            needsToRefreshClient = true;
                        }
                    } else if (trapName.equals("luxNlocalLoopbackEnabledTrap")) { 
                        if (provState!=4){
                            recordData.setAttrValue("cardProvisionState", 
                                                    Integer.toString(4));
                            needsToRefreshClient = true;
                        }
                    } 
                    if (needsToRefreshClient) {
                        // updates cp prov state on db
                        response = CSEventProcessorUtils.
                                    submitModifyRequest(recordData,CSEventReceiver.session);
                        // notifies the client
                        CSBaseOper.notifyEvent(CSEventReceiver.session,
                                                response,
                                                ZMSRequestTypes.GIGAMUX_CARD_MODIFY);
                    }
                 }

            }

            // number of ports to add for this card
            int numPorts = 0;
            // for STBy slot, no need for links and ports
            if (!trapName.equals("luxNstandbyMPMDetectedTrap")) {
                // Port counts are chosen by card type in getNumberOfPorts; a standby MPM slot gets
                // no ports or links.
                numPorts = getNumberOfPorts(instanceId);
            }

            // wait for the card info to be ready in the database before
            // adding links and ports
            try {
                // The card record must exist before ports and links are added under it. This fixed
                // wait runs even when numPorts is 0.
                Thread.sleep(3000);
            } catch (Exception e) {
            }


            // Port ids start at 1. For OET cards, 12 ids are created: ids 1 to 10 become ports and
            // ids 11 and 12 become links.
            for(int i = 1; i<= numPorts; i++) {
                portAlreadyExistsInDB=false;
                BaseData portData;
                if (cardType.equalsIgnoreCase("OET") && i>10) {
                    portData = getLinkData(recordData, instanceAttrs, instanceIds, i);
                } else { // default code path
                    portData = getPortData(recordData, instanceAttrs, instanceIds, i);
                }
                // A port already in the database, or one that could not be built, is skipped, so
                // repeated card traps do not create duplicate ports. Only the last add response is
                // kept for the status check below.
                if (!portAlreadyExistsInDB && portData != null) {    // prevent duplicated data add
                    response =
                        CSEventProcessorUtils.submitAddRequest(portData,
                                                               CSEventReceiver.session);
                }
            }
               
        } else if (trapName.equals("luxNmpmRedundancySwitchOverTrap")) {
            // mark the newly active MPM slot active and the other
            // MPM slot as standby

            // first update current active
            CSGigaMuxCardData cardData = (CSGigaMuxCardData)recordData;
            // The MPM named by the trap becomes active (state 1). It must be written successfully
            // before its peer slot is demoted.
            cardData.setCardProvisionState((short)1);    // active
            response = CSEventProcessorUtils.submitModifyRequest(cardData,CSEventReceiver.session);
                                                               
            // notifies the GUI client
            CSBaseOper.notifyEvent(CSEventReceiver.session,
                                   response,
                                   ZMSRequestTypes.GIGAMUX_CARD_MODIFY);

            if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
                Debug.trace("ConfigService",
                            1,
                         "Could not modify information in database for trap "+trapName);
                throw(new ZMSException("CS_MODIFY_ERROR"));
            }
            //... then the other one (the old active slot)
            if (instanceId.equals("1.1")) {
                instanceId = "1.2";
            } else if (instanceId.equals("1.2")) {
                instanceId = "1.1";
            }
            instanceIds = extractInstanceInformation(instanceId);
            recordData = getRecordData(instanceAttrs, instanceIds, trapName);
            if (recordData == null) {
                    Debug.trace("ConfigService",
                                1,
                   "Could not retrieve other MPM slot record for trap "+trapName);
                    throw(new ZMSException("CS_MODIFY_ERROR"));
            }
            cardData = (CSGigaMuxCardData)recordData;
            // The old active slot is set to 2 (CRAFT_PROVISIONED); its response is the one checked
            // after this branch.
            cardData.setCardProvisionState((short)2);  // 2-CRAFT_PROVISIONED
            response = CSEventProcessorUtils.submitModifyRequest(cardData,CSEventReceiver.session);
                                                               
            // notifies the GUI client
            CSBaseOper.notifyEvent(CSEventReceiver.session,
                                   response,
                                   ZMSRequestTypes.GIGAMUX_CARD_MODIFY);
        } else if(    (trapName.equals("luxNcardDeletedTrap") || 
                       trapName.equals("luxNcardLostTrap") ||
                       trapName.equals("luxNstandbyMPMLostTrap"))
                      && cardAlreadyExistsInDB
                      && recordData != null) {

                // Delete, lost and standby-lost traps act only on a card already in the database;
                // otherwise response stays at its default success value.
                if ( trapName.equals("luxNcardLostTrap")) {
                    try {
                        // provisionState = 3 is the Lost state
                       deviceInfo = new NWSDeviceInfo(deviceAddr, devicePass, devicePass);
                       // Before marking the card lost, the card slot is queried on the device. If
                       // building the query or reaching the device throws, the card record is
                       // deleted instead of being marked with state 3.
                       String cardMIBTableName =
                                   TypeUtils.getGigaMuxCardMIBTableName(cardType.toUpperCase());
                       String cardSlotMibName = cardMIBTableName+"CardSlot."+instanceId;
                       // query the card slot on the device
                       NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
                       snmp.addToDeviceRep(cardSlotMibName, null);
                       snmp.sendToDevice(NWSProtocol.GET);
                       recordData.setAttrValue("cardProvisionState", 
                                               Integer.toString(3));
                       response = CSEventProcessorUtils.submitModifyRequest(
                                                                                   recordData,CSEventReceiver.session);
                         
                       // notifies the GUI client
                       CSBaseOper.notifyEvent(CSEventReceiver.session,
                                                  response,
                                                  ZMSRequestTypes.GIGAMUX_CARD_MODIFY);
                    } catch (Exception e) {
                        response = CSEventProcessorUtils.submitDeleteRequest(
                                       recordData, 
                                       CSEventReceiver.session);
                    }
                } else {
                    response = CSEventProcessorUtils.submitDeleteRequest(
                                                                                 recordData, 
                                                                                 CSEventReceiver.session);
                }
        }

        // The overall status must be 1 (success). Any other value aborts with CS_MODIFY_ERROR, and
        // no response data is returned.
        if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
            Debug.trace("ConfigService",
                        1,
                        "Could not modify information in database for trap "+trapName);
            throw(new ZMSException("CS_MODIFY_ERROR"));
        }

        // When no request was submitted, the response has no elements and the method returns null.
        CommonResponseElement rspElement = 
            response.getCommonResponseElement(0);        

        BaseData responseData = null;
        if(rspElement != null) {
            responseData = rspElement.getData();
        }
        Debug.trace("ConfigService", 3, 
                    "CSGigaMuxEventProcessor.updateDatabase() end");
        return responseData;
    }

    /**
     * This method returns the data record that specifies the object in question.
     * If a card record does not exist yet, a new card data object of the
     * type given by the trap is instantiated.
     *
     */ 
    protected BaseData getRecordData(Vector instanceAttrs, Vector instanceIds, 
                                     String trapName) throws ZMSException {

        Debug.trace("ConfigService", 3, 
                    "CSGigaMuxProcessor.getRecordData() begin");
        BaseFilter filter = new BaseFilter();
        // The device is looked up by the IP the trap came from. An unknown IP throws
        // CS_DEVICE_NOT_FOUND, with the IP added to the status description.
        filter.setQueryElement("deviceIP", deviceIP);
        filter.setType("Device");

        //Obtain the device record
        CSDeviceData deviceData = 
          (CSDeviceData) CSEventProcessorUtils.submitListRequest(
                      new CSRootData(), filter, CSEventReceiver.session);

        if(deviceData == null) {
            Debug.trace("ConfigService", 3, 
                        " Could not locate device in database for IP:"+deviceIP);
            OperationStatus os = new 
                OperationStatus(OperationStatus.FAILURE, 
                                "CS_DEVICE_NOT_FOUND");
            os.addDescriptionTag(deviceIP);
            throw(new ZMSException(os));
        }

        // we will use these variables to get card/port information 
        // from device by using snmp 
        deviceAddr = deviceData.getDeviceIP();
        devicePass = deviceData.getPrefCommName();

        BaseFilter filterTrap = new BaseFilter();

        Debug.trace("ConfigService", 3, 
                    " finding record such that ");
        // Each metadata instance attribute is paired with the instance id component at the same
        // position, e.g. attrs [Shelf_Id, Card_Id_1] with ids ["1","5"].
        for(int i=0; i<instanceIds.size(); i++) {
            String str = (String) instanceAttrs.elementAt(i);
            String id = (String) instanceIds.elementAt(i);
            StringBuffer buf = new StringBuffer(80);
            buf.append("Attr ").append(str).append(" = ").append(id);
            Debug.trace("ConfigService", 3, 
                        buf.toString());
            filterTrap.setQueryElement(str, id);
        }
        
        filterTrap.setType(objectType);

        BaseData data = CSEventProcessorUtils.submitListRequest(
                              deviceData, filterTrap, CSEventReceiver.session);
        
        /*
          If the data returned is null and we are dealing with a card trap,
          the card data object of the type given by the trap is instantiated,
          so that the correct elements can be written to the database later.
         */
        
        try {
            if(data == null) {
                // Only card traps get a new card object when no record is found. For any other
                // trap, data stays null.
                if(trapName.equals("luxNcardAddedTrap") || 
                   trapName.equals("luxNCardFoundTrap") ||
                   trapName.equals("luxNcardDeletedTrap") ||
                   trapName.equals("luxNcardLostTrap") ||
                   trapName.equals("luxNstandbyMPMDetectedTrap") ||
                   trapName.equals("luxNstandbyMPMLostTrap") ||
                   trapName.equals("luxNmpmRedundancySwitchOverTrap")) {
                    //Get the type of the card that was added
                    cardType = 
                        ((FSTrapV1VarBindsData)varBindsData).getGigaMuxCardType();
                    //Instantiate the data class for this card type
                    data = (BaseData)Class.forName(getObjectData(
                                               cardType, "Card")).newInstance();
                    //Instantiate all attributes in the object
                    data.createAllAttributes();
                    
                    //Get the device handle to extract the group ID
                    DeviceHandle devHandle = (DeviceHandle)deviceData.getHandle();    
                
                    // Three components mean location, shelf and card; two mean shelf and card,
                    // with location 1. For any other count, shelf and card stay 0.
                    int instanceSize = instanceIds.size();
                    int locationId = 1;
                    int shelfId = 0;
                    int cardId = 0;
                    if (instanceSize == 3) {
                        locationId = Integer.parseInt((String)instanceIds.get(0));
                        shelfId = Integer.parseInt((String)instanceIds.get(1));
                        cardId = Integer.parseInt((String)instanceIds.get(2));
                    } else if (instanceSize == 2) {
                        shelfId = Integer.parseInt((String)instanceIds.get(0));
                        cardId = Integer.parseInt((String)instanceIds.get(1));
                    }
                    
                    //Instantiate the card handle
                    ShelfHandle shelfHandle = 
                        new ShelfHandle(devHandle.getGroup(), shelfId, devHandle);
                    GigaMuxCardHandle cardHandle = 
                        (GigaMuxCardHandle)data.getHandle();
                    cardHandle.setParentHandle(shelfHandle);
                    cardHandle.setLocation(locationId);
                    cardHandle.setCardId(cardId);
                    cardHandle.setGroupId(devHandle.getGroup());

                    // Delete and lost traps still build the card object, but do not query the
                    // device for its values.
                    if(trapName.equals("luxNcardAddedTrap") || 
                       trapName.equals("luxNCardFoundTrap") ||
                       trapName.equals("luxNstandbyMPMDetectedTrap") ||
                       trapName.equals("luxNmpmRedundancySwitchOverTrap")) {   
                        fillDataWithValues(data, trapName);
                    }
                   
                }                
            } else {
                // the card instance exists in the database
                cardAlreadyExistsInDB=true;
            }
        } catch(Exception e) {
            Debug.trace("ConfigService", 2, 
                        "CSGigaMuxEventProcessor. Could not instantiate GigaMux card data class.");
            data = null;
        }

        Debug.trace("ConfigService", 3, 
                    "CSGigaMuxEventProcessor.getRecordData() end");
        return data;
    }

    /**
     * Card traps map to the card object type, all other traps are handled
     * by the super class.
     * @param trapName the name of the trap
     * @return String gives object type
     */ 
    protected String getObjectType(String trapName) {
        Debug.trace("ConfigService", 3, 
                    "CS---In CSGigaMuxEventProcessor.getObjectType:begin()");
        if(trapName.equals("luxNcardAddedTrap") || 
           trapName.equals("luxNCardFoundTrap") ||
           trapName.equals("luxNlocalLoopbackEnabledTrap") ||
           trapName.equals("luxNlocalLoopbackDisabledTrap") ||
           trapName.equals("luxNcardDeletedTrap") ||
           trapName.equals("luxNcardLostTrap") ||
           trapName.equals("luxNstandbyMPMDetectedTrap") ||
           trapName.equals("luxNstandbyMPMLostTrap") ||
           trapName.equals("luxNmpmRedundancySwitchOverTrap")) {
            // cardType is filled at most once, from the trap, and stays cached in the field for
            // later calls.
            if(cardType == null) {
                cardType = 
                    ((FSTrapV1VarBindsData)varBindsData).getGigaMuxCardType();
            }            
            // For card traps the object type is the card type plus "_Card", e.g. "OSAM" becomes
            // "OSAM_Card".
            return cardType+"_Card";
        } 
        Debug.trace("ConfigService", 3, 
                    "CS---In CSGigaMuxEventProcessor.getObjectType:end()");
        return super.getObjectType(trapName);
    }

    /**
     * Returns the object data type 
     * @param gmObjectType the GigaMux object type
     * @param category the category i.e. Card, Link, Port
     */ 
    protected String getObjectData(String gmObjectType, String category) {
        // The class name is built from the type and category, e.g. "OSAM" and "Port" give
        // ...gigamux.CSOSAMPortData. The class must exist for Class.forName to succeed.
        return ("com.dorvovan.zms.cs.CsData.gigamux.CS"+
                 gmObjectType+category+"Data");
    }
    
    /**
     * Returns the handle for the object represented by the trap
     * @param trapName the name of the trap
     */
    protected String getObjectHandle(String trapName) {
        return ("com.dorvovan.zms.common.handles.gigamux."+cardType+"CardHandle");
    }

    /**
     * This method fills in the values of the data from the elements
     * It uses the OID information of the MetaData to obtain values
     * that exist in the device using SNMP
     * @param data the data object that corresponds top the trap
     */ 
    protected void fillDataWithValues(BaseData data, String trapName) throws ZMSException {
        Enumeration keys = attrOidMap.keys();
        String instanceId = extractInstanceIdString();
        String attrName;
        DSMetaData attrMd;
        // This local cardType is the handle type string, such as "Tap_Card", and hides the field
        // of the same name.
        String cardType = data.getHandle().getTypeAsString();
        //we must set the card inserted attribute to 1.. this just for GUI purposes
        data.setAttrValue("cardInserted", "1");
        // The default for a new card is 3 (PROVISION_LOST); only the traps below set another
        // state.
        data.setAttrValue("cardProvisionState", Integer.toString(3));
        // 0-(IRRECOVERABLE) [card was never installed]
        // 1-(OPERATIONAL) [card is active in service]
        // 2-(CRAFT_PROVISIONED) [waiting for card to be physically installed]
        // 3-(PROVISION_LOST) [a previously provisioned card is now missing]
        // 4-(UNDER_MAINTENANCE) [card is physically installed but placed in a "maintenance" state of "service out" state]
        if (trapName.equals("luxNCardFoundTrap")) {
            data.setAttrValue("cardProvisionState", Integer.toString(2));
        } else if (trapName.equals("luxNstandbyMPMDetectedTrap")) {
            data.setAttrValue("cardProvisionState", Integer.toString(2));
        } else if (trapName.equals("luxNmpmRedundancySwitchOverTrap")) {
            data.setAttrValue("cardProvisionState", Integer.toString(1));
        }
 
        deviceInfo = new NWSDeviceInfo(deviceAddr, devicePass, devicePass);
        boolean isTapCard = cardType.equals("Tap_Card");
        
        // Each attribute mapped in attrOidMap is read from the device with a separate SNMP get at
        // OID name plus the card instance id.
        while(keys.hasMoreElements()) {
            String OIDName = (String)keys.nextElement();
            attrName = (String)attrOidMap.get(OIDName);

            //Handle Tap Event
            if(isTapCard && OIDName.equals("setState")){
                //This field therefore will be set
                data.setAttrValue(attrName, "1");
                continue; 
            }
            
            // Every OID in attrOidMap is expected to have metadata in typesMap; a missing entry
            // throws a NullPointerException.
            attrMd = (DSMetaData)typesMap.get(OIDName);
            String type = attrMd.getZAnyObjectType();
            OIDName += "."+instanceId;
            if(attrName.equals("Location_Id") ||
               attrName.equals("cardLocationIndex")) {
                //the location is always set to 1
                data.setAttrValue(attrName, "1");
            } else {
                snmp = new NWSSnmpProtocol(deviceInfo);
                snmp.addToDeviceRep(OIDName, null);
                snmp.sendToDevice(NWSProtocol.GET);
                String attrValue = snmp.extractFromDeviceRep(OIDName);
                //map the shelf id to the card shelf index
                if(attrName.equals("Shelf_Id")) {
                    attrName = "cardShelfIndex";
                }
                //map the card id to the slot index
                if(attrName.equals("Card_Id_1")) {
                    attrName = "slotIndex";
                }
                // For numeric types, an SNMP "NULL" reply is replaced with the metadata default so
                // the value can still be parsed.
                if((type.equals("ZInteger") ||
                    type.equals("ZShort") ||
                    type.equals("ZLong") || 
                    type.equals("ZDouble") || 
                    type.equals("ZFloat")) && 
                   attrValue.equals("NULL")) {
                    attrValue = attrMd.getDefaultValue();
                }

                // a zero laserBias is replaced with the default value

                if (attrName.equals("laserBias") && attrValue.equals("0")) {
                    attrValue = attrMd.getDefaultValue();
                }
                
                data.setAttrValue(attrName, attrValue);
            }
        }
    }

    // This method returns the port type of the supplied card type by
    // stripping the _Card suffix
    protected String getPortType(String cardType) {
        // The "_Card" suffix is removed, e.g. "OSAM_Card" gives "OSAM". If the suffix is missing,
        // indexOf returns -1 and substring throws.
        return cardType.substring(0, cardType.indexOf("_Card"));
    }

    protected BaseData getPortData(BaseData cardData, Vector instanceAttrs, 
                                   Vector instanceIds, int portID) throws ZMSException {
        // MPM cards have no ports
        BaseData portData = null;
        // MPM card types return null, so the caller adds no port.
        if (cardType.startsWith("Mpm")) {
            return portData;
        }
        String instanceId = null;
        // The port instance id is the card instance plus the port number, e.g. "1.5" and 2 give
        // "1.5.2".
        instanceId = extractInstanceIdString()+"."+portID;
        // adjust instance Id due to card types of which their MIBs have no seperate
        // table defined for port (part of card table only). Therefore no exposing
        // instance Id at this level
        if (cardType.equalsIgnoreCase("OSAM") || 
            cardType.equalsIgnoreCase("FADM") ||
            cardType.equalsIgnoreCase("RSM") ||   
            cardType.equalsIgnoreCase("UPSM")) {   
            // For these card types the port OIDs are indexed without the leading location part, so
            // the first two characters are removed, e.g. "1.5.2" becomes "5.2".
            instanceId = instanceId.substring(2);
        }
        // Make a Port object with Card as its parent
        BaseFilter filterTrap = new BaseFilter();
        Debug.trace("ConfigService", 3, 
                    " finding record such that ");
        
        for(int i=0; i<instanceIds.size(); i++) {
            String str = (String) instanceAttrs.elementAt(i);
            String id = (String) instanceIds.elementAt(i);

            StringBuffer buf = new StringBuffer(80);
            buf.append("Attr ").append(str).append(" = ").append(id);
            Debug.trace("ConfigService", 3, 
                        buf.toString());
            filterTrap.setQueryElement(str, id);
        }

        String portObjectType = getObjectData(cardType, "Port");
        // A port is identified under its card by Physical_Id_1, which equals the port number.
        filterTrap.setQueryElement("Physical_Id_1",                             
                                   Integer.toString(portID));
        filterTrap.setType(cardType+"Port");

        BaseData data = 
            CSEventProcessorUtils.submitListRequest(
                          cardData, filterTrap, CSEventReceiver.session);
        // An existing port is returned as it is and flagged, so the caller skips adding it.
        if (data != null) {
            portAlreadyExistsInDB = true;
            return data;
        }

        try {

            portData = (BaseData)Class.forName(portObjectType)
                                                   .newInstance();
                            
            ((GigaMuxPortHandle)portData.getHandle()).setParentHandle(
                        (GigaMuxCardHandle)cardData.getHandle());
            portData.getHandle().setHandleId(portID);
            portData.getHandle().setGroupId(cardData.getHandle().getGroup());

            //For each attribute, we must set the corresponding value
            //obtained from the device by snmp get
            DSMetaData attrMd;
            Hashtable mdPortHash = DSMetaOper.getMetaData( getMetaDataClassName(cardType+"Port"));
            Enumeration keys;
            // Empty or missing port metadata aborts port creation. The exception is caught below,
            // and null is returned.
            if (mdPortHash != null && !mdPortHash.isEmpty()) {
                keys = mdPortHash.keys();
            } else {
                throw new ZMSException("GET_METADATA"); 
            }
            if (keys == null) {
                throw new ZMSException("GET_METADATA"); 
            }
            Enumeration elements = mdPortHash.elements();
            if (elements == null) {
                throw new ZMSException("GET_METADATA"); 
            }
            String attrValue, OIDName, attrName;
            if(deviceInfo == null) {
                deviceInfo = new NWSDeviceInfo(deviceAddr, devicePass, devicePass);            
            }
            // keys() and elements() of the same unmodified Hashtable are read in step, so each
            // name is paired with its own metadata.
            while(elements.hasMoreElements()) {
                attrName = (String)keys.nextElement();
                attrMd = (DSMetaData)elements.nextElement();
                if (attrName == null || attrMd == null) {
                    throw new ZMSException("GET_METADATA"); 
                }

                String oid = attrMd.getAttributeOID();
                if(attrName.equals("Location_Id") ||
                   attrName.equals("cardLocationIndex")) {
                    //the location is always set to 1
                    portData.setAttrValue(attrName, "1");

                } else if (oid == null || oid.trim().length() == 0) {
                    continue;
                } else {
                    String type = attrMd.getZAnyObjectType();
                    OIDName = oid+"."+instanceId;

                    // DMM ports have no port-mode OID on the device, so the value is fixed at 1.
                    if (oid.equals("dmmPortMode")) {  // DMM port has no a portMode value
                        attrValue = Integer.toString(1); // fixed value
                    } else {
                        snmp = new NWSSnmpProtocol(deviceInfo);
                        snmp.addToDeviceRep(OIDName, null);
                        snmp.sendToDevice(NWSProtocol.GET);
                        attrValue = snmp.extractFromDeviceRep(OIDName);
                    }
                    //map the shelf id to the card shelf index
                    if(attrName.equals("Shelf_Id")) {
                        attrName = "cardShelfIndex";
                    }
                    //map the card id to the slot index
                    if(attrName.equals("Card_Id_1")) {
                        attrName = "slotIndex";
                    }
                    // Here ZIPAddress is also replaced on "NULL", unlike in fillDataWithValues.
                    if((type.equals("ZInteger") ||
                        type.equals("ZShort") ||
                        type.equals("ZLong") || 
                        type.equals("ZDouble") || 
                        type.equals("ZFloat") ||
                        type.equals("ZIPAddress")) && 
                       attrValue.equals("NULL")) {
                        attrValue = attrMd.getDefaultValue();
                    }
                
                    portData.setAttrValue(attrName, attrValue);
                }
            }
        } catch(Exception e) {
            Debug.trace("ConfigService", 2, 
                        "CSGigaMuxEventProcessor. Could not instantiate GigaMux card data class.");
            portData = null;
        }
        return portData;
    }

    protected BaseData getLinkData(BaseData cardData, Vector instanceAttrs, 
                                   Vector instanceIds, int linkID) throws ZMSException {
        BaseData linkData = null;
        // The link instance id is the card instance plus the link number, e.g. "1.5" and 11 give
        // "1.5.11". Unlike ports, the id is never shortened.
        String instanceId = extractInstanceIdString()+"."+linkID;

        BaseFilter filterTrap = new BaseFilter();
        Debug.trace("ConfigService", 3, 
                    " finding record such that ");
        
        for(int i=0; i<instanceIds.size(); i++) {
            String str = (String) instanceAttrs.elementAt(i);
            String id = (String) instanceIds.elementAt(i);

            StringBuffer buf = new StringBuffer(80);
            buf.append("Attr ").append(str).append(" = ").append(id);
            Debug.trace("ConfigService", 3, 
                        buf.toString());
            filterTrap.setQueryElement(str, id);
        }

        String linkObjectType = getObjectData(cardType, "Link");
        filterTrap.setQueryElement("Physical_Id_1",                             
                                   Integer.toString(linkID));
        filterTrap.setType(cardType+"Link");

        BaseData data = 
            CSEventProcessorUtils.submitListRequest(
                          cardData, filterTrap, CSEventReceiver.session);
        // Existing links set the port flag, because the caller uses the same flag for ports and
        // links.
        if (data != null) {
            portAlreadyExistsInDB = true;
            return data;
        }

        try {

            linkData = (BaseData)Class.forName(linkObjectType)
                                                   .newInstance();
                            
            ((GigaMuxPortHandle)linkData.getHandle()).setParentHandle(
                        (GigaMuxCardHandle)cardData.getHandle());
            linkData.getHandle().setHandleId(linkID);
            linkData.getHandle().setGroupId(cardData.getHandle().getGroup());

            //For each attribute, we must set the corresponding value
            //obtained from the device by snmp get
            DSMetaData attrMd;
            Hashtable mdPortHash = DSMetaOper.getMetaData( getMetaDataClassName(cardType+"Link"));
            Enumeration keys;
            if (mdPortHash != null && !mdPortHash.isEmpty()) {
                keys = mdPortHash.keys();
            } else {
                throw new ZMSException("GET_METADATA"); 
            }
            if (keys == null) {
                throw new ZMSException("GET_METADATA"); 
            }
            Enumeration elements=mdPortHash.elements();
            if (elements == null) {
                throw new ZMSException("GET_METADATA"); 
            }
            String attrValue, OIDName, attrName;
            if(deviceInfo == null) {
                deviceInfo = new NWSDeviceInfo(deviceAddr, devicePass, devicePass);            
            }
            while(elements.hasMoreElements()) {
                attrName = (String)keys.nextElement();
                attrMd = (DSMetaData)elements.nextElement();
                if (attrName == null || attrMd == null) {
                    throw new ZMSException("GET_METADATA"); 
                }

                String oid = attrMd.getAttributeOID();
                if(attrName.equals("Location_Id") ||
                   attrName.equals("cardLocationIndex")) {
                    //the location is always set to 1
                    linkData.setAttrValue(attrName, "1");

                } else if (oid == null || oid.trim().length() == 0) {
                    continue;
                } else {
                    String type = attrMd.getZAnyObjectType();
                    OIDName = oid+"."+instanceId;
                    Debug.trace("ConfigService", 3,
                                "The String in INSTANCE ID is: "+OIDName);
                    snmp = new NWSSnmpProtocol(deviceInfo);
                    snmp.addToDeviceRep(OIDName, null);
                    snmp.sendToDevice(NWSProtocol.GET);
                    attrValue = snmp.extractFromDeviceRep(OIDName);
                    //map the shelf id to the card shelf index
                    if(attrName.equals("Shelf_Id")) {
                        attrName = "cardShelfIndex";
                    }
                    //map the card id to the slot index
                    if(attrName.equals("Card_Id_1")) {
                        attrName = "slotIndex";
                    }
                    if((type.equals("ZInteger") ||
                        type.equals("ZShort") ||
                        type.equals("ZLong") || 
                        type.equals("ZDouble") || 
                        type.equals("ZFloat") ||
                        type.equals("ZIPAddress")) && 
                       attrValue.equals("NULL")) {
                        attrValue = attrMd.getDefaultValue();
                    }
                
                    linkData.setAttrValue(attrName, attrValue);
                }
            }
        } catch(Exception e) {
            Debug.trace("ConfigService", 2, 
                        "CSGigaMuxEventProcessor. Could not instantiate GigaMux card data class.");
            linkData = null;
        }
        return linkData;
    }

    /* getNumberOfPorts()
     * Return number of ports on card. Known card types have a fixed count,
     * otherwise the card's NumPorts attribute is queried
     */
    protected int getNumberOfPorts(String instanceId) {
        int numPorts = 0;
        try {
            String actualCardType = ((FSTrapV1VarBindsData)varBindsData).getCardTypeString(); 
            // Any OCM type other than OCM2, OCM4G and OCM10GF has no ports. This test must come
            // before the OCM2/OCM4G test below.
            if (actualCardType.startsWith("OCM") && 
                !actualCardType.equals("OCM2") &&
                !actualCardType.equals("OCM4G") &&
                !actualCardType.equals("OCM10GF")) { // this type of card has no ports
                return 0;
            } else if ( actualCardType.startsWith("OSAM") ) {
                return 2; // 2-port card
            } else if ( actualCardType.startsWith("RSM")) {
                return 4;
            } else if (actualCardType.startsWith("TAP")) {
                return 0;
            } else if (actualCardType.startsWith("UPSM")) {
                return 6;
            } else if (actualCardType.startsWith("MD100")) {
                return 2;
            } else if (actualCardType.startsWith("DMM")) {
                return 3;
            } else if (actualCardType.startsWith("FADM")) {
                return 6;
            } else if (actualCardType.startsWith("OSC")) {
                return 1;
            } else if (actualCardType.startsWith("OCM2") ||
        		       actualCardType.startsWith("OCM4G")) {
                // this ocm2 is 4 channel card
                return 4;

            } else if (actualCardType.startsWith("OCM10GF")) {
                return 4;	    
            } else if (actualCardType.startsWith("OET")) {
                // 2 ports + 10 links
                return 12;
            } else if (actualCardType.startsWith("FC8G")) {
                return 4;
            } else {
                // For unknown types the port count is read from the device at
                // "<cardtype>NumPorts.<instance>". An empty or "NULL" reply, or any error, gives 0
                // ports.
                String numPortsOID=cardType.toLowerCase()+"NumPorts."+instanceId;
                String sNumPorts="";
                snmp = new NWSSnmpProtocol(deviceInfo);
                snmp.addToDeviceRep(numPortsOID, null);
                snmp.sendToDevice(NWSProtocol.GET);
                sNumPorts=snmp.extractFromDeviceRep(numPortsOID);
                if(sNumPorts == null || 
                   sNumPorts.equals("NULL") ||
                   sNumPorts.equals("")) {
                    // return zero, to avoid assumption.
                    numPorts = 0;  
                } else {
                    numPorts=Integer.parseInt(sNumPorts);
                }
            }	    
			
        } catch (Exception e) {
            // Assume 0 ports... just leave 'numPorts' with its default value of zero.
            ;
        }

        return numPorts;
    }
    
    protected ZIPAddress deviceAddr = null;
    protected ZString devicePass = null;
    NWSDeviceInfo       deviceInfo;
    NWSSnmpProtocol snmp;
    protected String cardType = null;
    /**
     * These flags are per-trap state that updateDatabase and the record lookups share, so one
     * instance should not process two traps at the same time.
     */
    private boolean cardAlreadyExistsInDB, portAlreadyExistsInDB;
}
