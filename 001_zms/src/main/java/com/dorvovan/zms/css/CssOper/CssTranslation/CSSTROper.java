package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

public abstract class CSSTROper {

    protected CSSActiveUpdateData update = null;
    protected CSSUpdatedRecordData recordData = null;
    protected CSDeviceData deviceData = null;
    protected DeviceHandle deviceHandle = null;
    protected String recordName = null;
    protected int groupId;
    protected String objectType = null;
    protected Vector instanceId = null;
    protected Vector indexAttrNames = null;
    protected Vector records = null;

    // Store records that valid for a given update for caching
    private CommonResponse physicalCache = null;
    private CommonResponse atmLogicalCache = null;
    private CommonResponse xdslPhysicalCache = null;

    /**
     Constructor
     */
    protected CSSTROper(CSSActiveUpdateData update) throws CSSException {
        this.update = update;
    }// CSSTROper()

    /**
     Get record data and update objects
     required by all translations.
     */
    protected void init() throws CSSException {
        // init must run before translate. It fills every field that getData, addQueryElements and
        // the add and delete paths read, including objectType, indexAttrNames and instanceId.
        recordData = update.getCurrentRecordData();
        deviceData = update.getDeviceData();
        deviceHandle = (DeviceHandle) deviceData.getHandle();
        recordName = recordData.getName();
        ZInteger groupIdAttr = deviceHandle.getGroupId();
        // A device with no group id is rejected before any translation is attempted.
        if (groupIdAttr == null) {
            throw new CSSException("CSS_NULL_GROUP_ID");
        }
        groupId = groupIdAttr.getCurrentValue();
        // This depends on recordData and recordName having been set above.
        initIndexInfo();
    }

    /**
     * translate() on its own assumes init() has already run, and it is public. process() is the
     * entry point that runs both in order.
     */
    public void process(Vector records) throws CSSException {
        init();
        translate(records);
    }

    /**
     @param records Vector of fake ZMS records.
     */
    public void translate(Vector records) throws CSSException {
        this.records = records;
        BaseData data = getData();
        processAction(data);
    }

    protected void processAction(BaseData data) throws CSSException {
        byte action = recordData.getAction();

        switch (action) {
            // Action codes: 91 modifies, 90 adds, 92 deletes. Case 91 has no break, so a modify
            // also runs add(); add() then decides from whether data was found whether the record
            // is really an add or a modify. Putting a break here would skip that step entirely.
            case ZMSRequestTypes.MODIFY:
                modify(data);
                // flow through intentional
            case ZMSRequestTypes.ADD:
                add(data);
                break;
            case ZMSRequestTypes.DELETE:
                delete(data);
                break;
            default:
                // Any action byte other than 90, 91 or 92 stops the translation with an exception
                // rather than being ignored.
                throw new CSSException("CSS_UNKNOWN_ACTION");
        }
    }

    protected void delete(BaseData data) throws CSSException {
        if (data == null) {
            // A delete for an object that is not found (data is null) is not an error. The record
            // is only flagged as not applicable, so nothing is deleted.
            recordData.setZMSApplicable(false);
            // nothing to delete
        } else {
            Debug.trace("ConfigSyncService", 2,
                    "Deleting " + data.getHandle().getTypeAsString() + " : "
                            + recordData.toString());
            recordData.setData(data);
        }
    }

    protected void modify(BaseData data) throws CSSException {
        // put the pieces together when necessary
    }

    protected void add(BaseData data) throws CSSException {

        // create a new instance of the object
        if (data == null) {

            // No existing object was found, so the action is forced to 90 even when the record
            // came in as a modify (91). The record is then handled as an add.
            recordData.setAction(ZMSRequestTypes.ADD);

            // get handle of parent
            BaseHandle parentHandle = createParentHandle();

            // only attempt to create object if correct .handle is found
            if (parentHandle != null) {
                data = createDataToAdd(parentHandle);
                // createDataToAdd may clear the applicable flag itself. Attributes and instance
                // values are set only when the record is still applicable.
                if (recordData.getZMSApplicable() == true) {
                    Debug.trace("ConfigSyncService", 2, "Adding "
                            + data.getHandle().getTypeAsString() + " : "
                            + recordData.toString());
                    recordData.setData(data);
                    // Order matters: the record's data must be set before setAttributes and
                    // setDataInstanceAttrs run. setDataInstanceAttrs reads recordData.getData(),
                    // and the instance attributes are written last, after the general attributes.
                    CSSTRUtils.setAttributes(update);
                    setDataInstanceAttrs();
                }
            } else {
                // if we were unsuccessful, leave the object where it is
                recordData.setZMSApplicable(false);
            }
            // updating an object
        } else {
            Debug.trace("ConfigSyncService", 2, "Modifying "
                    + data.getHandle().getTypeAsString() + " : "
                    + recordData.toString());
            // An existing object was found, so the action is forced to 91 even when the record
            // came in as an add (90).
            recordData.setAction(ZMSRequestTypes.MODIFY);
            recordData.setData(data);
            CSSTRUtils.setAttributes(update);
            // This runs only on the modify path. Objects created automatically by another add get
            // their extra attributes here.
            setAutoAddedObjectAttrs();
        }
    }

