package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AtmPortMapHandle;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsOper.CSAtmPortMapBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * ATM port map data, a sub class of CSEntityData.
 *
 */

public class CSAtmPortMapData extends CSEntityData {

	static final long serialVersionUID = -8185128180881917395L;

	/**
       * Hashtable structure:
       * Key: Logical interface or line group key
       * Value: an Hashtable, key: ifIndex, value: another hashtable
       *   which key:vpi and value:rangeData
       *   layer:            1       2       3
       *
       * Given a line group, it will return a hashtable for the
       * ATM ports. The ATM port hashtable is indexed by the ifindex, and the
       * value is another hashtable, which contains all ATM VPIs(PVPs) on
       * that specific ATM port. This VPIs hashtable is indexed with an VPI
       * number, and the value is an AtmRangeData (which defines a range of
       * available VCIs).
       * */
	protected Hashtable lgkeyMap;

    /**
      * Map of AtmCardInfo to the Vector of lgkeys on that card.
      */
    protected Hashtable slotMap;

    /**
      * Map of a lgkey to AtmCardInfo data. It is used for fast lookup of
      * a card type when given an lgkey.
      */
    protected Hashtable lgkeyToSlotMap;

    public CSAtmPortMapData () {
        this (new AtmPortMapHandle());
    }

    /**
     * The handle constructor creates empty maps; the copy constructor copies the maps of the
     * given data.
     */
    public CSAtmPortMapData (AtmPortMapHandle handle) {
        super (handle, 0);
        lgkeyMap = new Hashtable();
        lgkeyToSlotMap = new Hashtable();
        // Capacity 21 with load factor 1 holds up to 21 cards before a rehash.
        slotMap = new Hashtable (21, 1);
    }

	public CSAtmPortMapData (CSAtmPortMapData data) {
		super (data);
		lgkeyMap = new Hashtable (data.lgkeyMap);
		lgkeyToSlotMap = new Hashtable (data.lgkeyToSlotMap);
		slotMap = new Hashtable (data.slotMap);
	}

    /**
      * Retrieves the valid VCI range for the specified vpi, using
      * switch type 2.
      *
      * @param lgkey the key of the line group.
      * @param ifIndex the ifindex on the line group to retrieve the VCIs for.
      * @param vpi the vpi whose VCIs will be checked to see if in the range.
      *
      * @return null if no available range, else a String containing the
      * available vci range on the specified line group and port for the
      * passed in vpi.
      */
    public String getValidVciRange (long lgkey, int ifIndex, int vpi)
    {
        // Switch type 2 is the type updateWithVcl assigns to ranges that carry VCLs.
        return getValidVciRange (lgkey, ifIndex, vpi, 2);
    }

    /**
      * Retrieves the valid VCI range for the specified vpi.
      *
      * @param lgkey the key of the line group.
      * @param ifIndex the ifindex on the line group to retrieve the VCIs for.
      * @param vpi the vpi whose VCIs will be checked to see if in the range.
      * @param switchType the switch type the vpi must match, or a value of
      *        0 or less to accept any switch type.
      *
      * @return null if no available range, else a String containing the
      * available vci range on the specified line group and port for the
      * passed in vpi.
      */
    public String getValidVciRange (long lgkey, int ifIndex, int vpi, int switchType)
    {
        String str = null;

        // The vpi must be in the available VPI range for this switch type, or the result is null.
        String vpiRange = getValidVpiRange (lgkey, ifIndex, switchType);
        if (vpiRange != null && StringRangeParser.containsValue (vpi, vpiRange)) {

            // getRange creates an empty entry when none exists, so this lookup can add a vpi to
            // the map.
            AtmRangeData range = getRange (lgkey, ifIndex, vpi);
            str = range.getVciRange();

            // A null range string means the VCI limits were never set for this vpi.
            if (null == str) {
                /**
                  * We need to retrieve the full vci range for the card.
                  * This will be done by retrieving the card for this
                  * line group key.
                  */
                AtmCardInfo card = (AtmCardInfo)lgkeyToSlotMap.get(new Long(lgkey));
                if (card != null) {
                    boolean hasVpis = card.hasAtmVpis();
                    // Only non-VPI cards fall back to the card's max VCI; on VPI cards a vpi with
                    // no range stays unavailable.
                    if (!hasVpis) {
                        range.setMaxVci (card.getMaxVci());
                        range.updateVciRange ();
                        str = range.getVciRange();
                    } else {
                        str = null;
                    }
                }
            }
        }

        return str;
    }

