package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;
import com.dorvovan.zms.properties.ZMSProperties;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class is invoked by the event manager when a trap is received.
 * It updates the database to reflect the new state of the device for the
 * received trap.
 *
 */
public class CSEventProcessor implements EventListenerItf 
{
	// Constants for configuration service
	private final  String      requestedService = "CS";		
	
	// Hashtable to store data for each trap; for each trap, it holds
	// the cs object type of the data to put in the database.
	// key = trap name; value = object type
	private static Hashtable trapDataMap = null;

	// Metadata for the object that needs to be created as a result of a trap
	protected Hashtable mdHash = null;

	// HashTable of OIDs to Attribute Name
	protected Hashtable attrOidMap = null;

	// HashTable of OIDs to DSMetaData
	protected Hashtable typesMap = null;	

	// OID for a particular trap will be contained in this list
	protected Vector varBindList = null;

	// Contains the varBinds from a trap
	protected FSTrapVarBindsData varBindsData;
	
	/**
	 * These beans are static and shared by all instances. They are created only while still null,
	 * so a failed creation leaves null and the next construction tries again.
	 */
	public static ConfigService cs = null;
	public static DataService ds = null;
	protected DSMetaOper mdOper = new DSMetaOper();

	// Event manager
	private EventManager eventMgr   = EMStartup.csEventManager;
	private String topicName;

	//device IP
	protected String deviceIP;
	protected String objectType;

    
    /**
     * Constructor.
     * Creates the session beans.
     */
    public CSEventProcessor() {

    	
        Debug.trace("ConfigService", 3, "In CSEventProcessor constructor");
        if (cs == null) {
            try {
                cs = (ConfigService)
                ZMSUtils.createEJB("ConfigService");
            }
            catch (Exception e) {
                Debug.trace("ConfigService", 1,
							"CS---Cannot create bean for CS");
                Debug.katch("ConfigService", e);
            }
        }

        if (ds == null) {
            try {
                ds = (DataService)
                ZMSUtils.createEJB("DataService");
            }
            catch (Exception e) {
                Debug.trace("ConfigService", 1,
							"CS---Cannot create bean for DS");
                Debug.katch("ConfigService", e);
            }
        }
    }
    
    /**
     * Invoked by EventManager when a trap is received.
     * @param data The trap data received
     */
    public void onEvent(Object data) {
        Debug.trace("ConfigService", 3, 
		 "CS---In CSEventProcessor.onEvent:begin()");
        try {

		 // Initialize the object
		 init();
		 
		 // Extract Trap Information
		 String  trapName = extractTrapInformation(data);
		 
		 // init() must run first because getObjectType() reads the static trapDataMap, and
		 // extractTrapInformation() must run before updateDatabase() because it sets varBindsData
		 // and deviceIP. These per-event fields are overwritten on every call, so one instance
		 // handles one event at a time.
		 initTrapData(trapName);
		 
		 // Update the Database
		 BaseData baseData = updateDatabase(trapName);
		 

			 //publish on topic only if updated record received in response
                       if(baseData!=null)
                          publishInformationOnTopic(baseData);

        }
        catch (Exception e) {
            Debug.trace("ConfigService", 1,
						"CS---Remote exception");
            Debug.katch("ConfigService", e);
        }
        Debug.trace("ConfigService", 3, 
					"CS---In CSEventProcessor.onEvent:end()");
    }
    
