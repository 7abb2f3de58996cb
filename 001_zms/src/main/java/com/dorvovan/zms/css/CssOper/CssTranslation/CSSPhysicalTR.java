/*
 * Base translator for physical records, which only locates and updates existing physicals and
 * never creates or removes them. Lookups use the parent card (shelf and slot), the port under one
 * of two keys depending on whether the update carries ifType, and the ifType and extension. These
 * come from the constructor or from the record. On full updates, ifAdminStatus and ifIndex are
 * copied from the record's If_Translate entry into the data, and lgId is chosen. After
 * translation, a LineGroup with ifIndex equal to lgId is added or modified, and a LineGroupEntry
 * for the physical's ifIndex is added if none is cached. updateLineGroup reads the ifIndex and
 * lgId fields, which only setPhysicalInfo fills, so they are null if it has not run.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.LineGroupEntryHandle;
import com.dorvovan.zms.common.handles.LineGroupHandle;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

public class CSSPhysicalTR extends CSSTROper {

	protected CSSPhysicalTR(CSSActiveUpdateData update, int ifType, int ifTypeExt)
			throws CSSException {
		super(update);
        this.ifType = Integer.toString(ifType);
        this.ifTypeExt = Integer.toString(ifTypeExt);
	}

	protected void init() throws CSSException {
		super.init();		
		// When the update carries ifType, the record's values replace the constructor defaults for
		// all later filters.
		if (CSSTRUtils.isIfTypePresent(update)) {
			ifType = recordData.getIfType();
			ifTypeExt = recordData.getIfTypeExt();
		}
		// Cached so getLineGroupEntry can find existing entries with findInCache.
		addToCache("LineGroupEntry");
	}

	public void translate(Vector records) throws CSSException {
		super.translate(records);
		if (update.isFullUpdate() && recordData.getZMSApplicable()) {
			updateLineGroup();
		}
	}

	protected void delete(BaseData data) throws CSSException {
		// Nothing is deleted; the record is marked not applicable, which also makes translate skip
		// the line group update.
		recordData.setZMSApplicable(false);
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle)
			throws CSSException {
		// Physicals are never created here, so a missing physical fails the record.
		throw new CSSException("CSS_PHYSICAL_NOT_FOUND");
	}

	protected BaseHandle createParentHandle() throws CSSException {
		BaseFilter filter;
		BaseHandle handle;

		filter = new BaseFilter("Card");
		filter.setQueryElement("Shelf_Id", recordData.getShelf());
		filter.setQueryElement("Card_Id_1", recordData.getSlot());
		addDeviceQueryElements(filter);
		handle = submitParentListRequest(filter);
		return handle;
	}

	protected void addQueryElements(BaseFilter filter) throws CSSException {
		addDeviceQueryElements(filter);
		addPhysicalQueryElements(filter);
		addIfTypeQueryElements(filter);
	}

	protected void addPhysicalQueryElements(BaseFilter filter)
			throws CSSException {
		filter.setQueryElement("Shelf_Id", recordData.getShelf());
		filter.setQueryElement("Card_Id_1", recordData.getSlot());
		// The same condition as in init picks the port key: ifTypePortId with ifType data,
		// Physical_Id_1 without.
		if (CSSTRUtils.isIfTypePresent(update)) {
			filter.setQueryElement("ifTypePortId", recordData.getPort());
		} else {
			filter.setQueryElement("Physical_Id_1", recordData.getPort());
		}
	}

	/**
	 * final, so every subclass matches on the same ifType and extension fields.
	 */
	protected final void addIfTypeQueryElements(BaseFilter filter) {
		filter.setQueryElement("ifType", ifType);
		filter.setQueryElement("ifTypeExtension", ifTypeExt);
	}

	protected void setAutoAddedObjectAttrs() throws CSSException {
		if (update.isFullUpdate()) {
			setPhysicalInfo();
		}
	}

	protected void setPhysicalInfo() throws CSSException {
		CSSUpdatedRecordData ifTransRecord = null;

		ifTransRecord = getIfTranslateRecord(recordData, ifType, ifTypeExt);
		setPhysicalInfo(ifTransRecord);
	}

	protected void setPhysicalInfo(CSSUpdatedRecordData ifTransRecord) throws CSSException {
		// ifIndex comes from the "dorvovanIfIndex" attribute; the field is overwritten before the
		// check, so a missing value leaves it null when the exception is thrown.
		String ifAdminStatus = ifTransRecord.getAttributeValue("ifAdminStatus");
		ifIndex = ifTransRecord.getAttributeValue("dorvovanIfIndex");
		if (ifIndex == null || ifAdminStatus == null) {
			Debug.trace(
					"ConfigSyncService",
					1,
					"Incomplete If_Translate Information in update file");
			throw new CSSException("CSS_FILE_SYNTAX_ERROR");
		}
		Debug.trace(
				"ConfigSyncService",
				3,
				new StringBuffer().append(
						"CSS---Retrieved ifAdminStatus = ").append(
						ifAdminStatus).append(", ifIndex = ").append(ifIndex)
						.append(" from ifTranslateRecord").toString());
		// Must follow the ifIndex assignment, because the non-redundant case copies ifIndex into
		// lgId.
		setLgId();
		BaseData data = recordData.getData();
		// Without data nothing is written, but ifIndex and lgId are still kept for
		// updateLineGroup.
		if (data != null) {
			data.setAttrValue("ifAdminStatus", ifAdminStatus);
			data.setAttrValue("ifIndex", ifIndex);
			data.setAttrValue("lineGroupId", lgId);
		}
	}

	protected void setLgId() {
		// Example: a non-redundant update with ifIndex "1001" gives lgId "1001"; a redundant one
		// takes the record's own lgId.
		if (CSSTRUtils.isRedundant(update)) {
			lgId = recordData.getLgId();
		} else {
			lgId = ifIndex;
		}
	}

	protected void updateLineGroup() throws CSSException {
		BaseData data;
		BaseData entry;
		BaseFilter filter;

		filter = new BaseFilter("LineGroup");
		addDeviceQueryElements(filter);
		filter.setQueryElement("ifIndex", lgId);
		// A null result means no line group with this lgId exists yet.
		data = CSSTRUtils.submitListRequest(new CSRootData(), filter, update.getTransactionId());
		if (data == null) {
			data = addLineGroup();
			if (data != null) {
				// The entry is added only when the line group add returned data, since its handle
				// becomes the entry's parent.
				addLineGroupEntry((LineGroupHandle)data.getHandle());
			}
		} else {
			// An existing line group gets ifIndex set again and a modify submitted each time; an
			// entry is added only if none is cached for this ifIndex.
			setLineGroupData(data);
			CSSBaseOper.submitCSModifyRequest(data, update);
			entry = getLineGroupEntry();
			if (entry == null) {
				addLineGroupEntry((LineGroupHandle)data.getHandle());
			}
		}
	}

	protected BaseData addLineGroup() throws CSSException {
		int lgIdVal;

		// A null lgId gives handle index 0; for example "1001" gives 1001, and a non-numeric value
		// makes parseInt throw.
		lgIdVal = (lgId != null) ? Integer.parseInt(lgId) : 0;
		LineGroupHandle handle = new LineGroupHandle(groupId, lgIdVal, deviceHandle);
		CSLineGroupData data = new CSLineGroupData(handle);
		data.createAllAttributes();
		CSSTRUtils.setDataDefaultValues(data);
		setLineGroupData(data);
		return (CSLineGroupData) CSSBaseOper.submitCSAddRequest(data, update);
	}

	protected void setLineGroupData(BaseData data) throws CSSException {
		if (data != null) {
			data.setAttrValue("ifIndex", lgId);
		}
	}

	private BaseData getLineGroupEntry() throws CSSException {
		BaseFilter filter;
		BaseData data;

		filter = new BaseFilter("LineGroupEntry");
		filter.setQueryElement("physicalIfIndex", ifIndex);
		addDeviceQueryElements(filter);
		data = null;
        data = findInCache(filter);
		return data;
	}

	private void addLineGroupEntry(LineGroupHandle parent) throws CSSException {
		// The entry index is 0 and its parent is the line group's handle.
		LineGroupEntryHandle handle = new LineGroupEntryHandle(groupId, 0, parent);
		CSLineGroupEntryData data = new CSLineGroupEntryData(handle);
		String physicalKey;

		data.createAllAttributes();
		CSSTRUtils.setDataDefaultValues(data);
		BaseData physical = recordData.getData();
		physicalKey = null;
		// physicalKey stays null when the record carries no data.
		if (physical != null) {
			physicalKey = recordData.getData().getAttrValue("instanceKey");
		}
		data.setAttrValue("physicalIfIndex", ifIndex);
		data.setAttrValue("physicalKey", physicalKey);
		CSSBaseOper.submitCSAddRequest(data, update);
	}

	/**
	 * Set in setPhysicalInfo and also used as the LineGroupEntry's physicalIfIndex.
	 */
	protected String ifIndex = null;
	protected String ifType = null;
	protected String ifTypeExt = null; // from the update file or the constructor
	/**
	 * Set by setLgId and used as the LineGroup's ifIndex and handle index.
	 */
	protected String lgId = null;

}
