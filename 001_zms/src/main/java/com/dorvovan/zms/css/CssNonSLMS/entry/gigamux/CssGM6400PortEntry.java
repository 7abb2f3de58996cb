/*
 * Port entry for GM6400 devices that keeps the bay, shelf and slot numbers from the trap in int
 * fields instead of in csData. Any OID whose name ends in Bay, Shelf or Slot is parsed as an
 * integer; every other OID, the Action OID included, goes to the GM6400 entry's metadata mapping.
 * These ids never enter the config-synced list, so update merges do not compare them, and toString
 * prints them ahead of the attributes.
 */
package com.dorvovan.zms.css.CssNonSLMS.entry.gigamux;

import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.util.HashMap;
import java.util.Iterator;

public class CssGM6400PortEntry extends CssGM6400Entry {

  /****************************************************************************
   * Constructors
   ****************************************************************************
   */

    public CssGM6400PortEntry(CSEntityData csData) {
        // Only the one-argument parent constructor is used, so no device is attached to a port
        // entry.
        super(csData);
    }

  /*
   * Stores bay, shelf and slot ids; other attribute values are set
   * based on metadata from XML file.
   * @see com.dorvovan.zms.css.CssNonSLMS.entry.CssBaseEntry#setAttrValue(String, String, HashMap)
   */
  public void setAttrValue(String oidName, String value, HashMap oidMetaDataMap) {
    // Matched by suffix: an OID ending in "Bay" with value "4" sets locationId to 4; a non-numeric
    // value throws NumberFormatException, which nothing here catches.
    if (oidName.endsWith("Bay")) {
      locationId = Integer.parseInt(value);
    } else if (oidName.endsWith("Shelf")) {
      shelfId = Integer.parseInt(value);
    } else if (oidName.endsWith("Slot")) {
      slotId = Integer.parseInt(value);
    } else {
      // Unmatched OIDs, including Action, are stored through metadata and recorded as
      // config-synced.
      super.setAttrValue(oidName, value, oidMetaDataMap);
    }
  }

  /**
   * @return the locationId
   */
  public int getLocationId() {
    return locationId;
  }

  /**
   * @return the shelfId
   */
  public int getShelfId() {
    return shelfId;
  }

  /**
   * @return the slotId
   */
  public int getSlotId() {
    return slotId;
  }

  /**
   * Returns a human-readable string of the Data
   * @return human-readable string
   */
  public String toString() {

        StringBuffer buf = new StringBuffer(300);
        buf.append(this.getClass().getName());
        buf.append(" : \n\tdata class = ");
        buf.append(this.csData.getClass().getName());
        buf.append(":\nAttributes = \n");
    // The three ids are printed before the config-synced attributes, using their current values,
    // defaults included.
    buf.append("\t");
    buf.append("LocationId");
    buf.append("=");
    buf.append(locationId);
    buf.append("\n");
    buf.append("\t");
    buf.append("ShelfId");
    buf.append("=");
    buf.append(shelfId);
    buf.append("\n");
    buf.append("\t");
    buf.append("SlotId");
    buf.append("=");
    buf.append(slotId);
    buf.append("\n");
        String attrName = null;
        Iterator itr = configSyncAttrs.iterator();
        while(itr.hasNext()) {
            attrName = (String)itr.next();
            buf.append("\t");
            buf.append(attrName);
            buf.append("=");
            buf.append(csData.getAttrValue(attrName));
            buf.append("\n");
        }
        return buf.toString();
  }

  /****************************************************************************
   * Member Variables
   ****************************************************************************
   */
  protected int locationId = 1;
  /**
   * Shelf and slot stay -1 and location stays 1 until a matching OID sets them.
   */
  protected int shelfId = -1;
  protected int slotId = -1;
}
