/*
 * Identifies a relay port of a LEA controller by group id and a port id. appendAttrList writes
 * type, group and port id into a Hashtable, and extractSelfFromAttrList reads them back by key.
 * The port id can be set from an int or a decimal string, and it is reported as an int by
 * getHandleId and as a named ZInteger by getLeaRelayPortId and getId.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class LeaRelayPortHandle extends EntityHandle {

    static final long serialVersionUID = 4763853565839442502L;
    private int leaRelayPortId = 0;
    
    /**
     * Constructor
     */
    public LeaRelayPortHandle()
    {
        // The arguments are parent, group id, port id: no parent, group 0, port 0.
        this(null, 0, 0);
    }
    
    /**
     * Constructor
     */
    public LeaRelayPortHandle(LeaControllerHandle parent, int fid, int relayPort)
    {
        super("LeaRelayPort", fid, parent);
        this.leaRelayPortId = relayPort;
    }
    
    /**
     * Copy Constructor
     * @param srcLeaRelayPortHandle
     */
    public LeaRelayPortHandle(LeaRelayPortHandle srcLeaRelayPortHandle)
    {
        super(srcLeaRelayPortHandle);
        // The port id is copied through setHandleId, which forwards to setLeaRelayPortId(int).
        setHandleId(srcLeaRelayPortHandle.getHandleId());
    }
    
    public Object clone()
    {
        return new LeaRelayPortHandle(this);
    }
    
    /**
     * A null list becomes a new Hashtable. Otherwise values are added to the given table,
     * replacing entries with the same attribute name, and that table is returned.
     */
    protected Hashtable appendAttrList(Hashtable attrList){
        ZString attr;
        ZInteger idAttr;

        if(attrList == null)
        {
            attrList = new Hashtable();
        }
        
        attr = getType();
        attrList.put(attr.getAttrName(), attr);

        idAttr = getGroupId();
        attrList.put(idAttr.getAttrName(), idAttr);

        idAttr = getLeaRelayPortId();
        attrList.put(idAttr.getAttrName(), idAttr);

        return attrList;
    }

    public void extractSelfFromAttrList(Hashtable attrList)
    {
        // Each key is optional, and an absent key leaves that field unchanged. A value that is not
        // a ZInteger fails the cast.
        ZInteger relayGroupIdAttr = ((ZInteger)attrList.get("LeaRelayPort_Group"));
        
        if (( relayGroupIdAttr) != null)
            groupId = (( relayGroupIdAttr)).getCurrentValue();
        
        // The key matches the name getLeaRelayPortId uses, so output from appendAttrList restores
        // the port id.
        relayGroupIdAttr = 
            ((ZInteger)attrList.get("LeaRelayPort_Id"));
        
        if ( relayGroupIdAttr != null)
            leaRelayPortId = ((( relayGroupIdAttr)).getCurrentValue());
    }
    
    public void setLeaRelayPortId(String id)
    {
        // Integer.parseInt throws NumberFormatException for null, empty or non-decimal text,
        // leaving the id as it was; "12" sets the id to 12.
        this.leaRelayPortId = Integer.parseInt(id);
    }
    
    public void setLeaRelayPortId(int id)
    {
        this.leaRelayPortId = id;
    }

    public ZInteger getLeaRelayPortId()
    {
        // A new ZInteger per call, so callers can modify it without changing leaRelayPortId.
        ZInteger z = new ZInteger("LeaRelayPort_Id");
        z.setCurrentValue(this.leaRelayPortId);
        return z;
    }

    public ZAnyType getId() 
    {
        return getLeaRelayPortId();
    }

    public int getHandleId() 
    {
        return this.leaRelayPortId;
    }

    public void setHandleId(int id)
    {
        setLeaRelayPortId(id);
    }

    public void setParentHandle(LeaControllerHandle parent) 
    {
        this.parent = parent;
        return;
    }
}
