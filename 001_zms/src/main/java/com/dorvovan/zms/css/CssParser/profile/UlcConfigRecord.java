package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
* <code>UlcConfigRecord</code> class represents the Ulc Configuration
*  parameters profile.  It is a 
* <code>CiDbRecord</code>.
*/
public class UlcConfigRecord extends Record {

    /***********************************************************************
    * Instance Attributes
    ***********************************************************************/
    /** Shelf number. */
    private int shelf;

    /** Slot number. */
    private int slot;

    /** Port number. */
    private int port;

    /***********************************************************************
    * Constructors
    ***********************************************************************/
    /**
    * Constructs an empty instance.
    */
    public UlcConfigRecord() {
        super();
        
        // The empty constructor sets port to -1, while the reader constructor sets it to 0. Code
        // that checks for an unset port sees different values depending on how the record was
        // built.
        shelf = 0;
        slot = 0;
        port = -1;
    }

    /**
     * Parse a record from a LineNumberReader; leaves reader at next record.
     *
     * @param reader the reader from which to parse
     */
    public UlcConfigRecord(LineNumberReader reader) {
        super(reader);
        
        shelf = 0;
        slot = 0;
        // These defaults are assigned after super(reader) returns. If the super constructor does
        // the parsing, parsed values would be overwritten here.
        port = 0;
    }

    /***********************************************************************
    * implements abstract methods in CiDbRecord
    ***********************************************************************/

    /**
     * Create a new record from the RecordRouter.
     * Creates a new record of the proper class for the CiDbRecord being parsed, 
     * using the LineNumberReader specified. Relies on the object passed being 
     * current instance of the class. The invariant that makes this work is that
     * routers are subclasses of the Record class, which is our generic base.
     *
     * @param reader the reader from which to parse
     * @return a new record initialized with the contents of the reader
     */
    public com.dorvovan.zms.css.CssParser.common.Record create(LineNumberReader reader) {
        return new UlcConfigRecord (reader);
    }

    /**
     * Execute the RecordAction for this Record; invokes the callback.
     *
     * @param action the RecordAction asking for this Record.
     * @exception CSSException if the RecordAction callback fails.
     */
    public void execute(RecordAction action) throws CSSException {
        action.execute(this);
    }

    /**
     * Read the head section of a record; leaves reader at next line.
     *
     * @exception IOException if reading the record fails.
     * @exception SyntaxException if syntax parsing the record fails.
     */
    public void readHead() throws SyntaxException, IOException {
        // use only common part of head
        readHeadWithActionTimeOnly();
    }

    /***********************************************************************
    * Read routines
    ***********************************************************************/

    protected void readInstanceAttrs() throws SyntaxException, IOException {
        try {
            // Expects five lines in order: blank, shelf, slot, port, blank. Each number is trimmed
            // before parsing.
            reader.readLine();  // skip empty line

            // 01. shelf number
            shelf = Integer.parseInt(reader.readLine().trim());
                
            // 02. slot, port number
            slot = Integer.parseInt(reader.readLine().trim());
            // A non-numeric value fails parsing, and a missing line throws NullPointerException
            // from trim(), which is not caught.
            port = Integer.parseInt(reader.readLine().trim());

            reader.readLine();  // skip empty line
        }
        catch (NumberFormatException exp) {
            // The message joins the profile name and section with no space.
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    /***********************************************************************
    * Accessor Methods
    ***********************************************************************/
    public void setShelf(int shelf) {
        this.shelf = shelf;
    }

    public int getShelf() {
        return shelf;
    }

    public final int getSlot() {
        return slot;
    }

    public final int getPort() {
        return port;
    }

    public final void setSlot(int slot) {
        this.slot = slot;
    }

    public final void setPort(int port) {
        this.port = port;
    }

    /***********************************************************************
    * Abstract methods implementation
    ***********************************************************************/
    /**
    * Retrieves class name string.
    */
    public String getRecordName() {
        return "UlcConfigRecord";
    }

    /**
    * Returns the profile name associated with the record.
    * It is a fixed constant associated with each class.  
    *
    * @return a string containing the profile name.
    */
    public String getProfileName() {
        return "Ulc_Config_Profile";
    }
    
    /**
     * Unlike the other records, this does not include the inherited attributes. Each field goes on
     * its own line, for example "shelf = 1\nslot = 2\nport = 3\n".
     */
    public String instanceAttrsToString() {
        StringBuffer stBuf = new StringBuffer();
        
        // 00. port info
        stBuf.append("shelf = ").append(shelf).append("\n");
        stBuf.append("slot = ").append(slot).append("\n");
        stBuf.append("port = ").append(port).append("\n");
        
        return stBuf.toString();
    }
}
