/*
 * Keeps a process-wide cache of per-device monitoring objects (MSDevice) and exposes it through
 * static calls that take a device, shelf or card handle, or a bare device id. Every call builds
 * the key "Device_" plus the device id, looks up the MSDevice in the shared synchronized map, and
 * hands the read, refetch, update or monitoring switch to that object. The package-level addDevice
 * and deleteDevice fill and empty the cache, so a device must be added before any other call can
 * find it. Until then, or after deletion, those calls trace and return null, false or nothing. The
 * request-based get and list turn a CommonRequest of MSData into a CommonResponse, and most
 * single-device calls catch and trace their own exceptions instead of throwing.
 */
package com.dorvovan.zms.ms.MsOper;

import com.adventnet.snmp.beans.SnmpTarget;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.AnyCardHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.fm.tp.TpOper.TPTrapSequencer;
import com.dorvovan.zms.fm.tp.TpOper.TrapSequencerCache;
import com.dorvovan.zms.ms.MsData.MSData;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * All members are static and the constructor is private, so every caller shares the one statusMap.
 * The private get and getSlotNum helpers serve only the request-based get, which encodes a slot
 * into each attribute name and parses it back out.
 */
public class MSOper
{
	/** Constructor for MSOper.  Prevent instantiation */
	private MSOper()
		{}


	/**
	Fills in the requested MS attributes for each entity in the request.
	@param request a CommonRequest
	@return a CommonResponse containing CommonResponseElements
	<BR>
	MSData <BR>
	Elements for devices that MS does not know about are returned with a failure status.
	*/
	public static CommonResponse get(CommonRequest request) throws Exception
	{
		MSData reqData = null;
		MSData rspData = null;
		String key = null;
		String deviceKey = null;
		Hashtable ht = null;
		EntityHandle handle = null;
		EntityHandle deviceHandle = null;
		String type = null;
		ZString value = null;
		Enumeration e = null;
		CommonResponseElement rspElem = null;

		// One response element is added per request element in the loop below, whether or not the
		// device is known, so the response has as many elements as the request.
		CommonResponse response = new CommonResponse();

		for (int i=0; i<request.size(); i++)
		{
			reqData = (MSData)request.getCommonRequestElement(i).getData();
			// The returned table maps attribute names to ZString values. Those values are filled
			// in place below, and the same table is handed back in the response data, so
			// unrequested attributes never appear.
			ht = reqData.makeAttrList(); // make a list of all the attributes
			handle = reqData.getEntityHandle();
			// The device is found through the entity's "Device" parent handle, so the requested
			// entity may be the device itself or something beneath it, such as a card.
			deviceHandle = handle.getHandle("Device");

			// The cache is keyed by "Device_" plus the device id.
			deviceKey = "Device_" + deviceHandle.getHandleId();

			// The lookup is null when addDevice was never called for this id or deleteDevice has
			// since removed it.
			MSDevice msDevice = (MSDevice)statusMap.get(deviceKey);

			if (msDevice != null)
			{
				// Fill in the requested values
				e = ht.keys();
				while (e.hasMoreElements())
				{
					type = (String)e.nextElement();

					// DeviceState is device-wide and keeps its bare name. Every other attribute
					// gets "_" plus the requested entity's handle id: a card handle with id 3 and
					// attribute "CardOper" gives "CardOper_3", which getSlotNum later parses back
					// to slot 3.
					key = type;
					if (!type.equals("DeviceState"))
						key = key + "_" + handle.getHandleId();

					value = (ZString)ht.get(type);
					// This calls the private two-argument get, which returns null for unknown
					// names and for APS channels other than 1 or 2. That null becomes the current
					// value.
					value.setCurrentValue(get(msDevice, key));
				}
				rspData = new MSData(handle, ht);
				rspElem = new CommonResponseElement(rspData);
				// Status 1 marks a known device. In the else branch, status 2 returns the same
				// attribute table with its values left as they came in the request.
				rspElem.setStatus(1);
			}
			else
			{
				Debug.trace(MS_APP, 1, "MSOper.get() was called for a device that MS does not know about - " + deviceKey);
				rspData = new MSData(handle, ht);
				rspElem = new CommonResponseElement(rspData);
				rspElem.setStatus(2);
			}

			response.addCommonResponseElement(rspElem);
		}
		// The roll-up runs only after every element has been added, so it covers the full set of
		// per-element statuses.
		response.rollupStatus();
		return response;
	}


