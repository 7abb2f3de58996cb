// Stands in for weblogic.t3.srvr.T3Srvr (WebLogic Server, not served by any registry): a plain host.
// It reads its settings from weblogic.properties on the class path and brings up, on this machine:
// the JNDI name space (exported over RMI at weblogic.system.listenPort for t3:// clients), the JDBC
// pools and data sources (weblogic.jdbc.pool.Driver), the JMS broker (embedded ActiveMQ) with its
// connection factory and topics, the session beans of the bean list, the servlets of web.xml
// (embedded Jetty), and then runs the startup classes.
package weblogic.t3.srvr;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;

import javax.sql.DataSource;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQTopic;
import org.eclipse.jetty.webapp.WebAppContext;

import weblogic.ejb.internal.SessionHome;
import weblogic.jdbc.pool.Driver;
import weblogic.jndi.WLInitialContextFactory;
import weblogic.jndi.internal.NameSpace;
import weblogic.jndi.internal.NamingService;

public class T3Srvr {
    private static T3Srvr server;

    private final Properties settings = new Properties();
    private final CountDownLatch death = new CountDownLatch(1);
    private BrokerService broker;
    private org.eclipse.jetty.server.Server http;

    public static T3Srvr getT3Srvr() {
        return server;
    }

    /** Starts the host once in this JVM; a second call finds it running and returns. */
    public static synchronized void run(String[] args) throws Exception {
        if (server != null) {
            return;
        }
        server = new T3Srvr();
        try {
            server.start();
        } catch (Exception e) {
            server = null;
            throw e;
        }
    }

    /** Blocks until the host stops. */
    public void waitForDeath() throws InterruptedException {
        death.await();
    }

    private void start() throws Exception {
        try (InputStream in = T3Srvr.class.getResourceAsStream("/weblogic.properties")) {
            if (in == null) {
                throw new IllegalStateException("weblogic.properties is not on the class path");
            }
            settings.load(in);
        }
        String host = settings.getProperty("weblogic.system.listenHost", "localhost");
        int port = Integer.parseInt(settings.getProperty("weblogic.system.listenPort", "7001"));
        if (System.getProperty("java.rmi.server.hostname") == null) {
            System.setProperty("java.rmi.server.hostname", host);
        }
        NameSpace names = NameSpace.getInstance();
        ListenPort.INSTANCE.handOnTo(host, Integer.parseInt(settings.getProperty("weblogic.httpd.port", "0")));
        Registry registry = LocateRegistry.createRegistry(port, null, ListenPort.INSTANCE);
        registry.rebind(WLInitialContextFactory.REGISTRY_NAME,
                (NamingService) UnicastRemoteObject.exportObject(names, port, null, ListenPort.INSTANCE));

        startPools(names);
        startJms(names);
        for (String key : keys("weblogic.ejb.bean.")) {
            deployBean(names, key.substring("weblogic.ejb.bean.".length()), settings.getProperty(key), port);
        }
        startHttp();
        for (final String key : keys("weblogic.system.shutdownClass.")) {
            Runtime.getRuntime().addShutdownHook(new Thread(() -> runClass(key, "shutdownClass")));
        }
        System.out.println("<" + new java.util.Date() + "> <Notice> <WebLogicServer> <Started the host at t3://"
                + host + ":" + port + ">");
        for (String key : keys("weblogic.system.startupClass.")) {
            runClass(key, "startupClass");
        }
    }

