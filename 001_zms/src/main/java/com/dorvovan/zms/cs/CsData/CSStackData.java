package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.StackHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * Summary: Stack Data.
 * Desc: Data to represent a Stack.
 */
public class CSStackData extends CSEntityData
{
    /**
     * this is used to conform java serialization
     * ensure 2 different versions of class serialized and de-serialized instance can be complianble 
     * note: 1) java will use this id as a part of serialized data, when unserialized an instance
     *          if this id not matched, error will occur 
     *       2) this id can be retrieved from jdk through following steps:
     *          enter jdk bin; enter command: serialver class.(like "zms.shelf.PhysicalData")
     *          in which folder you put your class file, you may see a number;then you can put this number here;
     *          which means in most case we shall put a constant number for this id;
     *          exception: if we change some in class like add some data fields which will change 
     *          content for serialization, we shall put other whore number if this class never serialized elsewhere
     */
    static final long serialVersionUID = 8471691188424025598L; 
    
    // attribute nums
    private static final transient int NUM_ATTRIBUTES = 3;
    
    /**
     * These three names are the keys in attrList and in valueHash; changing one breaks reads of
     * data stored under the old name.
     */
    public static final transient String STACK_STATUS_ATTR = "stackStatus";
    public static final transient String HIGHER_LAYER_IF_INDEX_ATTR = "higherLayerIfIndex";    
    public static final transient String LOWER_LAYER_IF_INDEX_ATTR = "lowerLayerIfIndex";    
    
    private static Hashtable attrTypeHash = null;
    static 
    {
        // Sized to NUM_ATTRIBUTES with load factor 1.0, so the three entries fit without a rehash.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(STACK_STATUS_ATTR, "ZInteger");
        attrTypeHash.put(HIGHER_LAYER_IF_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(LOWER_LAYER_IF_INDEX_ATTR, "ZInteger");
    }   
    
    /**
     * Constructor with given handle.
     *
     * @param handle the handle
     */
    public CSStackData(StackHandle handle) 
    {
        // Three is added to the counts the parent levels contribute.
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor.
     *
     * @param other the instance of data to be cloned 
     */
    public CSStackData(CSStackData other) 
    { 
        super(other);
    }
    
    /**
     * Clone this object.
     * 
     * @return the object that is the clone of this object
     */
    public Object clone()
    {
        // Copies through the copy constructor instead of Object.clone, so the copy goes through
        // the parent's copy logic.
        return new CSStackData(this); 
    }

     /**
     * Create the BL for this class.
     *
     * @return the BL for this class
     */
    protected CSBLOper createBL()
    {
        // No business layer exists for stacks; callers of createBL get null and must allow for it.
        return null;
    }

    protected void init()
    {
        super.init();
    }    

    /**
     * create the attributes and put them to attribute list 
     */
    public void createAllAttributes()
    {
        if (attrTypeHash == null)
            init();

        // The parent's attributes are created before this level's three.
        super.createAllAttributes(); 
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * transfer data from AttrList to this data's fields 
     * @param valueHash the hash table contains the data value
     * @param clearAttrList if we need to clear attribute list for further operation ? 
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if (attrTypeHash == null)
            init();
        
        // The parent extracts first; this level reads its three names from the same hash with its
        // own clear flag fixed to false.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
    /**
     * Get the Stack Status.
     *
     * @return      Stack status object.
     */
    public ZInteger getStackStatus()
    {
        return (ZInteger)attrList.get(STACK_STATUS_ATTR);
    }

    /**
     * Set the Stack Status on the CSStackData object.
     *
     * @param      status Stack status.
     */    
    public void setStackStatus(int status)
    {
        updateIntegerAttr(STACK_STATUS_ATTR, status);
    }

    /**
     * Get the HigherLayer If Index.
     *
     * @return      HigherLayer If Index object.
     */
    public ZInteger getHigherLayerIfIndex()
    {
        return (ZInteger)attrList.get(HIGHER_LAYER_IF_INDEX_ATTR);
    }

    /**
     * Set the HigherLayer If Index on the CSStackData object.
     *
     * @param      ifIndex HigherLayer If Index.
     */    
    public void setHigherLayerIfIndex(int ifIndex)
    {
        updateIntegerAttr(HIGHER_LAYER_IF_INDEX_ATTR, ifIndex);
    }
    
    /**
     * Get the LowerLayer If Index.
     *
     * @return      LowerLayer If Index object.
     */
    public ZInteger getLowerLayerIfIndex()
    {
        return (ZInteger)attrList.get(LOWER_LAYER_IF_INDEX_ATTR);
    }

    /**
     * Set the LowerLayer If Index on the CSStackData object.
     *
     * @param      ifIndex LowerLayer If Index.
     */    
    public void setLowerLayerIfIndex(int ifIndex)
    {
        updateIntegerAttr(LOWER_LAYER_IF_INDEX_ATTR, ifIndex);
    }
}
