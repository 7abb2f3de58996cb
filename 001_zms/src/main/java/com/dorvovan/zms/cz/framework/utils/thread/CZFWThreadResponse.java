/*
 * Callback that a timed thread runs, on the EDT or its own thread.
 */
package com.dorvovan.zms.cz.framework.utils.thread;

public interface CZFWThreadResponse {
  void runThread();
}
