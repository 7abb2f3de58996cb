/*
 * Holds the state of one active configuration sync as entity data. Its typed attributes, keyed by
 * the name constants, live in attrList, and plain fields hold the device, file data, current
 * record, metadata and alarms. A per-object cache maps an object type to the CommonResponse of a
 * CS list call scoped to this sync's device and region. cacheZMSData and addToCache fill that
 * cache, and findInCache searches it for a single match. Elapsed times for the cache work build up
 * in counters that resetTimes clears.
 */
package com.dorvovan.zms.css.CssData;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.ActiveUpdateHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssOper.CSSStartup;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSTROper;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSTRUtils;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/*******************************************************************************
 * CSSActiveUpdateData
 * 
 * This class defines the basic attributes for a ActiveUpdateData
 * object.  Each ActiveUpdateData object represents an active configuration sync
 * activity.
 *
 ******************************************************************************/
public class CSSActiveUpdateData extends EntityData {
  /**
   * A fixed serialVersionUID keeps serialized forms compatible as long as the class stays
   * compatible.
   */
  static final long serialVersionUID = -6071483236770784987L;
  
  /**
   * These names are the keys used in attrList and in attrTypeHash, and makeAttrList and
   * extractFromAttrList exchange attributes under them.
   */
  public static final transient String DEVICEIP_ATTR = "deviceIP";
  public static final transient String TRAPSEQUENCENUM_ATTR = "trapSequenceNum";
  public static final transient String UPDATETYPE_ATTR = "updateType";
  public static final transient String UPDATESTATUS_ATTR = "updateStatus";
  public static final transient String UPDATEFILENAME_ATTR = "updateFilename";
  public static final transient String UPDATEPRIORITY_ATTR = "updatePriority";
  public static final transient String SYSOID_ATTR = "sysObjectId";
  public static final transient String INSTANCE_KEY_ATTR = "instanceKey";
  
  /**
   * These are values meant for setStatus, but nothing here checks them. The SYNC_* set below also
   * starts at 1, so a stored 1 does not by itself show which set was meant.
   */
  public static final transient int NOTIFICATION_RECEIVED_UPDATE_STATUS = 1;
  public static final transient int UPDATE_REQUEST_SENT_UPDATE_STATUS = 2;
  public static final transient int UPDATE_RECEIVED_UPDATE_STATUS = 3;
  public static final transient int UPDATE_ABORTED = 4;
  
  public static final transient int SYNC_COMPLETE = 1;
  public static final transient int SYNC_PENDING = 2;
  public static final transient int SYNC_ERROR = 3;
  public static final transient int SYNC_INITIALIZING = 4;
  
  /**
   * These are values meant for setPriority; they are not validated.
   */
  public static final transient int NO_PRIORITY = 1;
  public static final transient int LOW_PRIORITY = 2;
  public static final transient int MEDIUM_PRIORITY = 3;
  public static final transient int HIGH_PRIORITY = 4;
  
  // Update types for determining if full or partial update is needed
  public static final transient int NO_UPDATE = 1;
  /**
   * isFullUpdate compares the stored update type against FULL_UPDATE (3).
   */
  public static final transient int PARTIAL_UPDATE = 2;
  public static final transient int FULL_UPDATE = 3;

  /**
   * This matches the eight entries in attrTypeHash and is used to size the tables.
   */
  private static int NUM_ATTRIBUTES = 8;
  
  /**
   * Static, so one name-to-type table is shared by every instance.
   */
  private static Hashtable attrTypeHash = null;

  // Attribute name to attribute type mapping used by createAllAttributes
  static {
    // Capacity 8 with load factor 1.0 holds the eight entries below without a rehash.
    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
    attrTypeHash.put(DEVICEIP_ATTR, "ZIPAddress");
    attrTypeHash.put(TRAPSEQUENCENUM_ATTR, "ZInteger");
    attrTypeHash.put(UPDATESTATUS_ATTR, "ZInteger");
    attrTypeHash.put(UPDATETYPE_ATTR, "ZInteger");
    attrTypeHash.put(UPDATEFILENAME_ATTR, "ZString");
    attrTypeHash.put(UPDATEPRIORITY_ATTR, "ZInteger");
    attrTypeHash.put(SYSOID_ATTR, "ZString");
    // There is no setter for the instance key here; it is set only by createAllAttributes or
    // extractFromAttrList.
    attrTypeHash.put(INSTANCE_KEY_ATTR, "ZLong");
  }

