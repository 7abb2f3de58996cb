/*
 * An ActionTable that also records a group id and an operator name. The clone and copy constructor
 * pass through ActionTable's copy constructor, which clones each ADSActionData, and then copy both
 * fields. merge is inherited and returns a plain ActionTable, so groupId and operatorName are not
 * carried into a merged result.
 */
package com.dorvovan.zms.ads.AdsOper;

import com.dorvovan.zms.common.basics.ZDump;

import java.util.Hashtable;

public class SessionActionTable extends ActionTable
{
    public SessionActionTable()
    {
        groupId = 0;
        operatorName = new String("");
    }
    
    /**
     *Constructor with a Hashtable.  This Hashtable is the raw data with
     *the object ids as keys and ADSActionData as values.
     */
    public SessionActionTable(Hashtable actionTable) 
    {
        // Unlike the other constructors, this one leaves groupId at 0 and operatorName null
        // instead of "".
        super(actionTable);
    }
    
    /**
     *Constructor with a SessionActionTable.  Used when cloning.
     */
    public SessionActionTable(SessionActionTable data)
    {
        // super(data) builds a fresh Hashtable with cloned ADSActionData values. The operator name
        // String is shared with the source, since Strings are immutable.
        super(data);
        groupId = data.getGroupId();
        operatorName = data.getOperatorName();
    }
    
    public SessionActionTable(int groupId)
    {
        this.groupId = groupId;
        operatorName = new String("");
    }
    
    public SessionActionTable(int groupId, String operatorName)
    {
        this.groupId = groupId;
        this.operatorName = operatorName;
    }
    
    public void setGroupId(int groupId)
    {
        this.groupId = groupId;
    }
    
    public int getGroupId()
    {
        return groupId;
    }
    
    public void setOperatorName(String operatorName)
    {
        this.operatorName = operatorName;
    }
    
    public String getOperatorName()
    {
        return operatorName;
    }
    
    public String toString()
    {
        return ZDump.toString(this);
    }
    
    public Object clone()
    {
        return new SessionActionTable(this);
    }
    
    public void finalize() throws Throwable
    {
        super.finalize();
        operatorName = null;
    }
    
    private int groupId;
    private String operatorName;
    public static final int SUPER_GROUP = 99999;
    static final long serialVersionUID = 5454298734672626333L;
}
