package com.dorvovan.zms.fm.tp.TpOper;

import com.adventnet.snmp.beans.SnmpTrapReceiver;
import com.adventnet.snmp.beans.TrapEvent;
import com.adventnet.snmp.beans.TrapListener;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSTrapConfigData;
import com.dorvovan.zms.fm.ap.ApOper.APStartup;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;
import com.dorvovan.zms.nws.NwsData.MibCache;

import java.io.File;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.management.timer.Timer;

/**
 * TPStartup is responsible for initializing the trap receiver and the trap
 * sequencer objects.  The receiver is configured from the property files.
 */
public class TPStartup implements Runnable, TrapListener, EventListenerItf {

	/**
	 * Trap Receiver properties. Values specify the keys associated with the
	 * properties in the property file.
	 */
	public static final String MIBS = "Mibs";

	public static final String LOADMIBS = "LoadMibs";

	public static final String MIBFILE = "mibfile";

	public static final String TRAP_AUTH_KEY = "trapAuthKey";

	public static final String PORT = "trapReceiverPort";

	public static final String USERNAME = "username";

	public static final String ENGINEID = "engineID";

	public static final String AUTHPROTOCOL = "authProtocol";

	public static final String AUTHPASSWORD = "authPassword";

	public static final String PRIVPASSWORD = "privPassword";

	/**
	 * Trap properties file
	 */
	public static final String fsFile = "com.dorvovan.zms.properties.FaultService";

	public static final String MIBDIR = "com.dorvovan.zms.properties.mibs";

	/**
	 * Handler for thread. Start trap sequencers, initialize trap receiver,
	 * start the trap processing thread and subscribe to device events.
	 */
	public void run() {
		try {
			Debug.trace("FaultService", 2, "In TPStartup.run()");

			// The timer must be running before any storm thread schedules a timeout on it;
			// notifications added to a stopped timer would not fire until it starts.
			timer.start(); //timer is started here for receiving future trap-storm-timeout events
			initTrapSequencers();
			initTrapReceiver();
			
			initTrapProcessThread();
			receiver.addTrapListener(this);

			// create a subscriber for device info events (device state changes)
			EventSubscriber fssubscriber = EMStartup.fsEventManager
					.createSubscriber(FSUtil.getSession(), new RootHandle(),
							"Device_InfoEvent", EMStartup.fsFilter);
			fssubscriber.addEventListener(true, this);

			Debug.trace("FaultService", 3,
					"Trap Receiver is ready to receive traps");
		} catch (Exception e) {
			Debug.katch("FaultService", e);
		}
	}