  /****************************************************************************
   * CSSActiveUpdateData: Class constructor.
   ***************************************************************************/
  public CSSActiveUpdateData() {
    // The attribute table is sized 8 + 10 = 18 to leave room for entries beyond the eight known
    // attributes.
    super(new ActiveUpdateHandle(), new Hashtable(NUM_ATTRIBUTES + 10, (float)1.0));
    md = new Hashtable();
    alarms = new Vector();
    cache = new Hashtable();
  }

  /****************************************************************************
   * CSSActiveUpdateData: Class overloaded constructor.
   ***************************************************************************/
  public CSSActiveUpdateData(ActiveUpdateHandle handle) {
    super(handle, new Hashtable(NUM_ATTRIBUTES + 10, (float)1.0));
    md = new Hashtable();
    alarms = new Vector();
    cache = new Hashtable();
  }

  /****************************************************************************
   * CSSActiveUpdateData: Clone method.
   ***************************************************************************/
  public CSSActiveUpdateData(CSSActiveUpdateData data) {
    // The copy gets a cloned device, but it shares the file data, current record, metadata table
    // and alarm vector with the source. Its cache starts empty. The source must have device data
    // set, or the clone call throws NullPointerException.
    super(data);
    transactionId = data.getTransactionId();
    deviceData = (CSDeviceData)data.getDeviceData().clone();
    updateFileData = data.getUpdateFileData();
    currentRecord = data.getCurrentRecordData();
    md = data.getMetadata();
    alarms = data.getAlarms();
    cache = new Hashtable();
  }

  /****************************************************************************
   * finalize: Dereference collections
   ***************************************************************************/
  public void finalize() {
    // Drops references to the metadata, file data and cache.
    md = null;
    clearFileData();
    cache = null;
  }
  
  /****************************************************************************
   * clearMetaData: Clears all of the meta data for this sync to reduce memory
   *                consumption.
   ***************************************************************************/
  public void clearMetadata() {
    // Afterwards md is null, so addMetadata and getMetadata(String) must not be called for this
    // object.
    if (md != null) {
      md.clear();
      md = null;
    }
  }
  
  /****************************************************************************
   * clearFileData: Clears all of the file data for this sync to reduce memory
   *                consumption.
   ***************************************************************************/
  public void clearFileData() {
    updateFileData = null;
  }

  /**
   * Each setter stores a new Z object rather than updating the old one, so a value fetched earlier
   * through a getter does not see the change.
   */
  public void setDeviceIP(String ip) {
    ZIPAddress ipAddr = new ZIPAddress(DEVICEIP_ATTR);
    ipAddr.setCurrentValue(ip);
    attrList.put(DEVICEIP_ATTR, ipAddr);
  }

  /**
   * Returns null until the attribute is set or created.
   */
  public ZIPAddress getDeviceIP() {
    return (ZIPAddress)attrList.get(DEVICEIP_ATTR);
  }
  
  public ZString getSysOid() {
  	return (ZString)attrList.get(SYSOID_ATTR);
  }

  public void setSysOid(String sysoid) {
    ZString sysObjectId = new ZString(SYSOID_ATTR);
    sysObjectId.setCurrentValue(sysoid);
    attrList.put(SYSOID_ATTR, sysObjectId);
  }

  public ZString getFilename() {
  	return (ZString)attrList.get(UPDATEFILENAME_ATTR);
  }

  public void setFilename(String filename) {
    ZString fn = new ZString(UPDATEFILENAME_ATTR);
    fn.setCurrentValue(filename);
    attrList.put(UPDATEFILENAME_ATTR, fn);
  }

  public void setTrapSequenceNumber(int num) {
    ZInteger newNum = new ZInteger(TRAPSEQUENCENUM_ATTR);
    newNum.setCurrentValue(num);
    attrList.put(TRAPSEQUENCENUM_ATTR, newNum);
  }

  public void setStatus(int value) {
    ZInteger status = new ZInteger(UPDATESTATUS_ATTR);
    status.setCurrentValue(value);
    attrList.put(UPDATESTATUS_ATTR, status);
  }

  public ZInteger getStatus() {
    return (ZInteger)attrList.get(UPDATESTATUS_ATTR);
  }

  /****************************************************************************
   * setUpdateType: 
   *  
   *  Used for determining if full or partial update is needed.
   ***************************************************************************/
  public void setUpdateType(int value) {
    ZInteger type = new ZInteger(UPDATETYPE_ATTR);
    type.setCurrentValue(value);
    attrList.put(UPDATETYPE_ATTR, type);
  }
  
