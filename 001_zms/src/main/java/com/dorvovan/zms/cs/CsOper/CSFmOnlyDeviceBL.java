/*
 * Device logic for devices handled only for fault management. The hooks for prepping, trap setup,
 * trap destination removal and the exists reset do nothing here, and both master agent card
 * lookups return null. After an add is committed, two info-event alarms with status Active and
 * severity 5 are raised for the device, then the trap config hook runs, which does nothing here.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.InfoEventHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;

/**
 * This class handles CSDeviceData specific functions for fault-management-only
 * devices.  Most configuration steps of a general device are skipped.
 */
public class CSFmOnlyDeviceBL extends CSDeviceBL
{
	/**
	 * This device has no sysObjectID.
	 */
	protected String getSysObjectID() {
		return "";
	}

	protected void prepDevForZMS(CSDeviceData devData)
		throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSWSDeviceBL.prepDevForZMS() - no prepping on this device");
		return;
	}
	
	protected void postCommit() throws ZMSException
	{
		// Only an add raises alarms; a modify or delete commits without any.
		if (request.getReqType() == ZMSRequestTypes.ADD) {
			//Generate alarms for the new device
			Debug.trace("ConfigService", 3,
					"CSWSDeviceBL.postCommit(): Performing alarm update on the WS 32xx device." );
			generateAlarm(devData,"updateCompleted", null, "Active", 5);	
			generateAlarm(devData,"deviceStateChanged", null, "Active", 5);	
			addTrapConfigOper();
		}
	}
	
	protected void resetZmsExists(CSDeviceData dData) throws ZMSException{ ; }
	
	protected void addTrapConfigOper() throws ZMSException {;}

	protected void deleteTrapDestination(CSDeviceData deviceData) throws ZMSException{;}
	
	/**
	 * Null here means no master agent card, so callers of the device flow must cope with a null
	 * handle.
	 */
	public CardHandle getMasterAgentCardHandle(CSDeviceData forDevice)
		throws ZMSException
	{
		return null;
	}

	/**
	 * Like the handle lookup, there is no master agent card to return, so the result is always
	 * null.
	 */
	public CSCardData getMasterAgentCard(CSDeviceData dev)
		throws ZMSException
	{
		return null;
	}
	
	 /**
	   * Builds an info event alarm for the device and submits it.
	   */
	  private static void generateAlarm(CSDeviceData device,
	                               String name, 
	                               String desc, 
	                               String status, 
	                               int severity) throws CSSException {
	    //Build a device alarm object
	    FSInfoEventData eventData = null;
	    if (device != null) {
	      Debug.trace("ConfigSyncService", 3, "Creating device alarm " + name);
	      InfoEventHandle eventHandle = new InfoEventHandle();
	      eventHandle.setParentHandle(device.getEntityHandle());

	      eventData = new FSInfoEventData();
	      eventData.setHandle(eventHandle);
	      eventData.createAllAttributes();

	      // The event is stamped with the current wall-clock time in milliseconds, taken when the
	      // alarm is built.
	      eventData.setTimeOfEvent(System.currentTimeMillis());
	      eventData.setDeviceIp(device.getDeviceIP().getCurrentValueAsString());
	      eventData.setDeviceName(device.getName().getCurrentValueAsString());
	      eventData.setName(name);
	      // A null status or description is left unset rather than written; postCommit always
	      // passes a null description, so its alarms carry none.
	      if (status != null) {
	        eventData.setStatus(status);
	      }
	      eventData.setSeverity(severity);
	      if (desc != null) {
	        eventData.setDescription(desc);
	      }
	    }
	    // The alarm is submitted through the static CSSBaseOper.addAlarm; a CSSException from it
	    // propagates out of postCommit.
	    CSSBaseOper.addAlarm(eventData);
	  }	
}