	/**
	 * Received trap is stored in the unprocessed list till it can be processed
	 * by the trap processing thread.
	 * @param trap - Received trap
	 */
	public void receivedTrap(TrapEvent trap) {
		try {
			String deviceIp = trap.getRemoteHost();
			// recvTrapSequencer is an instance field written here on every trap, so this method
			// relies on the receiver delivering traps one at a time.
			recvTrapSequencer = TrapSequencerCache.get(trap);
			if (recvTrapSequencer == null) {
				// no sequencer for this trap: cache it if there is room
				if (unprocessedList.size() <= trapCacheSize) {
					unprocessedList.add(trap);
				} else {
					this.cacheSizeTrapsDropped++;
					if (Debug.getLevel("FaultService") >= 3) {
						Debug.trace("FaultService", 3, "ZMS dropped a trap because the trap cache size was exceeded and recvTrapSequencer not found." +
							"  Trap=\n" + MibCache.getMibs().toString(trap.getTrapPDU()));
					}
				}
				// Traps from devices without a sequencer are queued without storm counting; the
				// processing thread handles them with null device data.
				return;
			}
			// the normal method of operation is qualified by checking the trap storm
			// threshold, so that traps flooding in from one device are not cached.
			long trapCount = recvTrapSequencer.incrementTrapCount();
			
			// With the default threshold of 200, the 200th trap queued and not yet processed for
			// one device switches it into storm mode. Every later trap is dropped until the count
			// falls.
			if (trapCount >= trapStormThreshold) {
				// Storm mode is set here, before the storm thread runs, so later traps from the
				// same device do not start a second thread.
				if (!recvTrapSequencer.getTrapStormMode()) {
					recvTrapSequencer.setTrapStormMode(true);
					
					// initialize thread to run the trap-storm actions
					//but check just in case timer already had an entry for this device
					Vector deviceIPs = timer.getNotificationIDs(deviceIp);
					// The timer is keyed by device IP, so an existing entry means a timeout is
					// still pending for this device.
					if (deviceIPs != null && !deviceIPs.isEmpty()) {
						Debug.trace("FaultService", 1, "TrapSequencer had trapStormMode=false, "
							+ "but timer already had entry for " + deviceIp);
					} else {						
						// The storm actions run on their own thread, which keeps this receiver
						// callback free of device updates and timer setup.
						Thread trapStormThread = new Thread(new TrapStormInit(deviceIp), "TrapStormInit_" + deviceIp + "_" + System.currentTimeMillis());
						trapStormThread.start();
					}						
					
				}
				//instead of cacheing, we simply ignore the trap
				recvTrapSequencer.decrementTrapCount();
				this.trapStormTrapsDropped++;
				if (Debug.getLevel("FaultService") >= 3) {
					Debug.trace("FaultService", 3, "ZMS ignored a trap because trap storm threshold was exceeded." +
						"  Trap=\n" + MibCache.getMibs().toString(trap.getTrapPDU()));
				}
			} else if (unprocessedList.size() <= trapCacheSize) {
				//the cache is limited to a maximum size in order to prevent out of memory errors
				unprocessedList.add(trap);
			} else {
				// The trap never reaches the queue, so the count added above is taken back to keep
				// it equal to the number of queued traps.
				recvTrapSequencer.decrementTrapCount();
				this.cacheSizeTrapsDropped++;
				if (Debug.getLevel("FaultService") >= 3) {
					Debug.trace("FaultService", 3, "ZMS dropped a trap because trap cache size was exceeded." +
						"\n  Trap=\n" + MibCache.getMibs().toString(trap.getTrapPDU()));
				}
			}
		} catch (Exception e) {
			Debug.katch("FaultService", e);
		}
	}
	
	// this class handles the trap storm actions
	class TrapStormInit implements Runnable {
		String deviceIP;

		public TrapStormInit(String deviceIP) {
			this.deviceIP = deviceIP;
		}

		public void run() {
			TPTrapSequencer stormTrapSequencer = null;
			try {
				Debug.trace("FaultService", 1, "A trap storm was detected on device "
					+ deviceIP);
				
				// The sequencer may have been replaced or removed since the trap arrived, so it is
				// looked up again by IP.
				stormTrapSequencer = TrapSequencerCache.get(deviceIP);
				if (stormTrapSequencer == null){
					return;
				}
				
				//if an error occurs here, the trap storm mode is reset to false
				//in the catch block
				
				// Disable the trap destination.
				stormTrapSequencer.updateTrapDestination(2);

				// Create AlarmInfoEvent with alarm state information
				// indicating that trap storm was detected fot this device.
				//
				stormTrapSequencer.createTrapStormEvent("Detected");
				
				// initiate the timer
				stormTrapSequencer.trapStormNotificationId = timer.addNotification(deviceIP, deviceIP, deviceIP,
					new Date(System.currentTimeMillis() + (trapStormTimeout * 1000 * 60)));

				// register device as a listener for the time that has been
				// associated with it
				timer.addNotificationListener(stormTrapSequencer, stormTrapSequencer, deviceIP);
				
			} catch (Exception e) {
				// Clearing storm mode lets a later trap over the threshold try the storm actions
				// again.
				if (stormTrapSequencer != null){
					stormTrapSequencer.setTrapStormMode(false);
				}
				Debug.trace("FaultService", 1, "Trap storm actions could not be initiated on device " + deviceIP +
					" apparently because of a full or partial config sync on the device. ");
				Debug.katch("FaultService", e);
			}
		}
	}

