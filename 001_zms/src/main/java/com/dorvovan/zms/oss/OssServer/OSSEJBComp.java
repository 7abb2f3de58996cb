/*
 * Builds a JNDI InitialContext from four resource-file settings and looks up the "OSS" home
 * through it, exposing both through getters. Callers construct it, call init once, then read
 * getInitialContext and getOSSHome. A failure at either step is logged and leaves the matching
 * getter returning null, and both return null if the context could not be built.
 */
package com.dorvovan.zms.oss.OssServer;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.oss.OssBean.OSSHome;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class OSSEJBComp {
    
    private OSSHome osshome;
    private Context initialContext;
    
    /**
     * Each setting is read from the shared resource handle when the object is built.
     * OSSGatewayResMgr.getValue logs and returns an empty string for a missing key, and returns
     * null for a null key.
     */
    private String jndiLocation = OSSGatewayResMgr.resHandle.getValue("JNDILocation");
    private String jndiUsername = OSSGatewayResMgr.resHandle.getValue("JNDIUsername");
    private String jndiPassword = OSSGatewayResMgr.resHandle.getValue("JNDIPassword");
    private String initialContextFactoryStr = OSSGatewayResMgr.resHandle.getValue("InitialContextFactory");
    
    public OSSEJBComp() {
    	
    	// A missing setting is only traced here; construction goes on and the value reaches
    	// setUpInitialContext as it is.
    	if ((jndiLocation == null) || (jndiUsername == null) || (jndiPassword == null) || (initialContextFactoryStr == null))
    	{
    		Debug.trace("OSSGateway", 1, "OSS Gateway: Resources not loaded properly...");
    	}
    }
    
    public void init() {
        
        try {
            initialContext = setUpInitialContext();
        } catch (Exception e) {
        	Debug.katch("OSSGateway", e);
        	return;
        }
        
        // If setUpInitialContext threw, init has already returned and osshome stays null.
        initEJB(initialContext);
    }
    
    public OSSHome getOSSHome() {
        return osshome;
    }
    
    public Context getInitialContext() {
        return initialContext;
    }
    
    private void initEJB(Context ctx) {
        
        try {
            osshome = (OSSHome) ctx.lookup("OSS");
        } catch (NamingException e) {
            Debug.katch("OSSGateway", e);
        }
    }
    
    private Context setUpInitialContext() throws Exception {
        
        Properties p = new Properties();
        
        // These are the standard JNDI environment keys for the context factory class, provider
        // URL, principal and credentials. A null value makes Properties.put throw
        // NullPointerException, which init catches and logs before returning.
        p.put("java.naming.factory.initial",initialContextFactoryStr);
        p.put("java.naming.provider.url", jndiLocation);
        p.put("java.naming.security.principal", jndiUsername);
        p.put("java.naming.security.credentials", jndiPassword);

        return new InitialContext(p);
    }
}
