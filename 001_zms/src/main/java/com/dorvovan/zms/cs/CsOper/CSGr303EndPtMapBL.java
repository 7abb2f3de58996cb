/*
 * Answers get and list requests by filling in a per-interface-group CRV availability map on the
 * request's single Gr303EndPtMap data object; add, modify and delete are always rejected.
 * createCRVMap first lists the device's Gr303_Ig children. For each group it lists the Gr303CRV
 * children matching that group's igName, and setGr303CrvMapData turns that list into a free-range
 * string and capacity counts stored through putCrvMapEntry. The two list helpers share the device
 * field, which each call overwrites with data rebuilt from the handle.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Gr303EndPtMapHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSGr303EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsData.CsContainer.VoiceInfoPerIg;

import java.util.Iterator;

public class CSGr303EndPtMapBL extends CSBLOper {

  /**
   * Lower and upper bounds of the full CRV range, 1 to 2048 inclusive, from which used CRVs are
   * removed.
   */
  private final int MIN_CRV_RANGE = 1;

  private final int MAX_CRV_RANGE = 2048;

  protected CSDeviceData device;

  protected void getOper() throws ZMSException {
    createMap();
  }

  protected void listOper() throws ZMSException {
    createMap();
  }

  protected void createMap() throws ZMSException {

    Debug.trace("ConfigService", 3, "CSGr303EndPtMapBL.createMap() begin");

    createCRVMap();

    Debug.trace("ConfigService", 3, "CSGr303EndPtMapBL.createMap() end");
  }
  
  protected void createCRVMap() throws ZMSException {
    Debug.trace("ConfigService", 3, "CSGr303EndPtMapBL.createCRVMap() begin");
    
    // Only element 0 of the request is read; its data object is added to the response under the
    // same key 0 before any map entries are put on it.
    Integer key = new Integer(0); 
    CommonRequestElement currElem = request.getCommonRequestElement(key);

    CSGr303EndPtMapData gr303EndPtMapData = (CSGr303EndPtMapData) currElem.getData();

    response.addCommonResponseElement(key, new CommonResponseElement(gr303EndPtMapData));

    Gr303EndPtMapHandle handle = (Gr303EndPtMapHandle) gr303EndPtMapData.getHandle();
    // The device handle is the parent of the end-point map handle, and all interface groups and
    // CRVs are looked up under it.
    DeviceHandle devHandle = (DeviceHandle) handle.getParentHandle();
    CommonResponse gr303IgRsp = null;
    Iterator iter;
    CommonResponseElement elem;
    CSGr303IgData igData;
    CommonResponse gr303CrvRsp;

    gr303IgRsp = getGr303IgList(devHandle);

    devHandle.getTypeAsString();

    iter = gr303IgRsp.getKeys();

    while (iter.hasNext()) {
      key = (Integer) iter.next();
      elem = gr303IgRsp.getCommonResponseElement(key);
      igData = (CSGr303IgData) elem.getData();
      gr303CrvRsp = getCRVList(devHandle, igData);
      // Adds one map entry per interface group, keyed by that group's data. A device with no
      // groups adds no entries but still gets a success status.
      setGr303CrvMapData(igData, gr303CrvRsp, gr303EndPtMapData);
    }

    // Success is set only after every group has been processed; any lookup failure throws before
    // this point.
    OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
    response.setOverallStatus(os);

    Debug.trace("ConfigService", 3, "CSGr303EndPtMapBL.createCRVMap() end:\n");

  }

  public CommonResponse getGr303IgList(DeviceHandle handle) throws ZMSException {

    CommonResponse rsp = null;

    try {
      // Any failure to build device data from the handle is logged and becomes CS_INVALID_DATA.
      // The result is kept in the device field, which getCRVList also writes.
      device = (CSDeviceData) ZMSDataFactory.createDataByHandle(handle);
    } catch (Exception e) {
      Debug.katch("ConfigService", e);
      throw new ZMSException("CS_INVALID_DATA");
    }
    BaseFilter filter = new BaseFilter("Gr303_Ig");

    rsp = listChildren(device, filter);

    return rsp;

  }

  public CommonResponse getCRVList(DeviceHandle handle, CSGr303IgData gr303Data)
      throws ZMSException {

    CommonResponse rsp = null;

    try {
      device = (CSDeviceData) ZMSDataFactory.createDataByHandle(handle);
    } catch (Exception e) {
      Debug.katch("ConfigService", e);
      throw new ZMSException("CS_INVALID_DATA");
    }
    BaseFilter filter = new BaseFilter("Gr303CRV");

    // Restricts the CRV listing to entries whose igName matches this interface group's name.
    filter.setQueryElement("igName", gr303Data.getName().getCurrentValueAsString());

    rsp = listChildren(device, filter);

    return rsp;

  }

  public void setGr303CrvMapData(CSGr303IgData gr303IgData, CommonResponse crvListResp,
      CSGr303EndPtMapData gr303EndPtMapData) throws ZMSException {

    CommonResponseElement elem = null;
    BaseHandle handle = null;
    CSGr303CRVData crvData = null;
    Iterator iter = crvListResp.getKeys();
    Integer key;
    // Starts from the whole 1 to 2048 range as a string and removes each listed CRV index from it,
    // so only unused values remain.
    String crvRange = StringRangeParser.createRange(MIN_CRV_RANGE, MAX_CRV_RANGE);

    // Remove every CRV already in use from the full range
    while (iter.hasNext()) {
      key = (Integer) iter.next();
      elem = crvListResp.getCommonResponseElement(key);
      handle = elem.getHandle();
      crvData = (CSGr303CRVData) elem.getData();
      crvRange = StringRangeParser.removeValueFromRange(crvData.getCrvIndex().getCurrentValue(),
          crvRange);
    }

    // Fixed maximum CRV capacity per interface group
    int maxCapacity = 960;
    // Capacity is fixed at 960 whatever the range size, and available is 960 minus the number of
    // CRVs listed; for example, 40 CRVs in use leave 920.
    int availCapacity = maxCapacity - crvListResp.size();

    VoiceInfoPerIg infoPerIg = new VoiceInfoPerIg(crvRange, maxCapacity, availCapacity);

    gr303EndPtMapData.putCrvMapEntry(gr303IgData, infoPerIg);
  }

  protected void validateAddRequest() throws ZMSException {
    // All three validate methods set a failure overall status and throw, so this entity supports
    // only get and list.
    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_ADD_DISALLOWED");
    response.setOverallStatus(os);
    throw new ZMSException(os);

  }

  protected void validateModifyRequest() throws ZMSException {
    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MODIFY_DISALLOWED");
    response.setOverallStatus(os);
    throw new ZMSException(os);
  }

  protected void validateDeleteRequest() throws ZMSException {
    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DELETE_DISALLOWED");
    response.setOverallStatus(os);
    throw new ZMSException(os);
  }
}
