package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.types.ZInteger;

import java.util.Hashtable;

/**
 * <B>CSIgData</B> is base class for all V5.2 and GR303 IgData.
 *
 *
 */
abstract public class CSIgData extends CSEntityData {
    
    static final long serialVersionUID = 6951388314352503262L;
    
    /** adminStatus = 1 */
    public static final int ADMIN_STATUS_ACT = 1;

    /** Constant for the number of attributes */
    public static final transient int NUM_ATTRIBUTES = 2;

    /** adminStatus */
    public static final transient String ADMIN_STATUS_ATTR = "adminStatus";
    /** actionInProgress */
    public static final transient String ACT_IN_PROG_ATTR = "actionInProgress";

    private static Hashtable attrTypeHash = null;

    static
    {
        if (attrTypeHash == null)
        {
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
            attrTypeHash.put(ADMIN_STATUS_ATTR,"ZInteger");
            attrTypeHash.put(ACT_IN_PROG_ATTR,"ZInteger");
        }
    }
    /**
     * All subclasses must use a handle of the correct protocol type.
     */
    protected CSIgData(Gr303IgHandle handle, int addlAttrs){
        // Only Gr303 and V52 handles are accepted; adminStatus and actionInProgress come first,
        // then the subclass attributes.
        super(handle, NUM_ATTRIBUTES+addlAttrs);
    }

    protected CSIgData(V52IgHandle handle, int addlAttrs){
        super(handle, NUM_ATTRIBUTES+addlAttrs);
    }

    /** 
     * Constructor that clones this object from a current one
     */
    public CSIgData(CSIgData copyFrom){
        super(copyFrom);
    }
    
    protected void init(){
    	super.init(); 
    }
    
    public ZInteger getAdminStatus() {
        return ((ZInteger)(attrList.get(ADMIN_STATUS_ATTR)));
    }
    
    /** 
     * Sets the adminStatus attribute.
     */
    public void setAdminStatus(int adminStatus) {
        updateIntegerAttr(ADMIN_STATUS_ATTR, adminStatus);
    }
    
    /** 
     * Returns the actionInProgress bit mask.
     */
    public ZInteger getActionInProgress() {
        return ((ZInteger)(attrList.get(ACT_IN_PROG_ATTR)));
    }
    
    /** 
     * Bit mask to check if a certain bit is set
     * in the actionInProgress field
     */
    public boolean isActionInProgress(int actType) {
        ZInteger actInProg = (ZInteger)(attrList.get(ACT_IN_PROG_ATTR));
        // Returns true if any bit of actType is set, e.g. value 5 and actType 4 give true. It
        // throws if the attribute is missing.
        return (actInProg.getCurrentValue() & actType) != 0;
    }
    
    /** 
     * Bit mask to add a certain bit is set in 
     * the actionInProgress field.
     */
    public void turnOnAction(int actType) {
    	ZInteger actInProg = (ZInteger)(attrList.get(ACT_IN_PROG_ATTR));
        // Sets the given bits and keeps the others, e.g. 1 OR 4 gives 5.
        int act = actInProg.getCurrentValue() | actType;
        setActionInProgress(act);
    }
    
    /** Bit mask to remove a certain bit is set in 
     * the actionInProgress field.
     */
    public void turnOffAction(int actType) {
    	ZInteger actInProg = (ZInteger)(attrList.get(ACT_IN_PROG_ATTR));
        // Clears only the given bits, e.g. 5 AND NOT 4 gives 1.
        int act = actInProg.getCurrentValue() &  ~actType;
        setActionInProgress(act);
    }
    
    /** Represents actions in progress field
     */
    public void setActionInProgress(int actInProg) {
        updateIntegerAttr(ACT_IN_PROG_ATTR, actInProg);
    }
    
    public void createAllAttributes() {
        if (attrTypeHash == null) init();
        // Base attributes come first, then adminStatus and actionInProgress.
        super.createAllAttributes();
        
        stdCreateAllAttributes(attrTypeHash);

    }

    public void extractFromAttrList(Hashtable valueHash, boolean verify) {
        if (attrTypeHash == null) init();
        super.extractFromAttrList(valueHash, verify);
        
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

}
