/*
 * Identifies an ISDN V5.2 voice card map under a device by group id and a map id held in this
 * class. appendAttrList turns the handle into a Hashtable of type, group and map id, and
 * extractSelfFromAttrList restores group and map id from such a table. The map id is exposed as an
 * int through getHandleId and as a named ZInteger through getMapId and getId.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class IsdnV52VoiceCardMapHandle extends VoiceCardMapHandle {

    static final long serialVersionUID = -923964115524473993L;
    
    /**
     * Constructor
     */
    public IsdnV52VoiceCardMapHandle(){
        // Group 0 and no parent; mapId starts at 0 from its field default.
        super("IsdnV52VoiceCardMap", 0, null);
    }
    
    public IsdnV52VoiceCardMapHandle(DeviceHandle parentHandle,
                                 int groupId)
    {
        super("IsdnV52VoiceCardMap", groupId, parentHandle);
    }
    
    public IsdnV52VoiceCardMapHandle(IsdnV52VoiceCardMapHandle srcIsdnV52VoiceCardMapHandle){
        super(srcIsdnV52VoiceCardMapHandle);
        // The superclass copy cannot reach the private mapId, so it is copied here; clone relies
        // on this.
        mapId = srcIsdnV52VoiceCardMapHandle.getHandleId();
    }

    public void setParentHandle(DeviceHandle parent){
        this.parent = parent;
        return;
    }
    
    public void setHandleId(int mapId){
        this.mapId = mapId;
    }

    /**
     * A null list is replaced by a new Hashtable. Otherwise attributes are added to the caller's
     * table and that table is returned. Keys are the attributes' own names, so a repeated name
     * overwrites the earlier value.
     */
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

        idAttr = getMapId();
        attrList.put(idAttr.getAttrName(), idAttr);

        return attrList;
    }

    public void extractSelfFromAttrList(Hashtable attrList)
    {
        ZInteger intObj;

        // Missing keys leave their fields as they were, so a table with only
        // "IsdnV52VoiceCardMap_Id" updates the map id and keeps the group. A non-ZInteger value
        // throws ClassCastException at the cast.
        intObj = ((ZInteger)attrList.get("IsdnV52VoiceCardMap_Group"));
        if (intObj != null)
            groupId = intObj.getCurrentValue();

        intObj = ((ZInteger)attrList.get("IsdnV52VoiceCardMap_Id"));
        if (intObj != null)
            mapId = intObj.getCurrentValue();
    }

    public int getHandleId(){
        return mapId;
    }

    public ZAnyType getId(){
        return getMapId();
    }
    
    public ZInteger getMapId(){
        // The name matches the key extractSelfFromAttrList reads, which lets a table from
        // appendAttrList restore the same map id.
        ZInteger mapIdAttr = new ZInteger("IsdnV52VoiceCardMap_Id");
        mapIdAttr.setCurrentValue(this.mapId);
        return mapIdAttr;
    }

    public Object clone(){
        return new IsdnV52VoiceCardMapHandle(this);
    }

    
    // Id of this map
    private int mapId = 0;
    
}
