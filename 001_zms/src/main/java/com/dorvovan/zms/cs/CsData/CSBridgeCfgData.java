package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BridgeCfgHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBridgeCfgBL;

import java.util.Hashtable;

/**
 *
 * <p>Title: </p>
 * <p>Description: Contains the details of a particular Bridge Group Configuration attributes that need to
 * be set for the Reserved or Interfaces on Bridges.
 * </p>
 */
public class CSBridgeCfgData extends CSEntityData {
    public static final transient int NUM_ATTRIBUTES = 4;
    public static final transient String GROUPINDEX_ATTR = "groupIndex";
    public static final transient String MEMBERINDEX_ATTR = "memberIndex";
    public static final transient String CFGTYPE_ATTR = "cfgType";
    public static final transient String CFGVALUE_ATTR = "cfgValue";

    private static Hashtable attrTypeHash = null;
    public static final transient String PKT_RULE_2_ATTR = "packetRule2";
    public static final transient String PKT_RULE_3_ATTR = "packetRule3";
    public static final transient String PKT_RULE_4_ATTR = "packetRule4";
    public static final transient String PKT_RULE_5_ATTR = "packetRule5";

    static {
        // The table is sized by NUM_ATTRIBUTES (4) with load factor 1, but it holds eight entries,
        // so Hashtable grows it when filled; the size is only an initial capacity.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);
        attrTypeHash.put(GROUPINDEX_ATTR, "ZInteger");
        attrTypeHash.put(MEMBERINDEX_ATTR, "ZInteger");
        attrTypeHash.put(CFGTYPE_ATTR, "ZInteger");

        // Packet rule 1 has no key of its own and is stored in cfgValue; rules 2 to 5 each have
        // their own key.
        attrTypeHash.put(CFGVALUE_ATTR, "ZString");
        attrTypeHash.put(PKT_RULE_2_ATTR, "ZString");
        attrTypeHash.put(PKT_RULE_3_ATTR, "ZString");
        attrTypeHash.put(PKT_RULE_4_ATTR, "ZString");
        attrTypeHash.put(PKT_RULE_5_ATTR, "ZString");
    }

    /**
     * default constructor
     */
    public CSBridgeCfgData() {
        super(new BridgeCfgHandle(), NUM_ATTRIBUTES);
    }

