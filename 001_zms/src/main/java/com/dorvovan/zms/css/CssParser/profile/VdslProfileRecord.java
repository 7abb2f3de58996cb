/*
 * Abstract base for the VDSL profile records that extends the LongHeadRecord layout with a single
 * integer, ifIndex. The shown subclasses differ only in their names and factories; each parses the
 * instance-attribute section here as three lines (blank, the integer, blank), leaving the reader
 * after that section.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.LongHeadRecord;

import java.io.IOException;
import java.io.LineNumberReader;

public abstract class VdslProfileRecord extends LongHeadRecord {

    /***********************************************************************
    * Instance Attributes
    ***********************************************************************/
    /** MIB table index. */
    protected int ifIndex;

    /***********************************************************************
    * Methods
    ***********************************************************************/
    public VdslProfileRecord() {
        super();

        ifIndex = 0;
    }

    public VdslProfileRecord(LineNumberReader reader) {
        super(reader);

        ifIndex = 0;
    }


    /**
     * Each readLine consumes one line, so the two blank-line reads must stay to keep the reader
     * aligned; " 3 " becomes ifIndex 3, and a non-numeric line becomes a SyntaxException labelled
     * with getProfileName().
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
     * For ifIndex 3 the text ends in ", ifIndex=3" after the superclass output.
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
