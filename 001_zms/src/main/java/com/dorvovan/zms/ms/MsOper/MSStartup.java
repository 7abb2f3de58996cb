/*
 * Starts the monitoring service and drives its two periodic jobs. run reads the poll settings
 * first. It then subscribes listeners for region, device, card, informational and trap events.
 * Next it loads every device row into MSOper with an SNMP target and starts the polling timer.
 * Last it starts the keep-alive timer. Both timers deliver to handleNotification on this same
 * instance, and the handback object tells them apart. Polling ticks start a PollThread, and
 * keep-alive ticks build a trap PDU and hand it to TPBaseOper.notifyListeners. The static
 * initializer resolves MIB OIDs when the class is initialized, so the MIB cache must already be
 * loadable by then.
 */
package com.dorvovan.zms.ms.MsOper;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.beans.SnmpTrapReceiver;
import com.adventnet.snmp.beans.TrapEvent;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpTimeticks;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;
import com.dorvovan.zms.fm.ap.ApOper.APInfoEventOper;
import com.dorvovan.zms.fm.tp.TpOper.TPBaseOper;
import com.dorvovan.zms.nws.NwsData.MibCache;
import com.dorvovan.zms.nws.NwsOper.NwsUtils.NWSUtils;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.ResourceBundle;

import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.timer.Timer;

/**
 * MSStartup sets up a timer to periodically check the health of the devices in the database.
 */
public class MSStartup implements Runnable, NotificationListener
{
	static final long serialVersionUID = -8124403269382107515L;

    public void run()
    {
        Debug.trace(ME, 2, "In MSStartup.run()");
        
        try {
        	// A missing key or a non-numeric value throws here and is caught below, so no events
        	// are registered and neither timer starts.
        	ResourceBundle resBundle = ResourceBundle.getBundle("com.dorvovan.zms.properties.MS");
        	
            //get the configurable options
            pollTimeout = Integer.parseInt(resBundle.getString("PollTimeout"));
            pollRetries = Integer.parseInt(resBundle.getString("PollRetries"));
            pollInterval = Integer.parseInt(resBundle.getString("PollInterval"));
            
            //get interested in events from the Collector and poll the devices
            registerForEvents();         
            // This runs after the settings are parsed, so the targets built for each device use
            // the configured timeout and retries rather than the field defaults.
            initMonitoringDevices();
            
            //set up the timer for keepalive traps
            initKeepAliveTimer();
        }catch(Exception e){
        	Debug.katch(ME, e);
        }
    }
    
    /**
     * This handles timer notifications.
     */
    public void handleNotification(Notification notification, Object object)
    {
    	try
    	{
            // The keep-alive timer was registered with handback "KeepAliveTrap" and the polling
            // timer with "", so a polling tick falls through to the else branch.
            if (object.equals("KeepAliveTrap"))
            {
            	// Holding the monitor of katimerId is required for the notifyAll call below, which
            	// wakes any thread waiting on that same object.
            	synchronized(katimerId)
            	{
            		SnmpPDU pdu = new SnmpPDU();
            		
            		try
                    {
                    	// Binding 0 is sysUpTime, looked up from the loaded MIBs and given a value
                    	// of zero timeticks.
                    	MibNode sysUpTimeNode = 
                            NWSUtils.getLoadedMibs().getMibNode("sysUpTime");
            			SnmpOID snmpOID = 
                            new SnmpOID(sysUpTimeNode.getNumberedOIDString());
            			SnmpTimeticks snmpVar = new SnmpTimeticks(0L);
        				SnmpVarBind snmpVarBind = new SnmpVarBind(snmpOID, snmpVar );   
        				pdu.addVariableBinding(0, snmpVarBind);   
        				
        				// Binding 1 carries an OID value rather than a number, paired with the
        				// fixed OID key on the line above.
        				snmpOID    = new SnmpOID(".1.3.6.1.6.3.1.1.4.1.0");
        				SnmpOID snmpVarOID = new SnmpOID(".1.3.6.1.6.3.1.1.5.4");
        				snmpVarBind = new SnmpVarBind(snmpOID, snmpVarOID);   
        				pdu.addVariableBinding(1, snmpVarBind); 
        				
        				// Binding 2 is an enterprise OID with integer value 1, so the PDU ends up
        				// with three variable bindings at indexes 0, 1 and 2.
        				snmpOID    = new SnmpOID(".1.3.6.1.4.1.5504.3.1.2.2.0");
        				SnmpInt vers = new SnmpInt(1);
        				snmpVarBind = new SnmpVarBind(snmpOID, vers);   
        				pdu.addVariableBinding(2, snmpVarBind); 
        					
        				pdu.setVersion(1);
        					
        				// The PDU is wrapped in a TrapEvent with a newly created receiver and
        				// passed straight to the fault service's listeners.
        				TrapEvent katrap = new TrapEvent(new SnmpTrapReceiver(), pdu);
        				TPBaseOper.notifyListeners(katrap);
                    }
                    catch (Exception e)
                    {
                    	// A failure while building the PDU is only printed, and waiters are still
                    	// notified after it.
                    	e.printStackTrace();
                    }
                    katimerId.notifyAll();
            	}
            } else
            {
                // Each polling tick starts a new PollThread, so the timer's delivery thread
                // returns at once instead of waiting for the poll.
                Thread pollThread = new Thread(new PollThread());
    
                pollThread.start();
            }
    	}catch(Exception e){
    		Debug.katch(ME, e);
    	}
    }
    
