package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.basics.Debug;

import java.util.Vector;

/**
     * ZMS Fifo class is a first-in-first-out data structure that is responsible
     * for maintaining all first-in-first-out operations.
*/
public  class ZMSFifo
{
  // data member
  private Vector buffer;    
  
  /** ZMSFifo constructor
  * 
  * Initialize an empty ZMSFifo.
  */
    public ZMSFifo()
    {
      // The buffer is created once and never replaced; every method locks on this object before
      // touching it.
      Debug.trace("CommonService", 3, "In ZMSFifo()");
      buffer = new Vector();
    }
  
  /** 
   * Add an object to the fifo
   *
   * A null object is not added; the attempt is traced.
   */
    public synchronized void add(Object obj) 
    {
      // Null is refused here so that a null returned by remove always means the FIFO was empty.
      if (obj == null)
        Debug.trace("CommonService", 1, "In ZMSFifo.add(), " +
                    "attempt to add a null object");
      else
        buffer.addElement(obj);
    }
  
  /** 
   * Remove an object from the fifo
   *
   * Returns null and traces the attempt when the FIFO is empty.
   */
    public synchronized Object remove()
    {
      Object element = null;
      
      // The emptiness check and the removal run under the same lock, so no other thread can empty
      // the buffer between them.
      if (IsFifoEmpty())
      {
         Debug.trace("CommonService", 1,
                  "In ZMSFifo.remove(), " + "remove from empty queue");
      }
      else
      {
         // The head of the vector is the oldest element, because add appends at the end; reading
         // and removing index 0 keeps first-in-first-out order.
         element = buffer.elementAt(0);
         buffer.removeElementAt(0);
      }
      return element;
    }
  
    /** 
      * Check if FIFO is empty or not.
      *
      * return true if FIFO is empty
      *            false otherwise
      */
    public synchronized boolean IsFifoEmpty()
    {  
        int length = buffer.size();
        if (length == 0)
          return true;
        else
          return false;
    }    
}
