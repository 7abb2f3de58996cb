package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IuaServerHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIuaServerBL;

import java.util.Hashtable;

/**
 * MIB data of an IUA server entry.
 */
public
class CSIuaServerData extends CSEntityData
{
    /**
     * Serialization version; keep it unchanged while serialized instances must still be readable.
     */
    private static final long serialVersionUID = 5764211418741892548L;

    /** Total number of attributes of this Entity */
    public final static transient int NUM_ATTRIBUTES = 4;

    /** Attribute names for this Entity */
    public final static transient String APPL_INDEX_ATTR = "applIndex";
    public final static transient String SERVER_INDEX_ATTR = "serverIndex";

    public final static transient String ADDR_ATTR= "addr";
    public final static transient String UDP_PORT_ATTR = "udpPortNumber";
    
    /**
     * Maps the attribute name to the type name.
     */
    private static Hashtable attrTypeHash = null;

    static {
        // NUM_ATTRIBUTES must equal the number of entries below. With load factor 1.0 the four
        // entries fit without a rehash.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
        // The type names here choose the attribute class that the std* helpers create and extract
        // for each attribute.
        attrTypeHash.put(ADDR_ATTR, "ZString");
        attrTypeHash.put(APPL_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(SERVER_INDEX_ATTR, "ZInteger"); 
        attrTypeHash.put(UDP_PORT_ATTR, "ZInteger");
    }

    /** Constructor */
    public
    CSIuaServerData()
    {
        super(new IuaServerHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor.
     * @param handle an CS Handle
     */
    public
    CSIuaServerData(IuaServerHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * copy constructor
     */
    public
    CSIuaServerData(CSIuaServerData data)
    {
        super(data);
    }

    protected void
    init()
    {
        super.init();
        
        // Do init tasks that are specific to this class here
    }

    /**
     * Returns the application index
     *
     * @return a ZInteger that has the current value of the application index.
     */
    public ZInteger
    getApplIndex()
    {
        return ((ZInteger) attrList.get(APPL_INDEX_ATTR));
    }

    /**
     * Returns the server index
     *
     * @return a ZInteger that has the current value of the server index.
     */
    public ZInteger
    getServerIndex()
    {
        return ((ZInteger) attrList.get(SERVER_INDEX_ATTR));
    }
    
    public ZInteger
    getUdpPortNumber()
    {
        return ((ZInteger) attrList.get(UDP_PORT_ATTR));
    }
 
    /**
     *Address
     *
     * @return a address that has the current value of the entry.
     */
    public ZString
    getAddr()
    {
        return ((ZString) attrList.get(ADDR_ATTR));
    }

    

    /**
     * set applIndex
     */
    public void 
    setApplIndex(int applIndex)
    {
        updateIntegerAttr(APPL_INDEX_ATTR, applIndex );
    }
    
    /**
     * set serverIndex
     */
    public void 
    setServerIndex(int serverIndex)
    {
        updateIntegerAttr(SERVER_INDEX_ATTR, serverIndex );
    }
    
    public void
    setUdpPortNumber(int udp)
    {
        updateIntegerAttr(UDP_PORT_ATTR, udp );
    }
   
    
    /**
     *  set address
     */
    public void 
    setAddr(String addr)
    {
         updateStringAttr(ADDR_ATTR, addr );
    }

    
    
    /**
     * Parent attributes are created first, and this class's attributes are added after them.
     */
    public void
    createAllAttributes()
    {
        // Allocate and initialize all of the attributes of this entity.
        if (attrTypeHash == null) { init(); }

        // Call the super class's createAllAttributes() method
        super.createAllAttributes();

        // Call the standard method that creates the the attributes
        stdCreateAllAttributes(attrTypeHash);
    }


    public void
    extractFromAttrList(Hashtable valueHash,
            boolean clearAttrList)
    {
        // Parent attributes are extracted before this class's own. The false argument means the
        // std helper does not clear the list a second time.
        if (attrTypeHash == null) { init(); }
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    
    }


    /**
     * Creates a clone of this object.
     *
     * @return a new object that is a copy of the receiver.
     */
    public Object
    clone()
    {
        // Copies through the copy constructor rather than Object.clone.
        return new CSIuaServerData(this);
    }

    protected CSBLOper
    createBL()
    {
        return new CSIuaServerBL();
    }
    


}
