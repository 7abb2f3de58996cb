package com.dorvovan.zms.cs.CsData.omci;

import com.dorvovan.zms.common.handles.omci.OmciOntUpgradeStatusHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.omci.CSOmciOntUpgradeStatusBL;

import java.util.Hashtable;

/**
 * Data object for ONT upgrade status, holding 8 typed attributes plus a linked physical data
 * object that is not one of the attributes.
 */
public class CSOmciOntUpgradeStatusData extends CSOmciData
{
    // The number of attributes.
    public static final transient int NUM_ATTRIBUTES = 8;
    
    public static final transient String UPGRADE_MODEL = "upgradeModel";
    public static final transient String UPGRADE_START_TIME = "upgradeStartTime";
    public static final transient String ONU_IFINDEX = "onuIfIndex";
    public static final transient String ONU_STATE = "onuState";
    public static final transient String WILL_BE_ACTIVATED = "upgradeWillBeActivated";
    public static final transient String WILL_BE_COMMITTED = "upgradeWillBeCommitted";
    public static final transient String UPGRADE_TYPE = "upgradeType";
    /**
     * This key uses the string "validPartition0", the same name as PARTITION_0_VALID in the
     * upgrade data class, so both classes read and write one attribute name.
     */
    public static final transient String VALID_PARTITION = "validPartition0";
    
    /**
     * Shared by every instance; it is filled once at class load and is only read afterwards.
     */
    private static Hashtable attrTypeHash = null;

    // Private members
    private CSPhysicalData phyData;

    /**
     * Builds the table of attribute names to attribute type names.
     */
    static
    {
        // Instantiate the hash table.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

        // Place the hash table entries.
        attrTypeHash.put(UPGRADE_MODEL, "ZString");
        attrTypeHash.put(UPGRADE_START_TIME, "ZString");
        attrTypeHash.put(ONU_IFINDEX, "ZInteger");
        attrTypeHash.put(ONU_STATE, "ZInteger");
        attrTypeHash.put(WILL_BE_ACTIVATED, "ZInteger");
        attrTypeHash.put(WILL_BE_COMMITTED, "ZInteger");
        attrTypeHash.put(UPGRADE_TYPE, "ZInteger");
        attrTypeHash.put(VALID_PARTITION, "ZInteger");
    }

    /**
     * CSOmciOntUpgradeStatusData constructor.
     * 
     */
    public CSOmciOntUpgradeStatusData()
    {
        this(new OmciOntUpgradeStatusHandle());
    }

