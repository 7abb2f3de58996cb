/*
 * Translates GponPort_Physical records from a configuration-sync update into CS data objects. init
 * registers the type with the cache. On a full update, translate also walks the If_Translate
 * records of an applicable record to refresh the ifIndex of matching cached objects. New objects
 * also take direction, traffic profile, multicast and encryption from the record, and the ONU id
 * comes from a device lookup. Physical queries for existing objects add the subport to the base
 * elements.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdateFileData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

public class CSSGponPortPhysicalTR extends CSSPhysicalTR {

	public static final String CLASSNAME = "CSSGponPortPhysicalTR";

	public CSSGponPortPhysicalTR(CSSActiveUpdateData update) throws CSSException {
		// 1 and 27 match the ifType and ifTypeExtension that createDataToAdd stores.
		super(update, 1, 27);
		Debug.trace("ConfigSyncService", 3,
				"CSSGponPortPhysicalTR CSSGponPortPhysicalTR() constructor ");

	}

	protected void init() throws CSSException {
		super.init();
		// The type is registered with the cache after the base initialisation; updatePhysical
		// searches the cache with a filter of this type.
		addToCache("GponPort_Physical");
	}

	public void translate(Vector records) throws CSSException {
		super.translate(records);
		// The If_Translate pass runs only on a full update, and only for a record still applicable
		// after the base translation.
		if (update.isFullUpdate() && recordData.getZMSApplicable()) {
			updateGponPortPhysical();
		}
	}

	/**
	 * Each If_Translate record at this record's shelf, slot, port and subport gives one filter of
	 * location ids, device elements, ifType and ifTypeExtension, and one updatePhysical call. A
	 * null list entry aborts with CSS_CREATE_PHYSICAL_FAILURE.
	 */
	public void updateGponPortPhysical() throws CSSException {
		Debug.trace("ConfigSyncService", 3,
				"CSSGponPortPhysicalTR updateGponPortPhysical() entering. ");
		CSSUpdatedRecordData physicalRecord = recordData; // gpon_physical
															// record
		CSSUpdateFileData fileData = update.getUpdateFileData();

		// look for corresponding If_Translate record
		String phyShelf = physicalRecord.getShelf();
		String phySlot = physicalRecord.getSlot();
		String phyPort = physicalRecord.getPort();
		String phySubPort = physicalRecord.getSubPort();

		Vector records = fileData
				.getUpdatedRecords("If_Translate_Record");

		for (int i = 0; i < records.size(); i++) {
			CSSUpdatedRecordData ifTransRecord = ((CSSUpdatedRecordData) records
					.elementAt(i));

			if (ifTransRecord == null) {
				throw new CSSException("CSS_CREATE_PHYSICAL_FAILURE");
			}
			// match on shelf/slot/port/subport
			if (ifTransRecord.getShelf().equals(phyShelf)
					&& ifTransRecord.getSlot().equals(phySlot)
					&& ifTransRecord.getPort().equals(phyPort)
					&& ifTransRecord.getSubPort().equals(phySubPort)) {

			BaseFilter filter = new BaseFilter();

			filter.setQueryElement("Shelf_Id", recordData.getShelf());
			filter.setQueryElement("Card_Id_1", recordData.getSlot());
			filter.setQueryElement("ifTypePortId", recordData.getPort());
			filter.setQueryElement("Physical_Id_2", recordData.getSubPort());

			addDeviceQueryElements(filter);
			
			
			String ifTypeStr = ifTransRecord.getIfType();
			String ifTypeExt = ifTransRecord.getIfTypeExt();
			
			
			// lgId is only traced here; it does not enter the filter.
			String lgId = ifTransRecord.getLgId();

			filter.setType("GponPort_Physical");
			filter.setQueryElement("ifType", ifTypeStr);
			filter.setQueryElement("ifTypeExtension", ifTypeExt);
			
			Debug.trace("ConfigSyncService", 3, "CSSGponPortPhysicalTR updateGponPortPhysical() shelf/slot/port/subport/ifType/ifTypeExt/lgid="
							+ phyShelf + "/" + phySlot + "/" + phyPort + "/" + phySubPort + "/"
							+ ifTypeStr + "/" + ifTypeExt + "/" + lgId);

			updatePhysical(ifTransRecord, filter);
			
			}

		}// for loop

	}

	/**
	 * Builds the handle chain card, then OLT physical (port), then port (subport). The values come
	 * from the matching If_Translate record, the If_Stack records and the record's own
	 * dorvovanGponPortConfig attributes.
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		CSSUpdatedRecordData physicalRecord = recordData; // gpon physical
															// record
		CSSUpdateFileData fileData = update.getUpdateFileData();

		// Port and subport must be decimal strings, and parentHandle must be a CardHandle for the
		// cast.
		int phyPort = Integer.parseInt(physicalRecord.getPort());
		int phySubPort = Integer.parseInt(physicalRecord.getSubPort());

		GponOltPhysicalHandle oltH = new GponOltPhysicalHandle(
				(CardHandle) parentHandle, parentHandle.getGroup(),
				phyPort);

		GponPortPhysicalHandle gportH = new GponPortPhysicalHandle(oltH,
				oltH.getGroup(), phySubPort);

		CSGponPortPhysicalData gportData = new CSGponPortPhysicalData(gportH);
		recordData.setData(gportData);
		
		

		// Throws CSSException when no If_Translate record has this record's instance id as its
		// dorvovanIfIndex.
		CSSUpdatedRecordData ifTranslate = getIfTranslateRecord(); 

		// set ifIndex
		gportData.setIfIndex(Integer.parseInt(ifTranslate.
				getAttributeValue("dorvovanIfIndex")));
		
		// set ifTypePortId
		gportData.setIfTypePortId(phyPort);
		
		// set the OnuId
		String onuPortIfIndex = getLowerIfIndex(gportData.getIfIndex().
				getCurrentValueAsString(),fileData.getUpdatedRecords("If_Stack_Record"));
		
		// The ONU id takes two steps: getLowerIfIndex searches the If_Stack records with this
		// port's ifIndex, then CSBLOper.getOnuId maps that result on the port's device. The result
		// must parse as an integer.
		int onuId = CSBLOper.getOnuId((DeviceHandle) oltH.getHandle("Device"), 
				Integer.parseInt(onuPortIfIndex));
		gportData.setOnuId(onuId);
		
		// set ifType
		gportData.setIfType(1);

		// set ifTypeExtention
		gportData.setIfTypeExtension(27);

		// set direction
		gportData.setDirection(Integer.parseInt(recordData.getAttributeValue("dorvovanGponPortConfigDirection")));
	  	
	  	// set traffic profile index
		gportData.setTrafficProfileIdx(Integer.parseInt(recordData.
				getAttributeValue("dorvovanGponPortConfigTrafficProfile")));
		
		// set multicast
		gportData.setMulticast(Integer.parseInt(recordData.getAttributeValue("dorvovanGponPortConfigMulticast")));
		
		// set encryption
		gportData.setEncrypted(Integer.parseInt(recordData.getAttributeValue("dorvovanGponPortConfigEncrypted")));

		// set lineGroupId
		lgId = getHigherIfIndex(gportData.getIfIndex().getCurrentValueAsString(),
				fileData.getUpdatedRecords("If_Stack_Record"));
		// The four dorvovanGponPortConfig values above come from the physical record itself and
		// each must be numeric. lgId, the base-class field, is the If_Stack result keyed on the
		// same ifIndex.
		gportData.setLineGroupId(Integer.parseInt(lgId));

		// set name
		gportData.setName(ifTranslate.getAttributeValue("ifAlias"));

		// set interface admin status
		gportData.setIfAdminStatus(Integer.parseInt(ifTranslate.getAttributeValue("ifAdminStatus")));

		return gportData;
	}


	/**
	 * Returns the first If_Translate record whose dorvovanIfIndex equals the first instance-id
	 * element of the record's first updated attribute. Throws on a null entry or when none
	 * matches.
	 */
	private CSSUpdatedRecordData getIfTranslateRecord() throws CSSException {
		CSSUpdatedRecordData physicalRecord = recordData; 
		CSSUpdateFileData fileData = update.getUpdateFileData();
		
		// get corresponding If_Translate record
		Vector instance = ((CSSUpdatedAttributeData) physicalRecord
				.getUpdatedAttributes().get(0)).getInstanceId();
		String ifIndex = ((String) instance.get(0));

		Vector records = fileData.getUpdatedRecords("If_Translate_Record");

		for (int i = 0; i < records.size(); i++) {
			CSSUpdatedRecordData ifTransRecord = ((CSSUpdatedRecordData) records
					.elementAt(i));

			if (ifTransRecord == null) {
				throw new CSSException("CSS_CREATE_PHYSICAL_FAILURE");
			}

			if (ifIndex.equals(ifTransRecord.getAttributeValue("dorvovanIfIndex"))) {
				return ifTransRecord; 
			}  
		}
		throw new CSSException("Unable to find if-translate record that matches gpon port physical with ifIndex " + ifIndex);
	}
	
	/**
	 * A cache miss throws CSS_PHYSICAL_NOT_FOUND. Without an ifType attribute nothing is modified;
	 * otherwise ifType's first instance-id element becomes the object's ifIndex and a modify
	 * request is submitted.
	 */
	private void updatePhysical(CSSUpdatedRecordData ifTransRecord,
			BaseFilter filter) throws CSSException {
		BaseData physical = null;
		physical = findInCache(filter);

		if (physical == null) {
			throw new CSSException("CSS_PHYSICAL_NOT_FOUND");
		}

		CSSUpdatedAttributeData ifTypeAttr = ifTransRecord
				.getAttribute("ifType");
		if (ifTypeAttr != null) {
			Vector instance = ifTypeAttr.getInstanceId();
			String ifIndexStr = ((String) instance.elementAt(0));

			Debug.trace("ConfigSyncService", 3, "CSSGponPortPhysicalTR updatePhysical() ifTypeAttr/ifIndexStr="
							+ ifTypeAttr + "/" + ifIndexStr);

			physical.setAttrValue("ifIndex", ifIndexStr);
			CSSBaseOper.submitCSModifyRequest(physical, update);

		}

	}

	/*
	 * Class-specific method for filtering an existing data in Physical
	 */
	protected void addPhysicalQueryElements(BaseFilter filter)
			throws CSSException {
		// The base elements go first; the subport is added as Physical_Id_2, the same value this
		// record's handle uses as its innermost id.
		super.addPhysicalQueryElements(filter);

		filter.setQueryElement("Physical_Id_2", recordData.getSubPort());

	}


}
