package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * 
 * A <code>Record</code> related to Atm Traffic Container
 * in CSS file Corresponding to zMS system.
 */
public class AtmTrafContainerRecord extends Record
{
    public AtmTrafContainerRecord()
    {
    }
    
    public AtmTrafContainerRecord(LineNumberReader reader)
    {
        super(reader);
    }
    
    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#create(LineNumberReader)
     */
    public Record create(LineNumberReader reader) {
        return new AtmTrafContainerRecord(reader);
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
            this.timeStamp = Long.parseLong(reader.readLine().trim());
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
                       
            trafficContainerIndex = Integer.parseInt(reader.readLine().trim());
   
            reader.readLine();
        } catch (NumberFormatException exp) {
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    /**
     * @return Returns the trafficContainerIndex.
     */
    public int getTrafficContainerIndex()
    {
        return trafficContainerIndex;
    }
    /**
     * @param descIndex The trafficContainerIndex to set.
     */
    public void setTrafficContainerIndex(int descIndex)
    {
        this.trafficContainerIndex = descIndex;
    }

    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#getRecordName()
     */
    public String getRecordName()
    {
        return "AtmTrafContainerRecord";
    }

    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#getProfileName()
     */
    public String getProfileName()
    {
        return "OltTrafficContainer";
    }

    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#instanceAttrsToString()
     */
    public String instanceAttrsToString()
    {
        // Output has a single line, for example "trafficContainerIndex = 7".
        return new StringBuffer()
        .append("trafficContainerIndex = ")
        .append(this.trafficContainerIndex).toString();
    }

    /** Traffic Container Index */
    protected int trafficContainerIndex;
}
