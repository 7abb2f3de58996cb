package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.RemoteSwUpgradeHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSRemoteSwUpgradeBL;

import java.util.Hashtable;

/**
 * Data holder for remote software upgrade settings, with four attributes.
 */
public class CSRemoteSwUpgradeData extends CSEntityData
{
   
    /**
     * Initial capacity of attrTypeHash and the attribute count given to the parent.
     */
    public final static transient int NUM_ATTRIBUTES = 4;

    public final static transient String ENABLED_ATTR          = "enabled";
    public final static transient String ONT_MODEL_ATTR        = "ontModel";
    public final static transient String ONT_SW_VERSION_ATTR   = "ontSwVersion";
    public final static transient String ONT_FILENAME_ATTR     = "ontFileName";
        
    /**
     * Maps attribute name to wrapper type name for the std* helpers.
     */
    private static Hashtable attrTypeHash = null;
        
    static 
    {        
        //Set up our attribute type hash
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1);
        
        // The enabled value is stored as a ZInteger.
        attrTypeHash.put(ENABLED_ATTR,         "ZInteger");
        attrTypeHash.put(ONT_MODEL_ATTR,       "ZString");
        attrTypeHash.put(ONT_SW_VERSION_ATTR,  "ZString");
        attrTypeHash.put(ONT_FILENAME_ATTR,    "ZString");
    }
    
    //Constructors
    /**
     *Constructor CSRemoteSwUpgradeData.
     */
    public CSRemoteSwUpgradeData()
    {
        // The no-argument form supplies a fresh handle.
        super(new RemoteSwUpgradeHandle(), NUM_ATTRIBUTES);
    }
    
    /**
     *Constructor CSRemoteSwUpgradeData from 
     *@param handle
     */
    public CSRemoteSwUpgradeData( RemoteSwUpgradeHandle handle )
    {
        super(handle, NUM_ATTRIBUTES );
    }

    /**
     *Constructor CSRemoteSwUpgradeData from 
     *@param d
     */
    public CSRemoteSwUpgradeData( CSRemoteSwUpgradeData d )
    {
        super(d);
    }
    
    protected void init()
    { 
        super.init();
    }
    
    /**
     *Create ALL attributes specified in the attrTypeHash,
     *including cached ones
     *This should be overrriden by subclasses
     *if that classes has extra objects to create
     */
    public void createAllAttributes()
    {
        // The static block has already filled the table, so init() only runs if it was left null.
        if (attrTypeHash == null) {
            init();
        }
        
        //Call parent class first.
        super.createAllAttributes();
        
        // Runs after the parent, so the inherited attributes exist first.
        stdCreateAllAttributes(attrTypeHash);
    }
    
    /**
     * Attribute Accessor
     */ 
    public ZInteger getEnabled()
    {
        // The cast must match the "ZInteger" entry in attrTypeHash.
        return (ZInteger) attrList.get(ENABLED_ATTR);
    }
    
    /**
     * Attribute Accessor
     */ 
    public ZString getOntModel()
    {
        return (ZString) attrList.get(ONT_MODEL_ATTR);
    }

    /**
     * Attribute Accessor
     */ 
    public ZString getOntSwVersion()
    {
        return (ZString) attrList.get(ONT_SW_VERSION_ATTR);
    }

    /**
     * Attribute Accessor
     */ 
    public ZString getOntFilename()
    {
        return (ZString) attrList.get(ONT_FILENAME_ATTR);
    }
    
    /**
     * Attribute Accessor
     */ 
    public void setEnabled(int snmpTruthValue)
    {
        // The integer is stored as given. Its range is not checked here.
        updateIntegerAttr( ENABLED_ATTR, snmpTruthValue );
    }
    
    public void setTrafficClass(String ontModelType)
    {
        updateIntegerAttr( ONT_MODEL_ATTR, ontModelType);
    }
    
    public void setSwVersion(String ontSwVersion)
    {
        updateIntegerAttr( ONT_SW_VERSION_ATTR, ontSwVersion);
    }

    public void setFilename(String ontBinaryFilename)
    {
        updateIntegerAttr( ONT_FILENAME_ATTR, ontBinaryFilename);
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
            // Same guard as in createAllAttributes.
            init();
        }
        
        //Call parent class first.
        super.extractFromAttrList(valueHash, clearAttrList);
        
        //This will extract all the ones in the attrTypeHash.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Abstract method dictates instantiaton of all subclasses.
     * Overload this method to reflect YOUR addBL().
     */
    protected CSBLOper createBL()
    {
        // Business-logic object for this entity type.
        return new CSRemoteSwUpgradeBL();
    }
    
    /**
     * Simple clone method 
     */
    public Object clone()
    {
        // Copy built through the copy constructor.
        return new CSRemoteSwUpgradeData(this);
    }
    
}
