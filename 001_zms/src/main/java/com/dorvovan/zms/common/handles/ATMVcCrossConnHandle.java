/*
 * Identifies an ATM VC cross-connect under a DeviceHandle by group and integer id, and maps it to
 * and from a Hashtable of attributes. Two constructors take the type string as an argument, so a
 * subclass can supply its own. appendAttrList and getId reach the id through the overridable
 * getCrossConnId, so a subclass that overrides that method changes the attribute name written.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class ATMVcCrossConnHandle extends EntityHandle {
    public ATMVcCrossConnHandle() {
        this(null, 0, 0);
    }

    /**
     * Takes the group from parent.getGroup(), so a null parent throws NullPointerException here.
     */
    public ATMVcCrossConnHandle(DeviceHandle parent, int id) {
        super("ATMVcCrossConn", parent.getGroup(), parent);
        crossConnId = id;
    }

    public ATMVcCrossConnHandle(DeviceHandle parent, int group, int id) {
        super("ATMVcCrossConn", group, parent);
        crossConnId = id;
    }

	public ATMVcCrossConnHandle(DeviceHandle parent, String type,
			int group, int id) {
		super(type, group, parent);
		crossConnId = id;
	}

    public ATMVcCrossConnHandle(ATMVcCrossConnHandle handle) {
    	super(handle);
        crossConnId = handle.getHandleId();
    }

	/**
	 * Creates a handle with a null parent and a caller-chosen type.
	 */
	public ATMVcCrossConnHandle(int group, int id, String type) {
		super(type, group, null);
		crossConnId = id;
	}

    protected Hashtable appendAttrList(Hashtable ht) {
        if(ht == null) {
            ht = new Hashtable();
        }

        ZString objectType = this.getType();
        ht.put(objectType.getAttrName(), objectType);

        ZInteger groupId = this.getGroupId();
        ht.put(groupId.getAttrName(), groupId);
        groupId = this.getCrossConnId();
        ht.put(groupId.getAttrName(), groupId);

        return ht;
    }

    /**
     * Reads only the ATMVcCrossConn_Group and ATMVcCrossConn_Id keys, and a missing key keeps the
     * current value.
     */
    public void extractSelfFromAttrList(Hashtable ht) {
        // extract group id
        ZInteger gid = null;
        gid = (ZInteger)ht.get("ATMVcCrossConn_Group");
		if (gid != null) {
            this.groupId = gid.getCurrentValue();
        }

        gid = (ZInteger)ht.get("ATMVcCrossConn_Id");
        if (gid != null) {
            crossConnId = gid.getCurrentValue();
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text such as "12a",
     * and the id is then left unchanged.
     */
    public void setCrossConnId(String crossConnId) {
        this.crossConnId = Integer.parseInt(crossConnId);
    }

    public void setCrossConnId(int crossConnId) {
        this.crossConnId = crossConnId;
    }

    public ZInteger getCrossConnId() {
        ZInteger objId = new ZInteger("ATMVcCrossConn_Id");
        objId.setCurrentValue(crossConnId);
        return objId;
    }

    public ZAnyType getId() {
        return this.getCrossConnId();
    }
    
    public int getHandleId() {
        return crossConnId;
    }

    public void setHandleId(int id) {
        this.setCrossConnId(id);
    }

    public Object clone() {
    	return new ATMVcCrossConnHandle(this);
    }

	static final long serialVersionUID = 3834643464014846579L;

    private int crossConnId = 0;
   
}
