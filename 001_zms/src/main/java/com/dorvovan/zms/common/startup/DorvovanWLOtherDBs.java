/*
 * Extends the WebLogic OCI driver; loading the class runs a static block putting syb and sql file
 * and log entries into a local Properties object.
 */
package com.dorvovan.zms.common.startup;

import java.util.Properties;

/*
 * Dorvovan Specific Weblogic input information
 */
public class DorvovanWLOtherDBs extends weblogic.jdbc.oci.Driver {
    static {
        Properties props = new Properties();

        props.put("sybfileprop", "jdbcKona/Sybase-Dorvovan");
        props.put("syblogprop", "zplex.io");
        props.put("sqlfileprop", "jdbcKona/MSSQLServer-Dorvovan");
        props.put("sqllogprop", "zplex.io");
    }
}
