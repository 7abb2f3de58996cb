// Part of the stand-in for WebLogic Server's EJB container (not served by any registry): the home
// of one session bean. Its create(...) makes a bean instance, gives it a SessionContext, calls the
// matching ejbCreate(...) and returns a remote object that forwards each call to the bean.
package weblogic.ejb.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.security.Principal;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import weblogic.t3.srvr.ListenPort;

public class SessionHome implements InvocationHandler {
    final String jndiName;
    final Class<?> beanClass;
    final int port;
    EJBHome home;

    private SessionHome(String jndiName, Class<?> beanClass, int port) {
        this.jndiName = jndiName;
        this.beanClass = beanClass;
        this.port = port;
    }

    /** Makes the home of a bean and exports it over RMI on port. */
    public static EJBHome deploy(String jndiName, Class<?> homeInterface, Class<?> beanClass, int port)
            throws RemoteException {
        SessionHome handler = new SessionHome(jndiName, beanClass, port);
        handler.home = (EJBHome) Proxy.newProxyInstance(homeInterface.getClassLoader(),
                new Class<?>[] {homeInterface}, handler);
        UnicastRemoteObject.exportObject(handler.home, port, null, ListenPort.INSTANCE);
        return handler.home;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        if (method.getDeclaringClass() == Object.class) {
            if (name.equals("equals")) {
                return proxy == args[0];
            }
            if (name.equals("hashCode")) {
                return System.identityHashCode(proxy);
            }
            return jndiName + "Home";
        }
        if (name.startsWith("create")) {
            return create(method, args);
        }
        if (name.equals("remove")) {
            Object o = args[0] instanceof javax.ejb.Handle ? ((javax.ejb.Handle) args[0]).getEJBObject() : args[0];
            if (o instanceof EJBObject) {
                ((EJBObject) o).remove();
            }
            return null;
        }
        throw new RemoteException(name + " is not supported by the host for " + jndiName);
    }

    private Object create(Method method, Object[] args) throws Throwable {
        Object bean = beanClass.getDeclaredConstructor().newInstance();
        SessionObject handler = new SessionObject(this, bean);
        EJBObject remote = (EJBObject) Proxy.newProxyInstance(method.getReturnType().getClassLoader(),
                new Class<?>[] {method.getReturnType()}, handler);
        handler.remote = remote;
        UnicastRemoteObject.exportObject(remote, port, null, ListenPort.INSTANCE);
        try {
            if (bean instanceof SessionBean) {
                ((SessionBean) bean).setSessionContext(context(home, remote));
            }
            String ejbName = "ejbC" + method.getName().substring(1);
            Method ejbCreate = beanClass.getMethod(ejbName, method.getParameterTypes());
            SessionObject.call(method, ejbCreate, bean, args);
        } catch (Throwable t) {
            UnicastRemoteObject.unexportObject(remote, true);
            throw t;
        }
        return remote;
    }

    /** The SessionContext of a bean instance: its home and remote object, no transactions. */
    static SessionContext context(final EJBHome home, final EJBObject remote) {
        return (SessionContext) Proxy.newProxyInstance(SessionContext.class.getClassLoader(),
                new Class<?>[] {SessionContext.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getEJBHome": return home;
                        case "getEJBObject": return remote;
                        case "getEnvironment": return new Properties();
                        case "getCallerPrincipal": return (Principal) () -> "system";
                        case "getRollbackOnly": return Boolean.FALSE;
                        case "setRollbackOnly": return null;
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        case "toString": return "SessionContext of " + remote;
                        default: throw new IllegalStateException(method.getName() + " is not supported by the host");
                    }
                });
    }

    /** Turns what a bean method threw into what the client of the interface method sees. */
    static Throwable translate(Method method, InvocationTargetException e) {
        Throwable cause = e.getCause();
        for (Class<?> declared : method.getExceptionTypes()) {
            if (declared.isInstance(cause)) {
                return cause;
            }
        }
        return new RemoteException(cause.toString(), cause);
    }
}
