package com.dorvovan.zms.common.utils;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

public class ZMSContext
{
	public static Context getInitialContext( String serviceName )
		throws Exception
	{
		Properties p = new Properties();

		p.put( Context.INITIAL_CONTEXT_FACTORY,
		       System.getProperty("InitialContextFactory") );

		p.put(Context.PROVIDER_URL, System.getProperty( serviceName +
		                                                "Location" ));

		if ( System.getProperty("JNDIUsername") != null )
		p.put( Context.SECURITY_PRINCIPAL,
		       System.getProperty("JNDIUsername") ); //optional

		if ( System.getProperty("JNDIPassword") != null )
		p.put( Context.SECURITY_CREDENTIALS,
		       System.getProperty("JNDIPassword") ); //optional

		// Properties.put throws NullPointerException on a null value, so the factory and
		// location properties must be set.
		return new InitialContext( p );
	}
}
