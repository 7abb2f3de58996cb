package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.PotsEmConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSPotsEmConfigBL;

import java.util.Hashtable;

/**
 * Data object for POTS E&M configuration: interface index, lead signaling type and operation.
 */
public class CSPotsEmConfigData extends CSEntityData {

    static final long serialVersionUID = 7074096475560450269L;
    
	/** The number of attributes for this class. */
	public static final transient int NUM_ATTRIBUTES = 14;
	
	//attribute constants
	/** Lead Signaling Type attribute. */
	public static final transient String LEAD_SIGNALING_TYPE_ATTR = "leadSignalingType";
	/** Interface Index attribute. */
	public static final transient String IF_INDEX_ATTR = "ifIndex";
	/** Operation attribute. */
	public static final transient String OPERATION_ATTR = "operation";
	
	/** The attribute type Hashtable. */
    private static Hashtable attrTypeHash = null;

    static
    {
		// Only the three entries below are typed, so only they are created and extracted by this
		// class.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
		attrTypeHash.put(IF_INDEX_ATTR, "ZInteger");
		attrTypeHash.put(LEAD_SIGNALING_TYPE_ATTR, "ZInteger");
		attrTypeHash.put(OPERATION_ATTR, "ZInteger");
	}
    
    /**
     * 
     * CSPotsEmConfigData.java
     * <BR>
     *  
     * Default Constructor
     * 
     *
     */
    public CSPotsEmConfigData()
	{
		super(new PotsEmConfigHandle(),
			  NUM_ATTRIBUTES);
	}

    /**
     * 
     * CSPotsEmConfigData.java
     * <BR>
     *  
     * Constructor with Handle Object
     * 
     * @param handle	Handle Object (PotsEmConfigHandle) to be contained by CSPotsEmConfigData object.
     *
     */
	public CSPotsEmConfigData(PotsEmConfigHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

    /**
     * 
     * CSPotsEmConfigData.java
     * <BR>
     *  
     * Copy constructor for CSPotsEmConfigData
     * 
     * @param data	CSPotsEmConfigData object to be copied.
     *
     */
	public CSPotsEmConfigData(CSPotsEmConfigData data)
	{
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
    protected void init()
    {
    	super.init();
    }

	/**
	 * getIfIndex
	 * <BR>
	 * <BR>
	 *
	 * @return interface index attribute
	 */
    public ZInteger getIfIndex()
    {
		// Returns null if ifIndex has not been created or set.
		return((ZInteger)attrList.get(IF_INDEX_ATTR));
    }

	/**
	 * getLeadSignalingType
	 * <BR>
	 * <BR>
	 *
	 * @return lead signaling type attribute
	 */
    public ZInteger getLeadSignalingType()
    {
		return((ZInteger)attrList.get(LEAD_SIGNALING_TYPE_ATTR));
    }

	/**
	 * getOperation
	 * <BR>
	 * <BR>
	 *
	 * @return operation attribute
	 */

    public ZInteger getOperation()
    {
		return((ZInteger)attrList.get(OPERATION_ATTR));
    }
    
	/**
	 * setIfIndex
	 * <BR>
	 * <BR>
	 *
	 * @param ifIndex
	 */
    public void setIfIndex(int ifIndex)
    {
		updateIntegerAttr(IF_INDEX_ATTR, ifIndex);
	}

	/**
	 * setLeadSignalingType
	 * <BR>
	 * <BR>
	 *
	 * @param leadSignalingType
	 */
	public void setLeadSignalingType(int leadSignalingType)
	{
		updateIntegerAttr(LEAD_SIGNALING_TYPE_ATTR, leadSignalingType);
	}

	/**
	 * setOperation
	 * <BR>
	 * <BR>
	 *
	 * @param operation
	 */
	public void setOperation(int operation)
	{
		updateIntegerAttr(OPERATION_ATTR, operation);
	}
    /**
     * 
     * CSPotsEmConfigData.java
     * <BR>
     * 
     * Creates all attributes of this class and its superclasses.
	 *
	 */


    public void createAllAttributes()
    {
		if(attrTypeHash == null)
    		init();
		super.createAllAttributes();
		// Superclass attributes come first, then the three typed attributes of this class.
		stdCreateAllAttributes(attrTypeHash);
    }

	/**
	 * extractFromAttrList
	 * <BR>
	 * <BR>
	 *
	 * @param valueHash
	 * @param clearAttrList
	 */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
    	if(attrTypeHash == null)
    		init();
       super.extractFromAttrList(valueHash, clearAttrList);
       // Clearing is only passed on to the superclass; this class's own extraction uses false.
       stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * 
     * CSPotsEmConfigData.java
     * <BR>
     * @return CSPotsEmConfigBL object which corresponds to this PotsEmConfigData object.
     */
    protected CSBLOper createBL()
    {
        return((CSBLOper)new CSPotsEmConfigBL());
    }

    public Object clone()
    {
		// Copy built through the copy constructor.
		return( new CSPotsEmConfigData( this ) );
    }

}
