package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.RprConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSRprConfigBL;

import java.util.Hashtable;

/**
 * Data holder for RPR configuration values. Every attribute is an integer.
 */
public class CSRprConfigData extends CSEntityData
{
	/**
	 * Fixed serial identity for serialization compatibility.
	 */
	static final long serialVersionUID = 2921480459734288035L;
		
	/**
	 * Initial capacity of attrTypeHash and the count passed to the parent.
	 */
	public final static transient int NUM_ATTRIBUTES          = 5;

    public final static transient String REVERSION_MODE_ATTR        = "reversionMode";
    public final static transient String PROTECTION_WTR_ATTR        = "protectionWTR";
    public final static transient String PROTECTION_FAST_TIMER_ATTR = "protectionFastTimer";
    public final static transient String PROTECTION_SLOW_TIMER_ATTR = "protectionSlowTimer";
    public final static transient String WRAP_CONFIG_ATTR           = "wrapConfig";
    public final static transient String IF_INDEX_ATTR              = "ifIndex";

    /**
     * Maps attribute name to wrapper type name. All six entries are ZInteger.
     */
    private static Hashtable attrTypeHash = null;

    static 
    {        
        //Set up our attribute type hash
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1);
        
        // Every key put here is created and extracted by the std* helpers.
        attrTypeHash.put(REVERSION_MODE_ATTR, "ZInteger");
        attrTypeHash.put(PROTECTION_WTR_ATTR, "ZInteger");
        attrTypeHash.put(PROTECTION_FAST_TIMER_ATTR, "ZInteger");
        attrTypeHash.put(PROTECTION_SLOW_TIMER_ATTR, "ZInteger");
        attrTypeHash.put(WRAP_CONFIG_ATTR, "ZInteger");
        attrTypeHash.put(IF_INDEX_ATTR, "ZInteger");
    }

    //Constructors
    /**
     *Constructor CSRprConfigData.
     */
    public CSRprConfigData()
    {
        // The no-argument form supplies a fresh handle.
        super(new RprConfigHandle(), NUM_ATTRIBUTES);
    }
    
    /**
     *Constructor CSRprConfigData from 
     *@param handle
     */
    public CSRprConfigData( RprConfigHandle handle )
    {
        super(handle, NUM_ATTRIBUTES );
    }

    /**
     *Constructor CSRprConfigData from 
     *@param d
     */
    public CSRprConfigData( CSRprConfigData d )
    {
        super(d);
    }

    /**
     * @see com.dorvovan.zms.cs.CsData.CSEntityData#init()
     */
    protected void init()
    {
        super.init();
    }
    
    public ZInteger getReversionMode()
    {
    	// Returns null if the attribute was never created or extracted.
    	return (ZInteger)attrList.get(REVERSION_MODE_ATTR);
    }
    
    public ZInteger getProtectionWTR()
    {
    	return (ZInteger)attrList.get(PROTECTION_WTR_ATTR);
    }
    
    public ZInteger getProtectionFastTimer()
    {
    	return (ZInteger)attrList.get(PROTECTION_FAST_TIMER_ATTR);
    }
    
    /**
     * Reads the slow-timer attribute.
     */
    public ZInteger getProtectionLowTimer()
    {
    	return (ZInteger)attrList.get(PROTECTION_SLOW_TIMER_ATTR);
    }
    
    public ZInteger getWrapConfig()
    {
    	return (ZInteger)attrList.get(WRAP_CONFIG_ATTR);
    }

    public ZInteger getIfIndex()
    {
    	return (ZInteger)attrList.get(IF_INDEX_ATTR);
    }

    public void setReversionMode( int reversionMode )
    {
    	// The integer is stored as given. Its range is not checked here.
    	updateIntegerAttr(REVERSION_MODE_ATTR, reversionMode);
    }
    
    public void setProtectionWTR( int protectionWTR )
    {
    	updateIntegerAttr(PROTECTION_WTR_ATTR, protectionWTR);
    }
    
    public void setProtectionFastTimer( int protectionFastTimer )
    {
    	updateIntegerAttr(PROTECTION_FAST_TIMER_ATTR, protectionFastTimer);
    }
    
    public void setProtectionSlowTimer( int protectionSlowTimer )
    {
    	updateIntegerAttr(PROTECTION_SLOW_TIMER_ATTR, protectionSlowTimer);
    }
    
    public void setWrapConfig( int wrapConfig )
    {
    	updateIntegerAttr(WRAP_CONFIG_ATTR, wrapConfig);
    }

    public void setIfIndex( int ifIndex )
    {
    	updateIntegerAttr(IF_INDEX_ATTR, ifIndex);
    }

    /**
     *Create ALL attributes specified in the attrTypeHash,
     *including cached ones
     *This should be overrriden by subclasses
     *if that classes has extra objects to create
     */
    public void createAllAttributes()
    {
        if (attrTypeHash == null) {
            init();
        }
            
        //Call parent class first.
        super.createAllAttributes();   	
        // Adds this class's attributes after the parent's attributes.
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Map given attributes (AVALs) to our data values.
     * @param clearAttrList If set to true, mark the given attribute list as having
     * been consumed.
     * @param valueHash A Hashtable of Attribute/Value pairs.
     */
    public void extractFromAttrList( Hashtable valueHash, boolean clearAttrList )
    {
        if (attrTypeHash == null) {
            init();
        }

        //Call parent class first.
        super.extractFromAttrList(valueHash, clearAttrList);
        // The last argument is false, so this level never clears the value list.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
    /**
     * Abstract method dictates instantiaton of all subclasses.
     * Overload this method to reflect YOUR addBL().
     */
    protected CSBLOper createBL()
    {
        return new CSRprConfigBL();
    }
    
    /**
     * Simple clone method 
     */
    public Object clone()
    {
        // Copy built through the copy constructor.
        return new CSRprConfigData(this);
    }
}
