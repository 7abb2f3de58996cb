package com.dorvovan.zms.fm.ap.ApOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.CSNotificationFilter;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.handles.CardExternalRelayHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.FmOnlyCardHandle;
import com.dorvovan.zms.common.handles.FmOnlyPhysicalHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmClearData;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmPropagationData;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;
import com.dorvovan.zms.fm.fs.FsData.FSRootData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsOper.FSBaseOper;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;
import com.dorvovan.zms.fm.tp.TpOper.TPBaseOper;
import com.dorvovan.zms.fm.tp.TpOper.TPZmsTrapListenerItf;

import ilog.rules.engine.IlrContext;
import ilog.rules.engine.IlrRuleset;

import java.util.Hashtable;

/**
 * Runnable that loads propagation data and outstanding alarms, then subscribes to entity and info
 * events; also receives traps. All three paths feed the one shared static rules context.
 */
public class APStartup implements Runnable, TPZmsTrapListenerItf, EventListenerItf {

	public static final String fsFile = "com.dorvovan.zms.properties.FaultService";
	
	//create an instance of the main event processor
	public static APEventProcessor eventProc = new APEventProcessor();
	public static FSBaseOper baseOper = new FSBaseOper();
	//alarm state operations
	public static APAlarmStateOper stateOper = new APAlarmStateOper();
	/**
	 * Shared by every thread and static method here. It stays null if the static block below
	 * fails, and every later call on it then throws.
	 */
	private static IlrContext context;
	//hashtable of alarm propagation data - loaded at startup
	public static Hashtable propagationTable = new Hashtable();	
	//saved class objects for memory trace methods
	static Class alarmEventDataClass, trapVarBindsDataClass, trapEventDataClass, infoEventDataClass;
	
    static {
        // Runs once at class load. A parse failure is only logged, so the class still loads with
        // no rules context.
        try {
            // Load a rule set from an ILR file.
            IlrRuleset ruleset = new IlrRuleset();
            // The name is relative, so it is resolved against the process working directory.
            boolean result = ruleset.parseFileName("rules.ilr");
            if (!result)
                throw new Exception("Unable to parse rule file (rules.ilr)");
            Debug.trace("FaultService", 1, "rules.ilr file has been parsed without exceptions as part of APStartup class loading...");
            // Create the rule engine context
            Debug.trace("FaultService", 1, "Initializing context ...");
            context = new IlrContext(ruleset);
            
          }catch (Exception e) {
            Debug.katch("FaultService", e);
        }
    }
	    
