/*
 * Applies a card redundancy status change on its own thread. It records the new service status
 * through MSOper, then updates the card service OIDs of the card's device. If the first step
 * throws, the second is skipped and the error is only logged.
 */
package com.dorvovan.zms.ms.MsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;

/**
 * Thread to handle redundancy state transitions
 */
class RedundancyChangesThread extends Thread {

  private CardHandle cardHandle;
  private String status;

  RedundancyChangesThread(CardHandle cardHandle, String status) {
    this.cardHandle = cardHandle;
    this.status = status;
  }

  public void run() {
    Thread.currentThread().setName("MS_RedundancyChanged");
    Thread.currentThread().setPriority(2);
    try {
      MSOper.updateCardServiceStatus(cardHandle, status, false);
      // update the card service OIDs of the card's device
      MSOper.updateCardServiceOids(cardHandle.getHandle("Device").getHandleId());
    }
    catch (Exception e) {
      Debug.katch("MonitoringService", e);
    }
  }
}
