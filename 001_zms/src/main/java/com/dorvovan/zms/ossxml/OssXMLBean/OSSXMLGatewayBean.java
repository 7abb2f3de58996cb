package com.dorvovan.zms.ossxml.OssXMLBean;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.ossxml.OssXMLServer.RequestHandlingService;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/** 
 *
 * The session bean implementation of the gateway.
 */
public class OSSXMLGatewayBean implements SessionBean {

	/** Indicates whether verbose logging is enabled.
    */
   private static final boolean VERBOSE = true;

    /** The session context of the bean.
    */
   private SessionContext ctx;
   /** Log a debug message when activating the bean.
    */
    public void ejbActivate() {
        // Activation and passivation hold no resources, so these callbacks only log.
        Debug.trace("OSSXML", 1, "ejbActivate called");
    }

    /** Logs a debug statement when the bean is destroyed.
    */
    public void ejbRemove() {
        Debug.trace("OSSXML", 2, "ejbRemove called");
    }

    /** Logs a debug message when passivating the bean.
    */
    public void ejbPassivate() {
        Debug.trace("OSSXML", 1, "ejbPassivate called");
    }

    /** Stores the session context.
    * @param ctx the session context
    */
    public void setSessionContext(SessionContext ctx) {
        this.ctx = ctx;
    }

    /** Creates the bean and checks that an initial naming context is available.
    * @throws CreateException if the naming context can not be obtained.
    */
    public void ejbCreate() throws CreateException {
        Debug.trace("OSSXML", 2, "ejbCreate called");
        try {
            // The context is created only to prove naming is reachable; it is not kept. Naming
            // failures abort creation, while other exceptions are only printed.
            InitialContext ic = new InitialContext();
            
        } catch (NamingException e) {
            throw new CreateException("Failed to find environment value "+e);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Passes a client request to the request handling service.
    * @param xmlRequest a request received by the Gateway
    * @param userName the requesting user
    * @return a response to return to the client
    */
    public String processClientRequest(String xmlRequest, String userName) {

        String result = "";
        // A new handler is built per call, so no request state is shared between calls on this
        // bean.
        RequestHandlingService rhs = new RequestHandlingService();
        result = rhs.processRequest(xmlRequest, userName);
		return result;
    }
}