    /**
     * This is the callback method alarm and info events calls into...it simply
     * asserts the DO into memory or requests rules be executed
     */
	public void onEvent(Object notificationMessage) {
		// Every failure, including a bad cast or a null handle, is caught and logged, so one bad
		// notification never stops later ones.
		try {
			NotificationResponse nr = (NotificationResponse)notificationMessage;
			// Only the first element is read; any further elements in the notification are
			// ignored.
			CommonResponseElement e = nr.getCommonResponseElement(0); //just 1
			BaseData data = e.getData();
			//could be a fault notification message
			if (data.getHandle().getSuperType().equals("InfoEvent")) {
				//update rules memory with the event asserted
				updateRulesMemory((FSInfoEventData)data);
			}else if (nr.getActionType() == ZMSRequestTypes.DELETE){
				//_only_ entity delete actions will result in this branch
				FSInfoEventData info = new FSInfoEventData();
				// This name is what the rules match on, so it must stay in step with the rule
				// file.
				info.setName("CSEntityDeleted");
				info.setDescription("A CS Entity has been deleted");
				// The info event's own handle is given the deleted entity as parent, so the rules
				// can see which entity went away.
				EntityHandle h = (EntityHandle)info.getHandle();
				h.setParentHandle((EntityHandle)data.getHandle());
				//assert this info event
				// Rules fire before the ancestors are queried below, so republished alarm states
				// reflect the deletion.
				updateRulesMemory(info);
				EntityHandle parent = null;
				EntityHandle previous = null;
				SessionData session = FSUtil.getSession();
				//walk the parents until reaching the root of the entity hierarchy
				previous = h.getParentHandle();
				// Starts from the deleted entity's parent and stops at the first null parent or at
				// the "Root" type. The deleted entity itself and the root are never queried.
				while ((parent = previous.getParentHandle()) != null && !parent.getTypeAsString().equals("Root")) {				
					previous = parent;
					//get the current alarm state for this parent
					APAlarmEventOper alarmOper = new APAlarmEventOper();
					alarmOper.queryAndPublishAlarmState(session, parent, 0);
				}

				//now check for alarm entries with this former parent
				CommonRequest req = new CommonRequest(
						ZMSRequestTypes.LIST,
						FSUtil.getSession());
				BaseFilter filter = new BaseFilter("AlarmClear");
				FSRootData rootData = new FSRootData();
				FilterRequestElement e1 = new FilterRequestElement(rootData, filter);
				//need to set these for support classes
				e1.setRequestedServiceType("FS");
				e1.setRequestingServiceType("FS");
				req.addCommonRequestElement(e1);			
				//direct call to list this type
				APAlarmClearOper oper = new APAlarmClearOper();		
				
				//get a list of current alarm clears
				CommonResponse rsp = oper.list(req, 0);
				// A null response or status 2 ends processing here, so no clears are deleted.
				if (rsp == null || rsp.getOverallStatus().getStatus() == OperationStatus.FAILURE) {
					return;
				}
				
				//build a DELETE op containing the results of the above list, if any
				CommonRequest req1 = null;
				FSAlarmClearData ed = null;
				req1 = new CommonRequest(
						ZMSRequestTypes.DELETE,
						FSUtil.getSession());			
				//loop through the list of alarm clears and retrieve the entity handle from each one
				for (int i = 0; i<rsp.size(); i++) {
					e = rsp.getCommonResponseElement(i);
					//need to check each element
					ed = (FSAlarmClearData)e.getData();
					//re-assert an info event with this same handle
					info = new FSInfoEventData();
					info.setName("CSEntityDeleted");
					info.setDescription("A CS Entity has been deleted");
					h = (EntityHandle)info.getHandle();
					h.setParentHandle(ed.getEntityHandle().getParentHandle());
					updateRulesMemory(info);
					//now set up a request element for this one
					CommonRequestElement e3 = new CommonRequestElement(ed);
					//need to set these for support classes
					e3.setRequestedServiceType("FS");
					e3.setRequestingServiceType("FS");
					req1.addCommonRequestElement(e3);	
				}
				//check to see if we have any elements
				if (req1.size() > 0) {
					//direct call to delete this/these element(s)
					APAlarmClearOper oper1 = new APAlarmClearOper();		
					// Sent only when at least one clear was found, so an empty DELETE request is
					// never issued.
					oper1.delete(req1, 0);
				}
			}
		}catch (Exception e){
			Debug.katch("FaultService", e);
		}
	}

	/**
	 * This is the main callback method called by the TP Trap Handler
	 */
	public void onTrap(FSTrapEventData eventData) {
		// Errors are logged and swallowed, so the trap handler continues with the next trap.
		try {
			synchronized (APStartup.class) {
				//assert the alarm notification
				context.assertLogical(eventData);
				//fire all rules
				context.fireAllRules();
			}
		} catch (Exception e) {
			Debug.katch("FaultService",e);
		}
	}

	/**
	 * This is the main method this thread uses to register for device and info events
	 */
	public void run() {
		try {
			Debug.trace("FaultService", 2, "APStartup.run() ...");

			//load alarm propagation data from database
			loadPropagationData();
			
			// The trap listener is registered before outstanding alarms are loaded, so a trap can
			// reach the context while loadAlarms is still asserting.
			TPBaseOper oper = new TPBaseOper();
			oper.addZmsTrapListener(this);
			//load outstanding alarm events
			Debug.trace("FaultService", 3, "Parsing alarm rules..");
			// Must come after loadPropagationData, so the table is filled before any event is
			// processed.
			loadAlarms();
			
			EventManager em = EMStartup.fsEventManager;	
			//need the event manager and a handle to subscribe to for each event of interest...
			CSNotificationFilter fltr1 = EMStartup.csFilter;
			SessionData sd = FSUtil.getSession();
			RootHandle rh = new RootHandle();
			//register for all events we want to see
			//regions
			EventSubscriber es = em.createSubscriber(sd, rh, "Region", fltr1);
			es.addEventListener(true, this);
			//devices
			es = em.createSubscriber(sd, rh, "Device", fltr1);
			es.addEventListener(true, this);
			//cards
			es = em.createSubscriber(sd, rh, "Card", fltr1);
			es.addEventListener(true, this);
			//ports
			es = em.createSubscriber(sd, rh, "Physical", fltr1);
			es.addEventListener(true, this);
			//subifs
			es = em.createSubscriber(sd, rh, "Logical", fltr1);
			es.addEventListener(true, this);
			//pvcs
			es = em.createSubscriber(sd, rh, "AtmEndPoint", fltr1);
			es.addEventListener(true, this);
			//informational events
			es = em.createSubscriber(sd,rh, "InfoEvent", EMStartup.fsFilter);
			es.addEventListener(true, this);
			Debug.trace("FaultService", 2, "FS Alarm Event Processor started");
		}catch (Exception e){
			Debug.katch("FaultService",e);
		}
	}

