/*
 * Prepares and post-processes performance requests and responses, and reads historical bulk
 * statistics from gzip files on disk. initPSRsp seeds a response with one success element per
 * request element and fills each PSData's attribute list through generateAttrList.
 * generateAttrList looks up a named filter through the CommonDSOper created in the constructor.
 * The static helpers setupTotals, calcTotals and setErrorCodes run over request or response
 * elements afterward, and setErrorCodes folds element and per-attribute errors into the overall
 * status. getHistoricalStats scans a directory of compressed stats files for one device and time
 * range and groups the parsed values by attribute and timestamp.
 */
package com.dorvovan.zms.ps.PsOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.IpSlaStaticPathHandle;
import com.dorvovan.zms.common.handles.PSFilterHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.opers.CommonDSOper;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.utils.CalendarUtil;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkStatsAttrMapManager;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkStatsAttrMetaInfo;
import com.dorvovan.zms.cs.CsData.CsContainer.StatsAttrInfo;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.ps.PsData.PSData;
import com.dorvovan.zms.ps.PsData.PSFilterData;
import com.dorvovan.zms.ps.PsData.PSHistoricalBulkData;
import com.dorvovan.zms.ps.PsData.PSHistoricalValuesData;
import com.dorvovan.zms.ps.PsData.PSPvcTotalsData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.zip.GZIPInputStream;

public class PSOper {

	/**
	 * Data-store access used by getFilterData; the constructor sets it, and getFilterData throws
	 * PS_NO_DS_REFERENCE if it is null.
	 */
	CommonDSOper psToDSOper = null;

	public PSOper() {
		psToDSOper = new CommonDSOper ();
	}

	/*
	 *it takes a dummy req (PSData only). This function
	 *will decide if it'll make the request to DS based on the
	 *generate attr list (default or based on filter)
	 */
	public void generateAttrList (PSData psData) throws Exception {
		String filterName = null;
		// The list is built only when the caller named no attributes; a non-empty list from
		// makeAttrList is left as it is, and no filter lookup happens.
		if ( psData.makeAttrList().size() == 0) {
			filterName = psData.getFilterName();
			//if there is not any filter provided, we'll assume that the
			//DEFAULT filter will be of the same name as the attrList
			if (filterName == null) {
				filterName = psData.getHandle().getObjectName();
			}
			
			// The handle's object name serves both as the fallback filter name and as the type
			// half of the filter key; a missing filter propagates out as a ZMSException.
			Hashtable attrList = getFilterData (filterName, psData.getHandle().getObjectName());
			
			// Passes the filter's attribute table to psData so that it fills its own attribute
			// list from it.
			psData.extractFromAttrList (attrList);
		}
	}

	/**
	 * Fetches the PSFilterData stored in the "PS" store under this name and type and returns its
	 * attribute table. It throws PS_NO_FILTER_FOUND when no filter exists and PS_NO_DS_REFERENCE
	 * when there is no store reference.
	 */
	private Hashtable getFilterData (String filterName, String objType)
	throws Exception {
		Hashtable ht = null;
		
		Debug.trace ("PerformanceService", 3, "FilterName " + filterName + " objType " + objType);
		PSFilterHandle handle = new PSFilterHandle( 1, filterName, objType);

        if (psToDSOper != null) {
			PSFilterData filterData = (PSFilterData) psToDSOper.get(handle, "PS");
			if (filterData != null) {				
				ht = filterData.makeAttrList();
				return ht;
			} else {
				Debug.trace ("PerformanceService", 
				 1, filterName + " NOT FOUND");
				throw new ZMSException ("PS_NO_FILTER_FOUND");
			}
		}
		else {
			Debug.trace ("PerformanceService", 
			 1, " NO REFERENCE to DS");
			throw new ZMSException ("PS_NO_DS_REFERENCE");
		}
	}

