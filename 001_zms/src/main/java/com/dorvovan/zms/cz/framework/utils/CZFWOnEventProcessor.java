/*
 * Wraps another event listener so that events arriving on any thread are queued to the Swing event
 * thread, where the wrapped listener receives them one at a time in the order they were posted.
 */
package com.dorvovan.zms.cz.framework.utils;

import com.dorvovan.zms.common.events.EventListenerItf;

import javax.swing.SwingUtilities;

// all onEvent gets routed through the processor, which will put the method on the AWT thread
public class CZFWOnEventProcessor implements EventListenerItf
{


    public CZFWOnEventProcessor(EventListenerItf eventListener)
    {
        realListener = eventListener;
    }

    public void onEvent(Object o)
    {
        CZFWLog.level2Trace("CZFWOnEventProcessor.onEvent():  Received event from server");
        // Returns at once; each call captures its event object in a new runnable.
        SwingUtilities.invokeLater(new CallRealListener(o));
    }

    public String toString()
    {
        if (realListener == null)
        {
            return("CZFWOnEventProcessor with no realListener.");
        }
        else
        {
            String name = realListener.getClass().getName();
            // The result keeps the last dot, so a listener class a.b.MyListener yields
            // .MyListener.
            return(name.substring(name.lastIndexOf(".")));
        }
    }

    class CallRealListener implements Runnable
    {
        private Object object;

        public CallRealListener(Object o)
        {
            object = o;
        }

        public void run()
        {
            try
            {
                CZFWLog.level2Trace("CZFWOnEventProcessor.CallRealListener.run():  Client put the event on AWT thread");
                // An exception from the wrapped listener is logged instead of reaching the event
                // thread, and the captured object is cleared only when the call succeeds.
                realListener.onEvent(object);
                dispose();
            }
            catch (Exception ex)
            {
                CZFWLog.addException(ex);
            }

        }
        
        public void dispose()
        {
            object = null;
        }
    }

    private EventListenerItf realListener;
}