	/**
	 * Loads Event Alarms from the database containing alarm clearable = TRUE into memory
	 */
	private void loadAlarms() {
		try {
			//request element containing a filter
			Debug.trace("FaultService", 3, "Loading outstanding alarms into rules memory..");
			BaseFilter filter = new BaseFilter("AlarmEvent");
			// Only alarms stored with clearableFlag "1" are restored to rules memory.
			filter.setQueryElement("clearableFlag", "1");
			FSRootData rootData = new FSRootData();
			SessionData sd = FSUtil.getSession();
			FilterRequestElement e = new FilterRequestElement(rootData, filter);
			//need to set these for support classes
			e.setRequestedServiceType("FS");
			e.setRequestingServiceType("FS");
			CommonRequest req = new CommonRequest(
					ZMSRequestTypes.LIST,
					sd);
			req.addCommonRequestElement(e);		
			//direct call to list this type
			APAlarmEventOper oper = new APAlarmEventOper();
			CommonResponse response = oper.list(req, 0);
			// Only status 1 is taken as success; anything else loads no alarms.
			if (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
				Debug.trace("FaultService", 3,"Number of outstanding alarms: " + response.size());
				//loop through the list of alarms and assert them into memory
				Integer alarmCode = null;
				for (int i = 0; i<response.size(); i++) {
					CommonResponseElement re = response.getCommonResponseElement(i);
					//just need to access the data element for good info to use
					FSAlarmEventData ed = (FSAlarmEventData)re.getData();
					// Alarms whose name is not in alarmCodes are still asserted, but without a
					// code or handle fix-up.
					alarmCode = (Integer)APEventProcessor.alarmCodes.get(ed.getNameAsString());
					if (alarmCode != null) {
						//check for an external relay alarm
						EntityHandle devHandle = ed.getEntityHandle().getParentHandle();
						// Relay, FmOnly card and FmOnly physical handles need their ids rebuilt
						// before assertion.
						if (devHandle instanceof CardExternalRelayHandle) {
							setRelayHandleId(alarmCode, devHandle);
						}else if (devHandle instanceof FmOnlyCardHandle){
							//add the card and shelf location elements
							setFmOnlyCardHandleLocations(ed, (FmOnlyCardHandle)devHandle);
						}else if (devHandle instanceof FmOnlyPhysicalHandle){
							//add the card, shelf and port location elements
							setFmOnlyPhysicalHandleLocations(ed, (FmOnlyPhysicalHandle)devHandle);
						}
						//need to set the alarm code into the DO before assert
						ed.setAlarmCode(alarmCode);
					}
					Debug.trace("FaultService", 3,"Loading alarm: " + ed.getNameAsString() + ", key: " + ed.getInstanceKey().getCurrentValue());
					synchronized (APStartup.class) {
						context.assertLogical(ed);
					}
				}
			}else{
				Debug.trace("FaultService", 2, "Failed to get list of clearable alarms from database");
			}
		}catch (Exception e){
			Debug.katch("FaultService",e);
		}		
	}
	
	/**
	 * Fills the card and shelf ids from the originating trap, and copies the device group id onto
	 * both. Assumes the parent chain is card, shelf, device.
	 */
	private void setFmOnlyCardHandleLocations(FSAlarmEventData ed, FmOnlyCardHandle h){
		try{
			//set the card and shelf ids into the handle
			FSTrapEventData td = getEventData(ed);
			ShelfHandle sh = (ShelfHandle)h.getParentHandle();
			DeviceHandle dh = (DeviceHandle)sh.getParentHandle();
			h.setCardId(td.getSlotId());
			h.setGroupId(dh.getGroup());
			sh.setShelfId(td.getShelfId());
			sh.setGroupId(dh.getGroup());
		}catch (Exception e){
			Debug.katch("FaultService", e);
		}
	}

