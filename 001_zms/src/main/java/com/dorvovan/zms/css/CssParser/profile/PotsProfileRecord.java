/*
 * Abstract record base that adds one integer, ifIndex, to the LongHeadRecord layout and parses it
 * from a record's instance-attribute section. readInstanceAttrs expects exactly three lines in
 * order (blank, the integer, blank), so the reader ends just past that section, and
 * instanceAttrsToString extends the superclass text with the value.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.LongHeadRecord;

import java.io.IOException;
import java.io.LineNumberReader;

public abstract class PotsProfileRecord extends LongHeadRecord {

    /***********************************************************************
    * Instance Attributes
    ***********************************************************************/
    /** MIB table index. */
    protected int ifIndex;

    /***********************************************************************
    * Methods
    ***********************************************************************/
    public PotsProfileRecord() {
        super();

        ifIndex = 0;
    }

    public PotsProfileRecord(LineNumberReader reader) {
        super(reader);

        ifIndex = 0;
    }


    /**
     * Reads the lines in a fixed order, so the two blank-line reads keep the reader aligned; a
     * line such as " 12 " is trimmed and gives ifIndex 12, while text like "12a" becomes a
     * SyntaxException labelled with getProfileName().
     */
    protected void readInstanceAttrs() throws SyntaxException, IOException {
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
    
    /**
     * With ifIndex 7 the result ends in ", ifIndex=7" after whatever the superclass prints.
     */
    public String instanceAttrsToString() {
        StringBuffer stBuf = new StringBuffer();

        // 00. common
        stBuf.append(super.instanceAttrsToString());
        // 01. ifIndex
        stBuf.append(", ifIndex=").append(ifIndex);

        return stBuf.toString();
    }

    /***********************************************************************
    * Accessor Methods
    ***********************************************************************/
    // ifIndex
    public void setIfIndex(int ifIndex) {
        this.ifIndex = ifIndex;
    }

    public int getIfIndex() {
        return ifIndex;
    }
}