    /**
     * Obtains a VCI range for the specified line group and vpi.
     * This method should only be called for VP/VG cards.  Cards that can
     * support VCs should call #getValidVciRange instead (or nothing at all,
     * since this method will return an empty string for all cards but VP/VG
     * ones) as this returns an empty range string for all cards except VP/VGs.
     *
     * @param lgkey the lgkey for the line group
     * @param vpi the vpi value to use.
     * @return the String representing the available range for this vpi
     *         on the passed in line group.
     *         Returns an empty string if this is not a VP/VG card.
     */
    public String getVpVgVciRange (long lgkey, int vpi)
    {
        /* 
          Given a line group key, we need to ensure that that is on a VP/VG card.
          If it is, then we will check for available VCI ranges for that card.
          */
        String vpiRange = getValidVpiRange (lgkey, 0, 1);
        if (vpiRange != null && StringRangeParser.containsValue (vpi, vpiRange)) {
            /* At this point we have determined that this is a VP/VG card, so
               we will retrieve the max vci value for the specified
               vp/vg card.
             */
            AtmRangeData range = getRange (lgkey, 0, vpi);
            // The limit comes from addAtmVpi, which stores maxVciPerVp minus 1; zero or less means
            // no range.
            int maxVci = range.getMaxVciOnVpVg();
            if (maxVci > 0) {
                // VCIs below 32 are reserved, so for example a stored limit of 255 gives "32-255".
                return new StringBuffer().append("32-").append(maxVci).toString();
            }
        }

        return "";
    }

	/**
	 * Obtains the available VPIs for a specific lgkey and
	 * interface index port.
	 * @param lgkey the line group key
	 * @param ifIndex the interface index
	 * @param switchType the switch type to check for
	 * @return the string for the available VPI range.
	 */
    public String getValidVpiRange (long lgkey, int ifIndex, int switchType)
    {
        AtmCardInfo card = (AtmCardInfo)lgkeyToSlotMap.get (new Long(lgkey));

        if (card == null) {
            return null;
        }

        // The default upper limit is kept only for VPI cards; other cards replace it with their
        // own max VPI.
        int maxVpi = 255;	// the maximum possible number of vpis.

		/*
		 * We will assume all vpis are available unless we find otherwise.
		 */
		if (!card.hasAtmVpis()) {
			maxVpi = card.getMaxVpi();
        }
        
		// Every vpi from 0 to maxVpi starts as available, for example "0-255", and entries are
		// then removed one at a time.
		String vpiRange = new String (new StringBuffer()
									  .append("0-")
									  .append(maxVpi).toString());

        // This may create empty tables for the line group and port as a side effect.
        Hashtable vpiHt = getVpiHashtable (lgkey, ifIndex);

        /**
          * Now the hashtable contains all the AtmRangeDatum for ports on a card.
          * We need to determine if this port has atm VPIs or not. If so, we must
          * interate through the vpis hashtable (even if not fully populated) and
          * determine which ones are used. If a card is not vpi based, a vpi is
          * only removed when its range has no available vci.
          */
        if (card.hasAtmVpis()) {

			/*
			 * This is an ATM VPI card. Only vpis present in the hash table,
			 * unused and of a matching switch type stay available.
			 */
			AtmRangeData rangeData = null;
			// On a VPI card a vpi stays only when it has an entry that is unused and, if
			// switchType is positive, has a matching switch type.
			for(int i = 0; i <= maxVpi; i++)
			{
				Integer key = new Integer (i);
				rangeData = (AtmRangeData)vpiHt.get (key);
				if (rangeData == null) {
					// there is no data indexed at this value - so it is not available.
					vpiRange = StringRangeParser.removeValueFromRange (i, vpiRange);
				} else if (rangeData.isVpiUsed()
						   || (switchType > 0
							   && rangeData.getSwitchType() != switchType)) {
					/*
					 * If there is data that is used,
					 * then exclude from this range.
					 */
					vpiRange = StringRangeParser.removeValueFromRange (i, vpiRange);
				}
			}

        } else {
            /**
              * If this is not a VPI card, every vpi with an entry in vpiHt
              * whose first available vci is 0 has no free vci and is removed.
              */
            AtmRangeData rangeData = null;
            // On other cards any vpi without an entry stays available.
            for(int i = 0; i <= maxVpi; i++)
            {
                Integer key = new Integer (i);
                rangeData = (AtmRangeData)vpiHt.get (key);
                if (rangeData != null) {
                    int vci = rangeData.getFirstAvailableVci();
                    // A first available VCI of 0 is taken to mean no free VCI is left.
                    if (vci == 0) {
                        vpiRange = StringRangeParser.removeValueFromRange (i, vpiRange);
                    }
                }
            }
        }

        // When every vpi is removed the result is null rather than "", so callers only need to
        // check for null.
        if (vpiRange.equals("")) {
            vpiRange = null;
        }

        return vpiRange;
    }

