package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DHCPSubnetHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDHCPSubnetBL;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * CSDHCPSubnetData
 * 
 * access to available DHCPSubnet attributes
 */
public class CSDHCPSubnetData extends CSEntityData {
	
	/**
	 * explicit serialization version
	 */
	static final long serialVersionUID = 6587611264220489509L;

    // NUM_ATTRIBUTES is total number of attributed supported by this class
	public static final transient int NUM_ATTRIBUTES = 23;
    public static final transient int NUM_MAIN_ATTRS = 15;
    public static final transient int NUM_AUG_ATTRS = 9;
	
	// supported attributes and corresponding data types are summarized below
	public static final transient String INDEX_ATTR = "index";                     // ZInteger
	public static final transient String NETWORK_ATTR = "network";                 // ZIPAddress
	public static final transient String NETMASK_ATTR = "netmask";                 // ZIPAddress
	public static final transient String DOMAIN_ATTR = "domain";                   // ZInteger
	public static final transient String RANGE1START_ATTR = "range1Start";         // ZIPAddress
	public static final transient String RANGE1END_ATTR = "range1End";             // ZIPAddress
    public static final transient String RANGE2START_ATTR = "range2Start"; 
    public static final transient String RANGE2END_ATTR = "range2End"; 
    public static final transient String RANGE3START_ATTR = "range3Start"; 
    public static final transient String RANGE3END_ATTR = "range3End"; 
    public static final transient String RANGE4START_ATTR = "range4Start"; 
    public static final transient String RANGE4END_ATTR = "range4End"; 
    public static final transient String STICKY_ADDR_ATTR = "stickyAddr";          // ZInteger 
    public static final transient String EXTERNAL_SERVER_ATTR = "externalServer";  // ZIPAddress    
    public static final transient String ALTERNATE_SERVER_ATTR = "alternateServer";
    public static final transient String SUBNET_GROUP_ATTR = "subnetGroup";        // ZInteger
	
	// details attributes
	public static final transient String DEFLEASETIME_ATTR = "defLeaseTime";       // ZInteger
	public static final transient String MINLEASETIME_ATTR = "minLeaseTime";       // ZInteger
	public static final transient String MAXLEASETIME_ATTR = "maxLeaseTime";       // ZInteger
	public static final transient String BOOTFILE_ATTR = "bootFile";               // ZString
	public static final transient String BOOTSERVER_ATTR = "bootServer";           // ZIPAddress
	public static final transient String DEFROUTER_ATTR = "defRouter";             // ZIPAddress
	public static final transient String PRINAMESERVER_ATTR = "priNameServer";     // ZIPAddress
	public static final transient String SECNAMESERVER_ATTR = "secNameServer";     // ZIPAddress
	public static final transient String DOMAINNAME_ATTR = "domainName";           // ZString
	
	
	// hashtable to hold attr name/data type information
	private static Hashtable attrTypeHash = null;
    private static Hashtable augAttrTypeHash = null;  
    
    /**
     * This flag is not stored in attrList, so attribute creation and extraction never touch it.
     * The copy constructor does not assign it, so clone() and copies start at true whatever the
     * source held.
     */
    private boolean defaultRoute = true;
    
    /**
     * combined use for attribute identification and value storage 
     * is implemented by inherited 'attrList' hashtable. 
     * Attribute List will contain one entry for each attribute. Attribute 
     * keys are the attribute names. The attribute names are defined as
     * public static final transient String constants. 
     * The element stored in the attribute list is 
     * an object that contains the attributes value.
     */
    

