/*
 * Holds five attributes of an ApsChannelConfig entity: interface index, channel number, priority
 * and admin status as integers, and the group name as a string. The static attrTypeHash pairs each
 * key with its type name. createAllAttributes and extractFromAttrList let the superclass act
 * first, then pass that map to the inherited std helpers. Getters cast stored values back to their
 * Z type, and createBL supplies a new CSApsChannelConfigBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ApsChannelConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.aps.bl.CSApsChannelConfigBL;

import java.util.Hashtable;

public class CSApsChannelConfigData extends CSEntityData {

static final long serialVersionUID = -7050368243149144077L;

public final static transient int NUM_ATTRIBUTES = 5;

public final static transient String CHANNEL_IF_INDEX_ATTR = "channelIfIndex";
public final static transient String CHANNEL_NUMBER_ATTR = "channelNumber";
public final static transient String CHANNEL_PRIORITY_ATTR = "channelPriority";
/**
 * The only string-typed attribute here: its getter casts to ZString and its setter goes through
 * updateStringAttr.
 */
public final static transient String GROUP_NAME_ATTR = "groupName";
public final static transient String ADMIN_STATUS_ATTR = "adminStatus";

private static Hashtable attrTypeHash = null;

static {
    // Capacity 5 with load factor 1.0 sets a rehash threshold of 5, so the five puts below fit
    // without growing the table.
    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

    attrTypeHash.put(CHANNEL_IF_INDEX_ATTR, "ZInteger");
    attrTypeHash.put(CHANNEL_NUMBER_ATTR, "ZInteger");
    attrTypeHash.put(CHANNEL_PRIORITY_ATTR, "ZInteger");
    attrTypeHash.put(GROUP_NAME_ATTR, "ZString");
    attrTypeHash.put(ADMIN_STATUS_ATTR, "ZInteger");
}

    public CSApsChannelConfigData() {
        super(new ApsChannelConfigHandle(), NUM_ATTRIBUTES);
    }
    
    public CSApsChannelConfigData(ApsChannelConfigHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
    
    public CSApsChannelConfigData(CSApsChannelConfigData data) {
        super(data);
    }

    protected void init() {
        super.init();
    }

    public ZInteger getChannelIfIndex() {
        return (ZInteger)attrList.get(CHANNEL_IF_INDEX_ATTR); 
    }
    public ZInteger getChannelNumber() {
        return (ZInteger)attrList.get(CHANNEL_NUMBER_ATTR); 
    }
    public ZInteger getChannelPriority() {
        return (ZInteger)attrList.get(CHANNEL_PRIORITY_ATTR); 
    }
    /**
     * Cast to ZString because attrTypeHash registers this key as ZString; a stored ZInteger here
     * would throw ClassCastException.
     */
    public ZString getGroupName() {
        return (ZString)attrList.get(GROUP_NAME_ATTR); 
    }

    public void setChannelIfIndex(int value) {
        updateIntegerAttr(CHANNEL_IF_INDEX_ATTR, value); 
    }
    public void setChannelNumber(int value) {
        updateIntegerAttr(CHANNEL_NUMBER_ATTR, value); 
    }
    public void setChannelPriority(int value) {
        updateIntegerAttr(CHANNEL_PRIORITY_ATTR, value); 
    }
    public void setGroupName(String value) {
        updateStringAttr(GROUP_NAME_ATTR, value); 
    }

    public ZInteger getAdminStatus() {
        return (ZInteger)attrList.get(ADMIN_STATUS_ATTR); 
    }

    public void setAdminStatus(int value) {
        updateIntegerAttr(ADMIN_STATUS_ATTR, value); 
    }

    public void createAllAttributes() {
        if ( attrTypeHash == null ) init();
        super.createAllAttributes();
        // Runs after super.createAllAttributes, so inherited attributes exist before the five
        // listed in attrTypeHash are added.
        stdCreateAllAttributes(attrTypeHash);
    }
    public void extractFromAttrList(Hashtable valueHash, boolean isRelease) {
        if ( attrTypeHash == null ) init();
        super.extractFromAttrList(valueHash, isRelease);
        // isRelease reaches only the superclass; this class's own keys are always extracted with
        // false as the last argument.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Copies through the copy constructor rather than Object.clone.
     */
    public Object clone() {
        return new CSApsChannelConfigData(this);
    }
    
    protected CSBLOper createBL() {
        return new CSApsChannelConfigBL();
    }
}
