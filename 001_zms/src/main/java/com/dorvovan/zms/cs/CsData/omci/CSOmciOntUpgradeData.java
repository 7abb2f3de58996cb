package com.dorvovan.zms.cs.CsData.omci;

import com.dorvovan.zms.common.handles.omci.OmciBulkActionHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntUpgradeHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.omci.CSOmciBulkActionBL;
import com.dorvovan.zms.cs.CsOper.omci.CSOmciOntUpgradeBL;

import java.util.Hashtable;

/**
 * Data object for an ONT upgrade request, holding 17 typed attributes whose names and types come
 * from the static attribute table below.
 */
public class CSOmciOntUpgradeData extends CSOmciData
{
    // The number of attributes.
    public static final transient int NUM_ATTRIBUTES = 17;

    // Attribute keys.
    public static final transient String ACTION = "action";
    /**
     * Each key string is also the attribute name used in the static type table, so renaming one
     * changes what is stored and extracted under it.
     */
    public static final transient String FILENAME = "filename";
    public static final transient String DOWNLOAD_STATUS = "downloadStatus";
    public static final transient String PARTITION = "partition";
    public static final transient String PARTITION_0_VERSION = "versionPartition0";
    public static final transient String PARTITION_1_VERSION = "versionPartition1";
    public static final transient String PARTITION_0_COMMITTED = "committedPartition0";
    public static final transient String PARTITION_1_COMMITTED = "committedPartition1";
    public static final transient String PARTITION_0_ACTIVATED = "activatedPartition0";
    public static final transient String PARTITION_1_ACTIVATED = "activatedPartition1";
    public static final transient String PARTITION_0_VALID = "validPartition0";
    public static final transient String PARTITION_1_VALID = "validPartition1";
    public static final transient String UPGRADE_MODEL = "upgradeModel";
    public static final transient String UPGRADE_START_TIME = "upgradeStartTime";
    public static final transient String UPGRADE_WILL_BE_ACTIVATED = "upgradeWillBeActivated";
    public static final transient String UPGRADE_WILL_BE_COMMITTED = "upgradeWillBeCommitted";
    public static final transient String UPGRADE_TYPE = "upgradeType";

    /**
     * Tri-state flag values used by the committed, activated, valid and will-be attributes; NONE
     * (0) is kept apart from FALSE, which is 2 rather than 0.
     */
    public static final class TruthValue
    {
        public static final transient int NONE = 0;
        public static final transient int TRUE = 1;
        public static final transient int FALSE = 2;
    }

    /**
     * Codes stored in the action attribute through setAction; the combined codes (4, 5, 7) request
     * several steps in one action.
     */
    public static final class Action
    {
        public static final transient int NONE = 0;
        public static final transient int DOWNLOAD = 1;
        public static final transient int ACTIVATE = 2;
        public static final transient int COMMIT = 3;
        public static final transient int DOWNLOAD_ACTIVATE = 4;
        public static final transient int DOWNLOAD_ACTIVATE_COMMIT = 5;
        public static final transient int ABORT_DOWNLOAD = 6;
        public static final transient int ACTIVATE_COMMIT = 7;
        
    }

    /**
     * Partition values are offset by one from the partition number, so PARTITION_0 is 1 and
     * PARTITION_1 is 2, leaving 0 for NONE.
     */
    public static final class Partition
    {
        public static final transient int NONE = 0;
        public static final transient int PARTITION_0 = 1;
        public static final transient int PARTITION_1 = 2;
    }

    /**
     * Codes stored in the downloadStatus attribute through setDownloadStatus.
     */
    public static final class DownloadStatus
    {
        public static final transient int NONE = 0;
        public static final transient int QUEUED = 1;
        public static final transient int NO_UPGRADE = 2;
        public static final transient int DOWNLOADING = 3;
        public static final transient int COMPLETE = 4;
        public static final transient int ERROR = 5;
        public static final transient int ABORTED = 6;
        public static final transient int FILE_ERROR = 7;
        public static final transient int DOWNLOADED = 8;
    }

    /**
     * Codes stored in the upgradeType attribute; BULK matches requests built from an
     * OmciBulkActionHandle.
     */
    public static final class UpgradeType
    {
        public static final transient int NONE = 0;
        public static final transient int MANUAL = 1;
        public static final transient int AUTO = 2;
        public static final transient int BULK = 3;
    }
    
    /**
     * Shared by every instance; it is filled once when the class loads and is only read
     * afterwards.
     */
    private static Hashtable attrTypeHash = null;
    
