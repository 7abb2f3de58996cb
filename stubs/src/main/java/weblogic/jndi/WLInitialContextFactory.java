// Stands in for weblogic.jndi.WLInitialContextFactory (WebLogic Server, not served by any registry):
// in the JVM where the host runs, a context on its in-memory name space; in any other JVM, the same
// names reached over RMI at the provider URL (t3://host:port, default t3://localhost:7001).
package weblogic.jndi;

import java.rmi.registry.LocateRegistry;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import weblogic.jndi.internal.NameSpace;
import weblogic.jndi.internal.NamingService;
import weblogic.jndi.internal.WLContext;
import weblogic.t3.srvr.T3Srvr;

public class WLInitialContextFactory implements InitialContextFactory {
    /** The RMI registry name under which the host exports its name space. */
    public static final String REGISTRY_NAME = "weblogic.jndi";

    public Context getInitialContext(Hashtable<?, ?> env) throws NamingException {
        if (T3Srvr.getT3Srvr() != null) {
            return new WLContext(NameSpace.getInstance(), env);
        }
        String url = env == null ? null : (String) env.get(Context.PROVIDER_URL);
        if (url == null) {
            url = "t3://localhost:7001";
        }
        String hostPort = url.substring(url.indexOf("://") + 3);
        if (hostPort.indexOf('/') >= 0) {
            hostPort = hostPort.substring(0, hostPort.indexOf('/'));
        }
        int colon = hostPort.lastIndexOf(':');
        String host = colon < 0 ? hostPort : hostPort.substring(0, colon);
        int port = colon < 0 ? 7001 : Integer.parseInt(hostPort.substring(colon + 1));
        try {
            NamingService names = (NamingService) LocateRegistry.getRegistry(host, port).lookup(REGISTRY_NAME);
            return new WLContext(names, env);
        } catch (Exception e) {
            NamingException ne = new NamingException("Cannot reach the server at " + url + ": " + e);
            ne.setRootCause(e);
            throw ne;
        }
    }
}
