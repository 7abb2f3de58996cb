package com.dorvovan.zms.css.CssNonSLMS.device;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.css.CssAction.NonSlmsUpdateInfo;
import com.dorvovan.zms.css.CssNonSLMS.table.CssGM6400Table;
import com.dorvovan.zms.css.CssNonSLMS.table.CssTable;
import com.dorvovan.zms.css.CssOper.CSSStartup;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class CssGM6400Device extends CssBaseDevice {
	
	/**
	 * Sets, so a repeated bay or shelf name is stored once.
	 */
	protected HashSet bays = new HashSet();
	protected HashSet shelves = new HashSet();
	
    public CssGM6400Device(NonSlmsUpdateInfo updateData) {
        super(updateData);
    }

    public CssTable createCssTable(String tableName) throws CSSException {
    	// An unsupported name gives null, not an exception, so callers must check the result.
    	if (isTableSupported(tableName)) {
    		return new CssGM6400Table(this, tableName);
    	} else {
    		return null;
    	}
    }

    protected String[] getTableUpdateOrder()
	{
		// Only the names listed here are updated. System and card tables come before the facility
		// (Fac) tables, so a new table must be added here at the right place or it is never
		// written.
		return new String[] {
				"sys",
				"ntp",
				"spanningTree",
				"traphostTable",
				"gncTable",
				"gmcr10gTable",
				"gmcr10glTable",
				"gmcrf10gTable",
				"gmcrf10glTable",
				"gmtrTable",
				"mgrTable",
				"gmdcmTable",
				"gmftiTable",
				"gmmr2g5Table",

				"gmbpTable",
				"gmmd100Table",
				"gmrbTable",
				"gmebTable",
				"gmerTable",
				"gmadTable",
				"gmad100Table",
				"gmmdTable",
				"gmoaT4Table",
				"gmoaT5Table",
				"gmoaT6Table",
				"gmcr2g5Table",

				"gmosc100Table",
				"gmoscTable",
				"gmsmx2g5Table",
				"gm10ge10gTable",
				"gm4ge2g5Table",
				"gmmr4Table",
				"gmvgaTable",
				"gmroadmTable",
				"gmdpmTable",
				"gmei80Table",
				"gmvoa40Table",

				"gmcr10gFacTable",
				"gmcr10glFacTable",
				"gmcrf10gFacTable",
				"gmcrf10glFacTable",
				"gmtrFacTable",
				"gnMgntEhFacTable",
				"gmdcmFacTable",
				"gmftiFacTable",
				"gmmr2g5FacTable",

				"gmbpFacTable",
				"gmmd100FacTable",
				"gmrbFacTable",
				"gmebFacTable",
				"gmerFacTable",
				"gmad100FacTable",
				"gmcr2g5FacTable",

				"gmsmx2g5FacTable",
				"gm10ge10gFacTable",
				"gm4ge2g5FacTable",
				"gmmr4FacTable",
				"gmroadmFacTable",
				"gmdpmFacTable",
				"gmei80FacTable",
				"gmvoa40FacTable",
		};
	}

    /**
     * Does post-sync processing by adding the bay and shelf records.
     */
    public void postConfigSync() throws CSSException {
    	// Bays are added before shelves. Both hooks do nothing here and are meant to be overridden
    	// by subclasses.
    	addBayRecords();
    	addShelfRecords();
    }
    
    /**
     * Created for device-specific post-sync processing. Called by
     * <code>postConfigSync()</code>
     */
    public void addBayRecords() throws CSSException {
    	// dont do anything by default
    }

    /**
     * Created for device-specific post-sync processing. Called by
     * <code>postConfigSync()</code>
     */
    public void addShelfRecords() throws CSSException {
    	// dont do anything by default
    }
    
    /**
     * Reads the value of an OID from the device over SNMP.
     * @param devData the device to query
     * @param oidName the OID to read
     * @return the value read, or null if the request failed
     */
    public static String getOIDValueFromDevice(CSDeviceData devData, String oidName)
	{     	
		Debug.trace("ConfigSyncService", 2, "getOIDValueFromDevice()...begin");
		
		try
		{
		
			ZIPAddress		addr = devData.getDeviceIP();
			// The preferred community name is used for both community arguments of the device
			// info.
			ZString 		pwd = devData.getPrefCommName();
			NWSDeviceInfo	deviceInfo = new NWSDeviceInfo(addr, pwd, pwd); 
			NWSSnmpProtocol	snmp = new NWSSnmpProtocol(deviceInfo);
    		snmp.addToDeviceRep(oidName, null);
    		snmp.sendToDevice(NWSProtocol.GET);
			Debug.trace("ConfigSyncService", 2, "getOIDValueFromDevice()...end");
			// Any exception, including one from extraction, is logged and turned into a null
			// return, so callers must check for null.
			return snmp.extractFromDeviceRep(oidName);
		
		}	
		catch (Exception e)
		{	
			Debug.trace("ConfigService", 1, "Could not get getOIDValueFromDevice " + e);
			return null;	
		}
	}

	/** 
	 * Retrieves all existing records for specified object type associated with
	 * this device.
	 * 
	 * @param objectType A String representing the object type that will
	 * 	be retrieved from the database. 
	 * @return a list containing database objects of the specified type
	 * associated with this device, or null if the request failed.
	 */
	protected List getExistingRecordsFromDB(String objectType)
	{
		CommonRequest	req	= new CommonRequest(ZMSRequestTypes.LIST, true, CSSStartup.session);
		req.setRequestingServiceType("CSS");
		
		try
		{
			// Create a filter to look for all records of specified type from the device
			BaseFilter filter = new BaseFilter(objectType);
			
			CSRootData data = new CSRootData();
			data.setHandle(getUpdateData().getDeviceData().getHandle());
			FilterRequestElement reqElem = new FilterRequestElement(data, filter);
			req.addCommonRequestElement(reqElem);

			CommonResponse response = (CommonResponse) CSSStartup.ds.list(req);

			// Add each retrieved database object into a Collection.
			List recordList = null;
			// A failed status or an empty reply both give an empty list, which callers cannot tell
			// apart. Only an exception gives null.
			if ((response != null) && (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
					&& (response.size() > 0))
			{
				recordList = new ArrayList(response.size());
				Iterator it = response.getKeys();
				while (it.hasNext())
				{
					// The response keys are cast to Integer, so any other key type fails here and
					// ends in the null return.
					Integer key = (Integer)it.next();
					CommonResponseElement rspElem = response.getCommonResponseElement(key);
					recordList.add(rspElem.getData());
				}
			}
			else
			{
				// There are no existing records from the device, return an empty Collection.
				recordList = new ArrayList(0);
			}
			return recordList;
		}
		catch (Exception e)
		{
			String msg = "Error retrieving previous records.  All updates will be treated as ADDs.";
			// If an error occurred, return null to cause the adder to treat all updates as ADDs.
			getUpdateData().logError(null, msg, e);
		}
		// Reached only from the catch block. Null tells the caller to treat every update as an
		// ADD, unlike the empty list for no records.
		return null;
	}
	
	/**
	 * Deletes all elements from the database for the object type of the given handle.
	 * 
	 * @param handle 
	 * @throws UpdateException
	 */
	private void deleteEntriesFromDB(BaseHandle handle) throws UpdateException
	{
		CommonRequest	req	= new CommonRequest(ZMSRequestTypes.DELETE, true, CSSStartup.session);
		req.setRequestingServiceType("CSS");
		
		// The filter covers every record of the handle's type under that handle, not just one
		// record.
		String objectType = handle.getTypeAsString();
		// Create a filter to look for all records of specified type from the device
		BaseFilter filter = new BaseFilter(objectType);
		
		CSRootData data = new CSRootData();
		data.setHandle(handle);
		FilterRequestElement reqElem = new FilterRequestElement(data, filter);
		req.addCommonRequestElement(reqElem);


		try
		{
			// Only a RemoteException is wrapped here. A non-OK response is traced and rethrown as
			// an UpdateException, and any other exception passes to the caller unchanged.
			CommonResponse rsp = (CommonResponse) CSSStartup.ds.delete(req,getUpdateData().getTransactionId());
			if (!CSBLOperUtil.isOk(rsp))
			{
				Debug.trace("ConfigSyncService", 1, rsp.getOverallStatus().getDetails());
				throw new UpdateException("Failed to delete " + objectType + " records.");
			}
		}
		catch (RemoteException rExp)
		{
			Debug.katch("ConfigSyncService", rExp);
			throw new UpdateException("Error while deleting previous " + objectType + " records.");
		}
	}

	/**
	 * Update the ZMS database for this device.
	 */
	public void updateZMS() {
		// First update the device info.
		updateDeviceInfo();
		// Then update all tables, in the update order if there is one.
		String[] updateOrder = getTableUpdateOrder();
		// A null order means iteration follows the map's key order, which carries no guarantee, so
		// use it only when tables do not depend on one another.
		if (updateOrder == null) {
			// no ordering needed, just do in any order
			Iterator it = tables.keySet().iterator();
			while (it.hasNext()) {
				String tableName = (String)it.next();
				CssTable table = (CssTable)tables.get(tableName);
				if (table != null) {
					table.updateZMS();
				}
			}
		} else {
			// ordering needed
			for (int i = 0; i < updateOrder.length; i++) {
				// Names in the order with no table for this device give null and are passed over,
				// so the list may name tables a device lacks.
				CssTable table = (CssTable)tables.get(updateOrder[i]);
				if (table != null) {
					table.updateZMS();
				}
			}
		}
	}
		
	public HashSet getBays() {
		// Returns the live set, so changes made by the caller alter this device's bays.
		return bays;
	}
	
	public HashSet getShelves() {
		return shelves;
	}
	
	public boolean addBay(String bay) {
		// Returns false when the bay is already present, so the caller can detect duplicates.
		return bays.add(bay);
	}
	
	public boolean addShelf(String shelf) {
		return shelves.add(shelf);
	}
	
}