	/**
	 * Same as the card case, one level deeper: port, card, shelf, device. Each level gets the
	 * device group id.
	 */
	private void setFmOnlyPhysicalHandleLocations(FSAlarmEventData ed, FmOnlyPhysicalHandle h){
		try{
			//set the card, shelf and port ids into the handle
			FSTrapEventData td = getEventData(ed);
			FmOnlyCardHandle ch = (FmOnlyCardHandle)h.getParentHandle();
			ShelfHandle sh = (ShelfHandle)ch.getParentHandle();
			DeviceHandle dh = (DeviceHandle)sh.getParentHandle();
			h.setPhysicalId(td.getPortId());
			h.setGroupId(dh.getGroup());
			ch.setCardId(td.getSlotId());
			ch.setGroupId(dh.getGroup());
			sh.setShelfId(td.getShelfId());
			sh.setGroupId(dh.getGroup());
		}catch (Exception e){
			Debug.katch("FaultService", e);
		}
	}
	
	/**
	 * Sets the handle id only while it is still 0, so an id already assigned is kept.
	 */
	private void setRelayHandleId(Integer alarmCode, EntityHandle relayHandle) {
		int code = alarmCode.intValue();
		//only set the relay id if none has been assigned yet, that is, the id is still 0
		if (relayHandle.getHandleId() == 0) {
			//relay alarm codes 173..184 map to relays 1..12
			switch (code) {
			case 173:
				relayHandle.setHandleId(1);
				break;
			case 174:
				relayHandle.setHandleId(2);
				break;
			case 175:
				relayHandle.setHandleId(3);
				break;
			case 176:
				relayHandle.setHandleId(4);
				break;
			case 177:
				relayHandle.setHandleId(5);
				break;
			case 178:
				relayHandle.setHandleId(6);
				break;
			case 179:
				relayHandle.setHandleId(7);
				break;
			case 180:
				relayHandle.setHandleId(8);
				break;
			case 181:
				relayHandle.setHandleId(9);
				break;
			case 182:
				relayHandle.setHandleId(10);
				break;
			case 183:
				relayHandle.setHandleId(11);
				break;
			case 184:
				relayHandle.setHandleId(12);
				break;			
			}
			//copy the parent's group id into the relay handle
			relayHandle.setGroupId(relayHandle.getParentHandle().getGroup());
		}
	}

	/**
	 * Finds the trap whose instanceKey matches this alarm's event key and returns the first match.
	 * Returns null when the list fails or is empty.
	 */
	private FSTrapEventData getEventData(FSAlarmEventData ed) {
		BaseFilter filter = new BaseFilter("TrapEvent");
		filter.setQueryElement("instanceKey", ed.getEventKey().getCurrentValueAsString());
		FSRootData rootData = new FSRootData();
		SessionData sd = FSUtil.getSession();
		FilterRequestElement fre = new FilterRequestElement(rootData, filter);
		//need to set these for support classes
		fre.setRequestedServiceType("FS");
		fre.setRequestingServiceType("FS");
		CommonRequest req = new CommonRequest(
				ZMSRequestTypes.LIST,
				sd);
		req.addCommonRequestElement(fre);		
		//direct call to list this type
		CommonResponse response = APEventProcessor.trapOper.list(req, 0);
		if (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS && response.size() > 0) {
			return (FSTrapEventData)response.getCommonResponseElement(0).getData();
		}
		return null;
	}

	/**
	 * Loads alarm propagation data from the database into the propagation table
	 */
	private void loadPropagationData() {
		try {
			//request element containing a filter
			Debug.trace("FaultService", 3, "Loading alarm propagation data..");
			BaseFilter filter = new BaseFilter("AlarmPropagation");
			FSRootData rootData = new FSRootData();
			SessionData sd = FSUtil.getSession();
			FilterRequestElement e = new FilterRequestElement(rootData, filter);
			//need to set these for support classes
			e.setRequestedServiceType("FS");
			e.setRequestingServiceType("FS");
			CommonRequest req = new CommonRequest(
					ZMSRequestTypes.LIST,
					sd);
			req.addCommonRequestElement(e);		
			//direct call to list this type
			APAlarmPropagationOper oper = new APAlarmPropagationOper();
			CommonResponse response = oper.list(req, 0);
			// Entries sharing an alarm name overwrite one another, so the last one listed wins.
			if (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
				//loop through the list of propagation entries and store them in the table
				for (int i = 0; i<response.size(); i++) {
					CommonResponseElement re = response.getCommonResponseElement(i);
					//just need to access the data element for good info to use
					FSAlarmPropagationData ed = (FSAlarmPropagationData)re.getData();
					String key = ed.getAlarmNameAsString();
					Debug.trace("FaultService", 3,"Adding alarm propagation entry: " + key);
					//key the table by the alarm name
					propagationTable.put(key, ed);
				}
			}else{
				Debug.trace("FaultService", 2, "Failed to get alarm propagation data from database");
			}
		}catch (Exception e){
			Debug.katch("FaultService",e);
		}		
	}
	
