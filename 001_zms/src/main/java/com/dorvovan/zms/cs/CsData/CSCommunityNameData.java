package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.CommunityNameHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCommunityNameBL;

import java.util.Hashtable;

/**
 * @skipWSDL
 */

public class CSCommunityNameData extends CSEntityData
{
	static final long serialVersionUID = -7558149271594447150L;

	private static final transient int NUM_ATTRIBUTES = 2;
	
	public static final transient String COMMUNITY_ACCESS_ATTR  = "communityAccess";
    public static final transient String COMMUNITY_ACCESSLIST_INDEX_ATTR  = "communityAccessListIndex";
 
    
	// This stores mappings between attribute names and their types. This is used by the base class
	// for much of its implementation
	private static Hashtable attrTypeHash = null;

    /**
     * The static block runs once per class load, so the null check always passes here; it only
     * guards against the table being built twice.
     */
    static
    {
    	if (attrTypeHash == null)
    	{
            // A load factor of 1.0 with capacity equal to the attribute count lets both entries
            // fit without a rehash.
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);

        	// The type names are strings the base class resolves when it builds and extracts
        	// attributes, so each must match a Z type name exactly.
        	attrTypeHash.put(COMMUNITY_ACCESS_ATTR, "ZInteger");
        	attrTypeHash.put(COMMUNITY_ACCESSLIST_INDEX_ATTR, "ZInteger");
        	
    	}
    }
    

    
	/**
	 * The default constructor. This only sets the attribute list's initial size.
	 */
	public CSCommunityNameData()
	{
		// Each new instance gets a fresh handle, so two default-constructed objects never share
		// one.
		super(new CommunityNameHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * The constructor which creates a new set of data and assigns it the supplied handle. This constructor does NOT
	 * read the data (attributes) from the database; the reader is expected to call the reader method to perform
	 * this.
	 *
	 * @param handle The handle that will be associated with this data.
	 */
	public CSCommunityNameData(CommunityNameHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * A copy constructor.
	 *
	 * @param newInstance The instance to copy in creating this instance.
	 */
	public CSCommunityNameData(CSCommunityNameData newInstance)
	{
		super(newInstance);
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
        // The base class attributes are created first, then the two attributes listed in this
        // class's own table are added to them.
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
        // The last argument is false here, so clearing the attribute list is left to the base
        // class call, which receives clearAttrList.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);		// do standard processing of the rest of the attrs
	}


    /**
     * Get the Community Name.
     *
     * @return Community Name.
     */
    public ZString getCommunityName()
    {
    	// The community name is the inherited entity name; this class adds no attribute of its own
    	// for it.
    	return getName();
    }


    /**
     * Set the Community Name.
     *
     * @param name Community Name.
     */
    public void setCommunityName(String name)
    {
        setName(name);
    }

    /**
     * Get the Community Access.
     *
     * @return Community Access.
     */
    public ZInteger getCommunityAccess()
    {
    	// This returns null if the attribute has not been created or extracted yet, since it reads
    	// straight from the list.
    	return (ZInteger) attrList.get(COMMUNITY_ACCESS_ATTR);
    }


    /**
     * Set the Community Access.
     *
     * @param communityAccess Community Access.
     */
    public void setCommunityAccess(int communityAccess)
    {
        updateIntegerAttr(COMMUNITY_ACCESS_ATTR, communityAccess);
    }

    
    /**
     * Get the Community Name access list index.
     *
     * @return Community Name access list index.
     */
    public ZInteger getCommunityAccessListIndex()
    {
    	return (ZInteger) attrList.get(COMMUNITY_ACCESSLIST_INDEX_ATTR);
    }


    /**
     * Set the Community Name access list index.
     *
     * @param communityAccListIndex Community Access list index.
     */
    public void setCommunityAccessListIndex(int communityAccListIndex)
    {
        updateIntegerAttr(COMMUNITY_ACCESSLIST_INDEX_ATTR, communityAccListIndex);
    }
    
	
	
	/**
	 * Create an instance of the business logic operator that goes with this data. This method is required
	 * to allow this data object to be generic. All concrete child objects should create their own.
	 *
	 * @return A reference to a newly created business logic operator.
	 */
	protected CSBLOper createBL()
	{
	    return(new CSCommunityNameBL());
	}


	/**
	 * Return a copy of this object. See the abstract object definition for more information.
	 *
	 * @return A copy of this object. The user should recast the result to the appropriate subclass
	 * 		   before using it.
	 */
	public Object clone()
	{
	    // Copying goes through the copy constructor, so the clone has this class's runtime type
	    // and not that of the base class.
	    return (new CSCommunityNameData(this));
	}

}
