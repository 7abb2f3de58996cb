package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * 
 * A <code>Record</code> related to Access List 
 * in CSS file Corresponding to zMS system.
 *
 */
public class AccessListRecord extends Record
{
    public AccessListRecord()
    {
    }
    
    public AccessListRecord(LineNumberReader reader)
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
        return new AccessListRecord(reader);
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
            ipAddr = reader.readLine().trim();
            
            reader.readLine();
        } catch (NumberFormatException exp) {
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    /**
     * @param index The index to set.
     */
    public void setIndex(int index)
    {
        this.index = index;
    }
    public int getIndex() {
        return index;
    }
    
    /**
     * @param ipaddr The ipaddr to set.
     */
    public void setIpAddr(String ipaddr)
    {
        this.ipAddr = ipaddr;
    }
    public String getIpAddr()
    {
        return ipAddr;
    }

    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#getRecordName()
     */
    public String getRecordName()
    {
        return "AccessListRecord";
    }

    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#getProfileName()
     */
    public String getProfileName()
    {
        return "Community_Access_Profile";
    }

    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#instanceAttrsToString()
     */
    public String instanceAttrsToString()
    {
        StringBuffer stBuf = new StringBuffer();
        
        stBuf.append("index = ").append(index).append("\n");
        // The label reads "apAddr", while the value comes from ipAddr.
        stBuf.append("apAddr = ").append(ipAddr).append("\n");

        return stBuf.toString();
    }

    /** index */
    private int index = 0;
    /** ip address */
    private String ipAddr = null;

}
