/*
 * Holds the two integer keys that link an ATM PVC path to an ATM circuit, stored by attribute name
 * in the inherited attrList and typed through a static name-to-type table. The table drives
 * createAllAttributes and extractFromAttrList, each of which runs the superclass step first and
 * then this class's attributes, while createBL supplies the matching CSAtmCktPathMapBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AtmCktPathMapHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSAtmCktPathMapBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAtmCktPathMapData extends CSEntityData {

	static final long serialVersionUID = 6037411151051372256L;
	public static final transient int NUM_ATTRIBUTES = 2;

    public static final transient String ATM_PVC_PATH_KEY_ATTR = "atmPvcPathKey";
    public static final transient String ATM_CKT_KEY_ATTR = "atmCktKey";

    /**
     * Maps each attribute name to the name of its value type; the static block below fills it once
     * with both attributes as ZInteger, which is why both getters cast to ZInteger.
     */
    private static Hashtable attrTypeHash = null;
    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
        attrTypeHash.put (ATM_PVC_PATH_KEY_ATTR, "ZInteger");
        attrTypeHash.put (ATM_CKT_KEY_ATTR, "ZInteger");
    }

    public CSAtmCktPathMapData () {
        super (new AtmCktPathMapHandle(), NUM_ATTRIBUTES);
    }

    public CSAtmCktPathMapData (AtmCktPathMapHandle handle) {
        super (handle, NUM_ATTRIBUTES);
    }

    public CSAtmCktPathMapData (CSAtmCktPathMapData data) {
        super (data);
    }

    protected void init () {
        super.init();
    }

    public ZInteger getAtmPvcPathKey () {
        return (ZInteger)attrList.get (ATM_PVC_PATH_KEY_ATTR);
    }

    public ZInteger getAtmCktKey () {
        return (ZInteger)attrList.get (ATM_CKT_KEY_ATTR);
    }

    public void setAtmPvcPathKey (int pvcPathKey) {
		updateIntegerAttr (ATM_PVC_PATH_KEY_ATTR, pvcPathKey);
	}

    /**
     * Writes the ATM circuit key attribute, the same one that getAtmCktKey reads back.
     */
    public void setAtmCktKeyType (int atmCktKey) {
		updateIntegerAttr (ATM_CKT_KEY_ATTR, atmCktKey);
    }

    public void createAllAttributes () {
        if (attrTypeHash == null) {
            init();
        }

        super.createAllAttributes();
        stdCreateAllAttributes (attrTypeHash);
    }

    public void extractFromAttrList (Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }

        super.extractFromAttrList (valueHash, clearAttrList);
        stdExtractFromAttrList (valueHash, attrTypeHash, false);
    }

    protected CSBLOper createBL () {
        return new CSAtmCktPathMapBL();
    }

    /**
     * Builds the copy through the copy constructor rather than through Object.clone.
     */
    public Object clone () {
        return new CSAtmCktPathMapData (this);
    }
}
