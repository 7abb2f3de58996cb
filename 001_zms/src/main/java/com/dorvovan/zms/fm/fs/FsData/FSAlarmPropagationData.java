package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.AlarmPropagationHandle;
import com.dorvovan.zms.common.types.ZSimpleInteger;
import com.dorvovan.zms.common.types.ZSimpleString;

import java.util.Hashtable;

/**
 * Holds an alarm's name and type plus one severity value for each level: alarm, region, device,
 * shelf, card, physical, logical and VCL.
 */
public class FSAlarmPropagationData extends FSEntityData {

    static final long serialVersionUID = 7949838130151783122L;
    /**
     * One attribute per name constant below; it also sets the initial capacity of the type table.
     */
    private static final transient int NUM_ATTRIBUTES = 10;

    /**
     * The names of the attributes for this entity type.
     */
    public static final transient String ALARM_NAME_ATTR            = "alarmName";
    public static final transient String ALARM_TYPE_ATTR            = "alarmType";
    public static final transient String ALARM_SEVERITY_ATTR        = "alarmSeverity";
    public static final transient String REGION_SEVERITY_ATTR       = "regionSeverity";
    public static final transient String DEVICE_SEVERITY_ATTR       = "deviceSeverity";
    public static final transient String SHELF_SEVERITY_ATTR        = "shelfSeverity";
    public static final transient String CARD_SEVERITY_ATTR         = "cardSeverity";
    public static final transient String PHYSICAL_SEVERITY_ATTR     = "physicalSeverity";
    public static final transient String LOGICAL_SEVERITY_ATTR      = "logicalSeverity";
    public static final transient String VCL_SEVERITY_ATTR          = "vclSeverity";

    /**
     * Hashtable for attribute information, this is used to define
     * the different attributes of entity.
     */
    private static Hashtable attrTypeHash = null;

    static
    {
        // A load factor of 1 with a capacity equal to the attribute count lets all ten entries fit
        // without a rehash.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

        attrTypeHash.put(ALARM_NAME_ATTR,           "ZSimpleString");
        attrTypeHash.put(ALARM_TYPE_ATTR,           "ZSimpleString");
        attrTypeHash.put(ALARM_SEVERITY_ATTR,       "ZSimpleInteger");
        attrTypeHash.put(REGION_SEVERITY_ATTR,      "ZSimpleInteger");
        attrTypeHash.put(DEVICE_SEVERITY_ATTR,      "ZSimpleInteger");
        attrTypeHash.put(SHELF_SEVERITY_ATTR,       "ZSimpleInteger");
        attrTypeHash.put(CARD_SEVERITY_ATTR,        "ZSimpleInteger");
        attrTypeHash.put(PHYSICAL_SEVERITY_ATTR,    "ZSimpleInteger");
        attrTypeHash.put(LOGICAL_SEVERITY_ATTR,     "ZSimpleInteger");
        attrTypeHash.put(VCL_SEVERITY_ATTR,         "ZSimpleInteger");
    }

    private FSBaseEventData eventData;

    /**
     * Constructor method.
     */
    public FSAlarmPropagationData()
    {
        super(new com.dorvovan.zms.common.handles.AlarmPropagationHandle(), NUM_ATTRIBUTES);
    }

    protected void init()
    {
        super.init();
    }

