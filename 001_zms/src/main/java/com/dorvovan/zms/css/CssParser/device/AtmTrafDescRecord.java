package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * 
 * A <code>Record</code> related to Atm Traffic Descriptor
 * in CSS file Corresponding to zMS system.
 */
public class AtmTrafDescRecord extends Record
{
    public AtmTrafDescRecord()
    {
    }
    
    public AtmTrafDescRecord(LineNumberReader reader)
    {
        super(reader);
    }
    
    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#create(LineNumberReader)
     */
    public Record create(LineNumberReader reader) {
        return new AtmTrafDescRecord(reader);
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
                       
            trafficDescrIndex = Integer.parseInt(reader.readLine().trim());
   
            reader.readLine();
        } catch (NumberFormatException exp) {
            // A non-numeric index becomes a syntax error that names this profile.
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    /**
     * @return Returns the trafficDescrIndex.
     */
    public int getTrafficDescrIndex()
    {
        return trafficDescrIndex;
    }
    /**
     * @param descIndex The trafficDescrIndex to set.
     */
    public void setTrafficDescrIndex(int descIndex)
    {
        this.trafficDescrIndex = descIndex;
    }

    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#getRecordName()
     */
    public String getRecordName()
    {
        return "AtmTrafDescRecord";
    }

    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#getProfileName()
     */
    public String getProfileName()
    {
        return "Atm_Traf_Descr_Entry_Store";
    }

    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#instanceAttrsToString()
     */
    public String instanceAttrsToString()
    {
        // Output has a single line, for example "trafficDescIndex = 4".
        return new StringBuffer()
        .append("trafficDescIndex = ")
        .append(this.trafficDescrIndex).toString();
    }

    /** Traffic Descriptor Index */
    protected int trafficDescrIndex;
}
