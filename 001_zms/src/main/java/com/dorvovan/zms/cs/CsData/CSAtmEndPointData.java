/*
 * Base for ATM endpoint entities: keeps named ATM attributes such as the interface index, vpi,
 * traffic descriptor indexes and line group id and key in the inherited attrList, typed through a
 * static name-to-type table, plus an OAM F4 ping value held in its own field outside that list.
 * Subclasses add their own attribute count through the constructor. createAllAttributes and
 * extractFromAttrList run the superclass step before this class's table, so the inherited
 * attributes are handled first. Each setter goes through updateIntegerAttr or updateLongAttr to
 * match the type recorded in the table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.ads.AdsAdapter.AuthAdapter;
import com.dorvovan.zms.ads.AdsAdapter.VclAtmEndPointAdapter;
import com.dorvovan.zms.common.handles.AtmEndPointHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;

import java.util.Hashtable;

public abstract class CSAtmEndPointData extends CSEntityData {

	static final long serialVersionUID = 9115787116495913734L;
	public static final transient int NUM_ATTRIBUTES = 14;

    public static final transient String LOGICALIFINDEX_ATTR = "logicalIfIndex";
    public static final transient String VPI_ATTR = "vpi";
    public static final transient String ADMINSTATUS_ATTR = "adminStatus";
    public static final transient String RXTRAFFICDESCRINDEX_ATTR = "rxTrafficDescrIndex";
    public static final transient String TXTRAFFICDESCRINDEX_ATTR = "txTrafficDescrIndex";
    public static final transient String CROSSCONNID_ATTR = "crossConnId";
    public static final transient String CASTTYPE_ATTR = "castType";
    public static final transient String CONNKIND_ATTR = "connKind";
    public static final transient String FAULT_DETECTION_TYPE_ATTR = "faultDetectionType";
    public static final transient String LINEGROUPID_ATTR = "lineGroupId";
    public static final transient String LINEGROUP_KEY_ATTR = "lineGroupKey";

    /**
     * Name-to-type table for this class's attributes; only the line group key is ZLong, which is
     * why its getter casts to ZLong and its setter uses updateLongAttr. The type recorded here,
     * the getter cast and the setter must be changed together.
     */
    private static Hashtable attrTypeHash = null;

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put (LOGICALIFINDEX_ATTR, "ZInteger");
		attrTypeHash.put (VPI_ATTR, "ZInteger");
		attrTypeHash.put (ADMINSTATUS_ATTR, "ZInteger");
		attrTypeHash.put (RXTRAFFICDESCRINDEX_ATTR, "ZInteger");
		attrTypeHash.put (TXTRAFFICDESCRINDEX_ATTR, "ZInteger");
		attrTypeHash.put (CROSSCONNID_ATTR, "ZInteger");
		attrTypeHash.put (CASTTYPE_ATTR, "ZInteger");
		attrTypeHash.put (CONNKIND_ATTR, "ZInteger");
        attrTypeHash.put (FAULT_DETECTION_TYPE_ATTR, "ZInteger");
        attrTypeHash.put (LINEGROUPID_ATTR, "ZInteger");
        attrTypeHash.put (LINEGROUP_KEY_ATTR, "ZLong");
    }

    /**
     * attrNum is the subclass's own attribute count, added to this class's NUM_ATTRIBUTES before
     * it reaches CSEntityData.
     */
    public CSAtmEndPointData (AtmEndPointHandle handle, int attrNum) {
        super (handle, NUM_ATTRIBUTES + attrNum);
    }

    public CSAtmEndPointData (CSAtmEndPointData data) {
        super (data);
        // The field initializer has already created a fresh ZInteger by this point; this line
        // replaces it with a clone of the source's value, or with null when the source holds none.
        oamF4Ping = (data.oamF4Ping == null) ? null : (ZInteger) data.oamF4Ping.clone ();
    }

    protected void init () {
        super.init();
    }

    public ZInteger getLogicalIfIndex () {
        return (ZInteger)attrList.get (LOGICALIFINDEX_ATTR);
    }

    public ZInteger getVpi () {
        return (ZInteger)attrList.get (VPI_ATTR);
    }

    public ZInteger getAdminStatus () {
        return (ZInteger)attrList.get (ADMINSTATUS_ATTR);
    }

    public ZInteger getRxTrafficDescrIndex () {
        return (ZInteger)attrList.get (RXTRAFFICDESCRINDEX_ATTR);
    }

    public ZInteger getTxTrafficDescrIndex () {
        return (ZInteger)attrList.get (TXTRAFFICDESCRINDEX_ATTR);
    }

    public ZInteger getCrossConnId () {
        return (ZInteger)attrList.get (CROSSCONNID_ATTR);
    }

    public ZInteger getCastType () {
        return (ZInteger)attrList.get (CASTTYPE_ATTR);
    }

    public ZInteger getConnKind () {
        return (ZInteger)attrList.get (CONNKIND_ATTR);
    }

    public ZInteger getFaultDetectionType () {
        return (ZInteger)attrList.get (FAULT_DETECTION_TYPE_ATTR);
    }

    public ZInteger getLineGroupId () {
        return (ZInteger)attrList.get (LINEGROUPID_ATTR);
    }

    public ZLong getLineGroupKey () {
        return (ZLong)attrList.get (LINEGROUP_KEY_ATTR);
    }

    /**
     * The value has no entry in attrTypeHash, so the table-driven create and extract steps in this
     * class do not handle it.
     */
    public ZInteger getOamF4Ping () {
        return oamF4Ping;
    }

    public void setLogicalIfIndex (int index) {
        updateIntegerAttr (LOGICALIFINDEX_ATTR, index);
    }

    public void setVpi (int vpi) {
        updateIntegerAttr (VPI_ATTR, vpi);
    }

    public void setAdminStatus (int adminStatus) {
        updateIntegerAttr (ADMINSTATUS_ATTR, adminStatus);
    }

    public void setRxTrafficDescrIndex (int rxTrafficDescrIndex) {
        updateIntegerAttr (RXTRAFFICDESCRINDEX_ATTR, rxTrafficDescrIndex);
    }

    public void setTxTrafficDescrIndex (int txTrafficDescrIndex) {
        updateIntegerAttr (TXTRAFFICDESCRINDEX_ATTR, txTrafficDescrIndex);
    }

    public void setCrossConnId (int id) {
        updateIntegerAttr (CROSSCONNID_ATTR, id);
    }

    public void setCastType (int CastType) {
        updateIntegerAttr (CASTTYPE_ATTR, CastType);
    }

    public void setConnKind (int connKind) {
        updateIntegerAttr (CONNKIND_ATTR, connKind);
    }

    public void setFaultDetectionType (int faultDetectionType) {
        updateIntegerAttr (FAULT_DETECTION_TYPE_ATTR, faultDetectionType);
    }

    public void setLineGroupId (int lineGoupId) {
        updateIntegerAttr (LINEGROUPID_ATTR, lineGoupId);
    }

    public void setLineGroupKey (long lineGoupKey) {
        updateLongAttr (LINEGROUP_KEY_ATTR, lineGoupKey);
    }

    /**
     * Recreates the ZInteger when it is null, as after copying from a source whose value was null,
     * then stores the value in it.
     */
    public void setOamF4Ping(int value) {
        if (this.oamF4Ping == null)
            this.oamF4Ping = new ZInteger ("OAM_F4_PING");
        this.oamF4Ping.setCurrentValue (value);
    }

    /**
     * Returns a new VclAtmEndPointAdapter on every call; no adapter is kept between calls.
     */
    public AuthAdapter getAuthAdapter () {
        return new VclAtmEndPointAdapter();
    }

    public void createAllAttributes () {
        if (attrTypeHash == null) {
            init();
        }

        super.createAllAttributes();
        stdCreateAllAttributes (attrTypeHash);
    }

    /**
     * clearAttrList is passed only to the superclass; this class's own extraction step always
     * passes false.
     */
    public void extractFromAttrList (Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }

        super.extractFromAttrList (valueHash, clearAttrList);
        stdExtractFromAttrList (valueHash, attrTypeHash, false);
    }

    /**
     * Every instance starts with a ZInteger named OAM_F4_PING, so getOamF4Ping returns non-null
     * unless the copy constructor copied a null.
     */
    private ZInteger oamF4Ping = new ZInteger ("OAM_F4_PING");

}