    /**
     * Initializes the CsEventProcessor
     * Creates the hash table for trap name to object type mapping if it is null.
     * Hash table is static and should be loaded only once.
     */
    private void init() throws Exception
    {
		Debug.trace("ConfigService", 3, 
		 "CS---In CSEventProcessor.init:begin()");
		// The trap-to-object-type table is filled on first use and then reused by every instance.
		// A trap missing from it later fails with NULL_OBJECT_TYPE.
		if (trapDataMap == null) {
			trapDataMap = new Hashtable();

			//  V52 Ig traps
			trapDataMap.put("v52IgProvVariantRequestNotification",  "V52_Ig");
			trapDataMap.put("v52IgPortAlignmentNotification",       "V52_Ig");
			trapDataMap.put("v52IgOperStatusChange",                "V52_Ig");

			//  V52 CChannel traps
			trapDataMap.put("v52CChannelStatusChange",              "V52CChannel");

			//  V52Link traps
			trapDataMap.put("v52LinkCheckIdNotification",           "V52Link");
			trapDataMap.put("v52LinkBlockNotification",             "V52Link");

			//  V52ProtectionCPath traps
			trapDataMap.put("v52ProtectionCPathOperStatusChange",   "V52ProtectionCPath");
				
			//  Gr303_Ig traps
			trapDataMap.put("igOperStatusChange", "Gr303_Ig");

			//  GigaMuxCard traps
			trapDataMap.put("luxNcardAddedTrap",   "GigaMuxCard");
			trapDataMap.put("luxNcardDeletedTrap", "GigaMuxCard");
			trapDataMap.put("luxNCardFoundTrap",   "GigaMuxCard");
			trapDataMap.put("luxNcardLostTrap",    "GigaMuxCard");
	
			//  GigaMux_Device traps
			trapDataMap.put("luxNipNetmaskChangedTrap",		  "GigaMux_Device");
			trapDataMap.put("luxNdefaultGatewayChangedTrap",  "GigaMux_Device");
			trapDataMap.put("luxNsystemNameChangeTrap",       "GigaMux_Device");
			trapDataMap.put("luxNGetCommunityChangeTrap",     "GigaMux_Device");
			trapDataMap.put("luxNSetCommunityChangeTrap",     "GigaMux_Device");
			trapDataMap.put("luxNdateTimeSetTrap",            "GigaMux_Device");
			trapDataMap.put("luxNstandbyMPMDetectedTrap",     "GigaMux_Device");
			trapDataMap.put("luxNstandbyMPMLostTrap",         "GigaMux_Device");
			trapDataMap.put("luxNmpmRedundancySwitchOverTrap","GigaMux_Device");
			trapDataMap.put("luxNlocalLoopbackEnabledTrap",   "GigaMux_Device");
			trapDataMap.put("luxNlocalLoopbackDisabledTrap",  "GigaMux_Device");
			
			//  GM6400_Device traps
			trapDataMap.put("otm32CardAddedTrap",				"GM6400_Device");
			trapDataMap.put("otm32CardDeletedTrap",				"GM6400_Device");
			trapDataMap.put("otm32CardDetectTrap",				"GM6400_Device");
			trapDataMap.put("otm32CardLostTrap",				"GM6400_Device");
	
			//  GM6400_Card traps
			trapDataMap.put("otm32CardConfigChangedTrap",		"GM6400_Card");

		}
		Debug.trace("ConfigService", 3, 
		 		"CS---In CSEventProcessor.init:end()");
    }

    /**
     * Retrieves the trap information from the trap data received.
     * @param data The trap data received
     * @return The trap name
     */
    private String extractTrapInformation(Object data) throws Exception
    {
		Debug.trace("ConfigService", 3, 
		 		"CS---In CSEventProcessor.extractTrapInformation:end()");
		String trapName;

		// Extract the trap data from the generic format(notification data object)
		NotificationResponse notifyResponse =
		(NotificationResponse)data;
		CommonResponseElement rspElement =
		notifyResponse.getCommonResponseElement(0);

		// Retrieve the trap
		FSTrapEventData trap = (FSTrapEventData)rspElement.getData();
		// The varbinds, trap name and source IP are kept in fields because the later steps of this
		// event read them.
		varBindsData = trap.getVarBindsAsData();
		trapName = trap.getName().getCurrentValue();
		deviceIP = trap.getDeviceIpAsString();

		Debug.trace("ConfigService", 3, 
		 		"CS---In CSEventProcessor - received trap " + trapName + " from " + deviceIP);
		Debug.trace("ConfigService", 3, 
		 		"CS---In CSEventProcessor.extractTrapInformation:end()");
		return trapName;
    }
    
