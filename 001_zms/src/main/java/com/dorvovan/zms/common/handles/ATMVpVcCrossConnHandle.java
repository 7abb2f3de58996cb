/*
 * Specialises the VC cross-connect handle with the type "ATMVpVcCrossConn" and its own attribute
 * names. The id stays stored in the parent class and is reached through getHandleId and
 * setCrossConnId.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZInteger;

import java.util.Hashtable;

public class ATMVpVcCrossConnHandle extends ATMVcCrossConnHandle {

    public ATMVpVcCrossConnHandle() {
        this(0, 0);
    }

    /**
     * parent.getGroup() is evaluated first, so a null parent throws NullPointerException.
     */
    public ATMVpVcCrossConnHandle(DeviceHandle parent, int id) {
        this(parent, parent.getGroup(), id);
    }

    public ATMVpVcCrossConnHandle(DeviceHandle parent, int group, int id) {
    	super(parent, "ATMVpVcCrossConn", group, id);
    }
    
    public ATMVpVcCrossConnHandle(int group, int id) {
    	super(group, id, "ATMVpVcCrossConn");
    }

    public ATMVpVcCrossConnHandle(ATMVpVcCrossConnHandle handle) {
    	super(handle);
    }
    
    public void extractSelfFromAttrList(Hashtable ht) {
    	// extract group id
        ZInteger gid = null;
        gid = (ZInteger)ht.get("ATMVpVcCrossConn_Group");
		if (gid != null) {
            this.groupId = gid.getCurrentValue();
        }

        gid = (ZInteger)ht.get("ATMVpVcCrossConn_Id");
        if (gid != null) {
        	this.setCrossConnId(gid.getCurrentValue());
        }
    }

    /**
     * Overrides the parent's version, so the inherited appendAttrList and getId emit the id under
     * ATMVpVcCrossConn_Id, the key that extractSelfFromAttrList reads.
     */
    public ZInteger getCrossConnId() {
        ZInteger objId = new ZInteger("ATMVpVcCrossConn_Id");
        objId.setCurrentValue(this.getHandleId());
        return objId;
    }

    public Object clone() {
    	return new ATMVpVcCrossConnHandle(this);
    }

	static final long serialVersionUID = 3834643464013846579L;
}
