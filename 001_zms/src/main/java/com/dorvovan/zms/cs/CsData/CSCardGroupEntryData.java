/*
 * Holds one entry of a card group as five ZInteger attributes: the group id, a hold-active value,
 * shelf and slot indexes and a weight, all kept by name in the inherited attrList. Setters store
 * ints through updateIntegerAttr, and getters cast the stored objects back to ZInteger.
 * getSlotName turns the slot index into a display name and maps two index values to letters.
 * Creating and extracting attributes runs the parent's step first and then this class's type
 * table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.CardGroupEntryHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCardGroupEntryBL;

import java.util.Hashtable;

/**
 * <p>Title: CSCardGroupEntryData</p>
 * <p>Description: CS Data object will container information about a 
 * card entry that belongs to a card group.</p>
 */
public class CSCardGroupEntryData extends CSEntityData 
{
    public CSCardGroupEntryData()
    {
        super(new CardGroupEntryHandle(), NUM_ATTRIBUTES);
    }

    public CSCardGroupEntryData(CardGroupEntryHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }
        
    public CSCardGroupEntryData(CSCardGroupEntryData data)
    {
        super(data);
    }
    
    protected void init()
    {
       	super.init();
    }
    
    public ZInteger getCGId()
    {
        // Getters hand back the attribute object itself, so callers read the number through it, as
        // getSlotName does with getCurrentValue.
        return (ZInteger)attrList.get(CARD_GROUP_ID_ATTR);
    }
        
    public ZInteger getHoldActive()
    {
        return (ZInteger)attrList.get(HOLD_ACTIVE_ATTR);
    }
    
    public ZInteger getShelfIndex()
    {
        return (ZInteger)attrList.get(SHELF_INDEX_ATTR);
    }
    
    public ZInteger getSlotIndex()
    {
        return (ZInteger)attrList.get(SLOT_INDEX_ATTR);
    }

    /**
     * Returns the empty string when no slot index is held. Otherwise 30 gives "a", 31 gives "b"
     * and any other value its decimal text, so index 7 yields "7" and -1 yields "-1".
     */
    public String getSlotName()
    {
        int slotId;
        ZInteger zSlotId = getSlotIndex();
        if (zSlotId != null)
        {
            slotId = zSlotId.getCurrentValue();
        }
        else
        {
            return ("");
        }
        
        if (slotId == 30)
        {
            return ("a");
        }
        else if (slotId == 31)
        {
            return ("b");
        }
        else
        {
            return (String.valueOf(slotId));
        }
    }
   
    public ZInteger getWeight()
    {
        return (ZInteger)attrList.get(WEIGHT_ATTR);
    }
    
    public void setCGId(int cgId)
    {
        updateIntegerAttr(CARD_GROUP_ID_ATTR, cgId);
    }
    
    public void setHoldActive(int holdActive)
    {
        updateIntegerAttr(HOLD_ACTIVE_ATTR, holdActive);
    }
    
    public void setShelfIndex(int shelfIndex)
    {
        updateIntegerAttr(SHELF_INDEX_ATTR, shelfIndex);
    }
    
    public void setSlotIndex(int slotIndex)
    {
        updateIntegerAttr(SLOT_INDEX_ATTR, slotIndex);
    }
    
    public void setWeight(int weight)
    {
        updateIntegerAttr(WEIGHT_ATTR, weight);
    }
    
    public void createAllAttributes()
    {
        if(attrTypeHash == null) {
            init();
        }
        
        // Parent attributes are created before the five listed in attrTypeHash.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }
    
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if(attrTypeHash==null) {
            init();
        }
        
        super.extractFromAttrList(valueHash, clearAttrList);
        // Only the parent call receives the caller's clearAttrList; this class's pass always uses
        // false.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);    
    }

    public Object clone()
    {
        // Copies via the copy constructor, which passes the source to CSEntityData.
        return new CSCardGroupEntryData(this);
    }

    protected CSBLOper createBL()
    {
        // Each call returns a new CSCardGroupEntryBL.
        return new CSCardGroupEntryBL();
    }

    /** Serialization runtime ID. 
     * 
     */  
    static final long serialVersionUID = 6942593477867027270L;

    /** Number of attributes in this class. 
     * 
     */
    public static final transient int NUM_ATTRIBUTES = 5;
         
    /** Attribute that is ID for Card Group.
     * 
     */
    public static final transient String CARD_GROUP_ID_ATTR = "cgId";
    
    /** Attribute that is hold active.
     * 
     */
    public static final transient String HOLD_ACTIVE_ATTR = "holdActive";
    
    /** Attribute that is the shelf index for the card entry.
     * 
     */
    public static final transient String SHELF_INDEX_ATTR = "shelfIndex";
    
    /** Attribute that is the slot index for the card entry.
     * 
     */
    public static final transient String SLOT_INDEX_ATTR = "slotIndex";
    
    /** Attribute that is the weight.
     * 
     */
    public static final transient String WEIGHT_ATTR = "weight";
    
    private static Hashtable attrTypeHash = null;

    static {
        // Every entry registers ZInteger, which the getters' casts depend on. A new attribute
        // needs a constant, an entry here and a higher NUM_ATTRIBUTES, which also sizes this table
        // with load factor 1.0.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
        attrTypeHash.put(CARD_GROUP_ID_ATTR, "ZInteger");
        attrTypeHash.put(HOLD_ACTIVE_ATTR, "ZInteger");
        attrTypeHash.put(SHELF_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(SLOT_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(WEIGHT_ATTR, "ZInteger");
    } 
}
