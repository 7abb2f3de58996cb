package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Abstract of line group.
 */
public class LineGroupHandle extends InterfaceHandle {

    /**
     * Fixed serialization id; keep it unchanged so stored handles still deserialize.
     */
    static final long serialVersionUID = -2033311317109274715L;

    /**
     * Constructor
     */
    public LineGroupHandle(){
        this(0, 0, null);
    }

    /**
     * Constructor.
     * @param groupId identifier of the group.
     * @param lineGroupId identifier of the line group.
     * @param parent parent of the line group.
     */
    public LineGroupHandle(int groupId, int lineGroupId, DeviceHandle parent){
        // The base constructor takes no id; the line group id is stored in this class.
        super("LineGroup", groupId, parent);
        this.lineGroupId = lineGroupId;
    }

    public LineGroupHandle(LineGroupHandle srcLineGroupHandle)
    {
        super(srcLineGroupHandle);
        // The id is copied separately because the base copy does not carry it.
        lineGroupId = srcLineGroupHandle.getHandleId();
    }

    /**
     * Appends line group parameters to the attribute list. If the input is null, generate a new one.
     * @param attrList attribute list.
     * @return The appended attribute list.
     */
    protected Hashtable appendAttrList(Hashtable attrList){
        ZString attr;
        ZInteger idAttr;

        if(attrList == null){
            attrList = new Hashtable();
        }

        attr = getType();
        attrList.put(attr.getAttrName(), attr);

        idAttr = getGroupId();
        attrList.put(idAttr.getAttrName(), idAttr);

        // The id is written under "LineGroup_Id", the same key LeaControllerHandle uses, so the
        // two cannot share one list without one overwriting the other.
        idAttr = getlineGroupId();
        attrList.put(idAttr.getAttrName(), idAttr);

        return attrList;
    }

    /**
     * Extracts line group parameters from the attribute list.
     * @param attrList attribute list.
     */
    public void extractSelfFromAttrList(Hashtable attrList){
        // The local variable hides the groupId field; this. is needed to reach the field.
        ZInteger groupId = ((ZInteger)attrList.get("LineGroup_Group"));

        if (groupId != null)
            this.groupId = groupId.getCurrentValue();

        groupId = ((ZInteger)attrList.get("LineGroup_Id"));            

        if (groupId != null)
            this.lineGroupId = groupId.getCurrentValue();
    }

    /**
     * Integer.parseInt throws NumberFormatException on null or non-numeric text, and the id is
     * then left unchanged.
     */
    public void setLineGroupId(String lineGroupId){
        this.lineGroupId = Integer.parseInt(lineGroupId);
    }

    public void setLineGroupId(int lineGroupId){
        this.lineGroupId = lineGroupId;
    }

    /**
     * Lower-case "l" in the name; getId depends on this exact name.
     */
    public ZInteger getlineGroupId(){
        ZInteger lineGroupIdAttr = new ZInteger("LineGroup_Id");
        lineGroupIdAttr.setCurrentValue(this.lineGroupId);
        return lineGroupIdAttr;
    }

    public ZAnyType getId(){
        return getlineGroupId();
    }

    public int getHandleId(){
        return lineGroupId;
    }

    public void setHandleId(int lineGroupId){
        setLineGroupId(lineGroupId);
    }

    public void setParentHandle(DeviceHandle parent){
        this.parent = parent;
        return;
    }

    public Object clone(){
        return new LineGroupHandle(this);
    }

    // Line group id.
    private int lineGroupId = 0;
}
