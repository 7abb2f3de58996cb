/*
 * Receives SNMP traps and fault-service alarm events and re-sends them as SNMP notifications to
 * configured forward hosts, and mails alarms to recipients chosen by severity, retrying failed
 * mails on a JMX timer. The constructor runs init, which loads the MIB set, the per-severity host
 * and mail tables, the stop lists and the alarm varbind OIDs from the FaultService resource
 * bundle; the forward and mail methods only read those fields. Trap hosts come from
 * updateHostList, which lists forward-host records through FHPBaseOper into static vectors shared
 * by every instance. Failed mails are queued as AlarmMessage entries in the timer's user data, and
 * handleNotification resends them, with the retry state read and written inside blocks
 * synchronized on timerId.
 */
package com.dorvovan.zms.fm.fhp.FhpOper;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.beans.TrapEvent;
import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.mibs.MibTrap;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmForwardHostData;
import com.dorvovan.zms.fm.fs.FsData.FSForwardHostData;
import com.dorvovan.zms.fm.fs.FsData.FSRootData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;
import com.dorvovan.zms.nws.NwsData.MibCache;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.timer.Timer;

/**
 * Forwards traps and alarms to the configured hosts and mails alarms
 * to the configured recepients.
 */
public class FHPEventProcessor implements NotificationListener {
    /**
     * Configuration file
     */
    public static final String CONFIG_FILE = "com.dorvovan.zms.properties.FaultService";    
    /**
     * Critical alram forward host list
     */
    public static final String CRITICAL_ALARM_FORWARD_HOSTS = "criticalAlarmForwardHosts";
    /**
     * Major alram forward host list
     */
    public static final String MAJOR_ALARM_FORWARD_HOSTS = "majorAlarmForwardHosts";
    /**
     * Minor alram forward host list
     */
    public static final String MINOR_ALARM_FORWARD_HOSTS = "minorAlarmForwardHosts";
    /**
     * Warning alram forward host list
     */
    public static final String WARNING_ALARM_FORWARD_HOSTS = "warningAlarmForwardHosts";
    /**
     * Informational alram forward host list
     */    
    public static final String INFORMATIONAL_ALARM_FORWARD_HOSTS = "informationalAlarmForwardHosts";
    /**
     * Alram forward port
     */
    public static final String ALARM_FORWARD_PORT = "alarmForwardPort";
    /**
     * Default alram forward port
     */    
    public static final int DEFAULT_ALARM_FORWARD_PORT = 162;    
    /**
     * Alram forward log file
     */
    public static final String ALARM_FORWARD_LOG_FILE = "alarmForwardLogFile";
    /**
     * Trap forward port
     */
    public static final String TRAP_FORWARD_PORT = "trapForwardPort";
    /**
     * Default trap forward port 
     */
    public static final int DEFAULT_TRAP_FORWARD_PORT = 162;    
    /**
     * Trap forward log file
     */
    public static final String TRAP_FORWARD_LOG_FILE = "trapForwardLogFile";
    /**
     * Trap forward stop list
     */
    public static final String TRAP_FORWARD_STOP_LIST = "trapForwardStopList";
    /**
     * Alram forward stop list
     */
    public static final String ALARM_FORWARD_STOP_LIST = "alarmForwardStopList";
    /**
     * Number of alram forward varbinds
     */
    public static final int NUM_ALARM_FORWARD_VARBINDS = 17;
    /**
     * Dorvovan trap version varbind
     */
    public static final String DORVOVAN_STD_VARBIND1 = "dorvovanTrapVersion";
    /**
     * Dorvovan trap flags varbind
     */
    public static final String DORVOVAN_STD_VARBIND2 = "dorvovanTrapFlags";
    /**
     * Dorvovan trap sequence number varbind
     */
    public static final String DORVOVAN_STD_VARBIND3 = "dorvovanTrapsSequenceNumber";
    /**
     * Dorvovan trap severity varbind
     */
    public static final String DORVOVAN_STD_VARBIND4 = "dorvovanTrapsSeverity";
    /**
     * Dorvovan trap allowed categories varbind
     */
    public static final String DORVOVAN_STD_VARBIND5 = "dorvovanTrapsAllowedCategories";
    /**
     * Alram name varbind
     */
    public static final String ALARM_FORWARD_VARBIND1 = "alarmName";
    /**
     * Alarm description varbind
     */
    public static final String ALARM_FORWARD_VARBIND2 = "alarmDescription";
    /**
     * Alram type varbind
     */
    public static final String ALARM_FORWARD_VARBIND3 = "alarmType";
    /**
     * Alram severity varbind
     */
    public static final String ALARM_FORWARD_VARBIND4 = "alarmSeverity";
    /**
     * Alram timestamp varbind
     */
    public static final String ALARM_FORWARD_VARBIND5 = "alarmTimestamp";
    /**
     * Alram device varbind
     */
    public static final String ALARM_FORWARD_VARBIND6 = "alarmDevice";
    /**
     * Alram shelf varbind
     */
    public static final String ALARM_FORWARD_VARBIND7 = "alarmShelf";
    /**
     * Alram slot varbind
     */
    public static final String ALARM_FORWARD_VARBIND8 = "alarmSlot";
    /**
     * Alram port varbind
     */
    public static final String ALARM_FORWARD_VARBIND9 = "alarmPort";
    /**
     * Alram subport varbind
     */
    public static final String ALARM_FORWARD_VARBIND10 = "alarmSubPort";
    /**
     * Alram device name varbind
     */
    public static final String ALARM_FORWARD_VARBIND11 = "alarmDeviceName";
    /**
     * Alram CPE internal varbind
     */
    public static final String ALARM_FORWARD_VARBIND12 = "alarmCpeInternal";
    /**
     * Alram CPE port type varbind
     */
    public static final String ALARM_FORWARD_VARBIND13 = "alarmCpePortType";
    /**
     * Alram CPE port ID varbind
     */
    public static final String ALARM_FORWARD_VARBIND14 = "alarmCpePortId";
    /**
     * Alram received trap
     */
    public static final String ALARM_RECEIVED_TRAP = "alarmReceived";
    /**
     * Alram cleared trap
     */    
    public static final String ALARM_CLEARED_TRAP = "alarmCleared";
    /**
     * Trap destination varbind
     */ 
    public static final String TRAP_DESTINATION = "dorvovanTrapsDestination";
    /**
     * sysUpTime index
     */  
    public static final int SYSUPTIME_INDEX = 0;
    /**
     * trapOID index
     */ 
    public static final int TRAPOID_INDEX = 1;
    /**
     * trapDest index
     */  
    public static final int TRAPDEST_INDEX = 2;
    /**
     * Trap version index
     */ 
    public static final int TRAP_VERSION_INDEX = 0;
    /**
     * Trap sequence index
     */  
    public static final int TRAP_SEQUENCE_INDEX = 1;
    /**
     * Trap severity index
     */ 
    public static final int TRAP_SEVERITY_INDEX = 2;
    /**
     * alarm name index
     */ 
    public static final int ALARM_NAME_INDEX = 3;
    /**
     * alarm description index
     */ 
    public static final int ALARM_DESC_INDEX = 4;
    /**
     * Alram type index
     */ 
    public static final int ALARM_TYPE_INDEX = 5;
    /**
     * Alram severity index
     */ 
    public static final int ALARM_SEVERITY_INDEX = 6;
    /**
     * Alram timestamp index
     */ 
    public static final int ALARM_TIMESTAMP_INDEX = 7;
    /**
     * Alram device index
     */ 
    public static final int ALARM_DEVICE_INDEX = 8;
    /**
     * Alram shelf index
     */ 
    public static final int ALARM_SHELF_INDEX = 9;
    /**
     * Alram slot index
     */ 
    public static final int ALARM_SLOT_INDEX = 10;
    /**
     * Alram port index
     */   
    public static final int ALARM_PORT_INDEX = 11;
    /**
     * Alram subport index
     */ 
    public static final int ALARM_SUBPORT_INDEX = 12;
    /**
     * Alram device name index
     */
    public static final int ALARM_DEVICE_NAME_INDEX = 13;
    /**
     * Alram CPE internal index
     */
    public static final int ALARM_CPE_INTERNAL_INDEX = 14;
    /**
     * Alram CPE port type index
     */
    public static final int ALARM_CPE_PORT_TYPE_INDEX = 15;
    /**
     * Alram CPE port ID index
     */
    public static final int ALARM_CPE_PORT_ID_INDEX = 16;
    /**
     * Default community
     */
    public static final String DEFAULT_COMMUNITY = "ZmsTrapPrivate";        
    /**
     * Alram mail server
     */
    public static final String ALARM_MAIL_SERVER = "alarmMailServer";
    /**
     * Alram mail sender
     */
    public static final String ALARM_MAIL_SENDER = "alarmMailSender";
    /**
     * Critical alram mail recepients
     */
    public static final String CRTICAL_ALARM_MAIL_RECEPIENTS = "criticalAlarmMailRecepients";
    /**
     * Major alram mail recepients
     */
    public static final String MAJOR_ALARM_MAIL_RECEPIENTS = "majorAlarmMailRecepients";
    /**
     * Minor alram mail recepients
     */    
    public static final String MINOR_ALARM_MAIL_RECEPIENTS = "minorAlarmMailRecepients";
    /**
     * Warning alram mail recepients
     */
    public static final String WARNING_ALARM_MAIL_RECEPIENTS = "warningAlarmMailRecepients";
    /**
     * Informational alram mail recepients
     */
    public static final String INFORMATIONAL_ALARM_MAIL_RECEPIENTS = "informationalAlarmMailRecepients";
    /**
     * ZMS alram mail recepients
     */   
    public static final String ZMS_ALARM_MAIL_RECEPIENTS = "zmsAlarmMailRecepients"; 
    /**
     * Alram mail retry count
     */
    public static final String ALARM_MAIL_RETRY_COUNT = "alarmMailRetryCount";
    /**
     * Alram mail retry interval
     */    
    public static final String ALARM_MAIL_RETRY_INTERVAL = "alarmMailRetryInterval";  
    /**
     * Mail cleared alarms
     */
    public static final String MAIL_CLEARED_ALARMS = "mailClearedAlarms";
    