    /**
     * CSOmciOntUpgradeStatusData constructor.
     * 
     * @param handle the OmciOntUpgradeStatusHandle object.
     */
    public CSOmciOntUpgradeStatusData(OmciOntUpgradeStatusHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor.
     * 
     * @param data the CSData object to be copied.
     */
    public CSOmciOntUpgradeStatusData(CSOmciOntUpgradeStatusData data)
    {
        // The copy constructor only passes the data to the superclass; phyData is not assigned
        // here, so it starts null in the copy.
        super(data);
    }

    /**
     * Method to initialize the CSData object.
     *
     */
    protected void init()
    {
        super.init();
    }

    /**
     * Creates all attributes for this object.
     * 
     */
    public void createAllAttributes()
    {
        // Check to see if it needs to be initialized
        if (attrTypeHash == null)
        {
            // The static block always sets the table, so this only runs if the field has been
            // cleared.
            init();
        }

        // call super method
        super.createAllAttributes();

        // Go through the common init method.
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Method used to extract the attributes from the supplied hash table and place them within the
     * hash table for this object.
     * 
     * @param valueHash the hash table of attribute names, attribute values to use for the
     *            extraction.
     * @param clearAttrList indicates if the attribute list should be cleared before the extraction
     *            operation begins.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        // Check to see if it needs to be initialized
        if (attrTypeHash == null)
        {
            init();
        }

        super.extractFromAttrList(valueHash, clearAttrList);

        // False leaves the list as it stands; any clearing was done by the superclass call above.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);

    }

    protected CSBLOper createBL()
    {
        return new CSOmciOntUpgradeStatusBL();
    }

    public Object clone()
    {
        // The clone is made through the copy constructor, which does not set phyData, so the clone
        // has no physical data until setPhysicalData is called.
        return new CSOmciOntUpgradeStatusData(this);
    }

    /**
     * Method to retrieve the physical data object associated with this object
     * 
     * @return Returns the physical data object.
     */
    public CSPhysicalData getPhysicalData()
    {
        // Returns null until setPhysicalData has been called.
        return phyData;
    }

    /**
     * Method to set the physical data object for this object.
     * 
     * @param physical the physical data object for this object.
     */
    public void setPhysicalData(CSPhysicalData physical)
    {
        phyData = physical;
    }

    public String getActionName()
    {
        return "ONT Upgrade Status";
    }
    
    public int getActionType()
    {
        return 0;
    }

    /**
     * @return upgradeModel attribute
     */
    public ZString getUpgradeModel()
    {
        return (ZString)attrList.get(UPGRADE_MODEL);
    }
    
    /**
     * @return upgradeStartTime attribute
     */
    public ZString getUpgradeStartTime()
    {
        return (ZString)attrList.get(UPGRADE_START_TIME);
    }
    
    /**
     * @return onuIfIndex attribute
     */
    public ZInteger getOnuIfIndex()
    {
        return (ZInteger)attrList.get(ONU_IFINDEX);
    }
    
    /**
     * @return onuState attribute
     */
    public ZInteger getOnuState()
    {
        return (ZInteger)attrList.get(ONU_STATE);
    }
    
    /**
     * @return upgradeWillBeActivated attribute
     */
    public ZInteger getWillBeActivated()
    {
        return (ZInteger)attrList.get(WILL_BE_ACTIVATED);
    }
    
    /**
     * @return upgradeWillBeCommitted attribute
     */
    public ZInteger getWillBeCommitted()
    {
        return (ZInteger)attrList.get(WILL_BE_COMMITTED);
    }
    
    /**
     * @return upgradeType attribute
     */
    public ZInteger getUpgradeType()
    {
        return (ZInteger)attrList.get(UPGRADE_TYPE);
    }
    
    /**
     * @return validPartition attribute
     */
    public ZInteger getValidPartition()
    {
        return (ZInteger)attrList.get(VALID_PARTITION);
    }
    
    /**
     * set the upgradeModel attribute
     */
    public void setUpgradeModel(String value)
    {
        updateStringAttr(UPGRADE_MODEL, value);
    }
    
    /**
     * set the upgradeStartTime attribute
     */
    public void setUpgradeStartTime(String value)
    {
        updateStringAttr(UPGRADE_START_TIME, value);
    }
    
    /**
     * set the onuIfIndex attribute
     */
    public void setOnuIfIndex(int value)
    {
        updateIntegerAttr(ONU_IFINDEX, value);
    }

    /**
     * set the onuState attribute
     */
    public void setOnuState(int value)
    {
        updateIntegerAttr(ONU_STATE, value);
    }
    
    /**
     * set the upgradeWillBeActivated attribute
     */    
    public void setWillBeActivated(int value)
    {
        updateIntegerAttr(WILL_BE_ACTIVATED, value);
    }
    
    /**
     * set the upgradeWillBeCommitted attribute
     */
    public void setWillBeCommitted(int value)
    {
        updateIntegerAttr(WILL_BE_COMMITTED, value);
    }
    
    /**
     * set the upgradeType attribute
     */
    public void setUpgradeType(int value)
    {
        updateIntegerAttr(UPGRADE_TYPE, value);
    }
    
    /**
     * set the validPartition attribute
     */
    public void setValidPartition(int value)
    {
        updateIntegerAttr(VALID_PARTITION, value);
    }
}
