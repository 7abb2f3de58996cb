package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;

import java.io.IOException;
import java.io.LineNumberReader;
import java.util.StringTokenizer;

/**
 * <code>PweStdConfigRecord</code> class represents TDM over ETH interface
 *  profile.  It is a 
 * <code>CiDbRecord</code>.
 */
public class PweStdConfigRecord extends InterfaceRecord {

    /***********************************************************************
    * Instance Attributes
    ***********************************************************************/
    /** MIB table index. */
    private int ifIndex;

    /***********************************************************************
    * Constructors
    ***********************************************************************/
    /**
    * Constructs an empty instance.
    */
    public PweStdConfigRecord() {
        super();
    
        ifIndex = 0;

    }

    /**
     * Parse a record from a LineNumberReader; leaves reader at next record.
     *
     * @param reader the reader from which to parse
     */
    public PweStdConfigRecord(LineNumberReader reader) {
        super(reader);
        
        ifIndex = 0;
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
        return new PweStdConfigRecord (reader);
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

    /***********************************************************************
    * Read routines
    ***********************************************************************/

    protected void readInstanceAttrs() throws SyntaxException, IOException {
        // Reads the same blank, ifIndex, blank layout as the POTS and VDSL base records. The three
        // lines must stay in this order or the reader will not end up at the next record.
        try {
            reader.readLine();  // skip empty line

            // 01. ifIndex
            ifIndex = Integer.parseInt(reader.readLine().trim());
            
            reader.readLine();  // skip empty line
        }
        catch (NumberFormatException exp) {
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }
    
    /***********************************************************************
    * Accessor Methods
    ***********************************************************************/
    public void setIfIndex(int ifIndex) {
        this.ifIndex = ifIndex;
    }

    public int getIfIndex() {
        return ifIndex;
    }

    /***********************************************************************
    * Record abstract methods implementation
    ***********************************************************************/
    /**
    * Retrieves a symbolic name string which uniquely identifies the record type.
    */
    public String getRecordName() {
        // getRecordName and getProfileName return different strings. Code that looks up records by
        // name must use the right one.
        return "PweStdConfig";
    }

    /**
    * Retrieves a profile name string which may be used to display this record
    * to user.
    */
    public String getProfileName() {
        return "PwStd_Config";
    }
    
    /**
     * Output is the inherited attributes followed by ", ifIndex=" and the value.
     */
    public String instanceAttrsToString() {
        StringBuffer stBuf = new StringBuffer();

        // 00. common
        stBuf.append(super.instanceAttrsToString());
        // 01. ifIndex
        stBuf.append(", ifIndex=").append(ifIndex);

        return stBuf.toString();
    }

    /**
     * Replaces the inherited head reader. The first line must hold four whitespace-separated
     * integers: shelf, slot, port and subPort. After that comes an action line, then a numeric
     * timestamp line.
     */
    protected void readHead() throws SyntaxException, IOException {
        try {
            StringTokenizer st1 = new StringTokenizer(reader.readLine());
    
            // Fewer than four tokens throws NoSuchElementException from nextToken(), which is not
            // turned into a SyntaxException.
            shelf = Integer.parseInt(st1.nextToken());
            slot = Integer.parseInt(st1.nextToken());
            port = Integer.parseInt(st1.nextToken());
            subPort = Integer.parseInt(st1.nextToken());
            
            // The action line is trimmed before parsing, so surrounding spaces are accepted.
            action = parseAction(reader.readLine().trim());
            timeStamp = Long.parseLong(reader.readLine());
            
        }
        catch (NumberFormatException exp) {
            // Unlike the instance section, this message does not include the profile name.
            throw createSyntaxException("head section");
        }
    }
}
