package com.dorvovan.zms.common.async;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;

/**
 * TaskExecuter
 * This class is responsible for executing executable tasks.  Tasks
 * implement Executable and are queued here for asynchronous execution.
 *
 * This class manages a queue of tasks and ensures that only a certain amount
 * of tasks are running at one time.  This prevents any one executable task
 * from hogging all the system resources.  The maximum number of tasks running
 * at any one point is read from the Async.properties file.
 *
 */
public class TaskExecuter
{
  /*
   * <P>HEAVY_WEIGHT_TASK
   * <P>
   * Executable tasks that require large amounts of system resources
   * such as CPU and memory are labeled heavy weight tasks.
   */
  public static final int HEAVY_WEIGHT_TASK = 1;
  
  /*
   * <P>LIGHT_WEIGHT_TASK
   * <P>
   * Executable tasks that do not exhaust system resources are labeled light
   * weight tasks.
   */
  public static final int LIGHT_WEIGHT_TASK = 2;
  
  /* This is the maximum number of heavy weight tasks that can be running
   * at any one point in the system.  It is loaded from the Async.properties
   * file upon startup.  The default is set to 2 if nothing is specified in
   * the Async.properties
   */
  private static int maxHeavyWeightTasks = 2;
  
  /* This is the maximum number of light weight tasks that can be running
   * at any one point in the system.  It is loaded from the Async.properties
   * file upon startup.  The default is set to 10 if nothing is specified in
   * the Async.properties
   */
  private static int maxLightWeightTasks = 10;
  
  /*
   * This is the session that can be used to execute this task.  It may
   * be used by several tasks so don't logout of the session.
   */
  private SessionData session = null;

  /*
   * Reference to the running singleton instance of this class.
   */
  private static TaskExecuter instance;

  /*
   * These are lists of the heavy and light weight tasks that
   * are currently queued to execute.
   */
  private static List hwQueuedTasks = Collections.synchronizedList(new LinkedList());
  private static List lwQueuedTasks = Collections.synchronizedList(new LinkedList());

  /*
   * These are lists of the heavy and light weight tasks that
   * are currently executing.
   */
  private static List hwRunningTasks = Collections.synchronizedList(new LinkedList());
  private static List lwRunningTasks = Collections.synchronizedList(new LinkedList());
  
  /* This variable is used to shutdown the TaskExecuter. If set to false then
   * the task queue monitor threads that execute the queued and running tasks
   * will shutdown.
   */
  private static boolean running = true;
  
  private static HwQueueMonitorThread hwMonitorThread = null;
  private static LwQueueMonitorThread lwMonitorThread = null;

  private TaskExecuter()
  {
  }

  /**
   * <P>getInstance
   * <P>
   * This will return the singleton instance of the <code>TaskExecuter</code>
   * class.  However, if the instance has not been created when this method
   * is called the instance will be created.
   *
   * @return <code>TaskExecuter</code> the single instance of this class.
   */
  public static TaskExecuter getInstance()
  {
    // Creates the instance lazily. Each monitor thread is started only once, on the first call
    // that finds it null.
    if(instance == null)
    {
      instance = new TaskExecuter();
    }

    if(hwMonitorThread == null)
    {
      hwMonitorThread = new HwQueueMonitorThread(instance);
      hwMonitorThread.start();
    }
    
    if(lwMonitorThread == null)
    {
      lwMonitorThread = new LwQueueMonitorThread(instance);
      lwMonitorThread.start();
    }

    return instance;
  }

  /**
   * <P>queueTask
   * <P>
   * This queues an executable task to be executed by this TaskExecuter.
   * It will validate the task and determine what queue it should be used on.
   * Then, it will be added to the queue list by its task type.
   * @param int - The type of task to queue for execution.
   * @param String - The ID of the task to queue for execution.
   * @param BaseData - Any data the executable will need to complete its task.
   * @return int - The number of tasks in front of the task being added.
   * @exception AsyncException - If an invalid task is provided, an exception will be
   *                           thrown indicating why the task is invalid.
   */
  public int queueTask(int taskType, String taskId, BaseData data) throws AsyncException
  {
    Executable executable = new ExecutableTask(taskType, taskId, data);
    return queueTask(executable);
  }

