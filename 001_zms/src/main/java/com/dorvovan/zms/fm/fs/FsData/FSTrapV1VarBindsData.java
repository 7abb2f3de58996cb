package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.utils.TypeUtils;

/**
 * This class extends the TrapV1-specific functionality in FSTrapVarBindsData.
 * It interprets the varbinds in a raw trap and provides access methods for
 * the information contained therein.
 */
public class FSTrapV1VarBindsData extends FSTrapVarBindsData {
    static final long serialVersionUID = 6625725765750895579L;
    public static final String V1_DATE_TIME_ATTR     = "eveDateTime";
	public static final String V1_EVENT_ID_ATTR 	 = "eveEventId";
	public static final String V1_DESCRIPTION_ATTR 	 = "eveDescr";
	public static final String V1_SEVERITY_ATTR 	 = "eveSeverity";
	public static final String V1_SYS_STATUS_ATTR 	 = "eveSysStatus";
	public static final String V1_SOURCE_ATTR 	     = "eveSource";
	public static final String V1_IP_ADDRESS_ATTR 	 = "eveIpAddress";
	public static final String V1_SEQUENCE_ATTR 	 = "eveSeqNum";
    public static final String ALARM_DATE_TIME_ATTR     = "alarmFirstDateTime";
    public static final String ALARM_EVENT_ID_ATTR      = "alarmEventId";
    public static final String ALARM_DESCRIPTION_ATTR   = "alarmDescription";
    public static final String ALARM_SEVERITY_ATTR      = "alarmSeverity";
    public static final String ALARM_SOURCE_ATTR        = "alarmSource";
    public static final String ALARM_SEQUENCE_ATTR      = "alarmTag";  
    public static final String GM6400_V1_DESCRIPTION_ATTR = "eventDescription";
    public static final String GM6400_V1_SEVERITY_ATTR = "eventSeverity";
    public static final String GM6400_V1_SPECIFICINFO_ATTR = "eventSpecificInfo";
    public static final String GM6400_V1_LOCATIONID_ATTR = "eqptBay";
    public static final String GM6400_V1_SHELFID_ATTR = "eqptShelf";
    public static final String GM6400_V1_SLOTID_ATTR = "eqptSlot";    
    public static final String GM6400_V1_CARDTYPE_ATTR = "eqptCardType";

	/** The date/time of the trap. */
    public String getDateTime() 
    {
        // Each getter tries the "eve" attribute first and, when it is absent, falls back to the
        // matching "alarm" attribute, so either varbind naming is accepted.
        String val = getValueAsString(V1_DATE_TIME_ATTR);
        if(val == null)
        {
            val = getValueAsString(ALARM_DATE_TIME_ATTR);
        }
        return val; 
    }
	
    /** The OID that identifies the trap. */
    public String getTrapOID() 
    {
        String val = getValueAsString(V1_EVENT_ID_ATTR);
        if(val == null)
        {
            val = getValueAsString(ALARM_EVENT_ID_ATTR);
        }
        return val; 
    }
    
    /** The description of the trap. */
    public String getDescription() 
    {
        String val = getValueAsString(V1_DESCRIPTION_ATTR);
        if(val==null)
        {
            val = getValueAsString(ALARM_DESCRIPTION_ATTR);
        }
        return val; 
    }
    
    /** The severity of the trap. */
    public int getTrapSeverity() 
    {
    	String val = getValueAsString(V1_SEVERITY_ATTR);
        if(val==null)
        {
            val = getValueAsString(ALARM_SEVERITY_ATTR);
        }
    	// A missing or non-numeric severity yields 0 instead of an exception.
    	try {
    		return Integer.parseInt(val);
    	}
    	catch(Exception ex) {
    		return 0;
    	}
    }
    
    /** The name of the device sending the trap. */
    public String getSource() 
    {
        String val = getValueAsString(V1_SOURCE_ATTR);
        if(val==null)
        {
            val = getValueAsString(ALARM_SOURCE_ATTR);
        }
        return val; 
    }

    /** The sequence number of the trap. */
	public int getTrapSequence()
    {
    	String val = getValueAsString(V1_SEQUENCE_ATTR);
        if(val==null)
        {
            val = getValueAsString(ALARM_SEQUENCE_ATTR);
        }
    	try {
    		return Integer.parseInt(val);
    	}
    	catch(Exception ex) {
    		return 0;
    	}
    }
	
