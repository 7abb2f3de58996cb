package com.dorvovan.zms.nws.NwsOper.NwsInstance;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;

import java.util.Hashtable;

/**
 * The NWSInstance Factory class.
 *
 */

public class NWSInstanceFactory
{
  /**
   * Maps an entity handle type string to the NWSInstance subclass built for it. Filled once by the
   * static block; handle types not found here fall back to NWSCommonInstance.
   */
  private static Hashtable registeredList = new Hashtable();

  /**
   * Each field is loaded at most once by the static block below; the null check keeps a class
   * already set from being loaded a second time.
   */
  static Class cachedIpDhcpClientResourceInstanceClass;
  static Class cachedCardServicesInstanceClass;
  static Class cachedBridgePathInstanceClass;
  static Class cachedIpStaticRouteInstanceClass;
  static Class cachedVdslPhysicalStatusInstanceClass;
  static Class cachedGponSerialNoInstanceClass;
  static Class cachedPhysicalInstanceClass;

  /**
   * Registration runs when this class is first loaded. If any listed class is missing, loadClass
   * throws NoClassDefFoundError and the factory cannot be used at all.
   */
  static
  {
    register("IpDhcpClientResource", (cachedIpDhcpClientResourceInstanceClass == null) ?
             (cachedIpDhcpClientResourceInstanceClass = loadClass("com.dorvovan.zms.nws.NwsOper.NwsInstance.NWSIpDhcpClientResourceInstance")) :
              cachedIpDhcpClientResourceInstanceClass);
    register("CardServices", (cachedCardServicesInstanceClass == null) ?
             (cachedCardServicesInstanceClass = loadClass("com.dorvovan.zms.nws.NwsOper.NwsInstance.NWSCardServicesInstance")) : cachedCardServicesInstanceClass);
    register("BridgePath", (cachedBridgePathInstanceClass == null) ?
             (cachedBridgePathInstanceClass = loadClass("com.dorvovan.zms.nws.NwsOper.NwsInstance.NWSBridgePathInstance")):cachedBridgePathInstanceClass);
    register("IpStaticRoute", (cachedIpStaticRouteInstanceClass == null) ?
             (cachedIpStaticRouteInstanceClass = loadClass("com.dorvovan.zms.nws.NwsOper.NwsInstance.NWSIpStaticRouteInstance")):cachedIpStaticRouteInstanceClass);
    register("Vdsl_PhysicalStatus", (cachedVdslPhysicalStatusInstanceClass == null) ?
             (cachedVdslPhysicalStatusInstanceClass = loadClass("com.dorvovan.zms.nws.NwsOper.NwsInstance.NWSVdslPhysicalStatusInstance")):cachedVdslPhysicalStatusInstanceClass);
    register("GponSerialNo", (cachedGponSerialNoInstanceClass == null) ?
             (cachedGponSerialNoInstanceClass = loadClass("com.dorvovan.zms.nws.NwsOper.NwsInstance.NWSGponSerialNoInstance")):cachedGponSerialNoInstanceClass);
    // The "PweStdConfig" handle type is mapped to NWSPhysicalInstance, not to a class named after
    // the type.
    register("PweStdConfig", (cachedPhysicalInstanceClass == null) ?
             (cachedPhysicalInstanceClass = loadClass("com.dorvovan.zms.nws.NwsOper.NwsInstance.NWSPhysicalInstance")):cachedPhysicalInstanceClass);
  }

  /**
   * Creates a new NWSInstance for the given EntityData. This new instance needs to be a
   * concrete instance determined by the EntityHandle type contained with in the given data.
   * This method looks up the handle type in a list to determine which subclass must be created.
   * Each of these concrete classes knows how to get/set the instance fields into NWSInstance
   * class data members.
   * @param data An instance of com.dorvovan.zms.common.datas.EntityData
   */
  public static NWSInstance createNWSInstance( EntityData data )
    throws NWSException
  {
    // Returns null when data, its handle or the handle's type string is null, or when the
    // registered class cannot be instantiated. Callers must check for null.
    Debug.trace( "NetworkService", 3,
                 "NWSInstanceFactory.createNWSInstance(EntityData data)" );
    NWSInstance instance    = null;
    String      handleType  = null;

    // Validate parameter.
    if ( data != null && data.getHandle() != null )
    {
      // Extract the type information from the EntityHandle - passed in with the EntityData.
      handleType = data.getHandle().getTypeAsString();

      if ( handleType != null )
      {
        // Lookup the type to get the corresponding NWSInstance concrete class.
        Class cl = (Class) registeredList.get( handleType );

        // Was a class found for this handle type.
        if ( cl != null )
        {
          // Create an instance of that concrete class.
          try { instance = (NWSInstance) cl.newInstance(); }
          catch ( Exception e )
          { Debug.katch( "NetworkService", e ); }

          // If we created an instance successfully then go ahead and set the entity data
          // with in the instance and then call getInstanceFields() to parse out and store
          // the required index fields for the instance.
          if ( instance != null )
          {
            // setEntityData must come before getInstanceFields, because subclasses read their
            // index fields from entityData.
            instance.setEntityData( data );
            instance.getInstanceFields();
          }
          else
          {
            // The instantiation failure was already logged by Debug.katch; the caller still gets
            // null rather than a default instance.
            Debug.trace( "NetworkService", 1,
                         "No Instance for " + handleType );
          }
        }
        else
        {
          // Just create a default instance.
          instance = new NWSCommonInstance();
          instance.setEntityData( data );
          instance.getInstanceFields();
        }
      }
    }

    return (instance);
  }
   
