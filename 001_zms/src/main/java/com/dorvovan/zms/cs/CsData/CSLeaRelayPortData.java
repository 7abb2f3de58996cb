package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.LeaRelayPortHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.lea.bl.CSLeaRelayPortBL;

import java.util.Hashtable;

/**
 * This class stores meta data of an lea Controller Relay port.
 */
public 
class CSLeaRelayPortData extends CSEntityData
{
    /**
     * Serialization version; keep it unchanged while serialized instances must still be readable.
     */
    static final long serialVersionUID = 681731580634302821L;

    /** Total number of relay port of each Lea Relay Board */
    public final static transient int NUM_PORT_PER_SLOT = 24;

    /** Total number of attributes of this Entity */
    public final static transient int NUM_ATTRIBUTES = 8;

    /** Attribute names for this Entity */
    public final static transient String INDEX_ATTR        = "relayIndex";
    public final static transient String SLOT_ATTR        = "slot";
    public final static transient String PORT_ATTR        = "port";
    public final static transient String STATUS_ATTR       = "status";
    public final static transient String DEVICE_IP_ATTR     = "deviceIp";
    public final static transient String DEVICE_NAME_ATTR     = "deviceName";
    public final static transient String COMM_NAME_ATTR      = "commName";
    public final static transient String ADSL_PHY_KRY_ATTR      = "adslPhyKey";

    /**
     * Maps the attribute name to the type name.
     */
    private static Hashtable attrTypeHash = null;

    static {
        // NUM_ATTRIBUTES (8) must match the eight entries below, including the ADSL key.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
        attrTypeHash.put(INDEX_ATTR, "ZInteger");
        attrTypeHash.put(SLOT_ATTR, "ZInteger");
        attrTypeHash.put(PORT_ATTR, "ZInteger");
        attrTypeHash.put(STATUS_ATTR, "ZInteger");
        attrTypeHash.put(DEVICE_IP_ATTR, "ZIPAddress");
        attrTypeHash.put(DEVICE_NAME_ATTR, "ZString");
        attrTypeHash.put(COMM_NAME_ATTR, "ZString");
        attrTypeHash.put(ADSL_PHY_KRY_ATTR, "ZInteger");
    }