    /**
     * This method takes care of the event subscriptions for monitoring services.
     * <br><br>
     * It creates instances of:
     *  <br>    MSDeviceMonitor (devices)
     *  <br>    MSRegionMonitor (regions)
     *  <br>    MSCardMonitor (cards)
     *  <br> 	MSInfoEventMonitor (informational traps)
     *  <br>    MSTrapEventMonitor (traps)
     */
    private void registerForEvents()
        throws Exception
    {
                
        //regions
                
        RootHandle root = new RootHandle();
        
        // Region, device and card subscriptions all start from a fresh RootHandle with the shared
        // session and csFilter; only the entity type differs.
        EventSubscriber regionListener = 
            EMStartup.msEventManager.createSubscriber(MSUtil.session, 
            		root, "Region", EMStartup.csFilter);
        regionListener.addEventListener(true, new MSRegionMonitor());
                
        //devices
        
        EventSubscriber deviceListener = 
            EMStartup.msEventManager.createSubscriber(MSUtil.session, 
            		root, "Device", EMStartup.csFilter);
        // The no-argument MSDeviceMonitor has no handle or subscriber of its own; it only handles
        // device move and delete notifications through onEvent.
        deviceListener.addEventListener(true, new MSDeviceMonitor());

        //cards
        
        EventSubscriber cardListener = 
            EMStartup.msEventManager.createSubscriber(MSUtil.session,
        			root, "Card", EMStartup.csFilter);
        cardListener.addEventListener(true, new MSCardMonitor());

        //informational events
        APInfoEventOper.addInfoListener(new MSInfoEventMonitor());
        		
        //traps
                
        StringBuffer selector = new StringBuffer();
        // Selector matches three trap subjects: dorvovanCardServicesStatusChange,
        // dorvovanTrapCardStatusChange and apsEventSwitchover.
        selector.append("Subject");
        // The values are quoted inside the selector, so the three subject names must match
        // exactly.
        selector.append("='dorvovanCardServicesStatusChange'");
        selector.append(" OR ");
        selector.append("Subject");
        selector.append("='dorvovanTrapCardStatusChange'");
        selector.append(" OR ");
        selector.append("Subject");
        selector.append("='apsEventSwitchover'");
        
        // Unlike the entity subscriptions, the trap subscription filters only by the selector. The
        // per-device trap listeners in MSDeviceMonitor use a selector on the device id attribute
        // instead.
        EventSubscriber trapListener = 
            EMStartup.msEventManager.
                createSubscriber("TrapEvent", selector.toString());

        trapListener.addEventListener(true, new MSTrapEventMonitor());
    }

