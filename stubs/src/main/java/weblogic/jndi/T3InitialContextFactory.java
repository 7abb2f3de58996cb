// Stands in for weblogic.jndi.T3InitialContextFactory (WebLogic Server, not served by any registry):
// the older name of WLInitialContextFactory, which it is.
package weblogic.jndi;

public class T3InitialContextFactory extends WLInitialContextFactory {
}