    private TreeSet<String> keys(String prefix) {
        TreeSet<String> keys = new TreeSet<>();
        for (String key : settings.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    /** weblogic.jdbc.connectionPool.NAME.url/driver/user/password/methodClasses/initScripts, and DataSources on them. */
    private void startPools(NameSpace names) throws Exception {
        for (String key : keys("weblogic.jdbc.connectionPool.")) {
            if (!key.endsWith(".url")) {
                continue;
            }
            String prefix = key.substring(0, key.length() - "url".length());
            String pool = prefix.substring("weblogic.jdbc.connectionPool.".length(), prefix.length() - 1);
            Properties p = new Properties();
            for (String k : keys(prefix)) {
                p.setProperty(k.substring(prefix.length()), settings.getProperty(k));
            }
            if (p.getProperty("methodClasses") != null) {
                // the Java classes HSQLDB may bind as routines (CREATE PROCEDURE ... EXTERNAL NAME)
                System.setProperty("hsqldb.method_class_names", p.getProperty("methodClasses"));
            }
            Driver.definePool(pool, p);
            initDatabase(pool, p.getProperty("initScripts"));
        }
        for (String key : keys("weblogic.jdbc.DataSource.")) {
            final String url = Driver.PREFIX + settings.getProperty(key).trim();
            names.bind(key.substring("weblogic.jdbc.DataSource.".length()),
                    Proxy.newProxyInstance(T3Srvr.class.getClassLoader(), new Class<?>[] {DataSource.class},
                            (proxy, method, args) -> {
                                if (method.getName().equals("getConnection")) {
                                    return new Driver().connect(url, null);
                                }
                                if (method.getName().equals("toString")) {
                                    return "DataSource " + url;
                                }
                                throw new java.sql.SQLFeatureNotSupportedException(method.getName());
                            }), true);
        }
    }

    /** Runs the pool's SQL scripts (class path resources) when its database holds no METADATA table. */
    private void initDatabase(String pool, String scripts) throws Exception {
        if (scripts == null) {
            return;
        }
        try (Connection conn = new Driver().connect(Driver.PREFIX + pool, null)) {
            try (ResultSet rs = conn.getMetaData().getTables(null, null, "METADATA", null)) {
                if (rs.next()) {
                    return;
                }
            }
            for (String script : scripts.trim().split("\\s+")) {
                runScript(conn, script);
            }
        }
    }

    /** Statements end with ";" at the end of a line; lines starting with "--" are comments. */
    private static void runScript(Connection conn, String resource) throws Exception {
        InputStream in = T3Srvr.class.getResourceAsStream("/" + resource);
        if (in == null) {
            throw new IllegalStateException(resource + " is not on the class path");
        }
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
             Statement stmt = conn.createStatement()) {
            StringBuilder sql = new StringBuilder();
            String line;
            while ((line = r.readLine()) != null) {
                if (line.trim().startsWith("--")) {
                    continue;
                }
                sql.append(line).append('\n');
                if (line.trim().endsWith(";")) {
                    String s = sql.toString().trim();
                    try {
                        stmt.execute(s.substring(0, s.length() - 1));
                    } catch (java.sql.SQLException e) {
                        throw new java.sql.SQLException(resource + ": " + e.getMessage() + " in: " + s, e);
                    }
                    sql.setLength(0);
                }
            }
        }
    }

    /** The broker at weblogic.jms.brokerURL, its connection factory and the weblogic.jms.topic.* topics. */
    private void startJms(NameSpace names) throws Exception {
        String url = settings.getProperty("weblogic.jms.brokerURL");
        if (url == null) {
            return;
        }
        broker = new BrokerService();
        broker.setBrokerName("JMSServer");
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.addConnector(url);
        broker.start();
        ActiveMQConnectionFactory factory = new weblogic.jms.client.JMSConnectionFactory(url);
        factory.setTrustAllPackages(true);
        names.bind(settings.getProperty("weblogic.jms.connectionFactoryName", "weblogic.jms.ConnectionFactory"),
                factory, true);
        for (String key : keys("weblogic.jms.topic.")) {
            String topic = settings.getProperty(key).trim();
            names.bind(topic, new ActiveMQTopic(topic), true);
        }
    }

    /** weblogic.ejb.bean.JNDINAME=homeInterface,beanClass; a bean that cannot be loaded is reported and left out. */
    private void deployBean(NameSpace names, String jndiName, String value, int port) {
        String[] classes = value.split(",");
        try {
            Class<?> homeInterface = Class.forName(classes[0].trim());
            Class<?> beanClass = Class.forName(classes[1].trim());
            names.bind(jndiName, SessionHome.deploy(jndiName, homeInterface, beanClass, port), true);
        } catch (Throwable e) {
            System.out.println("<Error> <EJB> <Cannot deploy " + jndiName + ": " + e + ">");
        }
    }

    /** Embedded Jetty on weblogic.httpd.port, its servlets mapped by the web.xml resource weblogic.httpd.webXml;
     *  each weblogic.httpd.webApp.NAME a web application of its own at /NAME. */
    private void startHttp() throws Exception {
        String port = settings.getProperty("weblogic.httpd.port");
        URL webXml = T3Srvr.class.getResource("/" + settings.getProperty("weblogic.httpd.webXml", "WEB-INF/web.xml"));
        if (port == null || webXml == null) {
            return;
        }
        http = new org.eclipse.jetty.server.Server(
                new java.net.InetSocketAddress(settings.getProperty("weblogic.system.listenHost", "localhost"),
                        Integer.parseInt(port)));
        WebAppContext web = new WebAppContext();
        web.setContextPath("/");
        web.setDescriptor(webXml.toExternalForm());
        web.setResourceBase(Files.createTempDirectory("zms-web").toString());
        web.setClassLoader(T3Srvr.class.getClassLoader());
        web.setParentLoaderPriority(true);
        org.eclipse.jetty.server.handler.ContextHandlerCollection apps =
                new org.eclipse.jetty.server.handler.ContextHandlerCollection(web);
        for (String key : keys("weblogic.httpd.webApp.")) {
            // another web application at /NAME: a class-path folder with its WEB-INF/web.xml and its files
            URL dir = T3Srvr.class.getResource("/" + settings.getProperty(key).trim() + "/");
            WebAppContext app = new WebAppContext();
            app.setContextPath("/" + key.substring("weblogic.httpd.webApp.".length()));
            app.setDescriptor(new URL(dir, "WEB-INF/web.xml").toExternalForm());
            app.setResourceBase(dir.toExternalForm());
            app.setClassLoader(T3Srvr.class.getClassLoader());
            app.setParentLoaderPriority(true);
            apps.addHandler(app);
        }
        http.setHandler(apps);
        http.start();
    }

    /** Calls main(String[]) of the class named by key, with the words of weblogic.system.<kind>Args.NAME. */
    private void runClass(String key, String kind) {
        String name = key.substring(("weblogic.system." + kind + ".").length());
        String args = settings.getProperty("weblogic.system." + kind + "Args." + name, "").trim();
        try {
            Class.forName(settings.getProperty(key).trim())
                    .getMethod("main", String[].class)
                    .invoke(null, (Object) (args.length() == 0 ? new String[0] : args.split("\\s+")));
        } catch (Throwable e) {
            System.out.println("<Error> <WebLogicServer> <" + kind + " " + name + " failed: " + e + ">");
            e.printStackTrace();
        }
    }
}
