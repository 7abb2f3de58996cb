package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Aal2ElcpHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSAal2ElcpBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * This class is the data entity representation of the ZMS CS
 * Aal2Elcp object.
 * The CSAal2ElcpData object is used to communicate with an
 * CSAal2ElcpBL object or some other client.
 * The CSAal2ElcpData inherits from the CSEntityData class and its
 * purpose is to represent the static attributes of an
 * Aal2Elcp object.
 * 
 * @see com.dorvovan.zms.common.handles.Aal2ElcpHandle
 * @see CSEntityData
 * @see com.dorvovan.zms.cs.CsOper.CSAal2ElcpBL
 */
public class CSAal2ElcpData extends CSEntityData
{
	/**
	 * Serialized instances depend on this value. Changing it breaks deserialization of previously
	 * stored CSAal2ElcpData objects.
	 */
	static final long serialVersionUID = -5106737684382254459L;

	/**
	 * 12 attributes of the data entity.
	 */
	public final static transient int NUM_ATTRIBUTES = 12;

	/**
	 * The LogicalIfIndex attribute
	 */
	public final static transient String LOGICALIFINDEX_ATTR = "logicalIfIndex";
	
	/**
	 * Most attribute keys below are typed ZInteger. LINEGROUP_KEY_ATTR is the only ZLong.
	 */
	public final static transient String VPI_ATTR = "vpi";

	public final static transient String VCI_ATTR = "vci";

	public final static transient String PORT_ID_ATTR = "portId";
	
	public final static transient String PORT_TYPE_ATTR = "portType";
	
	public final static transient String AUDIOSERVICE_ATTR = "audioService";
	
	public final static transient String PCMENCODING_ATTR = "pcmEncoding";
	
	public final static transient String MAXLENGTHFRAME_ATTR = "maxLengthFrame";
	
	public final static transient String MAXSDULENGTH_ATTR = "maxSDULength";
	
	public final static transient String PREFERREDAPINDEX_ATTR = "preferredApIndex";
	
	public final static transient String LINEGROUPID_ATTR = "lineGroupId";
	
	public final static transient String LINEGROUP_KEY_ATTR = "lineGroupKey";
	
	/**
	 * This maps this class's twelve attribute names to their Z type names. The count must match
	 * NUM_ATTRIBUTES.
	 */
	private static Hashtable attrTypeHash = null;

	/**
	 * The Symbolic string names as keys and ZType as values
	 */
	static
	{
		// The capacity equals the entry count, and with a load factor of 1.0 all twelve entries
		// fit without a rehash.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,(float)1.0);
		
		attrTypeHash.put(LOGICALIFINDEX_ATTR,"ZInteger");
		attrTypeHash.put(VPI_ATTR,"ZInteger");
		attrTypeHash.put(VCI_ATTR,"ZInteger");
		attrTypeHash.put(PORT_ID_ATTR,"ZInteger");
		attrTypeHash.put(PORT_TYPE_ATTR,"ZInteger");
		attrTypeHash.put(AUDIOSERVICE_ATTR,"ZInteger");
		attrTypeHash.put(PCMENCODING_ATTR,"ZInteger");
		attrTypeHash.put(MAXLENGTHFRAME_ATTR,"ZInteger");
		attrTypeHash.put(MAXSDULENGTH_ATTR,"ZInteger");
		attrTypeHash.put(PREFERREDAPINDEX_ATTR,"ZInteger");
		attrTypeHash.put(LINEGROUPID_ATTR,"ZInteger");
		// The line group key is stored as a ZLong. The getter casts it to ZLong, and the setter
		// uses updateLongAttr.
		attrTypeHash.put(LINEGROUP_KEY_ATTR,"ZLong");
	}

	/**
	 * Constructs a CSAal2ElcpData object.
	 */
	public CSAal2ElcpData()
	{
		// The no-argument constructor creates a new Aal2ElcpHandle, so each instance has its own
		// handle.
		super(new Aal2ElcpHandle(), NUM_ATTRIBUTES);
	}
	
