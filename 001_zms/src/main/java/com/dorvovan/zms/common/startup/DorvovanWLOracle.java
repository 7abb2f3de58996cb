/*
 * Extends the WebLogic OCI driver; loading the class runs a static block filling a local
 * Properties object.
 */
package com.dorvovan.zms.common.startup;

import java.util.Properties;

/*
 * Dorvovan Specific Weblogic input information
 */
public class DorvovanWLOracle extends weblogic.jdbc.oci.Driver {
    static {
        Properties props = new Properties();

        props.put("ocifileprop", "jdbcKona/Oracle-Dorvovan");
        props.put("ocilogprop", "zplex.io");
    }
}