	/** The card type named in the source of the trap. */
	public String getCardTypeString() {
      try {
		
			String source = getSource();
			// Format assumed from the indexing here: the card type runs from just after the first
			// ':' to the next '.', e.g. "x:CARD.L.1.3" yields "CARD". Any exception, including a
			// null source, yields "Unknown".
			int firstColon = source.indexOf (":") + 1;
			int L = source.indexOf(".",firstColon) + 1;
			return source.substring(firstColon,L-1);
      }
      catch (Exception ex) {
     	
      }
      return "Unknown";
   }

	/** The location id parsed from the source of the trap. */
	public int getLocationId() {
	   try {
		
		String source = getSource();
		int firstColon = source.indexOf (":") + 1;
		int L = source.indexOf(".",firstColon) + 1;
		// The character right after the first dot past the colon decides the location: 'R' gives
		// 2, anything else gives 1. Parse failures also fall back to 1.
		if (source.charAt(L) == 'R') return 2;
		else return 1;
	   }
	   catch (Exception ex) {
	   }
	 	return 1;
	}

	/** The shelf id parsed from the source of the trap. */
	public int getShelfId() {
	   try {
		
		String source = getSource();
		int firstColon = source.indexOf (":") + 1;
		int L = source.indexOf(".",firstColon) + 1;
		// S is the index just past the second dot after the colon; the shelf is the text up to the
		// third dot, e.g. "x:C.L.4.7" gives shelf 4. With no third dot, nextDot is 0 and substring
		// throws, so the result is 0.
		int S = source.indexOf(".",L) + 1;
		int nextDot = source.indexOf(".",S) + 1;
		String shelfString = source.substring(S,nextDot-1);
		return Integer.parseInt(shelfString);
	   }
	   catch (Exception ex) {
	   }
	   return 0;
	}

	/** The slot id parsed from the source of the trap. */
	public int getSlotId() {
	   try {
		String source = getSource();
		int firstColon = source.indexOf (":") + 1;
		int L = source.indexOf(".",firstColon) + 1;
		int S = source.indexOf(".",L) + 1;
		int firstDot = source.indexOf(".",S) + 1;
		int secondDot = source.indexOf(".",firstDot) + 1;
		// The slot ends at the next dot if there is one, else at the next ':' after it, else at
		// the end, e.g. "x:C.L.4.7:link" gives 7 and "x:C.L.4.7.2" gives 7.
		int nextColon = source.indexOf(":",firstDot) + 1;
	
		String slotString = null;
		if (secondDot > 0)
			slotString = source.substring(firstDot,secondDot-1);
		else if (nextColon > 0)
			slotString = source.substring(firstDot, nextColon-1);
		else
			slotString = source.substring(firstDot);
		return Integer.parseInt(slotString);
	   }
	   catch (Exception ex) {
	   }
	   return 0;
	}

	/** The port id parsed from the source of the trap. */
	public int getPortId() {
	   try {
		String source = getSource();
		int firstColon = source.indexOf (":") + 1;
		int L = source.indexOf(".",firstColon) + 1;
		int S = source.indexOf(".",L) + 1;
		int firstDot = source.indexOf(".",S) + 1;
		int secondDot = source.indexOf(".",firstDot) + 1;
		int nextColon = source.indexOf(":",firstDot) + 1;
	
		String portString = null;
		// A port exists only after a fourth dot; it runs up to the next ':' or to the end, e.g.
		// "x:C.L.4.7.2:link" gives 2. Without that dot the port is 0.
		if (secondDot > 0) {
			if (nextColon > 0) {
				portString = source.substring(secondDot, nextColon - 1);
			}
			else {
				portString = source.substring(secondDot);
			}
		}
		else return 0;
		return Integer.parseInt(portString);	
	   }
	   catch (Exception ex) {
	   }
	   return 0;
	}

	/** The Link Name */
	public String getLinkName() {
	   try {
		String source = getSource();
		int firstColon = source.indexOf (":") + 1;
		// The link name is everything after the second ':'; if there is none, or parsing fails,
		// the empty string is returned.
		int secondColon = source.indexOf(":",firstColon) + 1;
		if (secondColon > 0) return source.substring(secondColon);
	   }
	   catch (Exception ex) {
	   }
	   return "";
	}

