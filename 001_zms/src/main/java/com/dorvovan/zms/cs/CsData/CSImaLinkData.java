/*
 * Holds an IMA link entity with three attributes: a card instance key stored as ZLong, and a group
 * index and interface index stored as ZInteger. Its static name-to-type table drives
 * createAllAttributes and extractFromAttrList after the parent's own handling. createBL returns a
 * CSImaLinkBL, and clone copies through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ImaLinkHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSImaLinkBL;

import java.util.Hashtable;

public class CSImaLinkData extends CSEntityData
{
    static final long serialVersionUID = 2789176473168974347L;
    public static final transient int NUM_ATTRIBUTES=3;

    public static final transient String CARD_INSTANCE_KEY_ATTR = "cardInstanceKey";
    public static final transient String GROUP_INDEX_ATTR = "groupIndex";
    public static final transient String IF_INDEX_ATTR = "ifIndex"; 
    
    private static Hashtable attrTypeHash = null;
    static
    {
	// The table is sized from NUM_ATTRIBUTES, so adding an attribute means raising that constant
	// as well, or the table grows past its initial size.
	attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
	// This is the only long-valued attribute. Its getter casts to ZLong and its setter uses
	// updateLongAttr, unlike the two integer attributes.
	attrTypeHash.put(CARD_INSTANCE_KEY_ATTR, ZLong.class.getSimpleName());
	attrTypeHash.put(GROUP_INDEX_ATTR, ZInteger.class.getSimpleName());
	attrTypeHash.put(IF_INDEX_ATTR, ZInteger.class.getSimpleName());
    }

    public CSImaLinkData() {
	super(new ImaLinkHandle(),NUM_ATTRIBUTES);
    }

    public CSImaLinkData(ImaLinkHandle hand) {
	super(hand,NUM_ATTRIBUTES);
    }

    public CSImaLinkData(CSImaLinkData right) {
	super(right);
    }

    protected void init() {
	super.init();
    }
    
    public ZLong getCardInstanceKey() {
	return (ZLong)attrList.get(CARD_INSTANCE_KEY_ATTR);
    }
    
    public ZInteger getGroupIndex() {
	return (ZInteger)attrList.get(GROUP_INDEX_ATTR);
    }
    
    public ZInteger getIfIndex() {
	return (ZInteger)attrList.get(IF_INDEX_ATTR);
    }

    /**
     * Takes a long, so no narrowing to int happens before the value reaches updateLongAttr.
     */
    public void setCardInstanceKey(long val) {
	updateLongAttr(CARD_INSTANCE_KEY_ATTR, val);
    }

    public void setGroupIndex(int val) {
	updateIntegerAttr(GROUP_INDEX_ATTR, val);
    }

    public void setIfIndex(int val) {
	updateIntegerAttr(IF_INDEX_ATTR, val);
    }

    public void createAllAttributes() {
	if(attrTypeHash == null) init();
	super.createAllAttributes();
	stdCreateAllAttributes(attrTypeHash);
    }
    
    
    public void extractFromAttrList(Hashtable valueHash, boolean async) {
	if(attrTypeHash == null) init();
	super.extractFromAttrList(valueHash, async);
	// The async flag reaches only the parent, and this class's three attributes are extracted with
	// false.
	stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected CSBLOper createBL()   
    {                               
        return new CSImaLinkBL();  
    }                               
    
    public Object clone()           
    {                               
        return new CSImaLinkData(this);    
    }         

}
