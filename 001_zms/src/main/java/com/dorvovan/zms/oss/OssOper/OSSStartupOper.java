/*
 * Builds a table that maps each request operation name to an OSSOperMapData naming its service and
 * handler class, adds the EJB home objects found by JNDI lookups under fixed keys, and binds the
 * table into the naming context. It then loads the local object type names into the static
 * zmsObjectList and fills the static physicalTree and logicalTree from a resource bundle. Each
 * step runs only if the ones before it succeeded: any exception skips the rest and is only logged,
 * so run() always returns normally.
 */
package com.dorvovan.zms.oss.OssOper;

import com.dorvovan.zms.ads.AdsBean.AdminServiceHome;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.utils.ZMSContext;
import com.dorvovan.zms.cs.CsBean.ConfigServiceHome;
import com.dorvovan.zms.css.CssBean.ConfigSyncServiceHome;
import com.dorvovan.zms.dgs.DgsBean.DiagServiceHome;
import com.dorvovan.zms.dr.DrBean.DumpRestoreServiceHome;
import com.dorvovan.zms.ds.DsBean.DataServiceHome;
import com.dorvovan.zms.nws.NwsBean.NetworkServiceHome;
import com.dorvovan.zms.oss.OssCommon.OSSHandleConverter;
import com.dorvovan.zms.oss.OssData.OSSOperMapData;
import com.dorvovan.zms.ps.PsBean.PerformanceServiceHome;

import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.naming.Context;

public class OSSStartupOper implements Runnable{
	
