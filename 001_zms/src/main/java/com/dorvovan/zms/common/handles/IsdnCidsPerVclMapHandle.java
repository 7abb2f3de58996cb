/*
 * Identifies the map of ISDN CIDs on one AAL2 VCL ATM endpoint by a group id plus its own map id.
 * The map id is kept in this class, not in CidsPerVclMapHandle. appendAttrList writes type, group
 * and map id into a Hashtable, and extractSelfFromAttrList reads group and id back by key.
 * getHandleId, getId and getMapId all report that one field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Handle for mapping out CIDS from ISDN per one VCL
 * @see Aal2VclAtmEndPointHandle 
 *
 */
public class IsdnCidsPerVclMapHandle extends CidsPerVclMapHandle {
    
    static final long serialVersionUID = -6795912751982308814L;

    private static final String TYPE = "IsdnCidsPerVclMap";
    
    public IsdnCidsPerVclMapHandle() {
        // The default has group 0 and no parent; mapId keeps its field default of 0.
        super(TYPE, 0, null);        
    }

    /**
     * Constructor
     * 
     * @param parent parent AAL2 VCL ATM Endpoint
     * @param groupId
     */
    public IsdnCidsPerVclMapHandle(Aal2VclAtmEndPointHandle parent, int groupId) {
        super(TYPE, groupId, parent);
    }
    
    public IsdnCidsPerVclMapHandle(IsdnCidsPerVclMapHandle srcHandle) {
        super(srcHandle);
        // mapId is private to this class, so the superclass copy cannot carry it; without this
        // line a clone would lose its map id and fall back to 0.
        mapId = srcHandle.getHandleId();
    }
    
    public void setParentHandle(Aal2VclAtmEndPointHandle parent) {
        this.parent = parent;
    }
    
    public void setHandleId(int mapId) {
        this.mapId = mapId;
    }
    
    /**
     * A null table yields a new one. Otherwise entries go into the given table in place, and that
     * same table is returned. Each entry is keyed by the attribute's own name, so an existing
     * entry with that name is replaced.
     */
    protected Hashtable appendAttrList(Hashtable ht){
        ZString attr;
        ZInteger idAttr;

        if(ht == null){
            ht = new Hashtable();
        }

        attr = getType();
        ht.put(attr.getAttrName(), attr);

        idAttr = getGroupId();
        ht.put(idAttr.getAttrName(), idAttr);

        idAttr = getMapId();
        ht.put(idAttr.getAttrName(), idAttr);

        return ht;
    }

    /**
     * Extract handle's attributes 
     * 
     * @param attrList list of handle's attributes
     */
    public void extractSelfFromAttrList(Hashtable attrList){
        ZInteger intObj;

        // Each key is optional, and a missing key leaves its field unchanged. A value that is not
        // a ZInteger fails the cast with ClassCastException, and a null attrList throws
        // NullPointerException.
        intObj = (ZInteger)attrList.get("IsdnCidsPerVclMap_Group");
        if(intObj != null){
            groupId = (intObj).getCurrentValue();
        }

        // This key must match the name getMapId gives the id, so that a list built by
        // appendAttrList round-trips.
        intObj = (ZInteger)attrList.get("IsdnCidsPerVclMap_Id");
        if(intObj != null){
            mapId = (intObj).getCurrentValue();
        }
    }
    
    public int getHandleId() {
        return mapId;
    }

    public ZAnyType getId() {
        return getMapId();
    }

    
    
    public ZInteger getMapId() {
        // A new ZInteger is built on each call, so changing the returned object does not change
        // mapId.
        ZInteger z = new ZInteger("IsdnCidsPerVclMap_Id");
        z.setCurrentValue(mapId);
        return z;
    }
    
    public Object clone() {
        return new IsdnCidsPerVclMapHandle(this);
    }

    
    // Id of this map
    private int mapId = 0;
}
