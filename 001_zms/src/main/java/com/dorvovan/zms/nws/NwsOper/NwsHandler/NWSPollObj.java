package com.dorvovan.zms.nws.NwsOper.NwsHandler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.nws.NwsData.NwsEntity.NWSEntity;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class is used by the NWSPollHandler to keep track of entities that are
 * being polled.
 */
public class NWSPollObj extends NWSObj {

  /**
   * Adds an entity to the list of entities being periodically polled.
   */
  public void addEntity(int pollInterval, NWSEntity ent, String reqName) {

    Debug.trace("NetworkService", 3, "NWSPollObj.addEntity()");

    // The entity itself is the key, so adding an entity already present replaces its PollInfo and
    // resets its poll time to 0, making it due on the next pass.
    if (pollInfoList != null)
      pollInfoList.put(ent, new PollInfo(pollInterval, ent, reqName));
  }

  /**
   * Removes an entity from the list of entities being periodically polled.
   */
  public void removeEntity(NWSEntity ent) {
    Debug.trace("NetworkService", 3, "NWSPollObj.removeEntity()");

    if (pollInfoList != null)
      pollInfoList.remove(ent);
  }

  /**
   * Adds entities to the NWSHandler if their pollTime has arrived.
   */
  public boolean addToNWSHandler(NWSHandler handler) {
    PollInfo pollInfo;
    long currentTime;
    NWSEntity ent;
    boolean objectsAdded = false;

    currentTime = System.currentTimeMillis();
    // numPolled is reset on every pass; extractFromNWSHandler sizes its result array from it, so
    // the two calls must alternate without another addToNWSHandler in between.
    numPolled = 0;

    if (pollInfoList != null) {
      Enumeration<PollInfo> e = pollInfoList.elements();
      while (e.hasMoreElements()) {
        pollInfo = e.nextElement();
        ent = pollInfo.entity;

        // entities due within the next 100 ms are polled now
        if (pollInfo.pollTime <= (currentTime + 100L)) {
          ent.addToNWSHandler(handler);

          // The next poll is scheduled from the time this pass started, not from when it last
          // became due; with a 30 s interval a poll at 10000 ms is next due at 40000 ms.
          pollInfo.updatePollTime(currentTime);
          ((NWSPollHandler) handler).setPollStatus(pollInfo.reqName);
          // The polled flag marks which entities extractFromNWSHandler must pull back out of the
          // handler.
          pollInfo.polled = true;
          numPolled++;
          objectsAdded = true;
        }
      }
      return objectsAdded;
    }
    else
      return objectsAdded;
  }

  /**
   * Extracts polled entities from the NWSHandler.
   */
  public NWSEntity[] extractFromNWSHandler(NWSHandler handler) {
    Debug.trace("NetworkService", 3, "NWSPollObj.extractFromNWSHandler()");
    NWSEntity[] pollList, ents;
    PollInfo pollInfo;
    int i = 0;
    NWSEntity ent;

    pollList = null;
    if (pollInfoList != null) {
      // The array has exactly numPolled slots, matching the entries flagged polled by the last
      // addToNWSHandler call.
      ents = new NWSEntity[numPolled];
      Enumeration<PollInfo> e = pollInfoList.elements();
      while (e.hasMoreElements()) {
        pollInfo = e.nextElement();
        if (pollInfo.polled) {
          ent = pollInfo.entity;
          handler.extractFromNWSHandler(ent);
          ents[i++] = ent;
          // Clearing the flag means a second extract without a new add returns nothing for this
          // entity.
          pollInfo.polled = false;
        }
      }
      return ents;
    }
    else {
      return pollList;
    }
  }

  /**
   * Data structure for polled entity information.
   */
  private class PollInfo {
    public long pollInterval;
    public long pollTime;
    public NWSEntity entity;
    public boolean polled;
    public String reqName;

    public PollInfo(int pollInt, NWSEntity ent, String reqName) {
      pollInterval = pollInt;
      // A poll time of 0 is always in the past, so a newly added entity is polled on the first
      // pass.
      pollTime = 0;
      entity = ent;
      polled = false;
      this.reqName = reqName;
    }

    public void updatePollTime(long currentTime) {
      // pollInterval is in seconds and pollTime in milliseconds, hence the factor of 1000.
      pollTime = currentTime + (pollInterval * 1000L);
    }

  }

  /**
   * The list of entities being polled.
   */
  private Hashtable<NWSEntity, PollInfo> pollInfoList = new Hashtable<NWSEntity, PollInfo>();

  /**
   * Number of entities polled in the last addToNWSHandler() call.
   */
  private int numPolled;
}