    //
    // Override to define data type
    //

    protected abstract BaseData createDataToAdd(BaseHandle parentHandle)
            throws CSSException;

    protected BaseHandle createParentHandle() throws CSSException {
        // some objects need a handle to the Device Object,
        // e.g., interfaces
        return deviceHandle;
    }

    //
    // Override to set attributes required for any ZMS data object which has
    // been automatically created, e.g., Interface object created by Card add.
    //

    protected void setAutoAddedObjectAttrs() throws CSSException {
    };

    //
    // Override to define MLT query fields for finding objects already in ZMS
    //

    protected void addQueryElements(BaseFilter filter) throws CSSException {
        // Index values come first, then the device and region ids. Both sets are added to the same
        // filter, so a match must satisfy all of them.
        addIndexQueryElements(filter);
        addDeviceQueryElements(filter);
    }

    protected void addDeviceQueryElements(BaseFilter filter) {
        addDeviceQueryElements(filter, update);
    }

    /**
     * @param filter The filter to add query elements obtained
     *          from the DeviceHandle to.
     * @param update The complete ZMS updated file.
     */
    public static void addDeviceQueryElements(BaseFilter filter,
                                              CSSActiveUpdateData update) {
        CSDeviceData device = update.getDeviceData();
        // Device and region ids are read as ZInteger values and turned into strings. The filter
        // compares query elements as strings.
        DeviceHandle devHandle = (DeviceHandle) device.getEntityHandle();
        String deviceId = ((ZInteger) devHandle.getId()).getCurrentValueAsString();
        filter.setQueryElement("Device_Id", deviceId);

        RegionHandle regHandle = (RegionHandle) devHandle.getHandle("Region");
        String regionId = ((ZInteger) regHandle.getId()).getCurrentValueAsString();
        filter.setQueryElement("Region_Id", regionId);
        Debug.trace("ConfigSyncService", 3, "deviceId = "
                + deviceId + " RegionId = " + regionId);
    }

    /**
     Override this if you need to to a regular query
     (as opposed to a condition query which gets the whole
     table and looks for the right record)
     */
    protected BaseData getData() throws CSSException {
        // The objectType and query elements used here come from init(). Calling getData() before
        // init() leaves objectType null.
        BaseFilter filter = createListFilter();
        return findInCache(filter);
    }

    /*
     Override this if the translation does not support the cache
     */
    public boolean isCacheSupported() {
        return true;
    }

    protected String getObjectType(StringTokenizer tokens) throws CSSException {
        String objectType = tokens.nextToken();
        Debug.trace("ConfigSyncService", 3,
                "CSS--- updated object is " + objectType);
        return objectType;
    }

    protected void initIndexInfo() throws CSSException {

        // The record info is a dot-separated string. The first token is the mapped object type and
        // the second is the name of the index attribute, for example "Card.slot".
        String recordInfo = CSSTRUtils.getRecordObjectInfo(recordName);

        try {
            StringTokenizer tokens = new StringTokenizer(recordInfo, ".");
            String mappedObjectType = getObjectType(tokens);
            String recordObjectType = recordData.getObjectType();
            // the record's own object type takes precedence over the mapped one
            objectType = (recordObjectType == null) ? mappedObjectType
                    : recordObjectType;
            indexAttrNames = getIndexAttrs(objectType);

            // If the record info has fewer than two tokens, nextToken throws
            // NoSuchElementException. The catch below turns that into CSS_PARSE_INSTANCE_ID.
            String indexAttr = tokens.nextToken();

            // Get the instance id from the index attribute of the updated record
            CSSUpdatedAttributeData attr = recordData.getAttribute(indexAttr);
            if (attr == null) {
                Debug.trace("ConfigSyncService", 1,
                        "CSS--- Exception getting index attr " + indexAttr
                                + " from updated record");
                throw new CSSException("CSS_PARSE_INSTANCE_ID");
            }
            // instanceId holds values by position. Entry i pairs with indexAttrNames entry i in
            // addIndexQueryElements and setDataInstanceAttrs.
            instanceId = attr.getInstanceId();

        } catch (NoSuchElementException e) {
            Debug.trace("ConfigSyncService", 1,
                    "Error parsing instance info in record "
                            + recordData.getName());
            Debug.katch("ConfigSyncService", e);
            throw new CSSException("CSS_PARSE_INSTANCE_ID");
        }

    }


