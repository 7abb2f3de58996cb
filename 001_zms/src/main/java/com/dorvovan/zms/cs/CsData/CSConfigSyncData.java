package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ConfigSyncHandle;
import com.dorvovan.zms.common.types.ZTimeStamp;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSConfigSyncBL;

import java.util.Hashtable;

/**
 * @skipWSDL
 */


public class CSConfigSyncData extends CSEntityData
{
	static final long serialVersionUID = 1189427850909636831L;

	private static final transient int NUM_ATTRIBUTES = 1;
	
	public static final transient String SCH_TIME_ATTR  = "SchTime";

	/**
	 * This public flag is not one of the table attributes, so it is not created or extracted
	 * through attrTypeHash.
	 */
	public boolean dbOnly=false;
    
	// This stores mappings between attribute names and their types. This is used by the base class
	// for much of its implementation
	private static Hashtable attrTypeHash = null;

    static
    {
    	if (attrTypeHash == null)
    	{
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
        	// The scheduled time is stored as a ZTimeStamp and set from a long through
        	// updateTimeStampAttr.
        	attrTypeHash.put(SCH_TIME_ATTR, "ZTimeStamp");
    	}
    }

	/**
	 * The default constructor. This only sets the attribute list's initial size.
	 */
	public CSConfigSyncData()
	{
		super(new ConfigSyncHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * The constructor which creates a new set of data and assigns it the supplied handle. This constructor does NOT
	 * read the data (attributes) from the database; the reader is expected to call the reader method to perform
	 * this.
	 *
	 * @param handle The handle that will be associated with this data.
	 */
	public CSConfigSyncData(ConfigSyncHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * A copy constructor.
	 *
	 * @param newInstance The instance to copy in creating this instance.
	 */
	public CSConfigSyncData(CSConfigSyncData newInstance)
	{
		super(newInstance);
		dbOnly = newInstance.dbOnly;
	}

	/**
	 * Initialize this instance.
	 *
	 */
	protected void init()
	{
	    super.init();
	}

	/**
     * Initialize this instance by creating its attributes and populating it with default values. This
     * method should be extended by all subclasses. Its role is to iterate through a table of attribute
     * names (<code>String</code>) and class types. From this information it creates the attributes and
     * loads them into the attribute list. Attributes must be created and put into the attribute list
     * before a reader or writer can be used.
     */
    public void createAllAttributes()
    {
        // Make sure the attribute table has been initialized.
        if (attrTypeHash == null)init();

        super.createAllAttributes();
        // The base attributes come first, then SchTime, which is the single entry in this class's
        // table.
        stdCreateAllAttributes(attrTypeHash);        		// use default initialization for finished attrs
    }

	/**
	 * Extract the data from the provided attribute list and use it to set or initialize their data fields.
	 *
	 * @param valueHash The set of attributes to use in updating or setting this object
	 * @param clearAttrList A flag which, if set, will cause this method to clear it's attribute list after the
	 * 			new attributes have been initialized. This allows this object to take over the attribute list
	 * 			(and it's memory) in cases where extractFromAttrList() is called from an object's
	 * 			constructor (where it won't need the attribute list when the constructor exits.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
	    // Make sure the attribute table has been initialized.
	    if (attrTypeHash == null)init();

	    super.extractFromAttrList(valueHash, clearAttrList);		// do superclass extraction
        // Only SchTime is processed here; the dbOnly field is not touched by extraction.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);		// do standard processing of the rest of the attrs
	}
	
    /**
     * Get the scheduled time.
     *
     * @return The scheduled time.
     */
    public ZTimeStamp getSchTime()
    {
    	// This returns null until createAllAttributes or extraction has put SchTime into the list.
    	return (ZTimeStamp) attrList.get(SCH_TIME_ATTR);
    }


    /**
     * Set the schTime.
     *
     * @param schTime The scheduled time.
     */
    public void setSchTime(long schTime)
    {
        updateTimeStampAttr(SCH_TIME_ATTR, schTime);
    }
    

	/**
	 * Create an instance of the business logic operator that goes with this data. This method is required
	 * to allow this data object to be generic. All concrete child objects should create their own.
	 *
	 * @return A reference to a newly created business logic operator.
	 */
	protected CSBLOper createBL()
	{
	    return(new CSConfigSyncBL());
	}


	/**
	 * Return a copy of this object. See the abstract object definition for more information.
	 *
	 * @return A copy of this object. The user should recast the result to the appropriate subclass
	 * 		   before using it.
	 */
	public Object clone()
	{
	    // The copy constructor is used, so the result is a CSConfigSyncData; dbOnly is
	    // carried over by that constructor.
	    return (new CSConfigSyncData(this));
	}

}
