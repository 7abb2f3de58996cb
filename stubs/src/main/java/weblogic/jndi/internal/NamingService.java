// Part of the stand-in for WebLogic Server's JNDI (not served by any registry): the host's one
// name space, reached in the server JVM directly and from other JVMs over RMI.
package weblogic.jndi.internal;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

public interface NamingService extends Remote {
    /** The object bound under name, or null. */
    Object lookup(String name) throws RemoteException;

    /** Binds name; with replace false an existing binding is kept and false returned. */
    boolean bind(String name, Object value, boolean replace) throws RemoteException;

    /** Unbinds name; false when it was not bound. */
    boolean unbind(String name) throws RemoteException;

    /** The bound names with the class name of each object. */
    Map<String, String> list() throws RemoteException;
}