	/**
	 * Obtains the minimum valid VPI available for VP/VG card types, which
	 * must not error on invalid VPI numbers.
	 * This is a special method used for returning a "real" or "valid" vpi value
	 * for the caller to use, since vpg/vg cards do not care about vpis.
	 * Note that vpg/vg cards report vpis, but they can all be any number.
	 * This method is used to retrieve the smallest vpi number that is valid
	 * to prevent calling getValidVpiRange() from stopping an lgkey from being
	 * valid.
	 *
	 * @return the minimum vpi number available, -1 if there is none available.
	 */
	public int getMinimumValidVpi(long lgkey, int ifIndex, int switchType)
	{
		// Stays -1 when nothing qualifies.
		int minVpi = -1;
		// This runs before the card check, so an unknown lgkey still gets empty tables added.
		Hashtable vpiHt = getVpiHashtable (lgkey, ifIndex);
		Enumeration e = vpiHt.keys();
		Long key = new Long(lgkey);
    	AtmCardInfo card = (AtmCardInfo)lgkeyToSlotMap.get (key);
		if (card == null) {
			return -1;
		}
		if (card.hasAtmVpis()) {

			/* find the smallest vpi in the hashtable that is not used */
			int tmpvpi = 256;

			AtmRangeData data = null;
			while (e.hasMoreElements()) {
				Integer vpiKey = (Integer)e.nextElement();
				data = (AtmRangeData)vpiHt.get (vpiKey);
				// The range's own vpi is compared, not the table key; getRange and addAtmVpi keep
				// the two equal.
				int vpi = data.getVpi();
				if (!data.isVpiUsed()
						&& (switchType <= 0 || data.getSwitchType() == switchType)
						&& vpi < tmpvpi) {
					tmpvpi = vpi;
				}
			}
			if (tmpvpi < 256) {
				minVpi = tmpvpi;
			}

		} else if (1 == switchType) {

			/*
			 * No minimum vpi is offered for switch type 1 on non-VPI cards.
			 */
			minVpi = -1;
		} else  {

			/*
			 * Non-VPI cards only need one entry in the hash table.
			 */
			if (e.hasMoreElements()) {
				AtmRangeData data = null;
				/*
				 * There is an entry in this hashtable.  This card must be one of
				 * the following: VP or VPG, so we will find the smallest available
				 * vp that can be used.  Since we already know there is something in
				 * this hashtable, and all vpis are always available, we should
				 * find a smaller one that is available.
				 */
				int maxVpi = card.getMaxVpi();
				// The first vpi that has no entry or still has a free VCI wins; minVpi stays -1 if
				// every vpi from 0 to maxVpi is full.
				for (int i = 0; i <= maxVpi; i++) {
					data = (AtmRangeData)vpiHt.get (new Integer(i));

					if (null == data) { // If this entry does not exist, it is free.
						minVpi = i;
						break;
					}

					int vci = data.getFirstAvailableVci();
					if (vci > 0) {
						minVpi = i;
						break;
					}
				}
			} else {

				/*
				 * There is nothing in the hashtable, so nobody is using it yet,
				 * in which case simply return 0 - for a VP or VPG card, it
				 * doesn't matter - we just need a real number difffereing from
				 * what is already in use.  For VP/VPG those are wide open.
				 */
				minVpi = 0;
			}
		}

		return minVpi;
	}

