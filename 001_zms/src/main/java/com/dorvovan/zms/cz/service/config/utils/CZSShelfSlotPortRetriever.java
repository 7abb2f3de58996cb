package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDS1ATMPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.list.utils.CZSListRetriever;
import com.dorvovan.zms.cz.service.list.utils.CZSListRetrieverListener;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JFrame;

/**
 * CZSShelfSlotPortRetriever
 *
 *<ul>
 * <li>CZSShelfSlotPortRetriever is a utility class that retrieves a list of
 * 	slots/ports available for creating a connection on a complex-type device.
 *  These slot/port pairs are specific to a device and are kept in a hashtable
 *  keyed by line group id.
 * <li>Provide a list of slots on the given device.
 *</ul>
 *
 */
public class CZSShelfSlotPortRetriever implements CZSListRetrieverListener
{
	/**
	 * Stays null until the first non-empty list of physicals arrives. Null means "not retrieved
	 * yet", which controls whether listeners are notified at once and whether later card additions
	 * use a slot filter.
	 */
	private Hashtable lgidMap;
	private BaseHandle handle;
	private CZFWComponentContainer container;
	private CZSListRetriever listRetriever;
	private LinkedList listeners = new LinkedList();
	/**
	 * Stops a second full retrieval from starting while one is pending. It is cleared when a reply
	 * arrives, so after a null or empty reply a later listener starts a new retrieval.
	 */
	private boolean retrievingInfo;

	/**
	 * Constructs a CZSShelfSlotPortRetriever with the specified device handle.
	 *
	 * @param handle The handle of the device for which information is needed.
	 */
	public CZSShelfSlotPortRetriever (BaseHandle handle)
	{
		this (handle, null);
	}

	/**
	 * Constructs a CZSShelfSlotPortRetriever associated with the specified
	 * container and with the specified device handle.
	 *
	 * @param handle The handle of the device for which information is needed.
	 * @param container The container to show the busy state in - maybe null.
	 */
	public CZSShelfSlotPortRetriever (BaseHandle handle,
                         CZFWComponentContainer container)
	{
		this.handle = handle;
		this.container = container;
	}
	
	/**
	 * Add a notify listener.  
	 * If the current data is accurate, notify listener.
	 * If not, begin the retrieval process.
	 *
	 * @param listener The listener to register.
	 */
  	public void addNotifyListener (CZFWNotifyListener listener)
	{
		// The listener list is locked here, but lgidMap and retrievingInfo are read without the
		// lock.
		synchronized (listeners)
		{
			listeners.addLast (listener);
		}
		
		// If the map already exists, only this new listener is notified. Otherwise the listener
		// waits for the notification that fillMap sends to every listener.
		if (lgidMap != null)
			notifyListener (listener);
		else
			if (!retrievingInfo)
			   retrievePhysicals();
		
	}

	
	/**
	 * Remove a notify listener.
	 *
	 * @param listener The listener to unregister.
	 */
	public void removeNotifyListener (CZFWNotifyListener listener) {
		synchronized (listeners) {
			listeners.remove (	listener);
		}
	}


	/**
	 * Used to retrieve list of lgidMap hashtable.
	 *
	 * @return Hashtable The data.
	 */
	public Hashtable getLgIdMap ()
	{
		return lgidMap;
	}
	
	/**
	 * Callback from the list retriever.  The data list is transformed into
	 * a Hashtable that represents all Physical objects.  Information
	 * pertaining to the physicals is accumulated.  
	 *
	 * @param objectType The type of the objects listed.
	 * @param list The list returned.
	 */
	public void listReceived (String objectType, List list)
	{
		
		// A null list means the request failed. The error is shown and the map is left unchanged.
		if (list == null)
		{
			retrievingInfo = false;
			CZFWOptionDialog.showError (new JFrame(),
			                            CZRResBundle.getString (
			                            "com.dorvovan.zms.cz.service.config.",
			                            "properties.error",
                                        "errorRetrievingPhyData"
                                       ));
			CZFWLog.addDebug ("Error retrieving list of physicals under device.");
			
			return;
		}
		else if (list.size() == 0)
		{
			retrievingInfo = false;
			// An empty list is expected on these device types, so no error is shown for them.
			if (!(TypeUtils.isGigaMuxDevice (handle) || TypeUtils.isGM6400Device (handle)))
			{ 
				CZFWOptionDialog.showError (new JFrame(),
                                        CZRResBundle.getString (
                                        "com.dorvovan.zms.cz.service.config.",
                                        "properties.error",
                                        "noPhysicals"
											));
 
				CZFWLog.addDebug ("There are no physicals under this device.");
			}
			return;
		}
		
		fillMap(list);
	}
	
	/**
	 * Adds the physicals of the list to the lgid map and notifies the listeners.
	 *
	 * @param list the list provided.
	 */
	private void fillMap(List list) {
		int count = list.size();
		// The map is created here before updatePort runs, because updatePort ignores every
		// physical while lgidMap is null.
		if (count > 0 && null == lgidMap)
			lgidMap = new Hashtable();
		
		for (int i = 0; i < count; i++) 
		{
			CSPhysicalData phyData = (CSPhysicalData)list.get(i);
			updatePort(phyData, false);
		}
		
		// This is cleared before notifying, so a listener that triggers a new retrieval is not
		// blocked by the flag.
		retrievingInfo = false;
		notifyListeners(lgidMap);
	}
	
