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
public class AtmVpCrossConnRecord extends Record
{
    public AtmVpCrossConnRecord()
    {
    }
    
    public AtmVpCrossConnRecord(LineNumberReader reader)
    {
        super(reader);
    }
    
    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#create(LineNumberReader)
     */
    public Record create(LineNumberReader reader) {
        return new AtmVpCrossConnRecord(reader);
    }
    
    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#execute(RecordAction)
     */
    public void execute(RecordAction action) throws CSSException {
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
            this.timeStamp = Long.parseLong(reader.readLine());
        } catch (NumberFormatException exp) {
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
            reader.readLine();
                       
            index = Integer.parseInt(reader.readLine().trim());
            lowIfIndex = Integer.parseInt(reader.readLine().trim());
            lowVpi = Integer.parseInt(reader.readLine().trim());
            hiIfIndex = Integer.parseInt(reader.readLine().trim());
            hiVpi = Integer.parseInt(reader.readLine().trim());
            // Consumes the closing line so that the reader ends at the next record.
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

    public int getHiIfIndex()
    {
        return hiIfIndex;
    }

    public int getHiVpi()
    {
        return hiVpi;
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

    public void setHiIfIndex(int ifIndex)
    {
        hiIfIndex = ifIndex;
    }

    public void setHiVpi(int vpi)
    {
        hiVpi = vpi;
    }

    /**
     * Implements a part of the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#getRecordName()
     */
    public String getRecordName()
    {
        return "AtmCrossConnRecord";
    }

    /**
     * Implements a part of the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#getProfileName()
     */
    public String getProfileName()
    {
        return "Atm_Vc_Cc_Profile";
    }

    /**
     * Implements a part of the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#instanceAttrsToString()
     */
    public String instanceAttrsToString()
    {
        StringBuffer stBuf = new StringBuffer(200);
        stBuf.append("cc-Index=").append(index);
        stBuf.append(" low-if-index=").append(lowIfIndex); 
        stBuf.append(" low-vpi=").append(lowVpi);
        stBuf.append(" hi-if-index=").append(hiIfIndex);
        stBuf.append(" hi-vpi=").append(hiVpi);

        return stBuf.toString();
    }

    /** Cross-Connection Index */
    public int index;
    /** Low Interface Index */
    public int lowIfIndex;
    /** Low VPI */
    public int lowVpi;
    /** High Interface Index */
    public int hiIfIndex;
    /** High VPI */
    public int hiVpi;
}
