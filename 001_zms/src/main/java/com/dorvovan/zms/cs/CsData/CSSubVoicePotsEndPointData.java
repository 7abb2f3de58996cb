package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SubVoicePotsEndPointHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.bl.CSSubVoicePotsEndPointBL;

import java.util.Hashtable;

/**
 * Data object for a POTS subscriber voice endpoint: a line group id and three hunt group indexes.
 */
public class CSSubVoicePotsEndPointData extends CSEndPointData {
	
    /**
     * Keep this value fixed while the serialized form stays compatible.
     */
    static final long serialVersionUID = 5885933085097384697L;
    
	
	/**************************** Constants ******************************/
	private final static transient int NUM_ATTRIBUTES = 4;
	/**
	 * These key strings match the same-named attributes in the ISDN signalling and ELCP AAL2
	 * classes.
	 */
	public final static transient String LINEGROUPID_ATTR = "lineGroupId";
	public final static transient String HUNT_GRP_INDEX_ONE_ATTR = "huntGrpIndexOne";
    public final static transient String HUNT_GRP_INDEX_TWO_ATTR = "huntGrpIndexTwo";
    public final static transient String HUNT_GRP_INDEX_THREE_ATTR = "huntGrpIndexThree";

	/**************************** Attributes *****************************/
	private static Hashtable attrTypeHash=null;

    static {
		// Four entries at load factor 1.0 fit without a rehash; keep NUM_ATTRIBUTES equal to the
		// number of puts.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,(float)1.0);
		// All entries are ZInteger, which each getter's cast requires.
		attrTypeHash.put(LINEGROUPID_ATTR, "ZInteger");
		attrTypeHash.put(HUNT_GRP_INDEX_ONE_ATTR, "ZInteger");
        attrTypeHash.put(HUNT_GRP_INDEX_TWO_ATTR, "ZInteger");
        attrTypeHash.put(HUNT_GRP_INDEX_THREE_ATTR, "ZInteger");
    }

	/*****************************  Methods ******************************/
	/**
	 * Default constructor; uses a new handle.
	 */
	public CSSubVoicePotsEndPointData() {
		super(new SubVoicePotsEndPointHandle(),NUM_ATTRIBUTES);
	}


	/**
	 * specific constructor
	 */
	public CSSubVoicePotsEndPointData(SubVoicePotsEndPointHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}


	/**
	 * Copy constructor.
	 */
	public CSSubVoicePotsEndPointData(CSSubVoicePotsEndPointData data) {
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
		// Parent attributes first, then the four declared here.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}


	/**
	 * Extract each attribute of type Z... from a hashtable of values
	 * and use it to update its counterpart in the attribute list.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) init();
		// Only the parent call receives clearAttrList; this step passes false so it doesn't undo
		// the parent's extraction.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	/**
     * Returns the lineGroupId for this data object
     *
     * @return lineGroupId
     */
	public ZInteger getLineGroupId() {
	       return (ZInteger) (attrList.get(LINEGROUPID_ATTR));
	}

    /**
     * Updates the line Group ID for this data object.
     *
     * @param lineGoupId the new line group id
     */
	public void setLineGroupId(int lineGoupId) {
		updateIntegerAttr(LINEGROUPID_ATTR, lineGoupId);
	}
	
	/**
     * Returns the first hunt group index for this data object
     *
     * @return huntGrpIndexOne
     */
	public ZInteger getHuntGrpIndexOne() {
	    // Each hunt group index is its own key; there is no shared list.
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
		return new CSSubVoicePotsEndPointBL();
	}


	/**
	 * Method to clone itself.
	 */
	public Object clone() {
		// Copy constructor keeps the clone's runtime type.
		return new CSSubVoicePotsEndPointData(this);
	}


}
