package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Pots48PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSPots48PortCardBL;

import java.util.Hashtable;

/**
 * Card data with no attributes of its own beyond CSCardData.
 */
public class CSPots48PortCardData extends CSCardData {

    /**
	 * 
	 * Version id for serialization.
	 *
	 */
	static final long serialVersionUID = -23010422923659446L;


    public static final transient int        NUM_ATTRIBUTES = 0;
    /**
     * Nothing assigns this, so it stays null, and the null checks below call init on every use.
     */
    private static Hashtable                 attrTypeHash = null;  // Class attribute type hash table.
    
    /**
     * Default Constructor
     */
    public CSPots48PortCardData() {
	super(new Pots48PortCardHandle(), NUM_ATTRIBUTES);
	
    }

    /**
     * Constructor with Handle Object
     * @param handle the handle that belongs to this data
     */
    public CSPots48PortCardData(Pots48PortCardHandle handle) {
	super(handle, NUM_ATTRIBUTES);

    }

    /**
     * 
     * CSPots48PortCardData.java
     * <BR>
     *  
     * Copy constructor for CSPots48PortCardData
     * 
     * @param data	CSPots48PortCardData object to be copied.
     *
     */
    public CSPots48PortCardData(CSPots48PortCardData data) {
	super(data);
    }

    /**
     * 
     * CSPots48PortCardData.java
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
     * CSPots48PortCardData.java
     * <BR>
     *  Creates all attributes of this class and its superclasses.
     * 
     *
     */
    public void createAllAttributes() {
    	if(attrTypeHash == null)
    		init();
	super.createAllAttributes();
	// Passes a null table to stdCreateAllAttributes, since no static block fills it.
	stdCreateAllAttributes(attrTypeHash);
    }

    
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
    	if(attrTypeHash == null)
    		init();
       super.extractFromAttrList(valueHash, clearAttrList);
       // Passes a null table with clearing off, after the superclass has extracted its values.
       stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }


    /**
     * 
     * CSPots48PortCardData.java
     * <BR>
     * 
     * @return CSPots48PortCardBL object which corresponds to this Pots48PortCardData object.
     *
     */
    protected CSBLOper createBL() {
	return (CSBLOper)new CSPots48PortCardBL();
    }
    
    public Object clone()
    {
		return new CSPots48PortCardData( this );
    }

}
