/*
 * Holds the attributes of one ATM CID as named entries in the inherited attrList, keyed by the
 * string constants below. The static attrTypeHash pairs each name with its value type.
 * createAllAttributes and extractFromAttrList pass that table to the inherited std helpers after
 * the superclass has done its own part. Typed getters cast the stored entry, and setters go
 * through the inherited update helpers. createBL supplies the CSATMCidBL business object, and
 * clone builds a copy through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ATMCidHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSATMCidBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * Defines all attributes for an ATM CID.
 */
public class CSATMCidData extends CSEntityData {

	/**
	 * Fixed serialization id; changing it makes streams written with the current value fail to
	 * deserialize.
	 */
	static final long serialVersionUID = -8355199167848541238L;

	/**
	 * Number of entity level attributes this class
	 * maintains.
	 */
	public static final transient int NUM_ATTRIBUTES = 17;

	/**
	 * Attributes that this manager defines.
	 */
	public static final transient String LOGICALIFINDEX_ATTR = "logicalIfIndex";

	/**
	 * Each name constant is both the attrList key and the attrTypeHash key, so renaming one
	 * changes both lookups.
	 */
	public static final transient String VPI_ATTR = "vpi";

	public static final transient String VCI_ATTR = "vci";

	public static final transient String INDEX_ATTR = "index";
	
	public static final transient String ADMINSTATUS_ATTR = "adminStatus";

	public static final transient String SSCSTYPE_ATTR = "sscsType";
	
	public static final transient String AUDIOSERVICE_ATTR = "audioService";
	
	public static final transient String FRAMEMODE_ATTR = "frameMode";
	
	public static final transient String CAS_ATTR = "cas";
	
	public static final transient String PCMENCODING_ATTR = "pcmEncoding";
	
	public static final transient String MAXLENGTHFRAME_ATTR = "maxLengthFrame";
	
	public static final transient String MAXSDULENGTH_ATTR = "maxSDULength";
	
	public static final transient String RASTIMER_ATTR = "rasTimer";
	
	public static final transient String PREFERREDAPINDEX_ATTR = "preferredApIndex";

	public static final transient String IN_USE_ATTR = "inUse";
	
	public static final transient String LINEGROUPID_ATTR = "lineGroupId";
	
	public static final transient String LINEGROUP_KEY_ATTR = "lineGroupKey";
	
    /**
     * Shared by every instance and filled once when the class loads with 17 entries, matching
     * NUM_ATTRIBUTES: 16 map to ZInteger and lineGroupKey maps to ZLong. With capacity 17 and load
     * factor 1, all 17 fit without a rehash.
     */
    private static Hashtable attrTypeHash = null;
    static {
        // Initial capacity of NUM_ATTRIBUTES and load factor of 1.
    	
    	attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    	
        // The following is the pre-defined list of handled
        // attributes with corresponding Attribute types.
        attrTypeHash.put(LOGICALIFINDEX_ATTR, "ZInteger");
        attrTypeHash.put(VPI_ATTR, "ZInteger");
        attrTypeHash.put(VCI_ATTR, "ZInteger");
        attrTypeHash.put(INDEX_ATTR, "ZInteger");
        attrTypeHash.put(ADMINSTATUS_ATTR, "ZInteger");
        attrTypeHash.put(SSCSTYPE_ATTR, "ZInteger");
        attrTypeHash.put(AUDIOSERVICE_ATTR, "ZInteger");
        attrTypeHash.put(FRAMEMODE_ATTR, "ZInteger");
        attrTypeHash.put(CAS_ATTR, "ZInteger");
        attrTypeHash.put(PCMENCODING_ATTR, "ZInteger");
        attrTypeHash.put(MAXLENGTHFRAME_ATTR, "ZInteger");
        attrTypeHash.put(MAXSDULENGTH_ATTR, "ZInteger");
        attrTypeHash.put(RASTIMER_ATTR, "ZInteger");
        attrTypeHash.put(PREFERREDAPINDEX_ATTR, "ZInteger");        
        attrTypeHash.put(IN_USE_ATTR, "ZInteger");        
        attrTypeHash.put(LINEGROUPID_ATTR, "ZInteger");        
        // This is the only long-valued entry, so its getter casts to ZLong and its setter uses
        // updateLongAttr.
        attrTypeHash.put(LINEGROUP_KEY_ATTR, "ZLong");        
    }
	
