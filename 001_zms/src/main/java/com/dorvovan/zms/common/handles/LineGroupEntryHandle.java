package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Abstract of line group entry.
 */
public class LineGroupEntryHandle extends EntityHandle {

    /**
     * Fixed serialization id; changing it breaks reading of previously serialized handles of this
     * class.
     */
    static final long serialVersionUID = -5341743555692887844L;

    /**
     * Constructor
     */
    public LineGroupEntryHandle(){
        this(0, 0, null);
    }

    /**
     * Constructor.
     * @param groupId identifier of the group.
     * @param lineGroupId identifier of the line group entry.
     * @param parent parent of the line group entry.
     */
    public LineGroupEntryHandle(int groupId, int lineGroupId, LineGroupHandle parent){
        // The lineGroupId argument is stored as this entry's own id.
        super("LineGroupEntry", groupId, parent);
        this.lineGroupEntryId = lineGroupId;
    }

    /**
     * Protected copy constructor, used by clone; the entry id is copied after the base state.
     */
    protected LineGroupEntryHandle(LineGroupEntryHandle srcLineGroupEntryHandle)
    {
        super(srcLineGroupEntryHandle);
        lineGroupEntryId = srcLineGroupEntryHandle.getHandleId();
    }

    /**
     * Appends line group entry parameters to the attribute list. If the input is null, generate a new one.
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

        idAttr = getLineGroupEntryId();
        attrList.put(idAttr.getAttrName(), idAttr);

        return attrList;
    }

    /**
     * Extracts line group entry parameters from the attribute list.
     * @param attrList attribute list.
     */
    public void extractSelfFromAttrList(Hashtable attrList){
        // The local variable hides the groupId field, so the assignments below use this. to reach
        // the field.
        ZInteger groupId = ((ZInteger)attrList.get("LineGroupEntry_Group"));

        if (groupId != null)
            this.groupId = groupId.getCurrentValue();

        // The same local is reused for the entry id; a missing key leaves that field unchanged.
        groupId = ((ZInteger)attrList.get("LineGroupEntry_Id"));            

        if (groupId != null)
            this.lineGroupEntryId = groupId.getCurrentValue();
    }

    /**
     * Integer.parseInt throws NumberFormatException on null or non-numeric text, and the id is
     * then left unchanged.
     */
    public void setLineGroupEntryId(String lineGroupId){
        this.lineGroupEntryId = Integer.parseInt(lineGroupId);
    }

    public void setLineGroupEntryId(int lineGroupId){
        this.lineGroupEntryId = lineGroupId;
    }

    /**
     * Returns a new attribute each call; its name matches the key read in extractSelfFromAttrList.
     */
    public ZInteger getLineGroupEntryId(){
        ZInteger lineGroupIdAttr = new ZInteger("LineGroupEntry_Id");
        lineGroupIdAttr.setCurrentValue(this.lineGroupEntryId);
        return lineGroupIdAttr;
    }

    public ZAnyType getId(){
        return getLineGroupEntryId();
    }

    public int getHandleId(){
        return lineGroupEntryId;
    }

    public void setHandleId(int lineGroupId){
        setLineGroupEntryId(lineGroupId);
    }

    /**
     * Only a LineGroupHandle is accepted as the parent of an entry.
     */
    public void setParentHandle(LineGroupHandle parent){
        this.parent = parent;
        return;
    }

    public Object clone(){
        return new LineGroupEntryHandle(this);
    }

    private int lineGroupEntryId = 0;
}
