package com.dorvovan.zms.common.utils;

/**
 *<hr>
 *<em>
 *<table width="100%">
 *<tr>
 *<td align="left">
 * File: MemoryUtils.java
 *</td>
 *</tr>
 *</table>
 *</em><br>
 * A group of utilities for gathering information on the JVM heap memory
 * and manipulating the JVM memory.  For more information see sun online 
 * J2SE documentation.
 *<hr>
 */
public class MemoryUtils{
  
  /**
   * Gets the total memory size of the JVM heap.
   * @return The String representing the total memory size in kilobytes
   */
  public static final String getHeapTotalMemory(){
    String str;
    Runtime rt = Runtime.getRuntime();
    // Shifting right by 10 divides the byte count by 1024, rounding down, so 1536 bytes reports as
    // "1 KB".
    str = (Long.toString(rt.totalMemory() >> 10) + " KB");
    return str;
  }
  
  /**
   * Gets the current free memory size of the JVM heap.
   * @return The String representing the free memory size in kilobytes
   */
  public static final String getHeapFreeMemory(){
    String str;
    Runtime rt = Runtime.getRuntime();
    // Same whole-kilobyte truncation as the total; the free figure is only a snapshot and can
    // change on the next allocation.
    str = (Long.toString(rt.freeMemory() >> 10) + " KB");
    return str;
  }
  
  /**
   * Makes JVM GC High Priority
   * This method is NOT guaranteed to start gc, but can be used as 
   * a hint to the JVM at a code point where G.C. is deem necessary.
   */
  public static final void highPriorityGC(){
    //save old priority and set new
    int priority = Thread.currentThread().getPriority();
    // The caller's priority is saved first so it can be restored once the collection and
    // finalization hints return.
    Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
    //hint to JVM
    System.gc();
    //finalize all objects if possible
    System.runFinalization(); 
    //set thread priority back
    Thread.currentThread().setPriority(priority);
  }
  
}
