// Stands in for weblogic.jdbc.oci.Driver (WebLogic's Oracle OCI JDBC driver, not served by any registry).
// No Oracle here: the host's pool (weblogic.jdbc.pool.Driver) serves HSQLDB; this class only lets
// the subclasses the startup preloads be loaded.
package weblogic.jdbc.oci;

public class Driver {
    public Driver() {
    }
}
