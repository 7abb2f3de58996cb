/*
 * Builds the request routing table for the OSS XML layer when run. Each request name, such as
 * "get" or "getStatus", maps to an OSSXMLOperMapData record holding its handler class name. Then
 * the home objects of seven services are looked up through JNDI and added to the same table, which
 * is bound under a fixed name. Last, the object type names are loaded from OSSHandleConverter and
 * the shared static physicalTree and logicalTree are filled from a resource bundle. A failure
 * anywhere in the lookup, bind and load sequence is only logged, and every later step is skipped.
 */
package com.dorvovan.zms.ossxml.OssXMLOper;

import com.dorvovan.zms.ads.AdsBean.AdminServiceHome;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsBean.ConfigServiceHome;
import com.dorvovan.zms.css.CssBean.ConfigSyncServiceHome;
import com.dorvovan.zms.dr.DrBean.DumpRestoreServiceHome;
import com.dorvovan.zms.ds.DsBean.DataServiceHome;
import com.dorvovan.zms.nws.NwsBean.NetworkServiceHome;
import com.dorvovan.zms.oss.OssCommon.OSSHandleConverter;
import com.dorvovan.zms.ossxml.OssXMLData.OSSXMLOperMapData;
import com.dorvovan.zms.ossxml.OssXMLServer.OSSXMLContext;
import com.dorvovan.zms.ps.PsBean.PerformanceServiceHome;

import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.naming.Context;

public class OSSXMLStartupOper implements java.lang.Runnable
{
	/**
	 * Static and shared by all instances, with each name stored as both key and value so the table
	 * works as a set. createHandleTree adds to it and nothing here clears it.
	 */
	protected static Hashtable physicalTree	= new Hashtable();
	protected static Hashtable logicalTree		= new Hashtable();

	/**
	 * Name under which run binds the mapping table in the naming context.
	 */
	private String	jndiName = "OSSXMLOperMappingTable";
	/**
	 * Filled by run from OSSHandleConverter and null until run gets that far. run stops with a
	 * logged error if this is null or empty.
	 */
	public static Hashtable		zmsObjectList				= null;

