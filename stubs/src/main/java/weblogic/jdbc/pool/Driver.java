// Stands in for weblogic.jdbc.pool.Driver (WebLogic Server's pool driver, not served by any registry):
// "jdbc:weblogic:pool:NAME" gives a connection to the database of the pool NAME that the host
// defined from its settings (weblogic.jdbc.connectionPool.NAME); CLOBs and BLOBs read through it
// come out as OracleClobImpl / OracleBlobImpl, as WebLogic's pool handed them out.
package weblogic.jdbc.pool;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import weblogic.jdbc.common.OracleBlobImpl;
import weblogic.jdbc.common.OracleClobImpl;

public class Driver implements java.sql.Driver {
    public static final String PREFIX = "jdbc:weblogic:pool:";

    private static final Map<String, Properties> pools = new ConcurrentHashMap<>();

    static {
        try {
            DriverManager.registerDriver(new Driver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Defines a pool: url, driver, user and password of the database it hands out. */
    public static void definePool(String name, Properties settings) throws ClassNotFoundException {
        if (settings.getProperty("driver") != null) {
            Class.forName(settings.getProperty("driver"));
        }
        pools.put(name, settings);
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String name = url.substring(PREFIX.length());
        Properties pool = pools.get(name);
        if (pool == null) {
            throw new SQLException("Connection pool " + name + " is not defined");
        }
        Connection conn = DriverManager.getConnection(pool.getProperty("url"),
                pool.getProperty("user", ""), pool.getProperty("password", ""));
        return (Connection) wrap(conn, Connection.class);
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    /** Wraps connections, statements and result sets so that LOBs come out as WebLogic's. */
    static Object wrap(Object target, Class<?> type) {
        return Proxy.newProxyInstance(Driver.class.getClassLoader(), new Class<?>[] {type},
                new Wrapper(target));
    }

    private static class Wrapper implements InvocationHandler {
        private final Object target;

        Wrapper(Object target) {
            this.target = target;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // a LOB read for update is written back through its row, so such rows come updatable
            if (target instanceof Connection && method.getName().equals("createStatement") && args == null) {
                return wrap(((Connection) target).createStatement(ResultSet.TYPE_FORWARD_ONLY,
                        ResultSet.CONCUR_UPDATABLE), Statement.class);
            }
            if (target instanceof Connection && method.getName().equals("prepareStatement") && args.length == 1
                    && ((String) args[0]).toUpperCase().contains("FOR UPDATE")) {
                return wrap(((Connection) target).prepareStatement((String) args[0], ResultSet.TYPE_FORWARD_ONLY,
                        ResultSet.CONCUR_UPDATABLE), PreparedStatement.class);
            }
            Object result;
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ResultSet row = target instanceof ResultSet ? (ResultSet) target : null;
            Object column = args != null && args.length == 1 ? args[0] : null;
            if (result instanceof Clob && !(result instanceof OracleClobImpl)) {
                return new OracleClobImpl((Clob) result, row, column);
            }
            if (result instanceof Blob && !(result instanceof OracleBlobImpl)) {
                return new OracleBlobImpl((Blob) result, row, column);
            }
            if (result instanceof CallableStatement) {
                return wrap(result, CallableStatement.class);
            }
            if (result instanceof PreparedStatement) {
                return wrap(result, PreparedStatement.class);
            }
            if (result instanceof Statement) {
                return wrap(result, Statement.class);
            }
            if (result instanceof ResultSet) {
                return wrap(result, ResultSet.class);
            }
            if (result instanceof Connection || result instanceof DatabaseMetaData) {
                return result == target ? proxy : result;
            }
            return result;
        }
    }
}