  /**
   * <P>queueTask()
   * <P>
   * This queues an executable task to be executed by this TaskExecuter.
   * It will validate the task and determine what queue it should be used on.
   * Then, it will be added to the queue list by its task type.
   * @param Executable - An object representing a task that
   *                     is to be executed.
   * @return int - The number of tasks in front of the task being added.
   * @exception AsyncException - If an invalid task is provided, an exception will be
   *                           thrown indicating why the task is invalid.
   */
  public int queueTask(Executable task) throws AsyncException
  {
    int index = -1;
    try
    {
      validateExecutableTask(task);

      // isTaskQueued also counts running tasks, so a task with the same type and id cannot be
      // queued again while it is executing.
      if(isTaskQueued(task))
      {
        String msg = "Task already in queued to execute, not adding again: "+ task.getAsyncInfo();
        throw new AsyncException("DUPLICATE_TASK", msg);
      }
    
      index = addToQueuedTasks(task);
    
      if(getTaskWeight(task.getTaskType()) == HEAVY_WEIGHT_TASK)
      {
        Debug.trace("AsyncService", 2, task.getAsyncInfo() +" has been queued in the heavy weight task queue.  There are "+ index +" tasks ahead of it.");
      }
      else
      {
        Debug.trace("AsyncService", 2, task.getAsyncInfo() +" has been queued in the light weight task queue.  There are "+ index +" tasks ahead of it.");
      }
    
      Debug.trace("AsyncService", 3, getQueueInfo());
    }
    catch(AsyncException e)
    {
      // The task logs its own rejection before the exception reaches the caller. logQueuedMsg is
      // reached only on success.
      task.logExceptionMsg(e);
      throw e;
    }
    
    task.logQueuedMsg(index);
    
    return index;
  }

  /**
   * <P>abortTasksForDevice
   * <P>
   * This allows any tasks that are queued or running to be
   * aborted by the TaskExecuter.  This will be called for
   * a specified device that is being removed.
   *
   * @param CSDeviceData deviceData - the device that is being
   *                                  removed and whose tasks
   *                                  must be aborted.
   */
  public void abortTasksForDevice(CSDeviceData deviceData)
  {
    int deviceId = deviceData.getHandle().getHandleId();
    
    Executable task = null;
    // Works on a copy of all four lists. That way abortTask removals from the real lists cannot
    // disturb the searches below, and tasks that change lists during the abort are still seen
    // once.
    List allTasks = new LinkedList();
    allTasks.addAll(lwQueuedTasks);
    allTasks.addAll(hwQueuedTasks);
    allTasks.addAll(lwRunningTasks);
    allTasks.addAll(hwRunningTasks);
    
    /* Abort the device's tasks of type 20, 15, 14 and 30, keyed by device id */
    try
    {
      String taskId = String.valueOf(deviceId);
      
      task = getTaskFromQueue(allTasks, 20, taskId);
      if(task != null)
      {
        abortTask(task);
      }
    }
    catch(Exception e)
    {
      Debug.katch("AsyncService", e);
    }
    
    try
    {
      String taskId = String.valueOf(deviceId);
      
      task = getTaskFromQueue(allTasks, 15, taskId);
      if(task != null)
      {
        abortTask(task);
      }
    }
    catch(Exception e)
    {
      Debug.katch("AsyncService", e);
    }
    
    try
    {
      String taskId = String.valueOf(deviceId);
      
      task = getTaskFromQueue(allTasks, 14, taskId);
      if(task != null)
      {
        abortTask(task);
      }
    }
    catch(Exception e)
    {
      Debug.katch("AsyncService", e);
    }
    
    try
    {
      String taskId = String.valueOf(deviceId);
      
      task = getTaskFromQueue(allTasks, 30, taskId);
      if(task != null)
      {
        abortTask(task);
      }
    }
    catch(Exception e)
    {
      Debug.katch("AsyncService", e);
    }

    
    /* Abort all tasks of the composite type 501 whose id
     * contains the device's ip address.
     */
    try
    {
      List pDevTaskList = getDevicesPDevTasks(allTasks, deviceData);
      Iterator it = pDevTaskList.iterator();
      while(it.hasNext())
      {
        task = (Executable)it.next();
        abortTask(task);
      }
    }
    catch(Exception e)
    {
      Debug.katch("AsyncService", e);
    }
    
    /* Abort all tasks of the composite type 500 whose id
     * contains the device's ip address.
     */
    try
    {
      List ontTaskList = getDevicesOntTasks(allTasks, deviceData);
      Iterator it = ontTaskList.iterator();
      while(it.hasNext())
      {
        task = (Executable)it.next();
        abortTask(task);
      }
    }
    catch(Exception e)
    {
      Debug.katch("AsyncService", e);
    }
  }
  