	private void initTrapProcessThread() {
		Thread trapProcessThread = new Thread("ZMSTrapProcessThread") {
			public void run() {
				int trapsProcessed = 0;
				int unrecognizedTrapsDropped = 0;
				TrapEvent nextTrap = null;
				TPEventProcessor trapProcessor = null;
				TPTrapSequencer procTrapSequencer = null;
				Debug.trace("FaultService", 3, "Trap processing thread started");

				while (true) { 
					try {
						if (!unprocessedList.isEmpty()) {
							// Traps are taken oldest first; this is the only consumer of the list.
							nextTrap = (TrapEvent) unprocessedList.remove(0);
							procTrapSequencer = TrapSequencerCache.get(nextTrap);
							if (procTrapSequencer != null)
								procTrapSequencer.decrementTrapCount();
							// A null device data is passed on for traps whose sender has no
							// sequencer; the factory decides whether such a trap is recognised.
							trapProcessor = TPFactory.getNewEventProcessor(procTrapSequencer == null ? null : procTrapSequencer.getDeviceData(), nextTrap);
							if (trapProcessor != null) {
								trapProcessor.processTrap();
								++trapsProcessed;
							} else {
								//throw away unrecognized traps
								++unrecognizedTrapsDropped;
								if (Debug.getLevel("FaultService") >= 3) {
									Debug.trace("FaultService", 3, "ZMS ignored a trap because a trapProcessor could not be found." +
										"  TrapSequencer = " + (procTrapSequencer == null ? "null" : procTrapSequencer.toString()) +
										"  Trap = \n" + MibCache.getMibs().toString(nextTrap.getTrapPDU()));
								}
							}
							// This also fires while trapsProcessed stays at 0 or at a multiple of
							// 500, for example when only unrecognised traps arrive.
							if ((trapsProcessed%500) == 0 && 2 <= Debug.getLevel("FaultService")) {
								Debug.trace("FaultService", 2, new Date() + " -- trapsProcessed=" + trapsProcessed +
									", cacheSizeTrapsDropped=" + cacheSizeTrapsDropped + ", trapStormTrapsDropped=" + trapStormTrapsDropped +
									", unrecognizedTrapsDropped=" + unrecognizedTrapsDropped + ", unprocessedCount=" + unprocessedList.size());
								APStartup.traceMemoryObjectCount();
							}						
						} else {
							// The list is polled rather than waited on, so an idle queue adds up
							// to 100 ms of delay to the next trap.
							sleep(100);
						}
					} catch (Exception e) {
						//exceptions thrown by the trace itself are ignored
						try {
							// nextTrap is null if the failure came before the first dequeue; the
							// inner catch swallows that so the loop keeps running.
							if (Debug.getLevel("FaultService") >= 3) {
								Debug.trace("FaultService", 1,
										e + " occurred while processing real time trap." +
										"  Trap =\n" + 
										MibCache.getMibs().toString(nextTrap.getTrapPDU()));
							} else {
								Debug.trace("FaultService", 1,
										e + " occurred while processing real time trap from device " +
										nextTrap.getRemoteHost());
							}							
						} catch (Exception excep) {
						}
					}
				}
			}
		};
		trapProcessThread.start();
	}

	/**
	 * Initialize trap sequencer objects, one for each device in the device
	 * list, and add them to the TrapSequencerCache by device IP.
	 */
	private void initTrapSequencers() {
		try {
			TPTrapSequencer trapSequencer = null;
			CSDeviceData deviceData = null;

			Vector deviceList = TPUtil.getDeviceList();
			for (int i = 0; i < deviceList.size(); i++) {
				deviceData = (CSDeviceData) deviceList.get(i);
				trapSequencer = new TPTrapSequencer(deviceData);
		
				TrapSequencerCache.add(trapSequencer.getDeviceIP(), trapSequencer);
			}
		} catch (Exception e) {
			Debug.katch("FaultService", e);
		}
	}

