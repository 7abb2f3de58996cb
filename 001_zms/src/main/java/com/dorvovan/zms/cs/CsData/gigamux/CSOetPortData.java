package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.OetPortHandle;

import java.util.Hashtable;

/**
 * Ethernet port data whose attributes are all ZInteger, including the VLAN id.
 */
public class CSOetPortData extends CSGigaMuxPortData {

	static final long serialVersionUID = -9044201082804120601L;
	
	private static Hashtable attrTypeHash = null;
    private static final transient int NUM_ATTRIBUTES = 5;

    public static final transient String PORT_ENABLE = "portEnable";
    public static final transient String PORT_ALSD = "portALSD";
    public static final transient String FLOW_CONTROL = "flowControl";
    public static final transient String VLAN_ID = "vlanId";
    public static final transient String APPLY_CHANGES = "applyChanges";

    // attribute name -> attribute type
    static {
        // see NUM_ATTRIBUTES
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(PORT_ENABLE, "ZInteger");
        attrTypeHash.put(PORT_ALSD, "ZInteger");
        attrTypeHash.put(FLOW_CONTROL, "ZInteger");
        // Stored as ZInteger; the link-level VLAN id in CSOetLinkData is a ZString, so the two
        // values do not share a type.
        attrTypeHash.put(VLAN_ID, "ZInteger");
        attrTypeHash.put(APPLY_CHANGES, "ZInteger");
    }
    
    public CSOetPortData() {
        super(new OetPortHandle() , NUM_ATTRIBUTES);
    }

    public CSOetPortData(OetPortHandle base) {

        super(base , NUM_ATTRIBUTES);
    }

    public CSOetPortData(CSOetPortData cData) {
        super(cData);
    }

    public Object clone() {
        return new CSOetPortData(this);
    }

    /**
     * Creates the parent's attributes and those listed in attrTypeHash
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) init();
        // Parent attributes are created first, then the five port attributes.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    protected void init() {
        super.init();
    }
    
    /**
     * <p>Sets the contents of this object from the given name value pairs.</p>
     *
     * <p>Arguments may be passed in any order. We use the attrTypeHash to check
     * what we are interested in.</p>
     *
     *
     * @param valueHash Corresponds to the name value pairs to be dealt with
     * @param clearAttrList boolean to clear the AttrList of this Object
     *
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList){

        if (attrTypeHash == null) init();

        super.extractFromAttrList(valueHash , clearAttrList);
        // false stops this step from clearing attrList a second time.
        stdExtractFromAttrList(valueHash , attrTypeHash, false);
    }
}