  /**
   * <P>abortTask
   * <P>
   * This method will abort a task that has been queued
   * or is running inside of the TaskExecuter.  If the
   * task is running, then a signal will be sent to the
   * task telling it to abort what it is doing.
   * 
   * @param Executable task - the task to be aborted / removed
   * @return boolean - Returns true if the task was in the
   *                   TaskExecuter and was aborted.  Otherwise,
   *                   a false value will be returned indicating
   *                   that the task was not in the TaskExecuter.
   */
  public boolean abortTask(Executable task)
  {
    // A queued task is only dequeued and sent a cancelled notification. A running task is taken
    // off the running list and signalled with abortTask(); its thread still runs to its end, and
    // its later removeFromRunningQueue call finds nothing and returns null.
    boolean removed = false;
    boolean aborted = false;

    // The search matches type and id, so an equivalent task object can be used to find the queued
    // one.
    if(isTaskInQueue(hwQueuedTasks, task))
    {
      hwQueuedTasks.remove(task);
      removed = true;
    }
    else if(isTaskInQueue(lwQueuedTasks, task))
    {
      lwQueuedTasks.remove(task);
      removed = true;
    }
    
    if(!removed)
    {
      Executable cancelledTask = removeFromRunningQueue(task);
      if(cancelledTask != null)
      {
        cancelledTask.abortTask();
        aborted = true;
      }
    }
    
    if(removed)
    {
      Debug.trace("AsyncService", 3, "Task was removed from the task queue: "+ task.getAsyncInfo());
      task.sendCancelledNotification();
    }
    else if(aborted)
    {
      Debug.trace("AsyncService", 3, "Task was aborted: "+ task.getAsyncInfo());
    }

    return removed || aborted;
  }
  
  /**
   * <P>isTaskQueued
   * <P>
   * This will determine if the <code>Executable</code> task
   * is currently queued in this <code>TaskExecuter</code>
   * to be executed.
   * @param Executable task - The task to look for in the queue.
   * @return boolean - Returns true if the task is queued aka
   *                   if it is in hwQueuedTasks or lwQueuedTasks.
   *                   Also, if the task is running a value of
   *                   true will be returned.  Otherwise, false
   *                   will be returned.
   */
  public boolean isTaskQueued(Executable task)
  {
    if(isTaskInQueue(hwQueuedTasks, task))
    {
      Debug.trace("AsyncService", 3, "Task is queued as heavy weight executable:\n"+
                  task.getAsyncInfo());
      return true;
    }
    else if(isTaskInQueue(lwQueuedTasks, task))
    {
      Debug.trace("AsyncService", 3, "Task is queued as light weight executable:\n"+
                  task.getAsyncInfo());
      return true;
    }
    else if(isTaskRunning(task))
    {
      return true;
    }
    
    Debug.trace("AsyncService", 3, "Task is not currently queued:\n"+
                task.getAsyncInfo());
    return false;
  }
  
  /**
   * <P>isTaskRunning
   * <P>
   * This will test if the Executable task is executing
   * in this TaskExecuter.
   * @param Executable task - The task to test.
   * @return boolean - Returns true if the task is in the
   *                   hwRunningTasks queue or the lwRunningTasks
   *                   queue.  Otherwise, false will be returned.
   */
  public boolean isTaskRunning(Executable task)
  {
    if(isTaskInQueue(hwRunningTasks, task))
    {
      Debug.trace("AsyncService", 3, task.getAsyncInfo() +" is executing as heavy weight executable.");
      return true;
    }
    else if(isTaskInQueue(lwRunningTasks, task))
    {
      Debug.trace("AsyncService", 3, task.getAsyncInfo() +" is executing as light weight executable.");
      return true;
    }
    return false;
  }

  public int getNumberOfQueuedHwTasks()
  {
    // Counts both waiting and running tasks, unlike getNumberOfRunningHwTasks.
    return hwQueuedTasks.size() + hwRunningTasks.size();
  }
  
