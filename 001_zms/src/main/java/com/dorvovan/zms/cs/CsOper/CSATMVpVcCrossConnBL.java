package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSATMVpVcCrossConnAdapter;

public class CSATMVpVcCrossConnBL extends CSATMVcCrossConnBL
{
	/**
	 * Purpose: 
	 *	Allow for any processing that needs to occur before the delete is 
	 *	sent to DS. In this case, it will change the uplink VC info to 
	 *	proxy port info.
	 *
	 * @exception:		ZMSException
	 *
	 * @return:			none
	 */
	protected void preDeleteOper() throws ZMSException
	{
		// The superclass pre-delete step runs before the uplink side is rewritten, so it sees the
		// request data exactly as the client sent it.
		super.preDeleteOper();

		// get the data from the request
		CommonRequestElement reqElem = request.getCommonRequestElement( 0 );
		// Only element 0 is rewritten; any further elements in the request keep their uplink
		// values.
		CSATMVcCrossConnData	vpVc = (CSATMVcCrossConnData)reqElem.getData();
		
		// change the uplink VC info to represent the Cell Relay Proxy
		// physical port
		changeUplinkToProxy( vpVc );
	}


	// processDeleteRelatives
	/**
	 * Purpose:
	 *		Process the deletion for related objects

	 * @exception ZMSException
	 */	
	protected void processDeleteRelatives( ) throws ZMSException
	{
		super.processDeleteRelatives();

		CommonRequestElement reqElem = request.getCommonRequestElement( 0 );

		// Delete the VP connection associated with this VP VC connection, but only
		// if this VC is not on a VP already.
		CSATMVcCrossConnData	data = ( CSATMVcCrossConnData )reqElem.getData();
		CSDeviceData devData = getDeviceData();
		// When the VC already rides on an existing VP, there is no proxy point-to-point to remove,
		// so the related VP delete is skipped.
		if ( false == CSATMVpVcCrossConnAdapter.isVcOnVp(data, devData, transId) )
		{
			try
			{
				CommonResponse vpRsp = deleteRelatedVpConn( data, devData );
				// A null response means the VP delete threw and was only traced. Nothing is copied
				// into the overall status then, so the original delete still reports success.
				if ( vpRsp != null && !CSBLOperUtil.isOk( vpRsp ) )
				{
					// The error name and details are copied onto the existing overall status
					// without touching its severity, so the main delete's outcome stands.
					OperationStatus os = response.getOverallStatus();
					// would like to report that the related, recycled connection was
					// not deleted, but don't want to prevent the original delete from 
					// succeeding, if everything else was successful.
					os.setErrorName( vpRsp.getOverallStatus().getErrorName() );
					os.setDetails( vpRsp.getOverallStatus().getDetails() ); 
					response.setOverallStatus( os );
				}
			}
			catch ( ZMSException e  )
			{
				// would like to report that the related, recycled connection was
				// not deleted, but don't want to prevent the original delete from 
				// succeeding, if everything else was successful.
				OperationStatus os = response.getOverallStatus();
				os.setErrorName( e.getErrorName() );
				os.setDetails( e.getDetails() );
				response.setOverallStatus( os );
			}
			catch ( Exception e )
			{
				// would like to report that the related, recycled connection was
				// not deleted, but don't want to prevent the original delete from 
				// succeeding, if everything else was successful.
				OperationStatus os = response.getOverallStatus();
				os.setErrorName( e.toString() );
				os.setDetails( e.toString() );
				response.setOverallStatus( os );
			}
		}
	}


	//////////////////////////////
	// Private Methods
	/**
	 * Purpose:
	 *		Delete the related VP connection associated with the VP VC cross-
	 *		connect that has previously (or will subsequently be) deleted.
	 *
	 * @param  vpVc		CSATMVcCrossConnData
	 * @param  device	CSDeviceData
	 * @exception ZMSException
	 *
	 * @returns CommonResponse
	 */
	private CommonResponse deleteRelatedVpConn( CSATMVcCrossConnData vpVc, CSDeviceData device ) 
		throws ZMSException 
	{
		// If no Cell Relay Proxy port is found this is null, and the element added below then
		// wraps a null data object.
		CSAtmVpCrossConnData vpConn = getProxyVPconnection( vpVc, device );

		// The copy gives the VP delete the same session and transaction context as the VC delete.
		// The VP connection is added as a new element of that copy.
		CommonRequest delReq = request.createCopy();
		CommonResponse delVpRsp = null;
		CSBLOper vpConnBL = null;
		delReq.addCommonRequestElement( new CommonRequestElement ( vpConn ) );
		
		//create a BL for delete related CSAtmVpCrossConn
		vpConnBL = CSEntityDataUtil.createBL(vpConn);
		// The new BL must be initialised from this one before use, or it lacks the session and
		// transaction state that delete needs.
		initBL(vpConnBL);
		try
		{
			// delete the VP connection
			delVpRsp = vpConnBL.delete( delReq );
		}
		catch ( Exception e )
		{
			// This exception is not rethrown, so delVpRsp stays null and the caller treats the VP
			// delete as not attempted.
			Debug.trace("ConfigService", 1,
				e + " occurred deleting VP proxy connection for " +
				vpVc.getName().getCurrentValue() );
		}

		// The delete event is sent only when the VP delete succeeded, so clients never see a
		// removal that did not happen.
		if( CSBLOperUtil.isOk( delVpRsp ))
		{
			 CSBaseOper.notifyEvent( session, delVpRsp, ZMSRequestTypes.DELETE );
		}

		// return the response status for the delete.
		return delVpRsp;		
	}