    /**
     * MIB set taken from MibCache in init; used to turn names into OIDs, OIDs back into trap
     * labels, and to look up each varbind's leaf syntax.
     */
    private MibOperations mibOper;
    
    /**
     * Stays null when the trap log file property is empty, in which case logTrap writes nothing.
     */
    private FHPLog trapForwardLog;
    /**
     * Destination UDP port for forwarded traps; DEFAULT_TRAP_FORWARD_PORT unless the bundle gives
     * a non-empty value.
     */
    private int trapForwardPort;
       
    /**
     * Null while no mail is waiting for retry; mailAlarmEvent creates it on the first send failure
     * and handleNotification stops and clears it once the queue is empty, so each retry episode
     * starts a fresh timer.
     */
    private Timer timer = null;
    /**
     * Serves both as the monitor for the retry state and as the id of the timer notification whose
     * user data holds the queued mails; addNotification replaces it with the id the timer returns.
     */
    private Integer timerId = new Integer(0);
    /**
     * Sequence number of the latest timer notification, reset to 1 when a timer is created; new
     * AlarmMessage entries are stamped with it so handleNotification can count retries as a
     * difference.
     */
    private long seqNumber; 
    /**
     * Maps an Integer severity (1 critical to 5 informational, as loaded in init) to a Vector of
     * FSAlarmForwardHostData; a severity with no hosts has no entry.
     */
    private Hashtable alarmForwardHostTable;
    /**
     * Holds NUM_ALARM_FORWARD_VARBINDS OIDs in the order of the ..._INDEX constants, matching
     * position by position the values built by createAlarmForwardVarArray.
     */
    private String[] alarmForwardOIDs;
    private FHPLog alarmForwardLog;
    private int alarmForwardPort;    
    /**
     * Sent as the notification type for forwarded alarms in state 1; alarmClearedTrapOID below is
     * used for state 4.
     */
    private String alarmReceivedTrapOID;
    private String alarmClearedTrapOID;
    /**
     * Counter written into the sequence-number varbind of each forwarded alarm; starts at 0, is
     * post-incremented once per alarm that reaches createAlarmForwardVarArray and is not reset
     * anywhere.
     */
    private int sequence;
    /**
     * Keys are alarm names exactly as listed in the bundle; only presence is checked, the value
     * repeats the key.
     */
    private Hashtable alarmForwardStopList;
    /**
     * Keys are numbered trap OIDs resolved from trap names at init, values the names;
     * forwardTrapEvent looks up the incoming trap OID here.
     */
    private Hashtable trapForwardStopList;
    private SnmpOID trapDestOID;
    /**
     * Null disables mailing; set only when the mail server property is non-empty.
     */
    private String mailServer;
    /**
     * Null also disables mailing; built from the sender property, whose parsing can throw and
     * abort the rest of init.
     */
    private InternetAddress mailSender; 
    /**
     * Integer severity 1 to 5 to the address array for that severity; severities without
     * recipients have no entry.
     */
    private Hashtable mailRecepientsTable;
    /**
     * Holds at most one entry, keyed by ZMS_ALARM_MAIL_RECEPIENTS: the recipients of ZMS
     * login-failure alarms regardless of severity.
     */
    private Hashtable mailRecepientsTable_zms;
    /**
     * Number of timer rounds a failed mail is retried before it is dropped; zero or less turns
     * retrying off and failed mails are only logged.
     */
    private int mailRetryCount;
    /**
     * Period in milliseconds between timer notifications, and so between retry rounds.
     */
    private int mailRetryInterval;
    /**
     * When false, cleared alarms (state 4) are not mailed, though forwardAlarmEvent still sends
     * them by SNMP.
     */
    private boolean mailClearedAlarms;    
    
    
    /**
     * Pairs a mail that failed to send with the timer sequence number current when it was queued;
     * handleNotification subtracts that number from the latest one to learn how many rounds it has
     * waited.
     */
    private class AlarmMessage {
        private long seqNumber;
        private MimeMessage message;
        
        private AlarmMessage(long seqNumber, MimeMessage message) {
            this.seqNumber = seqNumber;
            this.message = message;
        }
    }
    
    /**
     * Constructor for FHPEventProcessor
     */
    public FHPEventProcessor ()
    {
        // init catches and logs every Exception, so fields set before a failing step keep their
        // values and later ones stay at their defaults.
        init();
    }