    /**
     * Builds the table of attribute names to attribute type names.
     */
    static
    {
        // Instantiate the hash table.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

        // Place the hash table entries.
        attrTypeHash.put(ACTION, "ZInteger");
        // The type names here decide which Z type each attribute is created and extracted as, so
        // they must match the casts in the getters.
        attrTypeHash.put(FILENAME, "ZString");
        attrTypeHash.put(DOWNLOAD_STATUS, "ZInteger");
        attrTypeHash.put(PARTITION, "ZInteger");
        attrTypeHash.put(PARTITION_0_VERSION, "ZString");
        attrTypeHash.put(PARTITION_1_VERSION, "ZString");
        attrTypeHash.put(PARTITION_0_COMMITTED, "ZInteger");
        attrTypeHash.put(PARTITION_1_COMMITTED, "ZInteger");
        attrTypeHash.put(PARTITION_0_ACTIVATED, "ZInteger");
        attrTypeHash.put(PARTITION_1_ACTIVATED, "ZInteger");
        attrTypeHash.put(PARTITION_0_VALID, "ZInteger");
        attrTypeHash.put(PARTITION_1_VALID, "ZInteger");
        attrTypeHash.put(UPGRADE_MODEL, "ZString");
        attrTypeHash.put(UPGRADE_START_TIME, "ZString");
        attrTypeHash.put(UPGRADE_WILL_BE_ACTIVATED, "ZInteger");
        attrTypeHash.put(UPGRADE_WILL_BE_COMMITTED, "ZInteger");
        attrTypeHash.put(UPGRADE_TYPE, "ZInteger");
    }

    /**
     * CSOmciOntUpgradeData constructor.
     * 
     */
    public CSOmciOntUpgradeData()
    {
        // The default constructor builds a fresh upgrade handle, so its createBL picks the
        // single-ONT business logic.
        this(new OmciOntUpgradeHandle());
    }

