/*
 * Holds the parsed entries of one named table on a device and reconciles them with the records the
 * data service already stores for that device. updateZMS first lists the stored records of this
 * table's object type under the device handle. It then gives each entry its handle, matches it to
 * a stored record by handle equality, and deletes, adds or updates it; matched records are taken
 * off the list, so whatever is left at the end is deleted as no longer present. Subclasses supply
 * handle setting, entry creation and the metadata name, and the OID-keyed metadata map is built
 * once on first request and then cached.
 */
package com.dorvovan.zms.css.CssNonSLMS.table;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.css.CssNonSLMS.device.CssDevice;
import com.dorvovan.zms.css.CssNonSLMS.entry.CssEntry;
import com.dorvovan.zms.css.CssOper.CSSStartup;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class CssBaseTable implements CssTable {

	protected CssDevice cssDevice;
	protected String tableName;
	
	public CssBaseTable(CssDevice cssDeviceIn, String tableNameIn) {
		cssDevice = cssDeviceIn;
		tableName = tableNameIn;
	}

	/**
	 * Returns the field itself, so a caller that changes this list changes what updateZMS will
	 * process.
	 */
	public List getEntries() {
		return entries;
	}
	
	public void addEntry(CssEntry entry) {
		entries.add(entry);
	}

	public String toString() {
		return getClass().getName() + ": table=" + tableName;
	}
	
	/**
	 * Entries are numbered from 0 in insertion order, and each is printed with its own toString.
	 */
	public String getTableDump() {
		String nl = "\n";
		StringBuffer buf = new StringBuffer(1000);
		buf.append(toString());
		
		buf.append(nl + "Entries" + nl + "{");
		
		for (int i = 0; i < entries.size(); i++) {
			buf.append("Entry[" + i + "] = " + nl);
			buf.append(entries.get(i).toString());
			buf.append(nl);
		}
		
		buf.append("}" + nl);
		
		return buf.toString();
	}
	
	public String getTableName() {
		return tableName;
	}

	/**
	 * Called by updateZMS on every entry before the stored-record lookup, which compares handles,
	 * so it must leave the entry's CsData with the handle used for matching.
	 */
	abstract protected void setHandle(CssEntry entry);

	/**
	 * getListObjectType also calls this, only to read the new entry's handle type, so the entry
	 * must come back with a non-null CsData handle.
	 */
	abstract public CssEntry createCssEntry() throws CSSException;

	/**
	 * The name returned here is passed to DSMetaOper.getMetaData when the OID map is built.
	 */
	abstract protected String getMetaDataName();

	protected String getListObjectType() throws CSSException {
		CssEntry entry = null;
		try {
			//create one table entry..we need it so we can get its object type.
			//doesnt matter which one we pick as long as its the right object type
			entry = createCssEntry();
			// A null CsData or handle raises an ordinary exception, which the second catch logs
			// and rethrows as a CSSException; entry is still null in the log call if
			// createCssEntry itself threw.
			return entry.getCsData().getHandle().getTypeAsString(); 
		} catch (CSSException cssE) {
			String msg = "Error retrieving entry's object type in table " + tableName;
			cssDevice.getUpdateData().logError(entry, msg, cssE);
			throw cssE;
		} catch (Exception e) {
			String msg = "Error retrieving entry's object type in table " + tableName;
			cssDevice.getUpdateData().logError(entry, msg, e);
			throw new CSSException(msg);
		}
	}
	
	public void updateZMS() {
		try {
			// This is null when listing failed; getZmsRecord then finds nothing, so every
			// non-delete entry is added and the stale-record pass below is skipped.
			List previousRecords = getPreConfigSyncRecords();
			Iterator it = entries.iterator();
			while (it.hasNext()) {
				CssEntry cssEntry = (CssEntry)it.next();
				// The handle must be set first, because getZmsRecord matches on it.
				this.setHandle(cssEntry);
				CSEntityData existingRecord = getZmsRecord(previousRecords, cssEntry.getCsData().getHandle());
				// Any action text beginning with "Del" is treated as a delete; every other action
				// becomes an add or an update, depending on whether a stored record matched.
				if (cssEntry.getAction().startsWith("Del")) {
					deleteEntryFromZms(cssEntry, existingRecord, previousRecords);
				} else {
					if (existingRecord == null) {
						addEntryToZms(cssEntry);
					} else {
						updateEntryInZms(cssEntry, existingRecord, previousRecords);
					}
				}
			}

			//Delete previous records
			if (previousRecords != null) {
				it = previousRecords.iterator();
				while (it.hasNext()) {
					CSEntityData prevData = (CSEntityData) it.next();
					deleteNonExistantEntry(prevData);
				}
			}
		} catch (Exception e) {
			String msg = "An unrecoverable error occurred while updating table " + tableName + ".  The rest of the table will be skipped";
			cssDevice.getUpdateData().logError(null, msg, e);
		}
	}

	/**
	 * The map is built on the first call only; later calls return the cached map whatever entry
	 * they pass.
	 */
	public HashMap getOidMetaDataMap(CssEntry cssEntry) {
		if (metaDataMapByOid == null) {
			this.createOidMetaData(cssEntry);
		}
		return metaDataMapByOid;
	}
	

	
	/**
	 * The delete is tried even when no stored record matched, and a failure counts the entry as
	 * dropped.
	 */
	private void deleteEntryFromZms(CssEntry cssEntry, CSEntityData existingRecord, List previousRecords) {
		try {
			cssEntry.deleteFromZMS(cssDevice.getUpdateData());
		} catch (UpdateException ue) {
			this.logDroppedEntry(cssEntry, "Error deleting entry. ", ue);
		}
		
		//Remove this record from the previous records so that we dont
		//delete it later.
		if ((previousRecords != null) && (existingRecord != null)) {
			previousRecords.remove(existingRecord);
		}
	}		

	private void addEntryToZms(CssEntry cssEntry) {
		try {
			cssEntry.addToZMS(cssDevice.getUpdateData());
			// Counts only adds that return without an UpdateException.
			numEntriesAdded++;
		} catch (UpdateException ue) {
			this.logDroppedEntry(cssEntry, "Error adding entry. ", ue);
		}
	}

	/**
	 * numEntriesChanged grows only when updateInZMS reports a change. The matched record is
	 * removed even after a failed update, so the stale pass will not delete the stored record.
	 */
	private void updateEntryInZms(CssEntry cssEntry, CSEntityData existingRecord, List previousRecords) {
		try {
			boolean changed = cssEntry.updateInZMS(existingRecord, cssDevice.getUpdateData());
			if (changed) {
				numEntriesChanged++;
			}	
		} catch (UpdateException ue) {
			this.logDroppedEntry(cssEntry, "Error updating entry. ", ue);
		}
			
		//Remove this record from the previous records so that we dont
		//delete it later.
		if ((previousRecords != null) && (existingRecord != null)) {
			previousRecords.remove(existingRecord);
		}
	}		
	
	/**
	 * Subclasses can override this to narrow which stored records are listed.
	 */
	protected BaseFilter setPreConfigRetrieveFilter( java.lang.String objectType ) {
		return new BaseFilter( objectType );
	}

	/**
	 * Lists the stored records of this table's object type under the device's handle. A null,
	 * non-success or empty response gives an empty list. null is returned only after an exception,
	 * including a failure in getListObjectType, has been logged.
	 */
	protected List getPreConfigSyncRecords() {
		CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, true, CSSStartup.session);   
		req.setRequestingServiceType( "CSS" );
		
		try {
			BaseFilter filter = setPreConfigRetrieveFilter(this.getListObjectType());
			CSRootData data = new CSRootData();
			data.setHandle(cssDevice.getUpdateData().getDeviceData().getHandle());
			FilterRequestElement reqElem = new FilterRequestElement(data, filter);
			req.addCommonRequestElement(reqElem);
			
			CommonResponse response = (CommonResponse)CSSStartup.ds.list(req);

			List recordList = null;
			if (( response == null ) || 
				( response.getOverallStatus().getStatus() != OperationStatus.SUCCESS ) ||
				(response.size() <= 0)) {
				recordList = new ArrayList(0);
			} else {
				recordList = new ArrayList(response.size());
				Iterator it = response.getKeys();
				while( it.hasNext() ) {
					// retrieve entity list from response
					Integer key = (Integer)it.next() ;
					CommonResponseElement rspElem = response.getCommonResponseElement(key);
					// getZmsRecord casts every element added here to CSEntityData.
					recordList.add(rspElem.getData());
				}
			}
			return recordList;
		} catch (Exception e) {
			String msg = "Error retrieving previous records.  All updates will be treated as ADDs.";
			cssDevice.getUpdateData().logError(null, msg, e);
		}
		
		return null;
	}

	/**
	 * Linear search that returns the first record whose handle equals the given one. For example,
	 * 40 entries against 40 records can take up to 1600 comparisons.
	 */
	private CSEntityData getZmsRecord(List zmsRecords, BaseHandle cssRecordHandle) {
		if (zmsRecords != null) {
			Iterator it = zmsRecords.iterator();
			while (it.hasNext()) {
				CSEntityData zmsData = (CSEntityData)it.next();
				if (zmsData.getHandle().equals(cssRecordHandle)) {
					return zmsData;
				}
			}
		}

		return null;
	}

	/**
	 * Deletes one stale record under the update's transaction id. The counter counts every call
	 * that returns without a RemoteException, and the response status is checked separately below.
	 */
	protected void deleteNonExistantEntry(CSEntityData oldRecord) {
		CommonResponse rsp = null;
		CommonRequest req = new CommonRequest( ZMSRequestTypes.DELETE, true, CSSStartup.session ) ;
		req.setRequestingServiceType( "CSS" );
		req.addCommonRequestElement(new CommonRequestElement(oldRecord));
		try {
			rsp = (CommonResponse)CSSStartup.ds.delete(req, cssDevice.getUpdateData().getTransactionId());
			this.numEntriesDeleted++;
		} catch (RemoteException rExp) {
			
			cssDevice.getUpdateData().logError(null,
					"Error reconciling old entry:" + oldRecord.getName(),
					rExp);
		}
		
		if (!CSBLOperUtil.isOk(rsp)) {
			cssDevice.getUpdateData().logError(null, 
					"Error reconciling old entry:" + oldRecord.getName(), 
					null);
		}
	}

	/**
	 * Builds a map from attribute OID to a copy of that attribute's metadata, in which the
	 * attributeOID field holds the attribute name instead. This makes the name-to-OID metadata
	 * searchable by OID; for example, attribute "Foo" with OID "1.2" is stored under key "1.2",
	 * with attributeOID "Foo". Handle attributes and attributes without an OID are skipped.
	 */
	protected void createOidMetaData(CssEntry cssEntry) {
		
		String mdName = this.getMetaDataName();
		Hashtable mdHT = DSMetaOper.getMetaData(mdName);
		//loop thru meta data, going by attribute name.  Any attribute
		//that is not a handle attribute is stored in the map by OID
		
		List handleAttrs = this.getHandleAttrNames();
		// The capacity is the metadata size with load factor 1, and at most that many entries are
		// added, so the map never resizes.
		metaDataMapByOid = new HashMap(mdHT.size(), 1);
		Set keys = mdHT.keySet();
		Iterator it = keys.iterator();
		while (it.hasNext()) {
			String attrName = (String) it.next();
			if (!handleAttrs.contains(attrName)) {
				//this means we store it by OID
				DSMetaData mdRecord = (DSMetaData) mdHT.get(attrName);
				String attrOid = mdRecord.getAttributeOID();

				if (attrOid != null) {
					//create a new meta data using the info from here except set the attr
					//name to the OID
					DSMetaData newMdRecord = new DSMetaData();
					newMdRecord.setAccessType(mdRecord.getAccessType());
					newMdRecord.setColumnName(mdRecord.getColumnName());
					newMdRecord.setDefaultValue(mdRecord.getDefaultValue());
					newMdRecord.setMaxValue(mdRecord.getMaxValue());
					newMdRecord.setMinValue(mdRecord.getMinValue());
					newMdRecord.setServiceScope(mdRecord.getServiceScope());
					newMdRecord.setZAnyObjectType(mdRecord.getZAnyObjectType());
					newMdRecord.setAttributeOID(attrName);
					
					metaDataMapByOid.put(attrOid, newMdRecord);
				}
			}
		}
	}
	
	/**
	 * Default handle attributes, left out of the OID map; a new list is built on each call, and
	 * subclasses with other handle attributes override this.
	 */
	protected List getHandleAttrNames() {
		ArrayList attrNameList =  new ArrayList(3);
		attrNameList.add("Shelf_Id");
		attrNameList.add("Card_Id_1");
		return attrNameList;
	}

	protected DeviceHandle getDeviceHandle() {
		// The cast requires the device's entity handle to be a DeviceHandle.
		return (DeviceHandle)cssDevice.getUpdateData().getDeviceData().getEntityHandle();
	}
	
	/**
	 * Every dropped entry raises the device-wide dropped count, is recorded in the update data,
	 * and is logged with its error.
	 */
	private void logDroppedEntry(CssEntry cssEntry, String msg, Exception ex) {
		cssDevice.incrementNumDroppedCount();
		cssDevice.getUpdateData().logDroppedEntry(cssEntry);
		cssDevice.getUpdateData().logError(cssEntry, msg, ex);
	}
	
	public int getNumAdded() {
		return numEntriesAdded;
	}

	public int getNumChanged() {
		return numEntriesChanged;
	}

	public int getNumDeleted() {
		return numEntriesDeleted;
	}


	//data
	protected List entries = new ArrayList();
	/**
	 * null until the first getOidMetaDataMap call.
	 */
	protected HashMap metaDataMapByOid;
	/**
	 * This class never resets the counters, so they add up across repeated updateZMS calls on the
	 * same instance.
	 */
	protected int numEntriesAdded = 0;
	protected int numEntriesChanged = 0;
	protected int numEntriesDeleted = 0;
}