	/**
	 * Purpose:
	 *		Return the associated (possibly related, but to be recycled) VP connection
	 *		for the VP VC cross-connection to be deleted.
	 *
	 * @param  vpVc		CSATMVcCrossConnData
	 * @param  device	CSDeviceData
	 * @exception	 ZMSException
	 *
	 * @return	CSAtmVpCrossConnData
	 */
	private CSAtmVpCrossConnData getProxyVPconnection( CSATMVcCrossConnData vpVc, CSDeviceData device )
		throws ZMSException
	{
		// A null result means neither lineGroupId of the cross-connect is a Cell Relay Proxy port,
		// so there is no VP connection to look up.
		CSPhysicalData	proxyData = getCellRelayProxy( vpVc, device );
		if ( proxyData == null )
		{
			return null;
		}		
		
		BaseFilter		filter = null;
		CommonResponse	rsp = null;

		String proxyLgId = proxyData.getLineGroupId().getCurrentValueAsString();
		// The VPI is taken from whichever side of the cross-connect carries the proxy's
		// lineGroupId.
		String proxyVpi = getCellRelayProxyVpi( vpVc, proxyLgId); 

		try
		{
			filter = new BaseFilter( "AtmVpCrossConn" );
			filter.setQueryElement( "lowLgid", proxyLgId );
			filter.setQueryElement( "lowVpi", proxyVpi );
			// The proxy can sit on either end of the VP connection. The low end is searched first,
			// then the high end, and the first match wins.
			rsp = listChildren( device, filter );			
			
			if ( rsp!= null && rsp.size() > 0 )
			{
				return ( CSAtmVpCrossConnData ) rsp.getCommonResponseElement( 0 ).getData();
			}

			filter = new BaseFilter( "AtmVpCrossConn" );
			filter.setQueryElement( "hiLgid", proxyLgId );
			filter.setQueryElement( "highVpi", proxyVpi );
			rsp = listChildren( device, filter );			
			
			if ( rsp!= null && rsp.size() > 0 )
			{
				return ( CSAtmVpCrossConnData ) rsp.getCommonResponseElement( 0 ).getData();
			}
		}
		catch ( Exception e )
		{
			Debug.trace( "ConfigService", 1,
				e + " occurred locating VP proxy connection for " +
				proxyData.getName().getCurrentValue() );
			// Any lookup failure is rethrown as ZMSException, which the caller records in the
			// overall status without failing the delete.
			throw new ZMSException( e + " occurred locating VP proxy connection." );
		}

		Debug.trace( "ConfigService", 1,
			"Unable to find VP proxy connection for " +
				proxyData.getName().getCurrentValue());
		// Reached when neither end matches. Unlike a missing proxy port, which returns null, this
		// case throws.
		throw new ZMSException( "Unable to find VP proxy connection.");
	}
	
	
	/**
	 * Purpose:
	 *		Replace the appropriate (uplink) VC information of the VP VC cross-connect
	 *		with information pertaining to the related Cell Relay Proxy explicitly
	 *		point-to-point connected to the VP associated with the VP VC cross-connect 
	 *		being deleted. The request/data shall be modified, since the explicit point-to-
	 *		point will be recycled instead of being deleted.
	 *
	 * @param  vpVc		CSATMVcCrossConnData
	 * @exception ZMSException
	 *
	 * @return	none
	 */
	private void changeUplinkToProxy( CSATMVcCrossConnData vpVc )
		throws ZMSException
	{
		int		uplinkLgId;
		String	uplinkVpi;
		CSDeviceData devData = getDeviceData();

		// get the line-group-id for the uplink, i.e., the non-Cell-Relay Proxy in the VP VC
		// cross-connect
		uplinkLgId = getUplinkLgId( vpVc, devData );
		uplinkVpi = getUplinkVpi( vpVc, uplinkLgId );

		// okay, now that the uplink of the VP connection is known, find the related
		// point-to-point Cell Relay Proxy connection made to the VP and change the
		// VP VC cross-connect data to represent the proxy connection, rather than
		// the uplink connection.  This will keep this cross-connect instance from 
		// being deleted from the device, but will delete the point-to-point connection
		// thus allowing it to be recycled.
		BaseFilter		filter = null;
		CommonResponse	rsp = null;

		try
		{
			filter = new BaseFilter( "AtmVpCrossConn" );
			filter.setQueryElement( "lowLgid", String.valueOf( uplinkLgId ) );
			filter.setQueryElement( "lowVpi", uplinkVpi );
			// The lookup uses the protected device field, while getDeviceData() is only used to
			// work out the uplink.
			rsp = listChildren( device, filter );			
			
			if ( rsp!= null && rsp.size() > 0 )
			{
				// found it, now get the uplink information and
				// modify the VPconn data to use the proxy point-to-point
				CSAtmVpCrossConnData vpConn = ( CSAtmVpCrossConnData ) rsp.getCommonResponseElement( 0 ).getData();
				// When the uplink is the low end of the VP connection, the proxy is its high end.
				// Its lgid, vpi and ifIndex replace the uplink side of the VC data.
				updateToProxy( vpVc, uplinkLgId, 
					vpConn.getHiLgid().getCurrentValue(), 
					vpConn.getHiVpi().getCurrentValue(), 
					vpConn.getHiIfIndex().getCurrentValue() );
				return;
			}

			filter = new BaseFilter( "AtmVpCrossConn" );
			filter.setQueryElement( "hiLgid", String.valueOf( uplinkLgId ) );
			filter.setQueryElement( "highVpi", uplinkVpi );
			rsp = listChildren( device, filter );			
			
			if ( rsp!= null && rsp.size() > 0 )
			{
				// found it, now modify the VPconn data to use the proxy point-to-point
				CSAtmVpCrossConnData vpConn = ( CSAtmVpCrossConnData ) rsp.getCommonResponseElement( 0 ).getData();
				// This is the mirror case: the uplink is the high end, so the proxy values come
				// from the low end.
				updateToProxy( vpVc, uplinkLgId, 
					vpConn.getLowLgid().getCurrentValue(), 
					vpConn.getLowVpi().getCurrentValue(), 
					vpConn.getLowIfIndex().getCurrentValue() );
				return;
			}
		}
		catch ( Exception e )
		{
			// no need to tell the client that the VPconn vc cross-connect will _not_ be reused
			// if the cross-connect is being deleted, however, this can only be reused
			// if the uplink information can be switched. So, a failure to get and set this
			// information will result in the entire operation being rolled-back.
			Debug.trace( "ConfigService", 1,
				e + " occurred changing uplink info to proxy info for " +
				vpVc.getInstanceKey().getCurrentValueAsString() );
			throw new ZMSException( e + " occurred locating VP proxy connection." );
		}

		Debug.trace( "ConfigService", 1,
			"Unable to find VP proxy connection for " +
				vpVc.getInstanceKey().getCurrentValueAsString());
		// With no VP connection on the uplink, the uplink side cannot be switched to the proxy, so
		// the delete is rolled back.
		throw new ZMSException( "Unable to find VP proxy connection.");
	}
	
	
	/**
	 * Purpose:
	 *		Get the AAL2 Cell Relay Proxy physical port associated with/explicitly p-to-p
	 *		connected to the VP on which this VP VC cross-connect will reside.
	 *
	 * @param  vpVc		CSATMVcCrossConnData
	 * @param  device	CSDeviceData
	 * @exception		 ZMSException
	 *
	 * @return	CSPhysicalData
	 */
	private CSPhysicalData getCellRelayProxy(CSATMVcCrossConnData vpVc, CSDeviceData device )
		throws ZMSException
	{        
		BaseFilter		filter = null;
		CommonResponse	rsp = null;

		filter = new BaseFilter( "CellRelayProxy_Physical" );
		// The hi lineGroupId is checked first. If both ends were proxy ports, the hi one would be
		// returned.
		filter.setQueryElement( "lineGroupId", vpVc.getHiLgid().getCurrentValueAsString() );
		rsp = listChildren( device, filter );
		
		if ( rsp!= null && rsp.size() > 0 )
		{
			return ( CSPhysicalData ) rsp.getCommonResponseElement( 0 ).getData();
		}

		filter = new BaseFilter( "CellRelayProxy_Physical" );
		filter.setQueryElement( "lineGroupId", vpVc.getLowLgid().getCurrentValueAsString() );
		rsp = listChildren( device, filter );			
		
		if ( rsp!= null && rsp.size() > 0 )
		{
			return ( CSPhysicalData ) rsp.getCommonResponseElement( 0 ).getData();
		}
	
		return null;
	}

