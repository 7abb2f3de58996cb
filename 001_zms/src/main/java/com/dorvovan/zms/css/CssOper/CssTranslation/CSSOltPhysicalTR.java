/*
 * Translates an Olt physical record from a config-sync update and then writes an ifIndex onto the
 * matching Olt_Physical objects. It reuses the generic physical translator with fixed default
 * ifType and extension values, and also registers Olt_Physical objects with the cache. After the
 * base translation, on a full update whose record is still ZMS-applicable, it scans the update
 * file's If_Translate records for entries with the same shelf, slot, port and subport. For each
 * match it looks up the cached Olt_Physical by those fields plus that record's ifType and
 * extension. It copies the first instance id of the record's ifType attribute into ifIndex and
 * submits a modify.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdateFileData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

public class CSSOltPhysicalTR extends CSSPhysicalTR {

    public static final String CLASSNAME = "CSSOltPhysicalTR";

    public CSSOltPhysicalTR(CSSActiveUpdateData update) throws CSSException {
        // The two ints become the parent's ifType and ifTypeExt strings ("208" and "5"); the
        // parent's init replaces them with the record's values when the update carries ifType.
        super(update, 208, 5);
		StringBuffer strBfr = null;
		strBfr = new StringBuffer();
		Debug.trace("ConfigSyncService", 3,
				strBfr.append(CLASSNAME).append(" CSSOltPhysicalTR() constructor ").toString());

    }

    protected void init() throws CSSException {
        // The parent init runs first so its overrides and LineGroupEntry caching are in place;
        // Olt_Physical is added so updatePhysical can look these objects up with findInCache.
        super.init();
        addToCache("Olt_Physical");
    }

	public void translate(Vector records) throws CSSException {
		super.translate(records);
		// Runs only after the base translation, and is skipped when the record was marked not
		// applicable, for example by the parent's delete.
		if( update.isFullUpdate() && recordData.getZMSApplicable() ) {
            updateOltPhysical();
        }
	}

    /*
	 * On Olt, look for the If_Translate records that match the shelf, slot, port and subport,
	 * and set the ifIndex of the matching physical from the ifType instance id
	 */
    public void updateOltPhysical() throws CSSException {
		BaseFilter filter;
 		StringBuffer strBfr = null;

		strBfr = new StringBuffer();
		Debug.trace("ConfigSyncService", 3,
			strBfr.append(CLASSNAME).append(" updateOltPhysical() entering. ").toString());
		CSSUpdatedRecordData physicalRecord = recordData;
        CSSUpdateFileData fileData = update.getUpdateFileData();
        String phyShelf = physicalRecord.getShelf();
        String phySlot = physicalRecord.getSlot();
        String phyPort = physicalRecord.getPort();
        String phySubPort = physicalRecord.getSubPort();

        // Every If_Translate record is checked, so several matches each lead to their own lookup
        // and modify request.
        Vector records = fileData.getUpdatedRecords("If_Translate_Record");
        for ( int i=0; i< records.size(); i++) {
            CSSUpdatedRecordData ifTransRecord = (CSSUpdatedRecordData)records.elementAt(i);
            // A null entry aborts the remaining scan, but modify requests already submitted for
            // earlier matches stay submitted.
            if ( ifTransRecord == null ) {
                throw new CSSException("CSS_CREATE_PHYSICAL_FAILURE");
            }
            // equals is called on the If_Translate record's values, so those must be non-null for
            // the comparison to work.
            if ( ifTransRecord.getShelf().equals(phyShelf) &&
                 ifTransRecord.getSlot().equals(phySlot) &&
                 ifTransRecord.getPort().equals(phyPort) &&
                 ifTransRecord.getSubPort().equals(phySubPort)) {

                // The key fields repeat the physical's own address, which equals the matched one;
                // the ifType and extension added below pick the single Olt_Physical for this
                // If_Translate entry.
                filter = new BaseFilter();
                filter.setQueryElement("Shelf_Id", this.recordData.getShelf());
                filter.setQueryElement("Card_Id_1", this.recordData.getSlot());
                filter.setQueryElement("ifTypePortId", this.recordData.getPort());
                filter.setQueryElement("Physical_Id_2", this.recordData.getSubPort());
                addDeviceQueryElements(filter);

                String ifTypeStr = ifTransRecord.getIfType();
                String ifTypeExt = ifTransRecord.getIfTypeExt();
                String lgId = ifTransRecord.getLgId();
    
                filter.setType("Olt_Physical");
                filter.setQueryElement("ifType", ifTypeStr);
                filter.setQueryElement("ifTypeExtension", ifTypeExt);
		        strBfr = new StringBuffer();
		        Debug.trace("ConfigSyncService", 3,
                    strBfr.append(CLASSNAME).append(" updateOltPhysical() shelf/slot/port/subport/ifType/ifTypeExt/lgid=")
                        .append(phyShelf).append("/")
                        .append(phySlot).append("/")
                        .append(phyPort).append("/")
                        .append(phySubPort).append("/")
                        .append(ifTypeStr).append("/")
                        .append(ifTypeExt).append("/")
                        .append(lgId).toString());
				this.updatePhysical(ifTransRecord, filter);
            }
        }
    }

	/**
	 * A physical missing from the cache is fatal, while an If_Translate record without an ifType
	 * attribute is skipped with no modify.
	 */
	private void updatePhysical(CSSUpdatedRecordData ifTransRecord, BaseFilter filter) throws CSSException {
   		BaseData physical = null;

		physical = this.findInCache(filter);
		if (physical == null) {
			throw new CSSException("CSS_PHYSICAL_NOT_FOUND");
		}
		CSSUpdatedAttributeData ifTypeAttr = ifTransRecord.getAttribute("ifType");
		if (ifTypeAttr != null) {
			Vector instance = ifTypeAttr.getInstanceId();
			// Only the first instance id is used; for example, instance ids ["1234"] give ifIndex
			// "1234", and an empty vector makes elementAt throw.
			String ifIndexStr = (String)instance.elementAt(0);
    		Debug.trace("ConfigSyncService", 3,
				new StringBuffer().append(CLASSNAME).append(" updatePhysical() ifTypeAttr/ifIndexStr=")
				.append(ifTypeAttr).append("/").append(ifIndexStr).toString());

            physical.setAttrValue("ifIndex", ifIndexStr);

			CSSBaseOper.submitCSModifyRequest(physical, update);
		}
	}
}
