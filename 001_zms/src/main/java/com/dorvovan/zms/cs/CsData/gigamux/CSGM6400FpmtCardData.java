/*
 * Models the Fpmt variant of the GM6400 card. It reuses CSGM6400CardData's attributes and adds
 * PRIMARY_STATE as an integer through its own type table. Creation and extraction first run the
 * parent's full sequence, including its stripping of unused inherited attributes, and only then
 * apply this table.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400FpmtCardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

@SuppressWarnings("serial")
public class CSGM6400FpmtCardData extends CSGM6400CardData {
	
	 static final long serialVersionUID = -9044201082841621986L;

	private static Hashtable attrTypeHash = null;
	
	public final transient static int NUM_ATTRIBUTES = 1;

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES , 1.0F);
        attrTypeHash.put(CSGM6400CardData.PRIMARY_STATE , ZInteger.class.getSimpleName());


    }
    
    public CSGM6400FpmtCardData(){
    	// Passes 1 up; the parent adds its own 1, so CSCardData receives 2.
    	super(new GM6400FpmtCardHandle(),NUM_ATTRIBUTES);
    }
    
    public CSGM6400FpmtCardData(GM6400FpmtCardHandle handle){
    	super(handle,NUM_ATTRIBUTES);
    }
    
    
    public CSGM6400FpmtCardData(CSGM6400FpmtCardData other){
    	super(other);
    }
    
    @Override
    protected CSBLOper createBL() {
    	// Same business-logic class as the parent card.
    	return new CSGM6400CardBL();
    }

	@Override
	public Object clone() {
		return new CSGM6400FpmtCardData(this);
	}
	
    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }
        super.createAllAttributes();
        // Runs after the parent's removal step. PRIMARY_STATE is not among the stripped names, so
        // it stays in attrList.
        stdCreateAllAttributes(attrTypeHash);
    }

    protected void init() {
        super.init();
    }
    

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
		super.extractFromAttrList(valueHash,clearAttrList);
        // clearAttrList reaches only the parent call; this table is extracted with false.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
}