    /**
     * Returns true if the passed in vci is in the range derived
     * from getValidVciRange with the passed in lgkey and vpi.
     * Note:  the method getValidVciRange will return null
     *        if there are no valid VCIs for a specific lgkey and VPI.
     * @return true if the vci is valid, false if invalid.
     */
    public boolean isValidVci (long lgkey, int ifIndex, int vpi, int vci)
    {
		boolean valid = true;
		// Always uses switch type 2 through the four-argument overload.
		String vciRange = getValidVciRange (lgkey, ifIndex, vpi);
		if (vciRange == null) {
			valid = false;
		} else {
			valid = StringRangeParser.containsValue (vci, vciRange);
		}

		return valid;
    }

	/**
	 * @param slotId the slot ID we are using to retrieve lgkeys for.
	 * @param vpi the VPI to search for.
	 * @param vci the VCI to search for.
	 * @return a Hashtable containing list of valid lgkeys, indexed
						 by the Long type of the lgkey.
	 */
	public Hashtable getValidLgkeysOnCard
										(int slotId, int vpi, int vci)
	{
		Hashtable ht = new Hashtable();
		Vector lgkeys = getLgkeysForSlot (slotId);
		if (lgkeys != null) {
			int count = lgkeys.size();
			for (int i = 0; i < count; i++) {
				Long lkey = (Long)lgkeys.elementAt (i);
				long key = lkey.longValue();
				// Only port 0 is checked, and since getVpiHashtable returns the first port table
				// whatever index is asked for, this covers the line group's single stored port.
				if (isValidVci (key, 0, vpi, vci)) {
					// Only the keys matter; the value is always true.
					ht.put (lkey, new Boolean (true));
				}
			}
		}

		return ht;
	}

	/**
	 * Obtains a Vector of lgkeys for the specific slot id.
	 * @return a Vector filled with lgkeys that are located on this slot.
	 */
	public Vector getLgkeysForSlot (int slotId)
	{
		// slotMap is keyed by card info objects, so finding a slot needs a linear scan; the first
		// card with a matching slot is returned.
		Enumeration en = slotMap.keys();

		while (en.hasMoreElements()) {
			AtmCardInfo slotInfo = (AtmCardInfo)en.nextElement();
			if (slotInfo.getSlot() == slotId) {
				return (Vector)slotMap.get (slotInfo);
			}
		}

		return null;
	}

	/**
	 * Returns true if the vpi is valid, false if not.  This method
	 * will support VPG/VP cards, and regular VPI cards.
	 */
	public boolean isValidVpi (long lgkey, int ifIndex, int vpi) {
		boolean valid = false;
		// lookupRange can add empty tables for an unknown lgkey, even though the card check comes
		// after it.
		AtmRangeData data = lookupRange(lgkey, ifIndex, vpi);
    	Long key = new Long(lgkey);
    	AtmCardInfo card = (AtmCardInfo)lgkeyToSlotMap.get (key);
		if (card != null) {
			if (card.hasAtmVpis()) {
				if (data != null && !data.isVpiUsed()) {
					valid = true;
				}
			} else {

				/*
				 * For non-VPI cards (VP, VPG), only the maximum VPI matters.
				 */
				int maxVpi = card.getMaxVpi();
				// On non-VPI cards any vpi from 0 to maxVpi is accepted, used or not.
				if (vpi >= 0 && vpi <= maxVpi) {
					valid = true;
				}
			}
		}

		return valid;
	}

	/**
	 * @return true if the vpi that was created, was created by using a
	 *         vp_profile received from the gui.  false if it was not.
	 */
	public boolean createdFromVpiProfile (long lgkey, int ifIndex, int vpi)
	{
		boolean vpibased = false;

		AtmRangeData range = lookupRange (lgkey, ifIndex, vpi);
		if (range != null && range.createdFromVpiProfile()) {
			vpibased = true;
		}

		return vpibased;
	}