	public OSSXMLStartupOper()
	{
		Debug.trace("OSSXML", 2, "OSSXMLStartupOper - created");

		return;
	}
	public void run()
	{
		/*
		 * Add names and class names to the HashTable.
		 * The key is set as the request key name and
		 * the classname is the delegate/handler object name
		 * that will process the request.
		 */
		String[] 	mappingData		= {"get:CS",
										   "authenticate:AdS",
										   "list:CS",
										   "add:CS",
										   "delete:CS",
										   "modify:CS",
										   // Template requests
			"listTemplate:CSTemplate",
			"getTemplate:CSTemplate",
			"addUsingTemplate:CSTemplate",
										   // Performance service request
											"getStatus:PS"};
		// Sized for the request mappings only; the seven home entries added later make the table
		// grow.
		Hashtable	tempMappingTable	= new Hashtable(mappingData.length, 0.75F);
		int i;
		String			attrName		= null;
		String			attrMapName	= null;
		StringTokenizer	tempSt		= null;
		String			className	= null;

		for(i = 0; i < mappingData.length ; i++)
		{
			// Each entry must contain a ':'. Without one, the second nextToken throws
			// NoSuchElementException, which is outside the try and escapes run.
			tempSt		= new StringTokenizer(mappingData[i], ":");
			attrName		= tempSt.nextToken();
			attrMapName	= tempSt.nextToken();

			// Template requests are handled by classes in the template package
			if (attrMapName.indexOf("Template") > 0)
				className = "com.dorvovan.zms.ossxml.OssXMLOper.OssXMLTemplate.OSSXML" + attrMapName + "Oper";
			else
				className	= "com.dorvovan.zms.ossxml.OssXMLOper.OSSXML" + attrMapName + "Oper";

			// For example, "list:CS" maps to com.dorvovan.zms.ossxml.OssXMLOper.OSSXMLCSOper.
			// "listTemplate:CSTemplate" finds "Template" at index 2, so it maps to the
			// OssXMLTemplate package class OSSXMLCSTemplateOper. A map name that starts with
			// "Template" (index 0) would not. A repeated request name replaces the earlier entry.
			tempMappingTable.put(attrName, new OSSXMLOperMapData(attrName,
																				  attrMapName,
																				  className));
		} // for
		
		AdminServiceHome				adsHome	= null;
		ConfigServiceHome				csHome	= null;
		ConfigSyncServiceHome			cssHome = null;
		DataServiceHome					dsHome	= null;
		NetworkServiceHome				nwsHome	= null;
		PerformanceServiceHome			psHome	= null;
		DumpRestoreServiceHome			drsHome = null;
		try
		{
			Context ctx;

			// Get each of the homes
			ctx		= OSSXMLContext.getInitialContext("AdminService");
			// Each service gets its own initial context from OSSXMLContext. If any lookup or cast
			// fails, nothing is bound and the handle trees are not built.
			adsHome	= (AdminServiceHome)ctx.lookup("AdminService");
			// The table mixes OSSXMLOperMapData values with service homes, so readers must know
			// which keys hold which type.
			tempMappingTable.put("AdsHome", adsHome);

			ctx		= OSSXMLContext.getInitialContext("ConfigService");
			csHome	= (ConfigServiceHome)ctx.lookup("ConfigService");
			tempMappingTable.put("CSHome", csHome);

			ctx		= OSSXMLContext.getInitialContext("DataService");
			dsHome	= (DataServiceHome)ctx.lookup("DataService");
			tempMappingTable.put("DSHome", dsHome);

			ctx		= OSSXMLContext.getInitialContext("NetworkService");
			nwsHome	= (NetworkServiceHome)ctx.lookup("NetworkService");
			tempMappingTable.put("NWSHome", nwsHome);

			ctx		= OSSXMLContext.getInitialContext("PerformanceService");
			psHome	= (PerformanceServiceHome)ctx.lookup("PerformanceService");
			tempMappingTable.put("PSHome", psHome);

			ctx		= OSSXMLContext.getInitialContext("ConfigSyncService");
			cssHome	= (ConfigSyncServiceHome)ctx.lookup("ConfigSyncService");
			tempMappingTable.put("CSSHome", cssHome);

			ctx		= OSSXMLContext.getInitialContext("DumpRestoreService");
			drsHome	= (DumpRestoreServiceHome)ctx.lookup("DumpRestoreService");
			tempMappingTable.put("DRSHome", drsHome);
			
			// Binds through the context of the last lookup (DumpRestoreService). Context.bind
			// throws NameAlreadyBoundException if the name is already bound, so a second run
			// against the same naming service stops here.
			ctx.bind(jndiName, tempMappingTable);
			
			// Runs only after a successful bind.
			zmsObjectList	= OSSHandleConverter.getLocalZMSObjectTypeNames();
			if(zmsObjectList == null || zmsObjectList.size() == 0)
				throw new ZMSException("OSSXMLStartup: Cannot load ZMS Object types...");

			// Create the ZMS Object handle tree.
			createHandleTree();
		}
		catch (Exception e)
		{
			Debug.katch("OSSXML", e);
		} // try
		
		return;
	}

	/**
	 * Loads the physical and logical ZMS object names from the handle resource bundle.
	 */
	private void createHandleTree() 
	{
		ResourceBundle 	zmsHandleRes 	= null;
		String         	physicalsList 	= null;
		String         	logicalsList  	= null;

		StringTokenizer	tempSt			= null;
		String				physName		= null;
		String				logicName		= null;

		try 
		{
			// A missing bundle is only logged and leaves zmsHandleRes null, which sends control to
			// the trace in the else branch.
			zmsHandleRes  	= ResourceBundle.getBundle("com.dorvovan.zms.oss.resource.properties.ZMSHandleInfo");
		} 
		catch (Exception e) 
		{
			Debug.katch("OSSXML", e);
		} // try

		if(zmsHandleRes != null)
		{
			// getString throws MissingResourceException if the key is absent. That is not caught
			// here and reaches the catch in run. With the value "A,,B", StringTokenizer skips the
			// empty token and adds A and B; spaces around names are kept.
			physicalsList 	= zmsHandleRes.getString("Physicals");
			tempSt		 	= new StringTokenizer(physicalsList, ",");

			// Note, the Physical objects are stored in physicalTree
			while(tempSt.hasMoreTokens()) 
			{
				physName = tempSt.nextToken();
				
				// key=physName, value=physName
				physicalTree.put(physName, physName);
			} // while

			logicalsList	= zmsHandleRes.getString("Logicals");
			tempSt		 	= new StringTokenizer(logicalsList, ",");

			// Note, the Logical objects are stored in logicalTree.
			while(tempSt.hasMoreTokens()) 
			{
				logicName = tempSt.nextToken();
				
				// key=logicName, value=logicName
				logicalTree.put(logicName, logicName);
			}	// while
		} // if
		else
			Debug.trace("OSSXML", 2, "OSSXMLStartupOper - error loading ZMS handle information ...");
	}
}
