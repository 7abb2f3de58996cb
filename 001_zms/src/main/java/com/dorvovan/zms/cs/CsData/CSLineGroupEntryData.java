/*
 * Holds one line group entry as entity data with two attributes of its own: the physical
 * interface's ifIndex as a ZInteger and its key as a ZLong, both stored in the inherited attrList
 * under the names below. Getters cast the stored value to its wrapper type, and setters pass
 * primitives to the parent's update helpers. Attribute creation and extraction run the parent's
 * step first and then this class's type table. Clone goes through the copy constructor, and
 * business logic comes from CSLineGroupEntryBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.LineGroupEntryHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSLineGroupEntryBL;

import java.util.Hashtable;

public class CSLineGroupEntryData extends CSEntityData {

    static final long serialVersionUID = -4862078598868956948L;
    
    /**
     * Passed to the parent constructor as this class's attribute count; it matches the two entries
     * the static block puts in attrTypeHash.
     */
    public static final transient int NUM_ATTRIBUTES = 2;
    
    public static final transient String PHYSICAL_IF_INDEX_ATTR = "physicalIfIndex";
    public static final transient String PHYSICAL_KEY_ATTR = "physicalKey";
    
    private static Hashtable attrTypeHash = null;
	
    static {
	    attrTypeHash = new Hashtable (NUM_ATTRIBUTES, 1);
	    attrTypeHash.put(PHYSICAL_IF_INDEX_ATTR, "ZInteger");
	    attrTypeHash.put(PHYSICAL_KEY_ATTR, "ZLong");
	}
 
    /**
     *  Default constructor.
     *
     */
    public CSLineGroupEntryData()
    {
        super (new LineGroupEntryHandle(),NUM_ATTRIBUTES);
    }

    /**
     *  Constructor which uses a specified LineGroupEntryHandle
     *  to create a Line Group entry.
     * 
     *  @param  handle   The LineGroupEntryHandle that describes the 
     *                   Line Group entry.
     */
    public CSLineGroupEntryData(LineGroupEntryHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }
    
	public CSLineGroupEntryData(CSLineGroupEntryData lineGroup) {
		super(lineGroup);
	}

	protected void init()
    {
        super.init();
    }

    public ZInteger getPhysicalIfIndex() {
        // The cast relies on this attribute holding a ZInteger, as attrTypeHash declares; any
        // other stored type would throw ClassCastException.
        return ((ZInteger)attrList.get(PHYSICAL_IF_INDEX_ATTR));
    }

    public ZLong getPhysicalKey() {
        return ((ZLong)attrList.get(PHYSICAL_KEY_ATTR));
    }

    public void setPhysicalIfIndex(int physicalIfIndex) {
        updateIntegerAttr(PHYSICAL_IF_INDEX_ATTR, physicalIfIndex);
    }

    public void setPhysicalKey(long physicalKey) {
        updateLongAttr(PHYSICAL_KEY_ATTR, physicalKey);
    }

    public void createAllAttributes()
    {
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();

        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if (attrTypeHash == null)
            init();

        super.extractFromAttrList(valueHash, clearAttrList);

        // Clearing is left to the parent call; this pass always uses false.
        stdExtractFromAttrList(valueHash,attrTypeHash,false);
    }

    //*****************************************************
    // Begin Entity related methods

    public Object clone()
    {
        return (new CSLineGroupEntryData(this));
    }

    protected CSBLOper createBL()
    {
        return (new CSLineGroupEntryBL());
    }
}