	/**
	 * @return if the VPI is missing the VP profile.
	 * 			This will return true if all the following conditions
	 * 			are met:
	 * 			1. Card is VPI card
	 * 			2. No vp profile in the map for this vpi.
	 */
	public boolean isMissingVpiProfile (long lgkey, int ifIndex, int vpi)
	{
		boolean valid = false;
    	Long key = new Long(lgkey);
		AtmCardInfo card = (AtmCardInfo)lgkeyToSlotMap.get (key);
		if (card != null && card.hasAtmVpis()) {
			AtmRangeData data = lookupRange (lgkey, ifIndex, vpi);
			if (null == data) {
				valid = true;
			}
		}

		return valid;
	}

    /**
     * Check whether the specified vci is in use or not. If the vci is lower than 32 (which is
     * reserved) or higher than max vci, then it is considered not in use (but it is reported
     * as bad when adding vcc). Checking for unused/used vci is equivalent to asking whether
     * the vci is a valid vci - another validation check will check for proper range.
     *
     * @param lgkey the line group key to lookup the vci for
     * @param ifIndex the interface index
     * @param vpi the vpi for the vcc
     * @param vci the vci to check
     * @return whether the specified vci is in use or not
     */
    public boolean isVciInUse (long lgkey, int ifIndex, int vpi, int vci)
    {
        boolean inuse = false;

        AtmRangeData range = lookupRange (lgkey, ifIndex, vpi);

        if (null != range) // if it is null, then none is in use
        {
            // VCIs below 32 or above the range's max are never reported as in use; range
            // validation handles them elsewhere.
            if (vci >= 32 && vci <= range.getMaxVci()) // range of available vci
            {
                if (!range.isValidVci (vci)) // not available
                {
                    inuse = true;
                }
            }
        }

        return inuse;
    }

    /**
     * Add the atm card info and its related lgkeys to the maps.
     * @param card the ATM card data
     */
    public void addSlotLgkeyMap (CSCardData card, Vector lgkeyList)
    {
        // A card with no line groups is not recorded at all, so none of its keys can be looked up.
        if (lgkeyList != null && lgkeyList.size() > 0)
        {
        	AtmCardInfo cardInfo = new AtmCardInfo();
        	cardInfo.setGroupKey (card.getCardGroupKey().getCurrentValue());
        	cardInfo.setMaxConnections (card.getMaxAtmConnections().getCurrentValue());
        	cardInfo.setMaxVci (card.getMaxVci().getCurrentValue());
        	cardInfo.setMaxVpi (card.getMaxVpi().getCurrentValue());
        	cardInfo.setSlot (card.getHandle().getHandleId());
        	cardInfo.setType (card.getHandle().getTypeAsString());

            // All lgkeys in the list share this one card info object.
            slotMap.put (cardInfo, lgkeyList);
			addLgkeyList(lgkeyList, cardInfo);
        }
    }

    public Hashtable getLgkeyMap ()
    {
        return lgkeyMap;
    }

	public Hashtable getSlotMap()
	{
		return slotMap;
	}

    public Hashtable getLgkeyToSlotMap ()
    {
        return lgkeyToSlotMap;
    }

	/**
	 * Find the AtmCardInfo data for the specified line group key
	 * @param lgkey the line group key to lookup the card data for
	 * @return the AtmCardInfo data for this lgkey
	 */
    public AtmCardInfo getCardForLgkey (long lgkey)
    {
        return (AtmCardInfo)lgkeyToSlotMap.get (new Long(lgkey));
    }

