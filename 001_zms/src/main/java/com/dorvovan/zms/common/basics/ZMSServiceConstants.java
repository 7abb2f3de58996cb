/*
 * Holds fixed strings used to reach the services: a user and password pair, a JNDI initial context
 * factory class name, a provider URL for each service, and the name of each service. All of them
 * are compile-time String constants, so classes that use them copy the values when compiled and
 * must be recompiled after a change.
 */
package com.dorvovan.zms.common.basics;

/**
 * Global constants that include service configuration information.
 */
public class ZMSServiceConstants {

  /**
   * USER and PASSWORD are public, so any class that can see this one can read them.
   */
  public static final String USER     = "guest";
  public static final String PASSWORD = "PASSWORD_PLACEHOLDER";

  /**
   * The factory is given as a class name string, so the JNDI InitialContext loads it by name at
   * runtime, and a missing class shows up only when a context is created.
   */
  public static final String INITIAL_CONTEXT_FACTORY = "weblogic.jndi.T3InitialContextFactory";
  
  /**
   * All twelve location constants hold the same URL, so every service is reached on one server;
   * because each service has its own constant, one service can be pointed elsewhere without moving
   * the others.
   */
  public static final String ADMIN_SERVICE_LOCATION = 
      "t3://localhost:7001";

  public static final String CONFIG_SERVICE_LOCATION = 
      "t3://localhost:7001";

  public static final String CONFIG_SYNC_SERVICE_LOCATION = 
      "t3://localhost:7001";

  public static final String DATA_SERVICE_LOCATION = 
      "t3://localhost:7001";

  public static final String NETWORK_SERVICE_LOCATION = 
      "t3://localhost:7001";

  public static final String PERFORMANCE_SERVICE_LOCATION = 
      "t3://localhost:7001";

  public static final String FAULT_SERVICE_LOCATION = 
      "t3://localhost:7001";
  
  public static final String JNDI_SERVICE_LOCATION = 
	  "t3://localhost:7001";
  
  public static final String OSS_LOCATION =
      "t3://localhost:7001";

  public static final String OSSXML_LOCATION =
      "t3://localhost:7001";

  public static final String DIAG_SERVICE_LOCATION =
      "t3://localhost:7001";
  
  public static final String DUMP_RESTORE_SERVICE_LOCATION =
      "t3://localhost:7001";
  
  /** Service names **/
  public static final String ADMIN_SERVICE_NAME     = "AdminService";
  /**
   * Nothing in this class pairs a name with a location constant, so the caller must match each
   * name to the right URL.
   */
  public static final String CONFIG_SERVICE_NAME    = "ConfigService";
  public static final String CONFIG_SYNC_SERVICE_NAME = "ConfigSyncService";
  public static final String DATA_SERVICE_NAME      = "DataService";
  public static final String PERFORMANCE_SERVICE_NAME = "PerformanceService";
  public static final String NETWORK_SERVICE_NAME   = "NetworkService";
  public static final String DIAG_SERVICE_NAME      = "DiagService";
  public static final String MONITORING_SERVICE_NAME = "MonitoringService";
  public static final String FAULT_SERVICE_NAME     = "FaultService";
  public static final String EVENT_MANAGER_NAME     = "EventManager";
  public static final String LEASE_MANAGER_NAME     = "LeaseManager";
  public static final String OSS_NAME               = "OSS";
  public static final String OSSXML_NAME            = "OSSXML";
  public static final String OSS_GATEWAY_NAME       = "OSSGateway";
  public static final String JNDI_SERVICE_NAME      = "JNDI";
  public static final String KEEP_ALIVE_SERVICE_NAME = "KeepAlive";
  public static final String DUMP_RESTORE_SERVICE_NAME = "DumpRestoreService";
  public static final String ASYNC_SERVICE_NAME = "AsyncService";
  public static final String CS_EVENT_PREFIX = "CSEvent";

  /** Common service name **/
  public static final String COMMON_SERVICE_NAME = "CommonService";

}