  public int getNumberOfQueuedLwTasks()
  {
    return lwQueuedTasks.size() + lwRunningTasks.size();
  }

  public int getNumberOfRunningHwTasks()
  {
    return hwRunningTasks.size();
  }
  
  public int getNumberOfRunningLwTasks()
  {
    return lwRunningTasks.size();
  }
  
  /**
   * <P>getAsyncSession
   * <P>
   * It initializes the session if needed and returns it
   *
   * @return SessionData
   */
  public SessionData getAsyncSession()
  {
    // On a failed login, session stays null and the next call tries again.
    if(session == null)
    {
      initSession();
    }
    return session;
  }
  
  /**
   * <P>validateExecutableTask()
   * <P>
   * This will make sure that the Executable task contains
   * a valid task type, task id, and is not a null task.
   * @param Executable task - The task provided from the user
   *                          or automatic job.
   * @exception AsyncException - Throws an AsyncException if the
   *                             the task is null, does not have
   *                             a valid task type, or does not
   *                             have a valid task id.
   */
  public void validateExecutableTask(Executable task) throws AsyncException
  {
    /* Null task check */
    if(task == null)
    {
      String msg = "Executable is null";
      throw new AsyncException("NULL_TASK", msg);
    }
    
    /* Task Type Check */
    if(task.getTaskType() == 0)
    {
      String msg = "Executable has invalid task type."
                   + "  Task="+ task.getAsyncInfo();
      throw new AsyncException("INVALID_TASK", msg);
    }
    
    if(task.getTaskId() == null || task.getTaskId().equals(""))
    {
      String msg = "Executable has invalid task ID."
                   + "  Task="+ task.getAsyncInfo();
      throw new AsyncException("INVALID_TASK", msg);
    }
  }

  /**
   * Equality here is task type plus task id, not object identity. Any exception during iteration
   * is logged and treated as not found.
   */
  private boolean isTaskInQueue(List queue, Executable task)
  {
    try
    {
      Iterator it = queue.iterator();
      Executable queuedTask = null;
      while(it.hasNext())
      {
        queuedTask = (Executable)it.next();
        if(queuedTask.getTaskType() == task.getTaskType() &&
           queuedTask.getTaskId().equals(task.getTaskId()))
        {
          return true;
        }
      }
    }
    catch(Exception e)
    {
      Debug.trace("AsyncService", 1, e +" occurred while trying to see if task was in queue.\nTask="+ task.getAsyncInfo() +"\nQueue="+ queue);
    }
    return false;
  }

  /**
   * Returns the first task with this exact type and id, or null when there is none or iteration
   * fails.
   */
  private Executable getTaskFromQueue(List queue, int taskType, String taskId)
  {
    try
    {
      Iterator it = queue.iterator();
      Executable queuedTask = null;
      while(it.hasNext())
      {
        queuedTask = (Executable)it.next();
        if(queuedTask.getTaskType() == taskType &&
           queuedTask.getTaskId().equals(taskId))
        {
          return queuedTask;
        }
      }
    }
    catch(Exception e)
    {
      Debug.trace("AsyncService", 1, e +" occurred while trying to see if task ("+ ExecutableTask.getTaskTypeString(taskType) +":"+ taskId +" was in queue.\nQueue="+ queue);
    }
    return null;
  }
  
  /**
   * <P>doTaskTypesMatch
   * <P>
   * This will determine if the typeToMatch is set to one of the
   * composite / umbrella task types (500 or 501) and if so, will
   * determine if tasks of taskType fit the requirements of being
   * described by the umbrella type.  Otherwise the types must be equal.
   * @param int taskType - the task type of the task that needs to be tested
   * @param int typeToMatch - the value to match against the taskType
   */
  public boolean doTaskTypesMatch(int taskType, int typeToMatch)
  {
    // 500 and 501 each stand for a fixed set of task types and never equal themselves. Any other
    // typeToMatch needs an exact match.
    if(typeToMatch == 500)
    {
      if(taskType == 19 ||
         taskType == 16 ||
         taskType == 17 ||
         taskType == 18
        )
      {
        return true;
      }
    }
    else if(typeToMatch == 501)
    {
      if(taskType == 5 ||
         taskType == 9 ||
         taskType == 6 ||
         taskType == 7 ||
         taskType == 8 ||
         taskType == 11
        )
      {
        return true;
      }
    }
    else
    {
      return taskType == typeToMatch;
    }

    return false;
  }

