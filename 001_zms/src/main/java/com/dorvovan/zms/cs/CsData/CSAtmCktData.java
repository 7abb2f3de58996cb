/*
 * Abstract base holding seven attributes shared by AtmCkt data subclasses. circuitType, role,
 * cktLevel and the upstream and downstream Pvc keys are integers, and the two Pvc types are
 * strings. The constructor adds the subclass's own attribute count to these seven before calling
 * CSEntityData. createAllAttributes and extractFromAttrList run the superclass first and then this
 * class's private attrTypeHash. No clone is defined here, and createBL returns a CSAtmCktBL unless
 * a subclass overrides it.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AtmCktHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSAtmCktBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public abstract class CSAtmCktData extends CSEntityData {

static final long serialVersionUID = 8276140996941417820L;

/**
 * Count of this class's attributes only; the constructor adds the subclass's count to it.
 */
public final static transient int NUM_ATTRIBUTES = 7;

public final static transient String CIRCUIT_TYPE_ATTR = "circuitType";
public final static transient String DOWNSTREAM_PVC_KEY_ATTR = "downstreamPvcKey";
public final static transient String DOWNSTREAM_PVC_TYPE_ATTR = "downstreamPvcType";
public final static transient String ROLE_ATTR = "role";
public final static transient String UPSTREAM_PVC_KEY_ATTR = "upstreamPvcKey";
public final static transient String UPSTREAM_PVC_TYPE_ATTR = "upstreamPvcType";
public final static transient String CKT_LEVEL_ATTR = "cktLevel";

private static Hashtable attrTypeHash = null;

static {
    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

    attrTypeHash.put(CIRCUIT_TYPE_ATTR, "ZInteger");
    attrTypeHash.put(DOWNSTREAM_PVC_KEY_ATTR, "ZInteger");
    // The Pvc type attributes are strings while the matching Pvc key attributes are integers, and
    // the getters cast to match.
    attrTypeHash.put(DOWNSTREAM_PVC_TYPE_ATTR, "ZString");
    attrTypeHash.put(ROLE_ATTR, "ZInteger");
    attrTypeHash.put(UPSTREAM_PVC_KEY_ATTR, "ZInteger");
    attrTypeHash.put(UPSTREAM_PVC_TYPE_ATTR, "ZString");
    attrTypeHash.put(CKT_LEVEL_ATTR, "ZInteger");
}

    /**
     * numAttributes is the subclass's own count: a subclass with 3 attributes passes 3, and
     * CSEntityData receives 7 + 3 = 10.
     */
    public CSAtmCktData(AtmCktHandle handle, int numAttributes) {
        super(handle, NUM_ATTRIBUTES + numAttributes);
    }

    /**
     * Since this class is abstract, this constructor only runs when a subclass's constructor calls
     * super with an existing object.
     */
    public CSAtmCktData(CSAtmCktData data) {
        super(data);
    }

    protected void init() {
        super.init();
    }

    public ZInteger getCircuitType() {
        return (ZInteger)attrList.get(CIRCUIT_TYPE_ATTR);
    }

    public ZInteger getDownstreamPvcKey() {
        return (ZInteger)attrList.get(DOWNSTREAM_PVC_KEY_ATTR);
    }

    public ZString getDownstreamPvcType() {
        return (ZString) attrList.get(DOWNSTREAM_PVC_TYPE_ATTR);
    }

    public ZInteger getRole() {
        return (ZInteger)attrList.get(ROLE_ATTR);
    }

    public ZInteger getUpstreamPvcKey() {
        return (ZInteger)attrList.get(UPSTREAM_PVC_KEY_ATTR);
    }

    public ZString getUpstreamPvcType() {
        return (ZString) attrList.get(UPSTREAM_PVC_TYPE_ATTR);
    }

    public ZInteger getCktLevel() {
        return (ZInteger)attrList.get(CKT_LEVEL_ATTR);
    }

    public void setCircuitType(int circuitType) {
        updateIntegerAttr(CIRCUIT_TYPE_ATTR, circuitType);
    }

    public void setDownstreamPvcKey(int downstreamPvcKey) {
        updateIntegerAttr(DOWNSTREAM_PVC_KEY_ATTR, downstreamPvcKey);
    }

    public void setDownstreamPvcType(String downstreamPvcType) {
        updateStringAttr(DOWNSTREAM_PVC_TYPE_ATTR,
                     downstreamPvcType);
    }

    public void setRole(int role) {
        updateIntegerAttr(ROLE_ATTR, role);
    }

    public void setUpstreamPvcKey(int upstreamPvcKey) {
        updateIntegerAttr(UPSTREAM_PVC_KEY_ATTR, upstreamPvcKey);
    }

    public void setUpstreamPvcType(String upstreamPvcType) {
        updateStringAttr(UPSTREAM_PVC_TYPE_ATTR,
                     upstreamPvcType);
    }

    public void setCktLevel(int cktLevel) {
        updateIntegerAttr(CKT_LEVEL_ATTR, cktLevel);
    }

    public void createAllAttributes() {
        if ( attrTypeHash == null ) init();
        super.createAllAttributes();
        // Runs after super.createAllAttributes, so CSEntityData's attributes exist before these
        // seven are added.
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
     * Returns a new CSAtmCktBL on each call for every subclass that does not override it.
     */
    protected CSBLOper createBL() {
        return new CSAtmCktBL();
    }

}
