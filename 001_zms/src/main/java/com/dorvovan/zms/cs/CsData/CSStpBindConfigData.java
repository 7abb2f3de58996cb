package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.StpBindConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSStpBindConfigBL;

import java.util.Hashtable;

public class CSStpBindConfigData extends CSEntityData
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
    static final long serialVersionUID = -8183921797483385006L;
    
    // attribute nums
    private static final transient int NUM_ATTRIBUTES = 5;
    
    /**
     * Only three names are defined, though NUM_ATTRIBUTES says five; the count sizes the slots
     * passed to the parent, not this table.
     */
    public static final transient String LINE_GROUP_ID = "lineGroupId";
    public static final transient String INSTANCE_ID = "instanceId";
    public static final transient String PORT_PRIORITY = "portPriority";
    
    private static Hashtable attrTypeHash = null;
    static 
    {
        // Always true inside the static block, since the field starts as null at class load.
        if(attrTypeHash == null)
        {
            // Capacity five with load factor 1.0 leaves room for the three entries without a
            // rehash.
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
            
            attrTypeHash.put(LINE_GROUP_ID, "ZInteger");
            attrTypeHash.put(INSTANCE_ID, "ZInteger");           
            attrTypeHash.put(PORT_PRIORITY, "ZInteger");                    
        }
    }   
    
    /**
     * Constructor with a new handle.
     */
    public CSStpBindConfigData() 
    {
        // The no-argument constructor gives each instance a fresh handle of its own.
        super(new StpBindConfigHandle(), NUM_ATTRIBUTES);
    }
    
    /**
     * Constructor with given handle.
     */
    public CSStpBindConfigData(StpBindConfigHandle handle) 
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor.
     */
    public CSStpBindConfigData(CSStpBindConfigData other) 
    {
        super(other);
    }
	
    protected void init()
    {
        super.init();
    }
	
    public void createAllAttributes()
    {
        if (attrTypeHash == null) 
        {
            init();
        }
        // Parent attributes come first, then the three defined here.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }
    
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if(attrTypeHash == null) 
        {
            init();
        }
        
        // The parent applies the caller's clear flag; this level reads its own keys from the same
        // hash without clearing.
        super.extractFromAttrList(valueHash, clearAttrList);
        
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
	
    /**
     * Description		: This method creates the business layer for this Data Object 
     *
     * Parameter 		: Nothing
     * @return 			: Returns the business layer for this data
     * @exception 		: No Exception
     */
	
    public CSBLOper createBL() 
    {
        // Public here, unlike some sibling classes; each call returns a new business layer.
        return new CSStpBindConfigBL();
    }
	
    /**
     * Description		: This method returns a copy of this Data Object
     *
     * Parameter 		: Nothing
     * @return 			: Returns instance of CSStpBindConfigData
     * @exception 		: No Exception
     */
    public Object clone() 
    {
        // The copy is built by the copy constructor, so it starts from the parent's copy of the
        // attributes.
        return new CSStpBindConfigData(this);
    }
	
    /**
     * Get the Line Group Id.
     *
     * @return      line group id.
     */
    public ZInteger getLineGroupId()
    {
        return (ZInteger)attrList.get(LINE_GROUP_ID);
    }

    /**
     * Set the lineGroupId on the CSStpBindConfigData object.
     *
     * @param      ifIndex lineGroupId.
     */    
    public void setLineGroupId(int ifIndex)
    {
        updateIntegerAttr(LINE_GROUP_ID, ifIndex);
    }

    /**
     * Get the instanceId.
     *
     * @return      instance id.
     */
    public ZInteger getInstanceId()
    {
        return (ZInteger)attrList.get(INSTANCE_ID);
    }

    /**
     * Set the instanceId on the CSStpBindConfigData object.
     *
     * @param      instanceId instanceId.
     */    
    public void setInstanceId(int instanceId)
    {
        updateIntegerAttr(INSTANCE_ID, instanceId);
    }
		
    /**
     * Get the portPriority.
     *
     * @return      port priority.
     */
    public ZInteger getPortPriority()
    {
        return (ZInteger)attrList.get(PORT_PRIORITY);
    }

    /**
     * Set the portPriority on the CSStpBindConfigData object.
     *
     * @param      portPriority portPriority.
     */    
    public void setPortPriority(int portPriority)
    {
        updateIntegerAttr(PORT_PRIORITY, portPriority);
    }    
    
}