	/**
	 * Fills rsp with one response element per request element, each starting as success, and
	 * builds attribute lists for PSData elements. When the filter lookup for an element fails,
	 * that element gets a response element carrying the exception status and is removed from the
	 * request, so later stages see only the elements that succeeded. For LIST requests every
	 * element is skipped, so rsp gets no elements.
	 */
	public void initPSRsp ( CommonRequest req,
	                        CommonResponse rsp )
	throws Exception {
		//this default status will be set appropriately by anyone
		//who does any processing
		rsp.getOverallStatus().setStatus (OperationStatus.SUCCESS);
		rsp.getOverallStatus().setErrorName ("COMMON_SUCCESS");
		
		Integer key = null;
		CommonRequestElement reqElem = null;
		CommonResponseElement rspElem = null;
		Iterator i = req.getKeys();
		// An empty request is only traced; rsp then holds just the success overall status.
		if (!i.hasNext()) {
			Debug.trace ("PerformanceService", 
			 3, "request doesn't contain request elements");
		}
		
		while (i.hasNext()) {
			key = (Integer)i.next();
			
			//hacks for polling since we still need an attrlist for response
			if (req.getReqType () == ZMSRequestTypes.LIST)
				continue;
	
			reqElem = req.getCommonRequestElement (key);
			
			//this should be a PSData
			EntityData reqData = (EntityData) reqElem.getData();
			try {
				// Non-PSData entities are echoed back as the same object, while the general PSData
				// case answers with a clone of the request data.
				EntityData rspData = reqData;
				// Pvc totals data is tested before the general PSData case, so it skips the Ocm
				// port remapping and is returned as the same object rather than a clone.
				if (reqData instanceof PSPvcTotalsData) {
					generateAttrList ( (PSData) reqData );
				}
				else if (reqData instanceof PSData) {
// optical power stats of Ocm ports are requested on a remapped port id
					BaseHandle baseHandle = reqData.getHandle();
					String type = baseHandle.getTypeAsString();
					// The remap happens only when cpeRxPower or linkRxPower is requested: even ids
					// are halved and id 3 becomes 2, so 4 becomes 2 and 6 becomes 3, while other
					// odd ids such as 1 or 5 are kept.
					if (type.equals("Ocm2_Port") || type.equals("Ocm4g_Port")) {
						int portId = baseHandle.getHandleId();
						String sCPEStats = reqData.getAttrValue("cpeRxPower");
						String sLinkStats = reqData.getAttrValue("linkRxPower");
						if ((sCPEStats != null) || (sLinkStats != null)) {
							if (portId%2 == 0)
								baseHandle.setHandleId(portId/2);
							else if (portId == 3)
								baseHandle.setHandleId(2);
						}
					}				
					generateAttrList ( (PSData) reqData );
					// Cloned after generateAttrList, so the response copy already holds the
					// generated attribute list.
					rspData = (PSData)((PSData)reqData).clone();
				}
				
				// Each element starts as success; setErrorCodes later converts its error name into
				// the final status.
				rspElem = new CommonResponseElement (rspData);	
				OperationStatus os = rspElem.getStatus();
				os.setStatus (OperationStatus.SUCCESS);
				os.setErrorName ("COMMON_SUCCESS");
				
				rsp.addResponseElement (key, rspElem);
			}
			catch (ZMSException ex) {
				Debug.trace ("PerformanceService", 1,
				 "Unable to generate Attribute List for " + reqData.getHandle().getObjectName());
				 
				// On failure the original request data is returned with the exception's status.
				rspElem = new CommonResponseElement (reqData);
				rspElem.getStatus().setStatus (ex);
				
				rsp.addResponseElement (key, rspElem);
				// Removing the key through the iterator drops the element from the request for
				// later processing, while rsp keeps the failed element.
				i.remove();
			}
		}
	}