    /**
     * Forward the incoming traps to the destination hosts
     *
     * @param trap    the received trap
     */
    public void forwardTrapEvent (TrapEvent trap)
    {
    	String oidStr;
    	
    	// Any exception in the method is logged through Debug.katch and ends the forwarding, so
    	// hosts later in the list get nothing for this trap.
    	try {
            
                //Don't forward traps if no forwarding hosts
                if (trapFwdHostList.size() == 0) {
                    // trapFwdHostList is the static vector filled by
                    // updateHostList("Trap_ForwardHost"), which init calls; an empty list stops
                    // the trap before any PDU is touched.
                    return;
                }                
                
    	    long upTime = 0;
    	    String trapOID = null;
    	    String trapName = "";
    	    
    	    // Read before the PDU is rewritten; the same version is set on the outgoing target, so
    	    // a trap goes out with the version it came in with.
    	    int snmpVersion = trap.getVersion();
    	    SnmpPDU pdu = trap.getTrapPDU();
    	    
    	    // Version 0 is SNMPv1: the name is taken from the MIB trap definition if one is known,
    	    // and the trap OID is the numbered OID of the MIB node with that name, if any.
    	    if(snmpVersion == 0) {
    		// For v1 the uptime and trap OID are not taken from varbinds; snmpSendTrap later uses
    		// trap.getUpTime() and the enterprise fields, and the OID derived here serves the
    		// stop-list lookup.
    		upTime = 0;
    	        trapOID = "";
                MibTrap mibTrap = trap.getTrapDefinition();
                if (mibTrap != null) {
                    trapName = mibTrap.getName();                    
                    MibNode trapNode = mibOper.getMibNode(trapName);
                    if (trapNode != null) {
                        trapOID = trapNode.getNumberedOIDString();
                    }
                }
    	    } else {
    	        // For v2 traps, varbind 0 holds sysUpTime and varbind 1 the trap OID; an unknown
    	        // trap OID leaves the name empty.
    	        upTime = Long.parseLong(pdu.getVariable(SYSUPTIME_INDEX).toValue()
                        .toString());
                // The OID string read from varbind 1 becomes both the stop-list key and the
                // trapOID passed to snmpSendNotification.
                trapOID = pdu.getVariable(TRAPOID_INDEX).toString();   
                MibNode trapNode = mibOper.getMibNode(new SnmpOID(trapOID));
                if (trapNode != null) {
                    // The label is used only in the forwarding log; a trap whose OID matches no
                    // node is still forwarded and logged with an empty name.
                    trapName = trapNode.getLabel();
                }
    	    }
    	    

    	    // Check to see if the trap is in the trap stop list. If it is,
            // don't forward it. The trap stop list contains 
    	    // trap OID vs. trap name mappings.
    	    if (trapForwardStopList.get(trapOID) != null) {
    	        // The key is a numbered OID, so a v1 trap can be stopped only when its MIB
    	        // definition resolved to a node; otherwise trapOID is the empty string.
    	        return;
    	    }
    	    
            // Checks whether the third varbind already carries dorvovanTrapsDestination; if not, the
            // sender's address is inserted at that position so receivers can tell the source.
            oidStr = (pdu.getVariableBindings().size() > TRAPDEST_INDEX)
                    ? pdu.getObjectID(TRAPDEST_INDEX).toString() : "";
          
    	    // Compares OID strings, so a trap already carrying the destination varbind at index 2
    	    // keeps that value instead of getting a second one.
    	    if (!oidStr.equals(trapDestOID.toString())) {
    	        SnmpVarBind trapDest = new SnmpVarBind(trapDestOID, 
    	                new SnmpString(trap.getRemoteHost()));
    	        // Math.min keeps the insert position inside the list: a v2 PDU holding sysUpTime,
    	        // trapOID and more gets the destination at index 2, while a PDU with a single
    	        // varbind gets it at index 1, the end.
    	        pdu.addVariableBinding(Math.min(TRAPDEST_INDEX, pdu.getVariableBindings().size()),  trapDest);    	        
    	    }
    	    
            // Strip out all varbinds whose leaf syntax type is 3
    	    int numVarBinds = pdu.getVariableBindings().size();
	    // Walks from the last index down so a removal only shifts entries already visited; walking
	    // upward would skip the varbind that slides into the removed slot.
	    for (int i = numVarBinds - 1 ; i >= 0 ; i--) {
	    	LeafSyntax leaf = mibOper.getLeafSyntax(pdu.getObjectID(i));
	    	if (leaf != null && leaf.getType() == 3) {
	    		pdu.removeVariableBinding(i);
	    	}
	    }
	    
    	    // For snmp version value 1, remove the first two VarBinds 
    	    // (sysUpTime and trapOID). 
    	    if(snmpVersion == 1) {
    	        // Index 1 is removed before index 0 because removing 0 first would shift trapOID
    	        // to 0 and the second call would then delete the destination varbind; both are
    	        // dropped as snmpSendNotification receives upTime and trapOID as separate
    	        // arguments.
    	        pdu.removeVariableBinding(TRAPOID_INDEX);
    	        pdu.removeVariableBinding(SYSUPTIME_INDEX);
    	    }    	     
    	    
    	  
    	    // Recounted because the insert and removals above changed the size.
    	    numVarBinds = pdu.getVariableBindings().size();
    	 
    	    // objectIds and varbindValues are filled in step, one entry per remaining varbind; the
    	    // OIDs go to the target through setObjectIDList and the values to the send call.
    	    String[] objectIds = new String[numVarBinds];
    	    String[] varbindValues = new String[numVarBinds];
    	    
               
    	    for(int i = 0; i < numVarBinds; i++) {
                
                objectIds[i] = trap.getObjectID(i);
                
                SnmpVar value = pdu.getVariable(i); 
                
                // TimeTicks (type 67) values are forwarded as their raw value
                if (value.getType() == 67) {  
                    // Only for type 67 is toValue() used, so the forwarded text is the raw tick
                    // count rather than the variable's own toString form.
                    varbindValues[i] = value.toValue().toString();                    
                } else {
                   varbindValues[i] = value.toString();                    
                }
                
                Debug.trace("FaultService", 3, "OID: " + objectIds[i]);
                Debug.trace("FaultService", 3, "Value: " + varbindValues[i]);
    	    }
    	  
    	  
    	    // One target is built per trap and reused for all hosts; port, version and OID list
    	    // stay fixed while host and community are reset on each pass.
    	    SnmpTarget target = new SnmpTarget();    	    
    	    target.setTargetPort(trapForwardPort);
    	    target.setSnmpVersion(snmpVersion);
    	    target.setObjectIDList(objectIds);
    	       	    
    	    //sends the trap to all the configured hosts only if the trap is not stopped
    	    for (int i = 0; i < trapFwdHostList.size(); i++) {
    	    	
    	    	// Elements are FSForwardHostData records stored by updateHostList, each giving the
    	    	// address and community for one receiver.
    	    	FSForwardHostData hostData = (FSForwardHostData)trapFwdHostList.elementAt(i);
    	    	target.setTargetHost(hostData.getIpAddressAsString());
    	    	target.setCommunity(hostData.getCommunityAsString());
    	    	    	    	
    		if (snmpVersion == 0) {
    		    // The v1 trap is rebuilt from the received header: enterprise, the sender's host
    		    // as agent address, generic and specific type and the original uptime, followed by
    		    // the rewritten varbind values.
    		    target.snmpSendTrap(trap.getEnterprise(), 
    					trap.getRemoteHost(), 
    					trap.getTrapType(),
    					trap.getSpecificType(), 
    					trap.getUpTime(), 
    					varbindValues);

    		} else {
    		    // upTime is the value parsed from varbind 0 before removal; trapOID is the OID
    		    // read from varbind 1.
    		    target.snmpSendNotification(upTime, trapOID, varbindValues);    		    
    		}
    		// Logged once per host after its send returns.
    		logTrap(trapName, hostData);
    	    }

    	} catch (Exception e) {
            Debug.katch("FaultService", e);
    	}
    }  

