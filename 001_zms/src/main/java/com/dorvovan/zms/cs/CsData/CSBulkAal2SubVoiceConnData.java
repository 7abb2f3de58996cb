package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.types.ZInteger;

import java.util.Hashtable;
import java.util.Vector;

/**
 * <code>CSBulkAal2SubVoiceConnData</code>.  Holds data for an AAL2 subscriber voice connection.
 * 
 */
public abstract class CSBulkAal2SubVoiceConnData extends CSBulkSubVoiceConnData {
	
    /**
	 * Serial version UID as required for java.io.Serializable
	 */
	static final long serialVersionUID = -7012818163745622265L;

	/**
	 * Values for mode; the default is ONE_VCL_PER_CARD, and setMode stores any short without
	 * checking it against these.
	 */
	public static final short ONE_VCL_PER_CARD = 0;	
	public static final short ONE_VCL_ACROSS_MULTIPLE_CARDS = 1;
	
    public static final transient int NUM_ATTRIBUTES = 1;
    public static final transient String AUTO_CREATION_ATTR = "autoCreation";
    private static Hashtable attrTypeHash = null;
    static {
        int size = NUM_ATTRIBUTES;
        
        // Capacity equals the attribute count with load factor 1, so the table holds its entries
        // without resizing.
        attrTypeHash = new Hashtable (size, 1);
        
        attrTypeHash.put (AUTO_CREATION_ATTR, "ZInteger");
    }
    
    private CSAal2VclAtmEndPointData aal2Pvc;
    private CSATMCidData cid;
    /**
     * Left null until setCidIdList is called; initMembers does not create it.
     */
    private Vector cidIdList = null;
    private short mode = ONE_VCL_PER_CARD;
    private boolean useExistingVCLs = false;
    private boolean useExistingTDs = false;
    private boolean vpSwitching = false;
	
    public CSBulkAal2SubVoiceConnData () {
        super ();
        initMembers ();
    }
    
    public CSBulkAal2SubVoiceConnData (BulkSubVoiceConnHandle subVoiceConnHandle) {
        super (subVoiceConnHandle);
        initMembers ();
    }

    public CSBulkAal2SubVoiceConnData (CSBulkAal2SubVoiceConnData cSBulkAal2SubVoiceConnData) {
        // the base copy has run initMembers; the copy carries clones of the source's aal2Pvc and
        // cid, and its mode, flags and cid list
        super (cSBulkAal2SubVoiceConnData);
        if (cSBulkAal2SubVoiceConnData.aal2Pvc != null) aal2Pvc = (CSAal2VclAtmEndPointData) cSBulkAal2SubVoiceConnData.aal2Pvc.clone ();
        if (cSBulkAal2SubVoiceConnData.cid != null) cid = (CSATMCidData) cSBulkAal2SubVoiceConnData.cid.clone ();
        cidIdList = (cSBulkAal2SubVoiceConnData.cidIdList == null) ? null : (Vector) cSBulkAal2SubVoiceConnData.cidIdList.clone ();
        mode = cSBulkAal2SubVoiceConnData.mode;
        useExistingVCLs = cSBulkAal2SubVoiceConnData.useExistingVCLs;
        useExistingTDs = cSBulkAal2SubVoiceConnData.useExistingTDs;
        vpSwitching = cSBulkAal2SubVoiceConnData.vpSwitching;
    }

    /**
     * Runs from every constructor (for a copy, from the base copy constructor) and gives fresh
     * empty aal2Pvc and cid objects; the copy constructor then replaces them with clones of the
     * source's.
     */
    protected void initMembers () {
        super.initMembers ();
        aal2Pvc = new CSAal2VclAtmEndPointData ();
        cid = new CSATMCidData ();
    }
    
    protected void init () {
    	super.init ();
    }
    
    /**
     * Returns null until the attribute has been created or extracted into attrList.
     */
    public ZInteger getAutoCreation () {
        return (ZInteger) attrList.get (AUTO_CREATION_ATTR);               
    }
    
    /**
     * @return Returns the vpSwitching.
     */
    public boolean getVpSwitching () {
		return vpSwitching;
	}
    
    /**
     * @return Returns the aal2Pvc.
     */
    public CSAal2VclAtmEndPointData getAal2Pvc () {
        return aal2Pvc;
    }
    