    /**
      * Helper function to retrieve the range data for the specified VPI,
      * creating it if it does not exist yet.
      *
      * @param lgkey the lgkey for the line group.
      * @param ifIndex an ifindex on the line group, typically port 0
      *        is chosen.
      * @param vpi the vpi for which the range will be retrieved.
      *
      * @return the AtmRangeData for this vpi, never null.
      */
    public AtmRangeData getRange (long lgkey, int ifIndex, int vpi)
    {
        /**
          * Given a lgkey and if index, we need to retrieve the VPI hashtable
          * and look up the range for this vpi, adding a new one if absent.
          */
        AtmRangeData range = null;

        Hashtable vpiHt = getVpiHashtable (lgkey, ifIndex);

        Integer vpiI = new Integer(vpi);
        range = (AtmRangeData)vpiHt.get (vpiI);
        if (null == range) {
        	range = new AtmRangeData();
        	range.setLgkey (lgkey);
        	range.setIfIndex (ifIndex);
        	range.setVpi (vpi);
        	vpiHt.put (vpiI, range);
        }

        return range;
    }

    /**
      * Looks up the range data for the specified VPI without creating it.
      *
      * @param lgkey the lgkey for the line group.
      * @param ifIndex an ifindex on the line group, typically port 0
      *        is chosen.
      * @param vpi the vpi for which the range will be retrieved.
      *
      * @return the AtmRangeData for this vpi, or null if none found.
      */
	public AtmRangeData lookupRange (long lgkey, int ifIndex, int vpi)
	{
        Hashtable vpiHt = getVpiHashtable (lgkey, ifIndex);

        Integer vpiI = new Integer(vpi);
   	 	return (AtmRangeData)vpiHt.get (vpiI);
	}

	/**
	 * Add the lgkey to the port map.
	 * @param lgkey the line group key to add.
	 */
    public void addLgkey (long lgkey)
    {
    	Long key = new Long(lgkey);
    	addLgkey(key);
    }

    /**
      * Add the LineGroupData object's interface key, and initialize the Hashtable object
      * to keep the VPIs.
      *
      * @param lgkey the line group key.
      */
    public void addLgkey (Long lgkey)
    {
        // Keys of zero or less are ignored.
        if (lgkey.longValue() > 0) {
            Hashtable ht = (Hashtable)lgkeyMap.get (lgkey);
            if (null == ht) {
                lgkeyMap.put (lgkey, new Hashtable());
            }
        }
    }

    /**
     * Add a list of line group keys to the port map along
     * with the card info and add the two to the lgkeyToSlotMap.
     * @param lgkeyList the list of line group keys to add.
     * @param cardInfo the card data for these lgkeys.
     */
    protected void addLgkeyList(Vector lgkeyList, AtmCardInfo cardInfo)
    {
        if (lgkeyList != null) {
    		int count = lgkeyList.size();
    		for (int i = 0; i < count; i++) {
        		Long val = (Long)lgkeyList.elementAt(i);
        		addLgkey(val);
        		lgkeyToSlotMap.put (val, cardInfo);
    		}
    	}
    }

    /**
      * Find the VPI hashtable of the specified line group & interface index.
      *
      * @param lgkey the line group key whos Hashtable will be checked.
      * @param ifIndex the ifIndex on the given line group.
      *
      * @return The hashtable containing the ATM VPIs. This code will ensure the hashtable
      * is properly updated before returning if the hashtable was previously null.
      * If it was already exisintg, it just returns it.
      */
    public Hashtable getVpiHashtable (long lgkey, int ifIndex)
    {
        Long key = new Long(lgkey);

        // A missing line group table is created here, so this lookup also writes to the map.
        Hashtable ifIndexHt = (Hashtable)lgkeyMap.get (key);
        if (null == ifIndexHt) {
            ifIndexHt = new Hashtable (1, 1);
            lgkeyMap.put (key, ifIndexHt);
        }

        Hashtable vpiHt = null;
        Integer ifIndexI = null;

        // Only the first port table is ever used: once one exists, the ifIndex argument is ignored
        // and that table is returned.
        Enumeration e = ifIndexHt.keys();
        if (e.hasMoreElements()) {
            ifIndexI  = (Integer)e.nextElement();
            vpiHt = (Hashtable)ifIndexHt.get (ifIndexI);
        }

        if (null == vpiHt) {
            vpiHt = new Hashtable();
            // The given ifIndex becomes the stored key only when the line group has no port table
            // yet.
            if (null == ifIndexI) {
                ifIndexI = new Integer(ifIndex);
            }
            ifIndexHt.put (ifIndexI, vpiHt);
        }

        return vpiHt;
    }

