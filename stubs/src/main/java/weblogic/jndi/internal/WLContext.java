// Part of the stand-in for WebLogic Server's JNDI (not served by any registry): the Context the
// initial context factories hand out, over the host's name space (in the server JVM) or its RMI
// stub (in another JVM). Names are flat strings, as the code uses them.
package weblogic.jndi.internal;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

public class WLContext implements Context {
    private final NamingService names;
    private final Hashtable<Object, Object> env;

    public WLContext(NamingService names, Hashtable<?, ?> env) {
        this.names = names;
        this.env = env == null ? new Hashtable<>() : new Hashtable<>(env);
    }

    private static NamingException failed(String name, Exception e) {
        NamingException ne = new NamingException("JNDI call for " + name + " failed: " + e);
        ne.setRootCause(e);
        return ne;
    }

    public Object lookup(String name) throws NamingException {
        if (name.length() == 0) {
            return new WLContext(names, env);
        }
        Object o;
        try {
            o = names.lookup(name);
        } catch (RemoteException e) {
            throw failed(name, e);
        }
        if (o == null) {
            throw new NameNotFoundException(name);
        }
        // the host's JMS factory trusts every class in object messages, as WebLogic JMS did; a copy
        // sent over RMI loses that setting
        if (o instanceof org.apache.activemq.ActiveMQConnectionFactory) {
            ((org.apache.activemq.ActiveMQConnectionFactory) o).setTrustAllPackages(true);
        }
        return o;
    }

    public void bind(String name, Object obj) throws NamingException {
        try {
            if (!names.bind(name, obj, false)) {
                throw new NameAlreadyBoundException(name);
            }
        } catch (RemoteException e) {
            throw failed(name, e);
        }
    }

    public void rebind(String name, Object obj) throws NamingException {
        try {
            names.bind(name, obj, true);
        } catch (RemoteException e) {
            throw failed(name, e);
        }
    }

    public void unbind(String name) throws NamingException {
        try {
            names.unbind(name);
        } catch (RemoteException e) {
            throw failed(name, e);
        }
    }

    public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
        Map<String, String> all;
        try {
            all = names.list();
        } catch (RemoteException e) {
            throw failed(name, e);
        }
        final Iterator<Map.Entry<String, String>> it = all.entrySet().iterator();
        return new NamingEnumeration<NameClassPair>() {
            public NameClassPair next() { return nextElement(); }
            public boolean hasMore() { return it.hasNext(); }
            public void close() { }
            public boolean hasMoreElements() { return it.hasNext(); }
            public NameClassPair nextElement() {
                Map.Entry<String, String> e = it.next();
                return new NameClassPair(e.getKey(), e.getValue());
            }
        };
    }

    public Object lookup(Name name) throws NamingException { return lookup(name.toString()); }
    public void bind(Name name, Object obj) throws NamingException { bind(name.toString(), obj); }
    public void rebind(Name name, Object obj) throws NamingException { rebind(name.toString(), obj); }
    public void unbind(Name name) throws NamingException { unbind(name.toString()); }
    public NamingEnumeration<NameClassPair> list(Name name) throws NamingException { return list(name.toString()); }

    public void rename(String oldName, String newName) throws NamingException {
        Object o = lookup(oldName);
        bind(newName, o);
        unbind(oldName);
    }

    public void rename(Name oldName, Name newName) throws NamingException { rename(oldName.toString(), newName.toString()); }

    public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
        throw new OperationNotSupportedException("listBindings");
    }

    public NamingEnumeration<Binding> listBindings(Name name) throws NamingException { return listBindings(name.toString()); }

    /** Names are flat: a subcontext is this context itself. */
    public Context createSubcontext(String name) { return this; }
    public Context createSubcontext(Name name) { return this; }
    public void destroySubcontext(String name) { }
    public void destroySubcontext(Name name) { }
    public Object lookupLink(String name) throws NamingException { return lookup(name); }
    public Object lookupLink(Name name) throws NamingException { return lookup(name); }

    public NameParser getNameParser(String name) {
        return n -> new CompositeName(n);
    }

    public NameParser getNameParser(Name name) { return getNameParser(name.toString()); }
    public Name composeName(Name name, Name prefix) throws NamingException { return ((Name) prefix.clone()).addAll(name); }
    public String composeName(String name, String prefix) { return prefix.length() == 0 ? name : prefix + "." + name; }
    public Object addToEnvironment(String propName, Object propVal) { return env.put(propName, propVal); }
    public Object removeFromEnvironment(String propName) { return env.remove(propName); }
    public Hashtable<?, ?> getEnvironment() { return new Hashtable<>(env); }
    public void close() { }
    public String getNameInNamespace() { return ""; }
}