    /**
     * Loads one MSOper entry per row of the device table, then schedules polling. Any SQL or
     * target failure throws out before the timer is set up.
     */
    protected void initMonitoringDevices()	
        throws Exception
    {
        SnmpTarget target = null;            
        String deviceType = null;
        String key = null;
        int deviceCount = 0;
                    
        Connection conn = DSDatabaseOper.initDbConnection();
        Statement stmt = conn.createStatement();
                        
        // Column order matters: reads below use positions 1 to 5, that is id, monitor flag, type,
        // IP and preferred community name.
        ResultSet rs = stmt.executeQuery("select device_id, monitor_enable, type, " +
                        "device_ip, pref_comm_name " +
                        "from device");

        //if there are devices to be monitored, add them to the internal list

        while(rs != null && rs.next()) {
        	
            // For example, device id 7 yields key "Device_7", the same form MSInfoEventMonitor
            // uses when it starts or stops trap listening.
            int deviceId = rs.getInt(1);
            key = "Device_" + deviceId;
            
            int monitoringEnabled = rs.getInt(2);
            deviceType = rs.getString(3);
            
            // The type picks the SNMP version and OIDs in initSnmpTarget; the community used is
            // the preferred community name column.
            target = initSnmpTarget(key, rs.getString(4), rs.getString(5), deviceType);
            
            // The monitor flag is passed as the raw integer from the table.
            MSOper.addDevice(deviceId,
                             deviceType,
                             target,
                             monitoringEnabled);    
            deviceCount++;
        }        

        // Resources are closed in reverse order of opening, and only after every row has been
        // read.
        rs.close(); rs = null;
        stmt.close(); stmt = null;        
        conn.close(); conn = null;
        
        //start polling in five seconds, then every pollInterval seconds
        timer.addNotificationListener(this, null, "");

        // The first polling tick is scheduled 5000 ms from now.
        long curTime = System.currentTimeMillis();
        
        // The period is in milliseconds, so the default pollInterval of 120 gives 120000 ms
        // between ticks.
        timer.addNotification("MSStartup", 
                              "Polling", 
                              "XXX",
                              new Date(curTime + 5000), 
                              pollInterval * 1000);
        // The timer starts only after the listener and notification are registered, so no tick can
        // arrive before its handback is set.
        timer.start();
    }

    /**
     * Adds a listener used to handle keep alive timer notifications,
     *  and starts the timer.
     */
    protected void initKeepAliveTimer() throws Exception
    {
    	// The keep-alive interval is read from the FaultService bundle, not the MS bundle used in
    	// run.
    	ResourceBundle fsResBundle = ResourceBundle.getBundle("com.dorvovan.zms.properties.FaultService");

    	keepAliveTrapInterval = 
            Integer.parseInt(fsResBundle.getString("KeepAliveTrapInterval"));

        long curTime = System.currentTimeMillis();
        // This handback is the value handleNotification compares against to pick the keep-alive
        // branch.
        katimer.addNotificationListener(this, null, "KeepAliveTrap");
                    
    	// addNotification returns the notification id, which replaces the placeholder Integer and
    	// becomes the lock object used in handleNotification.
    	katimerId = 
            katimer.addNotification("MSStartup", 
                    "KeepAliveTrap", 
                    "AAA", 
                    new Date(curTime + 5000), 
                    keepAliveTrapInterval * 1000);
                    
    	katimer.start();
    	
    	// The trace reports seconds, the unit the interval was multiplied from.
    	String traceStr = "A KeepAliveTrap will be sent every " +
                          keepAliveTrapInterval + 
                          " seconds.";
    	Debug.trace(ME, 2, traceStr);
    }    
    
    /**
     * Returns the SnmpTarget used to poll the device; the SNMP version
     * depends on the device type.
     *
     * @return target The SnmpTarget.
     */
    public static SnmpTarget initSnmpTarget(String key, 
	                                        String deviceIP,
	                                        String community,
	                                        String deviceType) {
	    	
    	// Every target polls sysUpTime on the given host and community, using the current
    	// pollTimeout and pollRetries values.
    	SnmpTarget target = new SnmpTarget();

        //set target
        
        target.setTargetHost(deviceIP);
        target.setCommunity(community);
        target.setTargetPort(161);  // don't put snmpPort into this
        target.setTimeout(pollTimeout);
        target.setRetries(pollRetries);
        
        target.addObjectID(sysUpTimeOID);
        
    	// The two checks are exclusive, so exactly one version is set. FM-only devices get
    	// VERSION1 and poll sysUpTime alone; all others get VERSION2C plus shelfCardStatus.
    	if(TypeUtils.isFMOnlyDevice(deviceType)) {
    		target.setSnmpVersion(SnmpTarget.VERSION1);
    	}

    	if(!TypeUtils.isFMOnlyDevice(deviceType)) {
    		target.setSnmpVersion(SnmpTarget.VERSION2C);
        	target.addObjectID(shelfCardStatusOID);
    	}
        
    	return target;
    }    
    