    protected void addPhysicalQueryElements(BaseFilter filter)
            throws CSSException {
        filter.setQueryElement("Shelf_Id", recordData.getShelf());
        filter.setQueryElement("Card_Id_1", recordData.getSlot());

        // When ifType data is present in the update, the port is matched on ifTypePortId instead
        // of Physical_Id_1.
        if (CSSTRUtils.isIfTypePresent(update)) {
            filter.setQueryElement("ifTypePortId",
                    recordData.getPort());
        } else {
            filter.setQueryElement("Physical_Id_1", recordData.getPort());
        }
    }

    /**
     Returns the value of the lower If Index from the ifStackRecord that matches the
     given higherIfIndex.
     @param higherIfIndex The ifIndex from the ifStackRecord stored as ifStackHigherLayer
     @return <code>String</code> value within the ifStackRecord for the attribute ifStackLowerLayer
     @exception CSSException thrown if one or more ifStackRecords cannot be found, the matching
     ifStackRecord is null, multiple ifStackRecords with ifStackHigherLayer=ifIndex are found
     */
    protected final String getLowerIfIndex(String higherIfIndex)
            throws CSSException {
        return getLowerIfIndex(higherIfIndex, true);
    }

    /**
     Returns the value of the lower If Index from the ifStackRecord that matches the
     given higherIfIndex.
     @param higherIfIndex The ifIndex from the ifStackRecord stored as ifStackHigherLayer
     @param required <code>true</code> if a failure to find the specified index should
     throw an exception.
     @return <code>String</code> value within the ifStackRecord for the attribute ifStackLowerLayer
     If required is false and no corresponding value is found <code>null</code> is returned
     @exception CSSException thrown if one or more ifStackRecords cannot be found, the matching
     ifStackRecord is null, multiple ifStackRecords with ifStackHigherLayer=ifIndex are found
     */
    protected final String getLowerIfIndex(String higherIfIndex,
                                           boolean required) throws CSSException {
        Vector records = update.getUpdateFileData().getUpdatedRecords(
                "If_Stack_Record");
        String ifIndex = getLowerIfIndex(higherIfIndex, records);
        if ((ifIndex == null) && (required)) {
            throw new CSSException("CSS_IF_STACK_RECORDS_NOT_FOUND");
        }
        return ifIndex;
    }

    /**
     Returns the value of the lower If Index from the ifStackRecord that matches the
     given higherIfIndex.
     @param higherIfIndex The ifIndex from the ifStackRecord stored as ifStackHigherLayer
     @param records The If Stack Records to search
     @return <code>String</code> value within the ifStackRecord for the attribute ifStackLowerLayer
     If no corresponding value is found <code>null</code> is returned
     @exception CSSException thrown if the matching ifStackRecord is null or
     multiple ifStackRecords with ifStackHigherLayer=ifIndex are found
     */
    protected final String getLowerIfIndex(String higherIfIndex, Vector records)
            throws CSSException {
        // true means matching on ifStackHigherLayer. getIfStackRecords never returns null, so the
        // null check here cannot fire. An empty result falls through and returns null.
        Vector foundRecords = getIfStackRecords(higherIfIndex, records, true);
        if (foundRecords == null) {
            throw new CSSException("CSS_IF_STACK_RECORDS_NOT_FOUND");
        } else if (foundRecords.size() > 1) {
            // we have more records than we expect
            throw new CSSException("CSS_MULTIPLE_STACK_ENTRIES_FOUND");
        }

        String lowerIfIndex = null;
        // Zero matches gives null. Exactly one match gives its ifStackLowerLayer value, which may
        // itself be null when the attribute is absent.
        if (foundRecords.size() > 0) {
            CSSUpdatedRecordData record = (CSSUpdatedRecordData) foundRecords.elementAt(0);
            if (record == null) {
                throw new CSSException("CSS_NULL_RECORD_DATA");
            }
            lowerIfIndex = record.getAttributeValue("ifStackLowerLayer");
        }

        return lowerIfIndex;
    }