	/**
	 * Calls handleTotalReqs on the PSData of every request element; a null request does nothing,
	 * and an element whose data is not PSData or whose call throws is traced and skipped so the
	 * rest still run.
	 */
	public static void setupTotals (CommonRequest req) {
		if (req != null) {
			Integer next = null;
			CommonRequestElement elem = null;
			PSData data = null;
			
			Iterator iter = req.getKeys();
			while (iter.hasNext()) {
				next = (Integer)iter.next();
				elem = req.getCommonRequestElement (next);
				try {
					data = (PSData) elem.getData();
					data.handleTotalReqs();
				}
				catch (Exception e) {
					Debug.trace ("PerformanceService", 1,
					 "Problem getting PSData from request: " + e);
				}
			}
		}
	}
	
	/**
	 * Response-side counterpart of setupTotals: calls calcTotals on the PSData of each element,
	 * tracing and skipping any element that fails.
	 */
	public static void calcTotals (CommonResponse rsp) {
		if (rsp != null) {
			Integer next = null;
			CommonResponseElement elem = null;
			PSData data = null;
			
			Iterator iter = rsp.getKeys();
			while (iter.hasNext()) {
				next = (Integer)iter.next();
				elem = rsp.getCommonResponseElement (next);
				try {
					data = (PSData) elem.getData();
					data.calcTotals();
				}
				catch (Exception e) {
					Debug.trace ("PerformanceService", 1,
					 "Problem getting PSData from response: " + e);
				}
			}
		}
	}
	
