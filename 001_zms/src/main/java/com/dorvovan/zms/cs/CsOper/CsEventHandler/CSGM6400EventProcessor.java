/*
 * Brings the stored card and port records for a shelf device into line with the card traps it
 * sends. updateDatabase takes bay, shelf and slot from the trap, and getRecordData looks up the
 * device and the card record, builds a new card when none exists, sets its handle and fills it
 * from the device by SNMP GETs in fillDataWithValues. Added, detected or changed cards are then
 * added or modified, and getNumberOfPorts and getPortData create any missing port records. Deleted
 * or lost cards are deleted or set to provision state 5. State passes through fields, so cardType
 * (set by getObjectType) must exist before getRecordData, and getRecordData must run before the
 * port steps read instanceId and the existence flags.
 */
package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400CardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400PortHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.fm.fs.FsData.FSTrapV1VarBindsData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Event processor for the five card traps; other trap names go to the base class through
 * getObjectType.
 */
public class CSGM6400EventProcessor extends CSEventProcessor {

	public CSGM6400EventProcessor() {
		Debug.trace("ConfigService", 3, "In CSGM6400EventProcessor constructor");
	}
	
	/* 
	 * Updates the database as requested by the event.
	 * 
	 * @param       trapName - Name of the trap whose data needs to be updated.
	 * @return      Returns the data that was modified.
	 * @exception   ZMSException if could not update the database.
	 */
	BaseData updateDatabase(String trapName) throws ZMSException {
		// instanceAttrs pairs by position with instanceIds, and instanceIds gets entries only for
		// the five card traps.
		Vector instanceAttrs = getInstanceAttrs();
		Vector instanceIds = new Vector();
		BaseData responseData = null;
		CommonResponse response = new CommonResponse();
		CommonResponseElement rspElement;
		// The response starts as a success, so a trap that matches no branch below, such as a
		// delete of a card not in the database, ends on this success.
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		response.setOverallStatus(os);		

		Debug.trace("ConfigService", 3, 
				"CSGM6400EventProcessor.updateDatabase() begin");
						
		Debug.trace("ConfigService", 3, "Processing the trap:"+trapName);
		
		// The order bay, shelf, slot matters: getRecordData and getPortData read index 0 as the
		// location, 1 as the shelf and 2 as the card. For example, bay "1", shelf "2" and slot "7"
		// give instanceId "1.2.7".
		if ( trapName.equals("otm32CardAddedTrap") ||
			 trapName.equals("otm32CardDeletedTrap") ||
			 trapName.equals("otm32CardDetectTrap") ||
			 trapName.equals("otm32CardConfigChangedTrap") ||
			 trapName.equals("otm32CardLostTrap")) {
		   String sBay = ((FSTrapV1VarBindsData) varBindsData).getAttrValue("eqptBay");
   		   String sShelf =((FSTrapV1VarBindsData) varBindsData).getAttrValue("eqptShelf");
		   String sSlot = ((FSTrapV1VarBindsData) varBindsData).getAttrValue("eqptSlot");
		   // A missing varbind ends the event with null before any database or device access.
		   if (sBay == null || sShelf == null || sSlot == null) {
			  return null;
		   }
		   instanceIds.add(sBay);
		   instanceIds.add(sShelf);
		   instanceIds.add(sSlot);
		}

		StringBuffer buf = new StringBuffer(80);
		buf.append(objectType).append(" has instance attr count: ");
		buf.append(instanceIds.size());
		Debug.trace("ConfigService", 3, buf.toString());
		
		// get data corresponding to this trap
		cardAlreadyExistsInDB = false; // initialize
		// Besides returning the card, getRecordData sets cardAlreadyExistsInDB, instanceId,
		// deviceAddr and devicePass, and the branches below read all of them.
		BaseData recordData = getRecordData(instanceAttrs, instanceIds, trapName);

		if ( trapName.equals("otm32CardAddedTrap") || 
		  	 trapName.equals("otm32CardConfigChangedTrap") ||
			 trapName.equals("otm32CardDetectTrap")) {
			// add corresponding data to the database
			if (recordData != null) {
				if (!cardAlreadyExistsInDB) {
					response = CSEventProcessorUtils.submitAddRequest(recordData,
							CSEventReceiver.session);
				} else {
					try {
						Thread.sleep(5000);
					} catch (Exception e) {}
					// A missing or non-numeric provision state throws NumberFormatException out of
					// updateDatabase.
					int provState = Integer.parseInt(recordData.getAttrValue("cardProvisionState"));
					// A detect trap always stores state 2, whatever value the device read left in
					// the record.
					if (trapName.equals("otm32CardDetectTrap") && provState != 2) {
						recordData.setAttrValue("cardProvisionState", Integer.toString(2));
					}
					response = CSEventProcessorUtils.submitModifyRequest(
								recordData, CSEventReceiver.session);
					// notify card state change
					CSBaseOper.notifyEvent(CSEventReceiver.session, response, ZMSRequestTypes.GIGAMUX_CARD_MODIFY);
				}
			}
			
			int numPorts = 0;
			// Runs even when recordData is null, using the card type and the instanceId left by
			// the lookup. Card types without ports give 0, so the loop is skipped.
			numPorts = getNumberOfPorts(instanceId);
			// Insert corresponding port data
			try {
				Thread.sleep(3000);
			} catch (Exception e) {}
			
			// Ports are numbered from 1 to numPorts. A two-port card queries and adds ports 1 and
			// 2.
			for	(int i=1; i<=numPorts; i++) {
				// Reset on each pass because getPortData only ever sets this flag to true.
				portAlreadyExistsInDB = false;
				BaseData portData = getPortData(recordData, instanceAttrs, instanceIds, i);
				// Each add replaces response, so the status check below sees the last add made. If
				// no port was added, it sees the card's response.
				if ( (!portAlreadyExistsInDB) && (portData != null))
					response = CSEventProcessorUtils.submitAddRequest(portData, CSEventReceiver.session);
			}
		} else if ((trapName.equals("otm32CardDeletedTrap") ||
				   trapName.equals("otm32CardLostTrap")) && cardAlreadyExistsInDB) {
  			// Mark a lost card offline, or delete the card record
			if (recordData != null) {
				// Only reached when the card is already stored. A lost card whose slot still
				// answers an SNMP GET on eqptSlot.<instanceId> is kept and set to state 5. Any
				// exception on the way, including an unreachable device, deletes the record
				// instead.
				if (trapName.equals("otm32CardLostTrap")) {
					try {
						deviceInfo = new NWSDeviceInfo(deviceAddr, devicePass, devicePass);
						String cardSlotMibName = new StringBuffer().append("eqptSlot.").append(instanceId).toString();
				        NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
						snmp.addToDeviceRep(cardSlotMibName, null);
						snmp.sendToDevice(NWSProtocol.GET);
						recordData.setAttrValue("cardProvisionState", Integer.toString(5));
						response = CSEventProcessorUtils.submitModifyRequest(recordData, CSEventReceiver.session);
						// notify card state change
						CSBaseOper.notifyEvent(CSEventReceiver.session, response, ZMSRequestTypes.GIGAMUX_CARD_MODIFY);
					} catch (Exception e) {
						response = CSEventProcessorUtils.submitDeleteRequest(recordData, CSEventReceiver.session);
					}
				} else {
					response = CSEventProcessorUtils.submitDeleteRequest(recordData, CSEventReceiver.session);
				}
			}
		}
		
		// Any non-success status becomes a ZMSException with CS_MODIFY_ERROR. On success the data
		// of the first response element is returned, or null when there is none.
		if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
			Debug.trace("ConfigService", 1, 
					"Could not modify information in database for trap " + trapName);
			throw new ZMSException("CS_MODIFY_ERROR");
		} else {
			rspElement = response.getCommonResponseElement(0);
			if (rspElement != null) {
				responseData = rspElement.getData();
			}
		}
		
