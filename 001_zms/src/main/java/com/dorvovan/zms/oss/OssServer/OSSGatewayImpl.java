/*
 * Serves the CORBA gateway operations by forwarding each request to a remote OSS session bean
 * found through OSSEJBComp. The constructor resolves the context and home, fetches the ZMS object
 * type names once, and stores the converted table in the static zmsObjectList; if that yields
 * nothing, the process ends. A synchronous call creates a bean, runs a ConnectionKeeper heartbeat
 * thread while the call is in progress, then stops the keeper and removes the bean. An
 * asynchronous call hands the request to an OSSGatewayAsyncHandler, which passes itself to
 * OSSAsyncOper as the callback and relays each response to the client's callback object.
 */
package com.dorvovan.zms.oss.OssServer;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.oss.OssBean.OSS;
import com.dorvovan.zms.oss.OssBean.OSSHome;
import com.dorvovan.zms.oss.OssCommon.OSSAsyncCallbackIfc;
import com.dorvovan.zms.oss.OssCommon.OSSHandleConverter;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSCallbackInterface;
import com.dorvovan.zms.oss.OssIDL.OSSGatewayPOA;
import com.dorvovan.zms.oss.OssIDL.OSSRequest;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssIDL.ServiceException;
import com.dorvovan.zms.oss.OssOper.OSSAsyncOper;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import javax.naming.Context;

public class OSSGatewayImpl extends OSSGatewayPOA  {
    
    private OSSHome osshome;
    private Context initialContext;
    
    /**
     *  Nested class OSSGatewayAsyncHandler to handle the async messaging.
     */

    public static class OSSGatewayAsyncHandler extends Thread implements OSSAsyncCallbackIfc {
        /**
         * cbi is the client callback that each response given to onMessage is relayed to; gateway
         * supplies the initial context for OSSAsyncOper.
         */
        private OSSCallbackInterface cbi;
        private final OSSGatewayImpl gateway;
        
        
        /**
         * Called back with a response. Any exception from the client callback is logged and
         * swallowed, so it never reaches the caller of onMessage.
         */
        public void onMessage(OSSResponse response) {
        	System.out.println("Response called by ZMS/server...");
            
			System.out.println("OSSGateway: Async reply called in gateway...");
			try
			{
                cbi.onMessage(response);
            }
            catch(Exception e)	{
             	Debug.katch("OSSGateway", e);   
            }
        }
                
        public OSSGatewayAsyncHandler(OSSGatewayImpl gateway, OSSCallbackInterface cbi) {
            this.gateway = gateway;
            this.cbi = cbi;
        }
        
        /**
         * Passes this handler as the callback so later responses arrive in onMessage, and returns
         * whatever asyncExecute returns right away. gateway.initialContext is read directly and is
         * null if context setup failed in the constructor.
         */
        public OSSResponse performAsyncExecute(OSSRequest request) {
            OSSResponse response = null; 
            OSSAsyncOper asyncOper = new OSSAsyncOper(gateway.initialContext);
            response = asyncOper.asyncExecute(this, request);

            return response;
        }
        
        /**
         * When started, waits one second, then builds a one-element response with fixed names and
         * values and sends it straight to the client callback. An exception from the callback is
         * not caught here.
         */
        public void run() {
            
            try {
                Thread.sleep(1000);
            } //while function call is being completed...
            catch (InterruptedException e) {
            }
            
            NameValue[] data = new NameValue[1];
            
            // Just for sending sample value in data...
            data[0] = new NameValue("DataKey", "DataData");
            
            NameValue[] errAttrs = new NameValue[1];
            // Just for sending sample value in err together with failure status...
            errAttrs[0] = new NameValue("ErrKey", "ErrData");
            
            OSSResponseElement[] respElements = new OSSResponseElement[1];
            
            // Just for sending sample value in responseelement...
            respElements[0] = new OSSResponseElement("Success", "Operation Successful...", data);
            
            
            OSSResponse response = new OSSResponse("Success async...", "Testing async callback...", respElements);
            
            Debug.trace("OSSGateway", 3, "OSS Server Sending async message...");
            cbi.onMessage(response);
                
        }
    }
        
    /**
     * Static, so each construction replaces the table for every user of the class; it holds the
     * converted type names or null.
     */
    public static Hashtable zmsObjectList = null;