	/**
	 * Turns error names into status codes, first for the overall status and then for each element,
	 * then folds element results back into the overall status. Example: with three elements where
	 * one has a non-success name, an overall COMMON_SUCCESS becomes PARTIAL_FAILURE with
	 * COMMON_PARTIAL. If all three failed, the final check sets FAILURE and renames COMMON_PARTIAL
	 * to COMMON_FAILURE. A null overall status skips everything.
	 */
	public static void setErrorCodes (CommonResponse rsp) {
		OperationStatus rspStatus = rsp.getOverallStatus();
		if (rspStatus != null) {
			String name = rspStatus.getErrorName();
			if (name != null) {
				// Overall mapping: COMMON_INITIAL and a null name become SUCCESS with
				// COMMON_SUCCESS, COMMON_PARTIAL becomes PARTIAL_FAILURE, COMMON_SUCCESS stays
				// SUCCESS, and any other name becomes FAILURE.
				if (name.equals ("COMMON_INITIAL")) {
					rspStatus.setStatus (OperationStatus.SUCCESS);
					rspStatus.setErrorName ("COMMON_SUCCESS");
				}
				else if (name.equals ("COMMON_PARTIAL")) {
					rspStatus.setStatus (OperationStatus.PARTIAL_FAILURE);
				}
				else if (name.equals ("COMMON_SUCCESS")) {
					rspStatus.setStatus (OperationStatus.SUCCESS);
				}
				else {
					rspStatus.setStatus (OperationStatus.FAILURE);
				}
			}
			else {
				rspStatus.setStatus (OperationStatus.SUCCESS);
				rspStatus.setErrorName ("COMMON_SUCCESS");
			}

			OperationStatus rspElemStatus = null;
			CommonResponseElement rspElem = null;
			Iterator e = rsp.getKeys();
			Integer key = null;
			// Counts elements that end in failure, either through their own error name or because
			// every attribute failed; it is compared with rsp.size() at the end.
			int failedElements = 0;
			while (e.hasNext()) {
				key = (Integer) e.next();
				rspElem = rsp.getCommonResponseElement (key);
				rspElemStatus = rspElem.getStatus();
				
				name = rspElemStatus.getErrorName();
				
				if (rspElemStatus != null && name != null) {
					// Any element name other than COMMON_SUCCESS marks the element FAILURE and
					// lowers an overall SUCCESS to PARTIAL_FAILURE; an overall FAILURE is never
					// raised back.
					if ( !name.equals ("COMMON_SUCCESS") ) {
						failedElements++;
						rspElemStatus.setStatus (OperationStatus.FAILURE);
						if (rspStatus.getStatus() == OperationStatus.SUCCESS) {
							rspStatus.setStatus (OperationStatus.PARTIAL_FAILURE);
							rspStatus.setErrorName ( "COMMON_PARTIAL");
						}
					}
					else {
						rspElemStatus.setStatus (OperationStatus.SUCCESS);
						rspElemStatus.setErrorName ("COMMON_SUCCESS");
					}
				}
				else {
					// An element with no error name is treated as a success.
					rspElemStatus.setStatus (OperationStatus.SUCCESS);
					rspElemStatus.setErrorName ("COMMON_SUCCESS");
				}
				
				//now check for any individual Attrs
				HashMap errList = rspElem.getErrAttrList();
				// Per-attribute errors are checked after the element's own status, so they can
				// downgrade even an element whose name was COMMON_SUCCESS.
				if (errList != null) {
					BaseData data = rspElem.getData();
					int errSize = errList.size();
					//if there are, set the overall level to PARTIAL/FAILED
					if (errSize > 0) {
						Iterator errors  = errList.keySet().iterator();
						OperationStatus attrError = null;
						String attrName = null;
						String attrErrorName = null;
						while (errors.hasNext()) {
							attrName = (String ) errors.next();
							attrError = (OperationStatus) errList.get (attrName);
							
							attrErrorName = attrError.getErrorName ();
							// Each attribute status with a non-success name is set to FAILURE;
							// attribute statuses with a null name are left unchanged.
							if (attrErrorName != null &&
							    !attrErrorName.equals ("COMMON_SUCCESS")) {
								attrError.setStatus (OperationStatus.FAILURE);
							}
						}
						
						Hashtable attrList = null;
						if (data != null) {
							if ((attrList = data.makeAttrList()) != null);
						}
						
						// The element fails outright when the count of erroring attributes is at
						// least the size of its attribute list: 3 errors against 3 attributes
						// gives FAILURE, while 1 against 3 gives PARTIAL_FAILURE. It is counted in
						// failedElements only if its own name had not already counted it.
						if (errSize >= attrList.size()) {
							rspElemStatus.setStatus (OperationStatus.FAILURE);
							rspElemStatus.setErrorName ("COMMON_FAILURE");
							if (name == null || name.equals ("COMMON_SUCCESS"))
								failedElements++;
							if (rspStatus.getStatus() == OperationStatus.SUCCESS) {
								rspStatus.setStatus (OperationStatus.PARTIAL_FAILURE);
								rspStatus.setErrorName ( "COMMON_PARTIAL");	
							}
						}
						else {
							// Fewer attribute errors than attributes makes the element
							// PARTIAL_FAILURE with COMMON_PARTIAL, even when its own name had set
							// it to FAILURE above.
							rspElemStatus.setStatus (OperationStatus.PARTIAL_FAILURE);
							rspElemStatus.setErrorName ("COMMON_PARTIAL");
							if (rspStatus.getStatus() == OperationStatus.SUCCESS) {
								rspStatus.setStatus (OperationStatus.PARTIAL_FAILURE);
								rspStatus.setErrorName ( "COMMON_PARTIAL");	
							}
						}
					}					
				}
			}
			
			// The overall result becomes FAILURE only when every element failed and there was at
			// least one, so an empty response keeps its earlier status. The name is rewritten to
			// COMMON_FAILURE only when it was COMMON_INITIAL or COMMON_PARTIAL, which keeps any
			// more specific overall error name.
			if (failedElements == rsp.size() && failedElements != 0) {
				rspStatus.setStatus (OperationStatus.FAILURE);
				if (rspStatus.getErrorName().equals ("COMMON_INITIAL") ||
				    rspStatus.getErrorName().equals ( "COMMON_PARTIAL") ) {
					rspStatus.setErrorName ( "COMMON_FAILURE");
				}
			}
		}
	}