  /**
   * Collects tasks in the 500 set whose id contains the device IP as a substring. deviceData must
   * have a device IP, or this throws.
   */
  private List getDevicesOntTasks(List queue, CSDeviceData deviceData)
  {
    String deviceIp = deviceData.getDeviceIP().getCurrentValue();
    List matchingTasks = new LinkedList();
    Executable executableTask = null;
    
    Iterator it = queue.iterator();
    while(it.hasNext())
    {
      executableTask = (Executable)it.next();
      if(doTaskTypesMatch(executableTask.getTaskType(), 500))
      {
        if(executableTask.getTaskId().indexOf(deviceIp) >= 0)
        {
          matchingTasks.add(executableTask);
        }
      }
    }
    return matchingTasks;
  }

  /**
   * Same as getDevicesOntTasks but for the 501 set.
   */
  private List getDevicesPDevTasks(List queue, CSDeviceData deviceData)
  {
    String deviceIp = deviceData.getDeviceIP().getCurrentValue();
    List matchingTasks = new LinkedList();
    Executable executableTask = null;
    
    Iterator it = queue.iterator();
    while(it.hasNext())
    {
      executableTask = (Executable)it.next();
      if(doTaskTypesMatch(executableTask.getTaskType(), 501))
      {
        if(executableTask.getTaskId().indexOf(deviceIp) >= 0)
        {
          matchingTasks.add(executableTask);
        }
      }
    }
    return matchingTasks;
  }

  /**
   * <P>addToQueuedTasks()
   * <P>
   * First, it will determine if the Executable should be added to
   * the heavy weight task queue, hwQueuedTasks, or the light weight
   * task queue, lwQueuedTasks.
   * Then, it will find a position in the designated queue to put
   * the task.
   * If no position is found, then it adds to the end of
   * the relevant list.
   * @param Executable task - The Executable task to find
   *                          a position for in the list.
   * @return int  - the number of queued tasks to wait on before
   *                 this task can run.
   * @exception AsyncException - If an invalid task is provided, an exception will be
   *                           thrown indicating why the task is invalid.
   */
  private int addToQueuedTasks(Executable task) throws AsyncException
  {
    // The task goes into the queue that matches its weight. An unknown weight is rejected. So is a
    // task whose type and id are already in that queue.
    int index = 0;

    List queue = null;
    List runningQueue = null;
    int taskWeight = getTaskWeight(task.getTaskType());
    int maxRunningTasks = maxLightWeightTasks;

    if(taskWeight == HEAVY_WEIGHT_TASK)
    {
      queue = hwQueuedTasks;
      runningQueue = hwRunningTasks;
      maxRunningTasks = maxHeavyWeightTasks;
    }
    else if(taskWeight == LIGHT_WEIGHT_TASK)
    {
      queue = lwQueuedTasks;
      runningQueue = lwRunningTasks;
      maxRunningTasks = maxLightWeightTasks;
    }
    else
    {
      String msg = "Task will not be executed.  Invalid task weght."+
                   "  Please specify taskWeight as TaskExecuter.HEAVY_WEIGHT_TASK"+
                   " or TaskExecuter.LIGHT_WEIGHT_TASK\nTask="+ task.getAsyncInfo();
      throw new AsyncException("INVALID_TASK", msg);
    }
    
    /* Do not add the same task again */
    if(isTaskInQueue(queue, task))
    {
      String msg = "Task already in queued to execute, not adding again: "+ task.getAsyncInfo();
      throw new AsyncException("DUPLICATE_TASK", msg);
    }

    // The queue is kept in descending order of task type, and a larger type runs sooner. Because
    // the check below is a strict "greater than", a new task goes after any queued tasks of the
    // same type, so equal types run first in, first out. Example: queued types [20,15,5]; adding
    // 15 gives [20,15,15,5].
    int priority = task.getTaskType();
    try
    {
      ListIterator it = queue.listIterator();
      Executable queuedTask = null;
      while(it.hasNext())
      {
        queuedTask = (Executable)it.next();

        /* Insert at the first queued task with a lower task type. */
        if(priority > queuedTask.getTaskType())
        {
          // ListIterator.add puts the new task just before the element next() returned, which is
          // the first queued task with a lower type.
          it.add(task);

          // notify must be called while holding the monitor of the list the monitor thread waits
          // on.
          synchronized(runningQueue)
          {
            runningQueue.notify();
          }

          // This is not the insert position. It is 0 when a running slot is free, and otherwise
          // the whole queue size, counting the new task. Example: a limit of 2, 2 running and 3
          // queued gives 3.
          return getNumTasksToWaitOn(queue, runningQueue, maxRunningTasks);
        }
        index++;
      }
      
      queue.add(task);

      /* Notify the monitor thread to give the executable a shot to run. */
      synchronized(runningQueue)
      {
        runningQueue.notify();
      }

      return getNumTasksToWaitOn(queue, runningQueue, maxRunningTasks);
    }
    catch(ConcurrentModificationException cme)
    {
      Debug.trace("AsyncService", 1, "ConcurrentModificationException occurred while adding task.  Trying again : task = "+ task.getAsyncInfo());
      // The task is not in the queue yet, so retrying from the start cannot insert it twice. Each
      // further concurrent change recurses again.
      return addToQueuedTasks(task);
    }
    catch(NoSuchElementException nse)
    {
      Debug.trace("AsyncService", 1, "NoSuchElementException occurred while adding task.  Adding task to end of list : task = "+ task.getAsyncInfo());
      // Falls back to appending at the tail, which gives up the type ordering for this one task.
      queue.add(task);

      /* Notify the monitor thread to give the executable a shot to run. */
      synchronized(runningQueue)
      {
        runningQueue.notify();
      }

      return getNumTasksToWaitOn(queue, runningQueue, maxRunningTasks);
    }
  }
  