	/**
	 * Validates the physical based on the phy type and/or lgid.
	 *
	 * @param phyData The physical provided.
	 * @return true if the physical has a line group id of at least 1.
	 */
	public boolean validatePhysical(CSPhysicalData phyData)
	{
		boolean valid = true;
		
		if (phyData instanceof CSDS1ATMPhysicalData)
		{
			// A DS1 ATM physical counts only when it is a UNI, whatever its line group id is.
			if (!((CSDS1ATMPhysicalData)phyData).getIsUni().getCurrentValue())
				return false;
		}
		
		ZInteger data = phyData.getLineGroupId();
		
		if (data == null) {
			return false;
		}
		
		// A line group id of 0 or a negative id means the port has no line group, so it is left
		// out of the map.
		if (data.getCurrentValue() < 1)
		{
			valid = false;
		}
		
		return valid;
	}
	
	/**
	 * An update to the port info may need to happen, if for example,
	 * the creation of a card results in ports having a lgid associated with them.
	 *
	 * @param phyData The physical that may need to be updated.
	 * @param notifyListeners Whether the listeners are notified after the update.
	 */
	public void updatePort(CSPhysicalData phyData, boolean notifyListeners)
	{
		if (null == lgidMap)
			return;

		if (validatePhysical(phyData))
		{
			// The key is the Integer value of the line group id. Physicals with the same id are
			// added to one shared port list.
			Integer lgid = (Integer)phyData.getLineGroupId().getCurrentVal();
			CZSShelfSlotPortList portList = (CZSShelfSlotPortList)lgidMap.get(lgid);
			if (null != portList) 
			{
				portList.addShelfSlotPort(phyData);
			} else {
				portList = new CZSShelfSlotPortList();
				portList.addShelfSlotPort(phyData);
				lgidMap.put(lgid, portList);
			}
	
			if (notifyListeners) 
			{
				notifyListeners(lgidMap);
			}
		}
			
	}
	
	/**
	 * Notify all the listeners of the newly retrieved information.
	 *
	 * @param LgidMap The hashtable that this retriever maintains.
	 */
	public void notifyListeners (Hashtable LgidMap) 
	{
		synchronized (listeners) 
		{
     		Iterator iter = listeners.iterator();
			
     		while (iter.hasNext()) 
    		{
     			try
     			{	
					CZFWNotifyListener listener;
            		listener = (CZFWNotifyListener) iter.next();
            		notifyListener(listener);
     			}
     			catch (Exception ex)
     			{
     				// The first listener that throws stops the loop, so the listeners after it are
     				// not notified in this round.
     				break;
     			}
     		}
		}
	}
	
	/**
	 * Notify an individual listeners of the newly retrieved information.
	 *
	 * @param listener The listener to notify.
	 */
	public void notifyListener (CZFWNotifyListener listener) 
	{
		listener.notify (lgidMap);
	}
	
	/**
	 * Add a specific card within a slot.  If the lgidMap has been filled from a
	 * previous retrieval, only the physicals of that slot are requested.
	 *
	 * @param h The handle of the card that was added.
	 */
	public void addCardInSlot(BaseHandle h)
	{
		addCardInSlot (h.getHandleId());
	}
	
	/**
	 * Here the slot is used as the card id in the query. The BaseHandle overload passes the handle
	 * id in its place.
	 */
	public void addCardInSlot(int slot)
	{
		BaseFilter filter = new BaseFilter ("Physical");
		
		/* 
		 * Without a previous retrieval all physicals are requested.
		 */
		if (null != lgidMap)
			filter.setQueryElement ("Card_Id_1",
			                        Integer.toString (slot));
		
		// The retriever is created lazily and shared with retrievePhysicals, so both kinds of
		// request call back into listReceived.
		if (null == listRetriever)
		    listRetriever = new CZSListRetriever (container, this);
		
		listRetriever.list (handle, "Physical", filter);
	}
	
	/**
	 * Remove information pertaining to the card within the specified slot.  IF the information,
	 * hashtable, has not been created as yet from a previous retrieve, simply return.
	 *
	 * @param h The handle pertaining to the card that is to be removed.
	 */
	public void removeCardInSlot(BaseHandle h)
	{
		removeCardInSlot(h.getHandleId());
	}

	public void removeCardInSlot(int slot) 
	{
		if (null != lgidMap)
		{
			// The slot's ports are removed from every line group list. Lists left empty stay in
			// the map, and listeners are not notified.
			Enumeration e = lgidMap.elements();
			while (e.hasMoreElements()) {
                CZSShelfSlotPortList portList = (CZSShelfSlotPortList)e.nextElement();
				portList.removePortsFromSlot(slot);
			}
		} else
			return;
	}
	
	/**
	 * Issue a list request for the physicals under the specified device.
	 */
	public void retrievePhysicals ()
	{
		if (retrievingInfo)
			return;

		retrievingInfo = true;
		if (null == listRetriever)
    	    listRetriever = new CZSListRetriever (container, this);

		BaseFilter filter = new BaseFilter ("Physical");
		filter.setQueryElement ("Type", "AdslFast_Physical", "\u0012");
		filter.setQueryElement ("Type", "AdslInterleaved_Physical", "\u0012");

        listRetriever.list (handle, "Physical", filter);

	}

}