    /**
     * Creates all attributes of this entity, using the hashtable mapping each of
     * the alarm propagation attribute types to the names of the classes used to
     * represent them.
     */
    public void createAllAttributes()
    {
        if(attrTypeHash == null)
            init();

        // Base entity attributes are created before these, matching the order used in
        // extractFromAttrList.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * This method updates the instance attributes fields (called my) to
     * correspond to the attributes in the given list.
     *
     * @param valueHash      a list(Hashtable) of attributes in name value pairs
     * @param clearAttrList  a boolean flag that when true will clear present attributes out of attrList
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if(attrTypeHash == null)
            init();

        super.extractFromAttrList(valueHash, clearAttrList);
        // Passes false because any clearing was already done in the superclass call.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * This method returns the alarmName  entity object.
     *
     * @return    the alarmName  entity object.
     */
    public ZSimpleString getAlarmName() {
        return (ZSimpleString)attrList.get(ALARM_NAME_ATTR);
    }

    /**
     * This method updates the entity attribute object with the given value.
     *
     * @param alarmName    the String that is to be set
     */
    public void setAlarmName(String alarmName) {
        updateStringAttr(ALARM_NAME_ATTR, alarmName);
    }

    /**
     * This method returns the alarmType  entity object.
     *
     * @return    the alarmType  entity object.
     */
    public ZSimpleString getAlarmType() {
        return (ZSimpleString)attrList.get(ALARM_TYPE_ATTR);
    }

    /**
     * This method updates the entity attribute object with the given value.
     *
     * @param alarmType    the String that is to be set
     */
    public void setAlarmType(String alarmType) {
        updateStringAttr(ALARM_TYPE_ATTR, alarmType);
    }

    /**
     * This method returns the alarmSeverity  entity object.
     *
     * @return    the alarmSeverity  entity object.
     */
    public ZSimpleInteger getAlarmSeverity() {
        return (ZSimpleInteger)attrList.get(ALARM_SEVERITY_ATTR);
    }

    /**
     * This method updates the entity attribute object with the given value.
     *
     * @param alarmSeverity    the int that is to be set
     */
    public void setAlarmSeverity(int alarmSeverity) {
        updateIntegerAttr(ALARM_SEVERITY_ATTR, alarmSeverity);
    }

    /**
     * This method returns the regionSeverity  entity object.
     *
     * @return    the regionSeverity  entity object.
     */
    public ZSimpleInteger getRegionSeverity() {
        return (ZSimpleInteger)attrList.get(REGION_SEVERITY_ATTR);
    }

    /**
     * This method updates the entity attribute object with the given value.
     *
     * @param regionSeverity    the int that is to be set
     */
    public void setRegionSeverity(int regionSeverity) {
        updateIntegerAttr(REGION_SEVERITY_ATTR, regionSeverity);
    }

    /**
     * This method returns the deviceSeverity  entity object.
     *
     * @return    the deviceSeverity  entity object.
     */
    public ZSimpleInteger getDeviceSeverity() {
        return (ZSimpleInteger)attrList.get(DEVICE_SEVERITY_ATTR);
    }

    /**
     * This method updates the entity attribute object with the given value.
     *
     * @param deviceSeverity    the int that is to be set
     */
    public void setDeviceSeverity(int deviceSeverity) {
        updateIntegerAttr(DEVICE_SEVERITY_ATTR, deviceSeverity);
    }

    /**
     * This method returns the shelfSeverity  entity object.
     *
     * @return    the shelfSeverity  entity object.
     */
    public ZSimpleInteger getShelfSeverity() {
        return (ZSimpleInteger)attrList.get(SHELF_SEVERITY_ATTR);
    }

    /**
     * This method updates the entity attribute object with the given value.
     *
     * @param shelfSeverity    the int that is to be set
     */
    public void setShelfSeverity(int shelfSeverity) {
        updateIntegerAttr(SHELF_SEVERITY_ATTR, shelfSeverity);
    }

    /**
     * This method returns the cardSeverity  entity object.
     *
     * @return    the cardSeverity  entity object.
     */
    public ZSimpleInteger getCardSeverity() {
        return (ZSimpleInteger)attrList.get(CARD_SEVERITY_ATTR);
    }

    /**
     * This method updates the entity attribute object with the given value.
     *
     * @param cardSeverity    the int that is to be set
     */
    public void setCardSeverity(int cardSeverity) {
        updateIntegerAttr(CARD_SEVERITY_ATTR, cardSeverity);
    }

    /**
     * This method returns the physicalSeverity  entity object.
     *
     * @return    the physicalSeverity  entity object.
     */
    public ZSimpleInteger getPhysicalSeverity() {
        return (ZSimpleInteger)attrList.get(PHYSICAL_SEVERITY_ATTR);
    }

    /**
     * This method updates the entity attribute object with the given value.
     *
     * @param physicalSeverity    the int that is to be set
     */
    public void setPhysicalSeverity(int physicalSeverity) {
        updateIntegerAttr(PHYSICAL_SEVERITY_ATTR, physicalSeverity);
    }

    /**
     * This method returns the logicalSeverity  entity object.
     *
     * @return    the logicalSeverity  entity object.
     */
    public ZSimpleInteger getLogicalSeverity() {
        return (ZSimpleInteger)attrList.get(LOGICAL_SEVERITY_ATTR);
    }

    /**
     * This method updates the entity attribute object with the given value.
     *
     * @param logicalSeverity    the int that is to be set
     */
    public void setLogicalSeverity(int logicalSeverity) {
        updateIntegerAttr(LOGICAL_SEVERITY_ATTR, logicalSeverity);
    }

    /**
     * This method returns the vclSeverity  entity object.
     *
     * @return    the vclSeverity  entity object.
     */
    public ZSimpleInteger getVclSeverity() {
        return (ZSimpleInteger)attrList.get(VCL_SEVERITY_ATTR);
    }

    /**
     * This method updates the entity attribute object with the given value.
     *
     * @param vclSeverity    the int that is to be set
     */
    public void setVclSeverity(int vclSeverity) {
        updateIntegerAttr(VCL_SEVERITY_ATTR, vclSeverity);
    }

    // Returns alarmName as String ///////
    public String getAlarmNameAsString() {
        // These accessors fail with an exception if the attribute has not been created or
        // extracted yet.
        return this.getAlarmName().getCurrentValue();
    }

    // Returns alarmType as String ///////
    public String getAlarmTypeAsString() {
        return this.getAlarmType().getCurrentValue();
    }

    // Return alarmSeverity as Int
    public int getAlarmSeverityAsInt(){
        return this.getAlarmSeverity().getCurrentValue();
    }

    // Return regionSeverity as Int
    public int getRegionSeverityAsInt(){
        return this.getRegionSeverity().getCurrentValue();
    }

    // Return deviceSeverity as Int
    public int getDeviceSeverityAsInt(){
        return this.getDeviceSeverity().getCurrentValue();
    }

    // Return shelfSeverity as Int
    public int getShelfSeverityAsInt(){
        return this.getShelfSeverity().getCurrentValue();
    }

    // Return cardSeverity as Int
    public int getCardSeverityAsInt(){
        return this.getCardSeverity().getCurrentValue();
    }

    // Return physicalSeverity as Int
    public int getPhysicalSeverityAsInt(){
        return this.getPhysicalSeverity().getCurrentValue();
    }

    // Return logicalSeverity as Int
    public int getLogicalSeverityAsInt(){
        return this.getLogicalSeverity().getCurrentValue();
    }

    // Return vclSeverity as Int
    public int getVclSeverityAsInt(){
        return this.getVclSeverity().getCurrentValue();
    }



}
