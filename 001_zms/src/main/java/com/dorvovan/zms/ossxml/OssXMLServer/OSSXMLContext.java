/*
 * Creates a JNDI InitialContext whose factory, provider URL and credentials all come from JVM
 * system properties; the URL property's name is the caller's type name followed by "Location".
 */
package com.dorvovan.zms.ossxml.OssXMLServer;

import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

public class OSSXMLContext {

    public static Context getInitialContext(String ossxmlTypeName) throws Exception {
	Hashtable h = new Properties();
	// Hashtable rejects null values, so each system property read here must be set or the put
	// throws.
	h.put("java.naming.factory.initial", System.getProperty("InitialContextFactory"));
	h.put("java.naming.provider.url", System.getProperty(ossxmlTypeName + "Location"));

	h.put("java.naming.security.principal", System.getProperty("JNDIUsername"));
	h.put("java.naming.security.credentials", System.getProperty("JNDIPassword"));

	return new InitialContext(h);
    }
}