    public OSSGatewayImpl() {
        OSSEJBComp ejbComp = new OSSEJBComp();
        ejbComp.init();
        
        initialContext = ejbComp.getInitialContext();
        osshome = ejbComp.getOSSHome();
        
        // osshome must already be set. A null or empty result leads to System.exit(0) below, so
        // the gateway never serves requests without this metadata.
        Vector names = getRemoteZMSObjectTypeNames();
        zmsObjectList = (names == null) ? null : OSSHandleConverter.prepareZMSObjectTypeNames(names);

        if (zmsObjectList == null || zmsObjectList.size() == 0)
        {
            Debug.trace("OSSGateway", 1, "OSSGateway: unable to get metadata information");
            System.exit(0);
        }
    }
    
    public OSSResponse execute(OSSRequest request) throws ServiceException {
        OSSResponse execResponse = null; 

        // Reads requestAttributes[0] before the try, so a request with no attributes throws out of
        // execute without reaching the catch blocks below.
        Debug.trace("OSSGateway", 3, "OSSGateway: Execute called..." + request.requestAttributes[0].name + "..." + request.requestAttributes[0].value);        
        try {
                
           if((initialContext != null) && (osshome != null)) {
    
                
                // The keeper is created before the bean but started only after create succeeds, so
                // a failed create leaves no heartbeat thread running.
                ConnectionKeeper cKeeper = new ConnectionKeeper(initialContext);
                
                            
                OSS oss = osshome.create();
                
                cKeeper.start();
                // Even if execute throws, stopKeepAlive runs and the bean is removed.
                try {
                    execResponse  = oss.execute(request);
                } finally {
                    // stopKeepAlive only clears the keeper's flag. The thread notices after its
                    // current 180-second sleep, removes its own KeepAlive bean and ends.
                    cKeeper.stopKeepAlive();
                                
                    ((EJBObject) oss).remove();
                }
            }
            else 
            {
               Debug.trace("OSSGateway", 1, "OSSGateway: Context is null");
            }
        } catch (NullPointerException e) {
       		Debug.katch("OSSGateway", e);
   		}
        catch (CreateException e) {
          Debug.katch("OSSGateway", e);
		}
        catch (RemoveException e) {
             Debug.katch("OSSGateway", e);
        } catch (RemoteException e) {
          Debug.katch("OSSGateway", e);
          System.out.println("ZMS Server is not accessable...");
          throw new ServiceException("ZMS_CONTACT_FAILED", 110) ;  		  
        }
        
        return execResponse;
    }
    
    /**
     * Returns the immediate result of OSSAsyncOper.asyncExecute; responses that arrive later reach
     * cbi through the handler's onMessage.
     */
    public OSSResponse asyncExecute(OSSCallbackInterface cbi, OSSRequest request) {
        OSSResponse execResponse = null;
        Debug.trace("OSSGateway", 3, "OSSGateway: Async Execute called...");
                
        execResponse = new OSSGatewayAsyncHandler(this,cbi).performAsyncExecute(request);
        
        return execResponse;
    }
    
    /**
     * Uses the same create, keep-alive, call and remove sequence as execute, but never rethrows.
     * Each caught failure is logged and null is returned, which the constructor treats as missing
     * metadata and exits on.
     */
    public Vector getRemoteZMSObjectTypeNames()
    {
        Vector objectNames = null;

        try
        {
            if((initialContext != null) && (osshome != null))
            {

                ConnectionKeeper cKeeper = new ConnectionKeeper(initialContext);

                OSS oss = osshome.create();

                cKeeper.start();
                objectNames  = oss.getZMSObjectTypeNames();
                cKeeper.stopKeepAlive();

                ((EJBObject) oss).remove();
            }
         else
            {
               Debug.trace("OSSGateway", 1, "OSSGateway: Context is null");
            }
        } catch (NullPointerException e)
        {
               Debug.katch("OSSGateway", e);
        }
        catch (CreateException e)
        {
            Debug.katch("OSSGateway", e);
        }
        catch (RemoveException e)
        {
            Debug.katch("OSSGateway", e);
        } catch (RemoteException e)
        {
            Debug.katch("OSSGateway", e);
            System.out.println("ZMS Server is not accessable...");
        }
        return objectNames;
    }
                    
}
