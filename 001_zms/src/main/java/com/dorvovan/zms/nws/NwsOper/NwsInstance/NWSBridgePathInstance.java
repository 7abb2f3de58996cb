package com.dorvovan.zms.nws.NwsOper.NwsInstance;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;

/**
 * This class is a descendant of an NWSInstance class.
 */
public class NWSBridgePathInstance extends NWSInstance {

  /**
   * Constructor.
   */
  protected NWSBridgePathInstance() {
  }

  /**
   * Returns the BridgePath instance as a String.
   */
  protected String getInstance() {
    String instance = null;
    // The field order below must match the instance layout the device expects for each path type.
    CSBridgePathData bpData = (CSBridgePathData) entityData;

    /*
     * The instance has 5 segments delimited by '.'. For path type 0 it is
     * addrType.ipOrMacAddr.vlanId.bridgeIfIndex.slanId, otherwise
     * bridgeIfIndex.addrType.vlanId.ipOrMacAddr.slanId.
     */

    if (bpData.getPathType().getCurrentValue() == 0)
      instance = new StringBuffer(30).append(addrType).append(".")
          .append(ipOrMacAddr).append(".").append(vlanId).append(".").append(
              bridgeIfIndex).append(".").append(slanId).toString();
    else
      instance = new StringBuffer(30).append(bridgeIfIndex).append(".")
          .append(addrType).append(".").append(vlanId).append(".").append(
              ipOrMacAddr).append(".").append(slanId).toString();

    Debug.trace("NetworkService", 3, "NWSBridgePathInstance.getInstance()="
        + instance);

    return instance;
  }

  /**
   * Extracts the fields from the entity data necessary to create an instance.
   */
  protected void getInstanceFields() throws NWSException {
    Debug.trace("NetworkService", 3,
        "NWSBridgePathInstance.getInstanceFields()");

    CSBridgePathData bpData = (CSBridgePathData) entityData;

    try {
      bridgeIfIndex = bpData.getBridgeIfIndex().getCurrentValue();
      vlanId = bpData.getVlanId().getCurrentValue();
      // The address is read as an octet string so it joins the dotted instance as its own run of
      // segments.
      ipOrMacAddr = bpData.getIpOrMacAddr().getValueAsOctString();

      // the address type depends on the path type
      if (bpData.getPathType().getCurrentValue() == 0)
        addrType = bpData.getPathAddrType();
      else
        addrType = bpData.getPathType().getCurrentValue();

      // Without an SLAN id the field keeps its default of 0, so the instance always has a final
      // segment.
      if (bpData.getSlanId() != null)
        slanId = bpData.getSlanId().getCurrentValue();

    } catch(Exception exp) {
      // Any failure reading a field becomes NWS_NO_INSTANCE_ATTR, so callers see one kind of
      // error.
      Debug.katch("NetworkService", exp);
      throw new NWSException("NWS_NO_INSTANCE_ATTR");
    }
  }

  /**
   * Bridge ifIndex
   */
  private int bridgeIfIndex = 0;

  /**
   * Address type
   */
  private int addrType = 0;

  /**
   * vlan id
   */
  private int vlanId = 0;

  /**
   * The IP or MAC address
   */
  private String ipOrMacAddr = "0.0.0.0.0.0";

  /**
   * SLAN  id
   */
  private int slanId = 0;
}
