package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

/**
 * Uses the parent class hierarchy unchanged and only hides packet counter labels that do not apply
 * to a T3/E3 port.
 */
public class CZSPerfT3E3ChoiceContainer extends CZSPerfPhysicalChoiceContainer
{
  /** Constructor **/
  public CZSPerfT3E3ChoiceContainer(CZSBasePerfDialog parent, 
				    BaseHandle handle, 
				    String resBundlePath, 
				    String resBundleName)
  {
    super(parent, handle, resBundlePath, resBundleName);
  }

  /**
   * Method that gives strings relevant to this class give key element.
   * Packet counter keys that do not apply to this port return null.
   * @param key
   *   Key element
   * @return
   *   String matching the key, or null if the key is hidden.
   */
 protected String getLabelString(String key)
   {
     // A null label hides the key; every other key goes to the parent class. The key must not be
     // null.
     if (key.equals("IN_MULTICAST_PKTS")||
	 key.equals("IN_BROADCAST_PKTS")||
	 key.equals("OUT_BROADCAST_PKTS")||
	 key.equals("OUT_MULTICAST_PKTS")||
	 key.equals("OUT_DISCARDS")||
	 key.equals("OUT_ERRORS")||
	 key.equals("IN_UNKNOWN_PROTOS")||
	 key.equals("HCIN_MULTICAST_PKTS")||
	 key.equals("HCIN_BROADCAST_PKTS")||
	 key.equals("HCOUT_BROADCAST_PKTS")||
	 key.equals("HCOUT_MULTICAST_PKTS")) 
       return null;
     else
       return super.getLabelString(key);
   }
}
