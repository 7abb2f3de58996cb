/*
 * Builds JNDI naming contexts that point at a t3 provider URL on localhost, either on port 7001 or
 * on a port the caller gives. The factory class, principal and credentials are read from the
 * InitialContextFactory, JNDIUsername and JNDIPassword system properties on each call.
 */
package com.dorvovan.zms.oss.OssUtils;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

public class OSSContext {
	public static Context getLocalContext() throws Exception  { 
		String localURL = "t3://localhost:7001";
		Properties p = new Properties();
		// Properties rejects null values, so if any of these system properties is unset, put
		// throws NullPointerException before a context is built.
		p.put( Context.INITIAL_CONTEXT_FACTORY, System.getProperty("InitialContextFactory") ); 
		p.put( Context.PROVIDER_URL, localURL );
		p.put( Context.SECURITY_PRINCIPAL, System.getProperty("JNDIUsername")); 
		p.put( Context.SECURITY_CREDENTIALS, System.getProperty("JNDIPassword")); 
		return new InitialContext(p); 
	} 

	public static Context getLocalContext(int port) throws Exception  { 
		String localURL = new StringBuffer().append("t3://localhost:").append(String.valueOf(port)).toString();
		Properties p = new Properties();
		p.put( Context.INITIAL_CONTEXT_FACTORY, System.getProperty("InitialContextFactory") ); 
		p.put( Context.PROVIDER_URL, localURL );
		p.put( Context.SECURITY_PRINCIPAL, System.getProperty("JNDIUsername")); 
		p.put( Context.SECURITY_CREDENTIALS, System.getProperty("JNDIPassword")); 
		return new InitialContext(p); 
	} 
}