    /**
     * @return Returns the cid.
     */
    public CSATMCidData getCid () {
        return cid;
    }
    
    /**
     * @return Returns the cidIdList.
     */
    public Vector getCidIdList () {
        return cidIdList;
    }
    
    
    
    public void setAutoCreation (int autoCreate) {
        updateIntegerAttr (AUTO_CREATION_ATTR, autoCreate);
    }
    
    /**
     * @param vpSwitching The vpSwitching to set.
     */
    public void setVpSwitching (boolean vpSwitching) {
		this.vpSwitching = vpSwitching;
	}
    
    /**
     * @param aal2Pvc The aal2Pvc to set.
     */
    public void setAal2Pvc (CSAal2VclAtmEndPointData aal2Pvc) {
        this.aal2Pvc = aal2Pvc;
    }
    
    /**
     * @param cid The cid to set.
     */
    public void setCid (CSATMCidData cid) {
        this.cid = cid;
    }
    
    /**
     * @param cidIdList The cidIdList to set.
     */
    public void setCidIdList (Vector cidIdList) {
        this.cidIdList = cidIdList;
    }
    
    
    public void createAllAttributes () {
        if (attrTypeHash == null) {
            init ();
        }

        // The base attributes must come first so this class's entries replace any with the same
        // name.
        super.createAllAttributes ();  // always do the base class first
        
		// Both components are dereferenced here, so a null set through setAal2Pvc or setCid
		// throws.
		aal2Pvc.createAllAttributes ();
		cid.createAllAttributes ();
		
		// the following will overwrite any attributes with the same name from
		// it's base classes - be careful!!
		stdCreateAllAttributes (attrTypeHash);
    }
    
    public void extractFromAttrList (Hashtable allAttributes, boolean removeFromAllAttributes) {
        if (attrTypeHash == null) {
            init ();
        }

        super.extractFromAttrList (allAttributes, removeFromAllAttributes); // always do the base class first
        
        // the following will overwrite any attributes with the same name from
        // it's base classes - be careful!!
		stdExtractFromAttrList (allAttributes, attrTypeHash, false);
        
    }

    /**
     * Sets CSAal2VclAtmEndPointData and CSATMCidData object for this class
     * 
     * @param compVec Vector of components
     */
    public void setComponents (Vector compVec) {
    	super.setComponents (compVec);
        int size = compVec.size ();

        // When several entries have the same type, the last one wins. Entries of other types are
        // ignored here.
        for (int index = 0; index < size; index++) {
            CSEntityData cSEntityData = (CSEntityData) compVec.elementAt (index);
            String compType = cSEntityData.getHandle ().getTypeAsString ();

            // The type string is compared by value, so an equal string built at run time also
            // matches.
            if ("Aal2Vcl_AtmEndPoint".equals (compType)) {
                aal2Pvc = (CSAal2VclAtmEndPointData) cSEntityData;
            }
            else if ("ATMCid".equals (compType)) {
                cid = (CSATMCidData) cSEntityData;
            }
        }
    }

    /**
     * Returns vector of components
     * 
     * @return compVect Vector of components
     */
    public Vector getComponents () {
        // The superclass vector is appended to, so the result lists base components first, then
        // aal2Pvc, then cid.
        Vector compVect = super.getComponents ();
        if (compVect == null) {
            compVect = new Vector (2);
        }
        if (aal2Pvc != null) {
            compVect.addElement (aal2Pvc);
        }
        if (cid != null) {
            compVect.addElement (cid);
        }        
        return compVect;
    }
    
    public void setMode (short mode) {
        this.mode = mode;
    }
    
    public short getMode () {
        return mode;
    }
    
    public boolean useExistingTDs () {
        return useExistingTDs;
    }
    
    /**
     * Named like the getter, with a boolean argument, and used as the setter for the flag.
     */
    public void useExistingTDs (boolean useExistingTDs) {
        this.useExistingTDs = useExistingTDs;
    }
    
    public boolean useExistingVCLs () {
        return useExistingVCLs;
    }
    
    public void useExistingVCLs (boolean useExistingVCLs) {
        this.useExistingVCLs = useExistingVCLs;
    }
}