    /**
     * constructor from the gui/web
     * @param handle BridgeCfgHandle
     */
    public CSBridgeCfgData(BridgeCfgHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * copy constructor
     * @param data CSBridgeCfgData
     */
    public CSBridgeCfgData(CSBridgeCfgData data) {
        super(data);
    }

    protected void init() {
        super.init();
    }

    /**
    * Create all attributes for this data object
    */
    public void createAllAttributes() {
        // The static block fills attrTypeHash when the class loads, so this null check only
        // matters if the table is ever cleared.
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();
        // Parent attributes are created first and then the eight entries of attrTypeHash, using
        // the type names given in the table.
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Extract the attibutes from the attribute hashtable
     * @param valueHash value hashtable
     * @param clearAttrList clear attributes list or not
     */
    public void extractFromAttrList(
        Hashtable valueHash,
        boolean clearAttrList) {
        if (attrTypeHash == null)
            init();

        super.extractFromAttrList(valueHash, clearAttrList);

        // The final false is passed to stdExtractFromAttrList after the super call has already
        // handled clearAttrList, so this step does not apply the clear flag again.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /***
    * Get the group index value.
    * @return ZInteger
    */
    public ZInteger getGroupIndex() {
        return (ZInteger) attrList.get(GROUPINDEX_ATTR);
    }

    /**
     * Get the member index attribute value object
     * @return ZInteger
     */
    public ZInteger getMemberIndex() {
        return (ZInteger) attrList.get(MEMBERINDEX_ATTR);
    }

    /**
     * Get the Configuration type value attribute object
     * @return ZInteger
     */
    public ZInteger getCfgType() {
        return (ZInteger) attrList.get(CFGTYPE_ATTR);
    }

    /**
     * Get thevalue of the configuration attribute
     * @return ZString
     */
    public ZString getCfgValue() {
        return (ZString) attrList.get(CFGVALUE_ATTR);
    }

    /**
         * Get the value for the Packet Rule Attribute. <br>
         * NOTE: Even though we have indexed packet Rules attributes from 2 to 5 the
         * first packet rule is still held in "cfgValue"
         */
    public ZString getPacketRule2Value() {
        return (ZString) attrList.get(PKT_RULE_2_ATTR);
    }
    /**
         * Get the value for the Packet Rule Attribute. <br>
         * NOTE: Even though we have indexed packet Rules attributes from 2 to 5 the
         * first packet rule is still held in "cfgValue"
         */
    public ZString getPacketRule3Value() {
        return (ZString) attrList.get(PKT_RULE_3_ATTR);
    }
    /**
          * Get the value for the Packet Rule Attribute. <br>
          * NOTE: Even though we have indexed packet Rules attributes from 2 to 5 the
          * first packet rule is still held in "cfgValue"
          */
    public ZString getPacketRule4Value() {
        return (ZString) attrList.get(PKT_RULE_4_ATTR);
    }
    /**
         * Get the value for the Packet Rule Attribute. <br>
         * NOTE: Even though we have indexed packet Rules attributes from 2 to 5 the
         * first packet rule is still held in "cfgValue"
         */
    public ZString getPacketRule5Value() {
        return (ZString) attrList.get(PKT_RULE_5_ATTR);
    }

    /***
      * Set the group index value.
      * @param grpIndex int
      */
    public void setGroupIndex(int grpIndex) {
        updateIntegerAttr(GROUPINDEX_ATTR, grpIndex);
    }

    public void setMemberIndex(int mIndex) {
        updateIntegerAttr(MEMBERINDEX_ATTR, mIndex);
    }

    public void setCfgType(int cType) {
        updateIntegerAttr(CFGTYPE_ATTR, cType);
    }

    public void setCfgValue(String cValue) {
        updateStringAttr(CFGVALUE_ATTR, cValue);
    }

    /**
     * Update the packet rule value with the specified value.
     * Copy of above method; the first packet rule is held in the cfgValue attribute.
     * <br>
     * @param value String
     */
    public void setPacketRuleValue(String value) {
        // Writes to the same cfgValue attribute as setCfgValue, because rule 1 is stored there.
        updateStringAttr(CFGVALUE_ATTR, value);
    }

    /**
          * Set the value for the Packet Rule Attribute. <br>
          * NOTE: Even though we have indexed packet Rules attributes from 2 to 5 the
          * first packet rule is still held in "cfgValue"
          */

    public void setPacketRule2Value(String value) {
        updateStringAttr(PKT_RULE_2_ATTR, value);
    }

    /**
      * Set the value for the Packet Rule Attribute. <br>
      * NOTE: Even though we have indexed packet Rules attributes from 2 to 5 the
      * first packet rule is still held in "cfgValue"
      */

    public void setPacketRule3Value(String value) {
        updateStringAttr(PKT_RULE_3_ATTR, value);
    }

    /**
      * Set the value for the Packet Rule Attribute. <br>
      * NOTE: Even though we have indexed packet Rules attributes from 2 to 5 the
      * first packet rule is still held in "cfgValue"
      */

    public void setPacketRule4Value(String value) {
        updateStringAttr(PKT_RULE_4_ATTR, value);
    }

    /**
      * Set the value for the Packet Rule Attribute. <br>
      * NOTE: Even though we have indexed packet Rules attributes from 2 to 5 the
      * first packet rule is still held in "cfgValue"
      */

    public void setPacketRule5Value(String value) {
        updateStringAttr(PKT_RULE_5_ATTR, value);
    }



    /**
     * get the business logic operator
     * @return CSBLOper
     */
    protected CSBLOper createBL() {
        return new CSBridgeCfgBL();
    }

    /**
     * clone
     * @return Object
     */

    public Object clone() {
        return new CSBridgeCfgData(this);
    }

    /**
     * This method tells whether datas of this object and the newCfgData object are equal or not.
     * @param newCfgData CSBridgeCfgData
     * @return boolean
     */
    public boolean areDatasEqual(CSBridgeCfgData newCfgData) {
        // Get the configuration type of the specified configuration data object.
        if ((newCfgData == null) || (newCfgData.getCfgType() == null) || (this.getCfgType() == null))
            return false;
        // The cfgType null checks above only guard cfgType; cfgValue and the packet rule getters
        // below are dereferenced directly and throw if those attributes are absent.
        int newCfgType = newCfgData.getCfgType().getCurrentValue();
        // Get the configuration  type of the current object.
        int currentCfgType = this.getCfgType().getCurrentValue();
        // If the configuration type is different then Data for two objects is not similar.
        if (newCfgType != currentCfgType)
            return false;

        // Get the cfg Values
        String newCfgValue = newCfgData.getCfgValue().getCurrentValue();
        String currentCfgValue = this.getCfgValue().getCurrentValue();

        // If the Cfg values are not equal then data is not similar
        if ((newCfgValue == null) || (currentCfgValue == null) || (!newCfgValue.equals(currentCfgValue)))
            return false;

        // If the cfg value equals then check for PktRule2 values.
        String prValue2 = newCfgData.getPacketRule2Value().getCurrentValue();
        String currentPrValue2 = this.getPacketRule2Value().getCurrentValue();

        // If the packet Rule 2 values are not equal then data is not similar
        if ((prValue2 == null) || (currentPrValue2 == null) || (!prValue2.equals(currentPrValue2)))
            return false;

        // If the packet Rule 2 values are equal then check for packet Rule 3 values
        String prValue3 = newCfgData.getPacketRule3Value().getCurrentValue();
        String currentPrValue3 = this.getPacketRule3Value().getCurrentValue();

        // If the packet Rule 3 values are not equal then data is not similar
        if ((prValue3 == null) || (currentPrValue3 == null) || (!prValue3.equals(currentPrValue3)))
            return false;

        // If the packet rule 3 are equal then check for packet rule 4
        String prValue4 = newCfgData.getPacketRule4Value().getCurrentValue();
        String currentPrValue4 = this.getPacketRule4Value().getCurrentValue();

        // If the packet Rule 4 are not equal then data is not similar
        if ((prValue4 == null) || (currentPrValue4 == null) || (!prValue4.equals(currentPrValue4)))
            return false;

        // If the packet rule 4 are equal then check for packet rule 5
        String prValue5 = newCfgData.getPacketRule5Value().getCurrentValue();
        String currentPrValue5 = this.getPacketRule5Value().getCurrentValue();

        // If the packet Rule 5 are not equal then data is not similar
        if ((prValue5 == null) || (currentPrValue5 == null) || (!prValue5.equals(currentPrValue5)))
            return false;

        // Iff  all the above conditions are met then both the objects have same data
        return true;

    }


}