    /**
     * Returns the SnmpTarget.
     *
     * @return target The SnmpTarget.
     */
    public static SnmpTarget initSnmpTarget(String key, 
	                                        String deviceIP,
	                                        String community,
	                                        int snmpVersion) {
	    	
    	// Same setup as the type-based overload, but the caller supplies the SNMP version directly
    	// and only sysUpTime is polled.
    	SnmpTarget target = new SnmpTarget();

        //set target
        
        target.setTargetHost(deviceIP);
        target.setCommunity(community);
        target.setTargetPort(161);  // don't put snmpPort into this
        target.setTimeout(pollTimeout);
        target.setRetries(pollRetries);
        
        target.addObjectID(sysUpTimeOID);
        target.setSnmpVersion(snmpVersion);
        
    	return target;
    }    
    
    /**
     * MS configuration options.
     */
    public static int pollTimeout = 5;      //seconds
    /**
     * These defaults apply only until run parses the MS bundle; a target built before that uses
     * them.
     */
    public static int pollRetries = 1;
    public static int pollInterval = 120;   //seconds
    /**
     * Overwritten from the FaultService bundle in initKeepAliveTimer.
     */
    public static int keepAliveTrapInterval = 600;  //seconds

    /**
     * Timers for device polling and for sending an enterprise specific
     * keep alive trap.
     */
    static Timer timer = new Timer();
    /**
     * Keep-alive notifications use their own Timer, separate from polling, so each has its own
     * schedule and period.
     */
    static Timer katimer = new Timer();
    /**
     * Placeholder until initKeepAliveTimer stores the id returned by addNotification; before that,
     * handleNotification synchronizes on this initial object.
     */
    private Integer katimerId = new Integer(0); 
        
    /**
     * Constants used in this class. Static to avoid repeated calls.
     */
    private static final String ME = "MonitoringService";
    /**
     * Filled by the static initializer below, before any method of the class can run.
     */
    private static String sysUpTimeOID;
    private static String shelfCardStatusOID;

    /**
     * Card object identifiers on Dorvovan devices.
     */
    static String cardServiceStatusOID;
    /**
     * These are filled by the static initializer and end with a trailing dot, so they are prefixes
     * rather than complete instance OIDs.
     */
    static String cardDorvovanTypeOID;
    static String cardInterfaceTypeOID;
    static String apsSwitchedChannelStatusOID;

    /**
     * Keeps track of the number of poll threads created.
     */
    static int pollThreadCount;
    
    /**
     * Initialize constants once, to avoid repeated MIB lookups.
     */
     static {
        //static variable used to build OIDs for later use
    	MibOperations mibOper = MibCache.getMibs();

        // sysUpTime gets ".0" and shelfCardStatus gets ".1", making each a full OID that
        // initSnmpTarget can add directly.
        sysUpTimeOID = mibOper.getMibNode("sysUpTime").
    	    getNumberedOIDString() + ".0";
        shelfCardStatusOID = mibOper.getMibNode("shelfCardStatus").
            getNumberedOIDString() + ".1";
		
        cardServiceStatusOID = mibOper.getMibNode("cardServiceStatus").
            getNumberedOIDString() + ".1.";
        cardDorvovanTypeOID = mibOper.getMibNode("cardType").
        getNumberedOIDString() +  ".1.";
        cardInterfaceTypeOID = mibOper.getMibNode("cardSubType").
            getNumberedOIDString() + ".1.";

    	// This value is built from the MIB node itself plus a dot, unlike the others above, which
    	// use getNumberedOIDString.
    	apsSwitchedChannelStatusOID = mibOper.getMibNode("apsStatusSwitchedChannel") + ".";
    }
}
