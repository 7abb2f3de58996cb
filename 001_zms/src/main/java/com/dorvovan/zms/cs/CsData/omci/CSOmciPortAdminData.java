package com.dorvovan.zms.cs.CsData.omci;

import com.dorvovan.zms.common.handles.omci.OmciPortAdminHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.omci.CSOmciPortAdminBL;

import java.util.Hashtable;

/**
 * Data object for an ONT port admin request, holding one attribute, adminState.
 */
public class CSOmciPortAdminData extends CSOmciData
{
    // The number of attributes.
    public static final transient int NUM_ATTRIBUTES = 1;

    public static final transient String ADMIN_STATE = "adminState";

    /**
     * Filled once when the class loads and shared by every instance.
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
        attrTypeHash.put(ADMIN_STATE, "ZInteger");

    }

    /**
     * CSOmciPortAdminData constructor.
     * 
     */
    public CSOmciPortAdminData()
    {
        this(new OmciPortAdminHandle());
    }

    /**
     * CSOmciPortAdminData constructor.
     * 
     * @param handle the OmciPortAdminHandle object.
     */
    public CSOmciPortAdminData(OmciPortAdminHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor.
     * 
     * @param data the CSData object to be copied.
     */
    public CSOmciPortAdminData(CSOmciPortAdminData data)
    {
        super(data);
    }

    /**
     * Method to initialize the CSData object.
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
        return new CSOmciPortAdminBL();
    }

    public Object clone()
    {
        return new CSOmciPortAdminData(this);
    }

    public String getActionName()
    {
        return "ONT Port Administrations";
    }

    public int getActionType()
    {
        return 0;
    }

    /**
     * @return adminState attribute
     */
    public ZInteger getAdminState()
    {
        return (ZInteger)attrList.get(ADMIN_STATE);
    }

    /**
     * Set the adminState attribute
     */
    public void setAdminState(int state)
    {
        // The value is stored without being checked against AdminState.
        updateIntegerAttr(ADMIN_STATE, state);
    }

    /**
     * Values for the adminState attribute; 0 means NONE.
     */
    public static final class AdminState
    {
        public static final transient int NONE = 0;
        public static final transient int UP = 1;
        public static final transient int DOWN = 2;
    }

}
