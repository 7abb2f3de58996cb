package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.PlaceHolderCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSPlaceHolderCardBL;

import java.util.Hashtable;

/**
 * This class defines PlaceHolder card attributes and handles updated operations.
 */
public class CSPlaceHolderCardData extends CSCardData {

	/**
	 * 
	 * Version id for serialization.
	 *
	 */
	static final long serialVersionUID = -391257808231787165L;

	/**
	 * No attributes of its own, so all attribute data comes from CSCardData.
	 */
	public static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;  // Class attribute type hash table.

    static {
        // An empty table with capacity zero. createAllAttributes and extractFromAttrList still
        // pass it, so only superclass attributes take effect.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);

	} 

    /**
     * 
     * CSPlaceHolderCardData.java
     * <BR>
     *  
     * Default Constructor.
     * 
     *
     */
    public CSPlaceHolderCardData()
	{
		super(new PlaceHolderCardHandle(), NUM_ATTRIBUTES);
		
	}
    
    /**
     * 
     * CSPlaceHolderCardData.java
     * <BR>
     *  
     * Constructor using a PlaceHolderCardHandle object.
     * 
     * @param handle Handle Object (PlaceHolderCardHandle) to be contained by CSPlaceHolderCardData object.
     *
     */
    public CSPlaceHolderCardData(PlaceHolderCardHandle handle) 
    {
        super(handle, NUM_ATTRIBUTES);
    }
    
    /**
     * 
     * CSPlaceHolderCardData.java
     * <BR>
     *  
     * Copy Constructor support for CSPlaceHolderCardData objects.  Make a new copy of 
     * CSPlaceHolderCardData.
     * 
     * @param data	CSPlaceHolderCardData object to be copied.
     *
     */
    public CSPlaceHolderCardData(CSPlaceHolderCardData data) 
    {
    	super(data);
    }


    /**
     * 
     * CSPlaceHolderCardData.java
     * <BR>
     * 
     * Instance initialization method.  
     *
     */
    protected void init() 
    {
        super.init();
    }
    
    /**
     * 
     *  CSPlaceHolderCardData.java
     * <BR>
     * 
     * createAllAttributes method.:  Creates all the attributes in this 
     * class and from superclass. 
     *
     */
    public void createAllAttributes() 
    {
    	// The static block always sets attrTypeHash, so init is not reached through this check
    	// after class loading.
    	if(attrTypeHash == null)
    		init();
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    
	/***************************************************************************
     * extractFromAttrList();
     * <BR>
     * <BR>
     * 
     * Sets all attributes.
     *
     * @param valueHash
	 * 			    <code>Hashtable</code> object containing Attribute-value pairs to be set
     * @param clearAttrList 
     * 			  <code>boolean</code> - indicates if all attributes and their values are first
     * to be cleared (deleted) from attribute list prior to processing of any attributes in    
     * <code>valueHash</code> (relavent only to extended attributes). 
     **************************************************************************/
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
    	if(attrTypeHash == null)
    		init();
       super.extractFromAttrList(valueHash, clearAttrList);
       // Own-attribute extraction always passes false for clearing, and the empty type table adds
       // nothing after the superclass pass.
       stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

 
    /**
     * 
     * CSPlaceHolderCardData.java
     * <BR>
     * 
     * Factory Method for CSPlaceHolderCardBL creation.
     * 
     * @return CSBLOper object for associated rules and carried out operations.
     *
     */
    protected CSBLOper createBL()
    {
        return (CSBLOper)new CSPlaceHolderCardBL();
    }


    /**
     * 
     * CSPlaceHolderCardData.java
     * <BR>
     * 
     * Do a safe cast clone to create a new identical object.
     * 
     * @return Object - new identical object.
     *
     */
    public Object clone()
    {
        // Built with the copy constructor, which leaves the copy to the superclass.
        return new CSPlaceHolderCardData( this );
    }

}