	/**
	 * Constructs a CSAal2ElcpData object with a given handle.
	 * @param handle the entity handle to be used
	 */
	public CSAal2ElcpData(Aal2ElcpHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Constructs a CSAal2ElcpData object as a copy of 
	 * an existing CSAal2ElcpData object.
	 */
	public CSAal2ElcpData(CSAal2ElcpData data)
	{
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
	 * All getters return null until the attribute exists in attrList, either through
	 * createAllAttributes or through extraction.
	 */
	public ZInteger getLogicalIfIndex()
	{
		return (ZInteger)attrList.get(LOGICALIFINDEX_ATTR);
	}
	
	public ZInteger getVpi()
	{
		return (ZInteger)attrList.get(VPI_ATTR);
	}
	
	public ZInteger getVci()
	{
		return (ZInteger)attrList.get(VCI_ATTR);
	}
	
	public ZInteger getPortId()
	{
		return (ZInteger)attrList.get(PORT_ID_ATTR);
	}
	
	public ZInteger getPortType()
	{
		return (ZInteger)attrList.get(PORT_TYPE_ATTR);
	}
	
	public ZInteger getAudioService()
	{
		return (ZInteger)attrList.get(AUDIOSERVICE_ATTR);
	}
	
	public ZInteger getPcmEncoding()
	{
		return (ZInteger)attrList.get(PCMENCODING_ATTR);
	}
	
	public ZInteger getMaxLengthFrame()
	{
		return (ZInteger)attrList.get(MAXLENGTHFRAME_ATTR);
	}
	
	public ZInteger getMaxSDULength()
	{
		return (ZInteger)attrList.get(MAXSDULENGTH_ATTR);
	}
	
	public ZInteger getPreferredApIndex()
	{
		return (ZInteger)attrList.get(PREFERREDAPINDEX_ATTR);
	}
	
	public ZInteger getLineGroupId()
	{
		return (ZInteger)attrList.get(LINEGROUPID_ATTR);
	}
	
	public ZLong getLineGroupKey()
	{
		return (ZLong)attrList.get(LINEGROUP_KEY_ATTR);
	}
	
	public void setLogicalIfIndex(int logicalIfIndex)
	{
		updateIntegerAttr(LOGICALIFINDEX_ATTR, logicalIfIndex);
	}
	
	public void setVpi(int vpi)
	{
		updateIntegerAttr(VPI_ATTR, vpi);
	}
	
	public void setVci(int vci)
	{
		updateIntegerAttr(VCI_ATTR, vci);
	}
	
	public void setPortId(int id)
	{
		updateIntegerAttr(PORT_ID_ATTR, id);
	}
	
	public void setPortType(int type)
	{
		updateIntegerAttr(PORT_TYPE_ATTR, type);
	}
	
	public void setAudioService(int audioService)
	{
		updateIntegerAttr(AUDIOSERVICE_ATTR, audioService);
	}
	
	public void setPcmEncoding(int pcmEncoding)
	{
		updateIntegerAttr(PCMENCODING_ATTR, pcmEncoding);
	}
	
	public void setMaxLengthFrame(int maxLengthFrame)
	{
		updateIntegerAttr(MAXLENGTHFRAME_ATTR, maxLengthFrame);
	}
	
	public void setMaxSDULength(int maxSDULength)
	{
		updateIntegerAttr(MAXSDULENGTH_ATTR, maxSDULength);
	}
	
	public void setPreferredApIndex(int preferredApIndex)
	{
		updateIntegerAttr(PREFERREDAPINDEX_ATTR, preferredApIndex);
	}
	
	/**
	 * The parameter names lineGoupId and lineGoupKey are only local names. The stored keys come
	 * from the constants.
	 */
	public void setLineGroupId(int lineGoupId)
	{
		updateIntegerAttr(LINEGROUPID_ATTR, lineGoupId);
	}
	
	/**
	 * This setter must use updateLongAttr, not updateIntegerAttr, so that the stored type matches
	 * the ZLong declared for this key.
	 */
	public void setLineGroupKey(long lineGoupKey)
	{
		updateLongAttr(LINEGROUP_KEY_ATTR, lineGoupKey);
	}
	
	/**
	 * Returns a Aal2ElcpBL operations object.
	 */
	protected CSBLOper createBL()
	{
		// Each call returns a new business-logic object.
		return (new CSAal2ElcpBL());
	}
	
	/**
	 * Returns a clone of this CSAal2ElcpData object.
	 * @return the cloned CSAal2ElcpData object.
	 */
	public Object clone()
	{
		// The copy constructor does the cloning, so the clone keeps the concrete type
		// CSAal2ElcpData.
		return(new CSAal2ElcpData(this));
	}
	
	/**
	 * Creates and initializes all attributes for the CSAal2ElcpData
	 * element. This method should be called only once and then all attribute
	 * values should be changed by setting their data values.
	 */
	public void createAllAttributes()
	{
		// attrTypeHash is always set in the static block, so init() runs here only if the table
		// has been set to null.
		if (attrTypeHash == null)
			init();
		
		// The superclass attributes are created before this class's attributes.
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

		// The superclass handles clearAttrList. The following call passes false, so it does not
		// discard what the superclass extracted.
		super.extractFromAttrList(valueHash, clearAttrList);
		
		stdExtractFromAttrList(valueHash, attrTypeHash, false);

	}

}