    /*
     * 1. gets the topic name and the trap varBindList from Trap CS records properties file.
     * 2. creates the attribute varbindlist.
     * 3. gets the object type
     * 4. gets the metadata
     * 5. maps the attribute OIDs to the attribute names
     */
    
    private void initTrapData(String trapName)
    	throws ZMSException, Exception
    {
		Debug.trace("ConfigService", 3, 
		 		"CS---In CSEventProcessor.initTrapData:begin()");

		// Get the varbind list for the trap
		boolean		couldParse = false; 
		ZMSException 	zmsExp = null;
		String 		value = ZMSProperties.getProperty("CSTrapRecords", trapName);

		// The record has the form "<topic>-<oid>,<oid>,..."
		if (value != null)
		{
			// Only the first "-" splits the record, so the topic name cannot contain "-". For
			// example "Alarms-a.b, c.d" gives topicName "Alarms" and varBindList ["a.b", "c.d"]
			// after trimming.
			int number = value.indexOf("-");
			if (number != -1)
			{
				try 
				{
					topicName = value.substring(0, number);
					Debug.trace("ConfigService", 3, 
							"  publish on topic " + topicName);
					String trapVarBindList = value.substring(number+1);
					Debug.trace("ConfigService", 3, 
						"  remaining string " + trapVarBindList);
					StringTokenizer tokens = new
					StringTokenizer(trapVarBindList, ",");
					if (tokens == null) 
					{
						StringBuffer b = new StringBuffer(64);
						b.append("Couldn't locate {").append(trapVarBindList);
						b.append("in CSTrapRecords.properties");
						Debug.trace("ConfigService", 1, b.toString());
						throw new ZMSException("CS_TRAP_REC_PARSE_ERROR");
					}   
					
					Debug.trace("ConfigSyncService", 3,
					"  Reading the list of varBinds for trap " +
					trapName);
					varBindList = new Vector();
					try 
					{
						while ( tokens.hasMoreTokens() )
							varBindList.addElement( (tokens.nextToken()).trim() );
						couldParse = true;
					}
					catch (NoSuchElementException e) 
					{
						Debug.trace("ConfigSyncService",
						1,
						" Error parsing list of varBinds for trap " + trapName);
					}
				}
				catch (Exception e) 
				{
					Debug.trace("ConfigService", 1,
						" Cannot parse string in properties file " + value);
				}
			}
		}
		else 
		{
			Debug.trace("ConfigService", 1,
			"  Do not know how to process trap " + trapName);		
		}
		
		// A missing record, a record without "-", and any parse exception all end up here as the
		// same CS_TRAP_REC_PARSE_ERROR. A record ending in "-" still parses, but gives an empty
		// list.
		if (!couldParse)
			throw new ZMSException("CS_TRAP_REC_PARSE_ERROR");	
			
		printVarBindList();

		// Get objectType for trap
		objectType = getObjectType(trapName);
		if (objectType == null) {
		    StringBuffer buf = new StringBuffer(64);
		    buf.append("No mapping of trap ").append(trapName);
		    buf.append(" to any objectType");
		    Debug.trace("ConfigService", 1,
						buf.toString());
		    zmsExp = new ZMSException("NULL_OBJECT_TYPE");
		    
		    throw zmsExp;
		}


		// Get the classname for the metadata to be instantiated
		String metaDataClassName = getMetaDataClassName(objectType);

		// Get the metadata
		mdHash = 
		DSMetaOper.getMetaData(metaDataClassName);

		if ((mdHash == null) || mdHash.isEmpty())
			throw new ZMSException("GET_METADATA");

		// For the type specified, get all the metadata
		Enumeration keys = mdHash.keys();
		if (keys == null)
			throw new ZMSException("GET_METADATA");
		Enumeration mdElements = mdHash.elements();
		if (mdElements == null)
			throw new ZMSException("GET_METADATA");
		DSMetaData attrMd = null;

		attrOidMap = new Hashtable();
		typesMap = new Hashtable();
		while(mdElements.hasMoreElements())
		{
		    // Keys and values are read from two separate enumerations of mdHash and paired by
		    // position. This relies on both walking the unchanged Hashtable in the same order, so
		    // mdHash must not be modified inside this loop.
		    String nameTmp =(String)keys.nextElement();
		    attrMd = (DSMetaData)mdElements.nextElement();
		    if (nameTmp == null || attrMd == null)
			throw new ZMSException("GET_METADATA");

		    // Get the OID
		    String oid = attrMd.getAttributeOID();
		    // Attributes with no OID, or a blank one, are left out of both maps, so no trap
		    // varbind can set them.
		    if (oid != null && oid.trim().length() != 0)
		    {
				attrOidMap.put(oid, nameTmp);
				typesMap.put(oid, attrMd);
		    }

		    Debug.trace("ConfigService", 3,
		     "CS---Putting in attrOidMap oid =  " + oid + 
					" attrName " + nameTmp);
		}

		Debug.trace("ConfigService", 3, 
			"CS---In CSEventProcessor.initTrapData:end()");
    }
    
