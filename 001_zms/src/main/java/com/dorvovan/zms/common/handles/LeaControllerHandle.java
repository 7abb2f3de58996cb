/*
 * Identifies a LEA controller under a region by group id and a controller id. appendAttrList
 * writes type, group and controller id into a Hashtable, and extractSelfFromAttrList reads group
 * and id back. The controller id travels under the name "LineGroup_Id", which is also the name
 * getLeaControllerId gives it, so a round trip keeps the value.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class LeaControllerHandle extends EntityHandle {
    
    static final long serialVersionUID = -2148615717579460702L;
    private int leaControllerId = 0;

    /**
     * Constructor
     */
    public LeaControllerHandle()
    {
        // The arguments are parent, group id, controller id: no parent, group 0, id 0.
        this(null, 0, 0);
    }
    
    /**
     * Constructor
     */
    public LeaControllerHandle(RegionHandle parent, int fid, int lineGroupId)
    {
        super("LeaController", fid, parent);
        // The third argument becomes the controller id.
        this.leaControllerId = lineGroupId;
    }
    
    public LeaControllerHandle(LeaControllerHandle srcLeaCtrlHandle)
    {
        super(srcLeaCtrlHandle);
        // The copy goes through setHandleId and then setLineGroupId, which store into
        // leaControllerId.
        setHandleId(srcLeaCtrlHandle.getHandleId());
    }

    public Object clone()
    {
        return new LeaControllerHandle(this);
    }

    public void setParentHandle(RegionHandle parent)
    {
        this.parent = parent;
        return;
    }
    
    public void extractSelfFromAttrList(Hashtable attrList)
    {
        // The group is read only under "LineGroup_Group", so it is restored only if the group
        // attribute carries that name. A missing key leaves the field unchanged, and a
        // non-ZInteger value throws ClassCastException.
        ZInteger lineGroupIdAttr = ((ZInteger)attrList.get("LineGroup_Group"));
        if (lineGroupIdAttr != null)
            groupId = lineGroupIdAttr.getCurrentValue();
        
        // "LineGroup_Id" is the name getLeaControllerId uses, so the id written by appendAttrList
        // is found here.
        lineGroupIdAttr = ((ZInteger)attrList.get("LineGroup_Id"));
        if (lineGroupIdAttr != null)
            leaControllerId = lineGroupIdAttr.getCurrentValue();
    }
    
    protected Hashtable appendAttrList(Hashtable attrList)
    {
        ZString attr;
        ZInteger idAttr;

        if (attrList == null)
        {
            attrList = new Hashtable();
        }
        
        attr = getType();
        attrList.put(attr.getAttrName(), attr);

        idAttr = getGroupId();
        attrList.put(idAttr.getAttrName(), idAttr);

        idAttr = getLeaControllerId();
        attrList.put(idAttr.getAttrName(), idAttr);

        return attrList;
    }
    /**
     * Despite its name, this sets the controller id; setHandleId routes here too.
     */
    public void setLineGroupId(int lineGroupId)
    {
        this.leaControllerId = lineGroupId;
    }
    
    public ZInteger getLeaControllerId()
    {
        // A new ZInteger is made per call, so changing it does not touch leaControllerId.
        ZInteger z = new ZInteger("LineGroup_Id");
        z.setCurrentValue(this.leaControllerId);
        return z;
    }
    public ZAnyType getId() {
        return getLeaControllerId();
    }

    public int getHandleId() {
        return this.leaControllerId;
    }

    public void setHandleId(int id) {
        setLineGroupId(id);
    }

}