    /**
     * Constructs a <code>CSATMCidData</code> with the
     * <code>ATMCidHandle</code> as the base handle, and
     * with the default number of attributes in the
     * attribute lookup hash table as defined by 
     * <code>NUM_ATTRIBUTES</code>.
     *  
     */
    public CSATMCidData() {
        // Creates a fresh ATMCidHandle as the base handle and passes NUM_ATTRIBUTES on as the
        // attribute table size.
        super( new ATMCidHandle(), NUM_ATTRIBUTES );
    }

	/**
	 * Constructs a <code>CSATMCidData</code> with the
	 * <code>ATMCidHandle</code> as the base handle.
	 * 
	 * @param thandle the base handle; must be a <code>ATMCidHandle</code>
	 */
	public CSATMCidData(ATMCidHandle thandle) {
		// Same as the no-argument constructor, except that the caller supplies the handle.
		super( thandle, NUM_ATTRIBUTES );
	}

    /**
     * Constructs a <code>CSATMCidData</code> from the
     * specified <code>CSATMCidData</code> object.
     *
     * @param obj Construct from this <code>CSATMCidData</code> instance. 
     */
    public CSATMCidData(final CSATMCidData obj) {
        // All copying is done by the superclass constructor; clone relies on this path.
        super( obj );
    }

	/**
	 * All initialization needed for this component
	 * should have a common init().
	 */
	protected void init() {
		// Adds nothing to the superclass initialization; the two attribute methods below call it
		// only when attrTypeHash is null.
		super.init();
	}
	
	/**
	 * Handle accessor methods
	 */
	public ZInteger getLogicalIfIndex() {
		// Each getter looks its entry up in attrList by name and casts it to the expected type, so
		// an entry of another type raises ClassCastException.
		return (ZInteger) attrList.get(LOGICALIFINDEX_ATTR);
	}

	public ZInteger getInUse() {
		return (ZInteger) attrList.get(IN_USE_ATTR);
	}
	
	public ZInteger getVpi() {
		return (ZInteger) attrList.get(VPI_ATTR);
	}

	public ZInteger getVci() {
		return (ZInteger) attrList.get(VCI_ATTR);
	}
   
	public ZInteger getIndex() {
		return (ZInteger) attrList.get(INDEX_ATTR);
	}
   
	public ZInteger getAdminStatus() {
		return (ZInteger) attrList.get(ADMINSTATUS_ATTR);
	}

	public ZInteger getSscsType() {
		return (ZInteger) attrList.get(SSCSTYPE_ATTR);
	}
	
	public ZInteger getAudioService() {
		return (ZInteger) attrList.get(AUDIOSERVICE_ATTR);
	}
	
	public ZInteger getFrameMode() {
		return (ZInteger) attrList.get(FRAMEMODE_ATTR);
	}
	
	public ZInteger getCas() {
		return (ZInteger) attrList.get(CAS_ATTR);
	}
	
	public ZInteger getPcmEncoding() {
		return (ZInteger) attrList.get(PCMENCODING_ATTR);
	}
	
	public ZInteger getMaxLengthFrame() {
		return (ZInteger) attrList.get(MAXLENGTHFRAME_ATTR);
	}
	
	public ZInteger getMaxSDULength() {
		return (ZInteger) attrList.get(MAXSDULENGTH_ATTR);
	}
	
	public ZInteger getRasTimer() {
		return (ZInteger) attrList.get(RASTIMER_ATTR);
	}
	
	public ZInteger getPreferredApIndex() {
		return (ZInteger) attrList.get(PREFERREDAPINDEX_ATTR);
	}
	
