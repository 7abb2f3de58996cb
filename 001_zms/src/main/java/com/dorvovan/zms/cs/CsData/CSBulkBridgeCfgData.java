package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkBridgeCfgHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkBridgeCfgBL;

import java.util.Hashtable;

/**
 * Has no attributes of its own; NUM_ATTRIBUTES is 0, so attrTypeHash stays empty.
 */
public class CSBulkBridgeCfgData extends CSEntityData {
    public static final transient int NUM_ATTRIBUTES = 0;
    private static Hashtable attrTypeHash = null;
    static {
        int size = NUM_ATTRIBUTES;
        
        attrTypeHash = new Hashtable (size, 1);
    }
	
    public CSBulkBridgeCfgData () {
        super (new BulkBridgeCfgHandle (), NUM_ATTRIBUTES);
        initMembers ();
    }
    
    public CSBulkBridgeCfgData (BulkBridgeCfgHandle bulkBridgeCfgHandle) {
        super (bulkBridgeCfgHandle, NUM_ATTRIBUTES);
        initMembers ();
    }

    /**
     * The copy takes the source's cfgGroup, cfg and newGroup values.
     */
    public CSBulkBridgeCfgData (CSBulkBridgeCfgData cSBulkBridgeCfgData) {
        super (cSBulkBridgeCfgData);
        cfgGroup = cSBulkBridgeCfgData.cfgGroup;
        cfg = cSBulkBridgeCfgData.cfg;
        newGroup = cSBulkBridgeCfgData.newGroup;
    }

    /**
     * Runs from the constructors, but the field initialisers at the end of the class run after
     * super() and before this call, so the members end up created, not null.
     */
    protected void initMembers () {
    	cfgGroup = new CSBridgeCfgGroupData ();
    	cfg = new CSBridgeCfgData ();
    }
   
    public boolean getNewGroup () {
    	return newGroup;
    }

    public void setNewGroup (boolean newGroup) {
    	this.newGroup = newGroup;
    }
    
    public CSBridgeCfgGroupData getCfgGroup () {
    	return cfgGroup;
    }
    
    public void setCfgGroup (CSBridgeCfgGroupData cfgGroup) {
    	this.cfgGroup = cfgGroup;
    }
    
    public CSBridgeCfgData getCfg () {
    	return cfg;
    }
    
    public void setCfg (CSBridgeCfgData cfg) {
    	this.cfg = cfg;
    }

    public void createAllAttributes () {
        if (attrTypeHash == null) {
            init ();
        }

        // Base first, so the empty attrTypeHash adds nothing and the base attributes stand.
        super.createAllAttributes ();  // always do the base class first
        
		stdCreateAllAttributes (attrTypeHash);
    }
    
    public void extractFromAttrList (Hashtable allAttributes, boolean removeFromAllAttributes) {
        if (attrTypeHash == null) {
            init ();
        }

        super.extractFromAttrList (allAttributes, removeFromAllAttributes); // always do the base class first
        
        // the following will overwrite any attributes with the same name from
        // it's base class - be careful!!
        stdExtractFromAttrList (allAttributes, attrTypeHash, false);
    }
    
	protected CSBLOper createBL () {
		return new CSBulkBridgeCfgBL ();
	}

	/**
	 * The clone's cfgGroup, cfg and newGroup are taken from this object by the copy constructor.
	 */
	public Object clone () {
		return new CSBulkBridgeCfgData (this);
	}
	
	private CSBridgeCfgGroupData cfgGroup = null;
	private CSBridgeCfgData cfg = null;
	private boolean newGroup = false;
}