    /**
     Returns the value of the higher If Index from the ifStackRecord that matches the
     given lowerIfIndex.
     @param lowerIfIndex The ifIndex from the ifStackRecord stored as ifStackLowerLayer
     @return <code>String</code> value within the ifStackRecord for the attribute ifStackHigherLayer
     @see #getHigherIfIndex(String, boolean)
     @exception CSSException thrown if one or more ifStackRecords cannot be found, the matching
     ifStackRecord is null, multiple ifStackRecords with ifStackLowerLayer=ifIndex are found
     */
    protected final String getHigherIfIndex(String lowerIfIndex)
            throws CSSException {
        return getHigherIfIndex(lowerIfIndex, true);
    }

    /**
     Returns the value of the higher If Index from the ifStackRecord that matches the
     given lowerIfIndex.
     @param lowerIfIndex The ifIndex from the ifStackRecord stored as ifStackLowerLayer
     @param required <code>true</code> if a failure to find the specified index should
     throw an exception.
     @return <code>String</code> value within the ifStackRecord for the attribute ifStackHigherLayer
     If required is false and no corresponding value is found <code>null</code> is returned
     @exception CSSException thrown if one or more ifStackRecords cannot be found, the matching
     ifStackRecord is null, multiple ifStackRecords with ifStackLowerLayer=ifIndex are found
     */
    protected final String getHigherIfIndex(String lowerIfIndex,
                                            boolean required) throws CSSException {
        Vector records = update.getUpdateFileData().getUpdatedRecords(
                "If_Stack_Record");
        String ifIndex = getHigherIfIndex(lowerIfIndex, records);
        if ((ifIndex == null) && (required)) {
            throw new CSSException("CSS_IF_STACK_RECORDS_NOT_FOUND");
        }
        return ifIndex;
    }

    /**
     Returns the value of the higher If Index from the ifStackRecord that matches the
     given lowerIfIndex.
     @param lowerIfIndex The ifIndex from the ifStackRecord stored as ifStackLowerLayer
     @param records The If Stack Records to search
     @return <code>String</code> value within the ifStackRecord for the attribute ifStackHigherLayer
     If no corresponding value is found <code>null</code> is returned
     @exception CSSException thrown if the matching ifStackRecord is null or
     multiple ifStackRecords with ifStackLowerLayer=ifIndex are found
     */
    protected final String getHigherIfIndex(String lowerIfIndex, Vector records)
            throws CSSException {
        // false means matching on ifStackLowerLayer, the reverse direction of getLowerIfIndex.
        Vector foundRecords = getIfStackRecords(lowerIfIndex, records, false);
        if (foundRecords == null) {
            throw new CSSException("CSS_IF_STACK_RECORDS_NOT_FOUND");
        } else if (foundRecords.size() > 1) {
            // we have too many records
            throw new CSSException("CSS_MULTIPLE_STACK_ENTRIES_FOUND");
        }

        String higherIfIndex = null;
        if (foundRecords.size() > 0) {
            CSSUpdatedRecordData record = (CSSUpdatedRecordData) foundRecords.elementAt(0);
            if (record == null) {
                throw new CSSException("CSS_NULL_RECORD_DATA");
            }
            higherIfIndex = record.getAttributeValue("ifStackHigherLayer");
        }

        return higherIfIndex;
    }

    /**
     Returns the If Stack Records from the updateFile whose higher or lower
     layer matches the given ifIndex.
     @param ifIndex The ifIndex from a record in the ifTranslateTable
     @param useHigherIfIndex Use <code>true</code> to match against ifStackHigherLayer,
     <code>false</code> to match against ifStackLowerLayer.
     @exception CSSException thrown if a null If Stack Record is encountered
     @return a Vector of the matching records, empty if none match
     */
    protected final Vector getIfStackRecords(String ifIndex, boolean useHigherIfIndex) throws CSSException {

        Vector records = update.getUpdateFileData().getUpdatedRecords(
                "If_Stack_Record");

        return getIfStackRecords(ifIndex, records, useHigherIfIndex);
    }

    /**
     Returns the If Stack Records from the given records whose higher or lower
     layer matches the given ifIndex.
     @param ifIndex The ifIndex from a record in the ifTranslateTable
     @param ifStackRecords All of the If Stack Records within the existing update
     @param useHigherIfIndex Use <code>true</code> to match against ifStackHigherLayer,
     <code>false</code> to match against ifStackLowerLayer.
     @exception CSSException thrown if a null If Stack Record is encountered
     @return a Vector of the matching records, empty if none match
     */
    protected final Vector getIfStackRecords(String ifIndex, Vector ifStackRecords, boolean useHigherIfIndex) throws CSSException {

        Vector records = new Vector();

        // A null record vector gives an empty result, not an exception.
        if (ifStackRecords != null) {
            for (int i = 0; i < ifStackRecords.size(); i++) {
                CSSUpdatedRecordData ifStackRecord = (CSSUpdatedRecordData) ifStackRecords.elementAt(i);
                if (ifStackRecord == null) {
                    throw new CSSException("CSS_IF_STACK_RECORDS_NOT_FOUND");
                }
                String ifIndexAttr = ifStackRecord.getAttributeValue((useHigherIfIndex) ? "ifStackHigherLayer" : "ifStackLowerLayer");
                // ifIndex must not be null, because equals is called on it. A record that lacks
                // the attribute simply does not match.
                if (ifIndex.equals(ifIndexAttr)) {
                    records.addElement(ifStackRecord);
                }
            }
        }
        return records;
    }