  /**
   * <P>getNumTasksToWaitOn
   * <P>
   * This will determine the number of tasks in the queued tasks to wait
   * for if the maximum number of concurrent tasks is executing.
   * IE: if rq>=max, then qq entries will need to complete.
   * If rq<max, then 0 will be returned to alert the caller
   * that it's possible for the newly queued tasks to be
   * executing upon machine time.
   * @param List queuedTasks - The list of queued tasks.
   * @param List runningTasks - The list of running tasks.
   * @param int maxRunningTasks - The max number of running
   *                              tasks allotted for the type.
   * @return int - Returns 0 if the maxRunningTasks is not
   *               met by runningTasks.  Otherwise, returns
   *               the total size of queuedTasks list.
   */
  private int getNumTasksToWaitOn(List queuedTasks,
                                  List runningTasks,
                                  int maxRunningTasks)
  {
    // Compares only the running count with the limit. When the limit is reached, the whole queue
    // length is reported, not this task's own position.
    if(runningTasks.size() < maxRunningTasks)
    {
      return 0;
    }
    else
    {
      return queuedTasks.size();
    }
  }

  /**
   * <P>removeFromRunningQueue
   * <P>
   * This will remove the task from either the hwRunningTasks or
   * lwRunningTasks queue.
   * After it is removed it will notify other threads that
   * are waiting for a task to complete.
   * @param Executable task - The task that completed in the thread
   *                          that will be removed from the running
   *                          queue.
   * @return Executable - Returns the task, or null if it was in
   *                      neither running queue.
   */
  private Executable removeFromRunningQueue(Executable task)
  {
    // Running lists are searched with contains(), which uses the task's own equality. The queued
    // lists are searched by type and id instead.
    List queue = null;

    if(hwRunningTasks.contains(task))
    {
      queue = hwRunningTasks;
    }
    else if(lwRunningTasks.contains(task))
    {
      queue = lwRunningTasks;
    }
    else
    {
      return null;
    }
    
    StringBuffer msg = new StringBuffer(100);
    msg.append(task.getAsyncInfo());
    msg.append(" has completed.");
    Debug.trace("AsyncService", 2, msg);
    
    boolean removed = false;
    // Removal and notify happen under the same lock the monitor thread waits on. That lock wakes
    // it to fill the freed slot at once instead of after the five-minute timeout.
    synchronized(queue)
    {
      removed = queue.remove(task);
      queue.notify();
    }

    if(removed)
    {
      Debug.trace("AsyncService", 3, "Task "+ task.getAsyncInfo() +" has been removed from running queue.");
    }
    else
    {
      Debug.trace("AsyncService", 1, "Unable to remove Task "+ task.getAsyncInfo() +" from running queue.");
    }
    Debug.trace("AsyncService", 3, getQueueInfo());
    
    // Returns the task even when the remove reported false. null means only that it was in neither
    // running list.
    return task;
  }

