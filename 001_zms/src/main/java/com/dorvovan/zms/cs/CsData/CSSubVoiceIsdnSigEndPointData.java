package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SubVoiceIsdnSigEndPointHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.bl.CSEndPointBL;

import java.util.Hashtable;

/**
 * Data object for an ISDN signalling endpoint: signalling index, directory number and three hunt
 * group indexes.
 */
public class CSSubVoiceIsdnSigEndPointData extends CSEndPointData {
	
	/**************************** Constants ******************************/
	private final static transient int NUM_ATTRIBUTES = 5;
	/**
	 * These strings are the attribute list keys; the hunt group keys match those in the POTS
	 * endpoint class.
	 */
	public final static transient String SIG_INDEX_ATTR = "sigIndex";
	public final static transient String DIRECTORY_NUMBER_ATTR = "directoryNumber";
	public final static transient String HUNT_GRP_INDEX_ONE_ATTR = "huntGrpIndexOne";
    public final static transient String HUNT_GRP_INDEX_TWO_ATTR = "huntGrpIndexTwo";
    public final static transient String HUNT_GRP_INDEX_THREE_ATTR = "huntGrpIndexThree";

	/**************************** Attributes *****************************/
	private static Hashtable attrTypeHash=null;

    static {
		// Five entries at load factor 1.0 fit without a rehash; NUM_ATTRIBUTES must match the
		// number of puts.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,(float)1.0);
		attrTypeHash.put(SIG_INDEX_ATTR, "ZInteger");
		// The directory number is the only ZString here; getDirNumber and setDirNumber depend on
		// that type.
		attrTypeHash.put(DIRECTORY_NUMBER_ATTR, "ZString");
		attrTypeHash.put(HUNT_GRP_INDEX_ONE_ATTR, "ZInteger");
        attrTypeHash.put(HUNT_GRP_INDEX_TWO_ATTR, "ZInteger");
        attrTypeHash.put(HUNT_GRP_INDEX_THREE_ATTR, "ZInteger");
    }

	/*****************************  Methods ******************************/
	/**
	 * Default constructor; uses a new handle.
	 */
	public CSSubVoiceIsdnSigEndPointData() {
		// NUM_ATTRIBUTES sizes this type's own attribute set in the parent.
		super(new SubVoiceIsdnSigEndPointHandle(),NUM_ATTRIBUTES);
	}


	/**
	 * specific constructor
	 */
	public CSSubVoiceIsdnSigEndPointData(SubVoiceIsdnSigEndPointHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}


	/**
	 * Copy constructor.
	 */
	public CSSubVoiceIsdnSigEndPointData(CSSubVoiceIsdnSigEndPointData data) {
		super(data);
	}


	/**
	 * Delegates to the parent initialization.
	 */
	protected void init() {
		super.init();
	}

	/**
	 * Initializes the attribute list with objects of the right type
	 * with each entry referenced by its attribute name.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null) init();
		// Parent attributes are created before the five declared here.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}


	/**
	 * Extract each attribute of type Z... from a hashtable of values
	 * and use it to update its counterpart in the attribute list.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) init();
		// The clear flag goes only to the parent; this step always passes false.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	/**
     * Returns the sigIndex for this data object
     *
     * @return sigIndex
     */
	public ZInteger getSigIndex() {
	    return (ZInteger) (attrList.get(SIG_INDEX_ATTR));
	}

    /**
     * Updates the sigIndex for this data object.
     *
     * @param sigIndex the new sigIndex
     */
	public void setSigIndex(int sigIndex) {
		updateIntegerAttr(SIG_INDEX_ATTR, sigIndex);
	}
	
    /**
     * Returns the directory number for this data object
     *
     * @return directory number
     */
	public ZString getDirNumber() {
	    return (ZString) (attrList.get(DIRECTORY_NUMBER_ATTR));
	}

    /**
     * Updates the directory number for this data object.
     *
     * @param dirNumber the new directory number
     */
	public void setDirNumber(String dirNumber) {
		// Uses the string updater because the attribute is typed ZString.
		updateStringAttr(DIRECTORY_NUMBER_ATTR, dirNumber);
	}
	
	/**
     * Returns the first hunt group index for this data object
     *
     * @return huntGrpIndexOne
     */
	public ZInteger getHuntGrpIndexOne() {
	    // The three hunt group slots are separate keys with separate accessors; they are not
	    // indexed into a collection.
	    return (ZInteger) (attrList.get(HUNT_GRP_INDEX_ONE_ATTR));
	}

    /**
     * Updates the first hunt group index for this data object.
     *
     * @param index the new index
     */
	public void setHuntGrpIndexOne(int index) {
		updateIntegerAttr(HUNT_GRP_INDEX_ONE_ATTR, index);
	}
	
	 /**
     * Returns the second hunt group index for this data object
     *
     * @return huntGrpIndexTwo
     */
	public ZInteger getHuntGrpIndexTwo() {
	    return (ZInteger) (attrList.get(HUNT_GRP_INDEX_TWO_ATTR));
	}

    /**
     * Updates the second hunt group index for this data object.
     *
     * @param index the new index
     */
	public void setHuntGrpIndexTwo(int index) {
		updateIntegerAttr(HUNT_GRP_INDEX_TWO_ATTR, index);
	}
	
	/**
     * Returns the third hunt group index for this data object
     *
     * @return huntGrpIndexThree
     */
	public ZInteger getHuntGrpIndexThree() {
	    return (ZInteger) (attrList.get(HUNT_GRP_INDEX_THREE_ATTR));
	}

    /**
     * Updates the third hunt group index for this data object.
     *
     * @param index the new index
     */
	public void setHuntGrpIndexThree(int index) {
		updateIntegerAttr(HUNT_GRP_INDEX_THREE_ATTR, index);
	}

	/**
	 * Factory method that returns a business logic (BL) object
	 * of the right type. 
	 */
	protected CSBLOper createBL() {
		// Returns the generic endpoint BL, not a type-specific subclass as the other endpoint data
		// classes here do.
		return new CSEndPointBL();
	}


	/**
	 * Method to clone itself.
	 */
	public Object clone() {
		// Copy constructor keeps the clone's runtime type.
		return new CSSubVoiceIsdnSigEndPointData(this);
	}


}
