package com.dorvovan.zms.cz.framework.utils.thread;

import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import javax.swing.SwingUtilities;

/**
 * Runs a callback after an optional sleep, either on the EDT or on a new thread.
 */
public class CZFWNewTimedThread implements Runnable{

  private Thread thr;
  private int sleepDuration;
  private boolean mainThread;

  private CZFWThreadResponse cb;

  /**
   * Constructor that takes a callback, run in EDT or running thread, and sleep.
   * @param sleep Time to sleep.
   * @param mainThread true to run the callback in the EDT
   * @param cb Callback
   */
  public CZFWNewTimedThread(int sleep, boolean mainThread, CZFWThreadResponse cb){
    this.cb = cb;
    this.mainThread = mainThread;
    this.sleepDuration = sleep;
    init();
  }

  /**
   * Constructor that takes a callback and whether to run it in the EDT, without sleep.
   * @param mainThread true to run the callback in the EDT
   * @param cb Callback
   */
  public CZFWNewTimedThread(boolean mainThread, CZFWThreadResponse cb){
    // This local is discarded; init sets the field that start uses.
    Thread thr = new Thread(this);
    this.cb = cb;
    this.mainThread = mainThread;
    this.sleepDuration = 0;
    init();
  }

  public void start(){
    thr.start();
  }

  public void run(){
    try{
      // A zero sleep returns at once; an interrupt is ignored and the callback runs anyway.
      Thread.sleep(sleepDuration);
    } catch (Exception e) {}

    if(mainThread){
      try{

        // invokeLater returns at once, so this thread ends before the callback runs. Exceptions
        // from the callback are logged on the EDT.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            try{
              cb.runThread();
            }catch ( Exception ex){
              CZFWLog.addException(ex);
            }
          }
        });
      }
      catch (Exception e) {
        CZFWLog.addException("invokeAndWait EXCEPTION", e);
      }
    }
    else{
      // Exceptions on this path are not caught and end the thread.
      cb.runThread();
    }
  }

  private void init(){
    // Each instance owns one thread, so start may be called only once.
    thr = new Thread(this);
  }
}