    /**
     Returns IfTranslateRecord from updatefile corresponding to the attributes
     in the input updatefile record.
     */
    protected final CSSUpdatedRecordData getIfTranslateRecord(CSSUpdatedRecordData aRecordData, String ifType, String ifTypeExt) throws CSSException {

        if (ifType == null || ifTypeExt == null) {
            throw new CSSException("CSS_INVALID_IF_TYPE");
        }

        CSSUpdatedRecordData record = null;
        Vector records = update.getUpdateFileData().getUpdatedRecords("If_Translate_Record");
        if ((records == null) || (records.size() < 1)) {
            throw new CSSException("CSS_IF_TRANSLATE_RECORDS_NOT_FOUND");
        }

        boolean found = false;
        // The loop stops at the first match. Unlike the if-stack lookups, duplicate translate
        // records are not reported as an error.
        for (int i = 0; i < records.size() && found == false; i++) {
            CSSUpdatedRecordData ifTransRecord = (CSSUpdatedRecordData) records.elementAt(i);
            if (ifTransRecord == null) {
                throw new CSSException("CSS_CREATE_PHYSICAL_FAILURE");
            }

            if (ifTransRecordMatch(ifTransRecord, aRecordData, ifType, ifTypeExt)) {
                found = true;
                record = ifTransRecord;
            }
        }

        if (found == false) {
            throw new CSSException("CSS_LOCATE_IF_TRANSLATE_RECORD_FAILURE");
        }

        return record;
    }

    protected boolean ifTransRecordMatch(CSSUpdatedRecordData ifTransRecord, CSSUpdatedRecordData aRecordData, String ifType, String ifTypeExt) throws CSSException {
        boolean match = false;
        String shelf = aRecordData.getShelf();
        String slot = aRecordData.getSlot();
        String port = aRecordData.getPort();
        String subport = aRecordData.getSubPort();

        String ifTransIfType = ifTransRecord.getAttributeValue("ifType");
        if (ifTransIfType == null) {
            throw new CSSException("CSS_IF_TYPE_ATTR_NOT_FOUND");
        }

        String ifTransIfTypeExt = ifTransRecord.getAttributeValue("ifTypeExtension");
        // When ifType data is present, a missing extension is an error. Otherwise the extension is
        // taken to equal the one requested, so only shelf, slot, port, subport and ifType decide
        // the match.
        if (ifTransIfTypeExt == null) {
            if (CSSTRUtils.isIfTypePresent(update) == true) {
                throw new CSSException("CSS_IF_TYPE_EXT_ATTR_NOT_FOUND");
            } else {
                // If Type Extension may not be present at this release so
                // assume it is the same.
                ifTransIfTypeExt = ifTypeExt;
            }
        }
        // Every location getter of the translate record must return non-null, because equals is
        // called on each of them.
        if (ifTransRecord.getShelf().equals(shelf)
                && ifTransRecord.getSlot().equals(slot)
                && ifTransRecord.getPort().equals(port)
                && ifTransRecord.getSubPort().equals(subport)
                && ifTransIfType.equals(ifType)
                && ifTransIfTypeExt.equals(ifTypeExt)) {
            Debug.trace("ConfigSyncService", 3,
                    "CSS---Located ifTranslateRecord at shelf " + shelf
                            + " slot " + slot + " port " + port + " subport "
                            + subport + " ifType " + ifType + " ifTypeExt "
                            + ifTypeExt);
            match = true;
        }
        return match;
    }

