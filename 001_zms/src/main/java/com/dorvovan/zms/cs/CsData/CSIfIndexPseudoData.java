package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * <B>CSIfIndexPseudoData</B> is a psuedo object representing the mib2::ifIndex,
 * which is used to lookup other objects.
 */
public class CSIfIndexPseudoData extends CSEntityData {
	
	static final long serialVersionUID = -5088973092133242382L;

	private static final transient int NUM_ATTRIBUTES = 1;

	/** ifIndex */
	public static final transient String IF_INDEX_ATTR = "ifIndex";
    
	// Only need one hash for the attributes
    private static Hashtable attrTypeHash = null;

    static {
        if (attrTypeHash == null) {
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
            attrTypeHash.put(IF_INDEX_ATTR,"ZInteger");
        }
    }
	
	// Constructor
    public CSIfIndexPseudoData() {
		// No handle is given, so this object has a null handle until one is set.
		super(null, NUM_ATTRIBUTES);

	}
	
	// Constructor that passes in a CardHandle
	public CSIfIndexPseudoData(CardHandle cardHandle) {
		// A card handle is accepted so the ifIndex can be tied to a card.
		super(cardHandle, NUM_ATTRIBUTES);
	}
	
	// Copy constructor
	public CSIfIndexPseudoData(CSIfIndexPseudoData copyFrom){
		super(copyFrom);
	}
	
	protected void init() {
		super.init();
	}
		
	public void createAllAttributes() {
		// attrTypeHash is filled in the static block, so init is not reached here in practice.
		if (attrTypeHash == null) init();
		super.createAllAttributes();
		
		stdCreateAllAttributes(attrTypeHash);

	}
	
	public void extractFromAttrList(Hashtable valueHash, boolean verify) {
        if (attrTypeHash == null) init();
        super.extractFromAttrList(valueHash, verify);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	public ZInteger getIfIndex() {
       // Returns null until the ifIndex attribute has been created or extracted.
       return((ZInteger)(attrList.get(IF_INDEX_ATTR)));
    }
	
	public void setIfIndex(int index) {
		updateIntegerAttr(IF_INDEX_ATTR, index);
	}
	
	/**
     * This object has no Business Logic object.
     *
     * @return null.
     */
    protected CSBLOper createBL() 
    {
        // As a lookup-only object it has no business logic, and callers must allow for null.
        return null;
    }
    
    public Object clone() {
        return new CSIfIndexPseudoData(this);
    }
}
