package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IsdnCidsPerVclMapHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSIsdnCidsPerVclMapData;

import java.util.Iterator;
import java.util.Vector;

/**
 * Computes the free AAL2 CIDs on a VCL, with the D channel range fixed at 128 to 159 inclusive.
 */
public class CSIsdnCidsPerVclMapBL extends CSCidsPerVclMapBL {
	public static final int MIN_D_CID = 128;
	public static final int MAX_D_CID = 159;
	
	/**
	 * Gets the specified abstraction.
	 */
	protected void getOper() throws ZMSException {
		createMap();
	}

	protected void createMap() throws ZMSException {
		Debug.trace ("ConfigService", 3,
				"CSIsdnCidsPerVclMapBL.createMap() begin");
				
		// Create the Cids map.
		createCidsMap();
		
		Debug.trace ("ConfigService", 3,
			"CSIsdnCidsPerVclMapBL.createMap() end");	
	}


	/**
	 * Collects the CIDs already used on the AAL2 VCL of the request
	 * and fills the map with the remaining free ones.
	 * 
	 * @throws ZMSException.
	 */
	protected void createCidsMap() throws ZMSException {
		Debug.trace ("ConfigService", 3,
				"CSIsdnCidsPerVclMapBL.createCidsMap() begin");
		// Only the element under key 0 is read; any other request elements are ignored.
		Integer key = new Integer( 0 );
		CommonRequestElement currElem = request.getCommonRequestElement( key );
		
		CSIsdnCidsPerVclMapData cidsPerVclMapData = 
			(CSIsdnCidsPerVclMapData)currElem.getData();
		// The response element wraps the same data object, so the range filled in later by
		// setCidsPerVclPortMapData appears in the response.
		response.addCommonResponseElement( key, 
					new CommonResponseElement( cidsPerVclMapData ) );
		IsdnCidsPerVclMapHandle handle = 
			(IsdnCidsPerVclMapHandle)cidsPerVclMapData.getHandle();
		
		// Get the AAL2 Vcl of the port.
		Aal2VclAtmEndPointHandle vclHandle =
			(Aal2VclAtmEndPointHandle)handle.getParentHandle();
		// devHandle is read here but not used further in this method.
		DeviceHandle devHandle = 
					(DeviceHandle)vclHandle.getParentHandle().getParentHandle();
		CSAal2VclAtmEndPointData aal2VclData =
			getAal2VclDataFromDS( vclHandle );
		
		// Get the Cids used by this map.
		Vector cidsList = getVclCidsList( aal2VclData );
		
		setCidsPerVclPortMapData( cidsList, aal2VclData, cidsPerVclMapData );
		
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, 
													"COMMON_SUCCESS");
		response.setOverallStatus(os);
		
		Debug.trace ("ConfigService", 3,
				"CSIsdnCidsPerVclMapBL.createCidsMap() end:\n");			
	}

	/**
	 * Lists the ATMCids of the given AAL2 VCL in the D channel CID range.
	 *
	 * @param aal2VclData	the AAL2 VCL.
	 * 
	 * @return Vector	containing strings which represents the CIDs numbers 
	 * 					reserved for this VCL.
	 */
	public Vector getVclCidsList(CSAal2VclAtmEndPointData aal2VclData) 
							throws ZMSException {
		// Only CIDs with index between MIN_D_CID and MAX_D_CID are returned; an empty Vector means
		// none are in use.
		Debug.trace ("ConfigService", 3,
				"CSIsdnCidsPerVclMapBL.getVclCidsList() begin");
		CommonResponse cidsRsp = null;
		Vector cidsList = new Vector();
		BaseFilter filter = new BaseFilter( "ATMCid" );
		String minD = Integer.toString(MIN_D_CID);
		String maxD = Integer.toString(MAX_D_CID);
		// Two query elements on "index" with the same operator bound the listing to the D channel
		// range.
		filter.setQueryElement( "index", minD, "\u0013" );
		filter.setQueryElement( "index", maxD, "\u0013" );
		cidsRsp = listChildren( aal2VclData, filter );
		
		Iterator iter = cidsRsp.getKeys();
		while ( iter.hasNext() ){
			Integer key = (Integer) iter.next();
			CommonResponseElement elem =
			 	cidsRsp.getCommonResponseElement( key );
			CSATMCidData cidData = ( CSATMCidData ) elem.getData();
			// The indexes are stored as strings; setCidsPerVclPortMapData parses them back to int.
			cidsList.add( cidData.getIndex().getCurrentValueAsString() );
		}
		Debug.trace ("ConfigService", 3,
				"CSIsdnCidsPerVclMapBL.getVclCidsList() end");			
		return cidsList;
	}
	
	/**
	 * Update the CSIsdnCidsPerVclMapData Object with the range of 
	 * currently-free Cids (availableCidsRange).
	 *
	 * @param cidsList			Vector of Strings with CID numbers.
	 * @param aal2VclData		the AAL2 VCL.
	 * @param cidsPerVclMapData	the map to update.
	 * @throws ZMSException
	 */
	public void setCidsPerVclPortMapData( Vector cidsList, 
						CSAal2VclAtmEndPointData aal2VclData,
						CSIsdnCidsPerVclMapData cidsPerVclMapData) 
					throws ZMSException {
		Debug.trace ("ConfigService", 3,
				"CSIsdnCidsPerVclMapBL.setCidsPerVclPortMapData() begin");
		// The range starts at the VCL's own minimum CID rather than MIN_D_CID, but always ends at
		// MAX_D_CID. For example, a minimum of 128 with CIDs 130 and 131 in use gives 128..159
		// without 130 and 131.
		int minCid = aal2VclData.getMinCid().getCurrentValue();
		int maxCid = MAX_D_CID;
		int cid;
		
		String vclCidsRange = 
			StringRangeParser.createRange( minCid, maxCid );
		
		for (int i = 0; i < cidsList.size(); i++) {
			// A non-numeric entry throws NumberFormatException, which is not caught here.
			cid = Integer.parseInt( (String)cidsList.elementAt(i) );
			vclCidsRange = StringRangeParser.removeValueFromRange(cid, 
																vclCidsRange);
		}
		cidsPerVclMapData.putAvailableCidsRange( vclCidsRange );
		Debug.trace ("ConfigService", 3,
				"CSIsdnCidsPerVclMapBL.setCidsPerVclPortMapData() end");					
	}

}
