/*
 * Holds the mapping between an IMA group's interface index and its group index as two integer
 * attributes. The static table feeds the standard create and extract helpers after the parent's
 * steps. createBL returns null, so this entity has no business-logic object.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ImaPhysicalGroupMappingHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSImaPhysicalGroupMappingData extends CSEntityData
{
	static final long serialVersionUID = 9202427684696736610L;
    /**
     * Unlike NUM_ATTRIBUTES in the other data classes here, this count is private and not visible
     * outside the class.
     */
    private static final transient int NUM_ATTRIBUTES = 2;

    public static final transient String IMA_GROUP_IF_INDEX = "imaGroupIfIndex";
    public static final transient String IMA_GROUP_INDEX = "imaGroupIndex";
    
    private static Hashtable attrTypeHash = null;
    static
    {
	// Always true at this point, since the field is null until this block runs.
	if(attrTypeHash == null)
	{
	    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

	    attrTypeHash.put(IMA_GROUP_IF_INDEX, ZInteger.class.getSimpleName());

	    attrTypeHash.put(IMA_GROUP_INDEX, ZInteger.class.getSimpleName());
	}
    }
    
    public CSImaPhysicalGroupMappingData(){
		super(new ImaPhysicalGroupMappingHandle(),NUM_ATTRIBUTES);
	}
	public CSImaPhysicalGroupMappingData(ImaPhysicalGroupMappingHandle hand) {
		super(hand,NUM_ATTRIBUTES);
	}
	public CSImaPhysicalGroupMappingData(CSImaPhysicalGroupMappingData right) {
		super(right);
	}
	protected void init() {
		super.init();
	}
	public void createAllAttributes() {
		if(attrTypeHash == null) init();
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	public void extractFromAttrList(Hashtable valueHash, boolean async) {
		if(attrTypeHash == null) init();
		super.extractFromAttrList(valueHash, async);
		// The caller's async flag goes only to the parent, and both mapping attributes are
		// extracted with false.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	} 

    public ZInteger getImaGroupIfIndex() {
	return (ZInteger)attrList.get(IMA_GROUP_IF_INDEX);
    }
    public void setImaGroupIfIndex(int imaIfIndex) {
	updateIntegerAttr(IMA_GROUP_IF_INDEX, imaIfIndex);
	
    }
    
    /**
     * The constant lacks the _ATTR suffix used elsewhere, but its string equals CSImaGroupData's
     * imaGroupIndex attribute name.
     */
    public ZInteger getImaGroupIndex() {
	return (ZInteger)attrList.get(IMA_GROUP_INDEX);
    }
    public void setImaGroupIndex(int imaGroupIndex) {
	updateIntegerAttr(IMA_GROUP_INDEX, imaGroupIndex);
	
    }

    protected CSBLOper createBL() {
        return null;
    }
    
    public Object clone() {
        return new CSImaPhysicalGroupMappingData(this);
    }
    
}
