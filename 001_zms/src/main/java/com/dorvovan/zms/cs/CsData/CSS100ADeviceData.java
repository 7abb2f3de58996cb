/*
 * Holds an S100A device's settings as five named integer attributes layered on CSDeviceData. A
 * static table maps each attribute name to the type name "ZInteger". Getters read the value from
 * the inherited attrList by name and cast it, and setters pass a plain int to updateIntegerAttr
 * under the same name. createAllAttributes and extractFromAttrList always run the superclass step
 * before applying this class's table. Subclasses with no attributes of their own pass zero through
 * the constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.S100ADeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSS100ADeviceBL;

import java.util.Hashtable;

public class CSS100ADeviceData extends CSDeviceData {

    /**
     * Fixed serialization ID; changing it stops instances serialized under the old value from
     * deserializing.
     */
    static final long serialVersionUID = 8867979536115689658L;
    
    /**
     * Matches the five put calls below and is added to the subclass's own count in the
     * constructor.
     */
    public static final transient int NUM_ATTRIBUTES         = 5;
    
    public static final transient String THERMO_A_LOWER_THOLD_ATTR = "thermoALowerThold";
    public static final transient String THERMO_A_UPPER_THOLD_ATTR = "thermoAUpperThold";
    public static final transient String THERMO_B_LOWER_THOLD_ATTR = "thermoBLowerThold";
    public static final transient String THERMO_B_UPPER_THOLD_ATTR = "thermoBUpperThold";
    public static final transient String VOICE_BANDWIDTH_CHECK_ATTR = "voiceBandWidthCheck";
    
    /**
     * Private and static, so each class in the hierarchy keeps its own name-to-type table, and
     * this one describes only the attributes declared here.
     */
    private static Hashtable attrTypeHash = null;
    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1.0f);
        attrTypeHash.put(THERMO_A_LOWER_THOLD_ATTR, "ZInteger");
        attrTypeHash.put(THERMO_A_UPPER_THOLD_ATTR, "ZInteger");
        attrTypeHash.put(THERMO_B_LOWER_THOLD_ATTR, "ZInteger");
        attrTypeHash.put(THERMO_B_UPPER_THOLD_ATTR, "ZInteger");
        attrTypeHash.put(VOICE_BANDWIDTH_CHECK_ATTR, "ZInteger");
    }
     
    /**
     * Adds this class's five attributes to the subclass's count before passing the total up;
     * CSS100AE1DeviceData passes 0, so CSDeviceData receives 5 + 0 = 5.
     */
    public CSS100ADeviceData(S100ADeviceHandle _handle, int _numAttrs) {
        super(_handle, NUM_ATTRIBUTES + _numAttrs);
    }
    
    public CSS100ADeviceData(CSS100ADeviceData _data) {
        super(_data);
    }
    
    protected void init() {
        super.init();
    }
    
    /**
     * If the value stored under this key is not a ZInteger, the cast throws ClassCastException.
     */
    public ZInteger getThermoALowerThold() {
        return (ZInteger)attrList.get(THERMO_A_LOWER_THOLD_ATTR);
    }
    
    public ZInteger getThermoAUpperThold() {
        return (ZInteger)attrList.get(THERMO_A_UPPER_THOLD_ATTR);
    }
    
    public ZInteger getThermoBLowerThold() {
        return (ZInteger)attrList.get(THERMO_B_LOWER_THOLD_ATTR);
    }
    
    public ZInteger getThermoBUpperThold() {
        return (ZInteger)attrList.get(THERMO_B_UPPER_THOLD_ATTR);
    }
    
    public void setThermoALowerThold(int _thermoALowerThold) {
        updateIntegerAttr(THERMO_A_LOWER_THOLD_ATTR, _thermoALowerThold);
    }

    public void setThermoAUpperThold(int _thermoAUpperThold) {
        updateIntegerAttr(THERMO_A_UPPER_THOLD_ATTR, _thermoAUpperThold);
    }
    
    public void setThermoBLowerThold(int _thermoBLowerThold) {
        updateIntegerAttr(THERMO_B_LOWER_THOLD_ATTR, _thermoBLowerThold);
    }

    public void setThermoBUpperThold(int _thermoBUpperThold) {
        updateIntegerAttr(THERMO_B_UPPER_THOLD_ATTR, _thermoBUpperThold);
    }
    
    public ZInteger getVoiceBandWidthCheck() {
        return (ZInteger)attrList.get(VOICE_BANDWIDTH_CHECK_ATTR);
    }
    
    public void setVoiceBandWidthCheck(int _check) {
        updateIntegerAttr(VOICE_BANDWIDTH_CHECK_ATTR, _check);
    }

    public void createAllAttributes() {
        if ( attrTypeHash == null ) {
            init();
        }
        // The superclass attributes are handled first, and then this class's table goes to the
        // inherited helper.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }
    
    public void extractFromAttrList(Hashtable _valueHash, boolean _clearAttrList) {
        if ( attrTypeHash == null ) {
            init();
        }
        super.extractFromAttrList(_valueHash, _clearAttrList);
        stdExtractFromAttrList(_valueHash, attrTypeHash, false);
    }
    
    protected CSBLOper createBL() {
        return new CSS100ADeviceBL();
    }

    /**
     * Copies through the copy constructor instead of Object.clone, so every subclass must override
     * this or its clones come back as this class.
     */
    public Object clone() {
        return new CSS100ADeviceData(this);
    }
}
