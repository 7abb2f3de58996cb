/*
 * Holds an HDSL2 configuration profile as five integer attributes, with the profile name kept as
 * the entity name. A static block maps each attribute name to the type name "ZInteger" once per
 * class load, and both construction paths pass the attribute count to the entity base.
 * createAllAttributes and extractFromAttrList run the base-class step first, then hand this
 * class's type map to the standard create and extract helpers. Getters read typed values back from
 * attrList, and setters write through updateIntegerAttr.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Hdsl2ConfigProfileHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSHdsl2ConfigProfileBL;

import java.util.Hashtable;

/*
 * Data object for an HDSL2 configuration profile. The profile name is
 * stored as the entity name.
 * 
 */

public class CSHdsl2ConfigProfileData extends CSEntityData {

    static final long serialVersionUID = 5897212360992039596L;

    /**
     * Must equal the number of attribute names registered below; each constructor passes it to the
     * base as the attribute count.
     */
    public static final transient int NUM_ATTRIBUTES = 5;

    public static final transient String TRANSMITPOWERBACKOFFMODE_ATTR = "transmitPowerBackoffMode";
    public static final transient String DECODERCOEFFA_ATTR = "decoderCoeffA";
    public static final transient String DECODERCOEFFB_ATTR = "decoderCoeffB";
    public static final transient String FRAMESYNCWORD_ATTR = "frameSyncWord";
    public static final transient String STUFFBITS_ATTR = "stuffBits";
    

    // Attribute name to type name.
    private static Hashtable attrTypeHash = null;

    static {
        if (attrTypeHash == null) {
            // Initial capacity is the attribute count and the load factor is 1.0, so the table is
            // sized to hold exactly these five entries.
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
            // Values are type names as strings; the standard create and extract helpers read this
            // map to know each attribute's type.
            attrTypeHash.put(TRANSMITPOWERBACKOFFMODE_ATTR, "ZInteger");
            attrTypeHash.put(DECODERCOEFFA_ATTR, "ZInteger");
            attrTypeHash.put(DECODERCOEFFB_ATTR, "ZInteger");
            attrTypeHash.put(FRAMESYNCWORD_ATTR, "ZInteger");
            attrTypeHash.put(STUFFBITS_ATTR, "ZInteger");
        }
    }

    // Public Methods.

    public CSHdsl2ConfigProfileData() {
        super(new Hdsl2ConfigProfileHandle(), NUM_ATTRIBUTES); 
    } // default constructor.

    public CSHdsl2ConfigProfileData(Hdsl2ConfigProfileHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }// constructor with handle.

    public CSHdsl2ConfigProfileData(CSHdsl2ConfigProfileData copyFrom) {
        super(copyFrom);
    }// constructor with object.

    protected void init() {
        super.init();

    } // init member variables.

    /**
     * The profile has no separate name attribute, so the entity name is read and written instead.
     */
    public ZString getProfileName() {
        return getName();
    }

    public ZInteger getTransmitPowerBackoffMode() {
        // The cast depends on the attribute having been created as a ZInteger, which the type map
        // above sets up.
        return ((ZInteger) attrList.get(TRANSMITPOWERBACKOFFMODE_ATTR));
    }

    public ZInteger getDecoderCoeffA() {
        return ((ZInteger) attrList.get(DECODERCOEFFA_ATTR));
    }

    public ZInteger getDecoderCoeffB() {
        return ((ZInteger) attrList.get(DECODERCOEFFB_ATTR));
    }

    public ZInteger getFrameSyncWord() {
        return ((ZInteger) attrList.get(FRAMESYNCWORD_ATTR));
    }

    public ZInteger getStuffBits() {
        return ((ZInteger) attrList.get(STUFFBITS_ATTR));
    }

    public void setProfileName(String profileName) {
        setName(profileName);
    }

    public void setTransmitPowerBackoffMode(int transmitPowerBackoffMode) {
        updateIntegerAttr(TRANSMITPOWERBACKOFFMODE_ATTR, transmitPowerBackoffMode);
    }

    public void setDecoderCoeffA(int decoderCoeffA) {
        updateIntegerAttr(DECODERCOEFFA_ATTR, decoderCoeffA);
    }

    public void setDecoderCoeffB(int decoderCoeffB) {
        updateIntegerAttr(DECODERCOEFFB_ATTR, decoderCoeffB);
    }

    public void setFrameSyncWord(int frameSyncWord) {
        updateIntegerAttr(FRAMESYNCWORD_ATTR, frameSyncWord);
    }

    public void setStuffBits(int stuffBits) {
        updateIntegerAttr(STUFFBITS_ATTR, stuffBits);
    }

@Override
public void createAllAttributes() {
        
        if (attrTypeHash == null)
            init();
        // The base attributes are created before this class's five, so the base attributes are
        // already in place when the standard helper runs.
        super.createAllAttributes();

        stdCreateAllAttributes(attrTypeHash);
    }

@Override
public void extractFromAttrList(Hashtable valueHash, boolean verify) {
        if (attrTypeHash == null)
            init();
        super.extractFromAttrList(valueHash, verify);

        // The caller's verify flag is passed only to the base-class extraction; this class's own
        // attributes are always extracted with false.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);   
    }


@Override
protected CSBLOper createBL() {
    return new CSHdsl2ConfigProfileBL();
}

@Override
public Object clone() {
    return new CSHdsl2ConfigProfileData(this);
}


}
