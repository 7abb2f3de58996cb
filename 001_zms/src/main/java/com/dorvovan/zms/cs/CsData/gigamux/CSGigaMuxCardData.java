package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GigaMuxCardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGigaMuxCardBL;

import java.util.Hashtable;

/**
 * CSGigaMuxCardData extends CSCardData and is the superclass
 * of all GigaMux Cards and Associated Ports.
 * 
 */
public abstract class CSGigaMuxCardData extends CSCardData {
	
	/** CS Serial Version ID number */
	static final long serialVersionUID = -9044201082841621986L;

	/** Hashtable for application attributes */
	private static Hashtable attrTypeHash = null;

	/** Number of high-level attribute names to add */
	private static final transient int NUM_ATTRIBUTES = 3;

	// GigaMux Card Attributes
	public static final transient String CARD_LOCATION = "cardLocationIndex";
	public static final transient String MFG_SERIAL_NUMBER = "mfgSerialNumber";
	public static final transient String RESET_STATS = "resetStats";
	public static final transient String SET_STATE = "setState";
	
	// Static initialization
	static {
		// Attribute stash
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
		// RESET_STATS is not in this table, so it only exists after setResetStats is called.
		attrTypeHash.put(CARD_LOCATION, "ZInteger");
		attrTypeHash.put(MFG_SERIAL_NUMBER, "ZString");
		attrTypeHash.put(SET_STATE, "ZInteger");
	}
	
	/** The CS handle based constructor */
	public CSGigaMuxCardData(GigaMuxCardHandle handle, int subclassAttrCount) {
		// The three card attributes are added to the subclass count before the total goes up the
		// chain.
		super(handle, NUM_ATTRIBUTES + subclassAttrCount);
	}

	/** Copy constructor */
	public CSGigaMuxCardData(final CSGigaMuxCardData instance) {
		super(instance);
	} // End Copy Constructor

	/**
	 ** Fetch the card location index
	 ** @return ZInteger - The card location index
	 **/
	public ZInteger getCardLocationIndex() {
		return( (ZInteger)attrList.get( CARD_LOCATION ) );
	} // End getCardLocationIndex

	/**
	 ** Set the card location index
	 ** @param cardShelfIndex The int representing the card location index
	 **/
	public void setCardLocationIndex(int cardShelfIndex) {
		updateIntegerAttr( CARD_LOCATION, cardShelfIndex );
	} // End setCardLocationIndex

	/**
	 ** Fetch the card mgf serial number
	 ** @return ZString - The mgf serial nummber
	 **/
	public ZString getMfgSerialNumber() {
		return( (ZString)attrList.get( MFG_SERIAL_NUMBER ) );
	} // End getMfgSerialNumber
	
	/**
	 ** Set the card mfg serial number
	 ** @param serialNum The String representing the card mgf serial number
	 **/
	public void setMfgSerialNumber(String serialNum) {
		updateStringAttr( MFG_SERIAL_NUMBER, serialNum );
	} // End setMfgSerialNumber

	/**
	 ** Fetch the card location index
	 ** @return int The GigaMux location
	 **/
	public int getLocation() {
		// Throws a NullPointerException if the location index was never created or set.
		return(getCardLocationIndex().getCurrentValue());
	} // End getLocation

	/**
	 ** Fetch the specific shelf
	 ** @return int The shelf index
	 **/
	public int getShelf() {
		// The shelf and slot getters also fail with a null attribute, because they unbox without a
		// check.
		return(getCardShelfIndex().getCurrentValue());
	} // End getShelf

	/**
	 ** Fetch the specific slot
	 ** @return int The slot index
	 **/
	public int getSlot() {
		return(getSlotIndex().getCurrentValue());
	} // End getSlot

	/**
	 ** Fetch the card set state.
	 ** @return The state.
	 **/
	public ZInteger getSetState() {
		return( (ZInteger)attrList.get( SET_STATE ) );
	} // End getSetState

	/**
	 ** Set the card set state.
	 ** @param state - The state.
	 **/
	public void setSetState( final int state ) {
		updateIntegerAttr( SET_STATE, state );
	} // End setSetState

	/**
	 ** Set the ports reset stats
	 **/
	public void setResetStats( final int resetStats) {
		// Updates an attribute that is not in the type table, so it is not created by
		// createAllAttributes.
		updateIntegerAttr( RESET_STATS, resetStats );
	} // End setResetStats

	/** Creates the Attribute List Hashtable */
	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		// Make call to parent to add its attributes
		super.createAllAttributes();
		// The attributes listed here are added after the parent's, and the removals below need
		// both sets present first.
		stdCreateAllAttributes(attrTypeHash);
		
		// remove attributes not related here
		removeSLMSattributes();
		
	} // End createAllAttributes

	/**
	 * init creates the ZMS and GigaMux card specific attributes
	 */
	protected void init() {
		super.init();
	}

	/** Map the data into the attribute list */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}
		// Make call to parent to add its attributes
		super.extractFromAttrList(valueHash, clearAttrList);
		// Removal repeats after extraction, because extracting can bring back entries that apply
		// only to other card types.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
		
		// remove attributes not related here
		removeSLMSattributes();
	}

	/** 
	 * Create the Business Logic specific to the
	 * CSGigaMuxCardData
	 */
	protected CSBLOper createBL() {
		return new CSGigaMuxCardBL();
	} // End createBL
	
	/**
	 * createBaseOper creates the CS Base Object
	 * which supports operations which apply to
	 * all objects.
	 * @return CSBaseOper
	 */
	protected CSBaseOper createBaseOper() {
		// Uses the plain base operations object for every GigaMux card.
		return new CSBaseOper();
	}
	
	/** 
	 * For GigaMux cards the running state is not known,
	 * so this always returns false.
	 * @return boolean
	 */
	public boolean isCardRunning() {
		
		// Callers cannot use this value to tell whether a GigaMux card is really running.
		return (false);
		
	} // End isCardRunning
	
	/**
	 ** remove attributes that do not apply to GigaMux cards
	 **/
	private void removeSLMSattributes(){
		
		// remove slms attributes
		attrList.remove( "sysCardSpecificSwFileName" );
		// Removing a key that is not present does nothing, so the list can name attributes a
		// parent never added.
		attrList.remove( "sysCardUpgradeSwFileName" );
		attrList.remove( "sysCardSwType" );
		attrList.remove( "sysCardSwEnable" );
		attrList.remove( "sysCardSwUpgradeEnable" );
		attrList.remove( "atmConfiguration" );
		attrList.remove( "swPreviousVersion" );
		
		// The entries from here on are general card attributes that GigaMux cards do not carry.
		attrList.remove( "cardLineType" );
		attrList.remove( "cardGroupKey" );
		attrList.remove( "isActive" );
		attrList.remove( "redundantSlot" );
		attrList.remove( "vpiState" );
		attrList.remove( "maxVpi" );
		attrList.remove( "maxVci" );
		attrList.remove( "maxAtmConnections" );
		attrList.remove( "identification" );
		attrList.remove( "adminStatsEnable" );
		attrList.remove ( "swAdmin" );
		attrList.remove( "cardLineVoltage" );
		attrList.remove( "cardVpiVciRange" );
		attrList.remove( "cardReboot" );
		attrList.remove( "wettingCurrent" );
		
		attrList.remove( "pweTimingMode" );
		
	} // End of removeSLMSattributes
	
        
} // End Class definition
