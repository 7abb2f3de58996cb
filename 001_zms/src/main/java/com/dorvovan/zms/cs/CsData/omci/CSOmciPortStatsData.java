/*
 * Holds an ONT port's statistics as two comma-separated text attributes (current and previous)
 * plus a physical port id, and turns each text into a name-to-value map when asked. Each setter
 * stores the text and rebuilds the matching map at once. extractFromAttrList fills the attributes
 * from a hash and clears both maps, so the next map getter or value lookup rebuilds them from the
 * new text. Building a map also parses the leading port token and writes it into the port id
 * attribute, so reading statistics can change that attribute. Each statistic id is turned into a
 * display name by a table chosen from the parent handle's id.
 */
package com.dorvovan.zms.cs.CsData.omci;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.omci.OmciPortStatsHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.omci.CSOmciPortStatsBL;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;

public class CSOmciPortStatsData extends CSOmciData
{
    /**
     * Caches of the parsed current and previous text. Null means not built yet or stale, and the
     * getters below then rebuild them from the stored attribute.
     */
    private Map currentStatsMap = null;
    private Map prevStatsMap    = null;
    
    /**
     * Passed to the superclass as the attribute count and used as the initial capacity of the type
     * table.
     */
    public static final transient int    NUM_ATTRIBUTES   = 3;
    
    public static final transient String CURRENT_STATS    = "currentStats";
    public static final transient String PREV_STATS       = "prevStats";
    public static final transient String PHY_PORT_ID      = "phyPortId";
    