  /****************************************************************************
   * getUpdateType: 
   *  
   *  Used for determining if full or partial update is needed.
   ***************************************************************************/
  public ZInteger getUpdateType() {
    return (ZInteger)attrList.get(UPDATETYPE_ATTR);
  }
  
  /****************************************************************************
   * isFullUpdate: 
   *  
   *  Used for determining if full or partial update is needed.
   ***************************************************************************/
  public boolean isFullUpdate() {
    boolean isFullUpdate = false;
    
    // The update type must already be set, or getUpdateType returns null and this throws. A stored
    // 3 gives true, while 1 or 2 gives false.
    int updateType = getUpdateType().getCurrentValue();
    isFullUpdate = (updateType == CSSActiveUpdateData.FULL_UPDATE);
    
    return isFullUpdate;
  }

  public void setPriority(int value) {
    ZInteger priority = new ZInteger(UPDATEPRIORITY_ATTR);
    priority.setCurrentValue(value);
    attrList.put(UPDATEPRIORITY_ATTR, priority);
  }

  public ZInteger getPriority() {
    return (ZInteger)attrList.get(UPDATEPRIORITY_ATTR);
  }
  
  /**
   * The handle's attributes come first, so on a shared key putAll lets this object's attribute
   * win.
   */
  public Hashtable makeAttrList() {
    Hashtable ht = null;
    ht = handle.makeAttrList();
    ht.putAll(attrList);
    return ht;
  }

  /**
   * An empty hook; attrTypeHash is already filled by the static block.
   */
  protected void init() {
  }
  
  /****************************************************************************
   * createAllAttributes: Creates an empty attribute for each known attribute
   *                      name.
   ***************************************************************************/
  public void createAllAttributes() {
    if (attrTypeHash == null) {
      init();
    }
    if (attrTypeHash != null) {
      Enumeration e = attrTypeHash.keys();
      while (e.hasMoreElements()) {
        String attrName = (String)e.nextElement();
        String attrType = (String)attrTypeHash.get(attrName);
        // Builds an empty value of the named type. Existing entries with the same name are
        // replaced, so this resets all eight attributes.
        ZAnyType type = ZSimpleType.makeZAnyType(attrType, attrName);
        attrList.put(attrName, type);
      }
    }
  }

  /****************************************************************************
   * extractFromAttrList: Copies the known attributes present in the given
   *                      table into this object.
   ***************************************************************************/
  public void extractFromAttrList(Hashtable ht) {
    // The handle takes its own keys first. Then only the eight known names are copied, and names
    // missing from ht keep their current values. The same objects are stored, not copies, and ht
    // must not be null.
    handle.extractFromAttrList(ht);
    Debug.trace("ConfigSyncService", 3, 
        "CSSActiveUpdateData.extractFromAttrList - hashtable size = " 
        + ht.size());
    
    ZAnyType type = (ZAnyType)ht.get(DEVICEIP_ATTR);
    if (type != null) {
      attrList.put(DEVICEIP_ATTR, type);
    }
    type = (ZAnyType)ht.get(TRAPSEQUENCENUM_ATTR);
    if (type != null) {
      attrList.put(TRAPSEQUENCENUM_ATTR, type);
    }
    type = (ZAnyType)ht.get(UPDATESTATUS_ATTR);
    if (type != null) {
      attrList.put(UPDATESTATUS_ATTR, type);
    }
    type = (ZAnyType)ht.get(UPDATETYPE_ATTR);
    if (type != null) {
      attrList.put(UPDATETYPE_ATTR, type);
    }
    type = (ZAnyType)ht.get(UPDATEFILENAME_ATTR);
    if (type != null) {
      attrList.put(UPDATEFILENAME_ATTR, type);
    }
    type = (ZAnyType)ht.get(UPDATEPRIORITY_ATTR);
    if (type != null) {
      attrList.put(UPDATEPRIORITY_ATTR, type);
    }
    type = (ZAnyType)ht.get(SYSOID_ATTR);
    if (type != null) {
      attrList.put(SYSOID_ATTR, type);
    }
    type = (ZAnyType)ht.get(INSTANCE_KEY_ATTR);
    if (type != null) {
      attrList.put(INSTANCE_KEY_ATTR, type);
    }
  }

  // Transient Data Usage
  public void setTransactionId(long id) {
    // The transaction id is passed along with every CS list call made for the cache.
    transactionId = id;
  }

