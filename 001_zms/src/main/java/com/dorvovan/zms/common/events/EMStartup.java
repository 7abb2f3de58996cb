/*
 * Builds, once at class load, the event managers and notification filters that other code reads
 * through these public static fields. All five EventManagers get the same URL, taken from the
 * JNDILocation system property.
 */
package com.dorvovan.zms.common.events;

import java.util.Properties;

/**
 * This class sets up all the notification factories.
 *
 */


public class EMStartup
{
  public static EventManager csEventManager;
  public static CSNotificationFilter csFilter;

  public static CSTrapNotificationFilter csTrapFilter;

  public static EventManager cssEventManager;

  public static EventManager fsEventManager;
  public static FSNotificationFilter fsFilter;
  public static EventManager msEventManager;
  public static EventManager nwsEventManager;

  /**
   * These initializers run before the static block only because they appear above it; moved below,
   * url would be null when the managers are built.
   */
  static Properties sp = System.getProperties();
  static String url = sp.getProperty("JNDILocation");

  static
  {
    csEventManager = new EventManager(url);
    cssEventManager = new EventManager(url);
    fsEventManager = new EventManager(url);
    msEventManager = new EventManager(url);
    nwsEventManager = new EventManager(url);
    csFilter =  new CSNotificationFilter();
    csTrapFilter = new CSTrapNotificationFilter ();
    fsFilter = new FSNotificationFilter ();
  }
}