    /**
     Returns IfTranslateRecord from updatefile corresponding to the ifIndex.
     If no instance is found, an exception is thrown.
     @exception CSSException thrown if if access to updatefile data fails
     or corresponding ifIndex is not found
     */
    protected final CSSUpdatedRecordData getIfTranslateRecord(String ifIndex) throws CSSException {

        CSSUpdatedRecordData record = null;
        Vector records = update.getUpdateFileData().getUpdatedRecords(
                "If_Translate_Record");
        if ((records == null) || (records.size() < 1)) {
            throw new CSSException("CSS_IF_TRANSLATE_RECORDS_NOT_FOUND");
        }

        boolean found = false;
        for (int i = 0; i < records.size() && found == false; i++) {
            CSSUpdatedRecordData ifTransRecord = (CSSUpdatedRecordData) records.elementAt(i);
            if (ifTransRecord == null) {
                throw new CSSException("CSS_CREATE_PHYSICAL_FAILURE");
            }
            // Every translate record scanned before the match must carry dorvovanIfIndex. A record
            // without it aborts the whole search, even if a matching record comes later.
            String ifIndexAttr = ifTransRecord.getAttributeValue("dorvovanIfIndex");
            if (ifIndexAttr == null) {
                throw new CSSException("CSS_IF_INDEX_ATTR_NOT_FOUND");
            }

            if (ifIndex.equals(ifIndexAttr)) {
                found = true;
                record = ifTransRecord;
            }
        }

        if (found == false) {
            throw new CSSException("CSS_FETCH_IF_INDEX_FROM_IF_TRANSLATE");
        }
        // all checks have completed so return record
        return record;
    }

    protected final void initData(BaseData data) throws CSSException {
        // All attributes are created before the data is attached and defaults are applied.
        // setDataDefaultValues works through the update, which reads the data set on the line
        // before.
        data.createAllAttributes();
        recordData.setData(data);
        CSSTRUtils.setDataDefaultValues(update);
    }


    //
    // Automatically create the query from the instanceId set and metadata index.
    //
    protected final void addIndexQueryElements(BaseFilter filter) throws CSSException {

        // return immediately if no instance attrs to process
        if (indexAttrNames.size() <= 0) {
            return;
        }

        // The number of values from the update file must equal the number of metadata index names.
        // Otherwise the names and values cannot be paired by position.
        if (instanceId.size() != indexAttrNames.size()) {
            Debug.trace("ConfigSyncService", 1,
                    "CSS---Metadata instanceId mismatch with updateFile instanceId");
            throw new CSSException("CSS_METADATA_INSTANCE_ID_MISMATCH");
        }

        for (int i = 0; i < indexAttrNames.size(); i++) {
            String attrName = (String) indexAttrNames.elementAt(i);
            String attrValue = (String) instanceId.elementAt(i);
            Debug.trace("ConfigSyncService", 3,
                    "CSS--- add filter query element " + attrName + " = "
                            + attrValue);
            filter.setQueryElement(attrName, attrValue);
        }
    }

    //
    // Automatically set the attributes of the instanceId set based on metadata index.
    //
    protected void setDataInstanceAttrs() throws CSSException {
        if (instanceId.size() != indexAttrNames.size()) {
            throw new CSSException("CSS_METADATA_INSTANCE_ID_MISMATCH");
        }

        Debug.trace("ConfigSyncService", 3, "Object "
                + recordData.getName() + " has " + instanceId.size()
                + " instance attributes.  Setting instance attr values...");

        Hashtable attrList = recordData.getData().makeAttrList();
        for (int i = 0; i < instanceId.size(); i++) {
            String attrName = (String) indexAttrNames.elementAt(i);
            String attrValue = (String) instanceId.elementAt(i);
            Debug.trace("ConfigSyncService", 3, "Setting " + attrName
                    + " = " + attrValue);
            // Each metadata index name must exist as an attribute of the created data object.
            // Otherwise the add fails with an exception.
            ZAnyType type = (ZAnyType) attrList.get(attrName);
            if (type == null) {
                throw new CSSException("CSS_GET_MD_INSTANCE_ATTR");
            }
            // Values are set as strings. Converting them to the attribute's own type is left to
            // setCurrentValue.
            type.setCurrentValue(attrValue);
        }
    }

    //
    // EMS Native Request Methods
    //

    /**
     Get the handle of the data found for the filter, or null if none is found.
     */
    protected final BaseHandle submitParentListRequest(BaseFilter filter) throws CSSException {
        BaseHandle handle = null;
        // Looks in the update file first, then falls back to a list request. The result is null
        // when neither finds the object.
        BaseData data = findInFile(filter);
        if (data != null) {
            handle = data.getHandle();
        }
        return handle;
    }

    //
    // HIGH LEVEL QUERY METHODS
    //

    /**
     Define a filter.
     This is implemented as a template method.  Update the following
     data items as necessary in your updates:
     objectType
     */
    protected final BaseFilter createListFilter() throws CSSException {
        BaseFilter filter = new BaseFilter();
        filter.setType(objectType);
        addQueryElements(filter);
        printFilter(filter);
        return filter;
    }

