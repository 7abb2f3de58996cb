/*
 * Declares a single callback through which a received JMS message is handed on.
 */
package com.dorvovan.zms.common.events;

public interface EventListenerItf {
  public void onEvent(Object jmsMsg);
}
