/*
 * Abstract base for attribute data of physical interfaces, layered on CSInterfaceData. It adds
 * seventeen attributes, among them descriptions, line group, bonding and IMA group indexes, CPE
 * identity, naming flags, an OAM profile and a port description index, and subclasses add their
 * own through the numAttrs constructor argument. Names follow a "friendly:default" form:
 * getDefaultName builds the default part as shelf-card-port-subport from the entity handle chain.
 * extractDefaultName and extractFriendlyName split the stored name at the first colon and use the
 * appendDefaultName flag when no usable colon is present. The secondary-line state is bit
 * LINE_RED_IS_SECONDARY of the inherited RedundancyParam1 value.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSPhysicalBL;

import java.util.Hashtable;

public abstract class CSPhysicalData extends CSInterfaceData {
	
	
	static final long serialVersionUID = -9078856700229841144L;

	//////////////////////////////
	//
	// Attribute Constants
	//
	//////////////////////////////
	/**
	 * This determines the most characters that can used from a friendly name.
	 */
	public static final transient int MAX_FRIENDLY_NAME_LENGTH = 21;

	/**
	 * This determines the separator used between the friendly name and the default name.
	 */
	public static final transient String FRIENDLY_NAME_SEPARATOR = ":";

    /**
     * Private, so a subclass passes only its own attribute count and the constructor adds these
     * 17.
     */
    private static final transient int NUM_ATTRIBUTES = 17;
    
    public static final transient String LPDESC_ATTR = "lpDesc";
    public static final transient String LINEGROUPID_ATTR = "lineGroupId";
    public static final transient String LINEGROUP_KEY_ATTR = "lineGroupKey";
    public static final transient String IFTYPE_PORT_ID_ATTR = "ifTypePortId";
    public static final transient String IS_ACTIVE = "isActive";
    public static final transient String PORTDESC_ATTR = "portDesc";
    public static final transient String BOND_GROUP_IDX = "bondGroupIdx";
    public static final transient String BOND_GROUP_LG_IDX = "bondGroupLgIdx";
    public static final transient String IMA_GROUP_IDX =  "imaGroupIdx";
    public static final transient String IMA_GROUP_LG_IDX = "imaGroupLgIdx";
    public static final transient String APPEND_DEFAULT_NAME = "appendDefaultName";
    public static final transient String UPDATE_LOGICAL_NAMES = "updateLogicalNames";
    public static final transient String ETHER_OAM_ID = "etherOamProfileId";
    public static final transient String PORT_DESCRIPTION_IDX = "portDescriptionIndex";
    public static final transient String CPE_KEY = "cpeKey";
    public static final transient String CPE_OBJ_TYPE = "cpeObjType";
    public static final transient String CPE_DESCR = "cpeDescr";
    /**
     * These four names are not in attrTypeHash, so the standard create and extract steps in this
     * class do not build or read them.
     */
    public static final transient String SHELF_ID = "Shelf_Id";
    public static final transient String CARD_ID_1 = "Card_Id_1";
    public static final transient String PHYSICAL_ID_1 = "Physical_Id_1";
    public static final transient String PHYSICAL_ID_2 = "Physical_Id_2";
    
    /*
     * Bit of the RedundancyParam1 value (int type) that marks the line
     * as the secondary in line redundancy.
     */    
    public static final transient int LINE_RED_IS_SECONDARY = 1;
    
    //////////////////////////////
    //
    // Attributes
    //
    //////////////////////////////
    private static Hashtable attrTypeHash = null;
    
    //////////////////////////////
    //
    // Instance Variables
    //
    //////////////////////////////
    private boolean isActionProvisionLineRedundancy = false;
    
    /////////////////////////////
    //
    // Constructor
    //
    /////////////////////////////
    static {
        // Seventeen entries, matching NUM_ATTRIBUTES; adding an attribute means updating both the
        // count and this table.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(LPDESC_ATTR, "ZString");
        attrTypeHash.put(LINEGROUPID_ATTR, "ZInteger");
        attrTypeHash.put(LINEGROUP_KEY_ATTR, "ZLong");
        attrTypeHash.put(IFTYPE_PORT_ID_ATTR, "ZInteger");
        attrTypeHash.put(IS_ACTIVE, "ZInteger");
        attrTypeHash.put(PORTDESC_ATTR, "ZString");
        attrTypeHash.put(BOND_GROUP_IDX, "ZInteger");
        attrTypeHash.put(BOND_GROUP_LG_IDX, "ZInteger");
        attrTypeHash.put(IMA_GROUP_IDX, "ZInteger");
        attrTypeHash.put(IMA_GROUP_LG_IDX, "ZInteger");
        attrTypeHash.put(APPEND_DEFAULT_NAME, "ZBoolean");
        attrTypeHash.put(UPDATE_LOGICAL_NAMES, "ZBoolean");
        attrTypeHash.put(CPE_KEY, "ZLong");
        attrTypeHash.put(CPE_OBJ_TYPE, "ZString");
        attrTypeHash.put(CPE_DESCR, "ZString");
        attrTypeHash.put(ETHER_OAM_ID, "ZInteger");
        attrTypeHash.put(PORT_DESCRIPTION_IDX, "ZInteger");
    }

    public CSPhysicalData(PhysicalHandle ah, int numAttrs) {
        // The parent is sized for the combined count; for example, a subclass declaring 5
        // attributes passes 5 and the parent receives 22.
        super(ah, NUM_ATTRIBUTES + numAttrs);
    }

    public CSPhysicalData(CSPhysicalData p) {
        super(p);
        // This flag lives outside attrList, so the copy constructor copies it explicitly; the
        // other constructor leaves it false.
        isActionProvisionLineRedundancy = p.isActionProvisionLineRedundancy();   
    }
    
    /////////////////////////////
    //
    // Initialize Method
    //
    /////////////////////////////
    protected void init() {
        super.init();
    }
    
    /////////////////////////////
    //
    // Attribute Helper Methods
    //
    ////////////////////////////
    public void createAllAttributes() {
        if (attrTypeHash == null) { init(); }
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }
    
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) { init(); }
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
    public ZString getLpDesc() { return (ZString)attrList.get(LPDESC_ATTR); }
    public void setLpDesc(String s) { updateStringAttr(LPDESC_ATTR, s); }
    
    public ZString getPortDesc() { return (ZString)attrList.get(PORTDESC_ATTR); }
    public void setPortDesc(String s) { updateStringAttr(PORTDESC_ATTR, s); }

    public ZInteger getPortDescIdxAttr() { return (ZInteger)attrList.get(PORT_DESCRIPTION_IDX); }
    public void setPortDescIdxAttr(int v) { updateIntegerAttr(PORT_DESCRIPTION_IDX, v); }
    
    public ZInteger getLineGroupId() { return (ZInteger)attrList.get(LINEGROUPID_ATTR); }
    public void setLineGroupId(int v) { updateIntegerAttr(LINEGROUPID_ATTR, v); }
    
    public ZLong getLineGroupKey() { return (ZLong)attrList.get(LINEGROUP_KEY_ATTR); }
    public void setLineGroupKey(long v) { updateLongAttr(LINEGROUP_KEY_ATTR, v); }
    
    public ZInteger getBondGroupIdxAttr() { return (ZInteger) attrList.get(BOND_GROUP_IDX); }
    
    public ZLong getCpeKeyAttr() { return (ZLong) attrList.get(CPE_KEY); }
    public ZString getCpeObjTypeAttr() { return (ZString) attrList.get(CPE_OBJ_TYPE); }
    public ZString getCpeDescriptionAttr() { return (ZString) attrList.get(CPE_DESCR); }
    
    /**
     * Returns 0 when the CPE key attribute is absent, so a missing key cannot be told apart from a
     * stored key of 0.
     */
    public long getCpeKey()
    {
    	long key = 0;
    	ZLong portId = getCpeKeyAttr();
    	if (portId != null)
    	{
    		key = portId.getCurrentValue();
    	}
    	
    	return key;
    }
    
    /**
     * Returns an empty string rather than null when the attribute is absent; getCpeDescription
     * below follows the same rule.
     */
    public String getCpeObjType()
    {
    	String cpeType = "";
    	ZString cpeTypeAttr = getCpeObjTypeAttr();
    	if (cpeTypeAttr != null)
    	{
    		cpeType = cpeTypeAttr.getCurrentValue();
    	}
    	
    	return cpeType;
    }
    
    public String getCpeDescription()
    {
    	String cpeDesc = "";
    	ZString cpeDescAttr = getCpeDescriptionAttr();
    	if (cpeDescAttr != null)
    	{
    		cpeDesc = cpeDescAttr.getCurrentValue();
    	}
    	
    	return cpeDesc;
    }
    
    public void setCpeKey(long v) { updateLongAttr(CPE_KEY, v); }
    public void setCpeObjType(String s) { updateStringAttr(CPE_OBJ_TYPE, s); }
    public void setCpeDescription(String s) { updateStringAttr(CPE_DESCR, s); }

    
    public ZInteger getBondGroupLgIdxAttr() { return (ZInteger) attrList.get(BOND_GROUP_LG_IDX); }
    public ZInteger getImaGroupIdx() { return (ZInteger)attrList.get(IMA_GROUP_IDX); }
    public ZInteger getImaGroupLgIdx() { return (ZInteger)attrList.get(IMA_GROUP_LG_IDX); }
    public ZBoolean getAppendDefaultName() { return (ZBoolean) attrList.get(APPEND_DEFAULT_NAME); }
    public void setAppendDefaultName(boolean val) { updateBooleanAttr(APPEND_DEFAULT_NAME, val); }

    public ZBoolean getUpdateLogicalNames() { return (ZBoolean) attrList.get(UPDATE_LOGICAL_NAMES); }
    public void setUpdateLogicalNames(boolean val) { updateBooleanAttr(UPDATE_LOGICAL_NAMES, val); }
    
    public ZInteger getEtherOamProfileId() { return (ZInteger) attrList.get(ETHER_OAM_ID); }
    public void setEtherOamProfileId(int val) { updateIntegerAttr(ETHER_OAM_ID, val); }
    
    public ZInteger getIfTypePortId() { return (ZInteger)attrList.get(IFTYPE_PORT_ID_ATTR); }
    public void setIfTypePortId(int v) { updateIntegerAttr(IFTYPE_PORT_ID_ATTR, v); }
    
    public ZInteger getIsActive() { return (ZInteger)attrList.get(IS_ACTIVE); }
    public void setIsActive(int v) { updateIntegerAttr(IS_ACTIVE, v); }
    
    public ZString getDefaultName() {
        EntityHandle subPortH = null;
        EntityHandle portH = null;
        EntityHandle cardH = null;
        EntityHandle shelfH = null;
        EntityHandle handle = getEntityHandle();
        
        // If this is not associated with an entity, return name as default name.
        if (handle == null) {
            // An unbound object has no shelf or card to name, so the stored name is used.
            return getName();
        }
        
        EntityHandle parentH = handle.getParentHandle();
        
        // When the parent is itself a Physical entity, this entity is a subport and the parent is
        // its port; otherwise this entity is the port and the subport part becomes 0.
        if (parentH == null || !parentH.getSuperType().equals("Physical")) {
            portH = handle;
        } else {
            subPortH = handle;
            portH = parentH;
        }
        
        // The card is looked up from the port handle, not from the subport. A missing card, shelf
        // or ifTypePortId each fall back to the stored name.
        cardH = portH.getHandle("Card");

        if (cardH == null) {
            return getName();
        }
        
        shelfH = cardH.getHandle("Shelf");
        
        if (shelfH == null) {
            return getName();
        }
        
        ZInteger zPort = getIfTypePortId();
        
        if (zPort == null) {
        	return getName();
        }
        
        // The port part comes from the ifTypePortId attribute, not from a handle id. For example,
        // shelf 1, card 3 and ifTypePortId 12 give "1-3-12-0", or "1-3-12-2" under a subport with
        // handle id 2.
        StringBuffer buf = new StringBuffer();
        buf.append(shelfH.getHandleId()).append('-');
        buf.append(cardH.getHandleId()).append('-');
        buf.append(zPort.getCurrentValue()).append('-');
        
        if (subPortH != null) {
            buf.append(subPortH.getHandleId());
        } else {
            buf.append('0');
        }
        
        String defaultName = buf.toString();
        // Current, old and default values are all set to the same string on a new ZString; the
        // stored name attribute is not changed.
        ZString zDefaultName = new ZString("DefaultName");
        zDefaultName.setCurrentValue(defaultName);
        zDefaultName.setOldValue(defaultName);
        zDefaultName.setDefaultValue(defaultName);
        return zDefaultName;
    }


    /**
     * Extract default name portion from the name
     */
	public String extractDefaultName()
	{
		String name;
		int separator;
		
		ZString zName = getName();
		
		if (zName == null)
		{
			return "";
		}
		else
		{
			name = zName.getCurrentValue();
		}
		
		// Only a colon after position 0 splits the name; a leading colon or no colon falls through
		// to the flag test. For example, "Lab:1-3-12-0" gives "1-3-12-0".
		separator = name.indexOf(FRIENDLY_NAME_SEPARATOR);
		
		if (separator > 0)
		{
			return name.substring(separator + 1);
		}
		else if (isAppendDefaultNameSet())
		{
		    return "";		    
		}
		else
		{
			return name;
		}
	}
    
    /**
     * Extract friendly name from the NMS name 
     */
    public String extractFriendlyName()
    {
        String name;
        int separator;
         
        ZString zName = getName();
        
        if (zName == null)
        {
            return "";
        }
        else
        {
            name = zName.getCurrentValue();
        }
        
        separator = name.indexOf(FRIENDLY_NAME_SEPARATOR);
        
        // Mirrors extractDefaultName: "Lab:1-3-12-0" gives "Lab". With no usable colon, the whole
        // name is friendly when the flag is set, and "" otherwise.
        if (separator <= 0)
        {
        	if (isAppendDefaultNameSet())
        	{
        		return name;
        	}
        	else
        	{
        		return "";
        	}
        }
        else
        {
            return name.substring(0, separator);
        }
    }
    
    
    public boolean isAppendDefaultNameSet()
    {
        // An absent appendDefaultName attribute is treated as false.
        ZBoolean appendDefName = getAppendDefaultName();
        if (appendDefName == null)
        {
            return false;
        }
        else
        {
            return appendDefName.getCurrentValue();
        }
    }
    
    /////////////////////////////
    //
    // Methods to overload
    //
    /////////////////////////////
    
    protected CSBLOper createBL() { return (CSBLOper)new CSPhysicalBL(); }
    
    /**
     * The base class answers no primary clock source, no clock source attribute and no bonding
     * support; subclasses may return other values.
     */
    public boolean validPrimaryClockSource() { return false; }
    
    public ZInteger getClockSource() { return null; }
    
    public boolean isBondingSupported() { return false; }
    
    
    //  Read and write the LINE_RED_IS_SECONDARY bit of the RedundancyParam1 value.
    public boolean getLineRedIsSecondaryFlag() {
        int red_val = getRedundancyParam1Value();
        
        // A negative RedundancyParam1 value reads as not secondary, whatever its low bit holds.
        if (red_val < 0) {
            return false;
        }

        // Tests only bit 0; for example, 5 (binary 101) gives true and 4 (binary 100) gives false.
        if ((red_val & LINE_RED_IS_SECONDARY) > 0) {
            return true;
        }
        else {
            return false;
        }
        
    }
    
    public void setLineRedIsSecondaryFlag(boolean value) {
        // Read-modify-write keeps every other bit. With 4, setting gives 5; with 5, clearing gives
        // 4. There is no negative check on this path.
        int red_val = getRedundancyParam1Value();

        if (value) {
            red_val |= LINE_RED_IS_SECONDARY;
        }
        else {
            red_val &= ~LINE_RED_IS_SECONDARY;
        }
        
        // Writes the combined value back through the inherited RedundancyParam1 setter.
        setRedundancyParam1(red_val);
    }
    
    
    /////////////////////////////
    //
    // Helper Methods
    //
    ////////////////////////////
    public boolean isActionProvisionLineRedundancy() {
        return isActionProvisionLineRedundancy;
    }

    public void setActionProvisionLineRedundancy(boolean isActionProvisionLineRedundancy) {
        this.isActionProvisionLineRedundancy = isActionProvisionLineRedundancy;
    }
    
}
