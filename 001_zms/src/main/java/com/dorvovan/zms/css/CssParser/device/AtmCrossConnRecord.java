/*
 * Parses and holds one Atm_Vc_Cc_Profile record: an index plus an interface index, VPI and VCI for
 * the low side and the same three for the high side. readHead reads three lines from the inherited
 * reader: an ignored ID, the action and the timestamp. readInstanceAttrs reads nine lines: one
 * leading line, seven integers in a fixed order, then one trailing line. The file's line layout
 * must match this exactly. create builds a new instance bound to a given reader, and execute
 * passes this instance to a RecordAction.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 *
 * An ATM ancillary <code>Record</code>.
 * As we need to add them to RecordSet. 
 */
public class AtmCrossConnRecord extends Record
{
    /**
     * Passes no reader to Record; create(reader) is what yields an instance bound to a reader.
     */
    public AtmCrossConnRecord()
    {
    }
    
    public AtmCrossConnRecord(LineNumberReader reader)
    {
        super(reader);
    }
    
    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#create(LineNumberReader)
     */
    public Record create(LineNumberReader reader) {
        return new AtmCrossConnRecord(reader);
    }
    
    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#execute(RecordAction)
     */
    public void execute(RecordAction action) throws CSSException {
        // Passing this with its static type lets the compiler choose the RecordAction.execute
        // overload that best matches this class.
        action.execute(this);
    }

    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#readHead()
     */
    public void readHead()
        throws SyntaxException, IOException
    {
        try {
            //SkipID
            reader.readLine();
            this.action = parseAction(reader.readLine().trim());
            // The timestamp line is not trimmed, so " 1234" fails Long.parseLong and becomes a
            // SyntaxException. Only NumberFormatException is converted, so a missing line, where
            // readLine returns null, surfaces as NullPointerException from trim().
            this.timeStamp = Long.parseLong(reader.readLine());
        } catch (NumberFormatException exp) {
            // The profile name and section are joined with no space, giving "Atm_Vc_Cc_ProfileHead
            // Section".
            throw createSyntaxException(getProfileName() + "Head Section");
        }
    }

    /**
     * Implements the override method. its parameter must match the Instance
     * Attribute to be handled.
     * @see com.dorvovan.zms.css.CssParser.common.Record#readInstanceAttrs()
     */
    protected void readInstanceAttrs()
        throws SyntaxException, IOException
    {
        try {
            // Discards the line before the values. The seven integers must follow in exactly this
            // order, so one extra or missing line shifts every value after it.
            reader.readLine();
                       
            // For example, the lines "7","1001","0","35","2002","0","100" give index 7, a low side
            // of 1001/0/35 and a high side of 2002/0/100.
            index = Integer.parseInt(reader.readLine().trim());
            lowIfIndex = Integer.parseInt(reader.readLine().trim());
            lowVpi = Integer.parseInt(reader.readLine().trim());
            lowVci = Integer.parseInt(reader.readLine().trim());
            hiIfIndex = Integer.parseInt(reader.readLine().trim());
            hiVpi = Integer.parseInt(reader.readLine().trim());
            hiVci = Integer.parseInt(reader.readLine().trim());
            // Reads the line after the values so the reader ends up past this instance section.
            reader.readLine();
        } catch (NumberFormatException exp) {
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }
    
    public int getIndex()
    {
        return index;
    }
    public int getLowIfIndex()
    {
        return lowIfIndex;
    }

    public int getLowVpi()
    {
        return lowVpi;
    }

    public int getLowVci()
    {
        return lowVci;
    }

    public int getHiIfIndex()
    {
        return hiIfIndex;
    }

    public int getHiVpi()
    {
        return hiVpi;
    }

    public int getHiVci()
    {
        return hiVci;
    }
    
    public void setIndex(int index)
    {
        this.index = index;
    }

    public void setLowIfIndex(int ifIndex)
    {
        lowIfIndex = ifIndex;
    }

    public void setLowVpi(int vpi)
    {
        lowVpi = vpi;
    }

    public void setLowVci(int vci)
    {
        lowVci = vci;
    }

    public void setHiIfIndex(int ifIndex)
    {
        hiIfIndex = ifIndex;
    }

    public void setHiVpi(int vpi)
    {
        hiVpi = vpi;
    }

    public void setHiVci(int vci)
    {
        hiVci = vci;
    }

    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#getRecordName()
     */
    public String getRecordName()
    {
        return "AtmCrossConnRecord";
    }

    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#getProfileName()
     */
    public String getProfileName()
    {
        // AtmVpCrossConnRecord returns this same name, so RecordSet.addRecord puts both types into
        // one Vector.
        return "Atm_Vc_Cc_Profile";
    }

    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#instanceAttrsToString()
     */
    public String instanceAttrsToString()
    {
        // 200 is only the initial capacity; the buffer grows if the text is longer.
        StringBuffer stBuf = new StringBuffer(200);
        stBuf.append("cc-Index=").append(index);
        stBuf.append(" low-if-index=").append(lowIfIndex); 
        stBuf.append(" low-vpi=").append(lowVpi);
        stBuf.append(" low-vci=").append(lowVci);	
        stBuf.append(" hi-if-index=").append(hiIfIndex);
        stBuf.append(" hi-vpi=").append(hiVpi);
        stBuf.append(" hi-vci=").append(hiVci);

        // With the values above this yields "cc-Index=7 low-if-index=1001 low-vpi=0 low-vci=35
        // hi-if-index=2002 hi-vpi=0 hi-vci=100" on one line.
        return stBuf.toString();
    }

    /** Cross-Connection Index */
    public int index;
    /** Low Interface Index */
    public int lowIfIndex;
    /** Low VPI */
    public int lowVpi;
    /** Low VCI */
    public int lowVci;

    /** High Interface Index */
    public int hiIfIndex;
    /** High VPI */
    public int hiVpi;
    /** High VCI */
    public int hiVci;
}
