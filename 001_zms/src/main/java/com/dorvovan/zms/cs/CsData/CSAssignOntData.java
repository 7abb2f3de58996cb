/*
 * Carries four caller-supplied collections instead of typed attributes, hence an attribute count
 * of 0. They are a list of CSGponOnuPhysicalData, unassignedSNList, gponPortMap, and allocIdMap
 * holding CSGponAllocIdProfileData under Integer keys. Setters keep the references as given,
 * getters return an empty collection in place of null, and hasChanged always reports true.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AssignOntHandle;
import com.dorvovan.zms.cs.CsOper.CSAssignOntBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CSAssignOntData extends CSEntityData {

public final static transient int NUM_ATTRIBUTES = 0;

private List onuList;
private List unassignedSNList;
private Map gponPortMap;
private Map allocIdMap;

public CSAssignOntData() {
    super(new AssignOntHandle(), NUM_ATTRIBUTES);
}

public CSAssignOntData(AssignOntHandle handle) {
    super(handle, NUM_ATTRIBUTES);
}

/**
 * Copies the four references, not the collections, so a clone and its original share the same
 * lists and maps.
 */
public CSAssignOntData(CSAssignOntData data) {
    super(data);
    this.onuList = data.onuList;
    this.unassignedSNList = data.unassignedSNList;
    this.gponPortMap = data.gponPortMap;
    this.allocIdMap = data.allocIdMap;
}

/**
 * Fills three slots from allocIdMap using keys onuId + 500, + 700 and + 900, so onuId 5 reads keys
 * 505, 705 and 905. A missing key leaves its slot null, and all three stay null if onuList or
 * allocIdMap is null.
 */
public CSGponAllocIdProfileData[] getAllocData(int onuId) {
    CSGponAllocIdProfileData[] allocMap = new CSGponAllocIdProfileData[3];

    if ((onuList == null) || (allocIdMap == null)) {
        return allocMap;
    }

    allocMap[0] = (CSGponAllocIdProfileData) allocIdMap.get(new Integer(onuId + 500));
    allocMap[1] = (CSGponAllocIdProfileData) allocIdMap.get(new Integer(onuId + 700));
    allocMap[2] = (CSGponAllocIdProfileData) allocIdMap.get(new Integer(onuId + 900));

    return allocMap;
}

/**
 * Scans onuList in order and returns the first record whose name's current value equals onuName;
 * null when nothing matches or no list was set.
 */
public CSGponOnuPhysicalData getOnuData(String onuName) {
    if (onuList == null) {
        return null;
    }

    Iterator i = onuList.iterator();

    while (i.hasNext()) {
        CSGponOnuPhysicalData curOnu = (CSGponOnuPhysicalData) i.next();

        if (curOnu.getName().getCurrentValue().equals(onuName)) {
            return curOnu;
        }
    }

    return null;
}

public void setOnuList(List onuList) {
    this.onuList = onuList;
}

public void setGponPortMap(Map gponPortMap) {
    this.gponPortMap = gponPortMap;
}

public void setAllocIdMap(Map allocIdMap) {
    this.allocIdMap = allocIdMap;
}

public void setUnassignedSNList(List unassignedSNList) {
    this.unassignedSNList = unassignedSNList;
}

/**
 * A fresh empty list is returned when none was set, so adding to it stores nothing in this object.
 */
public List getOnuList() {
    if (onuList == null) {
        return new ArrayList(0);
    }

    return onuList;
}

public Map getGponPortMap() {
    if (gponPortMap == null) {
        return new HashMap(0);
    }

    return gponPortMap;
}

public Map getAllocIdMap() {
    if (allocIdMap == null) {
        return new HashMap(0);
    }

    return allocIdMap;
}

public List getUnassignedSNList() {
    if (unassignedSNList == null) {
        return new ArrayList(0);
    }

    return unassignedSNList;
}

public boolean hasChanged() {
    return true;
}

protected CSBLOper createBL() {
    return new CSAssignOntBL();
}

public Object clone() {
    return new CSAssignOntData(this);
}
}
