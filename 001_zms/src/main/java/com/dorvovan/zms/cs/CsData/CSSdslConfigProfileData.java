/*
 * Stores a configuration profile as six integer attributes on top of CSEntityData. The profile
 * name is kept in the inherited entity name rather than in the attribute table. A static table
 * maps each attribute key to "ZInteger"; getters read from the inherited attrList and cast, and
 * setters hand an int to updateIntegerAttr under the same key. createAllAttributes and
 * extractFromAttrList run the superclass step first and this class's table second, and createBL
 * supplies CSSdslConfigProfileBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SdslConfigProfileHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSSdslConfigProfileBL;

import java.util.Hashtable;

public class CSSdslConfigProfileData extends CSEntityData {

    /**
     * Fixed serialization ID; changing it stops instances serialized under the old value from
     * deserializing.
     */
    static final long serialVersionUID = -9217689414262410106L;
    
    /**
     * Equals the six keys put into attrTypeHash below and is the count sent to CSEntityData; the
     * profile name is not counted because it lives in the entity name.
     */
    public static final transient int NUM_ATTRIBUTES          = 6;
    public static final transient String LINERATE_ATTR       = "lineRate";
    public static final transient String FIXBITRATE_ATTR       = "fixBitRate";
    public static final transient String CONNECTMODE_ATTR       = "connectMode";
    public static final transient String NTR_ATTR       = "ntr";
    public static final transient String FRAMERTYPE_ATTR       = "framerType";
    public static final transient String POWER_SCALE_ATTR       = "powerScale";
    
    /**
     * Private and static, so this table lists only the six attributes declared here; the
     * superclass handles its own.
     */
    private static Hashtable attrTypeHash = null;
    
    static {
        if ( attrTypeHash == null ) {
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1.0f);
            attrTypeHash.put(LINERATE_ATTR, "ZInteger");
            attrTypeHash.put(FIXBITRATE_ATTR, "ZInteger");
            attrTypeHash.put(CONNECTMODE_ATTR, "ZInteger");
            attrTypeHash.put(NTR_ATTR, "ZInteger");
            attrTypeHash.put(FRAMERTYPE_ATTR, "ZInteger");
            attrTypeHash.put(POWER_SCALE_ATTR, "ZInteger");
            
        }
    }
    
    public CSSdslConfigProfileData() {
        // Unlike CSServiceData, no extra count is taken, so CSEntityData always receives 6.
        super(new SdslConfigProfileHandle(), NUM_ATTRIBUTES);
    }
    
    public CSSdslConfigProfileData(SdslConfigProfileHandle _handle) {
        super(_handle, NUM_ATTRIBUTES);
    }

    public CSSdslConfigProfileData(CSSdslConfigProfileData _data) {
        super(_data);
    }
    
    protected void init() {
        super.init();
    }

    /**
     * The profile name is the entity name, so setProfileName and setName change the same value.
     */
    public ZString getProfileName() {
        return getName();
    }
    
    /**
     * If the value stored under this key is not a ZInteger, the cast throws ClassCastException.
     */
    public ZInteger getLineRate(){
        return (ZInteger) attrList.get(LINERATE_ATTR);
    }
    
    public ZInteger getFixBitRate(){
        return (ZInteger) attrList.get(FIXBITRATE_ATTR);
    }
    
    public ZInteger getConnectMode(){
        return (ZInteger) attrList.get(CONNECTMODE_ATTR);
    }
    
    public ZInteger getNtr(){
        return (ZInteger) attrList.get(NTR_ATTR);
    }
    public ZInteger getFramerType(){
        return (ZInteger) attrList.get(FRAMERTYPE_ATTR);
    }
    public ZInteger getPowerScale(){
        return (ZInteger) attrList.get(POWER_SCALE_ATTR);
    }
    public void setProfileName(String _profileName){
        setName(_profileName);
    }
    
    /**
     * The int goes to updateIntegerAttr under the same key the getter reads, so the two stay
     * paired.
     */
    public void setLineRate(int _lineRate){
        updateIntegerAttr(LINERATE_ATTR, _lineRate);
    }
    
    public void setFixBitRate(int _fixBitRate){
        updateIntegerAttr(FIXBITRATE_ATTR, _fixBitRate);
    }
    
    public void setConnectMode(int _connectMode){
        updateIntegerAttr(CONNECTMODE_ATTR, _connectMode);
    }
    
    public void setNtr(int _ntr){
        updateIntegerAttr(NTR_ATTR, _ntr);
    }
    
    public void setFramerType(int _framerType){
        updateIntegerAttr(FRAMERTYPE_ATTR, _framerType);
    }
    
    public void setPowerScale(int _powerScale){
        updateIntegerAttr(POWER_SCALE_ATTR, _powerScale);
    }
   
    /**
     * The superclass attributes are handled first, and then the six entries of this class's table.
     */
    public void createAllAttributes() {
        if ( attrTypeHash == null ) {
            init();
        }
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }
    
    /**
     * The caller's _clearAttrList flag reaches only the superclass call; this class's entries are
     * extracted afterwards with false.
     */
    public void extractFromAttrList(Hashtable _valueHash, boolean _clearAttrList) {
        if ( attrTypeHash == null ) {
            init();
        }
        super.extractFromAttrList(_valueHash, _clearAttrList);
        stdExtractFromAttrList(_valueHash, attrTypeHash, false);
    }
    
    protected CSBLOper createBL() {
        return new CSSdslConfigProfileBL();
    }

    /**
     * Uses the copy constructor, so the clone keeps this runtime type.
     */
    public Object clone() {
        return new CSSdslConfigProfileData(this);
    }
}