    /**
     * Forward the incoming alarms to the destination hosts
     *
     * @param alarmData    the alarm event
     */
    public void forwardAlarmEvent (FSAlarmEventData alarmData)
    {
    	try {
	    String[] values;
	    FSAlarmForwardHostData hostData = null;
	    // The severity picks the host vector through getAlarmHostList; its numbers 1 to 5 match
	    // the order in which init loads the bundle host lists.
	    int severity = alarmData.getSeverityAsInt();
	    String trapOID;

		// Overwrites the static alarmFwdHostList with the vector stored for this severity, which
		// is null when no hosts were configured for it; a list stored by
		// updateHostList("Alarm_ForwardHost") is replaced on each call.
		alarmFwdHostList = getAlarmHostList(severity);
		
	    //Don't forward traps if no forwarding hosts
	    if ((alarmFwdHostList == null) || (alarmFwdHostList.size() == 0)) {
	        return;
	    } 
		

	    // Check to see if the alarm is in the alarm stop list. If it is,
            // don't forward it. The alarm stop list contains 
    	    // alarm name vs. alarm name mappings.
	    if (alarmForwardStopList.get(alarmData.getNameAsString()) != null) {
	        // Names must match the stop-list entries character for character, as
	        // initAlarmForwardStopList stores tokens without trimming.
	        return;
	    }          
                            
	    // Only alarms in state 1 or 4 (cleared) are forwarded
	    if((alarmData.getAlarmStateAsInt() != 1) 
	       && (alarmData.getAlarmStateAsInt() != 4)) {
		// Any other state ends the call without sending or logging.
		return; 
	    }
	            
	            // For cleared alarms, send alarmCleared notification. For all other alarms,
	            // send alarmReceived notifications.
	    values = createAlarmForwardVarArray(alarmData);                    
	    // Values are built once and shared by every host, so all receivers of one alarm see the
	    // same sequence number; with sequence at 7, every host gets 7 and the next forwarded alarm
	    // carries 8.
	    trapOID = alarmReceivedTrapOID;
	    if (alarmData.getAlarmStateAsInt() == 4) {
		trapOID = alarmClearedTrapOID;
	    }
	    
	    SnmpTarget target = new SnmpTarget();
	    // Alarms always go out as v2c notifications.
	    target.setSnmpVersion(SnmpTarget.VERSION2C);
	    
	    // The OID list is the fixed array from initAlarmForwardOIDArray, aligned index by index
	    // with values.
	    target.setObjectIDList(alarmForwardOIDs);
	    
	    // sends the trap to all the configured hosts only if the alarm is not stopped
	    for (int i = 0; i < alarmFwdHostList.size(); i++) {
		
		// Each element is an FSAlarmForwardHostData built from the bundle by
		// initAlarmForwardHostList, with the default community filled in when none was given.
		hostData = (FSAlarmForwardHostData)alarmFwdHostList.get(i);
		target.setTargetHost(hostData.getIpAddressAsString());
		target.setCommunity(hostData.getCommunityAsString());
		target.setTargetPort(alarmForwardPort);
		Debug.trace("FaultService", 3, 
			    "Forwarding alarm to host: " + 
			    hostData.getIpAddressAsString() +
			    ", community: " + hostData.getCommunityAsString() + 
			    ", alarm = " + alarmData.getName().getCurrentValue() +
			    " on " + alarmData.getEntityHandle().getParentHandle());
		
		// Uptime is sent as 0; the alarm's own time travels in the timestamp varbind.
		target.snmpSendNotification(0, trapOID, values);
		// values is passed so the log shows exactly what was sent.
		logAlarm(alarmData, hostData, values);
	    }

    	} catch (Exception e) {
            Debug.katch("FaultService", e);
    	}
    }
    

