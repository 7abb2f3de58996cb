package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSATMLogicalBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * Defines all attributes for an ATMLogical.
 */
public class CSATMLogicalData extends CSLogicalData {

	/**
	 * Fixed so serialized instances remain compatible with peers that use this class.
	 */
	static final long serialVersionUID = 1220758422015846998L;

	/**
	 * Number of entity level attributes this class
	 * maintains.
	 */
	public static final transient int NUM_ATTRIBUTES = 14;

	/**
	 * Attributes that this manager defines.
	 */
	public static final transient String IFMAXVPCS_ATTR = "ifMaxVpcs";

	public static final transient String IFMAXVCCS_ATTR = "ifMaxVccs";

	public static final transient String IFCONFVPCS_ATTR = "ifConfVpcs";

	public static final transient String IFCONFVCCS_ATTR = "ifConfVccs";
   
	public static final transient String IFMAXACTIVEVPIBITS_ATTR = "ifMaxActiveVpiBits";

	public static final transient String IFMAXACTIVEVCIBITS_ATTR = "ifMaxActiveVciBits";

	public static final transient String IFILMIVPI_ATTR = "ifIlmiVpi";
	
	public static final transient String IFILMIVCI_ATTR = "ifIlmiVci";
	
	public static final transient String IFMYNEIGHBORIPADDR_ATTR = "ifMyNeighborIpAddr";
	
	public static final transient String IFMYNEIGHBORIFNAME_ATTR = "ifMyNeighborIfName";
	
	public static final transient String IFCURRMAXVPIBITS_ATTR = "ifCurrMaxVpiBits";
	
	public static final transient String IFCURRMAXVCIBITS_ATTR = "ifCurrMaxVciBits";

	public static final transient String IFRFC1483IFINDEX_ATTR = "rfc1483Index";

	public static final transient String IFAAL5IFINDEX_ATTR = "aal5Index";
	 
     /**
      * Shared name-to-type map for the 14 attributes this class adds, filled once when the class
      * loads.
      */
     private static Hashtable attrTypeHash = null;
    static {
        // Initial capacity of NUM_ATTRIBUTES and load factor of 1.
    	
    	attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    	
        // The following is the pre-defined list of handled
        // attributes with corresponding Attribute types.
        attrTypeHash.put(IFMAXVPCS_ATTR, "ZInteger");
        attrTypeHash.put(IFMAXVCCS_ATTR, "ZInteger");
        attrTypeHash.put(IFCONFVPCS_ATTR, "ZInteger");
        attrTypeHash.put(IFCONFVCCS_ATTR, "ZInteger");
        attrTypeHash.put(IFMAXACTIVEVPIBITS_ATTR, "ZInteger");
        attrTypeHash.put(IFMAXACTIVEVCIBITS_ATTR, "ZInteger");
        attrTypeHash.put(IFILMIVPI_ATTR, "ZInteger");
        attrTypeHash.put(IFILMIVCI_ATTR, "ZInteger");
        // The neighbor address is a ZIPAddress and the neighbor name a ZString; every other
        // attribute here is a ZInteger.
        attrTypeHash.put(IFMYNEIGHBORIPADDR_ATTR, "ZIPAddress");
        attrTypeHash.put(IFMYNEIGHBORIFNAME_ATTR, "ZString");
        attrTypeHash.put(IFCURRMAXVPIBITS_ATTR, "ZInteger");
        attrTypeHash.put(IFCURRMAXVCIBITS_ATTR, "ZInteger");
        attrTypeHash.put(IFAAL5IFINDEX_ATTR, "ZInteger");
        attrTypeHash.put(IFRFC1483IFINDEX_ATTR, "ZInteger");
        
    }
	
    /**
     * Constructs a <code>CSATMLogicalData</code> with the
     * <code>ATMLogicalHandle</code> as the base handle, and
     * with the default number of attributes in the
     * attribute lookup hash table as defined by 
     * <code>NUM_ATTRIBUTES</code>.
     *  
     */
    public CSATMLogicalData() {
        super( new ATMLogicalHandle(), NUM_ATTRIBUTES );
    }

	/**
	 * Constructs a <code>CSATMLogicalData</code> with the
	 * <code>ATMLogicalHandle</code> as the base handle.
	 * 
	 * @param thandle the base handle; must be a <code>ATMLogicalHandle</code>
	 */
	public CSATMLogicalData(ATMLogicalHandle thandle) {
		super( thandle, NUM_ATTRIBUTES );
	}

    /**
     * Constructs a <code>CSATMLogicalData</code> from the
     * specified <code>CSATMLogicalData</code> object.
     *
     * @param obj Construct from this <code>CSATMLogicalData</code> instance. 
     */
    public CSATMLogicalData(final CSATMLogicalData obj) {
        super( obj );
    }

	/**
	 * All initialization needed for this component
	 * should have a common init().
	 */
	protected void init() {
		super.init();
	}
	
	/**
	 * Handle accessor methods
	 */
	public ZInteger getLogicalIfIndex()
	{
		// The logical ifIndex is the inherited ifIndex attribute; this class has no separate field
		// for it.
		return getIfIndex();
	}
	