	/**
	 * Finds all alarm events in rules memory and builds common responses for each one
	 * Adding each to the response object
	 * @return a common response, empty with a success status if none are found
	 */
	public static CommonResponse listAlarmsFromMemory() {
		CommonResponse response = new CommonResponse();
		try {
			// The Class object is looked up once, then cached in the static field.
			Object[] objs = context.getObjects(alarmEventDataClass == null ?
					alarmEventDataClass = loadClass("com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData") :
						alarmEventDataClass, true);
			Debug.trace("FaultService", 3, "Number of alarms in rules memory: " + objs.length);
			for (int i = 0; i<objs.length; i++) {
				CommonResponseElement cre = new CommonResponseElement((FSAlarmEventData)objs[i]);
				//set status field
				cre.setStatus(1);
				response.addCommonResponseElement(cre);
				Debug.trace("FaultService", 3, ((FSAlarmEventData)objs[i]).getNameAsString() + " on " + 
						((FSAlarmEventData)objs[i]).getDeviceNameAsString() + ":" + ((FSAlarmEventData)objs[i]).getEntityHandle());
			}
			// An empty memory reports success directly; rollupStatus is used only when elements
			// exist.
			if (objs.length == 0) {
				OperationStatus oc = new OperationStatus(
						OperationStatus.SUCCESS, "COMMON_SUCCESS");
				response.setOverallStatus(oc);
				return response;
			}
			response.rollupStatus();
		}catch (Exception e){
			// Any failure yields COMMON_PARTIAL, with any elements added before the failure kept.
			OperationStatus os = new OperationStatus(
					OperationStatus.PARTIAL_FAILURE, "COMMON_PARTIAL");
			response.setOverallStatus(os);
			Debug.katch("FaultService",e);
		}
		return response;
	}

	/**
	 * Adds (asserts) an info event into rules memory and fires all rules
	 * This causes the rule with info datatype as evidence to be triggered
	 * @param info
	 */
	public static void updateRulesMemory(FSInfoEventData info) {
		// Serialized with onTrap and the other users of the shared context.
		synchronized (APStartup.class) {
			context.assertLogical(info);
			context.fireAllRules();
		}
	}
	
	/**
	 * Generates a count of memory objects
	 */
	public static void traceMemoryObjectCount() {
		// Trace only. Each data class is looked up and cached on first use.
		Object[] objs = context.getObjects(alarmEventDataClass == null ?
				alarmEventDataClass = loadClass("com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData") :
					alarmEventDataClass, true);		
		Debug.trace("FaultService", 2, "Number of alarms in rules memory: " + objs.length);
		objs = context.getObjects(trapVarBindsDataClass == null ? 
				trapVarBindsDataClass = loadClass("com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData") : trapVarBindsDataClass, true);		
		Debug.trace("FaultService", 2, "Number of varBinds in rules memory: " + objs.length);
		objs = context.getObjects(trapEventDataClass == null ? 
				trapEventDataClass = loadClass("com.dorvovan.zms.fm.fs.FsData.FSTrapEventData") : trapEventDataClass, true);		
		Debug.trace("FaultService", 2, "Number of traps in rules memory: " + objs.length);
		objs = context.getObjects(infoEventDataClass == null ? 
				infoEventDataClass = loadClass("com.dorvovan.zms.fm.fs.FsData.FSInfoEventData") : infoEventDataClass, true);		
		Debug.trace("FaultService", 2, "Number of infoEvents in rules memory: " + objs.length);		
	}
	
    static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turns a missing class into an Error, so the callers' Exception handlers do not catch
			// it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
  
}
