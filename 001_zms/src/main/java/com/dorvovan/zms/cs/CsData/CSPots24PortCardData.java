package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Pots24PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSPots24PortCardBL;

import java.util.Hashtable;

/**
 * Card data with no attributes of its own beyond CSCardData.
 */
public class CSPots24PortCardData extends CSCardData {

    /**
	 * 
	 * Version id for serialization.
	 *
	 */
	static final long serialVersionUID = -23010422923659446L;


    public static final transient int        NUM_ATTRIBUTES = 0;
    /**
     * There is no static initializer here, so this stays null. Every createAllAttributes and
     * extractFromAttrList call therefore runs init, and a null table is passed to the std helpers.
     */
    private static Hashtable                 attrTypeHash = null;  // Class attribute type hash table.
    
    /**
     * 
     * CSPots24PortCardData.java
     * <BR>
     *  
     * Default Constructor
     * 
     *
     */
    public CSPots24PortCardData() {
	super(new Pots24PortCardHandle(), NUM_ATTRIBUTES);
	
    }

    /**
     * 
     * CSPots24PortCardData.java
     * <BR>
     *  
     * Constructor with Handle Object
     * 
     * @param handle	Handle Object (Pots24PortCardHandle) to be contained by CSPots24PortCardData object.
     *
     */
    public CSPots24PortCardData(Pots24PortCardHandle handle) {
	super(handle, NUM_ATTRIBUTES);

    }

    /**
     * 
     * CSPots24PortCardData.java
     * <BR>
     *  
     * Copy constructor for CSPots24PortCardData
     * 
     * @param data	CSPots24PortCardData object to be copied.
     *
     */
    public CSPots24PortCardData(CSPots24PortCardData data) {
	super(data);
    }

    /**
     * 
     * CSPots24PortCardData.java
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
     * CSPots24PortCardData.java
     * <BR>
     *  Creates all attributes of this class and its superclasses.
     * 
     *
     */
    public void createAllAttributes() {
    	if(attrTypeHash == null)
    		init();
	super.createAllAttributes();
	// attrTypeHash is null at this point, so how this behaves depends on how
	// stdCreateAllAttributes handles a null table.
	stdCreateAllAttributes(attrTypeHash);
    }

    
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
    	if(attrTypeHash == null)
    		init();
       super.extractFromAttrList(valueHash, clearAttrList);
       // A null type table is passed here, with clearing off.
       stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }


    /**
     * 
     * CSPots24PortCardData.java
     * <BR>
     * 
     * @return CSPots24PortCardBL object which corresponds to this Pots24PortCardData object.
     *
     */
    protected CSBLOper createBL() {
	return (CSBLOper)new CSPots24PortCardBL();
    }
    
    public Object clone()
    {
		// Copies go through the copy constructor.
		return new CSPots24PortCardData( this );
    }

}
