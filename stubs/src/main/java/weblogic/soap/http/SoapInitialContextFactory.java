// Stands in for weblogic.soap.http.SoapInitialContextFactory (WebLogic Server's web-service client,
// not served by any registry): a lookup of a service URL http://host:port/NAME returns the session
// bean NAME of the host at t3://host:port, created through its home, which implements the
// interface named by "weblogic.soap.wsdl.interface".
package weblogic.soap.http;

import java.net.URI;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import weblogic.jndi.WLInitialContextFactory;
import weblogic.jndi.internal.NameSpace;
import weblogic.jndi.internal.WLContext;

public class SoapInitialContextFactory implements InitialContextFactory {
    public Context getInitialContext(final Hashtable<?, ?> env) throws NamingException {
        return new WLContext(NameSpace.getInstance(), env) {
            public Object lookup(String url) throws NamingException {
                URI uri = URI.create(url);
                String path = uri.getPath();
                String name = path.substring(path.lastIndexOf('/') + 1);
                Hashtable<Object, Object> t3 = new Hashtable<>();
                t3.put(Context.PROVIDER_URL, "t3://" + uri.getHost() + ":" + (uri.getPort() < 0 ? 7001 : uri.getPort()));
                Object home = new WLInitialContextFactory().getInitialContext(t3).lookup(name);
                try {
                    Object service = home.getClass().getMethod("create").invoke(home);
                    String type = (String) env.get("weblogic.soap.wsdl.interface");
                    if (type != null && !Class.forName(type).isInstance(service)) {
                        throw new NamingException(name + " is not a " + type);
                    }
                    return service;
                } catch (NamingException e) {
                    throw e;
                } catch (Exception e) {
                    NamingException ne = new NamingException("Cannot create " + name + ": " + e);
                    ne.setRootCause(e);
                    throw ne;
                }
            }
        };
    }
}
