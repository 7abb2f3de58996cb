package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 *
 * A <code>Record</code> related to Atm Vcl Rate.
 *         
 */
public class AtmVclRateRecord extends Record
{
    public AtmVclRateRecord()
    {
    }
    
    public AtmVclRateRecord(LineNumberReader reader)
    {
        super(reader);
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
     * @see com.dorvovan.zms.css.CssParser.common.Record#create(LineNumberReader)
     */
    public Record create(LineNumberReader reader) {
        return new AtmVclRateRecord(reader);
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
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#readInstanceAttrs()
     */
    protected void readInstanceAttrs() 
        throws SyntaxException, IOException
    {
        skipInstanceAttrs();
    }
    
    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#getRecordName()
     */
    public String getRecordName()
    {
        // This name and the profile name below are the keys that identify the record type.
        return "AtmVclRateRecord";
    }
    
    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#getProfileName()
     */
    public String getProfileName()
    {
        return "Atm_Vcl_Rate_Store";
    }

    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#instanceAttrsToString()
     */
    public String instanceAttrsToString()
    {
        return "";
    }
}
