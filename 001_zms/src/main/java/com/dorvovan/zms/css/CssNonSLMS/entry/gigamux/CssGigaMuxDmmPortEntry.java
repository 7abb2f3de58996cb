package com.dorvovan.zms.css.CssNonSLMS.entry.gigamux;

import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.util.HashMap;

/**
 * DMM port entry that matches its location, shelf and slot OIDs by exact name before falling back
 * to the broader GigaMux matching.
 */
public class CssGigaMuxDmmPortEntry extends CssGigaMuxPortEntry {

    public CssGigaMuxDmmPortEntry(CSEntityData csData) {
        super(csData);
    }

  /*
   * Stores DMM port location, shelf and slot ids; other attribute values
   * are handled by the superclass.
   * @see CssGigaMuxPortEntry#setAttrValue(String, String, HashMap)
   */
  public void setAttrValue(String oidName, String value, HashMap oidMetaDataMap) {
    // Exact names are checked first, so these OIDs never reach the substring tests in the
    // superclass.
    if (oidName.equals("dmmPortLocation")) {
      locationId = Integer.parseInt(value);
    } else if (oidName.equals("dmmPortShelf")) {
      shelfId = Integer.parseInt(value);
    } else if (oidName.equals("dmmPortSlot")) {
      slotId = Integer.parseInt(value);
    } else {
      super.setAttrValue(oidName, value, oidMetaDataMap);
    }
  }
}
