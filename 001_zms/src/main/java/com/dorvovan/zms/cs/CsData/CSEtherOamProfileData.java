/*
 * Data for an Ethernet OAM profile, held as 21 typed attributes. They cover mode, admin state,
 * loopback settings, the error-event windows, thresholds and notify flags, and the dying-gasp and
 * critical-event enables. The class extends CSEntityData directly, so createAllAttributes and
 * extractFromAttrList first apply the base name, instanceKey and Timestamp entries and then this
 * class's table. Only the physical ifIndex has typed accessors here.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.EtherOamProfileHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSEtherOamProfileBL;

import java.util.Hashtable;

public class CSEtherOamProfileData extends CSEntityData
{
    /**
     * Matches the 21 entries put into attrTypeHash below. CSEntityData adds its own 3 plus 10
     * spare, sizing attrList for 34.
     */
    public static final transient int NUM_ATTRIBUTES = 21;
    
    public static final transient String PHY_IFINDEX    = "phyIfIndex";
    public static final transient String MODE          = "oamMode";
    public static final transient String ADMIN_STATE   = "adminState";
    public static final transient String LPBK_STATUS   = "loopbackStatus";
    public static final transient String LPBK_IGNORE   = "loopbackIgnoreRx";
    
    public static final transient String SPER_WIN_HI   = "errSymPeriodWindowHi";
    public static final transient String SPER_WIN_LO   = "errSymPeriodWindowLo";
    public static final transient String SPER_THR_HI   = "errSymPeriodThresholdHi";
    public static final transient String SPER_THR_LO   = "errSymPeriodThresholdLo";
    public static final transient String SPER_EVT_NOTIF   = "errSymPeriodEvNotify";
    
    public static final transient String PER_WINDOW      = "errFramePeriodWindow";
    public static final transient String PER_THR         = "errFramePeriodThreshold";
    public static final transient String PER_EVT_NOTIF = "errFramePeriodEvNotify";
    
    public static final transient String FRM_WINDOW   = "errFrameWindow";
    public static final transient String FRM_THR         = "errFrameThreshold";
    public static final transient String FRM_EVT_NOTIF = "errFrameEvNotify";
    
    public static final transient String SEC_WINDOW   = "errFrameSecsSummaryWindow";
    public static final transient String SEC_THR         = "errFrameSecsSummaryThreshold";
    public static final transient String SEC_EVT_NOTIF = "errFrameSecsEvNotify";
    
    public static final transient String DYING_GASP      = "dyingGaspEnable";
    public static final transient String CRIT_EVT_EN  = "criticalEventEnable";
       
    private static Hashtable attrTypeHash = null;
    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
        attrTypeHash.put(PHY_IFINDEX, "ZInteger");
        
        attrTypeHash.put(ADMIN_STATE, "ZInteger");
        attrTypeHash.put(MODE, "ZInteger");

        attrTypeHash.put(LPBK_STATUS, "ZInteger");
        attrTypeHash.put(LPBK_IGNORE, "ZInteger");
        
        // The symbol-period window and threshold each take two ZLong attributes, Hi and Lo. The
        // frame-period and frame window and threshold take one ZLong each.
        attrTypeHash.put(SPER_WIN_HI, "ZLong");
        attrTypeHash.put(SPER_WIN_LO, "ZLong");
        attrTypeHash.put(SPER_THR_HI, "ZLong");
        attrTypeHash.put(SPER_THR_LO, "ZLong");
        attrTypeHash.put(SPER_EVT_NOTIF, "ZInteger");        
        
        attrTypeHash.put(PER_WINDOW, "ZLong");
        attrTypeHash.put(PER_THR, "ZLong");
        attrTypeHash.put(PER_EVT_NOTIF, "ZInteger");        

        attrTypeHash.put(FRM_WINDOW, "ZLong");
        attrTypeHash.put(FRM_THR, "ZLong");
        attrTypeHash.put(FRM_EVT_NOTIF, "ZInteger");        

        // The seconds-summary window and threshold are ZInteger, unlike the ZLong windows and
        // thresholds above.
        attrTypeHash.put(SEC_WINDOW, "ZInteger");
        attrTypeHash.put(SEC_THR, "ZInteger");        
        attrTypeHash.put(SEC_EVT_NOTIF, "ZInteger");        

        attrTypeHash.put(DYING_GASP, "ZInteger");
        attrTypeHash.put(CRIT_EVT_EN, "ZInteger");
    }
    
    public CSEtherOamProfileData()
    {
        // Starts from a fresh EtherOamProfileHandle. The CSEntityData constructor sizes attrList
        // and calls init().
        super(new EtherOamProfileHandle(), NUM_ATTRIBUTES);       
    }
    
    public CSEtherOamProfileData(EtherOamProfileHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }
    
    public CSEtherOamProfileData(CSEtherOamProfileData otdhData)
    {
        // Copies the base state, including a separate copy of nwsAttrList.
        super(otdhData);
    }
    
    /**
     * Subclasses should access attrTypeHash through init() because 
     * attrTypeHash is static.
     */
    protected void init()
    {        
        super.init();
    }
    
    public void createAllAttributes()
    {
        if(attrTypeHash == null)
        {
            init();
        }

        // Base entries come first, then the 21 from this table, each as a new value object.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if(attrTypeHash == null)
        {
            init();
        }
        // The base pass clears attrList when the caller asks, copies name, instanceKey and
        // Timestamp, and lets the handle read valueHash. This pass then adds the profile entries
        // without clearing.
        super.extractFromAttrList(valueHash, clearAttrList);
        final boolean extractString = false;
        stdExtractFromAttrList(valueHash, attrTypeHash, extractString);
    }    
    
    public ZInteger getPhysicalsIfIndex()
    {
        // Returns null when no phyIfIndex entry is present.
        return (ZInteger)attrList.get(PHY_IFINDEX);
    }
    
    public void setPhysicalsIfIndex(int phyIfIndex)
    {
        updateIntegerAttr(PHY_IFINDEX, phyIfIndex);
    }

    protected CSBLOper createBL()
    {
        return new CSEtherOamProfileBL();
    }    
    
    public Object clone()
    {
        // Copies through the copy constructor, so the clone does not share the nwsAttrList Vector
        // with this object.
        return new CSEtherOamProfileData(this);
    }
}