    /*
     * Gets the object type for the trap
     */

    protected String getObjectType(String trapName)
    {
		Debug.trace("ConfigService", 3, 
		 "CS---In CSEventProcessor.getObjectType:begin()");
		return (String) trapDataMap.get(trapName);
    }
    
    
    /*
     * Retrieves the metadata value for the object type.
     * It removes the "_" from the object type and the name of the metadata
     * becomes "CS" + objectType + MD.
     */
    
    protected String getMetaDataClassName(String objType)
    	throws ZMSException 
    {
		Debug.trace("ConfigService", 3, 
		 			"CS---In CSEventProcessor.getMetaDataClassName:begin()");
		if (objectType == null)
			throw new ZMSException("NULL_OBJECT_TYPE");
		StringBuffer objectName = new StringBuffer(objType);
		// Only the first underscore is removed. "GigaMux_Device" becomes "CSGigaMuxDeviceMD" and
		// "V52_Ig" becomes "CSV52IgMD"; a second underscore would stay in the name.
		int index = (objectName.toString()).indexOf("_");
		if (index != -1)
			objectName.replace (index, index+1, "");
		
		Debug.trace("ConfigService", 3, 
			"CS---Object name for " + objectType + " objectType = " +
			objectName.toString());
		Debug.trace("ConfigService", 3, 
			"CS---In CSEventProcessor.getMetaDataClassName:end()");
		return "CS" + objectName.toString() + "MD";
    }
    
    /*
     * prints the variable binds
     */
    private void printVarBindList()
    	throws Exception 
    {
		int varBindSize = varBindList.size();
		Debug.trace("ConfigService", 3, 
		"CS---In CSEventProcessor.printing var bind list ");
		for (int i=0; i < varBindSize; i++)
		{
			Debug.trace("ConfigService", 3, 
				"Varbind " + i 
				+ " " + varBindList.elementAt(i));
		}
    }