	/**
	 * This function initializes the SNMP Trap Receiver with the required
	 * configuration. The SNMP security level is built from the auth protocol
	 * and passwords; a user entry is created if a user name is configured.
	 */
	private void initTrapReceiver() {
		try {

			String value = null;
			byte secLevel = 0;
			ResourceBundle fsBundle = ResourceBundle.getBundle(fsFile);

			receiver = new SnmpTrapReceiver();

			value = getOptionalString(fsBundle, PORT);
			if (value != null) {
				receiver.setPort(Integer.parseInt(value));
			}

			value = getOptionalString(fsBundle, AUTHPROTOCOL);
			if (value != null) {
				// 20, 21 and 22 are passed to the receiver as the none, MD5 and SHA protocol
				// codes. Any other configured name falls back to 20 but still sets the auth bit.
				int authProtocol = 20;

				if (value.equals("SHA")) {
					authProtocol = 22;
				} else if (value.equals("MD5")) {
					authProtocol = 21;
				} else {
					authProtocol = 20;
				}

				receiver.setAuthProtocol(authProtocol);
				// Bit 1 marks authentication and bit 2 privacy. A privacy password is used only
				// when authentication is set, so secLevel is 0, 1 or 3.
				secLevel |= 1;
			}

			value = getOptionalString(fsBundle, AUTHPASSWORD);
			if (value != null) {
				if (secLevel == 1) {
					receiver.setAuthPassword(value);
				}
			}

			value = getOptionalString(fsBundle, PRIVPASSWORD);
			if (value != null) {
				if (secLevel == 1) {
					receiver.setPrivPassword(value);
					secLevel |= 2;
				}
			}

			value = getOptionalString(fsBundle, USERNAME);
			if (value != null) {
				// The user name is only checked for presence. The engine ID bytes are what gets
				// passed to the user entry.
				value = getOptionalString(fsBundle, ENGINEID);
				if (value != null) {
					receiver.createUserEntry(value.getBytes(), secLevel);
				}
			}
			
			value = getOptionalString(fsBundle, "trapCacheSize");
			if (value != null && value.length() > 0) {
				trapCacheSize = Integer.parseInt(value);
			}
			value = getOptionalString(fsBundle, "trapStormThreshold");
			if (value != null && value.length() > 0) {
				trapStormThreshold = Integer.parseInt(value);
			}
			value = getOptionalString(fsBundle, "trapStormTimeout");
			if (value != null && value.length() > 0) {
				trapStormTimeout = Integer.parseInt(value);
			}
		} catch (NumberFormatException e) {
			// Fields parsed before the bad number keep their values; ones not yet reached keep
			// their initial defaults. Resetting a field only when it is zero restores the default
			// for an explicit "0" set before the failure.
			if (trapCacheSize == 0) {
				trapCacheSize = 1000;
			}
			if (trapStormThreshold == 0) {
				trapStormThreshold = 200;
			}
			if (trapStormTimeout == 0) {
				trapStormTimeout = 60;
			}
			Debug.katch("FaultService", e);
		} catch (Exception e) {
			Debug.katch("FaultService", e);
		}
	}

