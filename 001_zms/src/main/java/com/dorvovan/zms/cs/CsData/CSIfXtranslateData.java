/*
 * Describes one interface entry keyed by ifIndex, holding its type, admin status, type extension,
 * shelf, slot, port and subport aliases, a physical flag and a type alias as integer attributes. A
 * static block maps all ten attribute names to "ZInteger" at class load. The base attribute list
 * is sized to the ten names plus whatever count a caller adds. Creation and extraction run the
 * base step first and then the standard helpers with this map. The entity name is capped in
 * length, and the class builds no business-logic object.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IfXtranslateHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * <B>CSIfXtranslateData</B> maps an interface's ifIndex to its type and
 * its shelf, slot, port and subport aliases.
 *
 *
 */
public class CSIfXtranslateData extends CSEntityData {
	
	static final long serialVersionUID = 8471691188424025598L;
	
	/**
	 * Ten names are declared below; callers may add more through the constructor's addlAttrs.
	 */
	private static final transient int NUM_ATTRIBUTES = 10;
    public static final transient String IFINDEX_ATTR           = "ifIndex";
    public static final transient String IFTYPE_ATTR            = "ifType";
    public static final transient String IFADMINSTATUS_ATTR     = "ifAdminStatus";
    public static final transient String IFTYPE_EXTENSION_ATTR  = "ifTypeExtension";
    public static final transient String SHELF_ATTR             = "ifXEntryShelfAlias";
	public static final transient String SLOT_ATTR              = "ifXEntrySlotAlias";
	public static final transient String PORT_ATTR              = "ifXEntryPortAlias";
	public static final transient String SUBPORT_ATTR           = "ifXEntrySubportAlias";
	public static final transient String PHYSICAL_FLAG_ATTR     = "physicalFlag";
	public static final transient String TYPE_ALIAS_ATTR        = "ifXTypeAlias";

	private static Hashtable attrTypeHash = null;

    static
    {
        // Filled without a null check when the class loads, so the map is already built before any
        // constructor or method can run.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);

        attrTypeHash.put(IFINDEX_ATTR ,             "ZInteger") ;
        attrTypeHash.put(IFTYPE_ATTR ,              "ZInteger") ;
        attrTypeHash.put(IFADMINSTATUS_ATTR ,       "ZInteger") ;
        attrTypeHash.put(IFTYPE_EXTENSION_ATTR ,    "ZInteger") ;
        attrTypeHash.put(SHELF_ATTR ,               "ZInteger") ;
        attrTypeHash.put(SLOT_ATTR ,   		 		"ZInteger") ;
        attrTypeHash.put(PORT_ATTR ,                "ZInteger") ;
        attrTypeHash.put(SUBPORT_ATTR ,             "ZInteger") ;
        attrTypeHash.put(PHYSICAL_FLAG_ATTR ,       "ZInteger") ;
        attrTypeHash.put(TYPE_ALIAS_ATTR ,          "ZInteger") ;

    }

	public CSIfXtranslateData(IfXtranslateHandle handle, int addlAttrs) {
		
		// The base receives the total count; for example, addlAttrs 0 gives 10 attributes and
		// addlAttrs 3 gives 13.
		super(handle, NUM_ATTRIBUTES+addlAttrs);
	}
	
	public CSIfXtranslateData(CSIfXtranslateData copyFrom) {
		
        super(copyFrom);
        
	}// constructor with object.

    @Override
	public Object clone() {
				
        return new CSIfXtranslateData(this);
        
	}// clone Object.
	
	@Override
    protected CSBLOper createBL() {
        // This entry has no business-logic object, so null is returned.
        return null;
    }

    @Override
    protected void init() {
		super.init();
	} // init member variables.

	@Override
    public void createAllAttributes() {
	
		if (attrTypeHash == null) init();
		// The base attributes are created first, then the ten integer attributes from the type
		// map.
		super.createAllAttributes();
		
		stdCreateAllAttributes(attrTypeHash);

	}

	@Override
    public void extractFromAttrList(Hashtable valueHash, boolean verify) {
		if (attrTypeHash == null) init();
		super.extractFromAttrList(valueHash, verify);
		
		// The caller's verify flag is passed only to the base-class extraction; the ten attributes
		// here are always extracted with false.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	public ZInteger getIfIndex() {
        return((ZInteger)(attrList.get(IFINDEX_ATTR)));
    }
	
	public void setIfIndex(int ifIndex) {
		updateIntegerAttr(IFINDEX_ATTR, ifIndex);
	}
	
	public ZInteger getIfType() {
        return((ZInteger)(attrList.get(IFTYPE_ATTR)));
    }
    public void setIfType(int ifType) {
        updateIntegerAttr(IFTYPE_ATTR, ifType);
    }

    public ZInteger getIfAdminStatus() {
        return((ZInteger)(attrList.get(IFADMINSTATUS_ATTR)));
    }
    public void setIfAdminStatus(int ifAdminStatus) {
        updateIntegerAttr(IFADMINSTATUS_ATTR, ifAdminStatus);
    }

    public ZInteger getIfTypeExtension() {
        return((ZInteger)(attrList.get(IFTYPE_EXTENSION_ATTR)));
    }
    public void setIfTypeExtension(int ifTypeExtension) {
        updateIntegerAttr(IFTYPE_EXTENSION_ATTR, ifTypeExtension);
    }

    public ZInteger getShelf() {
        return((ZInteger)(attrList.get(SHELF_ATTR)));
    }
	public void setShelf(int shelf)
	{
		updateIntegerAttr(SHELF_ATTR, shelf);
	}
	
	public ZInteger getSlot() {
        return((ZInteger)(attrList.get(SLOT_ATTR)));
    }
	public void setSlot(int slot)
	{
		updateIntegerAttr(SLOT_ATTR, slot);
	}
	
	public ZInteger getPort() {
        return((ZInteger)(attrList.get(PORT_ATTR)));
    }
	public void setPort(int port)
	{
		updateIntegerAttr(PORT_ATTR, port);
	}
	
	public ZInteger getSubPort()
	{
		return((ZInteger)(attrList.get(SUBPORT_ATTR)));
	}
	public void setSubPort(int subPort)
	{
		updateIntegerAttr(SUBPORT_ATTR, subPort);
	}
	
	public ZInteger getPhysicalFlag()
	{
		return((ZInteger)(attrList.get(PHYSICAL_FLAG_ATTR)));
	}
	public void setPhysicalFlag(int physicalFlag)
	{
		updateIntegerAttr(PHYSICAL_FLAG_ATTR, physicalFlag);
	}
	
	/**
	 * Writes the "name" attribute directly through updateStringAttr, applying a length limit
	 * first.
	 */
	public void setName(String name)
	{
		// Longer names are cut to this length.
		int maxLength = 63;
		// A null name changes nothing, so the earlier name stays in place.
		if(name != null)
		{
			// A name of 70 characters is stored as its first 63 (substring 0 to 63); a name of
			// exactly 63 characters is stored whole.
			if(name.length() > maxLength)
			{
				updateStringAttr("name", name.substring(0,maxLength));
			}
			else
			{
				updateStringAttr("name", name);
			}
		}
	}
	
	/**
	 * The type alias is read and written like the other integer attributes, through attrList and
	 * updateIntegerAttr.
	 */
	public ZInteger getTypeAlias() {
        return((ZInteger)(attrList.get(TYPE_ALIAS_ATTR)));
    }
	public void setTypeAlias(int type)
	{
		updateIntegerAttr(TYPE_ALIAS_ATTR, type);
	}

}
