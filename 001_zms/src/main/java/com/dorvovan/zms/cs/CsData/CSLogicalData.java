package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.LogicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * The Logical Data class contains values and methods that are unique to virtual
 * interfaces.
 */
public abstract class CSLogicalData extends CSInterfaceData {

    static final long serialVersionUID = -5838045037875628407L;
    
    /**
     * Counts only the four shared logical attributes; each subclass adds its own count through the
     * constructor.
     */
    private static final transient int NUM_ATTRIBUTES = 4;

    //These are attrs of all Logical types; those unique to a particular
    //subtype are in that class
    public static final transient String LINEGROUPID_ATTR      = "lineGroupId";
    public static final transient String LINEGROUP_KEY_ATTR    = "lineGroupKey";
    public static final transient String HIERARCHYSTRING_ATTR  = "hierarchyString";
    public static final transient String SSP_ATTR              = "ssp";

    private static Hashtable attrTypeHash = null;
    
    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

        attrTypeHash.put(LINEGROUPID_ATTR, "ZInteger");
        attrTypeHash.put(LINEGROUP_KEY_ATTR, "ZLong");
        attrTypeHash.put(HIERARCHYSTRING_ATTR, "ZString");
        attrTypeHash.put(SSP_ATTR, "ZString");
    }

    /**
     * The total attribute count is the four shared attributes plus subclassAttrCount.
     */
    public CSLogicalData(final LogicalHandle handle, int subclassAttrCount) {
        super(handle, NUM_ATTRIBUTES + subclassAttrCount);
    }
    
	public CSLogicalData(CSLogicalData logical)
	{
		super(logical);
	}	

	protected void init()
	{
		super.init();
	}

	/**
	 * Parent attributes come first, then the four shared logical attributes. Subclasses that add
	 * attributes call this before adding their own.
	 */
	public void createAllAttributes ()
	{
		if (attrTypeHash == null)
			init();
		
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	
	/**
	 * The parent extracts first; the logical attributes are then read with clearing off.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
			init();
		
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash,attrTypeHash,false);

	}

    /**
     * Related to the value of the attrName attribute in the parent
     * InterfaceData class.
     *
     * @return user friendly name of the logical interface
     */
    public ZString getLogicalName()
    {
        // Stored as the inherited name attribute, not as a separate logical attribute.
        return (getName());
    }
    
    /**
     * Returns a string that represents the hierarchical path of this Logical 
     * interface.  
     *
     * @return Hierarchical path
     */
    public ZString getHierarchyString()
    {
        return ((ZString)attrList.get(HIERARCHYSTRING_ATTR));
    }

    /**
     * Returns the SSP String of the Logical interface
     *
     * @return SSP
     */
    public ZString getSSP()
    {
        return ((ZString)attrList.get(SSP_ATTR));
    }

    /**
     * Returns a indexId of the Logical interface under the given Interface.  
     *
     * @return The Logical interface id.
     */
    public ZInteger getLineGroupId()
    {
        return ((ZInteger)attrList.get(LINEGROUPID_ATTR));
    }
    
    /**
     * Returns a indexKey of the Logical interface under the given Interface.  
     *
     * @return The Logical interface key.
     */
    public ZLong getLineGroupKey()
    {
        return ((ZLong)attrList.get(LINEGROUP_KEY_ATTR));
    }

    public void setLogicalName(String name)
    {
        setName(name);
    }

    public void setLineGroupId(int lineGoupId)
    {
        updateIntegerAttr(LINEGROUPID_ATTR, lineGoupId);
    }
    
    public void setLineGroupKey(long lineGoupKey)
    {
        updateLongAttr(LINEGROUP_KEY_ATTR, lineGoupKey);
    }    
   
    public void setHierarchyString(String hierarchyString)
    {
        updateStringAttr(HIERARCHYSTRING_ATTR, hierarchyString);
    }
    
    public void setSSP(String shelfSlotPortSubPort)
    {
        updateStringAttr(SSP_ATTR, shelfSlotPortSubPort);
    }
    
    /**
     * Returns an empty string rather than null when the ssp attribute is absent.
     */
    public String getSSPString(){
    	
    	ZString sspAttr=getSSP();
    	String sspString="";
    	
    	if (sspAttr!=null) sspString=sspAttr.getCurrentValue();
    	
    	return sspString;
    }
}
