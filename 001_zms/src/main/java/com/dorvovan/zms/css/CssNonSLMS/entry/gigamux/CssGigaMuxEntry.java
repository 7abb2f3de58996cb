package com.dorvovan.zms.css.CssNonSLMS.entry.gigamux;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssNonSLMS.entry.CssBaseEntry;

/**
 * GigaMux entry whose merge also carries setState or portMode and always reports a change.
 */
public class CssGigaMuxEntry extends CssBaseEntry {

    /****************************************************************************
     * Constructors
     ****************************************************************************
     */

    public CssGigaMuxEntry(CSEntityData csData) {
        super(csData);
    }

    /*
     * Merges new config attributes for an object with existing attribute values.
     * Always returns previousData.
     * @see com.dorvovan.zms.css.CssNonSLMS.entry.CssBaseEntry#mergeData(CSEntityData)
     */
    protected CSEntityData mergeData(CSEntityData previousData) {
        // The base result is ignored, so an update is sent even when no tracked attribute
        // differed.
        super.mergeData(previousData);
        String previousValue, csValue = null;
        String objectType = csData.getHandle().getTypeAsString();

        // If the object is an OCM or MCM card, use the setState logic.
        // same logic for Dmm/portMode
        if (objectType.equals("Ocm_Card") || objectType.equals("Mcm_Card") || objectType.equals("Mcmesc_Card")) {
            // setState is compared even if it was not in the trap; a null new value keeps
            // the stored value.
            csValue = csData.getAttrValue("setState");
            previousValue = previousData.getAttrValue("setState");
            if ((previousValue == null) || (csValue != null && csValue.equals(previousValue) == false)) {
                previousData.setAttrValue("setState", csValue);
            }
        }
        if (objectType.equals("Dmm_Port")) {
            csValue = csData.getAttrValue("portMode");
            previousValue = previousData.getAttrValue("portMode");
            if ((previousValue == null) || (csValue != null && csValue.equals(previousValue) == false)) {
                previousData.setAttrValue("portMode", csValue);
            }
        }

        // Never null, so updateInZMS always sends a modify for GigaMux entries.
        return previousData;
    }
}