    /**
     * CSOmciOntUpgradeData constructor.
     * 
     * @param handle the OmciOntUpgradeHandle object.
     */
    public CSOmciOntUpgradeData(OmciOntUpgradeHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor.
     * 
     * @param data the CSData object to be copied.
     */
    public CSOmciOntUpgradeData(CSOmciOntUpgradeData data)
    {
        super(data);
    }
    
    /**
     * CSOmciOntUpgradeData constructor.
     * 
     * @param handle the OmciBulkActionHandle object.
     */
    public CSOmciOntUpgradeData(OmciBulkActionHandle handle)
    {
        // This lets the same data class carry a bulk upgrade; createBL then picks the bulk
        // business logic from the handle's type name.
        super(handle, NUM_ATTRIBUTES);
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
            // The static block always sets the table at class load, so this branch only runs if
            // the field has been cleared.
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

        // The final false leaves the list as it stands, since any clearing was already done by the
        // superclass call above.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);

    }
    
    /**
     * A bulk action handle (the bulk upgrade's "OmciBulkOntUpgrade", the schedule list's
     * "OmciOntUpgrade") gets the bulk logic; any other handle, including the default one, gets the
     * single-ONT logic.
     */
    protected CSBLOper createBL()
    {
        if (handle instanceof OmciBulkActionHandle) 
        {
            return new CSOmciBulkActionBL();
        }
        else
        {
            return  new CSOmciOntUpgradeBL();
        }
    }

    public Object clone()
    {
        // The clone goes through the copy constructor, so it keeps this object's handle type and
        // therefore its business logic choice.
        return new CSOmciOntUpgradeData(this);
    }

    
    public String getActionName()
    {
        return "ONT Upgrade";
    }

    public int getActionType()
    {
        // Fixed action type code for ONT upgrade; the other data classes here return 0.
        return 18;
    }

    /**
     * Get the <bold>action</bold> attribute.
     */
    public ZInteger getAction()
    {
        // The getters return null if the attribute has not been created or extracted yet.
        return (ZInteger) attrList.get(ACTION);
    }

    public void setAction(int value)
    {
        // Values are not checked against Action, so any int is stored as given.
        updateIntegerAttr(ACTION, value);
    }

    /**
     * Get the <bold>filename</bold> attribute.
     */
    public ZString getFileName()
    {
        return (ZString) attrList.get(FILENAME);
    }

    public void setFileName(String value)
    {
        updateStringAttr(FILENAME, value);
    }

    /**
     * Get the <bold>downloadStatus</bold> attribute.
     */
    public ZInteger getDownloadStatus()
    {
        return (ZInteger) attrList.get(DOWNLOAD_STATUS);
    }

    public void setDownloadStatus(int value)
    {
        updateIntegerAttr(DOWNLOAD_STATUS, value);
    }

    /**
     * Get the <bold>partition</bold> attribute.
     */
    public ZInteger getPartition()
    {
        return (ZInteger) attrList.get(PARTITION);
    }

    public void setPartition(int value)
    {
        updateIntegerAttr(PARTITION, value);
    }

    /**
     * Get the <bold>partition0version</bold> attribute.
     */
    public ZString getPartition0version()
    {
        return (ZString) attrList.get(PARTITION_0_VERSION);
    }

    public void setPartition0version(String value)
    {
        updateStringAttr(PARTITION_0_VERSION, value);
    }

    /**
     * Get the <bold>partition1version</bold> attribute.
     */
    public ZString getPartition1version()
    {
        return (ZString) attrList.get(PARTITION_1_VERSION);
    }

    public void setPartition1version(String value)
    {
        updateStringAttr(PARTITION_1_VERSION, value);
    }

    /**
     * Get the <bold>partition0Committed</bold> attribute.
     */
    public ZInteger getPartition0Committed()
    {
        return (ZInteger) attrList.get(PARTITION_0_COMMITTED);
    }

    public void setPartition0Committed(int value)
    {
        updateIntegerAttr(PARTITION_0_COMMITTED, value);
    }

    /**
     * Get the <bold>partition1Committed</bold> attribute.
     */
    public ZInteger getPartition1Committed()
    {
        return (ZInteger) attrList.get(PARTITION_1_COMMITTED);
    }

    public void setPartition1Committed(int value)
    {
        updateIntegerAttr(PARTITION_1_COMMITTED, value);
    }

    /**
     * Get the <bold>partition0Activated</bold> attribute.
     */
    public ZInteger getPartition0Activated()
    {
        return (ZInteger) attrList.get(PARTITION_0_ACTIVATED);
    }
    
    public void setPartition0Activated(int value)
    {
        updateIntegerAttr(PARTITION_0_ACTIVATED, value);
    }
    
    /**
     * Get the <bold>partition1Activated</bold> attribute.
     */
    public ZInteger getPartition1Activated()
    {
        return (ZInteger) attrList.get(PARTITION_1_ACTIVATED);
    }

    public void setPartition1Activated(int value)
    {
        updateIntegerAttr(PARTITION_1_ACTIVATED, value);
    }

    /**
     * Get the <bold>partition0Valid</bold> attribute.
     */
    public ZInteger getPartition0Valid()
    {
        return (ZInteger) attrList.get(PARTITION_0_VALID);
    }

    public void setPartition0Valid(int value)
    {
        updateIntegerAttr(PARTITION_0_VALID, value);
    }

    /**
     * Get the <bold>partition1Valid</bold> attribute.
     */
    public ZInteger getPartition1Valid()
    {
        return (ZInteger) attrList.get(PARTITION_1_VALID);
    }

    public void setPartition1Valid(int value)
    {
        updateIntegerAttr(PARTITION_1_VALID, value);
    }

    /**
     * Get the <bold>upgradeModel</bold> attribute.
     */
    public ZString getUpgradeModel()
    {
        return (ZString) attrList.get(UPGRADE_MODEL);
    }

    public void setUpgradeModel(String value)
    {
        updateStringAttr(UPGRADE_MODEL, value);
    }

    /**
     * Get the <bold>upgradeStartTime</bold> attribute.
     */
    public ZString getUpgradeStartTime()
    {
        return (ZString) attrList.get(UPGRADE_START_TIME);
    }

    public void setUpgradeStartTime(String value)
    {
        updateStringAttr(UPGRADE_START_TIME, value);
    }

    /**
     * Get the <bold>upgradeWillBeActivated</bold> attribute.
     */
    public ZInteger getUpgradeWillBeActivated()
    {
        return (ZInteger) attrList.get(UPGRADE_WILL_BE_ACTIVATED);
    }

    public void setUpgradeWillBeActivated(int value)
    {
        updateIntegerAttr(UPGRADE_WILL_BE_ACTIVATED, value);
    }

    /**
     * Get the <bold>upgradeWillBeCommitted</bold> attribute.
     */
    public ZInteger getUpgradeWillBeCommitted()
    {
        return (ZInteger) attrList.get(UPGRADE_WILL_BE_COMMITTED);
    }

    public void setUpgradeWillBeCommitted(int value)
    {
        updateIntegerAttr(UPGRADE_WILL_BE_COMMITTED, value);
    }

    /**
     * Get the <bold>upgradeType</bold> attribute.
     */
    public ZInteger getUpgradeType()
    {
        return (ZInteger) attrList.get(UPGRADE_TYPE);
    }
    
    public void setUpgradeType(int value)
    {
        updateIntegerAttr(UPGRADE_TYPE, value);
    }

}