	/**
	 * Adds a vpi to our data structure - it is assumed
	 * by the VpiInfo class that the ATM Interface Index is
	 * always equal to the line group's interface index.
	 */
    public void addAtmVpi (CSAtmVpiData data)
    {
		addAtmVpi (data.getLineGroupKey().getCurrentValue (),
				   data.getLogicalIfIndex().getCurrentValue (),
				   data.getVpi().getCurrentValue (),
				   data.getMaxVci().getCurrentValue (),
				   data.getSwitchType().getCurrentValue (),
				   data.getMaxVciPerVp().getCurrentValue());
    }

    /**
      * Add a VPI with its vci limits and switch type.
      *
      * @param lgkey the line group key to use.
      * @param ifIndex the ifIndex on the given line group.
      * @param vpi the vpi to update.
      */
    public void addAtmVpi (long lgkey, int ifIndex, int vpi,
    					   int maxVci, int stype, int maxVciPerVp)
    {
    	/*
    	 * Find the range - usually there won't be one, but there could be if we
    	 * create some or modify some PVCs.
    	 */
    	AtmRangeData range = getRange (lgkey, ifIndex, vpi);

    	/*
    	 * We need to ensure that switch type is set so that we don't try to allow
    	 * vpis recreated when PVCLs are already on them.
    	 */
    	range.setMaxVci (maxVci - 1);
    	range.setVpiMaxVci (maxVci - 1);
    	// Setting the switch type keeps a vpi that already carries PVCLs from being offered again.
    	range.setSwitchType (stype);
    	range.setMaxVciOnVpVg (maxVciPerVp - 1);
    	range.updateVciRange();

    }

	/**
	 * Updates the VCI array so that it represents the available VCI range
	 * on the given atm card.
	 * 
	 * NOTE: If the range has no max vci yet, the card's max vci is used.
	 */
	public void updateWithVcl (CSVclAtmEndPointData data,
			AtmCardInfo card)
	{
    	long key = data.getLineGroupKey().getCurrentValue();
    	int ifIndex = data.getLogicalIfIndex().getCurrentValue();
    	int vpi = data.getVpi().getCurrentValue();
    	int vci = data.getVci().getCurrentValue();

    	AtmRangeData range = getRange (key, ifIndex, vpi);
    	// Any range touched by a VCL is marked switch type 2, which replaces an earlier value.
    	range.setSwitchType (2);

    	int maxVci = range.getMaxVci();

    	// Zero means no limit has been set yet, so the card's max VCI is used; a limit already
    	// stored is kept.
    	if (0 == maxVci) {

			range.setMaxVci (card.getMaxVci());
    	}

		// The VCI range is recomputed using this VCL's vci.
		range.updateVciRange (vci);
	}

	/**
	 * Updates the range so that there are no valid/available VCIs.
	 */
	public void updateWithVpl (CSVplAtmEndPointData data)
	{
    	long key = data.getLineGroupKey().getCurrentValue();
    	int ifIndex = data.getLogicalIfIndex().getCurrentValue();
    	int vpi = data.getVpi().getCurrentValue();

		AtmRangeData range = getRange (key, ifIndex, vpi);
		// A VPL takes the whole vpi: switch type 1, a max VCI of 0, and the vpi marked used, so it
		// leaves every availability check.
		range.setSwitchType (1);
		range.setMaxVci (0);
		range.setVpiUsed (true);	//mark that the vpi is in use.
    	range.updateVciRange();
	}

    public String dumpMap ()
    {
        StringBuffer buf = new StringBuffer (1024);

        if (slotMap != null) {
            buf.append("slotMap:\n").append (slotMap.toString());
        }

        if (lgkeyMap != null) {
            buf.append("\nlgkeyMap:\n").append (lgkeyMap.toString());
        }

        return buf.toString();
    }

    protected CSBLOper createBL () {
        return new CSAtmPortMapBL();
    }

    public Object clone () {
        // The copy constructor copies the maps, so the clone starts with the same entries.
        return new CSAtmPortMapData (this);
    }
}
