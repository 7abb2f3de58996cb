package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.cs.CsData.CSEventData;

/**
 * Event Listener interface.
 */
public interface CSEventListenerItf {
    /**
     * Maybe add an event for processing.
     * 
     * @param eventData The event to add.
     */
   public void addEvent(CSEventData eventData);

    /**
     * Start processing events in the queue.
     * 
     * @param minutesToWaitForEvent How long to wait for an event.
     * @param processAllEvents true to process all events in queue before
     * quitting.
     * @param maxEventsToProcess The maximum number of events to process.
     */
    public void processEvents(long minutesToWaitForEvent, boolean processAllEvents, short maxEventsToProcess);

}
