// Part of the stand-in for WebLogic Server's JNDI (not served by any registry): the host's
// in-memory name space. In the server JVM a lookup returns the bound object itself; over RMI a
// remote object (a bean home) goes as its stub and any other object as a copy.
package weblogic.jndi.internal;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class NameSpace implements NamingService {
    private static final NameSpace instance = new NameSpace();

    private final Map<String, Object> bindings = new ConcurrentHashMap<>();

    public static NameSpace getInstance() {
        return instance;
    }

    public Object lookup(String name) {
        return bindings.get(name);
    }

    public boolean bind(String name, Object value, boolean replace) {
        if (replace) {
            bindings.put(name, value);
            return true;
        }
        return bindings.putIfAbsent(name, value) == null;
    }

    public boolean unbind(String name) {
        return bindings.remove(name) != null;
    }

    public Map<String, String> list() throws RemoteException {
        Map<String, String> names = new TreeMap<>();
        for (Map.Entry<String, Object> e : bindings.entrySet()) {
            names.put(e.getKey(), e.getValue().getClass().getName());
        }
        return names;
    }
}
