package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.HuntGroupCmdHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVoipCmdBL;

import java.util.Vector;

/*
 * This class is used to manage the commands for configuring hunt groups.
 * (remove all primary members, remove specified primary member,
 * remove all overflow members, remove specified overflow members)
 */
public final class CSHuntGroupCmdData extends CSVoipCmdData 
{
    /**
     * Default constructor.
     */
    public CSHuntGroupCmdData() 
    {
        // Reserves room for one attribute beyond those of the base class.
        super(new HuntGroupCmdHandle(), 1);
        // init is called after super so the hunt group flag and protocol are set last.
        init();
    } 
    
    /**
     * Constructor using handle
     */
    public CSHuntGroupCmdData(HuntGroupCmdHandle handle) 
    {
        super(handle, 1);
        init();
    } 
    
    /**
     * Constructor with an explicit attribute count.
     */
    public CSHuntGroupCmdData(HuntGroupCmdHandle handle, int subclassNumAttrs) 
    {
        super(handle, subclassNumAttrs);
        init();
    }  
    
    /**
     * Constructor using an existing one.
     */
    public CSHuntGroupCmdData(CSHuntGroupCmdData copyFrom) 
    {
        // The base copy does not carry the protocol over, so the hunt group flag and the
        // source's protocol are set after copying.
        super(copyFrom);
        isHuntGroup = true;
        setProtocol(copyFrom.getProtocol());
    }      
    
    /**
     * Initializes isHuntGroup and default protocol
     */
    protected void init()
    {
        isHuntGroup = true;
        // Protocol 1 is the default for every hunt group command built by these constructors.
        setProtocol(1);    
    }
    
    // --------------------------- Public methods ----------------------------
    /**
     * Sets connection types attributes.
     */
    public void setConnectionType(int arg)
    {
        connType = arg;
    }
   
    /**
     * Not implemented.
     */
    public void setComponents(Vector list)
    {
    }
    
    /**
     * Not implemented.
     */
    public Vector getComponents()
    {
        // Callers get null, not an empty Vector, and must check for it.
        return null;
    }
    
    /**
     * Generate business logic.
     */
    protected CSBLOper createBL()      
    {
        // Hunt group commands use the same business logic as other VoIP commands.
        return new CSVoipCmdBL();
    }
    
    public Object clone() 
    {
        return new CSHuntGroupCmdData(this);
    }           
}