    // initialize the static hash table with attribute name/type pairs
    static {
        // Load factor 1.0 lets the table fill to its initial capacity before it rehashes. Both
        // tables are filled once, here, and only read afterwards.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
        augAttrTypeHash = new Hashtable(NUM_AUG_ATTRS, (float) 1.0);
        // Keys are the public *_ATTR names. Values are type names as strings, which
        // stdCreateAllAttributes and stdExtractFromAttrList receive along with the keys.
        attrTypeHash.put(INDEX_ATTR, "ZInteger");
        attrTypeHash.put(NETWORK_ATTR, "ZIPAddress");
        attrTypeHash.put(NETMASK_ATTR, "ZIPAddress");
        attrTypeHash.put(DOMAIN_ATTR, "ZInteger");
        attrTypeHash.put(RANGE1START_ATTR, "ZIPAddress");
        attrTypeHash.put(RANGE1END_ATTR, "ZIPAddress");
        attrTypeHash.put(RANGE2START_ATTR, "ZIPAddress");
        attrTypeHash.put(RANGE2END_ATTR, "ZIPAddress");
        attrTypeHash.put(RANGE3START_ATTR, "ZIPAddress");
        attrTypeHash.put(RANGE3END_ATTR, "ZIPAddress");
        attrTypeHash.put(RANGE4START_ATTR, "ZIPAddress");
        attrTypeHash.put(RANGE4END_ATTR, "ZIPAddress");
        attrTypeHash.put(STICKY_ADDR_ATTR, "ZInteger");
        attrTypeHash.put(EXTERNAL_SERVER_ATTR, "ZIPAddress");
        attrTypeHash.put(SUBNET_GROUP_ATTR, "ZInteger");
        attrTypeHash.put(ALTERNATE_SERVER_ATTR, "ZIPAddress");
        
        // Details attributes live in their own table so that separateAugData can find exactly this
        // set and move it out.
        augAttrTypeHash.put(DEFLEASETIME_ATTR, "ZInteger");
        augAttrTypeHash.put(MINLEASETIME_ATTR, "ZInteger");
        augAttrTypeHash.put(MAXLEASETIME_ATTR, "ZInteger");
        augAttrTypeHash.put(BOOTFILE_ATTR, "ZString");
        augAttrTypeHash.put(BOOTSERVER_ATTR, "ZIPAddress");
        augAttrTypeHash.put(DEFROUTER_ATTR, "ZIPAddress");
        augAttrTypeHash.put(PRINAMESERVER_ATTR, "ZIPAddress");
        augAttrTypeHash.put(SECNAMESERVER_ATTR, "ZIPAddress");
        augAttrTypeHash.put(DOMAINNAME_ATTR, "ZString");    
    }



    /**
     * default constructor
     */
    public CSDHCPSubnetData() {
        // Each new object gets its own fresh handle. NUM_ATTRIBUTES is passed on as this class's
        // attribute count.
        super(new DHCPSubnetHandle(), NUM_ATTRIBUTES);
    }
     

