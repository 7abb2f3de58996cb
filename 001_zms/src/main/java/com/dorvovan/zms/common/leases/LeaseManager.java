/*
 * Tracks timed leases on arbitrary objects and expires those that are not renewed in time. Callers
 * get a LeaseId from getLease and then call renewLease or removeLease with it; all of these share
 * one static table keyed by the numeric id. run reads an optional wake-up interval, binds the
 * manager in JNDI and starts a JMX Timer whose notifications reach handleNotification. That method
 * sweeps the table, calls handleExpiredLease with the object of each expired lease, and then
 * removes that lease.
 */
package com.dorvovan.zms.common.leases;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.utils.ZMSUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.timer.Timer;

/**
 *  LeaseManager will expire timeout objects
 *  The getLease method will accept a generic object and a timeout value
 *  Leases that are not renewed or removed before their timeout expire and
 *  generate a notification through the handleExpiredLease() method.
 *
 *
 */

public class LeaseManager
    implements Runnable, NotificationListener, Serializable
{

    static
    final long serialVersionUID = 929631621715038196L;

    /**
     * Every timer notification triggers one sweep of the leases, whatever its type or handback.
     */
    public void handleNotification(Notification notification, Object obj)  {
        checkLeases();
    }

    public void run()
    {
        Debug.trace("LeaseManager", 2, "LeaseManager.run()");
        // Check for the presence of a LeaseMgr properties file.  If it
        // exists then use it to override the default wake-up interval.
        try
        {
            // A missing bundle or key throws, and an unparsable value throws
            // NumberFormatException. All of these are caught below, which leaves wakeUp at its
            // 5000 ms default.
            ResourceBundle resBundle = ResourceBundle.getBundle( "com.dorvovan.zms.properties.LeaseMgr");
            if (resBundle != null)
            {
                String wait_Time = resBundle.getString( "WakeUp");
                wakeUp = Long.parseLong( wait_Time);
            }
        }
        catch (Exception ex1)
        {
            Debug.trace("LeaseManager", 1, "NWS.properties NOT FOUND");
        }

        try
        {
            ZMSUtils.jndiBind("LocalStartup", "LeaseManager", this);
            Timer storage = new Timer();
            // The first notification fires now and then every wakeUp ms, so an expiry can be
            // noticed up to one interval late. With a 30000 ms timeout and a 5000 ms wake-up, a
            // lease is dropped between 30 and about 35 seconds after its last renewal.
            storage.addNotification("LeaseManager", "Check Leases", this, Calendar.getInstance().getTime(),  wakeUp );
            storage.addNotificationListener(this, null, this);
            storage.start();
        }
        catch( Exception exception1)
        {
            Debug.katch("LeaseManager", exception1);
        }
    }

    // ************************************************************************
    // Public Methods
    // ************************************************************************

    private synchronized void checkLeases()
    {
        Lease lease = null;
        Enumeration e = leases.elements();
        while (e.hasMoreElements())
        {
            lease = (Lease) e.nextElement();
            if (lease.expired() == true)
            {
                leases.remove(lease.getId().getId());
                Debug.trace("LeaseManager", 1, "Lease " + lease.getId()
                    + " has expired");
            }
        }
    }


    /**
     * Ids come from the static counter and start at 1. The returned LeaseId is the key that
     * renewLease and removeLease look up.
     */
    public synchronized LeaseId getLease(long timeout, Object currObj, LeaseExpiredItf intf)
    {
        Lease lease = new Lease(timeout, currObj, intf);
        leases.put(lease.getId().getId(), lease);

        // Trace the elements in the cache every hour
        if (System.currentTimeMillis() - lastTraceTime > ONE_HOUR)
        {
            lastTraceTime = System.currentTimeMillis();
            Debug.trace("DataService", 1,
                "ConnectionCache count = " + leases.size());
        }
        return lease.getId();
    }


    /**
     * Removal fires no callback, and a null or unknown id does nothing.
     */
    public synchronized void removeLease(LeaseId leaseId) {
        Debug.trace("LeaseManager", 2,
            "LeaseManager.removeLease(): " + leaseId);
        if (leaseId != null) {
            leases.remove(leaseId.getId());
        }
    }


    /**
     * Returns false for a null id or for one no longer in the table, such as a lease already swept
     * as expired. Otherwise it restarts that lease's timeout from now.
     */
    public synchronized boolean renewLease(LeaseId leaseId) {
        boolean renewed = true;
        if (leaseId != null) {
            Lease lease = (Lease) leases.get(leaseId.getId());
            if (lease == null) {
                renewed = false;
            }
            else
            {
                lease.renew();
            }
        }
        else {
            renewed = false;
        }
        return(renewed);
    }


    //****************************************************************************************
    // interior classes
    //****************************************************************************************

    private class Lease
    {

        private LeaseExpiredItf callback;
        /**
         * Constructor initialization for an generic object
         */
        public Lease(long timeout, Object currObj, LeaseExpiredItf intf)
        {
            this.timeout = timeout;
            leaseId = new LeaseId(nextLeaseId++, timeout);
            leaseObj = currObj;
            callback = intf;
            lastTimeRenewed = System.currentTimeMillis();
        }

        public LeaseId getId() {
            return(leaseId);
        }

        public void renew() {
            lastTimeRenewed = System.currentTimeMillis();
        }

        /**
         * Checks to see if the lease has expired or not.
         */
        public boolean expired()
        {
            long currentTime;
            long diff;

            boolean expired = false;

            currentTime = System.currentTimeMillis();
            // The test is strictly greater. If a lease was renewed at 1000 with a timeout of
            // 30000, a check at 31000 keeps it and a check at 31001 expires it.
            diff = currentTime - lastTimeRenewed;
            if (diff > timeout) {
                Debug.trace("LeaseManager", 1, "Lease " + leaseId +
                    " has expired");
                callback.handleExpiredLease(leaseObj);
                expired = true;
            }
            return(expired);
        }


        /**
         * Returns a String instance that describes this object.
         */
        public String toString()
        {
            StringBuffer buf = new StringBuffer(64);
            buf.append("Lease: ").append("ID:").append(leaseId.getId());
            buf.append(", timeout: ").append(timeout);
            buf.append(", renewed: ").append(lastTimeRenewed);
            buf.append("\nleaseObj class: ");
            if ( leaseObj != null)
            {
                buf.append(leaseObj.getClass());
            }
            else
            {
                buf.append("null");
            }
            return(buf.toString());
        }


        /**
         * Field initialisers run before the constructor body, which then replaces these defaults,
         * so the placeholder LeaseId with id 0 never escapes.
         */
        private long timeout = 30000;

        private LeaseId leaseId = new LeaseId(0 , timeout);

        private Object leaseObj = null;

        private long lastTimeRenewed = 0;
    }


    /**
     * These fields are static, so the table, the id counter and the wake-up interval are shared by
     * every LeaseManager instance.
     */
    private static Hashtable leases = new Hashtable();

    private static long nextLeaseId = 1;

    private static long wakeUp = 5000;

    // ************************************************************************
    // Private Data
    // ************************************************************************

    private static long lastTraceTime = 0;

    private static final int ONE_HOUR = 3600000;

}