    /** Constructor */
    public
    CSLeaRelayPortData()
    {
        super(new LeaRelayPortHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor.
     *
     * @param handle an CS Handle
     */
    public
    CSLeaRelayPortData(LeaRelayPortHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * copy constructor
     */
    public
    CSLeaRelayPortData(CSLeaRelayPortData relayPortData)
    {
        super(relayPortData);
    }

    protected void
    init()
    {
        super.init();

        // Do init tasks that are specific to this class here
    }

    /************************************************************************************
     * 
     * Start of get methods.
     * 
     ************************************************************************************/
    public ZInteger getAdslPhyKeyKey()
    {
        return ((ZInteger) attrList.get(ADSL_PHY_KRY_ATTR));
    }
    /**
     * Returns relay port index
     *
     * @return a ZInteger that has the current value of the relay port.
     */
    public ZInteger
    getIndex()
    {
        return ((ZInteger) attrList.get(INDEX_ATTR));
    }

    /**
     * Returns relay port, which is calculated from port index if not set.
     *
     * @return a ZInteger that has the current value of the relay port.
     */
    public ZInteger
    getPort()
    {
        // Port is derived lazily from the index when it is missing. This getter can therefore
        // write the slot and port attributes.
        ZInteger port = (ZInteger) attrList.get(PORT_ATTR);
        ZInteger index = getIndex();
        if (port==null && index != null) {
           setPortSlot(index.getCurrentValue());
           port = (ZInteger) attrList.get(PORT_ATTR);
        }
        return port;
    }


    /**
     * Returns relay port slot
     *
     * @return a ZInteger that has the current value of the relay port slot.
     */
    public ZInteger
    getSlot()
    {
        // Slot is derived lazily from the index in the same way as getPort. It returns null only
        // when both slot and index are absent.
        ZInteger slot = (ZInteger) attrList.get(SLOT_ATTR);
        ZInteger index = getIndex();
        if (slot==null && index != null) {
            setPortSlot(index.getCurrentValue());
            slot = (ZInteger) attrList.get(SLOT_ATTR);
         }
        return slot;
    }

    /**
     * Returns relay port status
     *
     * @return a ZInteger that has the current value of the relay port.
     */
    public ZInteger
    getStatus()
    {
        return ((ZInteger) attrList.get(STATUS_ATTR));
    }
    
    /** 
     * Get the IP address of the device where the relay is on.    
     */    
    public ZIPAddress
    getDeviceIP()
    {
        return ((ZIPAddress) attrList.get(DEVICE_IP_ATTR));
    }
    /**
     *  Returns the device name where the relay is on.    
     */    
    public ZString
    getDeviceName()
    {
        return ((ZString) attrList.get(DEVICE_NAME_ATTR));
    }
    public ZString
    getCommName()
    {
        return ((ZString) attrList.get(COMM_NAME_ATTR));
    }

    /************************************************************************************
     * 
     * Start of set methods.
     * 
     ***********************************************************************************/

    public void  setAdslPhyKeyKey(int i)
    {
        updateIntegerAttr(ADSL_PHY_KRY_ATTR, i);
    }
    
    /**
     * Set relay index
     *
     * @param index an int that represents the index value.
     */
    public void 
    setIndex(int index)
    {
        updateIntegerAttr(INDEX_ATTR, index );
        // Keeping slot and port derived from the index keeps the three attributes consistent.
        setPortSlot(index);
    }
    
    private void 
    setPortSlot(int index)
    {
        int port=0;
        int slot=0;
        
        // Index 0 maps to slot 0, port 0. For example, index 24 gives slot 1, port 24, and index
        // 25 gives slot 2, port 1.
        if (index!=0) {
            slot = (index-1) / NUM_PORT_PER_SLOT;
            port = (index-1) % NUM_PORT_PER_SLOT + 1;
            slot++;
        }
        updateIntegerAttr(PORT_ATTR, port );
        updateIntegerAttr(SLOT_ATTR, slot );
    }

    /**
     * Set relay port
     *
     * @param port an int that represents the port value.
     */
    public void 
    setPort(int port)
    {
        // Needs a slot, either stored or derivable from the index. Otherwise getSlot() returns
        // null and this line throws. Example: slot 2, port 3 gives index 27.
        int index=(getSlot().getCurrentValue()-1)*NUM_PORT_PER_SLOT+port;
        updateIntegerAttr(INDEX_ATTR, index );
        updateIntegerAttr(PORT_ATTR, port );
    }
    
    /**
     * Set relay slot
     *
     * @param slot an int that represents the slot value.
     */
    public void 
    setSlot(int slot)
    {
        // Needs a port, either stored or derivable from the index, or this throws. Example: slot
        // 3, port 1 gives index 49.
        int index=(slot-1)*NUM_PORT_PER_SLOT+getPort().getCurrentValue();
        updateIntegerAttr(INDEX_ATTR, index );
        updateIntegerAttr(SLOT_ATTR, slot );
    }
    
    /**
     * Set relay status
     *
     * @param status an int that represents the status value.
     */
    public void 
    setStatus(int status)
    {
        updateIntegerAttr(STATUS_ATTR, status );
    }
    public void  setDeviceIP(String s)
    {
        updateIPAddressAttr(DEVICE_IP_ATTR, s);
    }
    public void  setDeviceName(String s)
    {
        updateStringAttr(DEVICE_NAME_ATTR, s);
    }
    public void  setCommName(String s)
    {
        updateStringAttr(COMM_NAME_ATTR, s);
    }

    /**
     * Set relay port as a default name, "Slot N-Port M"
     */
    public void 
    setNameAsDefault()
    {
        int port=0;
        int slot=0;

        // Needs the index to be set, or this throws NullPointerException. It uses the same
        // arithmetic as setPortSlot, except that index 0 gives "Slot 1-Port 0".
        int index=getIndex().getCurrentValue();

        slot = (index-1) / NUM_PORT_PER_SLOT;
        port = (index-1) % NUM_PORT_PER_SLOT + 1;
        slot++;

        setName("Slot "+slot+"-Port "+port);

    }


    /**
     * Parent attributes are created first, then the relay attributes from attrTypeHash.
     */
    public void
    createAllAttributes()
    {
        // Allocate and initialize all of the attributes of this entity.
        if (attrTypeHash == null) { 
            init(); 
        }

        // Call the super class's createAllAttributes() method
        super.createAllAttributes();

        // Call the standard method that creates the the attributes
        stdCreateAllAttributes(attrTypeHash);
    }


    public void
    extractFromAttrList(Hashtable valueHash,
            boolean clearAttrList)
    {
        if (attrTypeHash == null) {
            init();
        }
        // Parent attributes are extracted first. The false argument leaves clearing to the super
        // call.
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
       return new CSLeaRelayPortData(this);
    }

    protected CSBLOper
    createBL()
    {
        return new CSLeaRelayPortBL();
    }
}
