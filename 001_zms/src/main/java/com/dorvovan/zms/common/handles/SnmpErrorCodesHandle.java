/*
 * Identifies an SNMP error-codes entity of type "SnmpErrorCodes" under a RootHandle, by an integer
 * id. The id is set by setHandleId or read from an attribute table by extractSelfFromAttrList, and
 * getId wraps it as a ZInteger. appendAttrList adds no entries of its own. equals matches handles
 * by type and parent id, not by their own id.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSnmpErrorCodesData;

import java.util.Hashtable;

public class SnmpErrorCodesHandle extends EntityHandle {
    
    //constructors
    public SnmpErrorCodesHandle() {
        // Parentless form with group 0 and a null parent; the id stays 0 until setHandleId or
        // extractSelfFromAttrList sets it.
        super("SnmpErrorCodes", 0, null);
    }

    public SnmpErrorCodesHandle(RootHandle parentHandle) {
        super("SnmpErrorCodes", parentHandle.getGroup(), parentHandle);
        // Group comes from the parent, and the id stays 0 here.
        groupId = parentHandle.getGroup();
    }

    //copy constructor
    public SnmpErrorCodesHandle( SnmpErrorCodesHandle handle ){
        super(handle);
        snmpErrorCodesId = handle.snmpErrorCodesId;
    }

    //factory Method
    public CSEntityData createData() {
        return new CSSnmpErrorCodesData();
    }

    public Object clone() {
        return new SnmpErrorCodesHandle(this);
    }

    public void setParentHandle(RootHandle handle) {
        this.parent = handle;
    }

    protected Hashtable appendAttrList(Hashtable ht) {
        if(ht == null) {
            // A null table is replaced so the caller always gets a table back; no entries are
            // added.
            ht = new Hashtable(); // create new hashtable
        }
        return ht;
    }

    public int getHandleId() {
        return snmpErrorCodesId;
    }

    public void setHandleId(int deviceId) {
        this.snmpErrorCodesId = deviceId;
    }

    public void extractSelfFromAttrList(Hashtable ht) {
        // Only "SnmpErrorCodes_Id" is read and groupId is left alone; a missing key keeps the
        // current id.
        ZInteger i = (ZInteger) ht.get(snmpErrorCodesIdAttrName);
        if(i != null)
            snmpErrorCodesId = i.getCurrentValue();
    }
    public ZAnyType getId() {
        // The value's attribute name is the id's own decimal text, so id 7 gives a ZInteger named
        // "7" that holds 7.
        ZInteger z = new ZInteger(Integer.toString(getHandleId()));
        z.setCurrentValue(getHandleId());
        return z;
    }
    
    /**
     * RootHandle comparison does not have to use id 
     */
    public boolean equals(Object passedHandle ) {
        if(!(passedHandle instanceof SnmpErrorCodesHandle))
            return false;
        SnmpErrorCodesHandle passedTestHandle = (SnmpErrorCodesHandle) passedHandle;
        
        String thisType = this.getTypeAsString();
        String thatType = passedTestHandle.getTypeAsString();
        
        if(!thisType.equals(thatType))
            return false;
        
        // Both handles need a parent, since each parent's id is read. Two handles of the same type
        // under parents with id 3 compare equal, whatever their own ids.
        String thisDevId = getParentHandle().getId().getCurrentValueAsString();
        String passedDevId = passedTestHandle.getParentHandle().getId().getCurrentValueAsString();
        if(!thisDevId.equals(passedDevId))
            return false;
        
        return true;
    }

    //fields
    private int snmpErrorCodesId = 0;
    
    //attr names
    private final static String snmpErrorCodesIdAttrName = "SnmpErrorCodes_Id";
    
    static final long serialVersionUID = -217891804870167798L;
}