	public ZInteger getLineGroupId() {
		return (ZInteger) attrList.get(LINEGROUPID_ATTR);
	}
	
	public ZLong getLineGroupKey () {
		return (ZLong) attrList.get(LINEGROUP_KEY_ATTR);
	}
	
	public void setLogicalIfIndex(int logicalIfIndex) {
		// Setters write through the inherited updateIntegerAttr under the same key the getters
		// read.
		updateIntegerAttr(LOGICALIFINDEX_ATTR, logicalIfIndex);
	}

	public void setVpi(int vpi) {
		updateIntegerAttr(VPI_ATTR, vpi);
	}

	public void setVci(int vci) {
		updateIntegerAttr(VCI_ATTR, vci);
	}
	
	public void setIndex(int index) {
		updateIntegerAttr(INDEX_ATTR, index);
	}
	
	public void setInUse(int inUse) {
		updateIntegerAttr(IN_USE_ATTR, inUse);
	}

	public void setAdminStatus(int adminStatus) {
		updateIntegerAttr(ADMINSTATUS_ATTR, adminStatus);
	}

	public void setSscsType(int sscsType) {
		updateIntegerAttr(SSCSTYPE_ATTR, sscsType);
	}
	
	public void setAudioService(int audioService) {
		updateIntegerAttr(AUDIOSERVICE_ATTR, audioService);
	}
	
	public void setFrameMode(int frameMode) {
		updateIntegerAttr(FRAMEMODE_ATTR, frameMode);
	}
	
	public void setCas(int cas) {
		updateIntegerAttr(CAS_ATTR, cas);
	}
	
	public void setPcmEncoding(int pcmEncoding) {
		updateIntegerAttr(PCMENCODING_ATTR, pcmEncoding);
	}
	
	public void setMaxLengthFrame(int maxLengthFrame) {
		updateIntegerAttr(MAXLENGTHFRAME_ATTR, maxLengthFrame);
	}
	
	public void setMaxSDULength(int maxSDULength) {
		updateIntegerAttr(MAXSDULENGTH_ATTR, maxSDULength);
	}
	
	public void setRasTimer(int rasTimer) {
		updateIntegerAttr(RASTIMER_ATTR, rasTimer);
	}
	
	public void setPreferredApIndex(int preferredApIndex) {
		updateIntegerAttr(PREFERREDAPINDEX_ATTR, preferredApIndex);
	}
	
	public void setLineGroupId (int lineGoupId) {
		updateIntegerAttr(LINEGROUPID_ATTR, lineGoupId);
	}
	
	public void setLineGroupKey (long lineGoupKey) {
		// Uses updateLongAttr so the stored value keeps the full long range.
		updateLongAttr(LINEGROUP_KEY_ATTR, lineGoupKey);
	}

	public void createAllAttributes() {
        // The static initializer fills attrTypeHash before any instance exists and nothing
        // reassigns it, so in the shown code this guard never calls init().
        if (null==attrTypeHash) init();

        // Superclass attributes are created first, then this class's 17 from attrTypeHash.
        super.createAllAttributes();

        stdCreateAllAttributes(attrTypeHash);
    }

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (null==attrTypeHash) init();

        // The caller's clearAttrList applies only to the superclass step; this class's entries are
        // always extracted with false.
        super.extractFromAttrList(valueHash, clearAttrList);

        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    public void setRowStatus (int rowStatus)
    {
        // rowStatus is written under a literal key that is not in attrTypeHash, so this class's
        // own table-driven steps do not cover it.
        updateIntegerAttr("rowStatus", rowStatus);
    }

	/**
     * Creates a business logic object for <code>CSATMCidData</code> entity.
     *
     * @return CSATMCidBL business logic object.
     */
    protected CSBLOper createBL() {
        // Returns a new CSATMCidBL on every call.
        return (new CSATMCidBL());
    }
    
	public Object clone() {
		// Builds the copy with the copy constructor instead of Object.clone.
		return new CSATMCidData( this );
	}
}
