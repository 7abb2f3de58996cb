package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ATMZmcPvcHandle;
import com.dorvovan.zms.common.types.ZBinaryString;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZOIDString;
import com.dorvovan.zms.cs.CsOper.CSATMZmcPvcBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * This class is the data entity representation of the ZMS CS
 * ATMZmcPvcData object.
 * The CSATMZmcPvcData object is used to communicate with an
 * CSATMZmcPvcBL object or some other client.
 * The CSATMZmcPvcData inherits from the CSEntityData class and its
 * purpose is to represent ZMC specific PVC definitions.
 * 
 * @see com.dorvovan.zms.common.handles.ATMZmcPvcHandle
 * @see CSEntityData
 * @see com.dorvovan.zms.cs.CsOper.CSATMZmcPvcBL
 */
public class CSATMZmcPvcData extends CSEntityData
{
	/**
	 * Serialized instances depend on this value, so changing it makes previously serialized
	 * CSATMZmcPvcData objects unreadable.
	 */
	static final long serialVersionUID = 6540774987465549555L;

	/**
	 * This must equal the number of entries put into attrTypeHash below; it also sizes the
	 * attribute table that the constructors pass to the superclass.
	 */
	public final static transient int NUM_ATTRIBUTES = 7;

	// public static attributes
	public final static transient String LOGICALIFINDEX_ATTR = "logicalIfIndex";
	/**
	 * VPI and VCI attribute keys. They appear here and in the type table, so a rename must change
	 * both places.
	 */
	public final static transient String VPI_ATTR = "vpi";
	public final static transient String VCI_ATTR = "vci";
	
	/**
	 * The attribute keys that follow describe the device attached over this PVC. The getters read
	 * them, but this class has no setters for them.
	 */
	public final static transient String ZMCTYPE_ATTR = "zmcType";
	public final static transient String ATTACHED_SYSOID_ATTR = "attachedSysOID";
	public final static transient String ATTACHED_SERIALNUMBER_ATTR = "attachedSerialNumber";
	public final static transient String ATTACHED_ADDRESS_ATTR = "attachedAddress";
	
	/**
	 * This maps each attribute name of this class to the name of its Z type.
	 * stdCreateAllAttributes and stdExtractFromAttrList use it to build and convert attribute
	 * values.
	 */
	private static Hashtable attrTypeHash = null;

	static
	{
		// With a load factor of 1.0 and a capacity of NUM_ATTRIBUTES, the seven entries fit
		// without a rehash.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,(float)1.0);
		
		// The type strings must name the Z type that the matching getter casts to, or the getter
		// throws ClassCastException.
		attrTypeHash.put(LOGICALIFINDEX_ATTR,"ZInteger");
		attrTypeHash.put(VPI_ATTR,"ZInteger");
		attrTypeHash.put(VCI_ATTR,"ZInteger");
		
		attrTypeHash.put(ZMCTYPE_ATTR,"ZInteger");
		// The attached address and serial number are binary strings, and the system OID is an OID
		// string. These are the only attributes of this class that are not integers.
		attrTypeHash.put(ATTACHED_SYSOID_ATTR,"ZOIDString");
		attrTypeHash.put(ATTACHED_SERIALNUMBER_ATTR,"ZBinaryString");
		attrTypeHash.put(ATTACHED_ADDRESS_ATTR,"ZBinaryString");
	}

	/**
	 * Constructs an CSATMZmcPvcData object.
	 */
	public CSATMZmcPvcData()
	{
		// A fresh handle is created here, so this object's identity is not shared with any other
		// object.
		super(new ATMZmcPvcHandle(), NUM_ATTRIBUTES);
	}
	
