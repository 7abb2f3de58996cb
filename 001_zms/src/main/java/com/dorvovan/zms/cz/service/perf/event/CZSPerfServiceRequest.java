/*
 * Carries a performance service request: the data vector plus a polling interval, and optionally
 * the poll subscriber data and the lease id taken from a lease renewer. Topic name and subscriber
 * are read through the subscriber data and come back null when none was given.
 */
package com.dorvovan.zms.cz.service.perf.event;

import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.leases.LeaseId;
import com.dorvovan.zms.cz.framework.utils.CZFWLeaseRenewer;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.perf.oper.CZSPollSubscriberData;

import java.util.Vector;

public class CZSPerfServiceRequest extends CZSServiceRequest {
  /**
   * Constructor.
   * 
   * @param data
   * @param pollingInterval
   */
  public CZSPerfServiceRequest (Vector data, int pollingInterval) {
    super(data);
    this.pollingInterval = pollingInterval;
    subscriberData = null;
    leaseId = null;
  }
  
  /**
   * Constructor.
   * @param data
   * @param pollingInterval
   * @param subscriberData
   * @param leaseRenewer
   */
  public CZSPerfServiceRequest(Vector data, int pollingInterval,
      CZSPollSubscriberData subscriberData, CZFWLeaseRenewer leaseRenewer) {
    super(data);
    this.pollingInterval = pollingInterval;
    this.subscriberData = subscriberData;
    // With no renewer the lease id stays null.
    if (leaseRenewer != null) {
      this.leaseId = leaseRenewer.getLeaseId();
    }
  }
  
  /**
   * Constructor with a lease id only.
   * 
   * @param leaseId
   */
  public CZSPerfServiceRequest(LeaseId leaseId) {
    // Only the lease id is set; the implicit no-argument superclass constructor runs, so the
    // polling interval stays 0 and the subscriber data stays null.
    this.leaseId = leaseId;
  }
  
  /**
   * @return polling interval.
   */
  public int getPollingInterval() {
    return pollingInterval;
  }
  
  /**
   * @return Poll subscriber data (subscriber and topic name).
   */
  public CZSPollSubscriberData getSubscriberData() {
    return subscriberData;
  }
  
  /**
   * @return Topic name
   */
  public String getTopicName() {
    // Null whenever no subscriber data was supplied, as with the first constructor and the
    // lease-only constructor.
    if (subscriberData == null) {
      return null;
    }
    return subscriberData.getTopicName();
  }
  
  /**
   * @return Subscriber
   */
  public EventSubscriber getSubscriber() {
    if (subscriberData == null) {
      return null;
    }
    return subscriberData.getSubscriber();
  }
  
  /**
   * @return Lease id
   */
  public LeaseId getLeaseId() {
    return leaseId;
  }
  
  /**
   * @see java.lang.Object#toString()
   */
  public String toString() {
    // Prints only the polling interval and the lease id, each after a line break; the subscriber
    // data is left out.
    return new String(new StringBuffer()
      .append("\npolling Interval = ")
      .append(getPollingInterval())
      .append("\n")
      .append("leaseId = ")
      .append(getLeaseId())
      .toString());
  }
  
  private int pollingInterval = 0;
  private CZSPollSubscriberData subscriberData = null;
  private LeaseId leaseId = null;
}