    /**
     * Updates the database
     * @param trapName Name of the trap
     * @return the modified record returned by the server
     */
    BaseData updateDatabase(String trapName)
    	throws ZMSException 
    {
		Vector instanceAttrs = getInstanceAttrs();//get instance attr for the object type
		BaseData recordData = null;
		Vector instanceIds = null;
		CommonResponse response = null;
		Debug.trace("ConfigService", 3,
						"CSEventProcessor.updateDatabase() begin");
	
		// The first OID in the CSTrapRecords entry is the one whose instance suffix identifies the
		// record. The properties entry must therefore list that OID first and must hold at least
		// one OID. It is also looked up in attrOidMap below like every other varbind, so it needs
		// a metadata attribute too.
		String instanceId  = extractInstanceIdString((String)varBindList.elementAt(0));//0th element is instance value for the object type
		instanceIds       = extractInstanceInformation(instanceId);//tokenise the instance value

		// Each dot-separated part of the instance suffix is paired by position with one name from
		// Instance_Attr. For example the suffix "3.7" with Instance_Attr "a,b" gives a=3 and b=7.
		// A different count cannot be paired, so the trap is rejected.
		if (instanceIds.size() != instanceAttrs.size()) {
				throw new ZMSException("METADATA_INSTANCE_ID_MISMATCH");
		}

		
		StringBuffer buf = new StringBuffer(80);
		buf.append(objectType).append(" has instance attr count: ");
		buf.append(instanceIds.size());
		Debug.trace("ConfigService", 3, buf.toString());

		recordData = getRecordData(instanceAttrs, instanceIds, trapName);//calls list operation to get the object record
		Hashtable attrList = recordData.makeDataAttrList();//makes a list of attribute names and values
		Hashtable statusAttrList = new Hashtable();

		buf = new StringBuffer(80);
		buf.append(trapName).append(" sets attr count: ");
		buf.append(varBindList.size());
		Debug.trace("ConfigService", 3, buf.toString());

		for (int i=0; i < varBindList.size(); i++) {

				String attrOid = (String)varBindList.elementAt(i);
				if (attrOid == null) {
						Debug.trace("ConfigService", 1,
						"Attribute was not found in the var-bind list");
						throw new ZMSException("CS_ATTR_NOT_FOUND");
				}

				// Every OID in the trap record must map to a metadata attribute of the object
				// type, otherwise the whole update is rejected.
				String attrName = (String)attrOidMap.get(attrOid);
				if (attrName == null) {
						Debug.trace("ConfigService", 1,
						"Could not find attr matching OID: " + attrOid);
						throw new ZMSException("CS_ATTR_NOT_FOUND");
				}

				String attrValue =
				varBindsData.getValue(attrOid).getCurrentValue();
				if (attrName == null) {
						buf = new StringBuffer(80);
						buf.append("Could not find oid ").append(attrOid);
						buf.append(" in trap ").append(trapName);
						Debug.trace("ConfigService", 1,
							buf.toString());
						throw new ZMSException("CS_ATTR_NOT_FOUND");
				}

				//update the attr value in the recordData with the varbind list
				ZAnyType type = (ZAnyType)attrList.get(attrName);
				// An attribute missing from the listed record is built from metadata but goes only
				// into statusAttrList, not into recordData. It is therefore not part of the modify
				// request and reaches only modifyDataToPublish().
				if (type == null) {
					// Attribute not in the record: build it from the metadata
					DSMetaData mdType = (DSMetaData) mdHash.get(attrName);
					if (mdType == null)
						throw new ZMSException("GET_METADATA");
					String classType =
						mdType.getZAnyObjectType();
					type = ZSimpleType.makeZAnyType(classType,
							attrName);

					type.setCurrentValue(attrValue);
					statusAttrList.put(attrName, type);
				} else 	type.setCurrentValue(attrValue);
		}

		// Allow subclass to do something specific
		performTrapSpecificUpdates(recordData);

		// Submit Modify to server
		response = CSEventProcessorUtils.submitModifyRequest(recordData,CSEventReceiver.session);

		// Only status 1 is taken as success; any other value aborts before anything is published.
		if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
				Debug.trace("ConfigService", 1,
					"Could not modify information in database for trap " + trapName);
				throw new ZMSException("CS_MODIFY_ERROR");
		}
		// Only the first response element is used as the modified record to publish.
		CommonResponseElement rspElement = response.getCommonResponseElement(0);
		BaseData responseData = rspElement.getData();

		// Let a subclass adjust the data before it is published
		modifyDataToPublish(responseData, statusAttrList);
		
		Debug.trace("ConfigService", 3,
		"CSEventProcessor.updateDatabase() end");