	/**
	Gets the card status of each valid slot on the requested device or shelf.
	@param request a CommonRequest
	@return a CommonResponse containing CommonResponseElements
	<BR>
	MSData <BR>
	One element is returned per valid slot.
	*/
	public static CommonResponse list(CommonRequest request) throws ZMSException
	{
		MSData reqData = null;
		String deviceKey = null;
		CommonResponseElement rspElem = null;

		CommonResponse response = new CommonResponse();

		for (int i=0; i<request.size(); i++)
		{
			DeviceHandle devH = null;
			ShelfHandle shelfH = null;
			reqData = (MSData)request.getCommonRequestElement(i).getData();
			EntityHandle reqHandle = reqData.getEntityHandle();

			// A device handle is paired with a new shelf handle numbered 1 in the device's group.
			// A shelf handle is paired with its "Device" parent. Any other handle type aborts the
			// whole request.
			if (reqHandle instanceof DeviceHandle)
			{
				devH = (DeviceHandle)reqHandle;
				shelfH = new ShelfHandle(devH.getGroup(), 1, devH);
			}
			else if (reqHandle instanceof ShelfHandle)
			{
				shelfH = (ShelfHandle)reqHandle;
				devH = (DeviceHandle)shelfH.getHandle("Device");
			}
			else
				throw new ZMSException("MSOper.list only valid for shelf and device handles");

			// The cache is keyed by "Device_" plus the device id.
			deviceKey = "Device_" + devH.getHandleId();

			// Unlike get, an unknown device here throws, so the caller receives no partial
			// response even if earlier request elements already produced slot elements.
			MSDevice msDevice = (MSDevice)statusMap.get(deviceKey);

			if (msDevice != null)
			{
				String deviceType = msDevice.getDeviceType();
				String [] apsStatus = msDevice.getAllApsStatus();
				String [] operStatus = msDevice.getAllCardOperStatus();
				String [] serviceStatus = msDevice.getAllCardServiceStatus();

				// Slots are 1-based and the arrays are 0-based, hence slotId-1. The oper-status
				// array length sets the slot count, and the service array is indexed with the same
				// bound.
				for (int slotId=1; slotId<=operStatus.length; slotId++)
				{
					// Slots that ZMSUtils rejects for this device type are skipped, so a device
					// can yield fewer elements than the array length.
					if (ZMSUtils.isInvalidSlotId(deviceType, slotId) == true)
						continue;

					Hashtable statusHT = new Hashtable();
					statusHT.put("CardOper", operStatus[slotId-1]);
					statusHT.put("CardService", serviceStatus[slotId-1]);

					// Only slots 1 and 2 get a CardAps entry. For example, the element for slot 3
					// carries only CardOper and CardService.
					if (slotId <= 2)
					{
						// APS values are only kept for the first two slots
						statusHT.put("CardAps", apsStatus[slotId-1]);
					}

					// The new handle uses the group of the requested device.
					AnyCardHandle cardHandle = new AnyCardHandle(shelfH, devH.getGroup(), slotId);

					// Each slot element uses a fresh card handle under the resolved shelf, so the
					// response handles differ from the request handle.
					MSData slotData = new MSData(cardHandle, statusHT);
					rspElem = new CommonResponseElement(slotData);
					rspElem.setStatus(1);

					response.addCommonResponseElement(rspElem);
				}
			}
			else
			{
				throw new ZMSException("MSOper.list called for a device that MS does not know about.\n" + reqData);
			}
		}
		response.rollupStatus();
		return response;
	}


