/*
 * Identifies an ISDN VoIP voice card map under a device by group id and its own map id.
 * appendAttrList and extractSelfFromAttrList convert between the handle and a Hashtable keyed by
 * attribute name. getHandleId, getId and getMapId all expose the single mapId field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class IsdnVoIPVoiceCardMapHandle extends VoiceCardMapHandle {
    
    static final long serialVersionUID = -3634221420690296782L;

    /**
     * Constructor
     */
    public IsdnVoIPVoiceCardMapHandle() {
        // No parent and group 0; mapId stays at its default 0.
        super("IsdnVoIPVoiceCardMap", 0, null);
    }
    
    public IsdnVoIPVoiceCardMapHandle(DeviceHandle parentHandle, int groupId) {
        super("IsdnVoIPVoiceCardMap", groupId, parentHandle);
    }

    public IsdnVoIPVoiceCardMapHandle(IsdnVoIPVoiceCardMapHandle srcHandle) {
        super(srcHandle);
        // mapId is private here, so the copy constructor must copy it itself, or clone would yield
        // id 0.
        mapId = srcHandle.getHandleId();
    }
    
    public void setParentHandle(DeviceHandle parent) {
        this.parent = parent;
        return;
    }

    public void setHandleId(int mapId){
        this.mapId = mapId;
    }

    /**
     * With null input a new table is made. Otherwise the given one is filled in place and
     * returned, each value overwriting any entry already stored under its attribute name.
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

        // Absent keys leave the field as it was. A value of another type fails the ZInteger cast,
        // and a null table throws NullPointerException.
        intObj = ((ZInteger)attrList.get("IsdnVoIPVoiceCardMap_Group"));
        if (intObj != null)
            groupId = intObj.getCurrentValue();

        intObj = ((ZInteger)attrList.get("IsdnVoIPVoiceCardMap_Id"));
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
        // Each call builds a new ZInteger named to match the key read back by
        // extractSelfFromAttrList, so editing it leaves mapId untouched.
        ZInteger z = new ZInteger("IsdnVoIPVoiceCardMap_Id");
        z.setCurrentValue(this.mapId);
        return z;
    }

    public Object clone(){
        return new IsdnVoIPVoiceCardMapHandle(this);
    }

    
    // Id of this map
    private int mapId = 0;

}