		return responseData;
    }

    /*
     * Gets the attributes involved in instance indexing.
     * The index field comes from the metadata instance attribute
     */
    protected Vector getInstanceAttrs()
    	throws ZMSException {
	
		Debug.trace("ConfigService", 3,
		"CSEventProcessor.getInstanceAttrs() begin");
		Vector indexAttrNames = new Vector();
	
		// Parse the metadata instance attribute
		// The instance id fields is read from the CS metadata
		DSMetaData md = (DSMetaData)mdHash.get("Instance_Attr");
		if (md == null)
			throw new ZMSException("GET_MD_INSTANCE_ATTR");
		// The default value of the Instance_Attr metadata entry lists the index attribute names,
		// separated by commas. A null default gives an empty list.
		String instanceAttrs = md.getDefaultValue();
		if (instanceAttrs != null) {
	    
			StringTokenizer tokens = new StringTokenizer(instanceAttrs, ",");
			if (tokens == null)
				throw new ZMSException("CS_INSTANCE_PARSE_ERROR");
			try {
				while ( tokens.hasMoreTokens() )
					indexAttrNames.addElement(tokens.nextToken());
			}
			catch ( NoSuchElementException e ) 
			{
				Debug.trace("ConfigSyncService", 1,
				" Error parsing metadata instance attr from " +
				objectType);
				Debug.katch("ConfigSyncService", e);
			throw new ZMSException("CS_INSTANCE_PARSE_ERROR");
			}
		}
	
		Debug.trace("ConfigService", 3,
		"CSEventProcessor.getInstanceAttrs() end");
		return indexAttrNames;
    }

    /*
     * Extracts the instance value for the index into a string.
     * The index value is present in the var bind list whose OID is received as
     * a parameter to this method.
     */
    protected String extractInstanceIdString(String attrOid)
    	throws ZMSException {
    	
		// The record's instance id is the suffix that follows the attribute OID in the varbind.
		String instanceString = varBindsData.getOIDInstanceAsString(attrOid);
		Debug.trace("ConfigService", 3,
		"CSEventProcessor.instanceString " + instanceString);
		return instanceString;
    }

    /*
     * Extracts the instance value for the index into a vector.
     * Each field is separated by a "." in instance id.
     */
    protected final Vector extractInstanceInformation(String instanceId) throws ZMSException {
		
		Debug.trace("ConfigService", 3,
		"CSEventProcessor.extractInstanceInformation() begin");
		Vector instanceIds = new Vector();
		// A trap whose first varbind carries no instance suffix cannot be matched to a record and
		// is rejected.
		if (instanceId != null) {
				StringTokenizer tokens = new
				StringTokenizer(instanceId, ".");
				if (tokens == null) {
						Debug.trace("ConfigSyncService",
						3,
						" Cannot parse instanceId " + instanceId);
						throw new ZMSException("CS_TRAP_INSTANCE_PARSE_ERROR");

				}
				try {
						while ( tokens.hasMoreTokens() )
								instanceIds.addElement(tokens.nextToken());
				} catch (NoSuchElementException e) {
						Debug.trace("ConfigSyncService",
						1,
						"Error parsing trap instance id from " +
						objectType);
						Debug.katch("ConfigSyncService", e);
						throw new ZMSException("CS_TRAP_INSTANCE_PARSE_ERROR");
				}
		} else {
				Debug.trace("ConfigSyncService", 1,
				"Error trap Instance Id is null ");
				ZMSException zmsExp = 
				new ZMSException("CS_TRAP_INSTANCE_PARSE_ERROR");
				throw zmsExp;
		}
		Debug.trace("ConfigService", 3, 
		"CSEventProcessor.extractInstanceInformation() end");
		return instanceIds;
    }

    /*
     * Gets the BaseData for the instance attributes.
     * Uses list operation for it
     */
    protected BaseData getRecordData(Vector instanceAttrs, Vector
    instanceIds,String trapName)
    	throws ZMSException 
    {
		Debug.trace("ConfigService", 3, 
		"CSEventProcessor.getRecordData() begin");
	
		// Obtain a handle to the device data in the CS database
		BaseFilter filter = new BaseFilter();
		// The device is found by the IP address the trap came from, so an unlisted source IP stops
		// processing with CS_DEVICE_NOT_FOUND.
		filter.setQueryElement("deviceIP", deviceIP);
		filter.setType("Device");
		// Submit a list request
		CSDeviceData deviceData = 
		(CSDeviceData)CSEventProcessorUtils.submitListRequest(new
		CSRootData(), filter,CSEventReceiver.session);
		if (deviceData == null) {
				Debug.trace("ConfigService", 3,
				" Could not locate device in database for IP:" + deviceIP);
				OperationStatus os = new
				OperationStatus(OperationStatus.FAILURE,
				"CS_DEVICE_NOT_FOUND");
				os.addDescriptionTag(deviceIP);
				throw new ZMSException(os);
		}
		
		// Get the instance id attribute values from the var bind list
		BaseFilter filterTrap = new BaseFilter();
		Debug.trace("ConfigService", 3, " finding record such that ");
		String str = null;
		String id = null;
	
		for (int i=0; i < instanceIds.size (); i++) {
				str = (String)instanceAttrs.elementAt(i);
				id = (String)instanceIds.elementAt(i);
				StringBuffer buf = new StringBuffer(80);
				buf.append("Attr ").append(str).append(" = ").append(id);
				Debug.trace("ConfigService", 3, buf.toString());
				// Each index attribute becomes one query element. The list request therefore
				// selects by all index values together.
				filterTrap.setQueryElement(str, id);
		}

		// The child type comes from the trap map, so the search covers only records of the object
		// type this trap updates, under the device found above.
		filterTrap.setType(getObjectType(trapName));
		
		// Submit a list request
		BaseData data = CSEventProcessorUtils.submitListRequest(deviceData,filterTrap,CSEventReceiver.session);
		if (data == null) {
				StringBuffer buf = new StringBuffer(80);
				buf.append("Could not locate children of type ").append(objectType);
				buf.append(" under device ").append(deviceIP);
				Debug.trace("ConfigService", 3, buf.toString());
				throw new ZMSException("CS_LIST_ERROR");
		}
		
		Debug.trace("ConfigService", 3, 
		"CSEventProcessor.getRecordData() end");
		return data;
    }

    /**
     * Override if you want to do some extra work.
     *
     * If there is some information from the trap that needs to be added
     * to the returned data e.g. IP, then it can be added via this callback.
     * 
     */
    protected void performTrapSpecificUpdates(BaseData recordData)
    	throws ZMSException 
    {
    }
    
    /** This method allows a subclass to modify the data returned by the
     * modify request before it is published.
     */
    protected void modifyDataToPublish(BaseData recordData, Hashtable
    statusAttrList)
    	throws ZMSException 
    {
    }

    /** Sends a notification to a topic
     * based on the information (trap) received.
     * Topic name is looked up from the data's super type.
     */
    protected void publishInformationOnTopic(BaseData data) throws Exception {
		Debug.trace("ConfigService", 3,
		"CSEventProcessor.publishInformationOnTopic "
		+ this.topicName);
		CommonResponseElement rspElement = new CommonResponseElement(data);
		// Nothing is published unless the record has a handle. The topic is chosen from the
		// handle's super type through csTrapFilter, not from the topic in the properties record.
		if(data!=null && data.getHandle()!=null) {
			String subject = data.getHandle().getSuperType();
			String topicName = EMStartup.csTrapFilter.getTopicName(subject);
			if(topicName!=null) {
					// A new publisher is created and closed for every event, so none is kept
					// between traps.
					EventPublisher pub = EMStartup.csEventManager.createPublisher(topicName, EMStartup.csTrapFilter);
					pub.sendEvent(CSEventReceiver.session, rspElement,ZMSRequestTypes.MODIFY);
					pub.close();
			}
		}
		else Debug.trace("ConfigService", 1, " invalid data");
    }
}
