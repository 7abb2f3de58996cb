package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.StpParamsConfigHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSStpParamsConfigBL;

import java.util.Hashtable;

public class CSStpParamsConfigData extends CSEntityData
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
     * Eight names are defined but NUM_ATTRIBUTES is five; only the count is passed to the parent.
     */
    public static final transient String REVISION = "revision";
    public static final transient String BRIDGE_PRIORITY = "bridgePriority";
    public static final transient String FORCE_VERSION = "forceVersion";
    public static final transient String FWD_DELAY = "fwdDelay";
    public static final transient String HELLO_TIME = "helloTime";
    public static final transient String MIGRATE_TIME = "migrateTime";
    public static final transient String HOLD_COUNT = "holdCount";
    public static final transient String MAX_AGE = "maxAge";
          
            
    private static Hashtable attrTypeHash = null;
    static 
    {
        if(attrTypeHash == null)
        {
            // Capacity five with load factor 1.0 holds eight entries only after the table grows.
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
              
            // Revision and migrate time are long-valued; the other six are integers.
            attrTypeHash.put(REVISION, "ZLong"); 
            attrTypeHash.put(BRIDGE_PRIORITY, "ZInteger");
            attrTypeHash.put(FORCE_VERSION, "ZInteger");
            attrTypeHash.put(FWD_DELAY, "ZInteger");
            attrTypeHash.put(HELLO_TIME, "ZInteger");
            attrTypeHash.put(MIGRATE_TIME, "ZLong");
            attrTypeHash.put(HOLD_COUNT, "ZInteger");
            attrTypeHash.put(MAX_AGE, "ZInteger");
        }
    }   
    
    /**
     * Constructor with a new handle.
     */
    public CSStpParamsConfigData() 
    {
        // Each instance made this way gets a fresh handle.
        super(new StpParamsConfigHandle(), NUM_ATTRIBUTES);
    }
    
    /**
     * Constructor with given handle.
     */
    public CSStpParamsConfigData(StpParamsConfigHandle handle) 
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor.
     */
    public CSStpParamsConfigData(CSStpParamsConfigData other) 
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
        // Parent attributes are created before the eight listed here.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }
    
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if(attrTypeHash == null) 
        {
            init();
        }
        
        // The parent uses the caller's clear flag; this level reads its keys without clearing.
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
        return new CSStpParamsConfigBL();
    }
	
    /**
     * Description		: This method returns a copy of this Data Object
     *
     * Parameter 		: Nothing
     * @return 			: Returns instance of CSStpParamsConfigData
     * @exception 		: No Exception
     */
    public Object clone() 
    {
        // Copies through the copy constructor.
        return new CSStpParamsConfigData(this);
    }
}
