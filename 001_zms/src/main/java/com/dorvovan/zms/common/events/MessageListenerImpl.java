package com.dorvovan.zms.common.events;

import com.dorvovan.zms.common.basics.Debug;

import java.util.Enumeration;
import java.util.LinkedList;
import java.util.Vector;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * Message listener that supports the EventListenerItf.  When a message is
 * received the MessageListener.onMessage() method is called and the object
 * of the message is passed on to the application to be processed.
 * The application must implement the EventListenerItf which
 * receives these objects.
 *
 * @see EventListenerItf
 */

public final class MessageListenerImpl implements MessageListener, Runnable  {

    /**
     * This constructor will create a MessageListener without a selector
     * for the listener thread name.
     * @param spawnThread - true starts generic thread, false avoids thread launch
     * @param listener - EventListenerItf implementation to respond to events
     */
	MessageListenerImpl(boolean spawnThread, EventListenerItf listener) {
        this(spawnThread,listener,null);
    }


    /**
     * This contructor launches the message listener.
     * @param spawnThread - ignored, events are always delivered on the calling thread
     * @param listener - EventListenerItf implementation to respond to events
     * @param selector - selector for this Listener
     */
	MessageListenerImpl(boolean spawnThread, EventListenerItf listener, String 	selector) {
	    
	    // The caller's flag is always overridden, so no thread or queue is ever created. Events
	    // are delivered synchronously in onMessage, and the queued branches below are never taken.
	    spawnThread = false; // deliver every event on the calling thread
	    
        debugLevel = Debug.getLevel("EventManager");
        if ( debugLevel >= 2 )  {
            StringBuffer buf = new StringBuffer(32);
            String listenerStr = (listener!=null) ? listener.getClass().getName() : null;
            buf.append("MessageListenerImpl(").append(spawnThread).append(",");
            buf.append(listenerStr).append(")");
            Debug.trace("EventManager",2,buf.toString());
        }
            
        this.spawnThread = spawnThread;
    	listeners.add(listener);
        if ( spawnThread ) {
            list = new LinkedList();
            if (selector != null) {
                StringBuffer buf = new StringBuffer();
                buf.append("Listener for [").append(selector).append("]");
                sender = new Thread(this,buf.toString());
            }
            else {
                sender = new Thread(this);                
            }
            sender.start();
        }

    }
    

