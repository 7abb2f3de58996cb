package com.dorvovan.zms.common.utils;

import javax.naming.Context;

/**
 * Builds naming contexts from JVM system properties, looking up each service by the property
 * "<serviceName>Location".
 */
public class ServerEjbHelper extends EjbHelper {

    protected ServerEjbHelper() {
        super();
    }
    


    /* getInitialContextImpl(String) inherited */
	 protected Context getInitialContextImpl( String serviceName ) throws Exception{


			 java.util.Properties p = new java.util.Properties();

			 // Properties.put throws NullPointerException on a null value, so the required system
			 // properties read here must be set; the optional ones are put only when set.
			 p.put( Context.INITIAL_CONTEXT_FACTORY, System.getProperty("InitialContextFactory") );
			 p.put( Context.PROVIDER_URL, getServiceLocation( serviceName ));
			 if ( System.getProperty("JNDIUsername") != null ) p.put( Context.SECURITY_PRINCIPAL, System.getProperty("JNDIUsername") ); //optional
			 if ( System.getProperty("JNDIPassword") != null ) p.put( Context.SECURITY_CREDENTIALS, System.getProperty("JNDIPassword") ); //optional
			 return new javax.naming.InitialContext( p );
	 }

    /** 
     * @see com.dorvovan.zms.common.utils.EjbHelper#getServiceLocationImpl(java.lang.String)
     */
    protected String getServiceLocationImpl(String serviceName) {
        // For a serviceName of "Alarm" this reads the system property "AlarmLocation"; it is null
        // when that property is unset.
        return System.getProperty( serviceName + "Location" );
    }

}
