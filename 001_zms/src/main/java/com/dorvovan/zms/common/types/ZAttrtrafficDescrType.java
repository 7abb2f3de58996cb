/*
 * Converts between text descriptions of traffic descriptor types and numbered OID strings made of
 * one fixed prefix plus a small integer suffix. createOID matches a description against fixed
 * strings and appends the suffix it finds. translateOID maps full OID strings back to text.
 * Neither method keeps state, so calls may come in any order. The two tables are not symmetric:
 * createOID can return suffixes 1 and 3, and translateOID maps both of those to null.
 */
package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;

/**
 * Maps ATM traffic descriptor type descriptions to SNMP OIDs and back.
 *
 */
public class ZAttrtrafficDescrType
{
	
	/**
	 * Suffix values appended to the prefix. Each description in createOID picks one, and 1 is the
	 * fallback when nothing matches.
	 */
	private static final int atmNoTrafficDescriptor		=  1;
	private static final int atmNoClpNoScr				=  2;
	private static final int atmClpNoTaggingNoScr		=  3;
	private static final int atmClpTaggingNoScr			=  4;
	private static final int atmNoClpScr				=  5;
	private static final int atmClpNoTaggingScr			=  6;
	private static final int atmClpTaggingScr			=  7;
	private static final int atmClpNoTaggingMcr			=  8;
	private static final int atmClpTransparentNoScr		=  9;
	private static final int atmClpTransparentScr		= 10;
	private static final int atmNoClpTaggingNoScr		= 11;
	private static final int atmNoClpNoScrCdvt			= 12;
	private static final int atmNoClpScrCdvt			= 13;
	private static final int atmClpNoTaggingScrCdvt		= 14;
	private static final int atmClpTaggingScrCdvt		= 15;
	
	/**
	 * Prefix shared by every OID createOID builds. Its leading dot is why translateOID adds one
	 * before comparing.
	 */
	private static final String atmTrafficDescType		= ".1.3.6.1.2.1.37.1.1.";
	