    /**
     * This method is used to receive messages.  It is implementation of onMessage()
     * of Interface MessageListener. Messages sent to the appropriate topic listener
     * are sent on to the defined MessageListener implementation.
     * @param msg Message
     */    
	public void onMessage(Message msg) {
        Object event = null;        
        
        try {
        
        	event = ((ObjectMessage)msg).getObject();

			if ( debugLevel >= 2 )  {
				try {
                    Debug.trace("EventManager",2,
                        "MessageListenerImpl.onMessage() from: "+msg.getJMSDestination());
	            } catch(Exception ignore){ }
    			if ( debugLevel >= 3 ) {
                    Debug.trace("EventManager",3,
                        printMessage(msg,event));
                }
    		}

            if ( spawnThread ) {

                // The queue is bounded at MAXMSGS (500). Events beyond that are logged and
                // dropped. counter is read here without the list lock, while run() decrements it.
                if (counter < MAXMSGS) {
                    if(event != null) {
                        synchronized(list){
                            list.addLast(event);
                            counter++;
                            list.notify();                    
                        }
                    }
                    // Warns on every message while more than MSGWARNINGNUM (200) are queued.
                    if ( counter > MSGWARNINGNUM ) {
                        Debug.trace("EventManager",1,
                            "Warning: event msg list very large: "+counter);
                    }
                } else {
                    Debug.trace("EventManager", 1,
                       "Error: event msg list full!  Can't send msg:\n" +
                        printMessage(msg, event));
                }
            } else {
                if(event != null) {
                    // The lock keeps add and remove from changing the listener list mid-loop. One
                    // listener's exception is logged and does not stop delivery to the others.
                    synchronized (listeners){
                        for ( int i=0; i < listeners.size(); i++ ) {
                            try {
                                EventListenerItf listener =
                                    (EventListenerItf)listeners.get(i);
                                listener.onEvent(event);
                            } catch (Exception e2) {
                                Debug.trace("EventManager",
                                    1, "Error delivering message: " +
                                    printMessage(msg, event));
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            String errorStr = null;
            if (spawnThread) {
                errorStr = "Error adding message to list: ";
            } else {
                errorStr = "Error delivering message: ";
            }
            Debug.trace("EventManager",1,
                errorStr+printMessage(msg,event));
            Debug.katch("EventManager",e);
        }
	}
	
    /**
     * This method checks the list to see if there are any messages waiting.
     * If there are, then the message is dispatched and sent to the registered
     * listener.
     */
    public void run() {
        // The queue is drained under the lock into a local list, so listeners run without holding
        // the queue lock and onMessage is not blocked.
        LinkedList localList = new LinkedList();          
        while (running) {
        	try {  
                synchronized( list ) {
                    if(!list.isEmpty()) {
                    	while(!list.isEmpty()) {
                    		localList.addLast(list.removeFirst());
                    	}
                    } else {
                        // stop() notifies this wait so the loop can re-check running and exit.
                        list.wait();
                    }
                }

                while(!localList.isEmpty()) {
                	synchronized(listeners){
                		// Each listener removes the next event from localList. With two listeners,
                		// each gets a different event rather than both getting the same one. With
                		// none, the loop never empties and spins forever.
                		for ( int i=0; i < listeners.size(); i++ ) {
							EventListenerItf listener =
								(EventListenerItf)listeners.get(i);
							listener.onEvent(localList.removeFirst());
	    				}
                	}

					counter--;
	    		}
    		} catch (Exception e) {
				Debug.trace("EventManager", 1,
					"Error while delivering a message: " + e);
				Debug.katch("EventManager",e);
			}
        }
    }

    /**
     * Stops the thread.
     */
    void stop() {
        running = false;
        if (list!=null) { 
            synchronized (list) { list.notify(); }
        }
    }
    /**
     * Creates a string containing all the key elements of a message.
     * This method is used in debug output and exception handling to report
     * the content of a message.
     * @param msg - Message to dump
     * @param obj - Object for the message
     * @return String of message output
     */
    private static String printMessage(Message msg, Object obj) {
        StringBuffer debug = new StringBuffer(500);
        try {
        	String attrName = null;
            Object attr = null;  // a placeholder for attribute contents
            Enumeration propNames = msg.getPropertyNames();
            debug.append("----------------");
            debug.append("Message received from : ");
            debug.append(msg.getJMSDestination());
            debug.append("----------------");
        	while ( propNames.hasMoreElements() ) {
        		attrName = (String)propNames.nextElement();
                attr = msg.getObjectProperty(attrName);
              	debug.append("\n").append(attrName).append(" = ");
              	// A property whose value is null throws here. The catch appends the exception
              	// instead, and the rest of the dump is lost.
              	debug.append(attr.toString());
                }
            debug.append("\nmsgObj="+obj);
        } catch ( Exception e ) {
            debug.append("\n A Exception was caught:\n").append(e);
        }
        return debug.toString();
    }
    /**
     * Adds an EventListenerItf to the list of listeners for the subject
     * @param listener - EventListenerItf to respond to events
     */
    void addEventListener(EventListenerItf listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }
    /**
     * Removes an EventListenerItf from the list of listeners for the subject
     * @param listener - EventListenerItf to respond to events
     */
    void removeEventListener(EventListenerItf listener) {
        synchronized (listeners) {
            // Removes only the first matching entry. A listener added twice stays registered once.
            int index = listeners.indexOf(listener);
            if (index >= 0) {
                listeners.remove(index);
            }
        }
    }
    /**
     * Gets the number of listeners in this MessageListenerImpl
     * @return int - size of listeners
     */
    int getListenerCount() {
        synchronized (listeners) {
            return listeners.size();
        }
    }

    protected void finalize() throws java.lang.Throwable {
        super.finalize();
        // Only stops the thread in queued mode. In synchronous mode there is no thread or list to
        // stop.
        if (this.spawnThread) stop();

        sender        = null;
        list          = null;
        listeners     = null;
    }

    private int            debugLevel = 0;
    /** Running flag */
    private boolean        running = true;
    /** Thread spawned by this listener */
    private Thread         sender = null;
    /** LinkedList of messages */
	private LinkedList     list = null;
    /** Message counter */
	private int            counter = 0;
    /** Flag for spawning extra thread */
	private boolean        spawnThread = false;
    /** List of event listeners */
	private Vector         listeners = new Vector(1);
    /** Maximum number of message before full */
    public  final static int     MAXMSGS = 500;
    /** Warning number before that maximum */
    public  final static int     MSGWARNINGNUM = 200;
}
