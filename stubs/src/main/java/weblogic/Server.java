// Stands in for weblogic.Server (WebLogic Server's main class, not served by any registry): starts
// the host (weblogic.t3.srvr.T3Srvr) and returns; T3Srvr.getT3Srvr().waitForDeath() then blocks.
package weblogic;

import weblogic.t3.srvr.T3Srvr;

public class Server {
    public static void main(String[] args) throws Exception {
        T3Srvr.run(args);
    }
}
