/*
 * Identifies an Action entity by group and a name string instead of a numeric id, with any
 * EntityHandle as its parent. The name is exposed both as a plain String and as a ZString
 * attribute named ActionObject_Name. getId returns that attribute, and appendAttrList and
 * extractSelfFromAttrList write and read it.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class ActionHandle extends EntityHandle {

	public ActionHandle() {
        this(0, null, null);
    }

    public ActionHandle(int groupId, String name, EntityHandle parent) {
        super("Action", groupId, parent);
        // A null name is replaced by the text ActionObject_Name, so this constructor never stores
        // null.
        if (name != null) {
            objectName = name;
        } else {
            objectName = "ActionObject_Name";
        }
    }

    public ActionHandle(ActionHandle ha) {
    	super(ha);
        objectName = ha.getActionName();
    }

    protected Hashtable appendAttrList(Hashtable ht) {
        if (ht == null) {
            ht = new Hashtable();
        }

        // append object type
        ZString objectType = this.getType();
        ht.put(objectType.getAttrName(), objectType);

        // append group id
        ZInteger groupId = this.getGroupId();
        ht.put(groupId.getAttrName(), groupId);

        // The objectType local is reused to carry the name attribute.
        objectType = this.getActionObjectName();
        ht.put(objectType.getAttrName(), objectType);

        return ht;
    }


    public void extractSelfFromAttrList(Hashtable ht) {
        // extract group id
        ZInteger gid = (ZInteger)ht.get("Action_Group");
        if (gid != null) {
            groupId = gid.getCurrentValue();
        }

        // extract ActionObjectName
        ZString name = (ZString)ht.get("ActionObject_Name");
        if (name != null) {
    		objectName = name.getCurrentValue();
        }
    }

    public void setObjectName(String name) {
		objectName = name;
    }
    
    public String getActionName() {
       	return objectName;
    }

    public ZString getActionObjectName() {
        ZString objId = new ZString("ActionObject_Name");
        objId.setCurrentValue(objectName);
        return objId;
    }

    public ZAnyType getId() {
        return this.getActionObjectName();
    }

    /**
     * There is no numeric id, so this always returns 0 and setHandleId ignores its argument.
     */
    public int getHandleId() {
        return 0;
    }

    public void setHandleId(int id) {
    }

    public Object clone() {
    	return new ActionHandle(this);
    }

    public void finalize() throws Throwable {
        super.finalize();
        objectName = null;
    }

    private String objectName = null;
    
    static final long serialVersionUID =  3062737587079968705L;

}