  private String getQueueInfo()
  {
    StringBuffer buf = new StringBuffer(75);
    buf.append("Queue counts : lwQueued=");
    buf.append(lwQueuedTasks.size());
    buf.append(", lwRunning=");
    buf.append(lwRunningTasks.size());
    buf.append(", hwQueued=");
    buf.append(hwQueuedTasks.size());
    buf.append(", hwRunning=");
    buf.append(hwRunningTasks.size());
    return buf.toString();
  }

  /**
   * <P>getTaskWeight()
   * <P>
   * This will allow tasks to be easily categorized as
   * either heavy weight or light weight tasks.
   * @param int taskType - the type of executable task.
   * @return int - the weight of the task decribed by
   *                the valid constants HEAVY_WEIGHT_TASK
   *                or LIGHT_WEIGHT_TASK.
   */
  private int getTaskWeight(int taskType)
  {
    // Only types 30 and 1 are heavy; every other type, including unknown ones, is light.
    if(taskType == 30 ||
       taskType == 1)
    {
      return HEAVY_WEIGHT_TASK;
    }
    else
    {
      return LIGHT_WEIGHT_TASK;
    }
  }
  
  /*
   * This will send updated progress notifications to tasks
   */
  private void sendProgressNotifications(List queue)
  {
    // Positions start at 1 and follow queue order, so the next task to run gets 1.
    int i = 1;
    Iterator it = queue.iterator();
    while(it.hasNext())
    {
      Executable queuedTask = (Executable)it.next();
      queuedTask.sendProgressNotification(i++);
    }
  }
  
  private void initSession()
  {
    try
    {
        AdminService ads = null;
        try
        {
            ads = (AdminService)ZMSUtils.createEJB("AdminService");
        }
        catch(Exception e)
        {
          Debug.trace ("DumpRestoreService",1,"Could not initialize ADS in CSStartup");
          throw new CSSException("CSS_INIT_ADS");
        }
        
      CommonRequest request = new CommonRequest();
      request.setReqType(ZMSRequestTypes.ADS_AUTHENTICATE);
      
      request.setRequestingServiceType("FaultService");
      
      LoginData login = new LoginData("async_user","<PASSWORD>");
      CommonRequestElement reqElem = new CommonRequestElement(login);
      request.addCommonRequestElement(reqElem);
      
      CommonResponse response = (CommonResponse)ads.authenticate(request);
      
      // Only the first response element is checked. A status of 1 is taken as success; anything
      // else leaves session unset.
      CommonResponseElement rspElem = response.getCommonResponseElement(1);
      if(rspElem.getStatus().getStatus() == OperationStatus.SUCCESS)
      {
        session = (SessionData)rspElem.getData();
        Debug.trace("FaultService",3, "FS---Retrieved session");
      }
      else
      {
        Debug.trace("FaultService",1, "Could not get session");
      }
    }
    catch(Exception e)
    {
      Debug.katch ("FaultService", e);
    }
  }
  
  private static class TaskThread extends Thread
  {
    private final TaskExecuter executer;
    Executable task;
    
    TaskThread(TaskExecuter executer,
               Executable task)
    {
      this.executer = executer;
      this.task = task;
    }
    
    public void run()
    {
      Thread.currentThread().setName("Task_"+ task.toString());
      // Task threads run at the lowest priority so they yield to the monitor threads and other
      // work.
      Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

      task.logStartedMsg();
      try
      {
        CommonResponse rsp = task.executeTask();
        task.logFinishedMsg(rsp);
      }
      catch(Exception ex)
      {
        Debug.katch("AsyncService", ex);
        task.logExceptionMsg(ex);
      }

      // Reached after normal completion and after any Exception, so the running slot is always
      // freed and the monitor thread woken.
      executer.removeFromRunningQueue(task);
    }
  }
  
  static class HwQueueMonitorThread extends Thread
  {
    private final TaskExecuter executer;
    
    HwQueueMonitorThread(TaskExecuter executer)
    {
      this.executer = executer;
    }
    
