package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmsmx2g5FacPortHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

/**
 * Facility port entity adding an optical power value and facility state attributes on top of the
 * port superclass.
 */
public class CSGM6400Gmsmx2g5FacPortData extends CSGM6400PortData {

	static final long serialVersionUID = -9044201082841621986L;
    private static Hashtable attrTypeHash = null;
    
    // attribute count passed to the superclass
    public static final transient int NUM_ATTRIBUTES = 2;
    /**
     * LINE is not referenced anywhere in this class.
     */
    public static final transient String LINE = "17";
    

	static{
		// set up the hashtable mapping attribute name -> attribute type
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1f);

		// Three entries go into a table sized for NUM_ATTRIBUTES = 2; a Hashtable grows as needed,
		// so the extra entry is still stored.
		attrTypeHash.put("facOpr0", "ZDouble");
		attrTypeHash.put("facPrimaryState", "ZInteger");
		attrTypeHash.put("facLoopbackState", "ZInteger");
	}

	/**
	 * @see ZEntityData#ZEntityData()
	 */
	public CSGM6400Gmsmx2g5FacPortData() {
        // Each instance from the no-argument constructor gets a new handle of its own.
        super( new GM6400Gmsmx2g5FacPortHandle(), NUM_ATTRIBUTES );
    }
    
    public CSGM6400Gmsmx2g5FacPortData(GM6400Gmsmx2g5FacPortHandle inHandle) {
        super( inHandle, NUM_ATTRIBUTES );
    }
    
    public CSGM6400Gmsmx2g5FacPortData(CSGM6400Gmsmx2g5FacPortData arg) {
        super( arg );
    }

	protected CSBLOper createBL(){
		return new CSGM6400PortBL();
	}

    /**
     * @see ZEntityData#clone()
     */
    public Object clone(){
        return new CSGM6400Gmsmx2g5FacPortData(this);
    }
    
    /**
     * Creates all the attributes for this entity
     */
    public void createAllAttributes(){
		if(attrTypeHash == null) init();
        super.createAllAttributes();
        // The facility attributes are created after the port attributes from the superclass.
        stdCreateAllAttributes(attrTypeHash);
    }
    
    protected void init(){
    	super.init();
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
		// The flag given to the superclass is not passed on; false is always used for this class's
		// own attributes.
		stdExtractFromAttrList(hashtable,attrTypeHash, false);
    }

}