    /** The card OID instance from the trap source, prefixed with its location id. */
    public String getGigaMuxCardOIDInstance() {
      String str = null;
      try {
		
		// Reads the source varbind directly, so unlike getSource() there is no fallback to the
		// alarm attribute; a missing value throws and the method returns null.
		String value = getValue(V1_SOURCE_ATTR).getCurrentValue();
		int OIDStart = value.indexOf(".L.");
		String instanceStr = "1.";

		// The prefix is "1." for an ".L." segment and "2." for ".R.", matching the 1 and 2 from
		// getLocationId().
		if (OIDStart == -1) {	
			OIDStart = value.indexOf(".R.");
			if (OIDStart != -1) {
				instanceStr = "2.";
			}
		}

		if (OIDStart != -1) {
			
			// We want everything after the '.L.' or '.R.'
			OIDStart = OIDStart + 3;	
			instanceStr = 
				new StringBuffer().append(instanceStr).append(
					value.substring(OIDStart)).toString();

			// Everything after ".L."/".R." up to the first ':' is kept, e.g. "x:C.L.4.7:link"
			// gives "1.4.7". With no ':' everything after ".L."/".R." is kept.
			int OIDEnd = instanceStr.indexOf(":");
			str = (OIDEnd == -1) ? instanceStr : instanceStr.substring(0,OIDEnd);
		}
      } catch(Exception ex) { }
      return str;
    }		

    /** Maps the card type in the trap source to its GigaMux sub type. */
    public String getGigaMuxCardType() {
		try {
			String cardType = getValue(V1_SOURCE_ATTR).getCurrentValue();
			int cardTypeStart = cardType.indexOf(":") + 1;		
			// The card type ends at the ".L." segment, or at ".R." when there is no ".L.".
			int cardTypeEnd = cardType.indexOf(".L.");
			if (cardTypeEnd == -1) cardTypeEnd = cardType.indexOf(".R.");
			cardType = cardType.substring(cardTypeStart,cardTypeEnd);
			if(cardType.equals("MD100-1") || cardType.equals("BP-10")) {
				cardType = "Fadm";
			}
			else if(cardType.equals("MD100-5") || cardType.equals("MD100-10")) {
				cardType = "Voadm";
			}
			else if(cardType.equals("MD100-40") || cardType.equals("W2CM/D") || 
					cardType.equals("BD-4")) {
				cardType = "Mux";
			}
			else if(cardType.equals("OCM-10G") || cardType.equals("OCM-ITU")) {
				cardType = "Ocm";
			}
			else if(cardType.equals("OSAM-hp") || cardType.equals("OSAM-lp")) {
				cardType = "Osam";
			}
			else 
			   cardType = TypeUtils.getGigaMuxSubType(cardType);
			
			return cardType;
		} catch (Exception ex) { }
		return null;		
	}
	
	/** The severity of the trap. */
    public int getGM6400TrapSeverity() 
    {
        String val = getValueAsString(GM6400_V1_SEVERITY_ATTR);
        try {
            return Integer.parseInt(val);
        }
        catch(Exception ex) {
            return 0;
        }
    }
	
	/** The description of the trap. */
    public String getGM6400TrapDescription() 
    {
        return getValueAsString(GM6400_V1_DESCRIPTION_ATTR);
    }
		
	/** The specific info of the trap. */
    public String getGM6400TrapSpecificInfo() 
    {
        return getValueAsString(GM6400_V1_SPECIFICINFO_ATTR);
    }
	
	/** The location id of the trap. */
    public int getGM6400LocationId() 
    {
        String val = getValueAsString(GM6400_V1_LOCATIONID_ATTR);
        
        // Unlike the other parsers, these GM6400 id getters do not catch exceptions, so a missing
        // or non-numeric varbind reaches the caller as NumberFormatException.
        return Integer.parseInt(val);
    }
	
	/** The shelf id of the trap. */
    public int getGM6400ShelfId() 
    {
        String val = getValueAsString(GM6400_V1_SHELFID_ATTR);
        
        return Integer.parseInt(val);
    }
	
	/** The slot id of the trap. */
    public int getGM6400SlotId() 
    {
        String val = getValueAsString(GM6400_V1_SLOTID_ATTR);
        
        return Integer.parseInt(val);
    }
	
	/** The Card type of the trap. */
    public String getGM6400CardTypeString() 
    {
        String val = getValueAsString(GM6400_V1_CARDTYPE_ATTR);
        return TypeUtils.getGM6400CardTypeAsString(Integer.parseInt(val));

    }
}
