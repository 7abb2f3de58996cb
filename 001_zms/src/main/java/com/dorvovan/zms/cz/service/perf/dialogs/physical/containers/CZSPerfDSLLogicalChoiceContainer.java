/*
 * Behaves like the physical choice container except for label lookup. Multicast and broadcast keys
 * in plain and high-capacity form, outbound discards and errors, and inbound unknown protocols get
 * no label.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

public class CZSPerfDSLLogicalChoiceContainer extends CZSPerfPhysicalChoiceContainer
{
  
  public CZSPerfDSLLogicalChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) 
  {
    super(parent, handle, resBundlePath, resBundleName);
  }

  /**
   * Returns null for the eleven listed keys and otherwise defers to the inherited lookup. A null
   * key throws NullPointerException at the first equals call.
   */
  protected String getLabelString(String key)
  {
    if(
       key.equals("IN_MULTICAST_PKTS") || 
       key.equals("IN_BROADCAST_PKTS") || 
       key.equals("OUT_BROADCAST_PKTS") || 
       key.equals("OUT_MULTICAST_PKTS") || 
       key.equals("OUT_DISCARDS") ||
       key.equals("OUT_ERRORS") ||
       key.equals("IN_UNKNOWN_PROTOS") ||
       key.equals("HCIN_MULTICAST_PKTS") || 
       key.equals("HCIN_BROADCAST_PKTS") || 
       key.equals("HCOUT_BROADCAST_PKTS") || 
       key.equals("HCOUT_MULTICAST_PKTS")
            )
    {
      return null;
    }
    else
    {
      return super.getLabelString(key);
    }
  }
}