    /**
     Trace the filter type and query elements for debugging.
     */
    public static void printFilter(BaseFilter filter) {
        // Filters are only printed when the trace level is exactly 3.
        if (Debug.getLevel("ConfigSyncService") == 3) {
            HashMap queryParams = filter.getQueryMap();

            if (queryParams.size() < 1) {
                return;
            }

            Iterator i = null;

            Debug.trace("ConfigSyncService", 3, "Filter type = "
                    + filter.getType());
            Debug.trace("ConfigSyncService", 3, "Filter elements = ");
            i = queryParams.entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry entry = (Map.Entry) i.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                Debug.trace("ConfigSyncService", 3, key + " = " + value);
            }
        }
    }

    protected static int getCardDorvovanType(CSSUpdatedRecordData record, CSSActiveUpdateData update) throws CSSException {
        // default card type when no card or type is found
        int type = 1;
        BaseData data = getCard(record, update);
        if (data != null) {
            String typeStr = data.getAttrValue("cardDorvovanType");
            if (typeStr != null) {
                // A non-numeric cardDorvovanType makes parseInt throw NumberFormatException, which is
                // not a CSSException.
                type = Integer.parseInt(typeStr);
            }
        }
        return type;
    }

    protected static BaseData getCard(CSSUpdatedRecordData record, CSSActiveUpdateData update) throws CSSException {
        BaseFilter filter = new BaseFilter("Card");
        addDeviceQueryElements(filter, update);
        String shelfId = record.getShelf();
        String cardId = record.getSlot();

        filter.setQueryElement("Shelf_Id", shelfId);
        filter.setQueryElement("Card_Id_1", cardId);
        // The card is matched by device, region, shelf and slot, taken from the given record.
        return findInFile(filter, update);
    }

    /**
     Get the data item matching the filter from the update file,
     otherwise from a list request.
     */
    protected BaseData findInFile(BaseFilter filter) throws CSSException {
        return findInFile(filter, update);
    }

    /**
     Get the data item matching the filter from the update file,
     otherwise from a list request.
     */
    protected static BaseData findInFile(BaseFilter filter, CSSActiveUpdateData update) throws CSSException {
        return findInFile(filter, update, new CSRootData());
    }

    /**
     Get the data item matching the filter from the update file,
     otherwise from a list request below topLevelData.
     */
    protected BaseData findInFile(BaseFilter filter, BaseData topLevelData) throws CSSException {
        return findInFile(filter, update, topLevelData);
    }

    /**
     Get the data item matching the filter from the update file,
     otherwise from a list request below topLevelData.
     */
    protected static BaseData findInFile(BaseFilter filter, CSSActiveUpdateData update, BaseData topLevelData) throws CSSException {
        BaseData data = null;
        Vector filters = new Vector();
        filters.addElement(filter);

        Debug.trace("ConfigSyncService", 3,
                "Attempting to locate record in update file...");
        //
        // Check updated records
        //
        data = findInFile(filters, update);
        //
        // If successful, no more work to do
        //
        if (data == null) {

            // The list request is timed separately from the file search, so the two totals can be
            // told apart.
            long start = System.currentTimeMillis();
            data = CSSTRUtils.submitListRequest(topLevelData, filter, update.getTransactionId());

            long end = System.currentTimeMillis();
            //
            // Increment search time
            //
            update.addToListTime(end - start);
        }
        return data;
    }

    /**
     Traverses the updated records to find the single record which matches the filters
     Returns null if none or more than one record matches.
     throws CSSException if the matching record has no data.
     */
    protected BaseData findInFile(Vector filters) throws CSSException {
        return findInFile(filters, update);
    }

    /**
     Traverses the updated records to find the single record which matches the filters
     Returns null if none or more than one record matches.
     throws CSSException if the matching record has no data.
     */
    protected static BaseData findInFile(Vector filters, CSSActiveUpdateData update) throws CSSException {
        long start = System.currentTimeMillis();
        CSSUpdatedRecordData record = null;
        BaseData data = null;
        Vector records = update.getUpdateFileData().getRecords(filters);
        if (records != null) {
            // More than one match counts as not found and returns null. A caller of
            // findInFile(filter, ...) then falls through to a list request.
            switch (records.size()) {
                case 0:
                    Debug.trace("ConfigSyncService", 3,
                            "CSS---Could not find record in update file.");
                    break;
                case 1:
                    record = (CSSUpdatedRecordData) records.elementAt(0);
                    data = record.getData();
                    // A matching record without data here means an earlier record has not been
                    // translated yet, and this is reported as a missing parent handle.
                    if (data == null) {
                        throw new CSSException("CSS_PARENT_HANDLE_NOT_FOUND");
                    }
                    Debug.trace("ConfigSyncService", 3,
                            "Found record in update file");
                    break;
                default:
                    Debug.trace("ConfigSyncService", 1,
                            "Records found in update file = " + records.size()
                                    + " - could not " + "identify correct record");
            }
        }

        long end = System.currentTimeMillis();
        update.addToSearchUpdatedObjectsTime(end - start);
        return data;
    }

    /**
     * Adds a cache for the object type to a full update if none exists yet.
     */
    protected void addToCache(String objectType) throws CSSException {
        // Caches are used only for full updates. The second check and add repeat the first and
        // change nothing once the cache exists.
        if (update.isFullUpdate()) {
            if (update.getCache(objectType) == null) {
                update.addToCache(objectType);
            }
            if (update.getCache(objectType) == null) {
                update.addToCache(objectType);
            }
        }
    }

    /**
     Get the data item which matches the filter
     Returns null if not found
     */
    protected BaseData findInCache(BaseFilter filter) throws CSSException {
        BaseData data = null;
        //
        // If a full update, get from cache, otherwise get from server
        //
        if (update.isFullUpdate()) {
            // A full update is answered only from the cache. Incremental updates query the server
            // and add the elapsed time to the list time.
            data = update.findInCache(filter);
        } else {
            long start = System.currentTimeMillis();

            data = CSSTRUtils.submitListRequest(new CSRootData(), filter, update.getTransactionId());

            long end = System.currentTimeMillis();
            update.addToListTime(end - start);
        }
        return data;
    }

    //
    // OBJECT INDEX METHODS
    //

    /*
     Get index attrs for objectType.
     The purpose is to generically query on the index attrs
     Will throw an exception if metadata not found
     */
    protected Vector getIndexAttrs(String objectType) throws CSSException {

        Debug.trace("ConfigSyncService", 3,
                "CSS---Getting index attrs for " + objectType);

        Vector indexAttrNames = new Vector();

        Hashtable mdHash = null;

        if (objectType == null) {
            throw new CSSException("CSS_NULL_OBJECT_TYPE");
        }

        // The metadata for the object type must have an Instance_Attr entry. Its default value
        // holds the index attribute names, separated by commas.
        mdHash = DSMetaOper.getMetaData(CSSTRUtils.getMetaDataClassName(objectType));

        if (mdHash == null || mdHash.isEmpty() == true) {
            throw new CSSException("CSS_GET_METADATA");
        }

        DSMetaData md = (DSMetaData) mdHash.get("Instance_Attr");

        if (md == null) {
            throw new CSSException("CSS_GET_MD_INSTANCE_ATTR");
        }

        String instanceAttrs = md.getDefaultValue();

        // A missing default value means there are no index attributes. The empty vector leads
        // addIndexQueryElements to add no index elements.
        if (instanceAttrs == null) {
            return indexAttrNames;
        }

        StringTokenizer tokens = new StringTokenizer(instanceAttrs, ",");

        // new never returns null, so this check is never true.
        if (tokens == null) {
            throw new CSSException("CSS_PARSE_INSTANCE_ID");
        }

        try {
            while (tokens.hasMoreTokens()) {
                indexAttrNames.addElement(tokens.nextToken());
            }
        } catch (NoSuchElementException e) {
            Debug.trace("ConfigSyncService", 1,
                    "CSS---Error parsing instance id from " + objectType
                            + " metadata ");
            Debug.katch("ConfigSyncService", e);
            throw new CSSException("CSS_PARSE_INSTANCE_ID");
        }

        return indexAttrNames;
    }

    /**
     Print this class
     */
    public String toString() {

        // Falls back to the default toString whenever the current record or its attributes are not
        // available.
        if (update == null) {
            return super.toString();
        }

        if (update.getCurrentRecordData() == null) {
            return super.toString();
        }

        if (update.getCurrentRecordData().getUpdatedAttributes() == null) {
            return super.toString();
        }

        return getClass().getName() + ":"
                + update.getCurrentRecordData().getUpdatedAttributes().toString();
    }

    /**
     Get the translation class for the current update

     @exception CSSException thrown if no translation class
     can be provided for the update.
     */
    public static final CSSTROper getInstance(CSSActiveUpdateData update) throws CSSException {
        // Which subclass is returned is decided by CSSTRFactory from the update.
        return CSSTRFactory.getInstance(update);
    }
}// CSSTROper
