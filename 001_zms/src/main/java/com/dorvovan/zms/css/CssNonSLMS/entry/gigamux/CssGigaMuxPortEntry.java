/*
 * Port entry for GigaMux devices that pulls location, shelf and slot numbers out of the trap into
 * int fields and hands every other OID to the base entry's metadata mapping. Because it extends
 * CssGigaMuxEntry, updates go through that class's merge, which also compares setState for OCM and
 * MCM cards and portMode for DMM ports. OIDs are routed by substring match against fixed lists of
 * name fragments, location first, then shelf, then slot. The ids stay outside the config-synced
 * list, so merges never compare them; toString prints them ahead of the attributes.
 */
package com.dorvovan.zms.css.CssNonSLMS.entry.gigamux;

import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.util.HashMap;
import java.util.Iterator;

public class CssGigaMuxPortEntry extends CssGigaMuxEntry {

    /****************************************************************************
     * Constructors
     ****************************************************************************
     */

  public CssGigaMuxPortEntry(CSEntityData csData) {
    // No device is passed, and nothing here sets the location, shelf or slot fields.
    super(csData);
  }

    /*
     * Stores location, shelf and slot ids; other attribute values are set
     * based on metadata from XML file.
     * @see com.dorvovan.zms.css.CssNonSLMS.entry.CssBaseEntry#setAttrValue(String, String, HashMap)
     */
    public void setAttrValue(String oidName, String value, HashMap oidMetaDataMap) {

        // ********************************************************************
        // because so many OIDs named AnyCardLocation contain Location
        // OID data, we have to go through all of them looking for a
        // matching OID name
        // ********************************************************************

        if (!((oidName.indexOf("CardLocation") < 0)
                && (oidName.indexOf("oscPortLocation") < 0)
                && (oidName.indexOf("ocm2PortLocation") < 0)
                && (oidName.indexOf("ocm10gfPortLocation") < 0)
                && (oidName.indexOf("ocm4gPortLocation") < 0)
                && (oidName.indexOf("oetPortLocation") < 0)
                && (oidName.indexOf("oetLinkLocation") < 0)
                && (oidName.indexOf("fc8gPortLocation") < 0))) {
            // The negated chain of "not found" tests is true when the name contains any listed
            // fragment anywhere, so "mcmCardLocation" matches through "CardLocation". The value
            // must parse as an int, or NumberFormatException propagates to the caller. Location is
            // tested first, so a name holding both a location and a shelf fragment sets only
            // locationId.
            locationId = Integer.parseInt(value);

        } else if (!((oidName.indexOf("CardShelf") < 0)
                && (oidName.indexOf("oscPortShelf") < 0)
                && (oidName.indexOf("ocm2PortShelf") < 0)
                && (oidName.indexOf("ocm10gfPortShelf") < 0)
                && (oidName.indexOf("ocm4gPortShelf") < 0)
                && (oidName.indexOf("oetPortShelf") < 0)
                && (oidName.indexOf("oetLinkShelf") < 0)
                && (oidName.indexOf("fc8gPortShelf") < 0))) {
            // Reached only when no location fragment matched; the same contains test is applied to
            // the shelf fragments.
            shelfId = Integer.parseInt(value);

        } else if (!((oidName.indexOf("CardSlot") < 0)
                && (oidName.indexOf("oscPortSlot") < 0)
                && (oidName.indexOf("ocm2PortSlot") < 0)
                && (oidName.indexOf("ocm10gfPortSlot") < 0)
                && (oidName.indexOf("ocm4gPortSlot") < 0)
                && (oidName.indexOf("oetPortSlot") < 0)
                && (oidName.indexOf("oetLinkSlot") < 0)
                && (oidName.indexOf("fc8gPortSlot") < 0))) {
            // The slot list mirrors the location and shelf lists, so a port family added to one
            // list must be added to all three to be routed the same way.
            slotId = Integer.parseInt(value);

        } else {
            // CssGigaMuxEntry does not override setAttrValue, so the base entry handles everything
            // else: Action sets the operation and other OIDs are mapped and recorded as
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
     *
     * @return human-readable string
     */
    public String toString() {

        // Same layout as the GM6400 port entry: the three ids first, then each config-synced
        // attribute with its current value.
        StringBuffer buf = new StringBuffer(300);
        buf.append(this.getClass().getName());
        buf.append(" : \n\tdata class = ");
        buf.append(this.csData.getClass().getName());
        buf.append(":\nAttributes = \n");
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
