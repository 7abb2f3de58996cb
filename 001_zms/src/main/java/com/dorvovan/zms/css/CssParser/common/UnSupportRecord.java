package com.dorvovan.zms.css.CssParser.common;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 *
 * A unsupport css <code>Record</code>.
 * As we need to add them to RecordSet. 
 *         
 */
public class UnSupportRecord extends Record
{
    /**
     * Acts as a prototype. create() copies this profileName into each new record read from the
     * file.
     */
    public UnSupportRecord()
    {
        profileName = "UnKnown";
    }
    
    public UnSupportRecord(String profileName)
    {
        this.profileName = profileName;
    }
    
    /**
     * Constructor, only call Parent's contructor. so protected.
     * @param reader LineNumberReader. the file reader for css file operation.
     */
    protected UnSupportRecord(LineNumberReader reader)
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
     * @see com.dorvovan.zms.css.CssParser.common.Record#readInstanceAttrs()
     */
    protected void readInstanceAttrs() throws IOException, SyntaxException
    {
        try {
            skipInstanceAttrs();
        } catch (Exception e) {
            //Ignore all Exceptions, it is a unsupport record.
        } 
    }
    
    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#readHead()
     */
    public void readHead()
        throws IOException, SyntaxException
    {
        try {
            //SkipID
            reader.readLine();
            String str = reader.readLine().trim();
            if(str.equalsIgnoreCase(Tags.ADD) ||
                str.equalsIgnoreCase(Tags.MODIFY) ||
                str.equalsIgnoreCase(Tags.DELETE)
                ){
                    action = 0;
            } else {
                action = 0;
            }
            this.timeStamp = Long.parseLong(reader.readLine());
        } catch (Exception e) {
            //Ignore
        }
    }

    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#create(LineNumberReader)
     */
    public Record create(LineNumberReader reader) {
        UnSupportRecord record = new UnSupportRecord(reader);
        record.profileName = this.profileName;
        return record;
    }

    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#getProfileName()
     */
    public String getProfileName() {
        return profileName;
    }

    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#getRecordName()
     */
    public String getRecordName()
    {
        return "";
    }
    
    /**
     * Implements a part of the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#instanceAttrsToString()
     */
    public String instanceAttrsToString()
    {
        return "";
    }
    
    protected String profileName;
}
