/*
 * Holds a fixed catalogue of named templates, each mapping attribute names to the simple name of a
 * value type, and turns one template into a table of newly built attribute objects.
 * generateTemplates builds the catalogue once, when the class is initialized, and stores it in a
 * static field. getTemplateData reads that shared catalogue, loads each listed type by reflection
 * from com.dorvovan.zms.common.types, and calls the type's one-String constructor with the
 * attribute name. The String class used for that constructor lookup is cached in a static field on
 * first use.
 */
package com.dorvovan.zms.ps.PsData;

import com.dorvovan.zms.common.types.ZAnyType;

import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Hashtable;

public class PSTemplates
{

	/**
	 * Filled once, during class initialization, and shared by every call to getTemplateData.
	 * Calling generateTemplates again builds a separate table and leaves this one unchanged.
	 */
	private static Hashtable templates = generateTemplates();
	
	/**
	 * @param templateName the name of the template to return data for
	 * @return A table of newly created attributes for the template, keyed by attribute name
	 * @throws Exception if an attribute type cannot be instantiated
	 */
	public static Hashtable getTemplateData(String templateName) throws Exception
	{
		Hashtable attrNames = null;
		
		// templateName must be one of the keys built in generateTemplates. For any other name, get
		// returns null and the elements() call below throws NullPointerException.
		attrNames = (Hashtable)templates.get(templateName);
		
		// A new result table is made on every call, so each caller gets its own attribute objects,
		// and changing them never alters the catalogue.
		Hashtable ht = new Hashtable();
		
		// The loop takes one key and one element per step and pairs them. This relies on keys()
		// and elements() visiting the entries of the same unchanged Hashtable in the same order.
		// The loop ends when elements runs out.
		Enumeration elements = attrNames.elements();
		Enumeration keys = attrNames.keys();
		String attrName = null;
		String type = null;
		ZAnyType attr = null;
		while(elements.hasMoreElements())
		{
			attrName = (String)keys.nextElement();
			type = (String)elements.nextElement();
			
			try
			{
				// Instantiate the named type through its constructor taking the attribute name
				Class cls = Class.forName("com.dorvovan.zms.common.types." + type);
				// Only a public constructor taking exactly one String is accepted: Class.forName
				// throws ClassNotFoundException for a type name with no class in the package, and
				// getConstructor throws NoSuchMethodException for a type without such a
				// constructor. For example, the entry inOctets -> ZInteger loads
				// com.dorvovan.zms.common.types.ZInteger and builds the equivalent of new
				// ZInteger("inOctets").
				Class[] paramClasses = new Class[1];
				// Loads java.lang.String only while stringClass is still null, then stores it
				// there, so later attributes and later calls reuse the same Class object.
				paramClasses[0] = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
				Constructor constructor = cls.getConstructor(paramClasses);
				Object[] objList = new Object[1];
				objList[0] = attrName;
				// A failure inside the constructor arrives wrapped in InvocationTargetException. A
				// loaded class that is not a ZAnyType makes the cast throw ClassCastException.
				attr = (ZAnyType)constructor.newInstance(objList);
				
			}
			catch(Exception ex)
			{
				// Rethrows unchanged, so one attribute that cannot be built aborts the whole call
				// and the partly filled result table is discarded.
				throw ex;
			}
			// Each attribute is stored under the same name it was constructed with, so the result
			// has exactly the keys of the template.
			ht.put(attrName, attr);			
		}
		
		return ht;
	}
	
	
	
