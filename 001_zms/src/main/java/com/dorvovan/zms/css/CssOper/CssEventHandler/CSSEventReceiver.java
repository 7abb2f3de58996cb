/*
 * Subscribes for traps named dorvovanTrapConfigSyncChange and, for each one received, builds
 * device data from the trap's source IP and sysObjectID and starts a CSSThread carrying a sync
 * action read from the trap. run performs the subscription through register and reports a failure
 * through CSSExceptionHandler; after that the event manager delivers notifications to onEvent.
 * register reads the shared static EMStartup.cssEventManager, EMStartup.fsFilter and
 * CSSStartup.session, so these must be usable before run is called, or the failure surfaces as a
 * REGISTER_FOR_FS_TRAPS CSSException.
 */
package com.dorvovan.zms.css.CssOper.CssEventHandler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.css.CssOper.CSSStartup;
import com.dorvovan.zms.css.CssOper.CSSThread;
import com.dorvovan.zms.css.CssOper.CssException.CSSErrors;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.CSSExceptionHandler;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSDeviceTR;
import com.dorvovan.zms.fm.fs.FsData.FSBaseEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;

public class CSSEventReceiver implements Runnable, EventListenerItf
{
	/**
	 * The same constant is the subscription filter in register and the match in onEvent, which
	 * keeps the two in step.
	 */
	private static final String updateTrap = "dorvovanTrapConfigSyncChange";

	public void run() 
	{
		try 
		{
			register();
		} 
		catch (CSSException e) 
		{
			Debug.trace("ConfigSyncService", 1, "CSS exception caught logging in= " + e.getErrorName());
			CSSExceptionHandler.handle(e);
		}
	}
	
	public void onEvent(Object data) 
	{
		// Only the first response element's data is read, and these two casts sit outside the try,
		// so a notification of another shape makes a ClassCastException propagate to the caller
		// instead of being logged here.
		NotificationResponse nr = (NotificationResponse) data;
		FSBaseEventData event = (FSBaseEventData)nr.getCommonResponseElement(0).getData();
		try 
		{
			String eventName = event.getNameAsString();
			// Events with any other name are ignored without a trace; a matching event is then
			// cast to FSTrapEventData, and a failing cast is caught and logged below.
			if (eventName.equals(updateTrap)) 
			{
				String deviceIP = getDeviceIpFromTrap((FSTrapEventData)event);
				String sysOid = getSysOidFromTrap((FSTrapEventData)event);
				CSDeviceData device = CSSDeviceTR.createDeviceData(sysOid, deviceIP);
				Debug.trace("ConfigSyncService", 2,
								"CSS---Received "+ eventName+" from device "+device.getNameAndIp());

				// Default used when the trap carries no dorvovanConfigSyncAction varbind or its value
				// is not an integer.
				int csAction = 2; //partial sync
				try
				{
					String csActionVB = ((FSTrapEventData)event).getValueAsString("dorvovanConfigSyncAction");
					// A null or non-numeric value makes parseInt throw, and any exception in this
					// block leaves csAction at its default of 2.
					csAction = Integer.parseInt(csActionVB);
				}
				catch (Exception e)
				{
					Debug.trace("ConfigSyncService", 1,"Received dorvovanTrapConfigSyncChange trap without dorvovanConfigSyncAction varbind.  Assuming action=partial.");
				}
				// Each matching trap gets its own new thread, so onEvent returns without waiting
				// for the sync, and two traps for one device start two threads.
				CSSThread cssThread = new CSSThread(device, csAction);
				cssThread.start();
			}
		}
		catch (Exception e) 
		{
			Debug.katch("ConfigSyncService", e);
		}
	}
	
	public void register() throws com.dorvovan.zms.css.CssOper.CssException.CSSException 
	{
		EventSubscriber subscriber = null;
		try 
		{
			Debug.trace("ConfigSyncService", 2, "CSS Subscribing for " + updateTrap+" trap");
			// A failure here or in addEventListener is logged and rethrown as a
			// REGISTER_FOR_FS_TRAPS CSSException; the cause is not attached, so only the log keeps
			// it.
			subscriber = EMStartup.cssEventManager.createSubscriber(CSSStartup.session, new RootHandle(), updateTrap, EMStartup.fsFilter);
			subscriber.addEventListener(this);
		} 
		catch (Exception e) 
		{
			Debug.trace("ConfigSyncService", 1, "Exception registering for update notification events");
			Debug.katch("ConfigSyncService", e);
			throw new CSSException(CSSErrors.REGISTER_FOR_FS_TRAPS);
		}
		return;
	}
	private String getDeviceIpFromTrap(FSTrapEventData trap) 
	{
		return trap.getDeviceIpAsString();
	}
	
	private String getSysOidFromTrap(FSTrapEventData trap)
	{
		FSTrapVarBindsData varbinds = trap.getVarBindsAsData();
		String sysOidStr = varbinds.getValueAsString("sysObjectID");//returns .1.2.3...
		StringBuffer sysOidBuff = new StringBuffer(sysOidStr);
		// Drops exactly the first character whatever it is, e.g. ".1.3.6" becomes "1.3.6"; an
		// empty value stays empty, and a null value fails in the StringBuffer constructor, which
		// onEvent's outer catch logs.
		sysOidBuff.replace(0,1,""); //remove the starting .
		return sysOidBuff.toString();
	}
	
	
	
	
	/**
	 * Standalone entry point that only subscribes; if the static startup state is not ready,
	 * register fails and the error is logged.
	 */
	public static void main(String[] argv)
	{
		CSSEventReceiver er = new CSSEventReceiver();
		er.run();
	}

}
