/*
 * Carries a service request's data vector together with one requested interval, which defaults to
 * 0 and cannot change after construction because there is no setter.
 */
package com.dorvovan.zms.cz.service.perf.event;

import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;

import java.util.Vector;

public class CZSPerfServiceIntervalRequest extends CZSServiceRequest {
    /**
   * Constructor.
   * 
   * @param data
   * @param requestedInterval
   */
  public CZSPerfServiceIntervalRequest (Vector data, int requestedInterval) {
    super(data);
    this.requestedInterval = requestedInterval;
  }
  
  
  /**
   * @return requested interval.
   */
  public int getRequestedInterval() {
    return requestedInterval;
  }
  
  private int requestedInterval = 0;
}