	/**
	 * Reads gzip bulk-stats files for one device from a directory. For each matching line it
	 * records a PSHistoricalValuesData, keyed first by the attribute's StatsAttrInfo and then by
	 * the file's timestamp, in the map set on the given data. The argument must be a
	 * PSHistoricalBulkData; its directory, start and end times are updated in place, and the same
	 * object is returned.
	 */
	public PSHistoricalBulkData getHistoricalStats(EntityData historicalData) throws Exception {
		
		String bulkStatsFtpDirPath = ((PSHistoricalBulkData)historicalData).getFtpDirPath();
 		Debug.trace ("PerformanceService", 3, "Inside PSHistoricalBulkData.getHistoricalStats()");
 		
 		// A relative directory is resolved under the updateFileLocation resource, so "stats"
 		// becomes that location plus "/stats"; a path starting with / is used as given.
 		if(!bulkStatsFtpDirPath.startsWith("/"))  {
	 		String zmsFtpLocation = CSSBaseOper.getResource("updateFileLocation");
			bulkStatsFtpDirPath = zmsFtpLocation + "/" + bulkStatsFtpDirPath;
	 	}
	 	Debug.trace ("PerformanceService", 3, "Bulk Stats Parsing => Bulk stats files will be looked in :"+bulkStatsFtpDirPath);
		((PSHistoricalBulkData)historicalData).setFtpDirPath(bulkStatsFtpDirPath);
 		
		PSHistoricalBulkData historicalBulkData= (PSHistoricalBulkData)historicalData;
		    BufferedReader zipReader =null;
		    GZIPInputStream gzip = null;
		    // The result map is attached before parsing starts, so it is present, possibly empty,
		    // even when the directory is missing or an exception stops the scan.
		    HashMap hBulkValuesData=new HashMap();
		    BulkStatsAttrMetaInfo statsMetaInfo =null;
		    StatsAttrInfo statsInfo=null;
		    // File names carry a timestamp in the form year.month.day.hour.minute between the
		    // first underscore and ".gz"; this format parses it.
		    SimpleDateFormat expectedFormatter=new SimpleDateFormat("yyyy'.'MM'.'dd'.'HH'.'mm");
		    historicalBulkData.setHistoricalValues(hBulkValuesData);
			try {          
		    	String deviceIP=historicalBulkData.getDeviceIP();
				String logDir = historicalBulkData.getFtpDirPath();
			    // currTime holds the server time until a file timestamp is parsed, and afterward
			    // the most recently parsed timestamp.
			    Date currTime=new Date();
			    Date startTime=historicalBulkData.getStartTime();
			    Date endTime=historicalBulkData.getEndTime();
			    Debug.trace ("PerformanceService", 3, "Bulk Stats Parsing => Current Server Time :"+currTime);
			    Debug.trace ("PerformanceService", 3, "Bulk Stats Parsing => Start Time :"+startTime);
			    Debug.trace ("PerformanceService", 3, "Bulk Stats Parsing => End Server Time :"+endTime);
				File statsBaseDirFile = new File (logDir);			
				if(statsBaseDirFile.exists()){	
					String []fileList=statsBaseDirFile.list();
					Arrays.sort(fileList);
					if((fileList!=null)&&(fileList.length>0)){
						// Files are ordered by the date in their names. The first matching file
						// then sets the returned start time, and the last file in the list, if it
						// matches, sets the end time.
						fileList = CalendarUtil.sortFilenamesByDate(fileList);
						
						// Adsl_Physical entities use the meta info stored under their type name
						// plus "_1_9"; every other type uses its plain type name.
						if (historicalBulkData.getEntityHandle().getTypeAsString().equals("Adsl_Physical")) {
							statsMetaInfo = BulkStatsAttrMapManager.getDefaultMgr().getStatsMetaInfo(historicalBulkData.getEntityHandle().getTypeAsString()+"_1_9");	
						} else {
							statsMetaInfo = BulkStatsAttrMapManager.getDefaultMgr().getStatsMetaInfo(historicalBulkData.getEntityHandle().getTypeAsString());
						}
						boolean firstOne =true;
		    			for(int i=0;i<fileList.length;i++){
		    				String filename =fileList[i];
		    				
		    				Debug.trace ("PerformanceService", 3, "Bulk Stats Parsing => Parsing File Name :"+filename);
		    				if(deviceIP!=null){
			    				// Only .gz files whose names contain the device IP are read; with
			    				// a null device IP no file is read.
			    				if((filename.indexOf(deviceIP)!=-1)&&(filename.indexOf(".gz")!=-1)){
			    					String time=filename.substring(filename.indexOf("_")+1,filename.indexOf(".gz"));
			    					try{
			    						currTime=expectedFormatter.parse(time);
			    					}catch(ParseException e){
			    						
			    					}
			    			    	// A file is read when either bound is missing or when its
			    			    	// timestamp lies between start and end, both inclusive.
			    			    	if((startTime==null)||(endTime==null)||((currTime.compareTo(startTime)>=0)&&(currTime.compareTo(endTime)<=0))){
			    			    		if(firstOne){			    							
			    			    			historicalBulkData.setStartTime(currTime);
			    			    			firstOne=false;
			    			    		}	
			    			    		if(i==(fileList.length-1)){
			    			    		    historicalBulkData.setEndTime(currTime);
			    			    		}
			    			    		String fullFilename = logDir+"/"+filename;
			    				        gzip = new GZIPInputStream(new FileInputStream(fullFilename));        
			    				        zipReader=new BufferedReader(new InputStreamReader(gzip));
			    				        // Open the file
			    				        
					                    String str;
					                    while ((str=zipReader.readLine()) != null) {
						                    // Skips blank lines, lines starting with #, and lines
						                    // whose second character is a dot.
						                    if ((str.trim().length() == 0) || (str.charAt(0) == '#') || (str.charAt(1) == '.') ) {
				                                continue;
				                            }
						                    // Splitting on spaces, parentheses, = and commas
						                    // gives, in order, collection id, interval, OID name
						                    // and instance index, so "1 900 oidA(12)=345" yields
						                    // 1, 900, oidA and 12; tokens that are absent stay
						                    // null.
						                    StringTokenizer strToken = new StringTokenizer(str," ()=,");	                    	
						                    String collectionID = null;
						                    String interval = null;
						                    String instanceIndex = null;
						                    String oidName = null;
						                    Long statValue = new Long(0);
						                    
		                                  	if(strToken.hasMoreTokens()){
		                                		collectionID = strToken.nextToken();
		                                	}
		                                  	if(strToken.hasMoreTokens()){
		                                		interval = strToken.nextToken();
		                                	}
		                                  	if(strToken.hasMoreTokens()){
		                                		oidName = strToken.nextToken();
		                                	}
		                                  	if(strToken.hasMoreTokens()){
		                                		instanceIndex = strToken.nextToken();
		                                	}
		                                  	// The handle type chooses the parser: IpSlaStaticPath
		                                  	// lines are matched on a dotted instance index and all
		                                  	// other types on a numeric interface index; a null
		                                  	// handle skips the line.
		                                  	BaseHandle handle = historicalBulkData.getHandle();
		                                  	if(handle != null) {
			                                  	String statsType = handle.getTypeAsString();
			                                  	if(statsType.equals("IpSlaStaticPath")){
			                                  		
			                                        int actionIndexDotPosition = instanceIndex.indexOf(".");
			                                  		
			                                  		//Format --> <actionIndex>.<rdIndex>.<targetType>.<IP>
			                                  		//Example --> 1.1.1.192.168.254.161 = 0.
			                                  			
			                                  		if(actionIndexDotPosition > 0){
			                                  			IpSlaStaticPathHandle statsHandle =(IpSlaStaticPathHandle) handle;
			                                  			int actionIndex = Integer.parseInt(instanceIndex.substring(0,actionIndexDotPosition));
			                                  			
			                                  			if(actionIndex == statsHandle.getActionIndex()) {
			                                  				
			                                  			    // Finds the second dot as the next dot after the
			                                  			    // first, shifted back into instanceIndex positions.
			                                  			    // For an index starting "2.5." the first dot is at 1
			                                  			    // and the next is at 1 within the remainder, so the
			                                  			    // position is 1+1+1 = 3 and rdIndex is 5.
			                                  			    int rdIndexDotPosition = instanceIndex.substring(instanceIndex.indexOf(".")+1).indexOf(".");
			                                  				rdIndexDotPosition = actionIndexDotPosition + rdIndexDotPosition+1;
			                                  				
				                                  			if(rdIndexDotPosition > 0){
				                                  				int rdIndex = Integer.parseInt(instanceIndex.substring(actionIndexDotPosition+1,rdIndexDotPosition));
				                                  				
					                                  			if(rdIndex == statsHandle.getRdIndex()){	                                  			    	
				                                  			    	    String targetIP = instanceIndex.substring(rdIndexDotPosition+1);
						                                  			    ZIPAddress zTargetIP =new ZIPAddress("targetIP");
						                                  			    zTargetIP.setCurrentValue(targetIP);
						                                  				int targetIPKey=zTargetIP.getCurrentValueAsInt();
						                                  				// A line is kept only when its action index, its rd
						                                  				// index and the integer form of the text after the
						                                  				// second dot all equal the handle's action index, rd
						                                  				// index and handle id.
						                                  				if(targetIPKey == statsHandle.getHandleId()) {
						                                  					// Values are labelled actionIndex-rdIndex-target,
						                                  					// for example "2-5-" followed by the text after the
						                                  					// second dot.
						                                  					String name = (new StringBuffer()).append(actionIndex).append("-").append(rdIndex).append("-").append(targetIP).toString();
														    			    // The value is the text after ")=", so a line ending
														    			    // in ")=17" gives 17.
														    			    String strValue=str.substring(str.indexOf(")=")+2); 	
														    			    statValue= new Long(strValue);
																	    	System.out.println("Stat Value is :"+statValue);
						                                  				    PSHistoricalValuesData valuesData=new PSHistoricalValuesData();                                  				    
															    			valuesData.setObjectID(oidName);
														    			    valuesData.setTime(currTime);     
														    			    valuesData.setValue(statValue);     
														    			    valuesData.setIfName(name);
														    			    valuesData.setCollectionID(Integer.parseInt(collectionID));     
														    			    valuesData.setInterval(Integer.parseInt(interval));	
														    			    // The OID name is mapped to the attribute's
														    			    // StatsAttrInfo, which is marked enabled and used as
														    			    // the outer map key; a second value for the same
														    			    // attribute and timestamp replaces the first.
														    			    statsInfo=statsMetaInfo.getZmsAttrInfoBySnmpAttr(oidName);
														    			    statsInfo.getStatsEnabled().setCurrentValue(1);
														    			    HashMap hValuesData = (HashMap) hBulkValuesData.get(statsInfo);
																    		if(hValuesData!=null){
																    			hValuesData.put(currTime,valuesData);
																    		}else{
																    			hValuesData=new HashMap();
																    		    hValuesData.put(currTime,valuesData);
															                    hBulkValuesData.put(statsInfo,hValuesData);
																    		}			                                  						                                  				    	
					                                  				    }				                                  					                                  				    	
				                                  				}			                                  				
					                                  		}
				                                  		}			                                  		
		                                  			}	                                  		
		                                  		} else {
		                                  			int currentIfIndex=0;
		                                  			try{
		                                  				currentIfIndex=Integer.parseInt(instanceIndex);
		                                  			}catch(NumberFormatException e){
		                                  				//skip lines without a numeric instance index
		                                  				continue;
		                                  			}
			                                  		// Only lines for the requested interface index are
			                                  		// kept.
			                                  		if(currentIfIndex==historicalBulkData.getIfIndex()){
				    			    			    	String strValue=str.substring(str.indexOf("=")+1,str.length());
				    			    			    	//"high,low" values are the two 32-bit halves of a 64-bit counter
				    			    			    	if(strValue.indexOf(",")!=-1){
				    			    			    		long firstValue = Long.parseLong(strValue.substring(0,strValue.indexOf(",")));
				    			    			    		long secValue = Long.parseLong(strValue.substring(strValue.indexOf(",")+1,strValue.length()));	
				    			    			    		// The high half is multiplied by 2^32 (0xFFFFFFFF +
				    			    			    		// 1) and added to the low half, so "1,5" gives
				    			    			    		// 4294967296 + 5 = 4294967301.
				    			    			    		if(firstValue > 0)
				    			    			    		    firstValue=firstValue*(0xFFFFFFFFL +1);
				    			    			    		secValue=firstValue+secValue;
				    			    			    		strValue=Long.toString(secValue);
				    			    			    	}
				    						    		statValue= new Long(Long.parseLong(strValue));
					    			    		    	System.out.println("Stat Value is :"+statValue);
														    				    PSHistoricalValuesData valuesData=new PSHistoricalValuesData();
														    				    valuesData.setObjectID(oidName);
														    			    	valuesData.setTime(currTime);     
														    			    	valuesData.setValue(statValue);     
														    			    	// Interface values take the requested interface name
														    			    	// and index instead of a label built from the line.
														    			    	valuesData.setIfName(historicalBulkData.getIfName());
														    			    	valuesData.setIfIndex(historicalBulkData.getIfIndex());
														    			    	valuesData.setCollectionID(Integer.parseInt(collectionID));     
														    			    	valuesData.setInterval(Integer.parseInt(interval));		
														    			    	statsInfo=statsMetaInfo.getZmsAttrInfoBySnmpAttr(oidName);		
														    			    	statsInfo.getStatsEnabled().setCurrentValue(1);	    			    	
														    			    	HashMap hValuesData = (HashMap) hBulkValuesData.get(statsInfo);
																    		if(hValuesData!=null){
																    			hValuesData.put(currTime,valuesData);
																    		}else{
																    			hValuesData=new HashMap();
																    		    hValuesData.put(currTime,valuesData);
															                    hBulkValuesData.put(statsInfo,hValuesData);
																    		}		
														    				} 
															    		}
		                                  	}
					                          }  
					                          // Each file's reader is closed after its lines are
					                          // read, and the gzip and reader variables are reused
					                          // for the next file.
					                          zipReader.close();
			    			    	    }			    			    			         			    			       
			    			       }
							}
		    			}
			    		// When the caller gave no end time, the end time becomes currTime: the
			    		// last parsed timestamp, or the server time if none was parsed.
			    		if(endTime==null){
		    				historicalBulkData.setEndTime(currTime);
		    			}
		    			// Returns from inside the try once a non-empty directory has been scanned;
		    			// a missing or empty directory falls through to the final return with an
		    			// empty map.
		    			return historicalBulkData;
				}
			}
			}catch (Exception ex) {
				// Any exception, such as an unreadable file or a malformed number, stops the whole
				// scan; the streams are closed and whatever was parsed so far is returned.
				Debug.trace ("PerformanceService", 3, "Bulk Stats Parsing => Exception :"+ex);
				if(gzip!=null)gzip.close();
				if(zipReader!=null)zipReader.close();
			}finally{
				if(gzip!=null)gzip.close();
				if(zipReader!=null)zipReader.close();
			}		
	    		return historicalBulkData;
		}
}
