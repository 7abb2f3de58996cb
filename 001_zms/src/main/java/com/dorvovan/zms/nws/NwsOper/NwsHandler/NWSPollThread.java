package com.dorvovan.zms.nws.NwsOper.NwsHandler;

import com.dorvovan.zms.common.basics.Debug;

import java.util.ResourceBundle;

/**
 * Schedules polls for the NWSPollHandler.
 */
public class NWSPollThread implements Runnable {
  /**
   * Constructor.
   */
  public NWSPollThread(NWSPollHandler poller) {
    pollHandler = poller;

    try {
      // wakeUp is static, so the properties file is read only by the first poller created; later
      // threads reuse that value.
      if (wakeUp < 0) {

        ResourceBundle resBundle = ResourceBundle.getBundle("com.dorvovan.zms.properties.NWS");

        if (resBundle != null) {
          // A missing key or a non-numeric value throws and is caught below, falling back to 1000
          // ms.
          wakeUp = Long.parseLong(resBundle.getString("PollWakeUp").trim());
        }
        else
          wakeUp = 1000;

        Debug.trace("NetworkService", 3, "Poll wakeUp = " + wakeUp);
      }
    } catch (Exception e) { // catch ALL exceptions
      // default to 1000 ms
      wakeUp = 1000;

      Debug.trace("NetworkService", 1, "NWS.properties NOT FOUND");
    }

    // start the polling thread
    Thread t = new Thread(this, "NWS_Poller_" + poller.protocol.getDeviceIP() + "_"
        + (threadCount++));
    // Every handler gets its own thread, numbered by a static counter so thread names stay
    // distinct per device.
    t.start();
  }

  /**
   * Sits and waits for its time to issue the next poll.
   */
  public void run() {

    while (running) {
      // wait before checking the poll status
      try {
        // An interrupted sleep is ignored, so the loop simply goes on to the finished check early.
        Thread.sleep(wakeUp);
      } catch (Exception e) {
      }

      // check the finished flag
      if (pollHandler.isFinished()) {
        running = false;
        // Dropping the handler reference lets it be collected once the thread ends.
        pollHandler = null;
        continue;
      }

      // fire a request
      try {
        pollHandler.sendPoll();
      } catch (Exception e) {
        // A failed poll is only logged; the thread keeps running and tries again on the next
        // wake-up.
        Debug.katch("NetworkService", e);
      }
    }
  }

  /**
   * The NWSPollHandler.
   */
  private NWSPollHandler pollHandler = null;

  /**
   * Time (in ms) to wait before checking poll status.
   */
  private static long wakeUp = -1;

  /**
   * System is running.
   */
  private boolean running = true;

  /**
   * Thread count.
   */
  private static int threadCount = 1;
}
