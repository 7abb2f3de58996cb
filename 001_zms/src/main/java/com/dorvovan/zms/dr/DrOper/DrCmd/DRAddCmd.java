package com.dorvovan.zms.dr.DrOper.DrCmd;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.dr.DrCommon.DRResMgr;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.StringTokenizer;

/**
 * This class extends the DRBaseCmd and adds some functionality
 * needed for adding a dump file.
 *
 */
public class DRAddCmd extends DRBaseCmd {
	
	/**
	 * Set by execute on each request and passed to the later steps of that request.
	 */
	protected CSDeviceData deviceData;
	
	/**
	 *  Validates the request and throws an error message back to the caller
	 *  if there is something wrong with the request.
	 *  
	 *  @param reqElem The AddOperation reference that gives all the parameters 
	 *  for this request
	 *  
	 *  @throws ZMSException If an error is found with the parameters in the request
	 */
	public void validateRequest(CommonRequestElement reqElem) throws ZMSException
	{
		Debug.trace("DumpRestoreService", 2, "DRAddCmd.validateRequest()...begin");

		try {
		
			CommonRequestElement commReqElem = reqElem;      
			DumpRestoreData drData = (DumpRestoreData) commReqElem.getData();

			if (drData == null) {  
				ZMSException zmsExp = new ZMSException("DR_ADD_DATA_MISSING");
				throw zmsExp;
			}
			else {				
				// The save-as name must be non-null and non-empty. The unique key and filename
				// below are checked only for null.
				if ((drData.getSaveAsFilename().getCurrentValueAsString()== null) || (drData.getSaveAsFilename().getCurrentValueAsString().equals(""))){
					ZMSException zmsExp = new ZMSException("DR_ADD_SAVE_FILENAME_MISSING");
					throw zmsExp;	
				}
				
				// If no uniqueKey, indicates the file was not transferred from the client to the server				
				if (drData.getUniqueKey().getCurrentValueAsString() == null) {
					ZMSException zmsExp = new ZMSException("DR_ADD_UNIQUE_KEY_MISSING");
					throw zmsExp;
				}
				
				// If no filename, indicates the file was not transferred from the client to the server				
				if (drData.getFilename().getCurrentValueAsString() == null) {
					ZMSException zmsExp = new ZMSException("DR_ADD_FILENAME_MISSING");
					throw zmsExp;
				}
				
				// Check IP address is valid, if it was specified
				if(drData.getIpAddress() != null)
				{
					String ipAddr = drData.getIpAddress().getCurrentValueAsString();
					if(ipAddr != null)
						if (!ZIPAddress.isValidIpAddress(ipAddr))
							throw new ZMSException( "DR_ADD_INVALID_IPADDRESS" );
				}
			  
			} // if data was present		

		}
		catch(ZMSException zmsExp) {
			throw zmsExp;
		}
		catch (Exception e) {
			Debug.katch("DumpRestoreService", e);
			throw new ZMSException("DR_INVALID_ADD_REQUEST");
		}
		Debug.trace("DumpRestoreService", 2, "DRAddCmd.validateRequest()...end");
	}  
	

	 
	
