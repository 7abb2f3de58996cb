/*
 * Ethernet physical interface data that adds three integer attributes on top of CSPhysicalData:
 * pause admin mode, pause flow control and aggregation mode. It also implements the
 * BondedPhysicalData accessors for a bonding group. The typed attributes come from a static table
 * that createAllAttributes and extractFromAttrList apply after the superclass step. The bond group
 * indexes are stored in attrList under keys outside that table, and an isActionAssignLink flag
 * travels with copies.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.EtherPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSEtherPhysicalBL;

import java.util.Hashtable;

/**
 *  This class represents physical interface specific to Ethernet
 */
public class CSEtherPhysicalData extends CSPhysicalData 
    implements BondedPhysicalData
{

    static final long serialVersionUID = 9126817884653244554L;

    /** Number of attributes for this class */
    private static final transient int NUM_ATTRIBUTES = 3;

    public static final transient String PAUSEADMINMODE_ATTR = "pauseAdminMode";
    public static final transient String PAUSE_FLOW_CONTROL_ATTR = "pauseFlowControl";
    public static final transient String AGG_MODE_ATTR = "aggregationMode";

    private static Hashtable attrTypeHash = null;
    static
    {
        // Lists only the three pause and aggregation attributes. The bond group keys below are not
        // included, so the table-driven methods neither create nor extract them.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

        attrTypeHash.put(PAUSEADMINMODE_ATTR, "ZInteger");
        attrTypeHash.put(PAUSE_FLOW_CONTROL_ATTR, "ZInteger");
        attrTypeHash.put(AGG_MODE_ATTR, "ZInteger");
    }
    
    /**
     * Whether the action to perform is assigning links to a bonding group.
     * It is copied along by the copy constructor.
     */
    private boolean isActionAssignLink = false;

    /**
     * Constructs a CSEtherPhysicalData.
     *
     */
    public CSEtherPhysicalData()
    {
        // Starts from a fresh EtherPhysicalHandle and passes the count of 3 up the constructor
        // chain.
        super(new EtherPhysicalHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructs a CSEtherPhysicalData.
     *
     * @param handle  the handle for this interface.
     */
    public CSEtherPhysicalData(EtherPhysicalHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor.
     *
     */
    public CSEtherPhysicalData(CSEtherPhysicalData csEtherPhysicalData)
    {
        super(csEtherPhysicalData);
        // The flag lives outside attrList, so it must be copied here or a copy would start with
        // false.
        isActionAssignLink = csEtherPhysicalData.isActionAssignLinks();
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

        // Superclass attributes come first, then the three from this class's table.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if(attrTypeHash == null)
        {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        // Given as clearAttrList, so this pass keeps what the superclass pass copied.
        final boolean extractString = false;
        stdExtractFromAttrList(valueHash, attrTypeHash, extractString);
    }

    ///////////////////////////////////////////////////////////////////////////
    // GETTERS/SETTERS
    ///////////////////////////////////////////////////////////////////////////
    public ZInteger getPauseAdminMode()
    {
        return (ZInteger) attrList.get(PAUSEADMINMODE_ATTR);
    }

    public void setPauseAdminMode(int mode)
    {
        updateIntegerAttr(PAUSEADMINMODE_ATTR, mode);
    }

    public ZInteger getPauseFlowControlMode()
    {
        return (ZInteger) attrList.get(PAUSE_FLOW_CONTROL_ATTR);
    }

    /**
     * Writes the same pauseFlowControl key that getPauseFlowControlMode reads.
     */
    public void setPausePauseFlowControlMode(int mode)
    {
        updateIntegerAttr(PAUSE_FLOW_CONTROL_ATTR, mode);
    }
    
    public ZInteger getAggregationMode()
    {
        return (ZInteger)attrList.get(AGG_MODE_ATTR);
    }
    
    public void setAggregationMode(int mode)
    {
        updateIntegerAttr(AGG_MODE_ATTR, mode);
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // OVERRIDDEN METHODS
    ///////////////////////////////////////////////////////////////////////////
    protected CSBLOper createBL()
    {
        return new CSEtherPhysicalBL();
    }    
    
    public Object clone()
    {
        return new CSEtherPhysicalData(this);
    }
    
    

   
    ///////////////////////////////////////////////////////////////////////////
    // BONDED PHYSICAL METHODS
    ///////////////////////////////////////////////////////////////////////////   
    /**
     * Bond group specific attributes.
     */
    private static final transient String BOND_GROUP_IFINDEX_ATTR = "bondGroupIdx";

    private static final transient String BOND_GROUP_LGINDEX_ATTR = "bondGroupLgIdx";
    
    public void setBondGroupIdx(int ifIndex)
    {
        updateIntegerAttr(BOND_GROUP_IFINDEX_ATTR, ifIndex);
    }
    
    public void setBondGroupLgIdx(int lgIdx)
    {
        updateIntegerAttr(BOND_GROUP_LGINDEX_ATTR, lgIdx);
    }
    
    public int getBondGroupIdx()
    {
        // Returns 0 when attrList holds no bondGroupIdx entry. A stored value of 0 looks the same
        // to the caller.
        ZInteger zInt = (ZInteger)attrList.get(BOND_GROUP_IFINDEX_ATTR);
        if(zInt != null)
        {
            return zInt.getCurrentValue();
        }

        return 0;
    }
    
    public int getBondGroupLgIdx()
    {
        // Same fallback as getBondGroupIdx: 0 when the bondGroupLgIdx entry is absent.
        ZInteger zInt = (ZInteger)attrList.get(BOND_GROUP_LGINDEX_ATTR);
        if(zInt != null)
        {
            return zInt.getCurrentValue();
        }

        return 0;
    }

    public boolean isBondingSupported()
    {
        // This class always returns true, whatever its attributes hold.
        return true;      
    }
  
    public boolean isActionAssignLinks()
    {
        // Reflects only the in-memory flag, set by setActionIsAssignLinks or copied from another
        // instance. It is not part of attrList.
        return isActionAssignLink;
    }
    
    /** 
     * Sets whether the action to perform is assigning links.
     */
    public void setActionIsAssignLinks(boolean value)
    {
        isActionAssignLink = value;
    }
}