	/**
	 * Generates the template data hierarchy when this class is first
	 * accessed.  Is used by the getTemplateData() method to return templates.
	 * @return A table of templates, each mapping attribute names to type names
	 */
	public static Hashtable generateTemplates()
	{
		// Maps each template name to its own table of attribute name to type name. These template
		// names are the only values getTemplateData accepts.
		Hashtable templateList = new Hashtable();
		Hashtable ht = new Hashtable();
		
		// Every type name here must be the simple name of a class in com.dorvovan.zms.common.types
		// with a public String constructor, or getTemplateData throws for this template. Hashtable
		// keeps one entry per key, so a name put twice still yields one attribute.
		ht.put("inOctets", "ZInteger");
		ht.put("inUcastPkts", "ZInteger");
		ht.put("inUcastPkts", "ZInteger");
		ht.put("inNUcastPkts", "ZInteger");
		ht.put("inDiscards", "ZInteger");
		ht.put("inErrors", "ZInteger");
		ht.put("inUnknownProtos", "ZInteger");
		ht.put("outOctets", "ZInteger");
		ht.put("outUcastPkts", "ZInteger");
		ht.put("outNUcastPkts", "ZInteger");
		ht.put("outDiscards", "ZInteger");
		ht.put("outErrors", "ZInteger");
		ht.put("outQLen", "ZInteger");		
		ht.put("specific", "ZString");
		templateList.put("PhysicalInterface", ht);
		
		// A fresh table is needed for each template. Reusing the previous one would make the
		// templates share one table and merge their attributes.
		ht = new Hashtable();
		ht.put("CurrentPESs", "ZLong");
		ht.put("CurrentPSESs", "ZLong");
		ht.put("CurrentSEFSs", "ZLong");
		ht.put("CurrentUASs", "ZLong");
		ht.put("CurrentPCVs", "ZLong");
		ht.put("CurrentLESs", "ZLong");
		ht.put("CurrentLCVs", "ZLong");
		ht.put("CurrentCCVs", "ZLong");
		ht.put("CurrentCESs", "ZLong");
		ht.put("CurrentCSESs", "ZLong");
		templateList.put("PST3E3Current", ht);
		
		ht = new Hashtable();
		ht.put("IntervalIndex", "ZInteger");
		ht.put("IntervalNumber", "ZInteger");
		ht.put("IntervalPESs", "ZLong");
		ht.put("IntervalPSESs", "ZLong");
		ht.put("IntervalSEFSs", "ZLong");
		ht.put("IntervalUASs", "ZLong");
		ht.put("IntervalPCVs", "ZLong");
		ht.put("IntervalLESs", "ZLong");
		ht.put("IntervalLCVs", "ZLong");
		ht.put("IntervalCCVs", "ZLong");
		ht.put("IntervalCESs", "ZLong");
		ht.put("IntervalCSESs", "ZLong");
		ht.put("IntervalValidData", "ZBoolean");
		templateList.put("PST3E3Interval", ht);
		
		ht = new Hashtable();
		ht.put("TotalIndex", "ZInteger");
		ht.put("TotalPESs", "ZLong");
		ht.put("TotalPSESs", "ZLong");
		ht.put("TotalSEFSs", "ZLong");
		ht.put("TotalUASs", "ZLong");
		ht.put("TotalPCVs", "ZLong");
		ht.put("TotalLESs", "ZLong");
		ht.put("TotalLCVs", "ZLong");
		ht.put("TotalCCVs", "ZLong");
		ht.put("TotalCESs", "ZLong");
		ht.put("TotalCSESs", "ZLong");
		templateList.put("PST3E3Total", ht);
		
		ht = new Hashtable();
		ht.put("FarEndCurrentIndex", "ZInteger");
		ht.put("FarEndTimeElapsed", "ZInteger");
		ht.put("FarEndValidIntervals", "ZInteger");
		ht.put("FarEndCurrentCESs", "ZLong");
		ht.put("FarEndCurrentCSESs", "ZLong");
		ht.put("FarEndCurrentCCVs", "ZLong");
		ht.put("FarEndCurrentUASs", "ZLong");
		ht.put("FarEndCurrentInvalidIntervals","ZInteger");
		templateList.put("PST3E3FarEndCurrent", ht);
		
		ht = new Hashtable();
		ht.put("FarEndIntervalIndex", "ZInteger");
		ht.put("FarEndIntervalNumber", "ZInteger");
		ht.put("FarEndIntervalCESs", "ZLong");
		ht.put("FarEndIntervalCSESs", "ZLong");
		ht.put("FarEndIntervalCCVs", "ZLong");
		ht.put("FarEndIntervalUASs","ZLong");
		ht.put("FarEndIntervalValidData", "ZBoolean");
		templateList.put("PST3E3FarEndInterval", ht);
		
		ht = new Hashtable();
		ht.put("FarEndTotalIndex", "ZInteger");
		ht.put("FarEndTotalCESs", "ZLong");
		ht.put("FarEndTotalCSESs", "ZLong");
		ht.put("FarEndTotalCCVs", "ZLong");
		ht.put("FarEndTotalUASs","ZLong");
		templateList.put("PST3E3FarEndTotal", ht);
	    
	    ht = new Hashtable();
		ht.put("StatsIndex", "ZInteger");
		ht.put("StatsAlignmentErrors", "ZLong");
		ht.put("StatsFCSErrors", "ZLong");
		ht.put("StatsSingleCollisionFrames", "ZLong");
		ht.put("StatsMultipleCollisionFrames", "ZLong");
		ht.put("StatsSQETestErrors","ZLong");
		ht.put("StatsDeferredTransmissions", "ZLong");
		ht.put("StatsLateCollisions", "ZLong");
		ht.put("StatsExcessiveCollisions", "ZLong");
		ht.put("StatsInternalMacTransmitErrors", "ZLong");
		ht.put("StatsCarrierSenseErrors", "ZLong");
		ht.put("StatsFrameTooLongs", "ZLong");
		ht.put("StatsInternalMacReceiveErrors", "ZLong");
		ht.put("StatsSymbolErrors", "ZLong");
		ht.put("StatsDuplexStatus", "ZInteger");
		templateList.put("PSEtherStats", ht);
		
		ht = new Hashtable();
		ht.put("CurrentIndex", "ZInteger");
		ht.put("CurrentESs", "ZLong");
		ht.put("CurrentSESs", "ZLong");
		ht.put("CurrentSEFSs", "ZLong");
		ht.put("CurrentUASs", "ZLong");
		ht.put("CurrentCSSs", "ZLong");
		ht.put("CurrentPCVs", "ZLong");
		ht.put("CurrentLESs", "ZLong");
		ht.put("CurrentBESs", "ZLong");
		ht.put("CurrentDMs", "ZLong");
		ht.put("CurrentLCVs", "ZLong");
		templateList.put("PST1E1Current", ht);
		
		ht = new Hashtable();
		// IntervalIndex and IntervalNumber also appear in PST3E3Interval. They do not clash
		// because each template keeps its own table.
		ht.put("IntervalIndex", "ZInteger");
		ht.put("IntervalNumber", "ZInteger");
		ht.put("IntervalESs", "ZLong");
		ht.put("IntervalSESs", "ZLong");
		ht.put("IntervalSEFSs", "ZLong");
		ht.put("IntervalUASs", "ZLong");
		ht.put("IntervalCSSs", "ZLong");
		ht.put("IntervalPCVs", "ZLong");
		ht.put("IntervalLESs", "ZLong");
		ht.put("IntervalBESs", "ZLong");
		ht.put("IntervalDMs", "ZLong");
		ht.put("IntervalLCVs", "ZLong");
		ht.put("IntervalValidData", "ZBoolean");
		templateList.put("PST1E1Interval", ht);
		
		ht = new Hashtable();
		ht.put("TotalIndex", "ZInteger");
		ht.put("TotalESs", "ZLong");
		ht.put("TotalSESs", "ZLong");
		ht.put("TotalSEFSs", "ZLong");
		ht.put("TotalUASs", "ZLong");
		ht.put("TotalCSSs", "ZLong");
		ht.put("TotalPCVs", "ZLong");
		ht.put("TotalLESs", "ZLong");
		ht.put("TotalBESs", "ZLong");
		ht.put("TotalDMs", "ZLong");
		ht.put("TotalLCVs", "ZLong");
		templateList.put("PST1E1Total", ht);
		
		ht = new Hashtable();
		ht.put("FarEndCurrentIndex", "ZInteger");
		ht.put("FarEndTimeElapsed", "ZInteger");
		ht.put("FarEndValidIntervals", "ZInteger");
		ht.put("FarEndCurrentESs", "ZLong");
		ht.put("FarEndCurrentSESs", "ZLong");
		ht.put("FarEndCurrentSEFSs","ZLong");
		ht.put("FarEndCurrentUASs", "ZLong");
		ht.put("FarEndCurrentCSSs", "ZLong");
		ht.put("FarEndCurrentPCVs", "ZLong");
		ht.put("FarEndCurrentLESs", "ZLong");
		ht.put("FarEndCurrentBESs", "ZLong");
		ht.put("FarEndCurrentDMs", "ZLong");
		ht.put("FarEndInvalidIntervals",  "ZInteger");
		templateList.put("PST1E1FarEndCurrent", ht);
		
		ht = new Hashtable();
		ht.put("FarEndIntervalIndex", "ZInteger");
		ht.put("FarEndIntervalNumber", "ZInteger");
		ht.put("FarEndIntervalESs", "ZLong");
		ht.put("FarEndIntervalSESs", "ZLong");
		ht.put("FarEndIntervalSEFSs","ZLong");
		ht.put("FarEndIntervalUASs", "ZLong");
		ht.put("FarEndIntervalCSSs", "ZLong");
		ht.put("FarEndIntervalPCVs", "ZLong");
		ht.put("FarEndIntervalLESs", "ZLong");
		ht.put("FarEndIntervalBESs", "ZLong");
		ht.put("FarEndIntervalDMs", "ZLong");
		ht.put("FarEndIntervalValidData", "ZBoolean");		
		templateList.put("PST1E1FarEndInterval", ht);
		
		ht = new Hashtable();
		ht.put("FarEndTotalIndex", "ZInteger");
		ht.put("FarEndTotalESs", "ZLong");
		ht.put("FarEndTotalSESs", "ZLong");
		ht.put("FarEndTotalSEFSs","ZLong");
		ht.put("FarEndTotalUASs", "ZLong");
		ht.put("FarEndTotalCSSs", "ZLong");
		ht.put("FarEndTotalPCVs", "ZLong");
		ht.put("FarEndTotalLESs", "ZLong");
		ht.put("FarEndTotalBESs", "ZLong");
		ht.put("FarEndTotalDMs", "ZLong");		
		templateList.put("PST1E1FarEndTotal", ht);
		
		ht = new Hashtable();
		ht.put("Hdsl2DriftAlarm","ZInteger" );
	    // ZByte appears only in this template, so its class must also be loadable by
	    // getTemplateData.
	    ht.put("Hdsl2FramerIBStatus", "ZByte");
	    ht.put("Hdsl2LocalPSDMaskStatus","ZInteger"  );
	    ht.put("Hdsl2LoopAttenuation", "ZInteger" );
	    ht.put("Hdsl2LossWordStatus", "ZInteger" );
	    ht.put("Hdsl2RmtPSDMaskStatus","ZInteger"  );
	    ht.put("Hdsl2RmtCountryCode","ZInteger"  );
	    ht.put("Hdsl2RmtVersion","ZInteger"  );
	    ht.put("Hdsl2RmtProviderCode","ZInteger"  );
	    ht.put("Hdsl2RmtVendorData","ZString"  );
	    ht.put("Hdsl2RmtTxEncoderA","ZInteger"  );
	    ht.put("Hdsl2RmtTxEncoderB","ZInteger"  );
	    ht.put("Hdsl2TipRingStatus","ZInteger"  );
	    ht.put("Hdsl2FrameSyncWord", "ZInteger" );
		ht.put("Hdsl2StuffBits", "ZInteger");
	    templateList.put("PSHDSL2Status", ht);
	    
	    ht = new Hashtable();
	    ht.put("dorvovanDslPerfLofs", "ZLong");
	    ht.put("dorvovanDslPerfLoss", "ZLong");
	    ht.put("dorvovanDslPerfLols", "ZLong");
	    ht.put("dorvovanDslPerfInits", "ZLong");
	    ht.put("zhoneDslPerfCur15MinTimeElapsed", "ZInteger");
	    ht.put("zhoneDslPerfCur15MinLofs", "ZLong");
	    ht.put("zhoneDslPerfCur15MinLoss", "ZLong");
	    ht.put("zhoneDslPerfCur15MinLols", "ZLong");
	    ht.put("zhoneDslPerfCur15MinInits", "ZLong");
	    templateList.put("PSDSLPerfData", ht);
	    
	    ht = new Hashtable();
	    ht.put("LineCapabilities", "ZInteger");
	    ht.put("LineStatus", "ZInteger");
	    templateList.put("DSLLineStatus", ht);
		
	    ht = new Hashtable();
	    ht.put("UpTime", "ZLong");
	    ht.put("TotalMemory", "ZInteger");
	    ht.put("PeakMemoryUsage", "ZInteger");
	    ht.put("AvailMemory", "ZInteger");
	    ht.put("ProcessorType", "ZString");
	    ht.put("ProcessorUsage", "ZLong");
	    ht.put("ProcessorIdle", "ZLong");
	    ht.put("PortStatus", "ZString");
	    ht.put("NextIfNumber", "ZInteger");
	    templateList.put("Card", ht);
	    
		// A new catalogue is built on each call. Only the one stored at class initialization is
		// read by getTemplateData.
		return templateList;
	}
	
	/**
	 * Starts null and is set while getTemplateData builds its first attribute, caching the String
	 * class for constructor lookups.
	 */
	static Class stringClass;
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turns the checked ClassNotFoundException into NoClassDefFoundError with the same
			// message, so callers of loadClass need not declare it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