	/**
	 *  Renames the file on the server by appending the IP address and the
	 *  device type to its name.
	 *  
	 *  @param relFilename relative name of the file on the server (relative to the BaseDir)
	 *  @param saveDrData DumpRestoreData object that specifies key info about the file being added
	 *  @param deviceData CSDeviceData of the device that relates to this file
	 *  
	 *  @return the new filename (with the IP address and device type appended to it).
	 *  
	 */
	protected String appendIpDeviceType(String relFilename, DumpRestoreData saveDrData, CSDeviceData deviceData) {
		Debug.trace("DumpRestoreService", 2, "DRAddCmd.appendIpDeviceType()...begin");

		String tftpdBaseDir  = DRResMgr.resHandle.getValue("tftpdBaseDir");
		String filenameWithBaseDir = new StringBuffer().append(drBaseDir).append(File.separator).append(relFilename).toString();
		
		// tftpdBaseDir is joined directly, with no separator, in front of drBaseDir/relFilename.
		String currFilename = new StringBuffer().append(tftpdBaseDir).append(filenameWithBaseDir).toString();
		File currFile = new File(currFilename);

		StringBuffer newFilename = new StringBuffer().append(currFilename);
		
		newFilename.append("_")
			.append(saveDrData.getIpAddress().getCurrentValueAsString()).append("__")
			.append(deviceData.getEntityHandle().getType().getCurrentValueAsString()).append(".txt");

		File newFile = new File(newFilename.toString());
		currFile.renameTo(newFile);

		Debug.trace("DumpRestoreService", 2, "DRAddCmd.appendIpDeviceType()...end");
		return newFilename.toString();

	}
	
	
	/**
	 * Executes a ADD Request  by calling the model layer to do an add
	 * 
	 */
	public CommonResponseElement execute (CommonRequestElement reqElem) throws ZMSException
	{
		Debug.trace("DumpRestoreService", 2, "DRAddCmd.execute()...begin");

		CommonResponseElement respElem = new CommonResponseElement();

		try {
			
			validateRequest(reqElem);
			initSuccessStatus(respElem.getStatus());
			DumpRestoreData drData = (DumpRestoreData)reqElem.getData();
			// The request data stays untouched as the source of the temp-file key and the old and
			// new values. The clone receives the save-as name and is used to build the stored
			// file.
			DumpRestoreData saveDrData = (DumpRestoreData)drData.clone();// copy of drData
			deviceData = extractDeviceData(drData);
			
			// Set the filename with the name specified by the "saveAs" field
			saveDrData.setFilename(drData.getSaveAsFilename().getCurrentValueAsString());
			
			// set the baseDir
			setBaseDir(saveDrData);
			
			// set the original filename before appending the other suffix to it
			saveOriginalFilename(saveDrData.getFilename().getCurrentValueAsString());
			
			// Append the other suffix to the filename
			appendOtherSuffix(saveDrData, deviceData);
			
			//create dump file 
			createDumpFile(saveDrData.getFilename().getCurrentValueAsString());
	
			// Append IP and device type to the filename
			String newFilename = appendIpDeviceType(saveDrData.getFilename().getCurrentValueAsString(), saveDrData, deviceData);
	
			// Set up the handle
			setUpHandle(saveDrData, newFilename);
			
			// Copy the contents of the file, and possibly do some replacements
			copyAndModifyContents(saveDrData, drData);
			
			// build response
			respElem.getStatus().setErrorName("DR_ADD_SUCCESS");
			// The response reuses the request object, refilled from the clone's attributes.
			drData.extractFromAttrList(saveDrData.makeDataAttrList(), false);
			respElem.setData(drData);
		}
		catch(ZMSException zmsExp) {
		  zmsExp.printStackTrace();
			throw zmsExp;
		}
		catch(Exception exp) {
			Debug.katch("DumpRestoreService", exp);
			throw new ZMSException("DR_ADD_FAILURE");
		}

		Debug.trace("DumpRestoreService", 2, "DRAddCmd.execute()...end");
		return respElem;
	}  // end of execute()
	