    /**
     * Maps each attribute key to its type name. stdCreateAllAttributes and stdExtractFromAttrList
     * read it to create and parse the attributes. It is filled once by the static block below.
     */
    private static Hashtable attrTypeHash = null;
    
    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(CURRENT_STATS, "ZString");
        attrTypeHash.put(PREV_STATS, "ZString");
        attrTypeHash.put(PHY_PORT_ID, "ZInteger");
    }
    
    
    public CSOmciPortStatsData()
    {
        super(new OmciPortStatsHandle(), NUM_ATTRIBUTES);
    }
    
    public CSOmciPortStatsData(OmciPortStatsHandle hdl)
    {
        super(hdl, NUM_ATTRIBUTES);
    }
    
    /**
     * Copy constructor used by clone. The two map fields start null in the copy, so it parses its
     * own attribute text on first access.
     */
    public CSOmciPortStatsData(CSOmciPortStatsData source)
    {
        super(source);
    }
    
    protected void init()
    {
        super.init();
    }
    
    /**
     * Base-class attributes are created first, then the ones listed in the type table.
     */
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
        // Both caches must be cleared after the attributes are replaced; otherwise the map getters
        // would keep returning values parsed from the old text.
        stdExtractFromAttrList(avHash, attrTypeHash, false);
        currentStatsMap = null;
        prevStatsMap    = null;
    }
    
    protected CSBLOper createBL()
    {
        return new CSOmciPortStatsBL();
    }
    
    public Object clone()
    {
        return new CSOmciPortStatsData(this);
    }
    
    public ZString getCurrentStats()
    {
        return (ZString)attrList.get(CURRENT_STATS);
    }

    public void setCurrentStats(String stats)
    {    	
        updateStringAttr(CURRENT_STATS, stats);
        // Parsing here also overwrites the physical port id with the number from the text's first
        // token.
        currentStatsMap = createStatisticMap(stats);
    }
    
    public ZString getPrevStats()
    {
        return (ZString)attrList.get(PREV_STATS);
    }

    public void setPrevStats(String stats)
    {    	
        updateStringAttr(PREV_STATS, stats);
        // As with current stats, parsing the previous text also rewrites the physical port id from
        // its first token.
        prevStatsMap = createStatisticMap(stats);
    }
    
    public ZInteger getPhysicalPortId()
    {
        return (ZInteger)attrList.get(PHY_PORT_ID);
    }

    public void setPhysicalPortId(int portId)
    {    	
        updateIntegerAttr(PHY_PORT_ID, portId);
    }
    
    /**
     * Returns null when no current-stats attribute exists. An empty text gives an empty map.
     * Otherwise the map is parsed once and reused until a setter or extractFromAttrList replaces
     * it.
     */
    public Map getCurrentStatsMap()
    {
		ZString statistics = getCurrentStats();
		if(null == currentStatsMap && null != statistics)
		{
			currentStatsMap = createStatisticMap(statistics.getCurrentValue());
		}
		
		return currentStatsMap;
    }
    /**
     * Keys are the names produced by getStatName, such as "FCS Errors". Returns "NA" both when the
     * attribute is missing and when the key is not in the map.
     */
    public String getCurrentStatValue(String key)
    {
		ZString statistics = getCurrentStats();
		if(null != statistics)
		{
			if(null == currentStatsMap)
			{
				currentStatsMap = createStatisticMap(statistics.getCurrentValue());
			}
			String value = (String)currentStatsMap.get(key);
			
			if(null != value)
			{
				return value;
			}
		}	
		return "NA";
    }

    /**
     * Works like getCurrentStatsMap, but reads the previous-stats attribute and cache.
     */
    public Map getPrevStatsMap()
    {
		ZString statistics = getPrevStats();		
		if(null == prevStatsMap && null != statistics)
		{
			prevStatsMap = createStatisticMap(statistics.getCurrentValue());
		}
		return prevStatsMap;
    }
    /**
     * Works like getCurrentStatValue, but on previous stats, with the same "NA" result for a
     * missing attribute or key.
     */
    public String getPrevStatValue(String key)
    {
		ZString statistics = getPrevStats();
		if(null != statistics)
		{
			if(null == prevStatsMap)
			{
				prevStatsMap = createStatisticMap(statistics.getCurrentValue());
			}
			String value = (String)prevStatsMap.get(key);
			
			if(null != value)
			{
				return value;
			}
		}	
		return "NA";
    }
    
	/**
	 * The text is expected as a port token followed by id,value pairs. For example,
	 * "3(a),2,17,5,0" sets port id 3 and, under a parent id of 24, maps "FCS Errors" to "17" and
	 * "Frame Too Longs" to "0". Null or empty text returns an empty map and leaves the port id
	 * unchanged. A non-numeric port or statistic id throws NumberFormatException, and an id with
	 * no following value makes nextToken throw NoSuchElementException.
	 */
	private Map createStatisticMap(String rawStatisticText)
	{		
		Map statisticMap = new HashMap(25);
		if(null == rawStatisticText || rawStatisticText.length() == 0)
		{
			return statisticMap;
		}
		
		StringTokenizer st = new StringTokenizer(rawStatisticText, ",");
		
		String portString = st.nextToken().trim();
		int paranthesisIndex = portString.indexOf("(");
		// Only text from a '(' that is not the first character is cut off, so "7(x)" becomes "7".
		// A leading '(' is kept, and parseInt then fails.
		if(paranthesisIndex > 0)
		{
			portString = portString.substring(0, paranthesisIndex);			
		}
		setPhysicalPortId(Integer.parseInt(portString));
		
		while ( st.hasMoreTokens() )
		{	
			String statId = st.nextToken().trim();
			String statValue = st.nextToken().trim();
			
			// Values are stored as trimmed text, not numbers. A repeated id overwrites the earlier
			// value because it maps to the same name.
			statisticMap.put(getStatName(Integer.parseInt(statId)), statValue);
		}
		
		return statisticMap;
	}

	/**
	 * Picks a name table by the id of this object's parent handle, then picks the statistic id
	 * within that table. Each inner switch either returns a name or breaks out to the generic
	 * fallback at the end.
	 */
	private String getStatName(int statId)
	{
		// The handle is cast to EntityHandle to reach its parent, whose id alone decides which
		// naming table applies.
		int MeId=((EntityHandle)handle).getParentHandle().getHandleId();
		switch (MeId) 
		{
		case 24:
			switch (statId) 
			{
			case 0:
				 return "Interval End Time";
			case 1:
				 return "Threshold DataB-PON Id";
			case 2:
				 return "FCS Errors";
			case 3:
				 return "Excessive Collision counter";
			case 4:
				 return "Late Collision Counter";
			case 5:
				 return "Frame Too Longs";
			case 6:
				 return "BufferOverflows On Receive";
			case 7:
				 return "BufferOverflows On Transmit";
			case 8:
				 return "Single Collision Frame Counter";
			case 9:
				 return "Multiple Collisions Frame Counter";
			case 10:
				 return "SQE Counter";
			case 11:
				 return "Deferred Transmission Counter";
			case 12:
				 return "Internal MAC Transmit Error Counter";
			case 13:
				 return "Carrier Sense Error Counter";
			case 14:
				 return "Alignment Error Counter";
			case 15:
				 return "Internal MAC Receive Error Counter";
			}
		break;
		case 89:
			switch (statId) 
			{
			case 0:
				 return "Interval End Time";
			case 1:
				 return "Threshold DataB-PON Id";
			case 2:
				 return "PPPoE Filtered Frame Counter";
			}
		break;
		case 296:
			switch (statId) {
			case 0:
				return "Interval Time";
			case 1:
				return "Threshold Data 1/2 Id";
			case 2:
			      return "Drop Events";
			case 3:
				return "Octets";
			case 4:
				 return "Packets";
			case 5:
				return "Broadcast Packets";
			case 6:
				return "Multicast Packets";
			case 7:
				return "Undersize Packets";
			case 8:
				return "Fragments";
			case 9:
				return "Jabbers";
			case 10:
				return "Packets 64 Octets";
			case 11:
				return "Packets 65 to 127 Octets";
			case 12:
				return "Packets 128 to 255 Octets";
			case 13:
				return "Packets 256 to 511 Octets";
			case 14:
				return "Packets 512 to 1023 Octets";
			case 15:
				return "Packets 1024 to 1518 Octets";
			}

			break;
		case 267:
			switch (statId) {
			case 0:
				return "Interval End Time";
			case 1:
				return "Threshold Data 1/2 id";
			case 2:
			    return "Lost Packets";
			case 3:
				return "Misinserted Packets";
			case 4:
				return "Received Packets";
			case 5:
				return "Received Blocks";
			case 6:
				return "Transmitted Blocks";
			case 7:
				return "Impaired Block";
			}
			break;
			
		case 140:
			switch (statId) {
			case 0:
				return "Interval End Time";
			case 1:
				return "Threshold Data Id";
			case 2:
				return "Call Setup Failures";
			case 3:
				return "Call Setup Timer";
			case 4:
				return "Call Terminate Failures";
			case 5:
				return "Analog Port Releases";
			case 6:
				return "Analog Port Off-Hook Timer";
				}
			break;

		case 152:
			switch (statId) {
			case 0:
				return "Interval End Time";
			case 1:
				return "Threshold Data Id";
			case 2:
				return "Failed to Connect Counter";
			case 3:
				return "Failed to Validate Counter";
			case 4:
				return "Timeout Counter";
			case 5:
				return "Failure Received Counter";
			case 6:
				return "Failed to Authenticate Counter";
			
			
		}
		break;
		case 144:
			switch (statId) {
			case 0:
				return "Interval End Time";
			case 1:
				return "Threshold Data Id";
			case 2:
			    return "RTP Errors";
			case 3:
				return "Packet Loss";
			case 4:
				return "Maximum Jitter";
			case 5:
				return "Maximum Time between RTCP Packets";
			case 6:
				return "Buffer Underflows";
			case 7:
				return "Buffer Overflows";
			}
			break;

			case 285:
				switch (statId) {
				case 0:
					return "Interval End Time";
				case 1:
					return "Threshold Data 1/2 Id";
				case 2:
					return "Received Packets";
				case 3:
					return "Transmitted Packets";
				case 4:
					return "Missing Packets";
				case 5:
					return "Misordered Packets, Usable";
				case 6:
					return "Misordered Packets, Dropped";
				case 7:
					return "Playout Buffer Underruns/Overruns";
				case 8:
					return "Malformed Packets";
				case 9:
					return "Stray Packets";
				case 10:
					return "Remote Packet Loss";
				case 11:
					return "TDM L-Bit Packets Transmitted";
				case 12:
					return "ES";
				case 13:
					return "SES";
				case 14:
					return "UAS";
					}
				break;

				case 151:
					switch (statId) {
					case 0:
						return "Interval End Time";
					case 1:
						return "Threshold Data id";
					case 2:
						return "Transactions";
					case 3:
						return "Rx Invite Reqs";
					case 4:
						return "Rx Invite Retrans";
					case 5:
						return "Rx NonInvite Reqs";
					case 6:
						return "Rx NonInvite Retrans";
					case 7:
						return "Rx Response";
					case 8:
						return "Rx Response Retransmissions";
					case 9:
						return "Tx Invite Reqs";
					case 10:
						return "Tx Invite Retrans";
					case 11:
						return "Tx NonInvite Reqs";
					case 12:
						return "Tx NonInvite Retrans";
					case 13:
						return "Tx Response";
					case 14:
						return "Tx Response Retransmissions";
					}
					break;
					case 156:
				switch (statId) {
				case 0:
					return "Interval End Time";
				case 1:
					return "Threshold Data Id";
				case 2:
					return "Received Messages";
				case 3:
					return "Received Octets";
				case 4:
					return "Sent Messages";
				case 5:
					return "Sent Octets";
				case 6:
					return "Protocol Errors";
				case 7:
					return "Transport Losses";
				case 8:
					return "Last Detected Event";
				case 9:
					return "Last Detected Event Time";
				case 10:
					return "Last Detected Reset Time";
						}
					break;
			case 275:
				switch (statId) {
				case 0:
					return "Interval End Time";
				case 1:
					return "Threshold Data 1/2 Id:";
				case 2:
					return "GEM Frame Loss";
				case 3:
					return "Buffer Underflows";
				case 4:
					return "Buffer Overflows";
				}
				break;
			case 276:
				switch (statId) {
				case 0:
					return "Interval End Time";
				case 1:
					return "Threshold Data 1/2 Id";
				case 2:
					return "Discarded Frames";
				}
				break;
		}
		// Reached for any unlisted parent id or statistic id. For example, statistic id 20 under
		// any table gives "Statistic Type 20", and this name becomes its map key.
		return "Statistic Type " + statId;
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
        return "Retrieve ONT Port Statistics";
    }

}
