package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZInteger;

import java.util.Hashtable;

/**
 *
 * File:     gigamux/GigaMuxCardHandle.java<br>
 * Desc:     Handle for GigaMux card objects.<br>
 *
 ***************************************************************************
 */
public class GigaMuxCardHandle extends CardHandle {

    /**
     * The table key is "Location_Id", while the ZInteger's own attribute name is
     * "cardLocationIndex". Lookups must use the key.
     */
    private String LOCATION_ATTR_NAME = "Location_Id";

    private int location;

    /**
     * Creates a GigaMux card handle. This is a type of GigaMux card and not a physical card in a device.
     */
    public GigaMuxCardHandle() {
        // Delegates with type "GigaMuxCard", group 0, ID 0, location 0 and no parent shelf.
        this("GigaMuxCard", 0, 0, 0, null);
    }

    /**
     *  GigaMux Card Handles are children of Shelf Handles.
     *
     * @param typeIn
     * @param groupIdIn
     */
    public GigaMuxCardHandle(String typeIn, int groupIdIn) {
        super(typeIn, groupIdIn);
    }

    /**
     * Creates a fully specified handle with a GigaMux card location ID.
     *
     * @param typeIn The handle type.
     * @param groupIdIn The group ID.
     * @param idIn The handle ID.
     * @param locationIn The card location ID.
     * @param parentHandleIn The parent shelf handle.
     */
    public GigaMuxCardHandle(String typeIn, int groupIdIn, int idIn, int locationIn, ShelfHandle parentHandleIn) {
        super(typeIn, groupIdIn, idIn, parentHandleIn);

        location = locationIn;
    }

    /**
     * Copy constructor. Creates a GigaMux card handle and restores the values from the passed handle.
     *
     * @param handleIn The GigaMux Card handle to copy.
     */
    public GigaMuxCardHandle(GigaMuxCardHandle handleIn) {
        super(handleIn);

        location   = handleIn.getLocation();
    }

    /**
     * Clones without having to use reflection.
     *
     * @return The cloned object.
     */
    public Object clone() {
        return new GigaMuxCardHandle(this);
    }

    /**
     * Appends the GigaMux card specific attributes to the inputed Hashtable. The shelf handle and card handle attributes will be added to the attribute list.
     *
     * @param htIn The Hashtable to append the attributes to or null. If the Hashtable is null, a new Hashtable will be created.
     *
     * @return The Hashtable with the GigaMux Card attributes.
     */
    protected Hashtable appendAttrList(Hashtable htIn) {
        // The superclass appends card and shelf attributes first. The location is then added to
        // htIn.
        htIn = super.appendAttrList(htIn);

        // Append the location ID.

        ZInteger loc = new ZInteger("cardLocationIndex");
        loc.setCurrentValue(location);
        // Stored under LOCATION_ATTR_NAME, so extractSelfFromAttrList reads it back with the same
        // key.
        htIn.put(LOCATION_ATTR_NAME, loc);

        return htIn;
    }

    /**
     * Extracts the shelf handle, card handle, and GigaMux card handle attributes from the inputed Hashtable.
     *
     * @param htIn The inputed attribute Hashtable.
     */
    public void extractSelfFromAttrList(Hashtable htIn) {
        super.extractSelfFromAttrList(htIn);

        // - - - - - - - - - - - - - - - - - - - - - -
        // Extract the GigaMux Card location ID attribute.

        ZInteger i = (ZInteger)htIn.get(LOCATION_ATTR_NAME);
        // A missing location key leaves location unchanged.
        if (i != null) {
            location = i.getCurrentValue();
        }

    }

    /**
     * Get location ID.
     *
     * @return The location ID as an int.
     */
    public int getLocation() {
        return location;
    }

    /**
     * Set location ID.
     *
     * @param location The card location ID as an int.
     */
    public void setLocation(int location) {
        this.location = location;
    }

	public boolean isHandleValid() {
		// Always true, whatever the field values.
		return true;
	}

}
