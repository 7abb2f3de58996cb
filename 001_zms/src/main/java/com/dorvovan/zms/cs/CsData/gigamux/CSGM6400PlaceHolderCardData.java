package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400PlaceHolderCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PlaceHolderCardBL;

import java.util.Hashtable;

/**
 * Card entity with no attributes beyond those of the card superclass, used as a placeholder card
 * type.
 */
public class CSGM6400PlaceHolderCardData extends CSGM6400CardData {

	static final long serialVersionUID = -391257808231787165L;
    /**
     * Zero, so the table below starts empty and stays empty.
     */
    public static final transient int NUM_ATTRIBUTES = 0;
    private static Hashtable attrTypeHash = null;
    
    static{
		// set up the hashtable mapping attribute name -> attribute type
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1f);
    }

	/**
	 * @see ZEntityData#ZEntityData()
	 */
	public CSGM6400PlaceHolderCardData() {
        // The superclass receives 0 as the attribute count for this type.
        super( new GM6400PlaceHolderCardHandle(), NUM_ATTRIBUTES );
    }
    
    public CSGM6400PlaceHolderCardData(GM6400PlaceHolderCardHandle inHandle) {
        super( inHandle, NUM_ATTRIBUTES );
    }
    
    public CSGM6400PlaceHolderCardData(CSGM6400PlaceHolderCardData arg) {
        super( arg );
    }

    protected void init(){
    	super.init();
    }
    /**
     * Creates all the attributes for this entity
     */
    public void createAllAttributes(){
    	if(attrTypeHash == null) init();
        super.createAllAttributes();
        // With an empty table, only the superclass create step has any effect.
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Extracts the attributes corresponding to name, value and type
     * from the inputed hashtable.
     * @param hashtable
     * hashtable of attributes
     * 
     * @param clearValuesFlag
     * flag passed on to the superclass extraction
     */
    public void extractFromAttrList(Hashtable hashtable, boolean clearValuesFlag){
    	if(attrTypeHash == null) init();
    	super.extractFromAttrList(hashtable,clearValuesFlag);
    	// Nothing is extracted for this class; the superclass does all of the work.
    	stdExtractFromAttrList(hashtable,attrTypeHash, false);
    }
    
	protected CSBLOper createBL(){
		// Uses its own business logic class, unlike the other cards in this family.
		return new CSGM6400PlaceHolderCardBL();
	}

    /**
     * @see ZEntityData#clone()
     */
    public Object clone(){
        return new CSGM6400PlaceHolderCardData(this);
    }

}
