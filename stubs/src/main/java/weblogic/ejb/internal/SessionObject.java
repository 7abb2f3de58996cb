// Part of the stand-in for WebLogic Server's EJB container (not served by any registry): the remote
// object of one session bean instance; each call goes to the bean method of the same name and
// parameters, remove() to ejbRemove().
package weblogic.ejb.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import javax.ejb.EJBObject;
import javax.ejb.Handle;

public class SessionObject implements InvocationHandler {
    private final SessionHome home;
    private final Object bean;
    EJBObject remote;

    SessionObject(SessionHome home, Object bean) {
        this.home = home;
        this.bean = bean;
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
            return home.jndiName + "@" + Integer.toHexString(System.identityHashCode(proxy));
        }
        if (method.getDeclaringClass() == EJBObject.class) {
            switch (name) {
                case "getEJBHome":
                    return home.home;
                case "isIdentical":
                    return proxy == args[0] || proxy.equals(args[0]);
                case "getHandle":
                    return new BeanHandle(remote);
                case "remove":
                    call(method, bean.getClass().getMethod("ejbRemove"), bean, null);
                    UnicastRemoteObject.unexportObject(remote, true);
                    return null;
                default:
                    throw new RemoteException(name + " is not supported for a session bean");
            }
        }
        return call(method, bean.getClass().getMethod(name, method.getParameterTypes()), bean, args);
    }

    /** Calls a bean method, one call at a time per instance, as the container did. */
    static Object call(Method method, Method beanMethod, Object bean, Object[] args) throws Throwable {
        try {
            synchronized (bean) {
                return beanMethod.invoke(bean, args);
            }
        } catch (InvocationTargetException e) {
            throw SessionHome.translate(method, e);
        }
    }

    private static class BeanHandle implements Handle {
        private static final long serialVersionUID = 1L;
        private final EJBObject remote;

        BeanHandle(EJBObject remote) {
            this.remote = remote;
        }

        public EJBObject getEJBObject() {
            return remote;
        }
    }
}