	/**
	*  Copies the contents of the temporary file (that was sent by the client)
	*  into the final destination on the NMS (determined by the uniqueKey AVStoreHandle)
	* 
	*  @param saveDrData DumpRestoreData object that specifies the file we want the contents copied to
	*/
	protected boolean copyAndModifyContents(DumpRestoreData saveDrData, DumpRestoreData drData) throws ZMSException  {
		Debug.trace("DumpRestoreService", 2, "DRAddCmd.copyAndModifyContents()...begin");
		boolean retStatus = false; 

		try {
		  File fromFile = new File(drData.getUniqueKey().getCurrentValueAsString());
		  File toFile = new File(saveDrData.getUniqueKey().getCurrentValueAsString());
		  
		  BufferedReader in = new BufferedReader(new FileReader(fromFile));
		  BufferedWriter ou = new BufferedWriter(new FileWriter(toFile));
		  // Autoflush is on, so each println is pushed through to the BufferedWriter.
		  PrintWriter  pw = new PrintWriter(ou, true);
		  
		  String dataLine = "";
		  String modDataLine = "";
		  boolean altIpAddressChanged = drData.getAltIpAddress().hasChanged();
		  boolean routeChanged = drData.getGatewayIpAddress().hasChanged();
		  String oldGWIpAddr = drData.getGatewayIpAddress().getOldValueAsString();
		  
		  // Matching is by substring, and the first matching branch wins. Any line that matches no
		  // branch is copied unchanged.
		  while( (dataLine = in.readLine()) != null )  {
		  
		//Rename/Modify the ip-interface-record, alternateipaddress, configsyncfilename,
		//ipaddress and default static-route lines; copy every other line unchanged
		  
		if(dataLine.indexOf("create ip-interface-record") >= 0) {
				//Read an entire ip-interface-record record
				pw.println(dataLine);
				processIpInterfaceRecord(in, pw, drData);
			}
			else if( (dataLine.indexOf("set alternateipaddress =") >= 0) ) {
				//parse the altIpAddress and check if it is the old version:
				String altIpAddr = parseEqualToValue(dataLine);
				// The alternate address is replaced only when it has changed and the line holds
				// the old value. Other alternate addresses are kept.
				if((altIpAddressChanged) && (drData.getAltIpAddress().getOldValueAsString().equals(altIpAddr) )) {
					//Rename
					modDataLine = new StringBuffer().append("set alternateipaddress = ").
						append(drData.getAltIpAddress().getCurrentValueAsString()).toString();
					pw.println(modDataLine);
				}
				else {
					pw.println(dataLine);
				}
			}
			else if(dataLine.indexOf("set configsyncfilename =") >= 0) {
				//Replace the part before the first underscore with the new IP address
				modDataLine = renameConfigSyncFilename(dataLine, drData.getIpAddress().getCurrentValueAsString());
				pw.println(modDataLine);
			}
			else if(dataLine.indexOf("set ipaddress =") >= 0) {
				//Rename
				modDataLine = new StringBuffer().append("set ipaddress = ").
				append(drData.getIpAddress().getCurrentValueAsString()).toString();
				pw.println(modDataLine);
			}
			else if(dataLine.indexOf("create static-route") >= 0) {
				//Parse and get the route
				String route = parseSlashIPValue(dataLine);
				// A static route is rewritten only if the gateway has changed, the route equals
				// the old gateway, and it is the default route. The create and commit lines use
				// the same test, so they stay consistent.
				if((routeChanged) && 
						(route.equals(oldGWIpAddr)) && (isDefaultStaticRoute(dataLine))) {
					//Rename
					modDataLine = renameStaticRoute(dataLine, drData.getGatewayIpAddress());
					pw.println(modDataLine);
				}
				else {
					pw.println(dataLine);
				}	
			}
			else if(dataLine.indexOf("commit static-route") >= 0)  {
				//Parse and get the route
				String route = parseSlashIPValue(dataLine);
				if((routeChanged) && 
						(route.equals(oldGWIpAddr)) && (isDefaultStaticRoute(dataLine))) {
					//Rename
					modDataLine = renameStaticRoute(dataLine, drData.getGatewayIpAddress());
					pw.println(modDataLine);
				}
				else {
					pw.println(dataLine);
				}	
			}
			else {
				//dump the dataLine into the outfile if the contents aren't changed
				pw.println(dataLine);
			}
		}
		pw.flush();
		pw.close();
		in.close();	  
		retStatus = true;
		}
		catch (Exception e) {
			Debug.katch("DumpRestoreService", e);
			throw new ZMSException("DR_ADD_COPY_FILE_ERROR");
		}
		Debug.trace("DumpRestoreService", 2, "DRAddCmd.copyAndModifyContents()...end");
		return retStatus;
	}  // end of copyAndModifyContents()

