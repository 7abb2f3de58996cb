package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400NtpHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZShort;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400BL;

import java.util.Hashtable;

/**
 * NTP settings entity built directly on CSEntityData; it keeps no name attribute of its own.
 */
public class CSGM6400NtpData extends CSEntityData {

	static final long serialVersionUID = -9044201082841621986L;
    private static Hashtable attrTypeHash = null;
    
    // attribute count passed to the superclass
    public static final transient int NUM_ATTRIBUTES = 4;
    
	// The attribute names are listed here
	public static final transient String NTP_SERVER = "ntpServer";
	public static final transient String NTP_STATUS = "ntpStatus";
	public static final transient String NTP_INTERVAL = "ntpInterval";
	/**
	 * These four names are the only keys the typed getters and setters below use.
	 */
	public static final transient String NTP_FORCE_SET = "ntpForceSet";

	static{
		// set up the hashtable mapping attribute name -> attribute type
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1f);

		// The server is a ZIPAddress, status and force-set are ZShort, and the interval is
		// ZInteger; the getters cast to these types.
		attrTypeHash.put(NTP_SERVER, "ZIPAddress");
		attrTypeHash.put(NTP_STATUS, "ZShort");
		attrTypeHash.put(NTP_INTERVAL, "ZInteger");
		attrTypeHash.put(NTP_FORCE_SET, "ZShort");
	}

	/**
	 * @see ZEntityData#ZEntityData()
	 */
	public CSGM6400NtpData() {
        super( new GM6400NtpHandle(), NUM_ATTRIBUTES );
    }
    
    public CSGM6400NtpData(GM6400NtpHandle inHandle) {
        super( inHandle, NUM_ATTRIBUTES );
    }
    
    public CSGM6400NtpData(CSGM6400NtpData arg) {
        super( arg );
    }

	protected CSBLOper createBL(){
		return new CSGM6400BL();
	}

    /**
     * @see ZEntityData#clone()
     */
    public Object clone(){
        return new CSGM6400NtpData(this);
    }
    
    /**
     * Creates all the attributes for this entity
     */
    public void createAllAttributes(){
		if(attrTypeHash == null) init();
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
        // Must run after the superclass create step, since that step is what puts "name" into
        // attrList.
        removeNonApplicableAttributes();
    }
    
    protected void init(){
    	super.init();
    }

    /**
     * Extracts the attributes corresponding to name, value and type
     * from the inputed hashtable.
     * @param hashtable
     * hashtable of attributes
     * 
     * @param clearValuesFlag
     * flag passed on to the superclass extraction
     */
    public void extractFromAttrList(Hashtable hashtable, boolean clearValuesFlag){
		if(attrTypeHash == null) init();
		super.extractFromAttrList(hashtable,clearValuesFlag);
		stdExtractFromAttrList(hashtable,attrTypeHash, false);
		// Repeated after extraction because the superclass extraction can put "name" back.
		removeNonApplicableAttributes();
    }

	/**
	 * The cast assumes the stored value is a ZIPAddress; returns null if the attribute is not
	 * present.
	 */
	public ZIPAddress getNtpServerIpAddress() { return (ZIPAddress) attrList.get(NTP_SERVER); }
	/**
	 * The address is passed as a string and converted by updateIPAddressAttr.
	 */
	public void setNtpServerIpAddress(String ipAddress) { updateIPAddressAttr(NTP_SERVER, ipAddress); }
	public ZShort getNtpStatus() { return (ZShort) attrList.get(NTP_STATUS); }
	public void setNtpStatus(short status) { updateShortAttr(NTP_STATUS, status); }
	public ZInteger getNtpInterval() { return (ZInteger) attrList.get(NTP_INTERVAL); }
	public void setNtpInterval(int interval) { updateIntegerAttr(NTP_INTERVAL, interval); }
	public ZShort getNtpForceSet() { return (ZShort) attrList.get(NTP_FORCE_SET); }
	public void setNtpForceSet(short forceSet) { updateShortAttr(NTP_FORCE_SET, forceSet); }
	
	/**
	 * NTP data does not exactly follow NM attribute list. the name attribute is not
	 * needed.
	 *
	 */
	private void removeNonApplicableAttributes() {
		// Removing a key that is not present leaves attrList unchanged.
		attrList.remove("name");
	}
	
    /**
     * Return the attribute list for creating or modifying the entity,
     * without the name attribute
     */
	public Hashtable makeDataAttrList(){
		// The superclass result is discarded; the call runs only for any effect it has before
		// "name" is removed.
		super.makeDataAttrList();
		Hashtable ht = new Hashtable();
		// This removes "name" from the instance's own attrList, not only from the returned table.
		attrList.remove("name");
		// Returns a new table holding the same value objects, so adding or removing keys in it
		// does not change attrList.
		ht.putAll(attrList);
		return ht;
	}
}
