/*
 * Answers a get for a CIDs-per-VCL map by working out which CIDs are still free on an AAL2 VCL
 * endpoint; list, add, modify and delete are all refused at validation. Request element 0 holds
 * the map data, and its handle's parent is the VCL endpoint handle. That endpoint's data is read
 * from the DS for its min and max CID, and its ATMCid children give the CIDs in use. Those CIDs
 * are removed from the min-to-max range string, and the result is stored on the map data that was
 * placed in the response.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.CidsPerVclMapHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSCidsPerVclMapData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

import java.util.Iterator;
import java.util.Vector;

public class CSCidsPerVclMapBL extends CSBLOper
{
    /**
    * Constants
    */
    public static final int MIN_CID = 16;
    public static final int MAX_CID = 255;
    protected CSDeviceData device;
    /**
     * A get always runs createMap and so createCidsMap.
     */
    protected void getOper() throws ZMSException
    {	
        createMap();                
    }


    
    protected void createMap() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSCidsPerVclMapBL.createMap() begin");

        createCidsMap();

        Debug.trace("ConfigService", 3, "CSCidsPerVclMapBL.createMap() end");
    }
    
    
    protected void createCidsMap() throws ZMSException
    {
    	Debug.trace("ConfigService", 3, "CSCidsPerVclMapBL.createCidsMap() begin");
    	
    	// Only element 0 of the request is read; any other elements are ignored.
    	Integer key = new Integer(0);
        CommonRequestElement currElem;
        currElem = request.getCommonRequestElement(key);
        CSCidsPerVclMapData cidsPerVclMapData = (CSCidsPerVclMapData)(currElem.getData());               
        // The map data goes into the response under key 0 before its available range is filled in
        // later in this method.
        response.addCommonResponseElement(key, new CommonResponseElement(cidsPerVclMapData));
        
        CidsPerVclMapHandle handle = (CidsPerVclMapHandle)cidsPerVclMapData.getHandle();
        Aal2VclAtmEndPointHandle vclHandle = (Aal2VclAtmEndPointHandle)handle.getParentHandle();
        // The device handle is two levels above the VCL endpoint handle.
        DeviceHandle devHandle = (DeviceHandle)vclHandle.getParentHandle().getParentHandle();

        // get Aal2VclAtmEndPointData from ds (we need min and max cid)
        CSAal2VclAtmEndPointData aal2VclData = getAal2VclDataFromDS(vclHandle);        

        // get vector containing the cids for this vcl
        Vector cidsList = getVclCidsList(aal2VclData);
        
        // store the range of cids still available on this vcl
    	setCidsPerVclPortMapData(cidsList, aal2VclData, cidsPerVclMapData);	
        
        // Success is set only when every earlier step returned without throwing.
        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS,
                    "COMMON_SUCCESS");
            response.setOverallStatus(os);
        
        Debug.trace("ConfigService", 3, "CSCidsPerVclMapBL.createCidsMap() end:\n");
    }    

    /* gets the Aal2VclAtmEndPointData from DS for the given Aal2VclAtmEndPointHandle
	*/
    protected CSAal2VclAtmEndPointData getAal2VclDataFromDS(Aal2VclAtmEndPointHandle aal2VclHandle) throws ZMSException
    {
    	Debug.trace("ConfigService", 3, "CSCidsPerVclMapBL.getAal2VclDataFromDS() begin");
    	CSAal2VclAtmEndPointData aal2VclData;

    	// Any failure reading the endpoint, whatever its cause, is reported as CS_INVALID_DATA and
    	// the original exception is dropped.
    	try{
    		aal2VclData = (CSAal2VclAtmEndPointData)getCSEntityFromDs (aal2VclHandle);
    	}
    	catch( Exception e ) {
            ZMSException zms = new ZMSException("CS_INVALID_DATA");
            throw(zms);
        }

        Debug.trace("ConfigService", 3, "CSCidsPerVclMapBL.getAal2VclDataFromDS() end");
        return aal2VclData;
    }
    
    
    /* 
    * gets the list of CIDs currently in use by the given Aal2VclAtmEndPointData
    * by listing its "ATMCid" children.  The cid is the index of each ATMCid
    */	
    public Vector getVclCidsList(CSAal2VclAtmEndPointData aal2VclData) throws ZMSException
    {
    	Debug.trace("ConfigService", 3, "CSCidsPerVclMapBL.getVclCidsList() begin");
    	CommonResponse cidsRsp = null;
    	Integer next;
    	Vector cidsList = new Vector();
    	
        BaseFilter filter = new BaseFilter("ATMCid");        
        // Query Entity children for atmcid
        cidsRsp = listChildren(aal2VclData, filter); 

        // gather the cids in use from atmCid
        for (Iterator iter = cidsRsp.getKeys(); iter.hasNext();)
		{
        	next =  (Integer)iter.next ();
        	CommonResponseElement elem = cidsRsp.getCommonResponseElement(next);
            CSATMCidData cidData = (CSATMCidData)elem.getData();      
            // Each CID is stored as a string, so setCidsPerVclPortMapData has to parse it back
            // into an int.
            cidsList.add(cidData.getIndex().getCurrentValueAsString());          
		}
        
        Debug.trace("ConfigService", 3, "CSCidsPerVclMapBL.getVclCidsList() end");
        return cidsList;
    }	
    
    /**
     * Starts from the endpoint's full min-to-max range and takes out each CID in use. For example,
     * min 16, max 20 and in-use "17" and "19" leave 16, 18 and 20 available.
     */
    public void setCidsPerVclPortMapData(Vector cidsList, CSAal2VclAtmEndPointData aal2VclData, CSCidsPerVclMapData cidsPerVclMapData) throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSCidsPerVclMapBL.setCidsPerVclPortMapData() begin");

		int minCid = aal2VclData.getMinCid().getCurrentValue();
		int maxCid = aal2VclData.getMaxCid().getCurrentValue();

		String vclCidsRange = StringRangeParser.createRange(minCid, maxCid);
		
		for(int i = 0; i < cidsList.size(); i++)
		{
			// A CID string that is not an integer throws NumberFormatException here.
			int cid = Integer.parseInt((String)cidsList.elementAt(i));

			vclCidsRange = StringRangeParser.removeValueFromRange(cid, vclCidsRange);
		}
		
		cidsPerVclMapData.putAvailableCidsRange(vclCidsRange);
		
		Debug.trace("ConfigService", 3, "CSCidsPerVclMapBL.setCidsPerVclPortMapData() end");
	}
    

    /**
     * Each refusal sets a failure status on the response and then throws, so the caller gets both
     * the status and the exception.
     */
    protected void validateListRequest() throws ZMSException
    {        
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
            "CS_LIST_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }

    protected void validateAddRequest() throws ZMSException
    {        
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
            "CS_ADD_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }

    protected void validateModifyRequest() throws ZMSException
    {        
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
            "CS_MODIFY_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }

    protected void validateDeleteRequest() throws ZMSException
    {        
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
            "CS_DELETE_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }
 
}