    /**
     * constructor taking a handle
     *
     */
    public CSDHCPSubnetData(DHCPSubnetHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * copy Constructor
     */
    public CSDHCPSubnetData(CSDHCPSubnetData data) {
        // Only the superclass copy runs here, so everything held in attrList comes across. Fields
        // declared in this class take their initializer values.
        super(data);
    }

    /**
     * blank method representing the init() method needed to initialize the 
     * hash table
     *
     */
    protected void init() {
        super.init();
    }

    /**
     * gets externalServer
     *
     * @return ZIPAddress value
     */
    public ZIPAddress getExternalServer() {
        // Like every getter below, this returns the stored object, or null when the attribute was
        // never created or extracted.
        return (ZIPAddress) attrList.get(EXTERNAL_SERVER_ATTR);
    }

	
	/**
     * gets alternateServer
     *
     * @return ZIPAddress value
     */
    public ZIPAddress getAlternateServer() {
        return (ZIPAddress) attrList.get(ALTERNATE_SERVER_ATTR);
    }
	
    /**
     * gets Index
     *
     * @return ZInteger value
     */
    public ZInteger getIndex() {
        return (ZInteger) attrList.get(INDEX_ATTR);
    }


    /**
     * gets network
     *
     * @return ZIPAddress value
     */
    public ZIPAddress getNetwork() {
        return (ZIPAddress) attrList.get(NETWORK_ATTR);
    }

    /**
     * gets netmask
     *
     * @return ZIPAddress value
     */
    public ZIPAddress getNetmask() {
        return (ZIPAddress) attrList.get(NETMASK_ATTR);
    }

	/**
     * gets domain
     *
     * @return ZInteger object
     */
    public ZInteger getDomain() {
        return (ZInteger) attrList.get(DOMAIN_ATTR);
    }

    /**
     * get the first range start attribute
     *
     * @return ZIPAddress
     */
    public ZIPAddress getRange1Start() {
        return (ZIPAddress) attrList.get(RANGE1START_ATTR);
    }

    /**
     * get the first range end attribute
     *
     * @return ZIPAddress
     */
    public ZIPAddress getRange1End() {
        return (ZIPAddress) attrList.get(RANGE1END_ATTR);
    }

    /**
	 * gets the second range start
	 *
	 * @return ZIPAddress value
	 */
    public ZIPAddress getRange2Start() { 
        return (ZIPAddress) attrList.get(RANGE2START_ATTR);
    }
    
	/**
	 * gets the second range end
	 *
	 * @return ZIPAddress value
	 */
    public ZIPAddress getRange2End() { 
        return (ZIPAddress) attrList.get(RANGE2END_ATTR); 
    }
    
	/**
	 * gets the third range start
	 *
	 * @return ZIPAddress
	 */
    public ZIPAddress getRange3Start() { 
        return (ZIPAddress)attrList.get(RANGE3START_ATTR); 
    }
    
	/**
	 * gets the third range end
	 *
	 * @return ZIPAddress
	 */
    public ZIPAddress getRange3End() { 
        return (ZIPAddress)attrList.get(RANGE3END_ATTR);
    }
    
	/**
	 * gets the fourth range start
	 *
	 * @return ZIPAddress
	 */
    public ZIPAddress getRange4Start() {
        return (ZIPAddress)attrList.get(RANGE4START_ATTR);
    }
    
    /**
	 * gets the fourth range end
	 *
	 * @return ZIPAddress
	 */
    public ZIPAddress getRange4End() { 
        return (ZIPAddress)attrList.get(RANGE4END_ATTR);
    }
    
	/**
     * gets defLeaseTime
     *
     * @return ZInteger value
     */
    public ZInteger getDefLeaseTime() {
        return (ZInteger) attrList.get(DEFLEASETIME_ATTR);
    }

	/**
     * gets minLeaseTime
     *
     * @return ZInteger value
     */
    public ZInteger getMinLeaseTime() {
        return (ZInteger) attrList.get(MINLEASETIME_ATTR);
    }	

	/**
     * gets maxLeaseTime
     *
     * @return ZInteger value
     */
    public ZInteger getMaxLeaseTime() {
        return (ZInteger) attrList.get(MAXLEASETIME_ATTR);
    }	

	/**
     * gets bootFile
     *
     * @return ZString
     */
    public ZString getBootFile() {
        return (ZString) attrList.get(BOOTFILE_ATTR);
    }

	/**
     * gets bootServer
     *
     * @return ZIPAddress value
     */
    public ZIPAddress getBootServer() {
        return (ZIPAddress) attrList.get(BOOTSERVER_ATTR);
    }	

	/**
     * gets defRouter
	 * 
     * @return ZIPAddress value
     */
    public ZIPAddress getDefRouter() {
        return (ZIPAddress) attrList.get(DEFROUTER_ATTR);
    }

	/**
     * gets priNameServer
     *
     * @return ZIPAddress value
     */
    public ZIPAddress getPriNameServer() {
        return (ZIPAddress) attrList.get(PRINAMESERVER_ATTR);
    }

	/**
     * gets secNameServer
     *
     * @return ZIPAddress value
     */
    public ZIPAddress getSecNameServer() {
        return (ZIPAddress) attrList.get(SECNAMESERVER_ATTR);
    }

	/**
     * gets domainName
     *
     * @return ZString
     */
    public ZString getDomainName() {
        return (ZString) attrList.get(DOMAINNAME_ATTR);
    }

	/**
     * gets stickyAddress
     *
     * @return ZInteger
     */
    public ZInteger getStickyAddr() {
        return (ZInteger) attrList.get(STICKY_ADDR_ATTR);
    }

	/**
     * gets subnetGroup
     *
     * @return ZInteger
     */
    public ZInteger getSubnetGroup() {
        return (ZInteger) attrList.get(SUBNET_GROUP_ATTR);
    }

    /**
     * sets externalServer. 
     *
     * @param extServer
     */
    public void setExternalServer (String extServer) {
        // Like the other IP setters, this passes the text form straight to updateIPAddressAttr.
        updateIPAddressAttr(EXTERNAL_SERVER_ATTR, extServer);
    }
	
	/**
     * sets alternateServer. 
     *
     * @param altServer
     */
    public void setAlternateServer (String altServer) {
        updateIPAddressAttr(ALTERNATE_SERVER_ATTR, altServer);
    } 
	        

    /**
     * sets Index attr. 
     *
     * @param index 
     */
    public void setIndex(int index) {
        updateIntegerAttr(INDEX_ATTR, index);
    }

    /**
     * sets Network attr. 
     *
     * @param network  
     */
    public void setNetwork(String network) {
        updateIPAddressAttr(NETWORK_ATTR, network);
    }

    /**
     * Sets the value of Netmask 
     *
     * @param netmask  
     */
    public void setNetmask(String netmask) {
        updateIPAddressAttr(NETMASK_ATTR, netmask);
    }

    /**
     * Sets the value of Domain
     *
     * @param domain
     */
    public void setDomain(int domain) {
        updateIntegerAttr(DOMAIN_ATTR, domain);
    }

    /**
	 * sets the value of the first range start
	 *
	 * @param range1Start 
	 */
    public void setRange1Start(String range1Start) {
        updateIPAddressAttr(RANGE1START_ATTR, range1Start);
    }
    
	/**
	 * sets the value of the first range end
	 *
	 * @param range1End
	 */
    public void setRange1End(String range1End) {
        updateIPAddressAttr(RANGE1END_ATTR, range1End);
    } 
    
	/**
	 * sets the value of the second range start
	 *
	 * @param range2Start  
	 */
    public void setRange2Start(String range2Start) { 
        updateIPAddressAttr(RANGE2START_ATTR, range2Start);
    }
    
	/**
	 * sets the value of the second range end
	 *
	 * @param range2End
	 */
    public void setRange2End(String range2End) {
        updateIPAddressAttr(RANGE2END_ATTR, range2End);
    }
    
	/**
	 * sets the value of the third range start
	 *
	 * @param range3Start  
	 */
    public void setRange3Start(String range3Start) {
        updateIPAddressAttr(RANGE3START_ATTR, range3Start);
    }
    
	/**
	 * sets the value of the third range end
	 *
	 * @param range3End
	 */
    public void setRange3End(String range3End) { 
        updateIPAddressAttr(RANGE3END_ATTR, range3End);
    }
    
	/**
	 * sets the value of the fourth range start
	 *
	 * @param range4Start  
	 */
    public void setRange4Start(String range4Start) {
        updateIPAddressAttr(RANGE4START_ATTR, range4Start);
    }
    
	/**
	 * sets the value of the fourth range end
	 *
	 * @param range4End
	 */
    public void setRange4End(String range4End) { 
        updateIPAddressAttr(RANGE4END_ATTR, range4End);
    }
    
		/**
     * Sets the value of defLeaseTime
     *
     * @param defLeaseTime  
     */
    public void setDefLeaseTime(int defLeaseTime) {
        updateIntegerAttr(DEFLEASETIME_ATTR, defLeaseTime);
    }

	/**
     * Sets the value of minLeaseTime
     *
     * @param minLeaseTime  
     */
    public void setMinLeaseTime(int minLeaseTime) {
		updateIntegerAttr(MINLEASETIME_ATTR, minLeaseTime);
    }	

	/**
     * Sets the value of maxLeaseTime
     *
     * @param maxLeaseTime  
     */
    public void setMaxLeaseTime(int maxLeaseTime) {
		updateIntegerAttr(MAXLEASETIME_ATTR, maxLeaseTime);
    }	

	/**
     * Sets the value of bootFile
     *
     * @param bootFile  
     */
    public void setBootFile(String bootFile) {
		updateStringAttr(BOOTFILE_ATTR, bootFile);
    }

	/**
     * Sets the value of bootServer
     *
     * @param bootServer  
     */
    public void setBootServer(String bootServer) {
		updateIPAddressAttr(BOOTSERVER_ATTR, bootServer);
    }	
        	
	/**
     * Sets the value of defRouter
     *
     * @param defRouter  
     */
    public void setDefRouter(String defRouter) {
		updateIPAddressAttr(DEFROUTER_ATTR, defRouter);
    }

	/**
     * Sets the value of priNameServer
     *
     * @param priNameServer  
     */
    public void setPriNameServer(String priNameServer) {
		updateIPAddressAttr(PRINAMESERVER_ATTR, priNameServer);
    }

	/**
     * Sets the value of secNameServer
     *
     * @param secNameServer  
     */
    public void setSecNameServer(String secNameServer) {
		updateIPAddressAttr(SECNAMESERVER_ATTR, secNameServer);
    }

	/**
     * Sets the value of domainName
     *
     * @param domainName  
     */
    public void setDomainName(String domainName) {
		updateStringAttr(DOMAINNAME_ATTR, domainName);
    }

	/**
     * Sets the value of stickyAddr; only 1 and 2 are accepted
     *
     * @param sticky
     */
    public void setStickyAddr(int sticky) {
    	// Only 1 and 2 are stored. Any other value, such as 0 or 3, is ignored without an error,
    	// and the previous value stays in place.
    	if((1==sticky)||(2==sticky))
    		updateIntegerAttr(STICKY_ADDR_ATTR, sticky);
	}

	/**
     * Sets the value of subnetGroup
     *
     * @param group
     */
    public void setSubnetGroup(int group) {
		updateIntegerAttr(SUBNET_GROUP_ATTR, group);
	}
    
    /**
     * create the list of attributes.
     *
     * Create the list of attributes supported by this object.
     * Each element of the list will contain a key and an object depending
     * on the type of attribute.
     */
    public void createAllAttributes() {
    	// make sure that the static attrTypeHash has been initialized
    	if (attrTypeHash == null) {
    		// Both static tables are set in the static initializer, so this branch runs only if
    		// they are still null. init() here only calls super.init().
    		init();
    	}
    	// Superclass attributes are created first. This class's main table follows, then the
    	// details table.
    	super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
		stdCreateAllAttributes(augAttrTypeHash);
    }



    /**
     * extract caller's attribute values and save for later retrieval.
     *
     * @param valueHash mapping of attribute names to their values
     * @param clearAttrList passed on to the superclass
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
        // Only the superclass call honours clearAttrList. Both local extractions below always pass
        // false.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
        // The details attributes are extracted too, so a single call fills main and details values
        // from the same valueHash.
        stdExtractFromAttrList(valueHash, augAttrTypeHash, false);
    }
	
	
	/** 
	 * separateAugData
	 *
	 * removes the augmentation (details) attributes from this object and
	 * puts them, together with the index, into a new data object.
	 *
	 * @return CSDHCPSubnetData object holding the augmentation attributes
	 */
	public CSDHCPSubnetData separateAugData() {
		// The new object shares this object's handle and holds only the details attributes plus
		// the index.
		CSDHCPSubnetData data = new CSDHCPSubnetData((DHCPSubnetHandle)handle);
		// Capacity 10 with load factor 1.0 fits the 9 details attributes plus the index, so at
		// most 10 entries go in without a rehash.
		Hashtable ht = new Hashtable(10,1);
		Enumeration e = augAttrTypeHash.keys();
		while (e.hasMoreElements()){
			String attr = (String) e.nextElement();
			// The remove takes the attribute out of this object. After the call this object no
			// longer carries details values, and a second call returns an object holding only the
			// index.
			ZAnyType zattr = (ZAnyType) attrList.remove(attr);
			// An attribute that was never set is skipped, so the result holds only the details
			// values that were present.
			if (zattr != null) {
				ht.put(attr, zattr);
			}
		}
		// The index is read with get, not removed, so both objects keep it. That lets the
		// split-off data stay tied to the same entry.
		ZAnyType zattr = (ZAnyType)attrList.get(INDEX_ATTR);
		if (zattr!= null){
			ht.put(INDEX_ATTR,zattr);
		}
		// The values are stored in the new object, so nothing is written back into this one.
		data.extractFromAttrList(ht);

		return data;
	}

    /**
     * create the business logic operator that can process requests
     * for this object type.
     *
     * @return CSDHCPSubnetBL as a CSBLOper
     */
    protected CSBLOper createBL() {
        // Each call builds a new operator instance.
        return new CSDHCPSubnetBL();
    }


    /**
     * creates a clone copy of this object
     *
     * @return clone of this object
     */
    public Object clone() {
        // Cloning goes through the copy constructor, so it copies the same things that constructor
        // copies.
        return new CSDHCPSubnetData(this);
    }
    
    /**
     * This flag is kept outside the attribute list; see the note on the field.
     */
    public void setDefaultRoute(boolean isItDefault){
    	defaultRoute = isItDefault;
    }
    
    public boolean isDefaultRoute(){
    	return defaultRoute;
    }
}