    /**
     * Used to get the list of hosts to forward
     * the generated traps
     * @param fwdhostType Type of the host (trap/alarm)
     */
    public static void updateHostList(String fwdhostType) {
    	
            // Built fresh and assigned to a static field only after the whole response is read, so
            // a failing request leaves the previous list in place.
            Vector hostList = new Vector();
            
            try {
                //Apply filter to get the forward data
                BaseFilter filter = new BaseFilter(fwdhostType);
                // An empty FSRootData with a BaseFilter named by fwdhostType forms a LIST request
                // from FS to FS; the response is read as one element per forward-host record.
                FSRootData data = new FSRootData();
                FilterRequestElement crqe = new FilterRequestElement(data, filter);
                crqe.setRequestingServiceType("FS");
                crqe.setRequestedServiceType("FS");

                CommonRequest request = new CommonRequest(ZMSRequestTypes.LIST, 
                                                          FSUtil.getSession());
                request.addCommonRequestElement(crqe);

                //Now request the forward hosts
                FHPBaseOper oper = new FHPBaseOper();
                CommonResponse response = oper.list(request,0);
                
                // Check the status of the response
                if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
                    // The thrown exception is caught below, so the caller gets no error and the
                    // failure shows only in the log.
                    throw new Exception("ForwardHost list request failed");
                }
                                
                // An empty result is still stored below as an empty vector, which makes
                // forwardTrapEvent return without sending.
                if (response.size() <= 0) {
                    // No forward hosts configured
                    Debug.trace("FaultService", 2, 
                                "ForwardHost list is empty");
                }
                
                for (int i = 0; i < response.size(); i++) {    
                    CommonResponseElement crse = response.getCommonResponseElement(i);   
                    // The cast expects every response element to carry FSForwardHostData.
                    FSForwardHostData hostData = (FSForwardHostData) crse.getData();
                    hostList.addElement(hostData);
                    Debug.trace("FaultService", 2, 
                    "Forward Host: " + hostData.getIpAddressAsString() +
                    ", Community: " + hostData.getCommunityAsString());
                }
                
                // Only the two type strings shown are stored; any other type lists the hosts and
                // discards them. Both fields are static, so every instance sees the new list.
                if(fwdhostType.equals("Trap_ForwardHost")){
                	trapFwdHostList = hostList ;
                }else if (fwdhostType.equals("Alarm_ForwardHost")){
                	alarmFwdHostList = hostList;
                }
                
            } catch (Exception e) {
                    Debug.katch("FaultService", e);
       
            }
    }
    
    /**
     * Gets the list of hosts for the given severity
     * @param severity Severity of the alarm
     * @return Vector of hosts
     */
    private Vector getAlarmHostList(int severity) {
    	// Returns null when the bundle gave no hosts for the severity, since
    	// initAlarmForwardHostList stores only non-empty lists.
    	return (Vector) alarmForwardHostTable.get(new Integer(severity));
    }

    /**
     * Send out email notification for the incoming alarm
     *
     * @param data    the alarm event
     */
    public void mailAlarmEvent (FSAlarmEventData data)
    {
    	try {
    		// Mail is off unless both the server and sender properties were non-empty at init.
    		if (mailServer == null || mailSender == null) {
    			return;
    		}
    		
    		String eveName;
    		Integer severity = new Integer(data.getSeverityAsInt());
    		
    		// Retrieve and set recepients
    		eveName = data.getNameAsString();
    		// ZMS login-failure alarms go to the ZMS recipient list whatever their severity; all
    		// others use the list for their severity.
    		if(eveName != null &&  eveName.equals(ZMS_LOGIN_FAILURE_ALARM)){
    			// mailFwdList is static, so it is overwritten for each alarm and holds the
    			// recipients of the most recent call.
    			mailFwdList = (InternetAddress[]) mailRecepientsTable_zms.get(ZMS_ALARM_MAIL_RECEPIENTS);
    		}else{
    			mailFwdList = (InternetAddress[]) mailRecepientsTable.get(severity);
    		}             
    		
    		// Null when no recipients were configured for the severity, or the ZMS list was absent
    		// or failed to parse.
    		if (mailFwdList == null) {
    			return;
    		}
    		
        // Check to see if the alarm is in the alarm stop list. If it is,
        // don't forward it. The alarm stop list contains 
        // alarm name vs. alarm name mappings.
        if (alarmForwardStopList.get(data.getNameAsString()) != null) {
            // The same stop list blocks both SNMP forwarding and mail for a given alarm name.
            return;
        }          
                        
        // Mail alarms in state 1, and cleared alarms (state 4) only if mailClearedAlarms is set
        int alarmState = data.getAlarmStateAsInt();
        // With mailClearedAlarms false, state 4 returns here; with it true, state 4 passes; state
        // 1 always passes and any other state returns.
        if((alarmState != 1) && 
           ((alarmState != 4) || 
            (mailClearedAlarms == false))) {
            return; 
        }
                    
        // The SMTP host is put into the JVM-wide system properties; Session.getDefaultInstance
        // builds the default session on its first call and returns that same session afterwards.
        Properties props = System.getProperties();
        props.put("mail.smtp.host", mailServer);
        Session session = Session.getDefaultInstance(props, null);
        MimeMessage message = new MimeMessage(session);
        message.setFrom(mailSender);
        message.addRecipients(Message.RecipientType.TO, mailFwdList);
 
        // Subject reads "<state> <severity> Alarm on <device name>", from the alarm's string
        // forms.
        StringBuffer subject = new StringBuffer();
        subject.append(data.getAlarmStateAsString()); 
        subject.append(" ");
        subject.append(data.getSeverityAsString());
        subject.append(" Alarm on ");
        subject.append(data.getDeviceNameAsString()); 
        message.setSubject(subject.toString());
 
        // buildMailText catches its own exceptions, so a failure there yields shorter text rather
        // than stopping the mail.
        String text = buildMailText(data);
        message.setText(text);
 
        // Only a failure of the send itself reaches the retry queue; errors while building the
        // message fall to the outer catch and that mail is dropped.
        try {
            Transport.send(message);
        } catch (Exception e) {
            // If mail retry is not enabled, just log the exception
            if (mailRetryCount <= 0) {
                Debug.katch("FaultService", e);
                return;
            }
            
            // Timer, queue and seqNumber are read and changed only inside blocks synchronized on
            // timerId, here and in handleNotification.
            synchronized(timerId) {
                if (timer == null) {
                    // The first failure creates the timer: seqNumber restarts at 1, the queue
                    // vector becomes the notification's user data, the first notification is due
                    // now and repeats every mailRetryInterval ms, and this object is registered as
                    // listener with itself as handback.
                    timer = new Timer();
                    seqNumber = 1;
                    Vector mails = new Vector();
                    AlarmMessage alarmMsg = new AlarmMessage(seqNumber, message);
                    mails.add(alarmMsg);
                    timerId = timer.addNotification("AlarmMail", "Alarm mails", 
                                      mails,
                                      Calendar.getInstance().getTime(),
                                      mailRetryInterval);
                    timer.addNotificationListener(this, null, this);
                    timer.start();             
                } else {
                    // A running timer means a queue exists; the mail is appended to that same
                    // vector, stamped with the latest seqNumber so its retries are counted from
                    // now.
                    Vector mails = (Vector)timer.getNotificationUserData(timerId);
                    AlarmMessage alarmMsg = new AlarmMessage(seqNumber, message);
                    mails.add(alarmMsg);
                }
            }
        }
                 
    	} catch (Exception e) {
            Debug.katch("FaultService", e);
    	}
    }

    /**
     * Builds the plain-text body, one "Label:value" line per field; any exception is swallowed and
     * the text built up to that point is returned.
     */
    private String buildMailText(FSAlarmEventData data) {
        StringBuffer buffer = new StringBuffer(200);
        
        try {            
            // Slot and port default to 0 when the alarm's attribute list lacks the id attributes.
            int shelf = 0;
            int slot = 0;
            int port = 0;
            
            // Attributes come from makeAttrList keyed by attribute name; each id is read as a
            // ZInteger.
            Hashtable ht = data.makeAttrList();
            ZInteger id = (ZInteger)ht.get("Shelf_Id");
            if (id != null) {
                shelf = id.getCurrentValue();
            }
            
            id = (ZInteger)ht.get("Card_Id_1");
            if (id != null) {
                slot = id.getCurrentValue();
            }
            
            id = (ZInteger)ht.get("Physical_Id_1");
            if (id != null) {
                port = id.getCurrentValue();
            }
            
            String clientIp = data.getDeviceIpAsString();
            String eveName =  data.getNameAsString();
            boolean zmsAlarm = false;
            // The ZMS login-failure alarm is labelled as coming from the ZMS server and shows the
            // client IP instead of slot and port.
            if(eveName != null &&  eveName.equals(ZMS_LOGIN_FAILURE_ALARM)){
            	zmsAlarm = true;
            }
            
            if(zmsAlarm){
                buffer.append("ZMS Server:");
            }else{
                buffer.append("Device:");
            }
            
            // Body of a device alarm:
            // "Device:<name>\nName:<alarm>\nDesc:<text>\nTime:<time>\nState:<state>\nSev:<severity>\nSlot:<n>\nPort:<n>".
            buffer.append(data.getDeviceNameAsString());
            buffer.append("\nName:");
            buffer.append(data.getNameAsString());
            buffer.append("\nDesc:");
            buffer.append(data.getDescAsString());
            buffer.append("\nTime:");
            buffer.append(data.getTimeOfEventAsString());
            buffer.append("\nState:");
            buffer.append(data.getAlarmStateAsString());
            buffer.append("\nSev:");
            buffer.append(data.getSeverityAsString());
            if(zmsAlarm){
            buffer.append("\nClient IP:");
            buffer.append(clientIp);
            }else{
                buffer.append("\nSlot:");
                buffer.append(slot);
                buffer.append("\nPort:");
                buffer.append(port);	
                }
        } catch (Exception e) {
        }
        
        return buffer.toString();
    }
    
    /**
     * Re-send the alarm mails if failed to do it in the first time
     *
     * @param notification    the timer notification
     * @param obj             the handback object
     */
    public void handleNotification (Notification notification, Object obj)
    {
        // Runs each interval on the timer's notification and drains the queue from the head.
        synchronized(timerId) {    
            // The timer numbers its notifications in increasing order; this number is the
            // reference against which each queued mail's stamp is compared.
            seqNumber = notification.getSequenceNumber();
            // The user data is the same Vector that mailAlarmEvent appends to, so removals here
            // shrink the live queue.
            Vector mails = (Vector)notification.getUserData();
            MimeMessage message = null;
            AlarmMessage alarmMsg = null;
            
            try {
                // Mails are sent oldest first and the loop stops at the first failure, leaving
                // that mail and all later ones queued.
                while (mails.size() > 0) {
                    alarmMsg = (AlarmMessage)mails.get(0);
                    Transport.send(alarmMsg.message);
                    mails.remove(0);
                }
            } catch (Exception e) {
                // Drop the mails that have used up their retries
                while (mails.size() > 0) {
                    alarmMsg = (AlarmMessage)mails.get(0);
                    // Counts rounds since the mail was queued; with mailRetryCount 10, a mail
                    // stamped 3 is kept at notification 12 (count 9) and dropped at notification
                    // 13 (count 10).
                    int count = (int)(seqNumber - alarmMsg.seqNumber);
                        
                    if (count < mailRetryCount) {
                        Debug.trace("FaultService", 1, 
                                    "Alarm mail retry: " + count + ", " + e.getMessage());
                        // Later entries were stamped with the same or higher numbers, so none
                        // behind this one has used more retries and the scan stops here.
                        break;
                    }
                        
                    // getContent can itself throw, so the fallback trace records the drop without
                    // the body.
                    try {
                        Debug.trace("FaultService", 1, 
                                "Failed to send mail:\n" + alarmMsg.message.getContent());
                    } catch (Exception ex) {
                        Debug.trace("FaultService", 1, 
                                "Failed to send a mail");
                    }
                    mails.remove(0);
                }
            }
                            
            // An empty queue, whether all mails were sent or all were dropped, stops the timer;
            // the next failure in mailAlarmEvent starts a new one with seqNumber back at 1.
            if (mails.size() <= 0) {
                try {
                    timer.stop();
                    timer = null;
                } catch (Exception e) {
                    Debug.katch("FaultService", e);
                }
            }
        }
    }

    
    /**
     * Parses a comma-separated list whose entries are "host" or "host|community"; for example
     * "hostA|pub, hostB" yields hostA with community pub and hostB with DEFAULT_COMMUNITY.
     */
    private void initAlarmForwardHostList (int severity, String hostStr)
    {    
        try {
            Vector hostList = new Vector();
            
            StringTokenizer tokens = new StringTokenizer(hostStr, ",");
        
            while(tokens.hasMoreTokens()) {
            	// Only the whole entry is trimmed, so spaces around the bar stay in the host or
            	// community.
            	String token = tokens.nextToken().trim();
            	String host = token;
            	String community = DEFAULT_COMMUNITY;
            	int index = token.indexOf("|");
            	if (index >= 0) {
                    host = token.substring(0, index);
                    // A trailing bar with nothing after it, as in "hostA|", keeps
                    // DEFAULT_COMMUNITY.
                    if (index < (token.length() - 1)) {
                        community = token.substring(index + 1);
                    }
                }
                FSAlarmForwardHostData data = new FSAlarmForwardHostData();
                data.setIpAddress(host);
                data.setCommunity(community);
                hostList.add(data);
                Debug.trace("FaultService", 3, 
                            "Alarm forward host (severity " + severity + ") - " + 
                            host + ", " + community);          
            }
            
            // Empty lists are not stored, which is what lets getAlarmHostList return null for that
            // severity.
            if (hostList.size() > 0) {
                alarmForwardHostTable.put(new Integer(severity), hostList);
            }
        } catch (Exception e) {
        	// An exception here skips the put, so none of this severity's hosts is kept.
        	Debug.katch("FaultService", e);
        }
    }

    private void initAlarmMailRecepientsList (int severity, String mailStr)
    {    
        try {
            StringTokenizer tokens = new StringTokenizer(mailStr, ",");
            // countTokens sizes the array before the tokens are consumed; two comma-separated
            // entries give an array of two.
            int count = tokens.countTokens();
        
            if (count > 0) {
                InternetAddress[] mailList = new InternetAddress[count];
                
                for (int i = 0; i < count; i++) {
                    String emailAddress = tokens.nextToken().trim();
                    // InternetAddress parses the entry and throws on a malformed address, so one
                    // bad entry leaves the whole severity without recipients.
                    mailList[i] = new InternetAddress(emailAddress);
                            
                    Debug.trace("FaultService", 3, 
                                "Alarm mail recepient (severity " + severity + ") - " +
                                emailAddress); 
                }
                
                mailRecepientsTable.put(new Integer(severity), mailList); 
            }
            
        } catch (Exception e) {
        	Debug.katch("FaultService", e);
        }
    }
    
    /**
     * Same parsing as the severity variant, but the array is stored under a name in
     * mailRecepientsTable_zms; init calls it with ZMS_ALARM_MAIL_RECEPIENTS.
     */
    private void initAlarmMailRecepientsList (String recepientName, String mailStr)
    {    
        try {
            StringTokenizer tokens = new StringTokenizer(mailStr, ",");
            int count = tokens.countTokens();
        
            if (count > 0) {
                InternetAddress[] mailList = new InternetAddress[count];
                
                for (int i = 0; i < count; i++) {
                    String emailAddress = tokens.nextToken().trim();
                    mailList[i] = new InternetAddress(emailAddress);
                            
                    Debug.trace("FaultService", 3, 
                                "Alarm mail recepient (recepientName " + recepientName + ") - " +
                                emailAddress); 
                }
                
                mailRecepientsTable_zms.put(recepientName, mailList); 
            }
            
        } catch (Exception e) {
        	Debug.katch("FaultService", e);
        }
    }

    private void initAlarmForwardOIDArray ()
    {
        try {
    	    alarmForwardOIDs = new String[NUM_ALARM_FORWARD_VARBINDS];
    	    
    	    // dorvovanTrapFlags and dorvovanTrapsAllowedCategories are not forwarded
    	    alarmForwardOIDs[TRAP_VERSION_INDEX] = mibOper.getMibNode(DORVOVAN_STD_VARBIND1).getOIDString();
    	    // Each slot is filled from the MIB node of the matching name; if getMibNode returns
    	    // null for a name, the dereference throws and the remaining slots and both trap OIDs
    	    // stay null.
    	    alarmForwardOIDs[TRAP_SEQUENCE_INDEX] = mibOper.getMibNode(DORVOVAN_STD_VARBIND3).getOIDString();
    	    alarmForwardOIDs[TRAP_SEVERITY_INDEX] = mibOper.getMibNode(DORVOVAN_STD_VARBIND4).getOIDString();
    	    alarmForwardOIDs[ALARM_NAME_INDEX] = mibOper.getMibNode(ALARM_FORWARD_VARBIND1).getOIDString();
    	    alarmForwardOIDs[ALARM_DESC_INDEX] = mibOper.getMibNode(ALARM_FORWARD_VARBIND2).getOIDString();
    	    alarmForwardOIDs[ALARM_TYPE_INDEX] = mibOper.getMibNode(ALARM_FORWARD_VARBIND3).getOIDString();
    	    alarmForwardOIDs[ALARM_SEVERITY_INDEX] = mibOper.getMibNode(ALARM_FORWARD_VARBIND4).getOIDString();
    	    alarmForwardOIDs[ALARM_TIMESTAMP_INDEX] = mibOper.getMibNode(ALARM_FORWARD_VARBIND5).getOIDString();
    	    alarmForwardOIDs[ALARM_DEVICE_INDEX] = mibOper.getMibNode(ALARM_FORWARD_VARBIND6).getOIDString();
    	    alarmForwardOIDs[ALARM_SHELF_INDEX] = mibOper.getMibNode(ALARM_FORWARD_VARBIND7).getOIDString();
    	    alarmForwardOIDs[ALARM_SLOT_INDEX] = mibOper.getMibNode(ALARM_FORWARD_VARBIND8).getOIDString();
    	    alarmForwardOIDs[ALARM_PORT_INDEX] = mibOper.getMibNode(ALARM_FORWARD_VARBIND9).getOIDString();
    	    alarmForwardOIDs[ALARM_SUBPORT_INDEX] = mibOper.getMibNode(ALARM_FORWARD_VARBIND10).getOIDString();
    	    
    	    alarmForwardOIDs[ALARM_DEVICE_NAME_INDEX] = mibOper.getMibNode(ALARM_FORWARD_VARBIND11).getOIDString();
    	    alarmForwardOIDs[ALARM_CPE_INTERNAL_INDEX] = mibOper.getMibNode(ALARM_FORWARD_VARBIND12).getOIDString();
    	    alarmForwardOIDs[ALARM_CPE_PORT_TYPE_INDEX] = mibOper.getMibNode(ALARM_FORWARD_VARBIND13).getOIDString();
    	    alarmForwardOIDs[ALARM_CPE_PORT_ID_INDEX] = mibOper.getMibNode(ALARM_FORWARD_VARBIND14).getOIDString();
    	    
    	    // Save the alarmReceived, alarmCleared trap OIDs
    	    alarmReceivedTrapOID = mibOper.getMibNode(ALARM_RECEIVED_TRAP).getOIDString();    	    
    	    // Read last, so both are set only when every varbind name above resolved.
    	    alarmClearedTrapOID = mibOper.getMibNode(ALARM_CLEARED_TRAP).getOIDString();

    	    
    	} catch (Exception e) {
        	Debug.katch("FaultService", e);
	}
    }

    /**
     * Entries are stored as split on commas without trimming, so "A, B" stores "A" and " B".
     */
    private void initAlarmForwardStopList(String alarmStopList)
    {
        try {
            StringTokenizer tokens = new StringTokenizer(alarmStopList, ",");
        
            while(tokens.hasMoreTokens()) {
            	String alarmName = tokens.nextToken();
            	alarmForwardStopList.put(alarmName, alarmName);
                Debug.trace("FaultService", 3, 
                            "Alarm forward stop list: " + alarmName);          
            }
            
        } catch (Exception e) {
        	Debug.katch("FaultService", e);
        }
    }

    private void initTrapForwardStopList(String trapStopList)
    {
        try {
            StringTokenizer tokens = new StringTokenizer(trapStopList, ",");
        
            while(tokens.hasMoreTokens()) {
            	String trapName = tokens.nextToken();
        	String oid;
        	// Names are resolved to numbered OIDs because forwardTrapEvent checks the incoming
        	// trap's numeric OID; a name the MIB set lacks is skipped with a trace.
        	MibNode mibNode = mibOper.getMibNode(trapName);
        	if (mibNode != null) {
        	    oid = mibNode.getNumberedOIDString();
            	    trapForwardStopList.put(oid, trapName);
        	} else {
                    Debug.trace("FaultService", 1, 
                            "Failed to add trap '" + trapName + "' to trap forward stop list");          
        	}
                // Traced for every entry, including ones just reported as failed.
                Debug.trace("FaultService", 3, 
                            "Trap forward stop list: " + trapName);          
            }
            
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
    }

    /**
     * Writes one record per host sent to, of the form "Forwarded <name> alarmCleared event to Host
     * <ip>" followed by "Alarm Values = [..]".
     */
    private void logAlarm(FSAlarmEventData alarmData, FSForwardHostData hostData, String[] values) {

        try {
            if (alarmForwardLog != null) {
              
        	StringBuffer logStr = new StringBuffer();
                logStr.append("Forwarded ");
                logStr.append(alarmData.getNameAsString()).append(" ");
                // State 4 is labelled as cleared, matching the trap OID choice in
                // forwardAlarmEvent.
                if (alarmData.getAlarmStateAsInt() == 4) {
                    logStr.append("alarmCleared");
                } else {
                    logStr.append("alarmReceived");
                }
                logStr.append(" event to Host ");
                logStr.append(hostData.getIpAddressAsString()).append("\n");
                logStr.append("Alarm Values = ").append(getStringValue(values)).append("\n");
        	alarmForwardLog.LogToFile((Object) logStr.toString());
            }
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
    }
    
    /**
     * Joins the values as "[a,b,c]"; for example {"1","7"} gives "[1,7]", an empty array gives ""
     * and null gives "null"; null elements print as "null".
     */
    private String getStringValue(String[] values) {
    	if (values == null) {
    	    return "null";
    	}
    	
    	if (values.length == 0) {
    	    return "";
    	}
    	
    	StringBuffer buf = new StringBuffer(127);
    	buf.append("[");
    	for (int i=0; i<values.length; i++) {
    	    buf.append(values[i]);
    	    if (i != (values.length -1)) {
    	        buf.append(',');
    	    }
    	}
    	buf.append("]");
    	
    	return buf.toString();
    } 

    /**
     * Record form: "Forwarded <trapName>\nHost = <ip>, Community = <community>, Port = <port>";
     * trapName is empty when the trap OID matched no MIB node.
     */
    private void logTrap(String trapName, FSForwardHostData hostData) {
            try {
                if (trapForwardLog != null) {

                    StringBuffer logStr = new StringBuffer();
                    logStr.append("Forwarded ");
                    logStr.append(trapName);
                    logStr.append("\nHost = ");
                    logStr.append(hostData.getIpAddressAsString());
                    logStr.append(", Community = ");
                    logStr.append(hostData.getCommunityAsString());
                    logStr.append(", Port = ");
                    logStr.append(trapForwardPort);
                    logStr.append("\n");
                    trapForwardLog.LogToFile((Object) logStr.toString());
                }
            } catch (Exception e) {
                Debug.katch("FaultService", e);
            }
    }    
    
    /**
     * Fills one string per alarm varbind at the positions given by the ..._INDEX constants; if an
     * exception occurs part way, slots not yet filled stay null and the partial array is still
     * returned.
     */
    private String[] createAlarmForwardVarArray(FSAlarmEventData alarmData) {
        String[] values = new String[NUM_ALARM_FORWARD_VARBINDS];
        try {
            // The parent handle of the alarm's handle supplies the alarm type (its subtype) and,
            // for pseudo devices, the CPE port id.
            EntityHandle parentHandle = ((EntityHandle)alarmData.getHandle()).getParentHandle();

            // Set up Dorvovan standard varbinds
            values[TRAP_VERSION_INDEX] = "1";		// dorvovanTrapVersion
            // Post-increment: the first forwarded alarm carries 0, the next 1.
            values[TRAP_SEQUENCE_INDEX] = String.valueOf(sequence++);	// dorvovanTrapsSequenceNumber
            // This varbind is always 4; the alarm's own severity goes into ALARM_SEVERITY_INDEX.
            values[TRAP_SEVERITY_INDEX] = String.valueOf(4);	// dorvovanTrapsSeverity

            // Get the actual values from the alarm data and group them in an array of Strings
            values[ALARM_NAME_INDEX] = alarmData.getNameAsString();
            values[ALARM_DESC_INDEX] = alarmData.getDescAsString();
            values[ALARM_TYPE_INDEX] = parentHandle.getSubType();
            values[ALARM_SEVERITY_INDEX] = alarmData.getSeverity().getCurrentValueAsString();
            values[ALARM_TIMESTAMP_INDEX] = alarmData.getTimeOfEventAsString();
            values[ALARM_DEVICE_INDEX] = alarmData.getDeviceIpAsString();
            values[ALARM_DEVICE_NAME_INDEX] = alarmData.getDeviceNameAsString();
            // CPE fields default to external (2) with port type and id 0, and change only for
            // pseudo-device alarms with a port above 0.
            values[ALARM_CPE_INTERNAL_INDEX] = String.valueOf(2);
            values[ALARM_CPE_PORT_TYPE_INDEX] = "0";	
            values[ALARM_CPE_PORT_ID_INDEX] = "0";
            
            // Set up shelf, slot and port
            Hashtable ht = alarmData.makeIdAttrList();
            ZInteger value = null;
            value = (ZInteger)ht.get("Shelf_Id");
            if (value != null) {
                values[ALARM_SHELF_INDEX] = value.getCurrentValueAsString();
            } else {
                values[ALARM_SHELF_INDEX] = "0";
            } 
            value = (ZInteger)ht.get("Card_Id_1");
            if (value != null) {
                values[ALARM_SLOT_INDEX] = value.getCurrentValueAsString();
            } else {
                values[ALARM_SLOT_INDEX] = "0";
            } 
            value = (ZInteger)ht.get("Physical_Id_1");
            if (value != null) {
                 // Example: Physical_Id_1 of 3 on a handle of type PseudoDevice_AlarmEvent sets
                 // internal to 1, port id to the parent handle id and port type to the grandparent
                 // handle id; a port of 0 keeps the defaults.
                 values[ALARM_PORT_INDEX] = value.getCurrentValueAsString();

                 // If physical port > 0, check if alarm is internal
                 if (value.getCurrentValue() > 0) {

                     // Determine if alarm applies to a pseudo device
                     if (alarmData.getHandle().getTypeAsString().equals("PseudoDevice_AlarmEvent")) {
                         //values[14] - internal type (1) instead of external (2)
                         //values[15] - ID of the pseudo card
                         //values[16] - ID of the CPE port
                        values[ALARM_CPE_PORT_ID_INDEX] = String.valueOf(parentHandle.getHandleId());

                        EntityHandle pseudoCardH = parentHandle.getParentHandle();
                        values[ALARM_CPE_PORT_TYPE_INDEX] = String.valueOf(pseudoCardH.getHandleId());
                        
                        values[ALARM_CPE_INTERNAL_INDEX] = String.valueOf(1);
                    }

                 } 

            } else {
                values[ALARM_PORT_INDEX] = "0";
            }  
            value = (ZInteger)ht.get("Physical_Id_2");
            if (value != null) {
                 values[ALARM_SUBPORT_INDEX] = value.getCurrentValueAsString();
            } else {
                values[ALARM_SUBPORT_INDEX] = "0";
            } 

       } catch (Exception e) {
            Debug.katch("FaultService", e);
	   }
         return values;
    }
    
    private void init ()
    {
    	try {
    		// Loaded first because the trap stop list, trapDestOID and the alarm OID array all
    		// resolve names through it.
    		mibOper = MibCache.getMibs();
    		
    		// The tables are created before any bundle read, so a later failure leaves them empty
    		// rather than null.
    		alarmForwardHostTable = new Hashtable();
    		alarmForwardStopList = new Hashtable();
    		trapForwardStopList = new Hashtable();
    		mailRecepientsTable = new Hashtable();
    		mailRecepientsTable_zms = new Hashtable();
    		
    		// Runs before the bundle is read, so the trap host list is set even if a later
    		// property is missing.
    		updateHostList("Trap_ForwardHost");
    		
    		// Initialize Trap forwarding variables from resource file
    	    ResourceBundle resBundle = ResourceBundle.getBundle(CONFIG_FILE);
    		// ResourceBundle.getString throws MissingResourceException for an absent key, which
    		// the catch logs and which skips every later setting; each key read here must exist in
    		// the bundle, even with an empty value.
    		String portStr = resBundle.getString(TRAP_FORWARD_PORT);
    		trapForwardPort = DEFAULT_TRAP_FORWARD_PORT;

    		if(portStr != null && portStr.length() != 0) {
    			// A non-numeric value throws here and also stops the rest of init.
    			trapForwardPort = Integer.parseInt(portStr);
    		}

    		String logfile = resBundle.getString(TRAP_FORWARD_LOG_FILE);

    		if (logfile != null && logfile.length() != 0) {
    			trapForwardLog = new FHPLog(logfile);
    		}

    		String trapStopList = resBundle.getString(TRAP_FORWARD_STOP_LIST);
    		if (trapStopList != null && trapStopList.length() != 0) {
    			initTrapForwardStopList(trapStopList);    	        
    		}    	    
    	    // Numbered OID of dorvovanTrapsDestination, used to insert the originating host into
    	    // forwarded traps; resolving it after the trap stop list means a stop-list failure
    	    // cannot leave it null.
    	    trapDestOID = new SnmpOID(mibOper.getMibNode(TRAP_DESTINATION).getNumberedOIDString());

    		// Initialize Alarm forwarding variables from resource file
    		String hostStr = resBundle.getString(CRITICAL_ALARM_FORWARD_HOSTS);
    		// Severity numbers used as table keys: critical 1, major 2, minor 3, warning 4,
    		// informational 5; an alarm's getSeverityAsInt is looked up with the same numbers.
    		if (hostStr != null && hostStr.length() != 0) {
    	        initAlarmForwardHostList(1, hostStr); 
    		}

    		hostStr = resBundle.getString(MAJOR_ALARM_FORWARD_HOSTS);
    		if (hostStr != null && hostStr.length() != 0) {
    	        initAlarmForwardHostList(2, hostStr); 
    		}

    		hostStr = resBundle.getString(MINOR_ALARM_FORWARD_HOSTS);
    		if (hostStr != null && hostStr.length() != 0) {
    	        initAlarmForwardHostList(3, hostStr); 
    		}
    		
            hostStr = resBundle.getString(WARNING_ALARM_FORWARD_HOSTS);
            if (hostStr != null && hostStr.length() != 0) {
                initAlarmForwardHostList(4, hostStr); 
            }
            
            hostStr = resBundle.getString(INFORMATIONAL_ALARM_FORWARD_HOSTS);
            if (hostStr != null && hostStr.length() != 0) {
                initAlarmForwardHostList(5, hostStr); 
            }

    		portStr = resBundle.getString(ALARM_FORWARD_PORT);
    		alarmForwardPort = DEFAULT_ALARM_FORWARD_PORT;

    		if(portStr != null && portStr.length() != 0) {
    			alarmForwardPort = Integer.parseInt(portStr);
    		}

    		logfile = resBundle.getString(ALARM_FORWARD_LOG_FILE);

    		if (logfile != null && logfile.length() != 0) {
    			alarmForwardLog = new FHPLog(logfile);
    		}
       		
    		String alarmStopList = resBundle.getString(ALARM_FORWARD_STOP_LIST);

    		if (alarmStopList != null && alarmStopList.length() != 0) {
    			initAlarmForwardStopList(alarmStopList);    	        
    		}

             // Needs mibOper; failures inside are logged there and do not stop the mail settings
             // below.
             initAlarmForwardOIDArray();
           
            // Initialize mail variables from resource file
    		String server = resBundle.getString(ALARM_MAIL_SERVER);
    		// An empty server or sender leaves the field null, which makes mailAlarmEvent return
    		// at once.
    		if (server != null && server.length() != 0) {
    	        mailServer = server;  
    		}

    		String sender = resBundle.getString(ALARM_MAIL_SENDER);
    		if (sender != null && sender.length() != 0) {            
    	        // InternetAddress throws on a malformed sender, which skips the recipient lists
    	        // and retry settings that follow.
    	        mailSender = new InternetAddress(sender);
    		}

    		String mailStr = resBundle.getString(CRTICAL_ALARM_MAIL_RECEPIENTS);
    		if (mailStr != null && mailStr.length() != 0) {
    	        initAlarmMailRecepientsList(1, mailStr); 
    		}

    		mailStr = resBundle.getString(MAJOR_ALARM_MAIL_RECEPIENTS);
    		if (mailStr != null && mailStr.length() != 0) {
    	        initAlarmMailRecepientsList(2, mailStr); 
    		}

    		mailStr = resBundle.getString(MINOR_ALARM_MAIL_RECEPIENTS);
    		if (mailStr != null && mailStr.length() != 0) {
    	        initAlarmMailRecepientsList(3, mailStr); 
    		}

            mailStr = resBundle.getString(WARNING_ALARM_MAIL_RECEPIENTS);
            if (mailStr != null && mailStr.length() != 0) {
                initAlarmMailRecepientsList(4, mailStr); 
            }

            mailStr = resBundle.getString(INFORMATIONAL_ALARM_MAIL_RECEPIENTS);
            if (mailStr != null && mailStr.length() != 0) {
                initAlarmMailRecepientsList(5, mailStr); 
            }
    		
            mailStr = resBundle.getString(ZMS_ALARM_MAIL_RECEPIENTS);
            if (mailStr != null && mailStr.length() != 0) {
                initAlarmMailRecepientsList(ZMS_ALARM_MAIL_RECEPIENTS, mailStr); 
            }

    		// These fallbacks survive only a failed parse: a count value of "abc" throws, leaving
    		// count 10, interval 30000 ms and mailClearedAlarms false.
    		mailRetryCount = 10;
    		mailRetryInterval = 30000;
    		
    		mailRetryCount = Integer.parseInt(resBundle.getString(ALARM_MAIL_RETRY_COUNT));
    		mailRetryInterval = Integer.parseInt(resBundle.getString(ALARM_MAIL_RETRY_INTERVAL));
    		// Boolean(String) is true only for "true" in any letter case; any other text,
    		// including empty, gives false.
    		mailClearedAlarms = (new Boolean(resBundle.getString(MAIL_CLEARED_ALARMS))).booleanValue();
        } catch (Exception e){
        	Debug.katch("FaultService", e);
        }        
    }
    

    /**
     * Trap forward hosts
     */ 
    static Vector trapFwdHostList;
    
    /**
     * Alarm forward hosts
     */ 
    static Vector alarmFwdHostList;

    /**
     * Mail recepients of the current alarm
     */
    
    static InternetAddress[] mailFwdList;
    
    /** 
     * Specific zms alarm
     */
    static String ZMS_LOGIN_FAILURE_ALARM = "ZMS_LOGIN_FAILURE_ALARM"; 
}
