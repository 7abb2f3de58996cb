package com.dorvovan.zms.common.basics;

import java.util.LinkedList;

/**
 * This class is a runnable object to allow the write operations of the Debug
 * log to happen in its own exclusive thread.  This enables the Debug class
 * to run as efficient a possible while allowing UI operations to obtain as
 * much resources as possible.  This class is thread safe and has a built
 * in timer type to insure the objects on the incoming list get written to
 * the debug file.
 */
public class DebugWriter implements Runnable
{
  public boolean running = true;

  private LinkedList debugList = new LinkedList();
  private int flushTime = 100;
  private Log log = null;
  private String logDir = null;

  public DebugWriter(String name)
  {
    log = new Log(name, true);
  }


  /**
   * This sets the time between flushes of the log.
   *
   * @param ftime the time in millisecons between log flushes.
   */
  public void setFlushTime(int ftime)
  {
    flushTime = ftime;
  }


  /**
   * This returns the time between flushes of the log.
   *
   * @return the time in millisecons between log flushes.
   */
  public int getFlushTime()
  {
    return (flushTime);
  }


  /**
   * This sets if the Thread class running the instant of this class should
   * continue to run or not to run.
   *
   * @param run true to keep the writer thread running, false to stop it.
   */
  public void setRunning(boolean run)
  {
    running = run;
  }


  /**
   * Adds a String the output list.
   *
   * @param message The string to add to the buffer.
   */
  public void addString(String message)
  {
    synchronized(debugList)
    {
      debugList.addLast(message);
    }
  }
  
  
  /**
   * This is the run method for the DebugWriter Thread.
   */
  public void run()
  {
    while (running)
    {
      try
      {
        // A negative flushTime makes sleep throw IllegalArgumentException. It is swallowed, so the
        // loop flushes without pausing.
        Thread.sleep(flushTime);
      }
      catch (Exception e)
      {
      }
      flush();
    }
  }


  /**
   * This flushes its contents to the debug output file.
   */
  public void flush()
  {
    LinkedList localList = null;

    // The queue is swapped out while the lock is held and written after it is released. Callers of
    // addString therefore never wait on file I/O.
    synchronized(debugList)
    {
      if (!debugList.isEmpty())
      {
        localList = new LinkedList(debugList);
        debugList.clear();
      }
    }

    if (localList != null)
    {
      while(!localList.isEmpty())
      {
        String message = (String)localList.removeFirst();
        log.println(message);
      }

      log.flush();
    }
  }


  /**
   * Closes the debug log.
   */
  public void close()
  {
    if(log != null)
    {
      log.close();
    }
  }


  /**
   * Flushes and closes the log and nulls the references so they
   * have min affect on the size of the heap when it gcs.
   */
  public void finalize()
  {
    if (debugList != null)
    {
      debugList = null;
    }
    if(log != null)
    {
      log.flush();
      log.close();
      log = null;
    }
  }

}