  public long getTransactionId() {
    return transactionId;
  }
  public void setDeviceData(CSDeviceData deviceData) {
    this.deviceData = deviceData;
  }

  public CSDeviceData getDeviceData() {
    return deviceData;
  }

  public CSSUpdateFileData getUpdateFileData() {
    return updateFileData;
  }

  public void setUpdateFileData(CSSUpdateFileData updateFileData) {
    this.updateFileData = updateFileData;
  }

  /**
   * md is keyed by record rdn, and the value is that record's metadata table.
   */
  public void addMetadata(String key, Hashtable ht) {
    md.put(key, ht);
  }

  public Hashtable getMetadata(String key) {
    return (Hashtable)md.get(key);
  }

  public Hashtable getMetadata() {
    return md;
  }

  public void setCurrentRecordData(CSSUpdatedRecordData currentRecord) {
    this.currentRecord = currentRecord;
  }

  public CSSUpdatedRecordData getCurrentRecordData() {
    return currentRecord;
  }
  
  public Vector getAlarms() {
    return alarms;
  }
  
  /**
   * The alarm vector is shared with clones, so an alarm added to either one appears in both.
   */
  public void addAlarm(FSInfoEventData alarm) {
    alarms.addElement(alarm);
  }
  
  /**
   * These three flags are only stored and returned here.
   */
  public boolean getAdslCachedForAtm() {
    return adslCachedForAtm;
  }
  
  public void setAdslCachedForAtm(boolean adslCached) {
    this.adslCachedForAtm = adslCached;
  }
  
  public boolean getLgCachedForIp() {
    return lgCachedForIp;
  }
  
  public void setLgCachedForIp(boolean lgCached) {
    this.lgCachedForIp = lgCached;
  }
  
  public boolean getLgCachedForBridge() {
    return lgCachedForBridge;
  }
  
  public void setLgCachedForBridge(boolean lgCached) {
    this.lgCachedForBridge = lgCached;
  }
  
  /**
   * Looks up the list cached for the filter's type and scans every element. No cached list or no
   * match gives null, one match is returned, and a second match throws
   * CSS_DUPLICATE_OBJECTS_IN_CACHE. Elapsed time is added to searchCacheTime only when no
   * exception is thrown.
   */
  public BaseData findInCache(BaseFilter filter) throws CSSException {
    long start = System.currentTimeMillis();
    Debug.trace("ConfigSyncService", 3, "Filter submitted to cache ");
    CSSTROper.printFilter(filter);
    BaseData foundData = null;
    CommonResponse response = (CommonResponse)cache.get(filter.getType());
    if (response != null) {
      for (int i = 0; i < response.size(); i++) {
        CommonResponseElement elem = response.getCommonResponseElement(i);
        BaseData data = elem.getData();
        if (CSSTRUtils.match(filter, data)) {
          if (foundData != null) {
            throw new CSSException("CSS_DUPLICATE_OBJECTS_IN_CACHE");
          } else {
            foundData = data;
          }
        }
      }
    }
    long end = System.currentTimeMillis();
    addToSearchCacheTime(end - start);
    return foundData;
  }
  
  /**
   * The rdn is mapped to an object type. A null type means the record is not cached, and that is
   * only logged.
   */
  public void cacheZMSData(String zmsRdn) throws CSSException {
    String objectType = null;
    objectType = CSSTRUtils.getObjectType(zmsRdn);
    if (objectType == null) {
      Debug.trace("ConfigSyncService", 3, "Record " +
          zmsRdn + " will not be cached");
    } else {
      addToCache(objectType);
    }
  }
  
  /**
   * Returns null for a type that was never cached.
   */
  public CommonResponse getCache(String objectType) throws CSSException {
    return (CommonResponse)cache.get(objectType);
  }
  
  /**
   * A null or empty type is ignored. Adding a type that is already cached runs a new list call and
   * replaces the earlier response. The time taken is added to listForCacheTime.
   */
  public void addToCache(String objectType) throws CSSException {
    BaseFilter filter = null;
    if (objectType != null && objectType.length() > 0) {
      Debug.trace("ConfigSyncService", 3, 
          "addToCache: Adding " + objectType + " to cache");
      long start = System.currentTimeMillis();
      cache.put(objectType, submitCacheListRequest(objectType));
      long end = System.currentTimeMillis();
      addToListForCacheTime(end - start);
    }
  }
  
