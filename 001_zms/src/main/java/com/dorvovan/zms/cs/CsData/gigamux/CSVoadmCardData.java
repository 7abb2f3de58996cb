/*
 * Models a VOADM card record as GigaMux card data plus string and integer attributes: the CLEI
 * number, the active channel count, and a start and an end ITU value, listed with their type names
 * in a static table. Attribute creation and extraction run the parent's step and then apply that
 * table. The typed getters read from the inherited attrList and cast, while the setters take plain
 * Java values and pass them to the inherited update helpers.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.VoadmCardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class CSVoadmCardData extends CSGigaMuxCardData {

    static final long serialVersionUID = -9044201082841012053L;

    private static Hashtable attrTypeHash = null;
    private static final transient int NUM_ATTRIBUTES = 5;

    public static final transient String CLEI_NUM = "voadmCleiNum";
    public static final transient String ACTIVE_CHANNELS = "voadmActiveChannels";
    public static final transient String START_ITU = "startItu";
    public static final transient String END_ITU = "endItu";

    static {
        // Sized by NUM_ATTRIBUTES with load factor 1.0; the table grows only if more entries are
        // put than that number.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(CLEI_NUM, "ZString");
        attrTypeHash.put(ACTIVE_CHANNELS, "ZInteger");
        attrTypeHash.put(START_ITU, "ZInteger");
        attrTypeHash.put(END_ITU, "ZInteger");
    }

    public CSVoadmCardData() {
        super(new VoadmCardHandle(), NUM_ATTRIBUTES);
    }

    public CSVoadmCardData(VoadmCardHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSVoadmCardData(CSVoadmCardData data) {
        super(data);
    }

    public Object clone() {
        return new CSVoadmCardData(this);
    }

    public void createAllAttributes() {
        if (attrTypeHash == null) init();
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    protected void init() {
        super.init();
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) init();
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Get voadmCleiNum value
     * 
     * @return voadmCleiNum as ZString
     */
    public ZString getCleiNum() {
        // The cast matches the ZString type name registered for this key; a value of another type
        // stored under it would throw ClassCastException.
        return (ZString) attrList.get(CLEI_NUM);
    }

    /**
     * Set voadmCleiNum value
     * 
     * @param cleiNum value
     */
    public void setCleiNum(String cleiNum) {
        // Takes a plain String; wrapping it into the attribute is left to the inherited
        // updateStringAttr.
        updateStringAttr(CLEI_NUM, cleiNum);
    }

    /**
     * Get voadmActiveChannels value
     * 
     * @return voadmActiveChannels as ZInteger
     */
    public ZInteger getActiveChannels() {
        // The cast agrees with the ZInteger type registered for voadmActiveChannels.
        return (ZInteger) attrList.get(ACTIVE_CHANNELS);
    }

    /**
     * Set voadmActiveChannels value
     * 
     * @param activeChannels value
     */
    public void setActiveChannels(int activeChannels) {
        updateIntegerAttr(ACTIVE_CHANNELS, activeChannels);
    }

    /**
     * Get startItu value
     * 
     * @return startItu as ZInteger
     */
    public ZInteger getStartItu() {
        return (ZInteger) attrList.get(START_ITU);
    }

    /**
     * Set startItu value
     * 
     * @param startItu value
     */
    public void setStartItu(int startItu) {
        updateIntegerAttr(START_ITU, startItu);
    }

    /**
     * Get endItu value
     * 
     * @return endItu as ZInteger
     */
    public ZInteger getEndItu() {
        return (ZInteger) attrList.get(END_ITU);
    }

    /**
     * Set endItu value
     * 
     * @param endItu value
     */
    public void setEndItu(int endItu) {
        // Each setter touches only its own key, so the start and end ITU values can be set in any
        // order.
        updateIntegerAttr(END_ITU, endItu);
    }

}
