package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.OetLinkHandle;

import java.util.Hashtable;

/**
 * Link-level port data; its names carry a "link" prefix so they stay distinct from the port
 * attribute names.
 */
public class CSOetLinkData extends CSGigaMuxPortData {

	static final long serialVersionUID = -9044201082804120601L;
	
	private static Hashtable attrTypeHash = null;
    private static final transient int NUM_ATTRIBUTES = 4;

    public static final transient String LINK_ENABLE = "linkEnable";
    public static final transient String LINK_PROTOCOL = "linkProtocol";
    public static final transient String LINK_VLANID = "linkVlanId";
    public static final transient String LINK_APPLY_CHANGES = "linkApplyChanges";

    // attribute name -> attribute type
    static {
        // see NUM_ATTRIBUTES
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(LINK_ENABLE, "ZInteger");
        attrTypeHash.put(LINK_PROTOCOL, "ZInteger");
        // The VLAN id is kept as a ZString here, while CSOetPortData stores its VLAN id as a
        // ZInteger.
        attrTypeHash.put(LINK_VLANID, "ZString");
        attrTypeHash.put(LINK_APPLY_CHANGES, "ZInteger");
    }
    
    public CSOetLinkData() {
        super(new OetLinkHandle() , NUM_ATTRIBUTES);
    }

    public CSOetLinkData(OetLinkHandle base) {

        super(base , NUM_ATTRIBUTES);
    }

    public CSOetLinkData(CSOetLinkData cData) {
        super(cData);
    }

    public Object clone() {
        return new CSOetLinkData(this);
    }

    /**
     * Creates the parent's attributes and those listed in attrTypeHash
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) init();
        // Parent attributes are created before the four link attributes.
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
        // false leaves clearing to the parent, which has already applied clearAttrList.
        stdExtractFromAttrList(valueHash , attrTypeHash, false);
    }
}
