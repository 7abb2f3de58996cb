/*
 * Holds one card group as two typed attributes, a ZInteger group id and a ZString card type,
 * stored by name in the inherited attrList. Setters write through updateIntegerAttr and
 * updateStringAttr, and getters cast the stored objects back. createAllAttributes and
 * extractFromAttrList run the parent's step first and then apply this class's name-to-type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.CardGroupHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCardGroupBL;

import java.util.Hashtable;

/**
 * <p>Title: CSCardGroupData</p>
 * <p>Description: CS Data object will container information about a 
 * Card Group.</p>
 */
public class CSCardGroupData extends CSEntityData 
{
    public CSCardGroupData()
    {
        super(new CardGroupHandle(), NUM_ATTRIBUTES);
    }

    public CSCardGroupData(CardGroupHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }
        
    public CSCardGroupData(CSCardGroupData data)
    {
        super(data);
    }
    
    protected void init()
    {
       	super.init();
    }
    
    public ZInteger getCGId()
    {
        // Returns the stored attribute object rather than a plain int; the cast relies on
        // attrTypeHash registering cgId as ZInteger.
        return (ZInteger)attrList.get(CARD_GROUP_ID_ATTR);
    }
        
    public ZString getCardType()
    {
        return (ZString)attrList.get(CARD_TYPE_ATTR);
    }
    
    public void setCGId(int cgId)
    {
        updateIntegerAttr(CARD_GROUP_ID_ATTR, cgId);
    }
    
    public void setCardType(String cardType)
    {
        updateStringAttr(CARD_TYPE_ATTR, cardType);
    }
    
    public void createAllAttributes()
    {
        if(attrTypeHash == null) {
            init();
        }
        
        // Parent attributes are created first, then the two listed in attrTypeHash.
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
        // Copies through the copy constructor, which passes the source to CSEntityData.
        return new CSCardGroupData(this);
    }

    protected CSBLOper createBL()
    {
        return new CSCardGroupBL();
    }

    /** Serialization runtime ID. 
     * 
     */  
    static final long serialVersionUID = -3370335566822810181L;

    /** Define total number of attributes in CSCardGroup. 
     * 
     */
    public static final transient int NUM_ATTRIBUTES = 2;
         
    /** Attribute that is ID for Card Group.
     * 
     */
    public static final transient String CARD_GROUP_ID_ATTR = "cgId";
    
    /** Attribute that is the card type.
     * 
     */
    public static final transient String CARD_TYPE_ATTR = "cardType";
    
    private static Hashtable attrTypeHash = null;

    static {
        // Maps each attribute name to the simple name of its value type, sized to NUM_ATTRIBUTES
        // with load factor 1.0, so a new attribute needs a constant, an entry here and a larger
        // count.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
        attrTypeHash.put(CARD_GROUP_ID_ATTR, "ZInteger");
        attrTypeHash.put(CARD_TYPE_ATTR, "ZString");
    } 
}