		Debug.trace("ConfigService", 3, "CSGM6400EventProcessor.updateDatabase() end");
		
		return responseData;
	}

	/**
	 * Finds and retrieves the data corresponding to the given trap from the database.
	 * 
	 * @param       instanceAttrs - List of attributes that uniquely can locate the data
	 *                               corresponding to the trap.
	 * @param       instanceIds - List of identifiers of the instance attributes.
	 * @param trapName The name of the trap of interest
	 * @return      Returns the card data corresponding to this trap.
	 * @exception   ZMSException if the device could not be located in the database.
	 */
	protected BaseData getRecordData(Vector instanceAttrs, Vector instanceIds, String trapName) 
		throws ZMSException {
		// Looks up the device by the trap's deviceIP, then looks up the card under that device
		// with a filter built from the instance attributes. If no card is stored, it creates one
		// by reflection. For card traps it then sets the card handle and, for add, detect and
		// config traps, reads the attribute values from the device.
		Debug.trace("ConfigService", 3, "CSGM6400Processor.getRecordData() begin");
		
        BaseFilter filter = new BaseFilter();
        filter.setQueryElement("deviceIP", deviceIP);
        filter.setType("Device");
        // query the device data	from ds
        CSDeviceData deviceData = (CSDeviceData)CSEventProcessorUtils.submitListRequest(new CSRootData(),
                filter, CSEventReceiver.session);
		// An unknown device ends the method with a FAILURE status CS_DEVICE_NOT_FOUND, tagged with
		// the IP.
		if (deviceData == null) {
			Debug.trace("ConfigService", 3, " Could not locate device in database for IP:" +
							deviceIP );
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DEVICE_NOT_FOUND");
			os.addDescriptionTag(deviceIP);
			throw new ZMSException(os);
		}
   		// Cached for the SNMP sessions later opened by fillDataWithValues, getPortData and the
   		// lost-card branch of updateDatabase.
   		deviceAddr = deviceData.getDeviceIP();
   		devicePass = deviceData.getPrefCommName();

		// query card data from ds
		BaseFilter filterTrap = new BaseFilter();
		Debug.trace("ConfigService", 3, " finding record such that ");
		
		// Runs over instanceIds, so instanceAttrs needs at least as many entries. With no ids, the
		// filter holds only the type.
		for (int i=0; i< instanceIds.size(); i++) {
			String str = (String) instanceAttrs.elementAt(i);
			String id = (String) instanceIds.elementAt(i);
			StringBuffer buf = new StringBuffer(80);
			buf.append("Attr ").append(str).append(" = ").append(id);
			Debug.trace("ConfigService", 3, buf.toString());
			filterTrap.setQueryElement(str, id);
		}
		filterTrap.setType(objectType);
		
		BaseData data = CSEventProcessorUtils.submitListRequest(deviceData, filterTrap, CSEventReceiver.session);
		
		try {
			if (data == null) {
				// The class name comes from cardType. For example, "GM6400Gmoat5" loads
				// CSGM6400Gmoat5CardData from the gigamux data package.
				data = (BaseData) Class.forName(getObjectData(cardType, "Card")).newInstance();
				data.createAllAttributes();
				cardAlreadyExistsInDB = false;
			} else {
				cardAlreadyExistsInDB = true;
			}
			
			if (trapName.equals("otm32CardAddedTrap") || trapName.equals("otm32CardDetectTrap") ||
				trapName.equals("otm32CardConfigChangedTrap") ||
				trapName.equals("otm32CardDeletedTrap") || trapName.equals("otm32CardLostTrap")) {
				// set the handle values
				DeviceHandle devHandle = (DeviceHandle) deviceData.getHandle();
				int instanceSize = instanceIds.size();
				int locationId = 1;
				int shelfId = 0;
				int cardId = 0;
				// Three ids give location, shelf and card, and a new instanceId such as "1.2.7".
				// Two ids give shelf and card, leave the location at 1 and leave instanceId
				// unchanged.
				if (instanceSize == 3) {
					locationId = Integer.parseInt((String)instanceIds.get(0));
					shelfId = Integer.parseInt((String)instanceIds.get(1));
					cardId = Integer.parseInt((String)instanceIds.get(2));
					instanceId = new StringBuffer().append(locationId).append(".").
									append(shelfId).append(".").append(cardId).toString();
				} else 	if (instanceSize == 2) {
					shelfId = Integer.parseInt((String)instanceIds.get(0));
					cardId = Integer.parseInt((String)instanceIds.get(1));
				}
				// The card's parent is a new shelf handle in the device's group, not one read from
				// the database.
				ShelfHandle shelfHandle = new ShelfHandle (devHandle.getGroup(), shelfId, devHandle);
				GM6400CardHandle cardHandle = (GM6400CardHandle) data.getHandle();
				cardHandle.setParentHandle(shelfHandle);
				cardHandle.setLocation(locationId);
				cardHandle.setCardId(cardId);
				cardHandle.setGroupId(devHandle.getGroup());
			}
			if (trapName.equals("otm32CardAddedTrap") || trapName.equals("otm32CardConfigChangedTrap") ||
				trapName.equals("otm32CardDetectTrap")) {
				// fill card object with values from the device
				if (data != null) {
					fillDataWithValues(data, trapName);
				} else {
					fillDataWithValues(data, trapName);
				}
			}
		} catch (Exception e) {
			Debug.trace("ConfigService", 2, 
					"CSGM6400EventProcessor. Could not instantiate GM6400 card data class.");
		}
				
		Debug.trace("ConfigService", 3, "CSGM6400EventProcessor.getRecordData() end");

		return data;
	}

	/**
	 * Works out the type name of the trap's card, such as "GM6400Gmoat5_Card", and caches the base
	 * name in cardType.
	 */
	protected String getObjectType(String trapName) {
  		Debug.trace("ConfigService", 3, 
		    "CS---In CSGM6400EventProcessor.getObjectType:begin()");
	
		if ( trapName.equals("otm32CardAddedTrap") || 
			 trapName.equals("otm32CardDetectTrap") ||
		  	 trapName.equals("otm32CardConfigChangedTrap") ||
			 trapName.equals("otm32CardDeletedTrap") ||
			 trapName.equals("otm32CardLostTrap")) {
	   		String sCardType = ((FSTrapV1VarBindsData) varBindsData).getAttrValue("eqptCardType");
	   		// cardType is taken from the varbind only while it is still null; later calls keep the
	   		// cached value.
	   		if ((sCardType != null) && (this.cardType == null))
	   			this.cardType = "GM6400" + TypeUtils.getGM6400CardTypeAsString(Integer.parseInt(sCardType));

			// Gmoa cards need their subtype read from the device
			if (cardType.indexOf("Gmoa") != -1) {
		   		String sBay = ((FSTrapV1VarBindsData) varBindsData).getAttrValue("eqptBay");
		   		String sShelf =((FSTrapV1VarBindsData) varBindsData).getAttrValue("eqptShelf");
		   		String sSlot = ((FSTrapV1VarBindsData) varBindsData).getAttrValue("eqptSlot");
				
				// For add, detect and config traps, the subtype is read live from
				// eqptSubType.<bay>.<shelf>.<slot>, and the first of T4, T5 or T6 found in the
				// reply adds "t4", "t5" or "t6". For example, "GM6400Gmoa" becomes "GM6400Gmoat5".
				// If the read fails, no suffix is added.
				if (!trapName.equals("otm32CardDeletedTrap") &&
					!trapName.equals("otm32CardLostTrap")) {
					try {
						BaseFilter filter = new BaseFilter();
						filter.setQueryElement("deviceIP", deviceIP);
						filter.setType("Device");
						CSDeviceData deviceData = (CSDeviceData)CSEventProcessorUtils.submitListRequest(new CSRootData(),
																filter, CSEventReceiver.session);
						deviceAddr = deviceData.getDeviceIP();
						devicePass = deviceData.getPrefCommName();
						deviceInfo = new NWSDeviceInfo(deviceAddr, devicePass, devicePass);
						String subTypeOID = new String(new StringBuffer().append("eqptSubType.").
								append(sBay).append(".").append(sShelf).append(".").append(sSlot).toString());
						snmp = new NWSSnmpProtocol(deviceInfo);
						snmp.addToDeviceRep(subTypeOID, null);
						snmp.sendToDevice(NWSProtocol.GET);
						String sSubType = snmp.extractFromDeviceRep(subTypeOID);
						if (sSubType.indexOf("T4") != -1)
							this.cardType = cardType + "t4";
						else if (sSubType.indexOf("T5") != -1)
							this.cardType = cardType + "t5";
						else if (sSubType.indexOf("T6") != -1)
							this.cardType = cardType + "t6";
					} catch (Exception e) {
	 		    		Debug.trace("ConfigService", 1, 
				      	"CSGM6400EventProcessor. Could not get card subtype from device.");
					}
				} else {
					// For delete and lost traps the device is not asked. The stored type is taken
					// from the first gm6400_card row with that slot_index and returned at once.
					try {
						Connection conn = DSDatabaseOper.initDbConnection("CS");
						String sqlString = "select type from gm6400_card where slot_index=?";
						PreparedStatement sqlStmt = conn.prepareStatement(sqlString);
						sqlStmt.setString(1, sSlot);
						ResultSet rs = sqlStmt.executeQuery();
            if (rs != null) {
						  if (rs.next()) {
							this.cardType = rs.getString(1);
						  }
            }
						rs.close();
						sqlStmt.close();
						conn.close();
						// On this path cardType itself keeps the "_Card" suffix. A stored value
						// without the suffix is replaced by "GM6400Gmoat4_Card".
						if (!cardType.endsWith("_Card"))	
    						cardType = "GM6400" + "Gmoat4" + "_Card";
						return cardType;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			Debug.trace("ConfigService", 3, 
			    "CS---In CSGM6400EventProcessor.getObjectType:end()");
			return super.getObjectType(trapName);
		}
		
		// For example, "GM6400Gmoat5" gives "GM6400Gmoat5_Card".
		return cardType + "_Card";
	}
	
	/**
	 * For example, ("Gmoat5", "Card") gives com.dorvovan.zms.cs.CsData.gigamux.CSGmoat5CardData.
	 * getRecordData and getPortData load these classes by name, so a renamed data class breaks
	 * only at run time.
	 */
	protected String getObjectData(String gmObjectType, String category) {
		return ("com.dorvovan.zms.cs.CsData.gigamux.CS" + gmObjectType + category + "Data");
	}
	
	/**
	 * trapName plays no part. The class is the gigamux handle named cardType plus "CardHandle",
	 * such as GM6400Gmoat5CardHandle.
	 */
	protected String getObjectHandle(String trapName) {
		return "com.dorvovan.zms.common.handles.gigamux."+ cardType + "CardHandle";
	}
	
	/**
	 * Sets the inserted flag and provision state, then does one SNMP GET per entry of attrOidMap,
	 * on the OID name plus ".<instanceId>", and stores each reply under the mapped attribute name.
	 * typesMap must hold metadata for every OID name in attrOidMap.
	 */
	protected void fillDataWithValues(BaseData data, String trapName) throws ZMSException {
		// helper function to populate the data 
  		// with values read from the device via snmp.
		Enumeration keys = attrOidMap.keys();
		String OIDName;
		String attrName;
		String attrValue;
		String type;
		
		data.setAttrValue("cardInserted",  "1");
		// Config changes keep the stored provision state, detect traps get 2, and the other traps
		// get 5.
		if (!trapName.equals("otm32CardConfigChangedTrap"))	{
		   data.setAttrValue("cardProvisionState", Integer.toString(5));
		}

		if (trapName.equals("otm32CardDetectTrap"))
		   data.setAttrValue("cardProvisionState", Integer.toString(2));

		deviceInfo = new NWSDeviceInfo(deviceAddr, devicePass, devicePass);
		while (keys.hasMoreElements()) {
			OIDName = (String) keys.nextElement();
			attrName = (String) attrOidMap.get(OIDName);
			DSMetaData attrMd = (DSMetaData)typesMap.get(OIDName);
			type = attrMd.getZAnyObjectType();
			// For example, OID name "x" with instanceId "1.2.7" is read as "x.1.2.7".
			OIDName = new StringBuffer().append(OIDName).append(".").append(instanceId).toString(); 
	        snmp = new NWSSnmpProtocol(deviceInfo);
			snmp.addToDeviceRep(OIDName, null);
			snmp.sendToDevice(NWSProtocol.GET);
			attrValue = snmp.extractFromDeviceRep(OIDName);
			// Two names from the map are stored under the card's own attribute names.
			if (attrName.equals("Shelf_Id")) {
				attrName = "cardShelfIndex";
			}
			if (attrName.equals("Card_Id_1")) {
				attrName = "slotIndex";
			}
			// A "NULL" reply for a numeric type is replaced by the metadata default. Other types
			// store "NULL" as it is.
			if ((type.equals("ZInteger") || type.equals("ZShort") || 
					type.equals("ZLong") || type.equals("ZDouble") ||
					type.equals("ZFloat")) && attrValue.equals("NULL")) {
				attrValue = attrMd.getDefaultValue();
			}

			data.setAttrValue(attrName, attrValue);
		}
	}
	
	/**
	 * For example, "GM6400Gmei_Card" gives "GM6400Gmei". The argument must contain "_Card", or
	 * substring throws.
	 */
	protected String getPortType(String cardType)  {
		return cardType.substring(0, cardType.indexOf("_Card"));
	}
	
	/**
	 * Returns the stored port portID of the card if it exists, and sets portAlreadyExistsInDB.
	 * Otherwise it builds a new port whose handle hangs under the card handle and whose attributes
	 * are read by SNMP. instanceIds must hold bay, shelf and slot, or the reads below throw.
	 */
	protected BaseData getPortData(BaseData cardData, Vector instanceAttrs, 
			Vector instanceIds, int portID) 
		throws ZMSException {
		// helper function to populate port data values.
		BaseData portData = null;

		int locationId = 1;
		int shelfId = 0;
		int cardId = 0;

		// create the instance id
		locationId = Integer.parseInt((String)instanceIds.get(0));
		shelfId = Integer.parseInt((String)instanceIds.get(1));
		cardId = Integer.parseInt((String)instanceIds.get(2));
		instanceId = new StringBuffer().append(locationId).append(".").
						append(shelfId).append(".").append(cardId).toString();

		// build the filter for the port query
		BaseFilter filterTrap = new BaseFilter();
		Debug.trace("ConfigService", 3, " finding record such that ");
		
		for (int i=0; i< instanceIds.size(); i++) {
			String str = (String) instanceAttrs.elementAt(i);
			String id = (String) instanceIds.elementAt(i);
			StringBuffer buf = new StringBuffer(80);
			buf.append("Attr ").append(str).append(" = ").append(id);
			Debug.trace("ConfigService", 3, buf.toString());
			filterTrap.setQueryElement(str, id);
		}

		// query the port data from ds
		String portObjectType = getObjectData(this.cardType, "FacPort");
		filterTrap.setQueryElement("Physical_Id_1", Integer.toString(portID));
		filterTrap.setType(this.cardType + "FacPort");
		
		BaseData data = CSEventProcessorUtils.submitListRequest(
				cardData, filterTrap, CSEventReceiver.session);

		if (data != null) {
			portAlreadyExistsInDB = true;
			return data;
		}

		try {
				
			// The new port takes portID as its handle id and the card's group. From here on, a
			// failure returns this port with only the attributes set so far.
			portData = (BaseData) Class.forName(portObjectType).newInstance();
			((GM6400PortHandle) portData.getHandle()).setParentHandle((GM6400CardHandle) cardData.getHandle());
			portData.getHandle().setHandleId(portID);
			portData.getHandle().setGroupId(cardData.getHandle().getGroup());
			// Get the metadata of the port type
			Hashtable mdPortHash = DSMetaOper.getMetaData(getMetaDataClassName(this.cardType + "FacPort"));
				
			if ((mdPortHash != null) && (!mdPortHash.isEmpty())){
				Enumeration keys = mdPortHash.keys();
				if (keys == null) {
					throw new ZMSException("GET_METADATA");
				}
				Enumeration elements = mdPortHash.elements();
				if (elements == null) {
					throw new ZMSException("GET_METADATA");
				}
					// Reuses the session details already built by an earlier step when present.
					if (deviceInfo == null) {
						deviceInfo = new NWSDeviceInfo(deviceAddr, devicePass, devicePass);
					}
					// Walks keys and elements of the same table in step, pairing the nth key with
					// the nth value.
					while (elements.hasMoreElements()) {
	
					 String mdAttrName = (String)keys.nextElement();
					 DSMetaData attrMd = (DSMetaData)elements.nextElement();
					 if (mdAttrName == null || attrMd == null) {
						throw new ZMSException("GET_METADATA");
					 }
					 String oid = attrMd.getAttributeOID();
					 // The location attributes are always stored as "1" and never read from the
					 // device.
					 if (mdAttrName.equals("Location_Id") || mdAttrName.equals("cardLocationIndex")) {
						portData.setAttrValue(mdAttrName, "1");
						continue;
					 }

					// for derived data there is no OID
					if ((oid != null) && (oid.trim().length() != 0)) {
						String type = attrMd.getZAnyObjectType();
						String OIDName = new StringBuffer().append(oid).append(".").append(instanceId).toString();
						// Port-level OIDs containing "Fac" also get the port number. For example,
						// "yFac" on card "1.2.7", port 2, is read as "yFac.1.2.7.2".
						if (OIDName.indexOf("Fac") > -1)	{
							OIDName = new StringBuffer().append(OIDName).append(".").append(portID).toString();
						}
						snmp = new NWSSnmpProtocol(deviceInfo);
						snmp.addToDeviceRep(OIDName, null);
						snmp.sendToDevice(NWSProtocol.GET);
						String attrValue = snmp.extractFromDeviceRep(OIDName);
						// Unlike the card reads, ZIPAddress also falls back to the default on a
						// "NULL" reply.
						if ((type.equals("ZInteger") || type.equals("ZShort") || 
								type.equals("ZLong") || type.equals("ZDouble") ||
								type.equals("ZFloat") || type.equals("ZIPAddress")) && attrValue.equals("NULL")) {
							attrValue = attrMd.getDefaultValue();
						}
						portData.setAttrValue(mdAttrName, attrValue);
					}
				}
			 } else {
				// Missing metadata throws, and the catch below turns that into a port carrying
				// only its handle.
				throw new ZMSException("GET_METADATA");
			 }
		} catch (Exception e) {
			Debug.trace("ConfigService", 2, 
					"CSGM6400EventProcessor. Could not instantiate GM6400 card data class.");
		}		
		return portData;
	}
	
	// get number of ports based on the card type
	protected int getNumberOfPorts(String instanceId) {
				
		String fullCardType = cardType + "_Card";
		try {
			if (cardType == null)
				return 0;
			if (fullCardType.indexOf("GM6400Fpmt_Card") > -1)
				return 0;
			else if (fullCardType.indexOf("GM6400Gme1c_Card") > -1)
				return 0;
			else if  (fullCardType.indexOf("GM6400Gmmd_Card") > -1)
				return 0;
			else if  (fullCardType.indexOf("GM6400Scf_Card") > -1)
				return 0;
			else if  (fullCardType.indexOf("GM6400Gmad_Card") > -1)
				return 0;
			else if  (fullCardType.indexOf("GM6400Gnc_Card") > -1)
				return 0;
			else if  (fullCardType.indexOf("GM6400Gmdcm_Card") > -1)
				return 0;
			else if  (fullCardType.indexOf("GM6400Gmox_Card") > -1)
				return 0;
			else if  (fullCardType.indexOf("GM6400Gmdpm_Card") > -1)
				return 0;
			else if  (fullCardType.indexOf("GM6400Gmvga_Card") > -1)
				return 0;
			else if  (fullCardType.indexOf("GM6400Gmoat4_Card") > -1)
				return 0;
			else if  (fullCardType.indexOf("GM6400Gmoat5_Card") > -1)
				return 0;
			else if  (fullCardType.indexOf("GM6400Gmoat6_Card") > -1)
				return 0;
			else if  (fullCardType.indexOf("GM6400GnMgntEh_Card") > -1)
				return 0;
			else if  (fullCardType.indexOf("GM6400Gmosc_Card") > -1)
				return 1;
			else if  (fullCardType.indexOf("GM6400Gmosc100_Card") > -1)
				return 1;  					
			else if  (fullCardType.indexOf("GM6400Gmei_Card") > -1)
				return 2;
			else if  (fullCardType.indexOf("GM6400Gmmr2g5_Card") > -1)
				return 2;  					
			else if  (fullCardType.indexOf("GM6400Gmcr10g_Card") > -1)
				return 2;
			else if  (fullCardType.indexOf("GM6400Gmcr10gl_Card") > -1)
				return 2;
			else if  (fullCardType.indexOf("GM6400Gmcrf10g_Card") > -1)
				return 2;
			else if  (fullCardType.indexOf("GM6400Gmcrf10gl_Card") > -1)
				return 2;
			else if  (fullCardType.indexOf("GM6400Gmcr2g5_Card") > -1)
				return 2;
			else if  (fullCardType.indexOf("GM6400Gmox_Card") > -1)
				return 2;
			else if  (fullCardType.indexOf("GM6400Gmei80_Card") > -1)
				return 2;  					
			else if  (fullCardType.indexOf("GM6400Gmad100_Card") > -1)
				return 4;
			else if  (fullCardType.indexOf("GM6400Gmrb_Card") > -1)
				return 4;					
			else if  (fullCardType.indexOf("GM6400Gm4ge2g5_Card") > -1)
				return 5;
			else if  (fullCardType.indexOf("GM6400Gmfti_Card") > -1)
				return 6;  					
			else if  (fullCardType.indexOf("GM6400Gmbp_Card") > -1)
				return 8;
			else if  (fullCardType.indexOf("GM6400Gmeb_Card") > -1)
				return 8;
			else if  (fullCardType.indexOf("GM6400Gmer_Card") > -1)
				return 8;
			else if  (fullCardType.indexOf("GM6400Gmmr4_Card") > -1)
				return 8;  					
			else if  (fullCardType.indexOf("GM6400Gmmd100_Card") > -1)
				return 10;  					
			else if  (fullCardType.indexOf("GM6400Gm10ge10g_Card") > -1)
				return 11;  					
			else if  (fullCardType.indexOf("GM6400Gmsmx2g5_Card") > -1)
				return 17;
			else if  (fullCardType.indexOf("GM6400Gmroadm_Card") > -1)
				return 40;
			else if  (fullCardType.indexOf("GM6400Gmvoa40_Card") > -1)
				return 40;
		} catch (Exception e) {
		}
		return 0;
	}
	
	/**
	 * Device address and community name from the device record, reused for every SNMP session.
	 */
	protected ZIPAddress deviceAddr = null;
	protected ZString devicePass = null;
	/**
	 * Session details and the last SNMP session, shared by the methods that read from the device.
	 */
	NWSDeviceInfo deviceInfo;
	NWSSnmpProtocol snmp;
	/**
	 * Base card type name, normally without the "_Card" suffix. It is set by getObjectType and
	 * used to name data, handle and port classes.
	 */
	protected String cardType = null;
	/**
	 * Set by getRecordData and getPortData, and read by updateDatabase to choose between add and
	 * modify.
	 */
	private boolean cardAlreadyExistsInDB;
	private boolean portAlreadyExistsInDB;
	/**
	 * Dotted bay.shelf.slot suffix, such as "1.2.7", added to every OID read from the device.
	 */
	private String instanceId;
}