	private static String getOptionalString(ResourceBundle bundle, String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return null;
		}
	}

	/**
	 * This method loads all the mibs required specified in the properties file.
	 */
	public void loadMibs() {
		try {
			ResourceBundle fsBundle = ResourceBundle.getBundle(fsFile);
			String mibdir = fsBundle.getString(MIBS);
			ResourceBundle mibBundle = ResourceBundle.getBundle(MIBDIR);
			// Load individual mibs specified under LoadMibs.
			String mibs = mibBundle.getString(LOADMIBS);
			StringTokenizer tokenizer = new StringTokenizer(mibs);

			while (tokenizer.hasMoreTokens()) {
				String mibFile = mibdir + File.separator
						+ tokenizer.nextToken();
				// This must run after initTrapReceiver, because receiver is null until then.
				receiver.loadMibs(mibFile);
				Debug.trace("FaultService", 1, new StringBuffer()
						.append("Loaded mib: ").append(mibFile).toString());
			}
		} catch (Exception ex) {
			Debug.katch("FaultService", ex);
		}
	}

	/**
	 * This is the call back function for the device events. Fetch alarms
	 * for devices whose state changed to Active.
	 */
	public void onEvent(Object obj) {
		try {
			NotificationResponse rsp = (NotificationResponse) obj;
			FSInfoEventData eventdata = null;

			eventdata = (FSInfoEventData) rsp.getCommonResponseElement(0)
					.getData();
			// Only handle active status change notifications.

			if (eventdata.getNameAsString().equals("deviceStateChanged")
					&& eventdata.getStatusAsString().equals("Active")) {
				TPTrapSequencer trapSequencer = TrapSequencerCache.get(eventdata.getDeviceIpAsString());
				
				if (trapSequencer != null) {
					if (trapSequencer.getTrapStormMode()) {
						Debug.trace("FaultService", 1, "Restarting trap listener for device " + trapSequencer.getDeviceIP() + 
							" after a trap storm because device became active.");
						//if this device is in trapStormMode, we end the trap storm actions
						//and replace its trapSequencer without fetching alarms
						trapSequencer.endTrapStormActions();
						
						//replace the old trap sequencer with one built from fresh device data
						TrapSequencerCache.remove(trapSequencer.getDeviceIP());
						
						CSDeviceData deviceData = TPUtil.getDeviceData(eventdata.getDeviceIpAsString());
						if (deviceData == null) {
							return;
						}
						trapSequencer = new TPTrapSequencer(deviceData);
						TrapSequencerCache.add(eventdata.getDeviceIpAsString(), trapSequencer);
						return;
					} else {
						//this device was active already, we might be replacing its trapSequencer
						//note how we do not remove the old trapSequencer from the notification
						//timer listener if it had one
						TrapSequencerCache.remove(trapSequencer.getDeviceIP());
					}
				} 
				
				// create TrapSequencer from the DeviceData object
				CSDeviceData deviceData = TPUtil.getDeviceData(eventdata.getDeviceIpAsString());
				if (deviceData == null) {
					return;
				}
				trapSequencer = new TPTrapSequencer(deviceData);
				TrapSequencerCache.add(eventdata.getDeviceIpAsString(), trapSequencer);

				CSTrapConfigData trapConfig = trapSequencer.getTrapConfigData();

				if(null != trapConfig) 
				{
					// If the trap destination in the device is disabled,
					// enable it and report that the trap storm is over

					if (trapConfig.getAdminStatus().getCurrentValue() != 1)
					{
						Debug.trace("FaultService", 1, "Enabling trap-destination because " + deviceData.getNameAndIp() + 
								" became active, had no entry in TrapSequencerCache and had trap-destination disabled.");

						trapSequencer.updateTrapDestination(1);
						trapSequencer.createTrapStormEvent("Over");
					}
				}
			
				// Fetch any unresolved alarms
				TPEventProcessor trapProcessor = TPFactory.getNewEventProcessor(trapSequencer.getDeviceData());
				if (trapProcessor != null) {
				    trapProcessor.fetchAlarmsFromDevice(deviceData);
				}

			}

		} catch (Exception e) {
			Debug.katch("FaultService", e);
		}
	}

	// Vector to contain traps that have not been processed
	Vector unprocessedList = new Vector();

	private SnmpTrapReceiver receiver;

	private TPTrapSequencer recvTrapSequencer;

	static Timer timer = new Timer();
	
	private int trapCacheSize = 1000;
	private int trapStormThreshold = 200;
	private int trapStormTimeout = 60;
	
	int trapStormTrapsDropped = 0;
	int cacheSizeTrapsDropped = 0;

}
