package com.dorvovan.zms.oss.OssServer;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.kabean.KeepAlive;
import com.dorvovan.zms.common.kabean.KeepAliveHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;

/**
 * Keep alive thread to send heartbeat to the ZMS Server.
 *
*/
public class ConnectionKeeper extends Thread {
    
    // Flag indicating that this thread continues to run
    private boolean running = true;
    
    // A handle to the initialContext
    private Context ctx = null;
    
    /** 
     *  Constructs a ConnectionKeeper thread with an InitialContext as the
     *  argument.
     *
     *  @param initialContext Handle to the initial context.
     */
    public ConnectionKeeper(Context initialContext) {
        ctx = initialContext;
    }
    
    /** 
     *  Overrides the Thread.run method to carry out concurrent jobs.
     *  Creates a connection to the ZMS server and sends KeepAlive messages
     *  every 180 seconds.
     *  
     */
    public void run () {
        // Any exception ends the thread after logging it; the bean is then not removed and no
        // heartbeats follow.
        String kaResp = null;
        KeepAlive keepAliveBean = null;
        KeepAliveHome keepAliveHome = null;
        
        try {
            keepAliveHome = (KeepAliveHome) ctx.lookup("KeepAlive");
            keepAliveBean = keepAliveHome.create();
            
            
            // The first heartbeat goes out only after one full 180000 ms (180 s) wait, so a call
            // that finishes sooner never sends one.
            Thread.sleep(180000);
            
            // running is not volatile and the sleep is not interrupted, so after stopKeepAlive the
            // loop may still run up to 180 s longer and send one more hello.
            while (running) {
            
                kaResp = keepAliveBean.hello("OSSGateway: KeepAlive called...");
                Debug.trace("OSSGateway", 3, kaResp);
                
				Thread.sleep(180000);
            }
            
            ((EJBObject) keepAliveBean).remove();
        } 
        catch (InterruptedException e) {
            Debug.katch("OSSGateway",e);
        }
        catch (RemoteException e) {
            Debug.katch("OSSGateway",e);
        } catch (RemoveException e) {
            Debug.katch("OSSGateway",e);
        } catch (CreateException e) {
            Debug.katch("OSSGateway",e);
        } catch (NamingException e) {
            Debug.katch("OSSGateway",e);
        } catch (Exception e) {
        	Debug.katch("OSSGateway",e);
        }
    }
    
    /**
     *  Stops the ConnectionKeeper thread.
     *  
     */
    public void stopKeepAlive () {
    
        // This only clears the flag; the thread notices it after its current sleep ends, and then
        // removes the bean.
        running = false;
    }
}