    /**
     * Limits are read from Async.properties inside this thread, so tasks queued before it gets
     * here are sized against the default of 2. A missing key or an unparsable value keeps the
     * current value.
     */
    public void run()
    {
      setName("HwTaskListener");

      try
      {
        ResourceBundle resBundle = ResourceBundle.getBundle("com.dorvovan.zms.properties.Async");
        maxHeavyWeightTasks = Integer.parseInt(resBundle.getString("maxConcurrentHeavyWeightTasks"));
        Debug.trace("AsyncService", 3, "maxConcurrentHeavyWeightTasks = "+ maxHeavyWeightTasks);
      }
      catch(Exception e)
      {
        Debug.trace("AsyncService", 3, "maxConcurrentHeavyWeightTasks is not defined in Async.properties.  Using default value = "+ maxHeavyWeightTasks);
      }

      while(running)
      {
        try
        {
          // Starts tasks until the limit is reached or the queue is empty. The head of the queue
          // is always the one with the highest task type, because addToQueuedTasks keeps the queue
          // in that order.
          while(hwRunningTasks.size()<maxHeavyWeightTasks && hwQueuedTasks.size()>0)
          {
            // The task is added to the running list before its thread starts. That way it counts
            // toward the limit on the next pass, and removeFromRunningQueue can find it when the
            // thread ends.
            Executable task = (Executable)hwQueuedTasks.remove(0);
            // Each task still waiting is told its new 1-based position after the head leaves the
            // queue.
            executer.sendProgressNotifications(hwQueuedTasks);
            hwRunningTasks.add(task);
            
            Debug.trace("AsyncService", 3, task.getAsyncInfo() +" has started as a heavy weight task.\n"+
                        executer.getQueueInfo());
            
            TaskThread tt = new TaskThread(executer, task);
            tt.start();
          }
        }
        catch(Exception e)
        {
          Debug.katch("AsyncService", e);
        }
        
        // at this point, either too many rq tasks started ... or no execs in q
        // wait until one is removed
        synchronized(hwRunningTasks)
        {
          try
          {
            // Wait at most five minutes before checking the queues again.
            hwRunningTasks.wait(300000L);
          }
          catch(Exception e) { }
        }
      }
      
      Debug.trace("AsyncService", 3, "TaskExecuter is stopping.  No longer executing heavy weight tasks.");
    }
  }
  
  static class LwQueueMonitorThread extends Thread
  {
    private final TaskExecuter executer;
    
    LwQueueMonitorThread(TaskExecuter executer)
    {
      this.executer = executer;
    }
    
    /**
     * Same loop as HwQueueMonitorThread, but for the light weight lists. Its limit defaults to 10
     * until the property has been read.
     */
    public void run()
    {
      setName("LwTaskListener");

      try
      {
        ResourceBundle resBundle = ResourceBundle.getBundle("com.dorvovan.zms.properties.Async");
        maxLightWeightTasks = Integer.parseInt(resBundle.getString("maxConcurrentLightWeightTasks"));
        Debug.trace("AsyncService", 3, "maxConcurrentLightWeightTasks = "+ maxLightWeightTasks);
      }
      catch(Exception e)
      {
        Debug.trace("AsyncService", 3, "maxConcurrentLightWeightTasks is not defined in Async.properties.  Using default value = "+ maxLightWeightTasks);
      }

      while(running)
      {
        try
        {
          while(lwRunningTasks.size()<maxLightWeightTasks && lwQueuedTasks.size()>0)
          {
            Executable task = (Executable)lwQueuedTasks.remove(0);
            executer.sendProgressNotifications(lwQueuedTasks);
            lwRunningTasks.add(task);
            
            Debug.trace("AsyncService", 3, task.getAsyncInfo() +" has started as a light weight task.\n"+
                        executer.getQueueInfo());
            
            TaskThread tt = new TaskThread(executer, task);
            tt.start();
          }
        }
        catch(Exception e)
        {
          Debug.katch("AsyncService", e);
        }
        
        // at this point, either too many rq tasks started ... or no execs in q
        // wait until one is removed
        synchronized(lwRunningTasks)
        {
          try
          {
            // Wait at most five minutes before checking the queues again.
            lwRunningTasks.wait(300000L);
          }
          catch(Exception e) { }
        }
      }

      Debug.trace("AsyncService", 3, "TaskExecuter is stopping.  No longer executing light weight tasks.");
    }
  }
}