	public ZInteger getRfc1483Index()
	{
		return (ZInteger) attrList.get(IFRFC1483IFINDEX_ATTR);
	}
	
	public ZInteger getAal5Index()
	{
		return (ZInteger) attrList.get(IFAAL5IFINDEX_ATTR);
	}
	
	public ZInteger getIfMaxVpcs() {
		return (ZInteger) attrList.get(IFMAXVPCS_ATTR);
	}

	public ZInteger getIfMaxVccs() {
		return (ZInteger) attrList.get(IFMAXVCCS_ATTR);
	}

	public ZInteger getIfConfVpcs() {
		return (ZInteger) attrList.get(IFCONFVPCS_ATTR);
	}

	public ZInteger getIfConfVccs() {
		return (ZInteger) attrList.get(IFCONFVCCS_ATTR);
	}
   
	public ZInteger getIfMaxActiveVpiBits() {
		return (ZInteger) attrList.get(IFMAXACTIVEVPIBITS_ATTR);
	}
   
	public ZInteger getIfMaxActiveVciBits() {
		return (ZInteger) attrList.get(IFMAXACTIVEVCIBITS_ATTR);
	}
   
	public ZInteger getIfIlmiVpi() {
		return (ZInteger) attrList.get(IFILMIVPI_ATTR);
	}
   
	public ZInteger getIfIlmiVci() {
		return (ZInteger) attrList.get(IFILMIVCI_ATTR);
	}
   
	public ZIPAddress getIfMyNeighborIpAddr() {
		return (ZIPAddress) attrList.get(IFMYNEIGHBORIPADDR_ATTR);
	}
   
	public ZString getIfMyNeighborIfName() {
	    return (ZString) attrList.get(IFMYNEIGHBORIFNAME_ATTR);
	}
   
	public ZInteger getIfCurrMaxVpiBits() {
		return (ZInteger) attrList.get(IFCURRMAXVPIBITS_ATTR);
	}
   
	public ZInteger getIfCurrMaxVciBits() {
		return (ZInteger) attrList.get(IFCURRMAXVCIBITS_ATTR);
	}

	public void setLogicalIfIndex(int logicalIfIndex)
	{
	    setIfIndex (logicalIfIndex);
	}

    public void setRfc1483IfIndex (int logicalIfIndex)
    {
        updateIntegerAttr(IFRFC1483IFINDEX_ATTR, logicalIfIndex);
    }
    
    public void setAal5IfIndex (int logicalIfIndex)
    {
        updateIntegerAttr(IFAAL5IFINDEX_ATTR, logicalIfIndex);
    }
    
	public void setIfMyNeighborIpAddr(String ifMyNeighborIpAddr) {
		// Create the ZIPAddress attribute if absent, otherwise update its value.
		ZIPAddress ref = (ZIPAddress) attrList.get(IFMYNEIGHBORIPADDR_ATTR);

		if ( null == ref ) {
			// Built directly rather than through an update helper, because the attribute type is
			// ZIPAddress.
			ref = new ZIPAddress(IFMYNEIGHBORIPADDR_ATTR);
			ref.setCurrentValue(ifMyNeighborIpAddr);
			attrList.put(IFMYNEIGHBORIPADDR_ATTR,ref);
		} else {
			ref.setCurrentValue(ifMyNeighborIpAddr);
		}
	}

	public void setIfMyNeighborIfName(String ifMyNeighborIfName) {
		updateStringAttr(IFMYNEIGHBORIFNAME_ATTR, ifMyNeighborIfName);	    
	}
	
	public void createAllAttributes() {
        if (null==attrTypeHash) init();

        super.createAllAttributes();

        stdCreateAllAttributes(attrTypeHash);
    }

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (null==attrTypeHash) init();

        super.extractFromAttrList(valueHash, clearAttrList);

        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Returns the RFC 1483 ifIndex if set, otherwise the AAL5 ifIndex
     * if set, otherwise this interface's ifIndex.
     * 
     * @return int 
     */
    public final int getLogicalsLowerIfIndex() {
    	// Order matters: the RFC 1483 index wins, then AAL5, then this interface's own ifIndex.
    	// Values of 0 or below are skipped. These calls dereference the attributes without a
    	// check, so both must exist first, for example by calling createAllAttributes.
    	int lowerIfIdx = getRfc1483Index().getCurrentValue();
        if ( lowerIfIdx > 0 )
        {
            return (lowerIfIdx);
        }
        
        lowerIfIdx = getAal5Index().getCurrentValue();
        if ( lowerIfIdx > 0 )
        {
            return (lowerIfIdx);
        }
        
        return getIfIndex().getCurrentValue();
    }
    
	/**
     * Creates a business logic object for <code>CSATMLogicalData</code> entity.
     *
     * @return CSATMLogicalBL business logic object.
     */
    protected CSBLOper createBL() {
        // Each call returns a new business logic object; none is shared between calls.
        return (new CSATMLogicalBL());
    }
    
	public Object clone() {
		return new CSATMLogicalData( this );
	}

}
