/*
 * Holds topic name strings in three nested classes, one per group of notifications, so that
 * publishers and subscribers can share the same literals.
 */
package com.dorvovan.zms.common.events;

/**
 * Defines the notification topic names.
 *
 */

    
public final class EventConstants
{
    // Constants for CS Notification    
    public final static class CSNotifyTopics
    {
        /**
         * These fields are static but not final, so any code can reassign one at run time and
         * every later reader sees the new value.
         */
        public static String ROOT = "Root";
        public static String REGION = "Region";
        public static String CUSTOMER = "Customer";
        public static String DEVICE = "Device";
        public static String INTERFACE_GROUP = "Ig";
        public static String CARD = "Card";
        public static String PHYSICAL ="Physical";
        public static String LOGICAL = "Logical";
        public static String SUBSCRIBER = "Subscriber";
        public static String OTHER = "Other";
    }

    // Constants for CSS notification
    
    public final static class CSSNotifyTopics
    {
        /**
         * The only topic name in this group.
         */
        public static String UPDATE_STATUS_EVENT = "UpdateStatusEvent";
    }

    // Constants for FS notification
    
    public final static class FSNotifyTopics
    {
        /**
         * Four topic names for this group, each a plain string with no separator.
         */
        public static String TRAPEVENT = "TrapEvent";
        public static String ALARMEVENT = "AlarmEvent";
        public static String ALARMSTATE = "AlarmState";
        public static String INFOEVENT= "InfoEvent";
    }
}
