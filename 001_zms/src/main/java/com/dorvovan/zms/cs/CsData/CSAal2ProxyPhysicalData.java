package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Aal2ProxyPhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSAal2ProxyPhysicalBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * This class is the data entity representation of the ZMS CS
 * Aal2ProxyPhysical object.
 * The CSAal2ProxyPhysicalData object is used to communicate with an
 * CSAal2ProxyPhysicalBL object or some other client.
 * The CSAal2ProxyPhysicalData inherits from the CSPhysicalData class and
 * adds no attributes of its own.
 * 
 * @see com.dorvovan.zms.common.handles.Aal2ProxyPhysicalHandle
 * @see CSPhysicalData
 * @see com.dorvovan.zms.cs.CsOper.CSAal2ProxyPhysicalBL
 */
public class CSAal2ProxyPhysicalData extends CSPhysicalData
{
	/**
	 * 0 attributes of the data entity.
	 */
	public final static transient int NUM_ATTRIBUTES = 0;
	
	/**
	 * This table is empty. Every attribute of this class comes from CSPhysicalData.
	 */
	private static Hashtable attrTypeHash = null;

	/**
	 * The Symbolic string names as keys and ZType as values
	 */
	static
	{
		// A capacity of 0 is legal for Hashtable, which grows it on first use. No entries are ever
		// added here.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,(float)1.0);
	}

	/**
	 * Constructs a CSAal2ProxyPhysicalData object.
	 */
	public CSAal2ProxyPhysicalData()
	{
		// NUM_ATTRIBUTES is 0, so the superclass sizes its storage only for the attributes it has
		// itself.
		super(new Aal2ProxyPhysicalHandle(), NUM_ATTRIBUTES);
	}
	
	/**
	 * Constructs a CSAal2ProxyPhysicalData object with a given handle.
	 * @param handle the entity handle to be used
	 */
	public CSAal2ProxyPhysicalData(Aal2ProxyPhysicalHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Constructs a CSAal2ProxyPhysicalData object as a copy of 
	 * an existing CSAal2ProxyPhysicalData object.
	 */
	public CSAal2ProxyPhysicalData(CSAal2ProxyPhysicalData data)
	{
		// The copy constructor delegates fully to CSPhysicalData, because this class has no fields
		// of its own.
		super(data);
	}
	
	/**
	 * Initializes the entity by delegating to the superclass.
	 */
	protected void init()
	{
		super.init();
	}
	
	/**
	 * Creates and initializes all attributes for the CSAal2ProxyPhysicalData
	 * element. This method should be called only once and then all attribute
	 * values should be changed by setting their data values.
	 */
	public void createAllAttributes()
	{
		if (attrTypeHash == null)
			init();
		
		// All the real attributes are created by the superclass. The call that follows has an
		// empty table and adds nothing.
		super.createAllAttributes();
    
		stdCreateAllAttributes(attrTypeHash);
	}
	
	
	/**
	 * Assigns values in the attrList hashtable to the underlying
	 * class attributes. This allows its internal variables to be
	 * set via a simple HashTable of name/value pairs. 
	 */
	public void extractFromAttrList(Hashtable valueHash,
		boolean clearAttrList)
	{
		if (attrTypeHash == null)
			init();

		// All extraction happens in the superclass. The call that follows walks an empty table.
		super.extractFromAttrList(valueHash, clearAttrList);
		
		stdExtractFromAttrList(valueHash, attrTypeHash, false);

	}
	
	/**
	 * Returns a Aal2ProxyPhysicalBL operations object.
	 */
	protected CSBLOper createBL()
	{
		// Each call returns a new business-logic object.
		return (new CSAal2ProxyPhysicalBL());
	}
	
	/**
	 * Returns a clone of this CSAal2ProxyPhysicalData object.
	 * @return the cloned CSAal2ProxyPhysicalData object.
	 */
	public Object clone()
	{
		// The copy constructor keeps the concrete type of the clone.
		return(new CSAal2ProxyPhysicalData(this));
	}
	
}