	/**
	 * Switches monitoring off on the cached device. An unknown device is only traced, and any
	 * exception is caught and traced, so the caller never learns whether the switch took effect.
	 */
	public static void disableDeviceMonitoring(DeviceHandle deviceHandle)
	{
		try
		{
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				msDevice.disableDeviceMonitoring();

				// Checking the level first skips building the trace string when level 3 tracing is
				// off. The same guard appears in the calls below.
				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "disableDeviceMonitoring called for " + msDevice.getNameAndIp());
			}
			else
				Debug.trace(MS_APP, 1, "disableDeviceMonitoring() called for a device that MS does not know about:" + deviceHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in disableDeviceMonitoring for " + deviceHandle);
		}
	}


	/**
	 * Mirror of disableDeviceMonitoring: it delegates the enable to the cached device and swallows
	 * both the unknown-device case and exceptions.
	 */
	public static void enableDeviceMonitoring(DeviceHandle deviceHandle)
	{
		try
		{
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				msDevice.enableDeviceMonitoring();

				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "EnableDeviceMonitoring called for " + msDevice.getNameAndIp());
			}
			else
				Debug.trace(MS_APP, 1, "EnableDeviceMonitoring() called for a device that MS does not know about:" + deviceHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in EnableDeviceMonitoring for " + deviceHandle);
		}
	}


	/**
	 * Returns whatever array the cached device holds for APS status. Null means either an unknown
	 * device or a caught exception, and callers cannot tell the two apart.
	 */
	public static String[] getAllCardApsStatus(DeviceHandle deviceHandle)
	{
		try
		{
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "getAllCardApsStatus called with for " + msDevice.getNameAndIp());
				return msDevice.getAllApsStatus();
			}
			else
				Debug.trace(MS_APP, 1, "getAllCardApsStatus() called for a device that MS does not know about:" + deviceHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in getAllCardApsStatus for " + deviceHandle);
		}

		return null;
	}


	/**
	 * Same lookup-and-delegate pattern as getAllCardApsStatus, for card operational status. It
	 * returns null on an unknown device or an exception.
	 */
	public static String[] getAllCardOperStatus(DeviceHandle deviceHandle)
	{
		try
		{
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "getAllCardOperStatus called with for " + msDevice.getNameAndIp());
				return msDevice.getAllCardOperStatus();
			}
			else
				Debug.trace(MS_APP, 1, "getAllCardOperStatus() called for a device that MS does not know about:" + deviceHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in getAllCardOperStatus for " + deviceHandle);
		}

		return null;
	}


	/**
	 * Same pattern again, for card service status. It returns null on an unknown device or an
	 * exception.
	 */
	public static String[] getAllCardServiceStatus(DeviceHandle deviceHandle)
	{
		try
		{
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "getAllCardServiceStatus called with for " + msDevice.getNameAndIp());
				return msDevice.getAllCardServiceStatus();
			}
			else
				Debug.trace(MS_APP, 1, "getAllCardServiceStatus() called for a device that MS does not know about:" + deviceHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in getAllCardServiceStatus for " + deviceHandle);
		}

		return null;
	}


	/**
	 * The card handle's own id is passed straight to the device as the APS index. Unlike the
	 * private get, no 1-or-2 range check is applied here.
	 */
	public static String getCardApsStatus(CardHandle cardHandle)
	{
		try
		{
			// The device is reached through the card's "Device" parent handle. The card-based
			// calls below all resolve their key this way.
			EntityHandle deviceHandle = cardHandle.getHandle("Device");
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "getCardApsStatus called with for " + msDevice.getNameAndIp() + " and cardId=" + cardHandle.getHandleId());
				return msDevice.getApsStatus(cardHandle.getHandleId());
			}
			else
				Debug.trace(MS_APP, 1, "getCardApsStatus() called for a device that MS does not know about:" + cardHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in getCardApsStatus for " + cardHandle);
		}

		return null;
	}


	/**
	 * Resolves the device from the card's parent and returns the operational status for the card's
	 * handle id as slot, or null.
	 */
	public static String getCardOperStatus(CardHandle cardHandle)
	{
		try
		{
			EntityHandle deviceHandle = cardHandle.getHandle("Device");
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "getCardOperStatus called with for " + msDevice.getNameAndIp() + " and cardId=" + cardHandle.getHandleId());
				return msDevice.getCardOperStatus(cardHandle.getHandleId());
			}
			else
				Debug.trace(MS_APP, 1, "getCardOperStatus() called for a device that MS does not know about:" + cardHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in getCardOperStatus for " + cardHandle);
		}

		return null;
	}


	/**
	 * Resolves the device from the card's parent and returns the service status for the card's
	 * handle id as slot, or null.
	 */
	public static String getCardServiceStatus(CardHandle cardHandle)
	{
		try
		{
			EntityHandle deviceHandle = cardHandle.getHandle("Device");
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "getCardServiceStatus called with for " + msDevice.getNameAndIp() + " and cardId=" + cardHandle.getHandleId());
				return msDevice.getCardServiceStatus(cardHandle.getHandleId());
			}
			else
				Debug.trace(MS_APP, 1, "getCardServiceStatus() called for a device that MS does not know about:" + cardHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in getCardServiceStatus for " + cardHandle);
		}

		return null;
	}


	/**
	 * Keyed by a raw device id instead of a handle. It returns the cached device's IP, or null
	 * when the device is unknown or the lookup throws.
	 */
	public static String getDeviceIp(int deviceId)
	{
		try
		{
			String key = "Device_" + deviceId;
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "getDeviceIp called with for " + msDevice.getNameAndIp());
				return msDevice.getDeviceIp();
			}
			else
				Debug.trace(MS_APP, 1, "getDeviceIp() called for a device that MS does not know about:deviceId=" + deviceId);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in getDeviceIp for deviceId=" + deviceId);
		}

		return null;
	}


	/**
	 * Keyed by a raw device id. It returns the cached device's name, or null on an unknown device
	 * or an exception.
	 */
	public static String getDeviceName(int deviceId)
	{
		try
		{
			String key = "Device_" + deviceId;
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "getDeviceName called with for " + msDevice.getNameAndIp());
				return msDevice.getDeviceName();
			}
			else
				Debug.trace(MS_APP, 1, "getDeviceName() called for a device that MS does not know about:deviceId=" + deviceId);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in getDeviceName for deviceId=" + deviceId);
		}

		return null;
	}


	/**
	 * An unknown device yields the literal "Unknown" with no trace, while an exception yields
	 * null. This is the only lookup in the class that returns a non-null placeholder for a missing
	 * device.
	 */
	public static String getDeviceStatus(DeviceHandle deviceHandle)
	{
		try
		{
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "getDeviceStatus called with for " + msDevice.getNameAndIp());
				return msDevice.getDeviceStatus();
			}
			else
				return "Unknown";
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in getDeviceStatus for " + deviceHandle);
		}

		return null;
	}


	/**
	 * Returns the SnmpTarget the device was created with or later updated to, or null when the id
	 * is unknown or an exception is caught.
	 */
	public static SnmpTarget getSnmpTarget(int deviceId)
	{
		try
		{
			String key = "Device_" + deviceId;
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "getSnmpTarget called with for " + msDevice.getNameAndIp());
				return msDevice.getSnmpTarget();
			}
			else
				Debug.trace(MS_APP, 1, "getSnmpTarget() called for a device that MS does not know about:deviceId=" + deviceId);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in getSnmpTarget for deviceId=" + deviceId);
		}

		return null;
	}


	/**
	 * False covers three cases: monitoring disabled, device unknown, or an exception caught.
	 */
	public static boolean isDeviceMonitoringEnabled(DeviceHandle deviceHandle)
	{
		try
		{
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "isDeviceMonitoringEnabled called for " + msDevice.getNameAndIp());
				return msDevice.isDeviceMonitoringEnabled();
			}
			else
				Debug.trace(MS_APP, 1, "isDeviceMonitoringEnabled() called for a device that MS does not know about:" + deviceHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in isDeviceMonitoringEnabled for " + deviceHandle);
		}

		return false;
	}


	/**
	 * Asks the cached device to re-read every card's operational status. The alwaysSendEvent flag
	 * is passed through unchanged to MSDevice, which decides whether to raise an event.
	 */
	public static void refetchAllCardOperStatus(DeviceHandle deviceHandle, boolean alwaysSendEvent)
	{
		try
		{
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "refetchAllCardOperStatus called with alwaysSendEvent=" + alwaysSendEvent + " for " + msDevice.getNameAndIp());

				msDevice.refetchAllCardOperStatus(alwaysSendEvent);
			}
			else
				Debug.trace(MS_APP, 1, "refetchAllCardOperStatus() called for a device that MS does not know about:" + deviceHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in refetchAllCardOperStatus for " + deviceHandle);
		}
	}


	/**
	 * Same delegation for card service values across all slots, passing alwaysSendEvent through.
	 */
	public static void refetchAllCardServiceValues(DeviceHandle deviceHandle, boolean alwaysSendEvent)
	{
		try
		{
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "refetchAllCardServiceValues called with alwaysSendEvent=" + alwaysSendEvent + " for " + msDevice.getNameAndIp());

				msDevice.refetchAllCardServiceValues(alwaysSendEvent);
			}
			else
				Debug.trace(MS_APP, 1, "refetchAllCardServiceValues() called for a device that MS does not know about:" + deviceHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in refetchAllCardServiceValues for " + deviceHandle);
		}
	}


	/**
	 * Same delegation for APS status. The MSDevice method is named refetchAllApsStatus rather than
	 * refetchAllCardApsStatus.
	 */
	public static void refetchAllCardApsStatus(DeviceHandle deviceHandle, boolean alwaysSendEvent)
	{
		try
		{
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "refetchAllCardApsStatus called with alwaysSendEvent=" + alwaysSendEvent + " for " + msDevice.getNameAndIp());

				msDevice.refetchAllApsStatus(alwaysSendEvent);
			}
			else
				Debug.trace(MS_APP, 1, "refetchAllCardApsStatus() called for a device that MS does not know about:" + deviceHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in refetchAllCardApsStatus for " + deviceHandle);
		}
	}


	/**
	 * Unlike the getters, this passes the whole card handle to MSDevice rather than just its id.
	 */
	public static void refetchCardApsStatus(CardHandle cardHandle, boolean alwaysSendEvent)
	{
		try
		{
			EntityHandle deviceHandle = cardHandle.getHandle("Device");
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "refetchCardApsStatus called with alwaysSendEvent=" + alwaysSendEvent + " for " + msDevice.getNameAndIp());

				msDevice.refetchApsStatus(cardHandle, alwaysSendEvent);
			}
			else
				Debug.trace(MS_APP, 1, "refetchCardApsStatus() called for a device that MS does not know about:" + cardHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in refetchCardApsStatus for " + cardHandle);
		}
	}


	public static void refetchCardOperStatus(CardHandle cardHandle, boolean alwaysSendEvent)
	{
		try
		{
			EntityHandle deviceHandle = cardHandle.getHandle("Device");
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				if (Debug.getLevel(MS_APP) >= 3)
				{
					// The slot shows as 0 in the trace when no card handle is present. It is used
					// only for the trace message.
					int slotId = 0;
					if (cardHandle != null)
						slotId = cardHandle.getHandleId();
					Debug.trace(MS_APP, 3, "refetchCardOperStatus called with alwaysSendEvent=" + alwaysSendEvent + " for slot " + slotId + " on " + msDevice.getNameAndIp());
				}

				msDevice.refetchCardOperStatus(cardHandle, alwaysSendEvent);
			}
			else
				Debug.trace(MS_APP, 1, "refetchCardOperStatus() called for a device that MS does not know about:" + cardHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in refetchCardServiceStatus for " + cardHandle);
		}
	}


	/**
	 * Refetches one card's service status by handing the card handle and flag to the cached
	 * device.
	 */
	public static void refetchCardServiceStatus(CardHandle cardHandle, boolean alwaysSendEvent)
	{
		try
		{
			EntityHandle deviceHandle = cardHandle.getHandle("Device");
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "refetchCardServiceStatus called with alwaysSendEvent=" + alwaysSendEvent + " for " + msDevice.getNameAndIp());

				msDevice.refetchCardServiceStatus(cardHandle, alwaysSendEvent);
			}
			else
				Debug.trace(MS_APP, 1, "refetchCardServiceStatus() called for a device that MS does not know about:" + cardHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in refetchCardServiceStatus for " + cardHandle);
		}
	}


	/**
	 * The trace follows the refetch, so it is written only if the refetch returned without
	 * throwing.
	 */
	public static void refetchDeviceStatus(DeviceHandle deviceHandle, boolean alwaysSendEvent)
	{
		try
		{
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				msDevice.refetchDeviceStatus(alwaysSendEvent);

				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "refetchDeviceStatus called with alwaysSendEvent=" + alwaysSendEvent + " for " + msDevice.getNameAndIp());
			}
			else
				Debug.trace(MS_APP, 1, "refetchDeviceStatus() called for a device that MS does not know about:" + deviceHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in refetchDeviceStatus for " + deviceHandle);
		}
	}


	/**
	 * Pushes a new APS status for one card into the cached device. The trace after it records the
	 * card's handle id as the slot.
	 */
	public static void updateCardApsStatus(CardHandle cardHandle, String newStatus, boolean alwaysSendEvent)
	{
		try
		{
			EntityHandle deviceHandle = cardHandle.getHandle("Device");
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				msDevice.updateApsStatus(cardHandle, newStatus, alwaysSendEvent);

				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "updateCardApsStatus called with alwaysSendEvent=" + alwaysSendEvent + " for " + msDevice.getNameAndIp() + " slot " + cardHandle.getHandleId());
			}
			else
				Debug.trace(MS_APP, 1, "updateCardApsStatus() called for a device that MS does not know about:" + cardHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in updateCardApsStatus for " + cardHandle);
		}
	}


	/**
	 * Pushes a new operational status for one card into the cached device, with the flag passed
	 * through.
	 */
	public static void updateCardOperStatus(CardHandle cardHandle, String newStatus, boolean alwaysSendEvent)
	{
		try
		{
			EntityHandle deviceHandle = cardHandle.getHandle("Device");
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				msDevice.updateCardOperStatus(cardHandle, newStatus, alwaysSendEvent);

				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "updateCardOperStatus called with alwaysSendEvent=" + alwaysSendEvent + " for " + msDevice.getNameAndIp() + " slot " + cardHandle.getHandleId());
			}
			else
				Debug.trace(MS_APP, 1, "updateCardOperStatus() called for a device that MS does not know about:" + cardHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in updateCardOperStatus for " + cardHandle);
		}
	}


	/**
	 * Keyed by raw device id. It has the cached device rebuild its card service OIDs, then traces
	 * on success.
	 */
	public static void updateCardServiceOids(int deviceId)
	{
		try
		{
			String key = "Device_" + deviceId;
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				msDevice.updateCardServiceOids();

				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "updateCardServiceOids called for " + msDevice.getNameAndIp());
			}
			else
				Debug.trace(MS_APP, 1, "updateCardServiceOids() called for a device that MS does not know about:" + deviceId);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in updateCardServiceStatus for deviceId=" + deviceId);
		}
	}


	/**
	 * Pushes a new service status for one card into the cached device.
	 */
	public static void updateCardServiceStatus(CardHandle cardHandle, String newStatus, boolean alwaysSendEvent)
	{
		try
		{
			EntityHandle deviceHandle = cardHandle.getHandle("Device");
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				msDevice.updateCardServiceStatus(cardHandle, newStatus, alwaysSendEvent);

				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "updateCardServiceStatus called with alwaysSendEvent=" + alwaysSendEvent + " for " + msDevice.getNameAndIp() + " slot " + cardHandle.getHandleId());
			}
			else
				Debug.trace(MS_APP, 1, "updateCardServiceStatus() called for a device that MS does not know about:" + cardHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in updateCardServiceStatus for " + cardHandle);
		}
	}


	/**
	 * Replaces the SNMP community name held by the cached device.
	 */
	public static void updateCommunityName(DeviceHandle deviceHandle, String communityName)
	{
		try
		{
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				msDevice.updateCommunityName(communityName);

				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "updateCommunityName called for " + msDevice.getNameAndIp());
			}
			else
				Debug.trace(MS_APP, 1, "updateCommunityName() called for a device that MS does not know about:" + deviceHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in updateCardServiceStatus for " + deviceHandle);
		}
	}


	/**
	 * Replaces the IP held by the cached device. Because the trace runs afterwards, it shows the
	 * new name-and-IP.
	 */
	public static void updateDeviceIP(DeviceHandle deviceHandle, String deviceIP)
	{
		try
		{
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				msDevice.updateDeviceIP(deviceIP);

				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "updateDeviceIP called for " + msDevice.getNameAndIp());
			}
			else
				Debug.trace(MS_APP, 1, "updateDeviceIP() called for a device that MS does not know about:" + deviceHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in updateCardServiceStatus for " + deviceHandle);
		}
	}


	/**
	 * Pushes a new device-level status into the cached device. Exceptions are traced and not
	 * rethrown.
	 */
	public static void updateDeviceStatus(DeviceHandle deviceHandle, String newStatus, boolean alwaysSendEvent)
	{
		try
		{
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				msDevice.updateDeviceStatus(newStatus, alwaysSendEvent);

				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "updateDeviceStatus called with alwaysSendEvent=" + alwaysSendEvent + " for " + msDevice.getNameAndIp());
			}
			else
				Debug.trace(MS_APP, 1, "updateDeviceStatus() called for a device that MS does not know about:" + deviceHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in updateDeviceStatus for " + deviceHandle);
		}
	}


	public static MSDevice[] getDeviceCache()
	{
		// On a synchronized map's values view, toArray runs under the map's lock, so the array is
		// a consistent snapshot. Its order follows HashMap iteration, and an empty cache gives a
		// zero-length array.
		return (MSDevice[])statusMap.values().toArray(new MSDevice[0]);
	}


	/**
	 * Has the cached device stop its APS monitoring. There is no matching call here to start it
	 * again.
	 */
	public static void stopMonitoringAps(DeviceHandle deviceHandle)
	{
		try
		{
			String key = "Device_" + deviceHandle.getHandleId();
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				if (Debug.getLevel(MS_APP) >= 3)
					Debug.trace(MS_APP, 3, "stopMonitoringAps called for " + msDevice.getNameAndIp());

				msDevice.stopMonitoringAps();
			}
			else
				Debug.trace(MS_APP, 1, "stopMonitoringAps() called for a device that MS does not know about:" + deviceHandle);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in stopMonitoringAps for " + deviceHandle);
		}
	}


	/*
	========================================================================================
	========================================================================================
	Package-private and private methods and variables below this point
	========================================================================================
	========================================================================================
	*/


	static void addDevice(int deviceId, String deviceType, SnmpTarget snmpInfo, int monitoringEnabled)
	{
		// Builds the MSDevice before putting it, so a constructor failure leaves the cache
		// unchanged. A put with an existing id replaces the old entry, and on failure the device
		// simply stays out of the cache.
		try
		{
			String deviceKey = "Device_" + deviceId;
			MSDevice msDevice = new MSDevice(deviceId, deviceType, snmpInfo, monitoringEnabled);
			Debug.trace(MS_APP, 3, "Added entry to MS cache for " + msDevice.getNameAndIp());
			statusMap.put(deviceKey, msDevice);
		}
		catch (Exception ex)
		{
			Debug.trace(MS_APP, 1, ex + " occurred while trying to add device " + deviceId + " to MS cache.  Monitoring will be disabled for this device.");
			Debug.katch(MS_APP, ex);
		}
	}


	/**
	 * Derives the key, type and monitoring flag from the configuration data. The SNMP address and
	 * community are taken from the trap sequencer cache entry for the configured IP, not from
	 * deviceData itself.
	 */
	static void addDevice(CSDeviceData deviceData)
	{
		try
		{
			DeviceHandle deviceHandle = (DeviceHandle)deviceData.getHandle();
			String deviceKey = "Device_" + deviceHandle.getHandleId();
			String deviceType = deviceHandle.getTypeAsString();

			int monEnabled = deviceData.getMonitorEnable().getCurrentValue();

			// Assumes the trap sequencer cache has an entry for this device's IP.
			TPTrapSequencer tSeq = TrapSequencerCache.get(deviceData.getDeviceIP().getCurrentValueAsString());

			// If the sequencer lookup or target creation throws, the catch below traces it and the
			// device is not added, so later calls treat it as unknown.
			SnmpTarget target = MSStartup.initSnmpTarget(deviceKey, tSeq.getDeviceIP(), tSeq.getCommunityName(), deviceHandle.getTypeAsString());

			MSDevice msDevice = new MSDevice(deviceHandle.getHandleId(), deviceType, target, monEnabled);

			// The put comes after construction, so the size in the trace includes this device. A
			// repeated id replaces the earlier entry without changing the count.
			statusMap.put(deviceKey, msDevice);
			Debug.trace(MS_APP, 2, "Added entry to MS cache for " + msDevice.getNameAndIp() + ".  There are " + statusMap.size() + " devices.");
		}
		catch (Exception ex)
		{
			Debug.trace(MS_APP, 1, ex + " occurred while trying to add device " + deviceData + " to MS cache.  Monitoring will be disabled for this device.");
			Debug.katch(MS_APP, ex);
		}
	}


	/**
	 * Unlike the other calls, this takes the full map key, so callers must pass "Device_<id>"
	 * themselves. Exceptions are only passed to Debug.katch, with no trace message.
	 */
	static void addSnmpOid(String deviceKey, String oid)
	{
		try
		{
			MSDevice msDevice = (MSDevice)statusMap.get(deviceKey);

			if (msDevice != null)
				msDevice.addSnmpOid(oid);
			else
				Debug.trace(MS_APP, 1, "refetchDeviceStatus() called for a device that MS does not know about.");
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
		}
	}


	/**
	 * After removal, every call for this id takes its unknown-device path until addDevice runs
	 * again.
	 */
	static void deleteDevice(int deviceId)
	{
		try
		{
			String key = "Device_" + deviceId;
			MSDevice msDevice = (MSDevice)statusMap.get(key);

			if (msDevice != null)
			{
				statusMap.remove(key);
				// The size is read after the remove, so it counts the remaining devices.
				Debug.trace(MS_APP, 2, "deleteDevice called for " + msDevice.getNameAndIp() + ".  There are " + statusMap.size() + " devices.");
			}
			else
				Debug.trace(MS_APP, 1, "deleteDevice() called for a device that MS does not know about:" + deviceId);
		}
		catch (Exception ex)
		{
			Debug.katch(MS_APP, ex);
			Debug.trace(MS_APP, 1, ex + " occurred in deleteDevice for " + deviceId);
		}
	}


	/**
	  Retrieves the requested value from the passed in MSDevice object
	  @param msDevice the MSDevice that contains the data
	  @param attrName the name of the data to return
	  @return the requested data, or null if the described data is not available
	*/
	private static String get(MSDevice msDevice, String attrName)
	{
		// Prefixes are tested in a fixed order, and DeviceState needs no slot suffix. For example,
		// "CardService_4" reaches the second slot branch and reads slot 4.
		if (attrName.startsWith("DeviceState"))
			return msDevice.getDeviceStatus();

		if (attrName.startsWith("CardOper"))
		{
			int slotNum = getSlotNum(attrName);
			return msDevice.getCardOperStatus(slotNum);
		}

		if (attrName.startsWith("CardService"))
		{
			int slotNum = getSlotNum(attrName);
			return msDevice.getCardServiceStatus(slotNum);
		}

		if (attrName.startsWith("CardAps"))
		{
			int channelNum = getSlotNum(attrName);
			// APS holds only channels 1 and 2, so "CardAps_3" returns null rather than calling the
			// device.
			if ((channelNum != 1) && (channelNum != 2))
				return null;
			return msDevice.getApsStatus(channelNum);
		}

		Debug.trace(MS_APP, 2, attrName + " is not a valid MS attribute");
		return null;
	}


	/**
	  parse the index off of an attribute.  For example, "CardService_1" returns
	  the value 1.
	  @param attrName the complete name of an attribute
	  @return the index/slot/channel value
	*/
	private static int getSlotNum(String attrName)
	{
		// The id is expected to be tagged on the name with the "_" char
		int index = attrName.indexOf("_");
		// The index is read from after the first "_". For "CardService_12", indexOf gives 11 and
		// the substring is "12". A name with no "_" makes indexOf return -1, so parseInt gets the
		// whole name and throws NumberFormatException, which propagates out of the request-based
		// get.
		String slot = attrName.substring(index+1);
		return Integer.parseInt(slot);
	}

	/** Debug application name used for all tracing in this class */
	private static final String MS_APP = "MonitoringService";

	/* cache of device status.
		key is String in form "Device_<Device ID>"
		value is MSDevice object
	*/
	private static Map statusMap = Collections.synchronizedMap(new HashMap());

} // end of class MSOper