	/**
	 * Method public final static String createOID(String)
	 * 
	 * @param value  - description
	 * @return OID string
	 */
	public final static String createOID(String value)
	{
		// Starts at suffix 1, so any unmatched description, including the empty string, still
		// yields a full OID. A null description throws NullPointerException at the first equals.
		String oid = atmTrafficDescType + atmNoTrafficDescriptor;
	
		// Matching is exact and case-sensitive, and the first equal string wins. The description
		// for suffix 10 is repeated for suffix 13, so it returns suffix 10 and the later branch is
		// never reached.
		if(value.equals("PCR CLP=0+1 (cells/sec)"))
			oid = atmTrafficDescType + atmNoClpNoScr;
	
		else if(value.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec)"))
			oid = atmTrafficDescType + atmClpNoTaggingNoScr;
		
		else if(value.equals("PCR CLP=0+1 (cells/sec);PCR CLP=0 (cells/sec) & XS CLP=1"))
			oid = atmTrafficDescType + atmClpTaggingNoScr;
	
		else if(value.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0+1 (cells/sec);MBS (cells)"))
			oid = atmTrafficDescType + atmNoClpScr;
	
		else if(value.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells)"))
			oid = atmTrafficDescType + atmClpNoTaggingScr;
	
		else if(value.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells)"))
			oid = atmTrafficDescType + atmClpTaggingScr;
		
		else if(value.equals("PCR CLP=0+1 (cells/sec);CDVT (0.1usec);MCR (cells/sec)"))
			oid = atmTrafficDescType + atmClpNoTaggingMcr;
	
		else if(value.equals("PCR CLP=0+1 (cells/sec) CBR.1;CDVT (0.1usec)"))
			oid = atmTrafficDescType + atmClpTransparentNoScr;
	
		else if(value.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0+1 (cells/sec);MBS (cells);CDVT (0.1usec)"))
			oid = atmTrafficDescType + atmClpTransparentScr;
	
		else if(value.equals("PCR CLP=0+1 (cells/sec) UBR.2;CDVT (0.1usec)"))
			oid = atmTrafficDescType + atmNoClpTaggingNoScr;
		
		else if(value.equals("PCR CLP=0+1 (cells/sec) CLR CLP=0;CDVT (0.1usec)"))
			oid = atmTrafficDescType + atmNoClpNoScrCdvt;
	
		else if(value.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0+1 (cells/sec);MBS (cells);CDVT (0.1usec)"))
			oid = atmTrafficDescType + atmNoClpScrCdvt;
	
		else if(value.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells);CDVT (0.1usec)"))
			oid = atmTrafficDescType + atmClpNoTaggingScrCdvt;
	
		else if(value.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells);CDVT (0.1usec)"))
			oid = atmTrafficDescType + atmClpTaggingScrCdvt;	
		
		// The chosen OID is traced at level 3 before returning.
		Debug.trace("CommonService", 3,"In ZAttrtrafficDescrType.createOID(), numbered OID = " + oid);

		return oid;
	}
	
	/**
	 * Method public final static String translateOID(String)
	 * 
	 * @param numOid  -  description
	 * @return String
	 */
	public final static String translateOID(String numOid)
	{
		// Stays null for a null input or for any OID without a branch, such as suffixes 1 and 3.
		String value = null;
		
		if (numOid != null)
		{
			// if the leading '.' is not part of the snmp OID then add it.
			int x = numOid.indexOf(".");
			// indexOf returns -1 when there is no dot, so a dotless string is prefixed too. For
			// example, "1.3.6.1.2.1.37.1.1.2" becomes ".1.3.6.1.2.1.37.1.1.2" and then matches the
			// first branch.
			if ( x != 0 ) {            // then the '.' needs to be added
				numOid = "." + numOid;        // for the comparisons below
			}
			
			
			// Comparison is exact, so trailing spaces or a doubled leading dot give no match.
			// Suffixes 10 and 13 both give the same text.
			if(numOid.equals(".1.3.6.1.2.1.37.1.1.2"))
				value =  "PCR CLP=0+1 (cells/sec)";
			
			else if(numOid.equals(".1.3.6.1.2.1.37.1.1.5"))
				value =  "PCR CLP=0+1 (cells/sec);SCR CLP=0+1 (cells/sec);MBS (cells)";
			
			else if(numOid.equals(".1.3.6.1.2.1.37.1.1.6"))
				value =  "PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells)";
			
			else if(numOid.equals(".1.3.6.1.2.1.37.1.1.7"))
				value =  "PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells)";
			
			else if(numOid.equals(".1.3.6.1.2.1.37.1.1.4"))
				value =  "PCR CLP=0+1 (cells/sec);PCR CLP=0 (cells/sec) & XS CLP=1";
			
			else if(numOid.equals(".1.3.6.1.2.1.37.1.1.8"))
				value =  "PCR CLP=0+1 (cells/sec);CDVT (0.1usec);MCR (cells/sec)";
			
			else if(numOid.equals(".1.3.6.1.2.1.37.1.1.9"))
				value =  "PCR CLP=0+1 (cells/sec) CBR.1;CDVT (0.1usec)";
			
			else if(numOid.equals(".1.3.6.1.2.1.37.1.1.10"))
				value =  "PCR CLP=0+1 (cells/sec);SCR CLP=0+1 (cells/sec);MBS (cells);CDVT (0.1usec)";
			
			else if(numOid.equals(".1.3.6.1.2.1.37.1.1.11"))
				value =  "PCR CLP=0+1 (cells/sec) UBR.2;CDVT (0.1usec)";
			
			else if(numOid.equals(".1.3.6.1.2.1.37.1.1.12"))
				value =  "PCR CLP=0+1 (cells/sec) CLR CLP=0;CDVT (0.1usec)";
			
			else if(numOid.equals(".1.3.6.1.2.1.37.1.1.13"))
				value =  "PCR CLP=0+1 (cells/sec);SCR CLP=0+1 (cells/sec);MBS (cells);CDVT (0.1usec)";
		
			else if(numOid.equals(".1.3.6.1.2.1.37.1.1.14"))
				value =  "PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells);CDVT (0.1usec)";
		
			else if(numOid.equals(".1.3.6.1.2.1.37.1.1.15"))
				value =  "PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells);CDVT (0.1usec)";
		}
		
		// The result, possibly null, is traced at level 3.
		Debug.trace("CommonService", 3,"In ZAttrtrafficDescrType.translateOID(), value = " + value);

		return value;
	}
}