  /**
   * The filter is limited to this sync's device and region ids. deviceData must be set, and its
   * handle must contain a Region handle, or this throws.
   */
  public CommonResponse submitCacheListRequest(String objectType) 
      throws CSSException {
    CommonResponse response = null;
    if (objectType != null) {
      BaseFilter filter = new BaseFilter(objectType);
      DeviceHandle devHandle = (DeviceHandle)deviceData.getEntityHandle();
      String deviceId = ((ZInteger)devHandle.getId()).getCurrentValueAsString();
      filter.setQueryElement("Device_Id", deviceId);
      RegionHandle regHandle = (RegionHandle)devHandle.getHandle("Region");
      String regionId = ((ZInteger)regHandle.getId()).getCurrentValueAsString();
      filter.setQueryElement("Region_Id", regionId);
      response = submitCacheListRequest(filter);
    }
    return response;
  }
  
  public CommonResponse submitCacheListRequest(BaseFilter filter) 
      throws CSSException {
    // A LIST request is built on the shared CSSStartup session.
    CommonRequest request = new CommonRequest(ZMSRequestTypes.LIST,
        true, CSSStartup.session, 1);
    FilterRequestElement reqElem = new FilterRequestElement(new CSRootData(), filter);
    // Routes the filter element to the CS service.
    reqElem.setRequestedServiceType("CS");
    request.addCommonRequestElement(reqElem);
    CommonResponse response = null;
    try {
      // A RemoteException becomes CSS_REMOTE_EXCEPTION, and a non-success overall status becomes
      // CSS_DS_QUERY, so callers only ever receive successful responses.
      response = (CommonResponse)CSSStartup.cs.list(request, transactionId);
    } catch (RemoteException e) {
      Debug.trace("ConfigSyncService", 1, 
          "Remote exception");
      Debug.katch("ConfigSyncService", e);
      throw new CSSException("CSS_REMOTE_EXCEPTION");
    }
    if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
      throw new CSSException("CSS_DS_QUERY");
    }
    Debug.trace("ConfigSyncService", 3, 
        "Retrieved " + response.size() + " " + filter.getType() 
        + " objects for cache");
    return response;
  }
  
  /**
   * Delegates to the copy constructor, so its sharing rules apply here too.
   */
  public Object clone() {
    return new CSSActiveUpdateData(this);
  }
  
  /**
   * Clears only the four timing counters; cached data and the transaction id stay.
   */
  public void resetTimes() {
    searchCacheTime = 0;
    searchUpdatedObjectsTime = 0;
    listForCacheTime = 0;
    listTime = 0;
  }
  
  /**
   * Counters are in milliseconds. Within this class, only searchCacheTime and listForCacheTime are
   * fed, by findInCache and addToCache.
   */
  public void addToSearchUpdatedObjectsTime(long time) {
    searchUpdatedObjectsTime += time;
  }
  
  public void addToSearchCacheTime(long time) {
    searchCacheTime += time;
  }
  
  public void addToListForCacheTime(long time) {
    listForCacheTime += time;
  }
  
  public void addToListTime(long time) {
    listTime += time;
  }
  
  public long getSearchUpdatedObjectsTime() {
    return searchUpdatedObjectsTime;
  }
  
  public long getSearchCacheTime() {
    return searchCacheTime;
  }
  
  public long getListForCacheTime() {
    return listForCacheTime;
  }
  
  public long getListTime() {
    return listTime;
  }

  /**
   * Remains 0 until setTransactionId is called, and is sent as-is with cache list calls.
   */
  private long transactionId = 0;
  
  private boolean adslCachedForAtm = false;
  private boolean lgCachedForIp = false;
  private boolean lgCachedForBridge = false;
  
  private CommonResponse responseCache = null;
  private CSDeviceData deviceData;
  private CSSUpdateFileData updateFileData;
  private CSSUpdatedRecordData currentRecord;
  
  // The metadata is a hash with the key as the record's rdn and the 
  // value as a hash containing metadata about the object. 
  // <rdn(String), Hash(key(String), value(String)>
  private Hashtable md;
  
  // A record's alarms are contained in this vector.
  private Vector alarms;
  
  /**
   * Maps an object type to its CommonResponse from the list call. Each instance starts with an
   * empty table, clones included, and finalize sets it to null.
   */
  private Hashtable cache = null;
  
  private long searchCacheTime = 0;  
  private long searchUpdatedObjectsTime = 0;
  private long listForCacheTime = 0;
  private long listTime = 0;
}
