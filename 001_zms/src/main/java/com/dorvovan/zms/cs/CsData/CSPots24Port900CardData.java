package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Pots24Port900CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSPots24Port900CardBL;

import java.util.Hashtable;

/**
 * This class defines Pots24Port900Card card attributes and handles updated operations.
 */
public class CSPots24Port900CardData extends CSCardData {

    /**
	 * 
	 * Version id for serialization.
	 *
	 */
	static final long serialVersionUID = -3887068429289112223L;


    /**
     * No attributes of its own, so the data is made up of the CSCardData attributes only.
     */
    public static final transient int        NUM_ATTRIBUTES = 0;
    private static Hashtable                 attrTypeHash = null;
    
    static
    {
	// An empty table, so the standard create and extract steps add nothing beyond the superclass.
	attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
    }
    
    /**
     * 
     * CSPots24Port900CardData.java
     * <BR>
     *  
     * Default Constructor
     * 
     *
     */
    public CSPots24Port900CardData() {
	super(new Pots24Port900CardHandle(), NUM_ATTRIBUTES);
	
    }

    /**
     * 
     * CSPots24Port900CardData.java
     * <BR>
     *  
     * Constructor with Handle Object
     * 
     * @param handle	Handle Object (Pots24Port900CardHandle) to be contained by CSPots24Port900CardData object.
     *
     */
    public CSPots24Port900CardData(Pots24Port900CardHandle handle) {
	super(handle, NUM_ATTRIBUTES);

    }

    /**
     * 
     * CSPots24Port900CardData.java
     * <BR>
     *  
     * Copy constructor for CSPots24Port900CardData
     * 
     * @param data	CSPots24Port900CardData object to be copied.
     *
     */
    public CSPots24Port900CardData(CSPots24Port900CardData data) {
	super(data);
    }

    /**
     * 
     * init
     * <BR>
     * 
     * Instance initialization method.
     * 
     *
     */
    protected void init() {
	super.init();
    }
    
    /**
     * 
     * createAllAttributes
     * <BR>
     *  Creates all attributes of this class and its superclasses.
     * 
     *
     */
    public void createAllAttributes() {
    	if(attrTypeHash == null)
    		init();
	super.createAllAttributes();
	// Runs after the superclass has created its attributes, and with an empty table it has no
	// effect.
	stdCreateAllAttributes(attrTypeHash);
    }

    
    /**
     * Superclass values are extracted first, then this class's empty table is applied with
     * clearing off.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
    	if(attrTypeHash == null)
    		init();
       super.extractFromAttrList(valueHash, clearAttrList);
       stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }


    /**
     * 
     * clone()
     * <BR>
     * 
     * Do a safe cast clone to create a new identical object.
     * 
     * @return Object - new identical object.
     *
     */
    public Object clone()
    {
		// Uses the copy constructor so that the superclass copies the state.
		return new CSPots24Port900CardData( this );
    }
    

    /**
     * 
     * createBL
     * <BR>
     * 
     * @return CSPots24Port900CardBL object which corresponds to this Pots24Port900CardData object.
     *
     */
    protected CSBLOper createBL() {
	return (CSBLOper)new CSPots24Port900CardBL();
    }


}
