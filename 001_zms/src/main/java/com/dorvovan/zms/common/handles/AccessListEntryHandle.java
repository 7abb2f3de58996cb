/*
 * Identifies one entry of an access list, with an AccessListHandle as parent, by group and an
 * integer entry id, and moves that identity in and out of a Hashtable of typed attributes. The
 * constructors take no id, so it stays 0 until setHandleId, setAccessListEntryId or
 * extractSelfFromAttrList sets it.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class AccessListEntryHandle extends EntityHandle {
	static final long serialVersionUID = -2373239674441020755L;

	public AccessListEntryHandle() {
        this(null, 0);
    }

    public AccessListEntryHandle(AccessListHandle parent, int group) {
        super("AccessListEntry", group, parent);
    }

    /**
     * Used by clone; after the superclass copy, it copies the entry id read from the source with
     * getHandleId.
     */
    protected AccessListEntryHandle(AccessListEntryHandle handle) {
    	super(handle);
        accessEntryId = handle.getHandleId();
    }

    public Object clone() {       
    	return new AccessListEntryHandle(this);
    }
        
    protected Hashtable appendAttrList(Hashtable ht) {
        if(ht == null) {
            ht = new Hashtable();
        }

        ZString objectType = this.getType();
        ht.put(objectType.getAttrName(), objectType);

        ZInteger groupId = this.getGroupId();
        ht.put(groupId.getAttrName(), groupId);
        groupId = this.getAccessListEntryId();
        ht.put(groupId.getAttrName(), groupId);

        return ht;
    }

    /**
     * Each key is optional, and a missing AccessListEntry_Group or AccessListEntry_Id keeps the
     * current value.
     */
    public void extractSelfFromAttrList(Hashtable ht) {
        // extract group id
        ZInteger gid = (ZInteger)ht.get("AccessListEntry_Group");

        if (gid != null) {
            this.groupId = gid.getCurrentValue();
        }
		// extract entry id
        gid = (ZInteger)ht.get("AccessListEntry_Id");

        if (gid != null) {
            accessEntryId = gid.getCurrentValue();
        }
    }

    public void setAccessListEntryId(int aclEntryId) {
        accessEntryId = aclEntryId;
    }

    /**
     * Returns a new ZInteger on each call; for example, entry id 3 gives a value of 3 under
     * AccessListEntry_Id, the key that extractSelfFromAttrList reads.
     */
    public ZInteger getAccessListEntryId() {
        ZInteger objId = new ZInteger("AccessListEntry_Id");
        objId.setCurrentValue(accessEntryId);
        return objId;
    }

    public int getHandleId() {
        return accessEntryId;
    }

    public void setHandleId(int id) {
        this.setAccessListEntryId(id);
    }

    public ZAnyType getId() {
        return this.getAccessListEntryId();
    }

    private int accessEntryId = 0;
}