  /**
   * Creates a new NWSInstance for the given EntityData. This new instance needs to be a
   * concrete instance determined by the EntityHandle type contained with in the given data.
   * This method looks up the handle type in a list to determine which subclass must be created.
   * Each of these concrete classes knows how to get/set the instance fields into NWSInstance
   * class data members.
   * @param handle An instance of com.dorvovan.zms.common.handles.EntityHandle
   */
  public static NWSInstance createNWSInstance( EntityHandle handle )
    throws NWSException
  {
    // This overload works like the EntityData one but passes the handle itself to setEntityData.
    // Null input or a null type string returns null.
    Debug.trace( "NetworkService", 3,
                 "NWSInstanceFactory.createNWSInstance(handle) " + 
                 ( handle != null ? handle.getTypeAsString() : null ) );
    NWSInstance instance    = null;
    String      handleType  = null;

    // Validate parameter.
    if ( handle != null )
    {
      // Extract the type information from the EntityHandle - passed in with the EntityData.
      handleType = handle.getTypeAsString();

      if ( handleType != null )
      {
        // Lookup the type to get the corresponding NWSInstance concrete class.
        Class cl = (Class) registeredList.get( handleType );

        // Was a class found for this handle type.
        if ( cl != null )
        {
          // Create an instance of that concrete class.
          try { instance = (NWSInstance) cl.newInstance(); }
          catch ( Exception e )
          { Debug.katch( "NetworkService", e ); }

          // If we created an instance successfully then go ahead and set the entity data
          // with in the instance and then call getInstanceFields() to parse out and store
          // the required index fields for the instance.
          if ( instance != null )
          {
            instance.setEntityData( handle );
            instance.getInstanceFields();
          }
          else
          {
            Debug.trace( "NetworkService", 1,
                         "No Instance for " + handleType );
          }
        }
        else
        {
          // Just create a default instance.
          instance = new NWSCommonInstance();
          instance.setEntityData( handle );
          instance.getInstanceFields();
        }
      }
    }

    return (instance);
  }

  /** 
   * Creates a new NWSNextInstance for the given EntityData. 
   * This new instance needs to be a instance determined by the EntityHandle type contained
   * with in the given data. 
   * Each of these concrete classes knows how to get/set the instance fields into NWSNextInstance
   * class data members.
   * @param data An instance of com.dorvovan.zms.common.datas.EntityData
   */
  public static NWSNextInstance createNWSNextInstance( EntityData data )
    throws NWSException
  {
    // Always builds an NWSNextInstance and never consults registeredList. Unlike
    // createNWSInstance, it does not call getInstanceFields.
    Debug.trace( "NetworkService", 3,
                 "NWSInstanceFactory.createNWSNextInstance(EntityData data)" );
    NWSNextInstance instance = null;
    String      handleType = null;

    // Validate parameter.
    if ( data != null && data.getHandle() != null )
    {
      // Extract the type information from the EntityHandle - passed in with the EntityData.
      handleType = data.getHandle().getTypeAsString();

      if ( handleType != null )
      {
        instance = new NWSNextInstance();

        // new never yields null, so this else branch is never taken.
        if ( instance != null )
        {
          instance.setEntityData( data );
        }
        else
        {
          Debug.trace( "NetworkService", 1,
                       "No Instance for " + handleType );
        }
      }
    }
    return (instance);
  }

  // Registration method.
  private static void register( String type, Class cl )
  {
    Debug.trace( "NetworkService", 3,
                 "NWSInstanceFactory.method(String type, Class cl)" );
    // A later registration for the same type replaces the earlier class.
    registeredList.put( type, cl );
  }

  /**
   * Wraps the checked ClassNotFoundException so it can be thrown from the static initializer.
   */
  static Class loadClass(String className) {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException ex) {
        throw new NoClassDefFoundError(ex.getMessage());
      }
    }

}