	/**
	 * Purpose:
	 *		Return the line-group-id for the VP VC cross-connect that is not associated
	 *		with the Cell Relay Proxy.  It is the _uplink_ portion of the cross-connect.
	 *
	 * @param  vpVc  CSATMVcCrossConnData,   
	 * @param  device  CsDeviceData
	 * @exception		 ZMSException
	 *
	 * @return	int
	 */
	private int getUplinkLgId( CSATMVcCrossConnData vpVc, CSDeviceData device )
		throws ZMSException
	{
		BaseFilter		filter = null;
		CommonResponse	rsp = null;

		// If the hi side is a DS3 unchannelized port, the low side counts as the uplink. Otherwise
		// the hi side is assumed to be the uplink, even if neither side is DS3.
		filter = new BaseFilter( "DS3Unchannelized_Physical" );
		filter.setQueryElement( "lineGroupId", vpVc.getHiLgid().getCurrentValueAsString() );
		rsp = listChildren( device, filter );			
		
		if ( rsp!= null && rsp.size() > 0 )
		{
			return vpVc.getLowLgid().getCurrentValue();
		}

		return vpVc.getHiLgid().getCurrentValue();
	}
	

	/**
	 * Purpose:
	 *		Return VPI on which the VP VC cross-connect is transmitted/recieved on the
	 *		Cell Relay Proxy side of the cross-connect.
	 *
	 * @param vpVc  CSATMVcCrossConnData
	 * @param proxyLgId string
	 *
	 * @return	String
	 */
	private String getCellRelayProxyVpi( CSATMVcCrossConnData vpVc, String proxyLgId )
	{
		// When both sides share the proxy lineGroupId, the hi VPI is the one used.
		if ( vpVc.getHiLgid().getCurrentValueAsString().equals( proxyLgId ) )
		{
			return vpVc.getHiVpi().getCurrentValueAsString();
		}

		return vpVc.getLowVpi().getCurrentValueAsString();
	}
	
	
	/**
	 * Purpose:
	 *		Return VPI on which the VP VC cross-connect is transmitted/recieved on the
	 *		UPLINK side of the cross-connect, if not the line-group-id matches what
	 *		is on the hi side, then assume the low side is the uplink.
	 *
	 * @param vpVc  CSATMVcCrossConnData
	 * @param uplinkLgId int
	 *
	 * @return	String
	 */
	private String getUplinkVpi( CSATMVcCrossConnData vpVc, int uplinkLgId )
	{
		// This must match getUplinkLgId's choice so that the VPI and lineGroupId come from the
		// same side.
		if ( vpVc.getHiLgid().getCurrentValue() == uplinkLgId )
		{
			return vpVc.getHiVpi().getCurrentValueAsString();
		}

		return vpVc.getLowVpi().getCurrentValueAsString();
	}
	
	
	/**
	 * Purpose:
	 *		Replace the appropriate (uplink) VC information of the VP VC cross-connect
	 *		with information pertaining to the related Cell Relay Proxy explicitly
	 *		point-to-point connected to the VP associated with the VP VC cross-connect 
	 *		being deleted. The request/data shall be modified, since the explicit point-to-
	 *		point will be recycled instead of being deleted.
	 *
	 * @param  vpVc		CSATMVcCrossConnData
	 * @param  uplinkLgId  int
	 * @param  proxyLgId  int
	 * @param  proxyVpi  int
	 * @param  proxyIfIndex int
	 *
	 * @return	none
	 */
	private void updateToProxy( CSATMVcCrossConnData vpVc, int uplinkLgId,
		int proxyLgId, int proxyVpi, int proxyIfIndex )
	{
		// The side compared here must be the same side getUplinkVpi used, so only the uplink
		// triple is overwritten and the proxy side is left as it is.
		if ( vpVc.getHiLgid().getCurrentValue() == uplinkLgId )
		{
			vpVc.setHiLgid( proxyLgId );
			vpVc.setHiVpi( proxyVpi );
			vpVc.setHiIfIndex( proxyIfIndex );
		}
		else
		{
			vpVc.setLowLgid( proxyLgId );
			vpVc.setLowVpi( proxyVpi );
			vpVc.setLowIfIndex( proxyIfIndex );
		}
	}
}
