package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdateFileData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

/**
 * The ADSL physical data contains both Fast and Interleaved sub objects.
 * Those objects are embedded within the physical data itself. T123
 * reports these three objects with three If_Translate_Records but the
 * physical one is the only one of the three that whould ever reach the translator.
 * CSS must update the interleaved and fast objects directly. CSSTROper does
 * not have access to that information and only deals with the Physical Object.
 */
public class CSSAdslPhysicalTR extends CSSPhysicalTR
{
    public CSSAdslPhysicalTR(CSSActiveUpdateData update)
        throws CSSException
    {
        super(update, 94,
            0);
    }

    /**
     * Both sub-object types are cached up front so updatePhysical can find them with findInCache.
     */
    protected void init()
        throws CSSException
    {
        super.init();

        addToCache("AdslFast_Physical");
        addToCache("AdslInterleaved_Physical");
    }

    /**
     * Translate the physical record and, on a full update, set the ifIndex
     * values of the Fast and Interleaved objects.
     * @param records a vector of CSSUpdatedRecordData objects to translate
     * to CS format.
     */
    public void translate(Vector records)
        throws CSSException
    {
        // translate the parent object
        super.translate(records);

        // Sub-objects are updated only on a full update, and only when the physical record was not
        // already handled elsewhere.
        if (update.isFullUpdate() && recordData.getZMSApplicable())
        {
            // update the ifIndex values for the subobjects
            updateFastAndInterleaved();
        }
    }

    /**
     * Update the Fast-Path and Interleaved objects with the ifIndex's
     * from the respective If_Translate_Records.
     */
    public void updateFastAndInterleaved()
        throws CSSException
    {
        // physical record contains shelf/slot/port
        CSSUpdatedRecordData physicalRecord = recordData;
        CSSUpdateFileData fileData = update.getUpdateFileData();

        String phyShelf = physicalRecord.getShelf();
        String phySlot = physicalRecord.getSlot();
        String phyPort = physicalRecord.getPort();

        // Every If_Translate_Record in the file is scanned; only those with the same shelf, slot
        // and port as the physical record are used.
        Vector records = fileData.getUpdatedRecords("If_Translate_Record");

        // for each record
        for (int i = 0; i < records.size(); i++)
        {
            CSSUpdatedRecordData ifTransRecord =
                (CSSUpdatedRecordData)records.elementAt(i);

            // A null entry aborts the whole update rather than being skipped.
            if (ifTransRecord == null)
                throw new CSSException("CSS_CREATE_PHYSICAL_FAILURE");

            // for the same board/port combination
            if (ifTransRecord.getShelf().equals(phyShelf) &&
                ifTransRecord.getSlot().equals(phySlot) &&
                ifTransRecord.getPort().equals(phyPort))
            {
                // The filter uses the physical record's location; it equals the matched record's
                // location, since the check above compared them.
                BaseFilter filter = new BaseFilter();
                filter.setQueryElement("Shelf_Id",recordData.getShelf());
                filter.setQueryElement("Card_Id_1",recordData.getSlot());
                filter.setQueryElement("ifTypePortId",recordData.getPort());
                addDeviceQueryElements(filter);

                String ifTypeStr = ifTransRecord.getAttributeValue("ifType");
                // A non-numeric ifType throws NumberFormatException; types other than 125 and 124
                // are ignored.
                int ifType = Integer.parseInt(ifTypeStr);

                // Here is the If_Translate_Record for the FAST object
                if (ifType == 125)
                {
                    filter.setType("AdslFast_Physical");
                    filter.setQueryElement("ifType", ifTypeStr);
                    filter.setQueryElement("ifTypeExtension", ifTypeExt);
                    updatePhysical(ifTransRecord, filter);
                }
                else
                {
                    // Here is the If_Translate_Record for the INTERLEAVED object
                    if (ifType == 124)
                    {
                        filter.setType("AdslInterleaved_Physical");
                        filter.setQueryElement("ifType", ifTypeStr);
                        filter.setQueryElement("ifTypeExtension", ifTypeExt);
                        updatePhysical(ifTransRecord, filter);
                    }
                }
            }
        }
    }

    /**
     * Update the DataComposite for this record type. Set the value in the
     * composite and then submit the modify request to the CS.
     */
    private void updatePhysical(CSSUpdatedRecordData ifTransRecord,
        BaseFilter filter)
        throws CSSException
    {
        // The object must already be cached; a miss throws instead of creating one.
        BaseData physical = null;

        // find the physical object in the cache
        physical = findInCache(filter);

        if (physical == null)
            throw new CSSException("CSS_PHYSICAL_NOT_FOUND");

        // at this point we have the Composite
        // and have the ifIndex to add the ifRecord to.
        // update the correct if type index.
        CSSUpdatedAttributeData ifTypeAttr =
            ifTransRecord.getAttribute("ifType");

        // When the record has no ifType attribute, nothing is modified and no request is sent.
        if (ifTypeAttr != null)
        {
            Vector instance = ifTypeAttr.getInstanceId();
            // The first instance id is taken as the ifIndex; an empty instance list throws.
            String ifIndexStr = (String)instance.elementAt(0);
            physical.setAttrValue("ifIndex", ifIndexStr);

            CSSBaseOper.submitCSModifyRequest(physical, update);
        }
    }
}