  //Process Ip Interface Record scheme while copying to destination
  protected void processIpInterfaceRecord(BufferedReader in, PrintWriter pw, DumpRestoreData drData) 
	  throws Exception {

	Debug.trace("DumpRestoreService", 2, "DRAddCmd.processIpInterfaceRecord()...begin");
    boolean ipAddressChanged = drData.getIpAddress().hasChanged();
	boolean needToChangeMaskAndBCast = false;
	
    String dataLine = "";
    String modDataLine = "";
    // This loop consumes lines up to and including "commit ip-interface-record". The outer loop in
    // copyAndModifyContents therefore never sees the record's inner lines.
    while((dataLine = in.readLine()) != null) {
		if(dataLine.indexOf("set addr =") >= 0) {
			String ipAddr = parseEqualToValue(dataLine);
			if((ipAddressChanged) && (drData.getIpAddress().getOldValueAsString().equals(ipAddr)) ){
			//Rename
			modDataLine = new StringBuffer().append("set addr = ").
				append(drData.getIpAddress().getCurrentValueAsString()).toString();
			pw.println(modDataLine);
			needToChangeMaskAndBCast = true;
			}
			else {
			pw.println(dataLine);
			}
		}
		else if((needToChangeMaskAndBCast) && (dataLine.indexOf("set netmask =") >= 0)) {
			modDataLine = new StringBuffer().append("set netmask = ").
				append(drData.getSubnetMask().getCurrentValueAsString()).toString();
			pw.println(modDataLine);
		}
		else if((needToChangeMaskAndBCast) && (dataLine.indexOf("set bcastaddr =") >= 0)) {
			modDataLine = new StringBuffer().append("set bcastaddr = ").
				append(drData.getIpAddress().makeBcastAddrCopy(drData.getSubnetMask()).getCurrentValueAsString()).toString();
			pw.println(modDataLine);
		}
		else if(dataLine.indexOf("commit ip-interface-record") >= 0) {
			pw.println(dataLine);
			break;
		}
		else {
			pw.println(dataLine);
		}
    }
	Debug.trace("DumpRestoreService", 2, "DRAddCmd.processIpInterfaceRecord()...end");
  }
  
  
  protected String renameConfigSyncFilename(String configSyncLine, String newIpAddress) 
	  throws Exception {
	Debug.trace("DumpRestoreService", 2, "DRAddCmd.renameConfigSyncFilename()...begin");
    String retVal = "set configsyncfilename = ";
					
	String val = parseEqualToValue(configSyncLine);
	// If no value is parsed, the line is returned as the bare prefix with nothing after "=".
	if(val != null) {
		//append the non-Ip String to the new IP address
		val = val.trim();
		String nonIpStr = val.substring(val.indexOf("_"), val.length());
		retVal = new StringBuffer().append(retVal).append(newIpAddress).append(nonIpStr).toString();
	}
	
	Debug.trace("DumpRestoreService", 2, "DRAddCmd.renameConfigSyncFilename()...end");
	return retVal;
  }

  //Rename default gateway route for a create static-route statement
  protected String renameStaticRoute(String createStaticLine, ZIPAddress newGwAddress) 
	  throws Exception {
		Debug.trace("DumpRestoreService", 2, "DRAddCmd.renameStaticRoute()...begin");

    StringBuffer retVal = new StringBuffer();
	String tok = "/";
	
    String newIpStr = new String(newGwAddress.getCurrentValueAsString());
    newIpStr = newIpStr.replace('.', '/');
    
    StringTokenizer strtok = new StringTokenizer(createStaticLine, tok);
    
    for(int count = 0; strtok.hasMoreTokens() && count <= 8; count++) {
      retVal.append(strtok.nextToken());
      retVal.append("/");
    }
    retVal.append(newIpStr);
    retVal.append("/0");

	Debug.trace("DumpRestoreService", 2, "DRAddCmd.renameStaticRoute()...end");
    return retVal.toString();
  }
}
