// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views.io;

/** A manager file could not be read. */
public class IlvReadFileException extends Exception {
    public IlvReadFileException(String message) { super(message); }
}
