package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.ds.DsBean.DataServiceHome;

import javax.naming.Context;

/**
 * This class obscures the differences between communicating with EJBs
 * from within the same application server instance and communicating
 * with EJBs from other servers and network locations.
 *
 * ServerEjbHelper is used when running on a server and available;
 * otherwise ClientEjbHelper is used.
 */
public abstract class EjbHelper {
    /** The helper used to access EJBs */
    protected static EjbHelper theHelper_;

    static {
        // Determine whether we're running on a server or a client.
        boolean onServer = false;
        // All four properties must be set to treat this JVM as a server.
        try {
            if (System.getProperty("JNDIUsername") != null &&
                System.getProperty("JNDIPassword") != null &&
                System.getProperty("InitialContextFactory") != null &&
                System.getProperty("ConfigServiceLocation") != null)
            {
                // Assume that we're on a server!
                onServer = true;
            }
        }
        catch (Exception e) {
            Debug.katch("CommonService", e);
            Debug.trace("CommonService", 1, 
                "EjbHelper: cannot determine whether I am a client or a server!");
            // If the check itself fails, the server helper is tried first, with the client helper
            // as fallback.
            onServer = true;
        }

        try {
            // Instantiate the helper class
            Class helperClass;
            if (onServer) {
                try {
                    helperClass = Class.forName(
                        "com.dorvovan.zms.common.utils.ServerEjbHelper");
                    theHelper_ = (EjbHelper)helperClass.newInstance();
                }
                catch (ClassNotFoundException e) {
                    // A missing server helper class falls back to the client helper; other
                    // failures from the server attempt go straight to the outer handler with no
                    // fallback.
                    onServer = false;
                }
            }

            if (!onServer) {
                try {
                    // Default implementation
                    helperClass = Class.forName(
                        "com.dorvovan.zms.common.utils.ClientEjbHelper");
                    theHelper_ = (EjbHelper)helperClass.newInstance();
                }
                catch (Exception e) {
                    throw e;
                }
            }
        }
        catch (Exception e) {
            // When both helpers fail, theHelper_ stays null and every later static call throws
            // NullPointerException.
            Debug.katch("CommonService", e);
            Debug.trace("CommonService", 1, 
                "EjbHelper: cannot instantiate an EjbHelper!");
        }
    }

    protected EjbHelper() {
    }

    /*------------------------*
     *         PUBLIC
     *------------------------*/

    /**
     * Factory method that creates a Data Service.
     *
     * @return DataService
     * @exception Exception
     */
    public static DataService getDs()
    throws Exception {
        // Both the context and the lookup use the fixed name "DataService".
        Context context = getEjbContext("DataService");
        DataServiceHome dsHome = (DataServiceHome)
            context.lookup("DataService"); 
        return dsHome.create();
    }

    /** Creates an EJB Context of the correct type */
    protected static Context getEjbContext(String serviceName)
    throws Exception {
        // The location is looked up only when level 3 tracing is on, so any cost or failure of
        // getServiceLocation appears only then.
        if (Debug.debugEnabled("CommonService", 3)) {
            Debug.trace("CommonService", 3,
                "EjbHelper: Creating a bean for " + serviceName + 
                " @ " + getServiceLocation(serviceName));
        }
        return theHelper_.getInitialContextImpl(serviceName);
    }

    /**
     * Depending on the type of context we need to return,
     * this method will behave differently.
     *
     * @param serviceName
     * @return Context
     * @exception Exception
     */
    protected abstract Context getInitialContextImpl(String serviceName)
    throws Exception;

    /** Returns the location of the given service */
    public static String getServiceLocation(String serviceName) {
        return theHelper_.getServiceLocationImpl(serviceName);
    }

    /**
     * Depending on the service, we may want to return different values.
     *
     * @param serviceName
     * @return String
     */
    protected abstract String getServiceLocationImpl(String serviceName);

}