	/**
	 * Only traces the creation; all of the work happens in run().
	 */
	public OSSStartupOper(){
		Debug.trace("DataService", 2, "OSSStartupOper - created");
	}
	/**
	 * Implements the thread method.
	 */
	public void run(){
		Hashtable ossMappingTable = null;

	   // Each entry is "operation:service"; the operation becomes the table key, so a repeated
	   // operation would replace the earlier entry. For example, "getTraps:NS" gives the key
	   // "getTraps" and the service "NS".
	   String[] requestMap = {"add:CS",
			 				  "delete:CS",
							  "modify:CS",
							  "list:CS",
							  "get:CS",
							  "authenticate:AdS",
							  "adminAdd:AdS",
							  "adminDelete:AdS",
							  "adminGet:AdS",
							  "adminList:AdS",
							  "adminModify:AdS",
							  "bulkTransfer:DS",
							  "DBTrigger:DS",
							  "getStatus:PS",
							  "addStats:PS",
							  "deleteStats:PS",
							  "listStats:PS",
							  "modifyStats:PS",
							  "poll:AsyncPS",
							  "startDiag:Dgs",
							  "stopDiag:Dgs",
							  "getDiagResults:Dgs",
							  "notify:NS",
							  "getTraps:NS",
							  "getAlarms:NS",
							  "getAttributes:MetaData",
							  "getStatsAttrs:MetaData",
							  "fullUpdate:CSS",
							  "listTemplate:CSTemplate",
							  "getTemplate:CSTemplate",
							  "addUsingTemplate:CSTemplate",
							  "dump:DRS",
							  "restore:DRS"};
	


	   ossMappingTable = new Hashtable(requestMap.length, 0.75f);
	   for (int i = 0; i < requestMap.length; i++){
	      // This loop is outside the try block, so an entry without a colon makes the second
	      // nextToken() throw NoSuchElementException, which ends run() before any lookup.
	      StringTokenizer st = new StringTokenizer(requestMap[i], ":");
	      String key = st.nextToken();
	      String serviceName = st.nextToken();
	      String operName;
	      // A service name containing "Template" after its first character resolves into the
	      // OssTemplate subpackage. For example, "CSTemplate" becomes
	      // com.dorvovan.zms.oss.OssOper.OssTemplate.OSSCSTemplateOper, while "CS" becomes
	      // com.dorvovan.zms.oss.OssOper.OSSCSOper.
	      if(serviceName.indexOf("Template")>0){
	    	  operName = new StringBuffer("com.dorvovan.zms.oss.OssOper.OssTemplate.OSS").append(serviceName).append("Oper").toString();
	      }else {

	    	  // For example, "AsyncPS" becomes com.dorvovan.zms.oss.OssOper.OSSAsyncPSOper.
	    	  operName = new StringBuffer("com.dorvovan.zms.oss.OssOper.OSS").append(serviceName).append("Oper").toString();
	      }
	      OSSOperMapData ossmd = new OSSOperMapData(key, serviceName, operName);
	      ossMappingTable.put(key, ossmd);
	   }

	  // The homes share the table with the operation entries, so no operation may be named
	  // "AdsHome", "CSHome" or any other home key used below.
	  Context context = null;
	   try {
	      context = ZMSContext.getInitialContext("AdminService");
	      AdminServiceHome adshome = (AdminServiceHome) context.lookup("AdminService");
		  ossMappingTable.put("AdsHome", adshome);

	      context = ZMSContext.getInitialContext("ConfigService");
	      ConfigServiceHome cshome = (ConfigServiceHome) context.lookup("ConfigService");
		  ossMappingTable.put("CSHome", cshome);

	      context = ZMSContext.getInitialContext("DataService");
	      DataServiceHome dshome = (DataServiceHome) context.lookup("DataService");
		  ossMappingTable.put("DSHome", dshome);

	      context = ZMSContext.getInitialContext("NetworkService");
	      NetworkServiceHome nwshome = (NetworkServiceHome) context.lookup("NetworkService");
		  ossMappingTable.put("NWSHome", nwshome);

	      context = ZMSContext.getInitialContext("PerformanceService");
	      PerformanceServiceHome pshome = (PerformanceServiceHome) context.lookup("PerformanceService");
		  ossMappingTable.put("PSHome", pshome);

	      context = ZMSContext.getInitialContext("DiagService");
	      DiagServiceHome dgshome = (DiagServiceHome) context.lookup("DiagService");
		  ossMappingTable.put("DgsHome", dgshome);

	      context = ZMSContext.getInitialContext("ConfigSyncService");
	      ConfigSyncServiceHome csshome = (ConfigSyncServiceHome) context.lookup("ConfigSyncService");
		  ossMappingTable.put("CSSHome", csshome);

	      context = ZMSContext.getInitialContext("DumpRestoreService");
	      DumpRestoreServiceHome drshome = (DumpRestoreServiceHome) context.lookup("DumpRestoreService");
		  ossMappingTable.put("DRSHome", drshome);

	      // This runs after all eight homes are stored, so the bound table is complete. It uses
	      // the context obtained last, the one for DumpRestoreService. If any lookup fails,
	      // control jumps to the catch block and nothing is bound.
	      context.bind(jndiName, ossMappingTable);
	      
	      //get the local node's ZMSObjectTypes and their class names
	      zmsObjectList = OSSHandleConverter.getLocalZMSObjectTypeNames();
	      // A null or empty result throws ZMSException, which the catch below logs, so the handle
	      // trees are not built.
	      if ((zmsObjectList == null) || (zmsObjectList.size() == 0))
	      {
	      	throw new ZMSException("OSSStartupOper: Cannot load ZMS Object types...");
	      }
	      createHandleTree();
	   } catch(Exception e) {
	      Debug.katch("OSS", e);
	   }
		
	}
	/**
	 * Creates a handle tree that contains physicals and logicals names
	 */
	private void createHandleTree()
	{
		String handleType = null;
		StringTokenizer tokenizer = null;
		ResourceBundle resources = null;
		
		try
		{
			// A missing bundle is logged here and leaves resources null, which the else branch
			// below reports.
			resources = ResourceBundle.getBundle("com.dorvovan.zms.oss.resource.properties.ZMSHandleInfo");
		}	
		catch(Exception e)
		{
			Debug.katch("OSSGateway", e);
		}
		
		if(resources != null)
		{
			// If the "Physicals" or "Logicals" key is missing, getString throws. Nothing here
			// catches that, so it reaches run()'s catch block.
			String physicals = resources.getString("Physicals");
			tokenizer = new StringTokenizer(physicals, ",");
			while (tokenizer.hasMoreTokens())
			{
				handleType = tokenizer.nextToken();
				// The key and the value are the same name, so the table works as a set and
				// duplicate names collapse into one entry. The tables are static, so a second run
				// adds to the same entries.
				physicalTree.put(handleType, handleType);	
			}
			
			String logicals = resources.getString("Logicals");
			tokenizer = new StringTokenizer(logicals, ",");
			while (tokenizer.hasMoreTokens())
			{
				handleType = tokenizer.nextToken();
				logicalTree.put(handleType, handleType);	
			}
		}
		else
		{
			Debug.trace("OSSGateway", 2, "OSSStartupOper - error loading ZMS handle information ...");
		}
	}
	/**
	 * These are static and shared by every instance; they stay empty until createHandleTree()
	 * succeeds.
	 */
	protected static Hashtable physicalTree = new Hashtable();
	protected static Hashtable logicalTree = new Hashtable();
	private String jndiName = "OSSOperMappingTable";
	
	/**
	 * Stays null until run() reaches the object type lookup.
	 */
	public static Hashtable zmsObjectList = null;
}
