/*
 * Holds an ONT port's status as one comma-separated text attribute plus an auto-detect integer,
 * and parses the text into three parallel lists: entry names, integer values and string values.
 * setStatusText stores the text and reparses it at once. extractFromAttrList only nulls the name
 * list, and every reader reparses whenever that list is null. The named getters, such as the one
 * for admin state, all look up a fixed entry name through getStringValue.
 */
package com.dorvovan.zms.cs.CsData.omci;

import com.dorvovan.zms.common.handles.omci.OmciPortStatusHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.omci.CSOmciPortStatusBL;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

public class CSOmciPortStatusData extends CSOmciData
{
    /**
     * Parallel lists: index i in each holds the name, integer text and string text of the i-th
     * parsed entry. A null attrNameList marks all three as needing a reparse.
     */
    private List attrNameList      = null;
    private List attrIntValueList  = null;
    private List attrStringValueList = null;
	
	public static final transient String NOT_AVAILABLE         = "Not Available";
    /**
     * Returned by getIntValue when the requested name has no entry.
     */
    public static final transient int    INVALID_VALUE         = 268435455; //0x0FFFFFFF
    
    public static final transient int    NUM_ATTRIBUTES      = 1;
    
    public static final transient String STATUS_TEXT       = "statusText";
    public static final transient String AUTO_DETECT       = "autoDetect";
    
    /**
     * Attribute key to type name table, read by stdCreateAllAttributes and stdExtractFromAttrList
     * and filled once by the static block.
     */
    private static Hashtable attrTypeHash = null;
    
    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(STATUS_TEXT, "ZString");
        attrTypeHash.put(AUTO_DETECT, "ZInteger");
    }
    
    
    
    public CSOmciPortStatusData()
    {
        super(new OmciPortStatusHandle(), NUM_ATTRIBUTES);
    }
    
    public CSOmciPortStatusData(OmciPortStatusHandle hdl)
    {
        super(hdl, NUM_ATTRIBUTES);
    }
    
    /**
     * Copy constructor used by clone. The copy's lists start null, so it reparses its own status
     * text on first lookup.
     */
    public CSOmciPortStatusData(CSOmciPortStatusData source)
    {
        super(source);
    }
    
    
    protected void init()
    {
        super.init();
    }
    
    
    public void createAllAttributes()
    {
        if (attrTypeHash == null)
        {
            init();
        }
        
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }
    
    
    public void extractFromAttrList(Hashtable avHash, boolean isAttrValueChanged)
    {
        if (attrTypeHash == null)
        {
            init();
        }
        
        super.extractFromAttrList(avHash, isAttrValueChanged);
        stdExtractFromAttrList(avHash, attrTypeHash, false);
        // Nulling only the name list is enough, because every reader checks that list and
        // extractInformation recreates all three.
        attrNameList = null;
    }
    
    
    protected CSBLOper createBL()
    {
        return new CSOmciPortStatusBL();
    }
    
    public Object clone()
    {
        return new CSOmciPortStatusData(this);
    }
    
    public ZString getStatusText()
    {
        return (ZString)attrList.get(STATUS_TEXT);
    }
    
    public void setStatusText(String text)
    {    	
        updateStringAttr(STATUS_TEXT, text);
        extractInformation();
    }
    
    
    public ZInteger getAutoDetect()
    {
        return (ZInteger) attrList.get(AUTO_DETECT);
    }

    public void setAutoDetect(int value)
    {    	
        updateIntegerAttr(AUTO_DETECT, value);
    }
    
    /**
     * Returns the AdminState entry's string value, or "Not Available" if the text has no such
     * entry. The getters below follow the same pattern for their own entry names.
     */
    public String getAdminStateStringValue()
    {
        if(attrNameList == null)
        {
            extractInformation();
        }
        return getStringValue("AdminState");
    }
    
    public String getOperStateStringValue()
    {
        if(attrNameList == null)
        {
            extractInformation();
        }
        return getStringValue("OperState");
    }
    
    public String getBatteryBackupStringValue()
    {
        if(attrNameList == null)
        {
            extractInformation();
        }
        return getStringValue("BatteryBackup");
    }
    
    public String getOmccVersionStringValue()
    {
        if(attrNameList == null)
        {
            extractInformation();
        }
        return getStringValue("OmccVersion");
    }
    
    public String getSecCapabilityStringValue()
    {
        if(attrNameList == null)
        {
            extractInformation();
        }
        return getStringValue("SecCapability");
    }
    
    public String getSecModeStringValue()
    {
        if(attrNameList == null)
        {
            extractInformation();
        }
        return getStringValue("SecMode");
    }
    
    /**
     * Expects one leading token, then groups of four: an id, a name, an integer value and a string
     * value. For example, "1,9,AdminState,0,Unlocked" yields AdminState with "0" and "Unlocked".
     * The lists are created before the null and empty checks, so missing text leaves them empty
     * rather than null, and lookups fall back to the not-found values. A final group with fewer
     * than four tokens makes nextToken throw NoSuchElementException.
     */
    private void extractInformation()
    {
        attrNameList = new ArrayList(5);
        attrIntValueList = new ArrayList(5);
        attrStringValueList = new ArrayList(5);

        ZString zText = getStatusText();
    	if(null == zText)
    	{
    		return;
    	}
    	String text = zText.getCurrentValue();

    	if(null == text || text.length() == 0)
    	{
    		return;
    	}

    	StringTokenizer st = new StringTokenizer(text, ",");
    	
    	// skip the leading id token
    	st.nextToken();
    		
    	while(st.hasMoreTokens())
    	{		
    		// skip the ME id of each entry
    		st.nextToken();
    		
    		attrNameList.add(st.nextToken());
    		attrIntValueList.add(st.nextToken());
    		attrStringValueList.add(st.nextToken());
    	}
    	
        return;
    }

    public int getIntValue(String attrName)
    {
        if(attrNameList == null)
        {
            extractInformation();
        }
        // indexOf returns the first match, so if a name appears twice the earlier entry wins.
        int valueIdx = attrNameList.indexOf(attrName);
        if(valueIdx < 0)
        {
            return INVALID_VALUE;
        }
        String value = (String)attrIntValueList.get(valueIdx);
        // The value is stored as text and parsed on every call. Text that is not a decimal integer
        // throws NumberFormatException.
        return Integer.parseInt(value);
    }
    
    public String getStringValue(String attrName)
    {
        if(attrNameList == null)
        {
            extractInformation();
        }
        // Same lookup as getIntValue, but it reads the string list and returns "Not Available"
        // instead of the invalid integer marker.
        int valueIdx = attrNameList.indexOf(attrName);
        if(valueIdx < 0)
        {
            return NOT_AVAILABLE;
        }
        return (String)attrStringValueList.get(valueIdx);
    }
    
    
   /**
    * No parameter is required for this action
    */
    public int getActionType()
    {
        return 0;
    }
    
   /**
    * Return the action name associated with this action
    */
    public String getActionName()
    {
        return "ONT Port Status";
    }

}