	/**
	 * Constructs an CSATMZmcPvcData object with a given handle.
	 * @param handle the entity handle to be used
	 */
	public CSATMZmcPvcData(ATMZmcPvcHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Constructs a CSATMZmcPvcData object as a copy of 
	 * an existing CSATMZmcPvcData object.
	 */
	public CSATMZmcPvcData(CSATMZmcPvcData data)
	{
		// The copy constructor relies on the superclass to duplicate the attributes and the
		// handle. clone() depends on it.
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
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getLogicalIfIndex()
	{
		// This returns null when the attribute has not been created or extracted yet. Callers must
		// check for null before reading the value.
		return (ZInteger)attrList.get(LOGICALIFINDEX_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getVpi()
	{
		return (ZInteger)attrList.get(VPI_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getVci()
	{
		return (ZInteger)attrList.get(VCI_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getZmcType()
	{
		return (ZInteger)attrList.get(ZMCTYPE_ATTR);
	}

	/**
	 * Returns the ZOIDString value of the attached device's system OID.
	 * @return the ZOIDString attribute which contains the attached system OID
	 */
	public ZOIDString getAttachedSysOID()
	{
		return (ZOIDString)attrList.get(ATTACHED_SYSOID_ATTR);
	}

	/**
	 * Returns the ZBinaryString value of the attached device's serial number.
	 * @return the ZBinaryString attribute which contains the attached serial number
	 */
	public ZBinaryString getAttachedSerialNumber()
	{
		return (ZBinaryString)attrList.get(ATTACHED_SERIALNUMBER_ATTR);
	}

	/**
	 * Returns the ZBinaryString value of the attached device's address.
	 * @return the ZBinaryString attribute which contains the attached address
	 */
	public ZBinaryString getAttachedAddress()
	{
		return (ZBinaryString)attrList.get(ATTACHED_ADDRESS_ATTR);
	}

	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param ldxIfIndex - The new LogicalIfIndex value
	 */
	public void setLogicalIfIndex(int ldxIfIndex)
	{
		// updateIntegerAttr writes the value under the named key, so the key must be one of those
		// listed in attrTypeHash.
		updateIntegerAttr(LOGICALIFINDEX_ATTR, ldxIfIndex);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param vpi - The new vpi value
	 */
	public void setVpi(int vpi)
	{
		updateIntegerAttr(VPI_ATTR, vpi);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param vci - The new vci value
	 */
	public void setVci(int vci)
	{
		updateIntegerAttr(VCI_ATTR, vci);
	}
	

	/**
	 * Sets the given attribute to the indicated Integer value.
	 * @param type - the new Integer value
	 */
	public void setZmcType(int type)
	{
		updateIntegerAttr(ZMCTYPE_ATTR, type);
	}

	/**
	 * Creates and initializes all attributes for the CSATMZmcPvcData
	 * element. This method should be called only once and then all attribute
	 * values should be changed by setting their data values.
	 */
	public void createAllAttributes()
	{
		// The static initializer always sets attrTypeHash, so this guard only takes effect if the
		// table is cleared.
		if (attrTypeHash == null)
			init();
		
		// Inherited attributes are created first, and then this class's attributes are added from
		// attrTypeHash.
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

		// The superclass extracts first and may clear attrList when clearAttrList is true. The
		// extraction that follows always passes false, so it adds to what the superclass extracted
		// and does not wipe it.
		super.extractFromAttrList(valueHash, clearAttrList);
		
		stdExtractFromAttrList(valueHash, attrTypeHash, false);

	}

	/**
	 * Returns a clone of this CSATMZmcPvcData object.
	 * @return the cloned CSATMZmcPvcData object.
	 */
	public Object clone()
	{
		// The clone goes through the copy constructor, not Object.clone, so it gets whatever copy
		// semantics the superclass gives it.
		return(new CSATMZmcPvcData(this));
	}

	/**
	 * Returns a CSATMZmcPvcBL operations object.
	 */
	protected CSBLOper createBL()
	{
		// Each call returns a new business-logic object, and no instance is kept.
		return (new CSATMZmcPvcBL());
	}
}
