package com.dorvovan.zms.common.events;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;

import javax.jms.ObjectMessage;

/**
 * Supplies the topic, subject, message properties and selector used when publishing and
 * subscribing to entity events.
 */
public interface EventFilterItf
{

   /**
     * returns the subject of the event
     */

  public String getSubject(EntityData entityData) throws Exception;

  /**
   * Topic lookup from the subject alone, with no entity handle to narrow it.
   */
  public String getTopicName(String subject) throws Exception;

  /**
    * sets the jms msg properties
    */

  public void setMsgProperties(ObjectMessage msg, double nmsId, EntityHandle entityHandle, String score) throws Exception;

  /**
    * returns the topic name
    */

  public String getTopicName(String subject, EntityHandle entityHandle) throws Exception;

    /**
    * creates the selector, this method can return null if no filtering is required
    */

  public String createSelector(SessionData sessionData, EntityHandle entityHandle, String subject);
}
