/*
 * Translates GponPort1U_Physical records from a configuration-sync update into CS data objects.
 * translate runs the base translation and, for an applicable add, names the object from the
 * matching If_Translate record's ifAlias. add chooses between creating a new object, through
 * createDataToAdd, and modifying the existing one it is given; a record with no parent card, or on
 * a card in Standby, is marked not applicable. Values for new objects come from the update file's
 * If_Translate and If_Stack records. Cache lookups match on the device and the ifIndex read in the
 * constructor.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.GponOnu1UPhysicalHandle;
import com.dorvovan.zms.common.handles.GponPort1UPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSGponPort1UPhysicalData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdateFileData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.ms.MsOper.MSOper;

import java.util.Vector;

public class CSSGponPort1UPhysicalTR extends CSSPhysicalTR {

	public static final String CLASSNAME = "CSSGponPort1UPhysicalTR";

	/**
	 * ifType and ifTypeExt are string forms of the interface type and extension; init saves them
	 * around super.init() and updateData parses both as integers.
	 */
	protected String ifType = null;
    protected String ifTypeExt = null;
    protected String ifIndex = null;

	public CSSGponPort1UPhysicalTR(CSSActiveUpdateData update) throws CSSException {
		// The 1 and 27 given to the base are the same ifType and ifTypeExtension values that
		// createDataToAdd stores on new objects.
		super(update, 1, 27);
		Debug.trace("ConfigSyncService", 3,
				"CSSGponPort1UPhysicalTR CSSGponPort1UPhysicalTR() constructor ");
        objectType = "GponPort1U_Physical";
    
        // The ifIndex is read once, here. addQueryElements filters on it, so a record without
        // dorvovanIfIndex leaves it null.
        ifIndex = update.getCurrentRecordData().getAttributeValue(
                "dorvovanIfIndex");
 
    }

	protected void init() throws CSSException {
		// keep ifType/ifTypeExt across the base initialisation
		String tmpIfType = ifType;
        String tmpIfTypeExt = ifTypeExt;
       
        super.init();

        ifType = tmpIfType;
        ifTypeExt = tmpIfTypeExt;
     
        // objectType is assigned again after super.init(), so this type name is in effect once
        // init returns, whatever the base assigned.
        objectType = "GponPort1U_Physical";
    }

	public void translate(Vector records) throws CSSException {

		super.translate(records);
		// setName runs only for an applicable add, so a modify or a record that add marked not
		// applicable is not renamed here.
		if (recordData.getZMSApplicable() && recordData.getAction() == ZMSRequestTypes.ADD) {
			setName();
		}
	}	

	protected void setAutoAddedObjectAttrs() throws CSSException {
		// On a modify, add calls this after CSSTRUtils.setAttributes, so the instance attributes
		// are applied last.
		setDataInstanceAttrs();
	}

	/**
	 * Each If_Translate record at the same shelf, slot, port and subport as this record yields one
	 * filter and one updatePhysical call, so several matches give several updates. A null entry in
	 * the list aborts with CSS_CREATE_PHYSICAL_FAILURE.
	 */
	public void updateGponPort1UPhysical() throws CSSException {
		Debug.trace("ConfigSyncService", 3,
				"CSSGponPort1UPhysicalTR updateGponPortPhysical() entering. ");
		CSSUpdatedRecordData physicalRecord = recordData; // gpon_physical record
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
			// The location values come from recordData, which are the same strings just compared;
			// the If_Translate record adds ifType and ifTypeExtension below.
			BaseFilter filter = new BaseFilter();

			filter.setQueryElement("Shelf_Id", recordData.getShelf());
			filter.setQueryElement("Card_Id_1", recordData.getSlot());
			filter.setQueryElement("ifTypePortId", recordData.getPort());
			filter.setQueryElement("Physical_Id_2", recordData.getSubPort());

			addDeviceQueryElements(filter);
			
			
			String ifTypeStr = ifTransRecord.getIfType();
			String ifTypeExt = ifTransRecord.getIfTypeExt();
			
			
			// lgId is only traced; it does not enter the filter.
			String lgId = ifTransRecord.getLgId();

			filter.setType("GponPort1U_Physical");
			filter.setQueryElement("ifType", ifTypeStr);
			filter.setQueryElement("ifTypeExtension", ifTypeExt);
			
			Debug.trace("ConfigSyncService", 3, "CSSGponPort1UPhysicalTR updateGponPortPhysical() shelf/slot/port/subport/ifType/ifTypeExt/lgid="
							+ phyShelf + "/" + phySlot + "/" + phyPort + "/" + phySubPort + "/"
							+ ifTypeStr + "/" + ifTypeExt + "/" + lgId);

			updatePhysical(ifTransRecord, filter);
			
			}

		}// for loop

	}

	/**
	 * createAllAttributes runs and recordData is pointed at data before any setter runs. Each
	 * numeric value goes through Integer.parseInt, so a null or non-numeric string throws
	 * NumberFormatException; for example a pportIndex of "3" becomes ifTypePortId 3.
	 */
	protected CSGponPort1UPhysicalData updateData(CSGponPort1UPhysicalData data) throws CSSException {
		// create all attributes so every value below is kept
				data.createAllAttributes();
				recordData.setData(data);

				CSSUpdatedRecordData rec = update.getCurrentRecordData();

				data.setIfIndex(Integer.parseInt(ifIndex));		
				data.setIfType(Integer.parseInt(ifType));
				data.setIfTypeExtension(Integer.parseInt(ifTypeExt));
				data.setIfTypePortId(Integer.parseInt(rec.getAttributeValue("pportIndex")));
				data.setName(rec.getAttributeValue("ifAlias"));
				data.setIfAdminStatus(Integer.parseInt(rec.getAttributeValue("ifAdminStatus")));

				return data;
			}



	/**
	 * Builds the handle chain card, then Onu1U physical (port), then port (subport). The values
	 * are filled from the If_Translate record whose dorvovanIfIndex equals this record's instance id.
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		// Port and subport must be decimal strings, since Integer.parseInt throws otherwise, and
		// parentHandle must be a CardHandle for the cast below.
		CSSUpdatedRecordData physicalRecord = recordData; // gpon physical record
		CSSUpdatedRecordData ifTranslate;
		CSSUpdateFileData fileData = update.getUpdateFileData();

		int phyPort = Integer.parseInt(physicalRecord.getPort());
		int phySubPort = Integer.parseInt(physicalRecord.getSubPort());

		GponOnu1UPhysicalHandle onuH = new GponOnu1UPhysicalHandle(
				(CardHandle) parentHandle, parentHandle.getGroup(),
				phyPort);

		GponPort1UPhysicalHandle gportH = new GponPort1UPhysicalHandle(onuH,
				onuH.getGroup(), phySubPort);

		CSGponPort1UPhysicalData gportData = new CSGponPort1UPhysicalData(gportH);
		// recordData holds gportData before getIfTranslateRecord runs; the attributes are then
		// filled in on that same object.
		recordData.setData(gportData);

		
		// The ONU id set below is phySubPort % 100, the last two decimal digits: a subport of 1203
		// gives ONU id 3, and 7 gives 7. ifType 1 and ifTypeExtension 27 are fixed.
		ifTranslate = getIfTranslateRecord(); 

		// set ifIndex
		gportData.setIfIndex(Integer.parseInt(ifTranslate.
				getAttributeValue("dorvovanIfIndex")));
		
		// set ifTypePortId
		gportData.setIfTypePortId(phyPort);
		
		// set the OnuId
		gportData.setOnuId(phySubPort % 100);

		// set ifType
		gportData.setIfType(1);

		// set ifTypeExtention
		gportData.setIfTypeExtension(27);

		// set lineGroupId
		lgId = getHigherIfIndex(gportData.getIfIndex().getCurrentValueAsString(),
				fileData.getUpdatedRecords("If_Stack_Record"));
		// lgId, a field of the base class, is the If_Stack result keyed on the new object's
		// ifIndex, and it must parse as an integer.
		gportData.setLineGroupId(Integer.parseInt(lgId));

		// set name
		gportData.setName(ifTranslate.getAttributeValue("ifAlias"));

		// set interface admin status
		gportData.setIfAdminStatus(Integer.parseInt(ifTranslate.getAttributeValue("ifAdminStatus")));

		return gportData;
	}
	
	public boolean isCacheSupported()
	{
		return false;
	}

	/**
	 * Linear search keyed on the first instance-id element of the record's first updated
	 * attribute, compared with each candidate's dorvovanIfIndex; the first match wins. A null
	 * entry throws CSS_CREATE_PHYSICAL_FAILURE, no match throws a CSSException naming the ifIndex,
	 * and an empty attribute or instance-id vector makes get(0) throw.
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
	 * A cache miss throws CSS_PHYSICAL_NOT_FOUND. Only an If_Translate record with an ifType
	 * attribute changes anything: that attribute's first instance-id element becomes the object's
	 * ifIndex and a CS modify request is submitted.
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

			Debug.trace("ConfigSyncService", 3, "CSSGponPort1UPhysicalTR updatePhysical() ifTypeAttr/ifIndexStr="
							+ ifTypeAttr + "/" + ifIndexStr);

			physical.setAttrValue("ifIndex", ifIndexStr);
			CSSBaseOper.submitCSModifyRequest(physical, update);

		}

	}

	/*
	 * Class-specific method to get data
	 */
	protected BaseData getData() throws CSSException {
		// findInCache yields null when nothing matches the list filter.
		BaseFilter filter = createListFilter();
		return (CSGponPort1UPhysicalData) findInCache(filter);
	}

	/*
	 * Class-specific method for creating/modifying/deleting new data objects
	 */
	protected void add(BaseData data) throws CSSException {

		// A null data means there is no existing object, so the record becomes an ADD under a
		// parent card. Otherwise it becomes a MODIFY of data. In both paths recordData holds the
		// data before CSSTRUtils.setAttributes(update) runs.
		if (data == null) {
			recordData.setAction(ZMSRequestTypes.ADD);

			BaseHandle parentHandle = createParentHandle();
			if (parentHandle != null) {
				String serviceStatus = MSOper
						.getCardServiceStatus((CardHandle) parentHandle);
				if (serviceStatus
						.equals("Standby")) {
					// card is in standby: do not update ZMS
					recordData.setZMSApplicable(false);
					return;
				}

				data = createDataToAdd(parentHandle);

				if (recordData.getZMSApplicable()) {
					Debug.trace("ConfigSyncService", 2, "Adding "
									+ data.getHandle().getTypeAsString()
									+ " : " + recordData.toString());
					recordData.setData(data);
					CSSTRUtils.setAttributes(update);
					setDataInstanceAttrs();
				}

			} else {
				// no parent found
				recordData.setZMSApplicable(false);
			}
		} else {
			Debug.trace("ConfigSyncService", 2, "Modifying "
					+ data.getHandle().getTypeAsString() + " : "
					+ recordData.toString());

			recordData.setAction(ZMSRequestTypes.MODIFY);
			recordData.setData(data);
			CSSTRUtils.setAttributes(update);

			setAutoAddedObjectAttrs();
		}
	}

	/**
	 * Lookups match on the device elements plus the ifIndex taken from dorvovanIfIndex in the
	 * constructor; a null ifIndex is passed on as it is.
	 */
	protected void addQueryElements(BaseFilter filter)
	throws CSSException {
		addDeviceQueryElements(filter);

		filter.setQueryElement("ifIndex", ifIndex);

	}

	/**
	 * With no existing data there is nothing to delete, so the record is marked not applicable;
	 * otherwise it is marked applicable and carries the data to remove.
	 */
	protected void delete(BaseData data) throws CSSException {
		if (data == null) {
			recordData.setZMSApplicable(false);
		} else {
			Debug.trace("ConfigSyncService", 2, "Deleting "
					+ data.getHandle().getTypeAsString() + " : "
					+ data.getHandle());

			recordData.setZMSApplicable(true);
			recordData.setData(data);
		}
	}

	/*
	 * Sets the admin status from the matching If_Translate record
	 */
	protected void setIfAdminStatus() throws CSSException {
		// The first instanceId element is the ifIndex key. A missing ifAdminStatus aborts with
		// CSS_ATTRIBUTE_NOT_FOUND; a present one is stored on the record's data as a string.
		String ifIndex = (String) instanceId.elementAt(0); 
		
		CSSUpdatedRecordData ifTransRecord = getIfTranslateRecord(ifIndex);
		
		
		String ifAdminStatus = ifTransRecord
				.getAttributeValue("ifAdminStatus"); 
		
		if (ifAdminStatus == null) {
			throw new CSSException("CSS_ATTRIBUTE_NOT_FOUND");
		}

		BaseData data = recordData.getData();
		data.setAttrValue("ifAdminStatus", ifAdminStatus);
	}

	// name is taken from the ifAlias of the matching If_Translate record
	protected void setName() throws CSSException {
		// Unlike setIfAdminStatus, a missing ifAlias is not an error: the method returns and the
		// name is left unchanged.
		String ifIndex = (String) instanceId.elementAt(0); 
		
		CSSUpdatedRecordData ifTransRecord = getIfTranslateRecord(ifIndex);
		
		
		String name = ifTransRecord
				.getAttributeValue("ifAlias"); 
		
		if (name == null) {
			return;
		}

		BaseData data = recordData.getData();
		data.setAttrValue("name", name);
	}
 

}
