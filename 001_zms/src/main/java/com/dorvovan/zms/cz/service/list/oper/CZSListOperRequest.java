/*
 * Produces the response to a list request, either by calling list on the configuration service
 * bean or, when CZAAppController.SIMULATING is set, by building fixed in-memory responses.
 * makeRequest is the entry point: it reads the CZSListServiceRequest held by the base class and
 * traces the filter type, then either calls simulate() or sends createRequest() through the bean
 * and passes the result to validate(). simulate() picks one private builder by the request's type
 * string, and for cards and physical ports by a parent's type, then sets a success overall status
 * on whatever it gets back. validate() reduces a failed bean response to a status-only response
 * after showing an error dialog, and any exception from the bean path becomes a status-only
 * response too.
 */
package com.dorvovan.zms.cz.service.list.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.handles.DASPCardHandle;
import com.dorvovan.zms.common.handles.DS3CardHandle;
import com.dorvovan.zms.common.handles.DSLCardHandle;
import com.dorvovan.zms.common.handles.DSLPhysicalHandle;
import com.dorvovan.zms.common.handles.EtherCardHandle;
import com.dorvovan.zms.common.handles.EtherPhysicalHandle;
import com.dorvovan.zms.common.handles.InfoServCardHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.SubDataConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubscriberHandle;
import com.dorvovan.zms.common.handles.T3PhysicalHandle;
import com.dorvovan.zms.common.handles.VASPCardHandle;
import com.dorvovan.zms.common.handles.ZEdgeBH2ADeviceHandle;
import com.dorvovan.zms.common.handles.ZEdgeH2ADeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsData.CSBANDeviceData;
import com.dorvovan.zms.cs.CsData.CSDASPCardData;
import com.dorvovan.zms.cs.CsData.CSDS3CardData;
import com.dorvovan.zms.cs.CsData.CSDSLCardData;
import com.dorvovan.zms.cs.CsData.CSDSLPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEtherCardData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cs.CsData.CSInfoServCardData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSSubDataConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cs.CsData.CST3PhysicalData;
import com.dorvovan.zms.cs.CsData.CSVASPCardData;
import com.dorvovan.zms.cs.CsData.CSZEdgeBH2ADeviceData;
import com.dorvovan.zms.cs.CsData.CSZEdgeH2ADeviceData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.list.CZSListService;

import java.util.Vector;

/**
 * ListOperRequest is a concrete subclass of BaseListOperRequest that 
 * overrides the makeRequest() operation.  The makeRequest() will list
 * the requested objects via the configuration service bean, or return
 * simulated data when the application is simulating.
 *
 */
public class CZSListOperRequest extends CZSBaseListOperRequest
{

	/******************************************************************
	 * Constructs a management object for making the request.
	 *
	 * @param service  The service that is initiating the request
	 * @param request  The request that contains the details of the request
	 * @param listen   The listener to notify on completion of the request
	 ******************************************************************/
	public CZSListOperRequest( CZSListService service, 
							   CZSListServiceRequest request, 
							   CZSServiceResponseListener listen )
	{
		// This class declares no fields; service, request and listener go to the base class, and
		// the methods below read them back through getService() and getServiceRequest().
		super( service, request, listen );
	}

	/******************************************************************
	 * Makes the actual request through the configuration service bean,
	 * or returns simulated data when the application is simulating.
	 *
	 * @return the resulting list response
	 ******************************************************************/
	public BaseResponse makeRequest()
	{

		// The cast assumes the base class holds a CZSListServiceRequest; any other request type
		// throws ClassCastException here, before the try block, so it leaves makeRequest uncaught.
		CZSListServiceRequest req = (CZSListServiceRequest)getServiceRequest();

		CZFWLog.level2Trace( "CZSListOperRequest - makeRequest()" );
		CZFWLog.level2Trace( "- Filter type = " + req.getType() );


		CZFWBaseObject obj = null;
		// instanceof is false for null and for any other type, so in those cases the parent trace
		// is simply skipped; obj is only read for this trace in makeRequest.
		if( getServiceRequest().getClientData() instanceof CZFWBaseObject )
		{
			obj = (CZFWBaseObject)(getServiceRequest().getClientData());
			// Walks from the client object to its parent's handle to log the handle type's current
			// value, which helps when matching a list call to the tree node that asked for it.
			CZFWLog.level2Trace( "- parent handle type = " 
							  + obj.getParent().getHandle().getType().getCurrentValue() );
		}

		// Checked before the bean is looked up, so a simulating run never touches the service
		// stub, and its result skips validate() because simulate() sets its own overall status.
		if( CZAAppController.SIMULATING )
		{
			return simulate();
		}

		CommonResponse resp;
		try
		{
			// The stub cast sits inside the try, so a stub of the wrong type is reported through
			// the same dialog and status path as a failed list call.
			ConfigService test_bean = (ConfigService) this.getService().getServiceStub();
			// The bean result is cast to CommonResponse; a different result type throws
			// ClassCastException and lands in the catch below.
			resp = (CommonResponse)(test_bean.list( createRequest() ));
			// validate() may hand back a different, element-free response, so resp is reassigned
			// rather than used as it came from the bean.
			resp = validate( resp );
		}
		catch( Exception e )
		{
			// Every exception type is handled the same way: trace it, show an error dialog, then
			// return a response that only carries a status, so makeRequest never returns null from
			// this path.
			CZFWLog.exceptionTrace( e );
			CZFWOptionDialog mb = new CZFWOptionDialog();
			// The dialog text joins the localized "beanListException" message with the exception's
			// toString(), so the user sees both the generic message and the concrete cause.
			mb.showError( getService().getFrame(), CZSListService.getErrorString( "beanListException" ) 
						 + " - " + e.toString());
			// The status is built from the exception and the error key "CZ_CS_LIST_EXCEPTION",
			// giving listeners a fixed name to test for this failure.
			OperationStatus status = createOperationStatus( e, "CZ_CS_LIST_EXCEPTION" );
			resp = new CommonResponse( status );
		}
		return resp;

	}

	/**
	 * Returns a CommonResponse with no elements.
	 */
	private CommonResponse getFans()
	{
		CommonResponse resp = new CommonResponse();
		Vector elements = new Vector();

		return resp;
	}

	/**
	 * Returns a CommonResponse with no elements.
	 */
	private CommonResponse getPower()
	{
		CommonResponse resp = new CommonResponse();
		Vector elements = new Vector();

		return resp;
	}

	/**
	 * Builds three T3 physical port elements with ids 1, 2 and 3, each wrapped with a freshly
	 * constructed default OperationStatus.
	 */
	private CommonResponse getT3E3Ports()
	{
		CommonResponse resp = new CommonResponse();
		Vector elements = new Vector();

		T3PhysicalHandle e = new T3PhysicalHandle();
		e.setPhysicalId( 1 );
		CST3PhysicalData renData = new CST3PhysicalData( e );
		CommonResponseElement el = new CommonResponseElement( new OperationStatus(), renData );
		// The element is added before setData is called; both refer to the same renData object, so
		// the order does not change what the response holds.
		resp.addCommonResponseElement( el );
		el.setData( renData );

		e = new T3PhysicalHandle();
		e.setPhysicalId( 2 );
		renData = new CST3PhysicalData( e );
		el = new CommonResponseElement( new OperationStatus(), renData );
		resp.addCommonResponseElement( el );
		el.setData( renData );

		e = new T3PhysicalHandle();
		e.setPhysicalId( 3 );
		renData = new CST3PhysicalData( e );
		el = new CommonResponseElement( new OperationStatus(), renData );
		resp.addCommonResponseElement( el );
		el.setData( renData );

		return resp;
	}

	/**
	 * Builds DSL physical port elements in a loop rather than by hand.
	 */
	private CommonResponse getDSLPorts()
	{
		CommonResponse resp = new CommonResponse();
		Vector elements = new Vector();

		DSLPhysicalHandle e;
		CSDSLPhysicalData renData;
		// The bounds are inclusive at both ends, so the loop yields 48 elements with ids 1 through
		// 48 in ascending order.
		for( int i = 1; i <= 48; i++ )
		{
			e = new DSLPhysicalHandle();
			e.setPhysicalId( i );
			renData = new CSDSLPhysicalData( e );
			CommonResponseElement el = new CommonResponseElement( new OperationStatus(), renData );
			resp.addCommonResponseElement( el );
			el.setData( renData );
		}

		return resp;
	}

	/**
	 * Builds three Ethernet physical port elements with ids 1, 2 and 3, in the same shape as the
	 * T3 ports.
	 */
	private CommonResponse getEtherPorts()
	{
		CommonResponse resp = new CommonResponse();
		Vector elements = new Vector();

		EtherPhysicalHandle e = new EtherPhysicalHandle();
		e.setPhysicalId( 1 );
		CSEtherPhysicalData renData = new CSEtherPhysicalData( e );
		CommonResponseElement el = new CommonResponseElement( new OperationStatus(), renData );
		resp.addCommonResponseElement( el );
		el.setData( renData );

		e = new EtherPhysicalHandle();
		e.setPhysicalId( 2 );
		renData = new CSEtherPhysicalData( e );
		el = new CommonResponseElement( new OperationStatus(), renData );
		resp.addCommonResponseElement( el );
		el.setData( renData );

		e = new EtherPhysicalHandle();
		e.setPhysicalId( 3 );
		renData = new CSEtherPhysicalData( e );
		el = new CommonResponseElement( new OperationStatus(), renData );
		resp.addCommonResponseElement( el );
		el.setData( renData );

		return resp;
	}

	/**
	 * Chooses a port builder by the parent card's object type. The match uses exact,
	 * case-sensitive equals, so "DS3_Card" selects the T3 ports while "ds3_card" falls through; a
	 * null cardtype throws NullPointerException at the first comparison.
	 */
	private CommonResponse getPhysical( String cardtype )
	{
		// Any card type other than the three matched strings returns this empty response.
		CommonResponse resp = new CommonResponse();

		if( cardtype.equals( "DS3_Card" ))
		{
			resp = getT3E3Ports();
		}
		else if( cardtype.equals( "DSL_Card" ))
		{
			resp = getDSLPorts();
		}
		else if( cardtype.equals( "Ether_Card" ))
		{
			resp = getEtherPorts();
		}

		return resp;
	}

	/**
	 * Builds four region elements with ids 1 to 4. They share the same projection, map, zoom and
	 * focus settings and differ only in name and polygon string.
	 */
	private CommonResponse getRegions()
	{
		CommonResponse resp = new CommonResponse();
		Vector elements = new Vector();

		RegionHandle rh = new RegionHandle();
		rh.setRegionId( 1 );
		CSRegionData regData = new CSRegionData( rh );
		regData.setRegionName( "Worcester" );
		regData.setProjectionName("EquidistantCylindricalProjection");
		regData.setEllipsoid(0);
		regData.setUnitConversionFactor(45000.0);
		regData.setMapName("namap.ivl");
		regData.setCenter("");
		regData.setBgColor(3769260);
		regData.setGlobalZoomFactor(0.861998);
		regData.setGlobalFocusX(15537);
		regData.setGlobalFocusY(9280);
		regData.setRegionalZoomFactor(0.861998);
		regData.setRegionalFocusX(15557);
		regData.setRegionalFocusY(9318);
		// The polygon is a single string of points separated by colons, passed through unchanged.
		regData.setPolygonPoints( "42D39.N 71D55.W:42D39.N 71D38.W:42D13.N 71D38.W:42D13.N 71D55.W" );
		CommonResponseElement el = new CommonResponseElement( new OperationStatus(), regData );
		resp.addCommonResponseElement( el );
		el.setData( regData );

		// Each region gets a new handle and data object; reusing the earlier ones would make the
		// elements share state.
		rh = new RegionHandle();
		rh.setRegionId( 2 );
		regData = new CSRegionData( rh );
		regData.setRegionName( "Lowell" );
		regData.setProjectionName("EquidistantCylindricalProjection");
		regData.setEllipsoid(0);
		regData.setUnitConversionFactor(45000.0);
		regData.setMapName("namap.ivl");
		regData.setCenter("");
		regData.setBgColor(3769260);
		regData.setGlobalZoomFactor(0.861998);
		regData.setGlobalFocusX(15537);
		regData.setGlobalFocusY(9280);
		regData.setRegionalZoomFactor(0.861998);
		regData.setRegionalFocusX(15557);
		regData.setRegionalFocusY(9318);
		regData.setPolygonPoints( "42D39.N 71D33.W:42D39.N 71D16.W:42D51.N 71D01.W:42D37.N 71D01.W:42D27.N 71D16.W:42D27.N 71D33.W" );

		el = new CommonResponseElement( new OperationStatus(), regData );
		resp.addCommonResponseElement( el );

		rh = new RegionHandle();
		rh.setRegionId( 3 );
		regData = new CSRegionData( rh );
		regData.setRegionName( "Framingham" );
		regData.setProjectionName("EquidistantCylindricalProjection");
		regData.setEllipsoid(0);
		regData.setUnitConversionFactor(45000.0);
		regData.setMapName("namap.ivl");
		regData.setCenter("");
		regData.setBgColor(3769260);
		regData.setGlobalZoomFactor(0.861998);
		regData.setGlobalFocusX(15537);
		regData.setGlobalFocusY(9280);
		regData.setRegionalZoomFactor(0.861998);
		regData.setRegionalFocusX(15557);
		regData.setRegionalFocusY(9318);
		regData.setPolygonPoints( "42D22.N 71D33.W:42D22.N 71D16.W:42D13.N 71D16.W:42D13.N 71D33.W" );
		el = new CommonResponseElement( new OperationStatus(), regData );
		resp.addCommonResponseElement( el );
		el.setData( regData );

		rh = new RegionHandle();
		rh.setRegionId( 4 );
		regData = new CSRegionData( rh );
		regData.setRegionName( "Boston" );
		regData.setProjectionName("EquidistantCylindricalProjection");
		regData.setEllipsoid(0);
		regData.setUnitConversionFactor(45000.0);
		regData.setMapName("namap.ivl");
		regData.setCenter("");
		regData.setBgColor(3769260);
		regData.setGlobalZoomFactor(0.861998);
		regData.setGlobalFocusX(15537);
		regData.setGlobalFocusY(9280);
		regData.setRegionalZoomFactor(0.861998);
		regData.setRegionalFocusX(15557);
		regData.setRegionalFocusY(9318);
		regData.setPolygonPoints( "42D23.N 71D12.W:42D32.N 71D01.W:42D32.N 70D41.W:42D02.N 70D41.W:42D02.N 71D01.W:42D13.N 71D12.W" );
		el = new CommonResponseElement( new OperationStatus(), regData );
		resp.addCommonResponseElement( el );
		el.setData( regData );

		return resp;
	}

	/**
	 * Builds two subscriber elements with ids 100 and 101, each with its own provider, CPE type
	 * and line rate values.
	 */
	private CommonResponse getSubscribers()
	{
		CommonResponse resp = new CommonResponse();
		Vector elements = new Vector();

		SubscriberHandle sh = new SubscriberHandle();
		sh.setSubscriberId( 100 );
		CSSubscriberData data = new CSSubscriberData( sh );
		data.setName( "Rad" );
		data.setCustomerKey( 0 );
		data.setProviderId( 666 );
		data.setCpeType( 1 );
		// In both subscribers the allowed line rate is below the capable rate, for example 1000
		// against 20000 for the first.
		data.setMaxAllowedLineRate( 1000 );
		data.setMaxCapableLineRate( 20000 );
		CommonResponseElement el = new CommonResponseElement( new OperationStatus(), data );
		el.setData( data );
		resp.addCommonResponseElement( el );

		sh = new SubscriberHandle();
		sh.setSubscriberId( 101 );
		data = new CSSubscriberData( sh );
		data.setName( "ST" );
		data.setCustomerKey( 0 );
		data.setProviderId( 323 );
		data.setCpeType( 2 );
		data.setMaxAllowedLineRate( 1500 );
		data.setMaxCapableLineRate( 50000 );
		el = new CommonResponseElement( new OperationStatus(), data );
		el.setData( data );
		resp.addCommonResponseElement( el );

		return resp;
	}

	/**
	 * Builds four voice connection elements, each with its own description string.
	 */
	private CommonResponse getSubscriberVoice()
	{
		CommonResponse resp = new CommonResponse();
		Vector elements = new Vector();

		SubVoiceConnHandle sh = new SubVoiceConnHandle();
		sh.setVoiceConnId( 100 );
		CSSubVoiceConnData data = new CSSubVoiceConnData( sh );
		data.setConnectionDesc( "555-555-0100" );
		CommonResponseElement el = new CommonResponseElement( new OperationStatus(), data );
		el.setData( data );
		resp.addCommonResponseElement( el );

		sh = new SubVoiceConnHandle();
		sh.setVoiceConnId( 101 );
		data = new CSSubVoiceConnData( sh );
		data.setConnectionDesc( "555-555-0101" );
		el = new CommonResponseElement( new OperationStatus(), data );
		el.setData( data );
		resp.addCommonResponseElement( el );

		sh = new SubVoiceConnHandle();
		sh.setVoiceConnId( 102 );
		data = new CSSubVoiceConnData( sh );
		data.setConnectionDesc( "555-555-0102" );
		el = new CommonResponseElement( new OperationStatus(), data );
		el.setData( data );
		resp.addCommonResponseElement( el );

		sh = new SubVoiceConnHandle();
		sh.setVoiceConnId( 102 );
		data = new CSSubVoiceConnData( sh );
		data.setConnectionDesc( "555-555-0103" );
		el = new CommonResponseElement( new OperationStatus(), data );
		el.setData( data );
		resp.addCommonResponseElement( el );

		return resp;
	}

	/**
	 * Builds a single data connection element with login and address limit set.
	 */
	private CommonResponse getSubscriberData()
	{
		CommonResponse resp = new CommonResponse();
		Vector elements = new Vector();

		SubDataConnHandle sh = new SubDataConnHandle();
		sh.setDataConnId( 100 );
		CSSubDataConnData data = new CSSubDataConnData( sh );
		data.setLoginId( "Upid" );
		data.setMaxAddrAllowed( 10 );
		data.setUserPassword( "Damn good" );
		CommonResponseElement el = new CommonResponseElement( new OperationStatus(), data );
		el.setData( data );
		resp.addCommonResponseElement( el );

		return resp;
	}

	/**
	 * Builds three BAN device elements with ids 1 to 3 that share the same map, background and
	 * focus settings and differ in name and point.
	 */
	private CommonResponse getDevices()
	{
		CommonResponse resp = new CommonResponse();
		Vector elements = new Vector();

		BANDeviceHandle dh = new BANDeviceHandle();
		dh.setDeviceId( 1 );
		// The first device is built with the no-argument constructor and then given its handle
		// through setHandle, while the other two pass the handle to the constructor.
		CSBANDeviceData ddata = new CSBANDeviceData();
		ddata.setHandle( dh );

		ddata.setDeviceName( "Brick Kiln 1" );
		ddata.setProjectionName("");
		ddata.setEllipsoid(0);
		ddata.setUnitConversionFactor(0.0);
		ddata.setMapName("chelmsford.gif");
		ddata.setCenter("");
		ddata.setBgColor(12632256);
		ddata.setZoomFactor(1.0);
		ddata.setFocusX(-298);
		ddata.setFocusY(-49);
		ddata.setPoint( "42D36.N 71D14.W" );
		ddata.setSecondaryPoint( "702 148" );
		CommonResponseElement el = new CommonResponseElement( new OperationStatus(), ddata );
		el.setData( ddata );
		resp.addCommonResponseElement( el );

		dh = new BANDeviceHandle();
		dh.setDeviceId( 2 );
		ddata = new CSBANDeviceData( dh );
		ddata.setDeviceName( "East 2" );
		ddata.setProjectionName("");
		ddata.setEllipsoid(0);
		ddata.setUnitConversionFactor(0.0);
		ddata.setMapName("chelmsford.gif");
		ddata.setCenter("");
		ddata.setBgColor(12632256);
		ddata.setZoomFactor(1.0);
		ddata.setFocusX(-298);
		ddata.setFocusY(-49);
		ddata.setPoint( "42D33.N 71D03.W" );
		ddata.setSecondaryPoint( "702 148" );
		el = new CommonResponseElement( new OperationStatus(), ddata );
		el.setData( ddata );
		resp.addCommonResponseElement( el );

		dh = new BANDeviceHandle();
		dh.setDeviceId( 3 );
		ddata = new CSBANDeviceData( dh );
		ddata.setDeviceName( "Cross Point 3" );
		ddata.setProjectionName("");
		ddata.setEllipsoid(0);
		ddata.setUnitConversionFactor(0.0);
		ddata.setMapName("chelmsford.gif");
		ddata.setCenter("");
		ddata.setBgColor(12632256);
		ddata.setZoomFactor(1.0);
		ddata.setFocusX(-298);
		ddata.setFocusY(-49);
		ddata.setPoint( "42D28.N 71D26.W" );
		ddata.setSecondaryPoint( "702 148" );
		el = new CommonResponseElement( new OperationStatus(), ddata );
		el.setData( ddata );
		resp.addCommonResponseElement( el );

		return resp;
	}

	/**
	 * Builds one card element for each of six card types, with card ids 1 to 6 in that order.
	 */
	private CommonResponse getBanCards()
	{
		CommonResponse resp = new CommonResponse();
		Vector elements = new Vector();

		DASPCardHandle vh = new DASPCardHandle();
		vh.setCardId( 1 );
		CSDASPCardData data = new CSDASPCardData( vh );
		// The identification is copied from the handle's sub type, so each card reports whatever
		// sub type its handle type supplies.
		data.setIdentification( vh.getSubType() );
		CommonResponseElement el = new CommonResponseElement( new OperationStatus(), data );
		el.setData( data );
		resp.addCommonResponseElement( el );

		VASPCardHandle vh2 = new VASPCardHandle();
		vh2.setCardId( 2 );
		CSVASPCardData data2 = new CSVASPCardData( vh2 );
		data2.setIdentification( vh2.getSubType() );
		CommonResponseElement el2 = new CommonResponseElement( new OperationStatus(), data2 );
		el2.setData( data2 );
		resp.addCommonResponseElement( el2 );

		DS3CardHandle vh3 = new DS3CardHandle();
		vh3.setCardId( 3 );
		CSDS3CardData data3 = new CSDS3CardData( vh3 );
		data3.setIdentification( vh3.getSubType() );
		CommonResponseElement el3 = new CommonResponseElement( new OperationStatus(), data3 );
		el3.setData( data3 );
		resp.addCommonResponseElement( el3 );

		DSLCardHandle vh4 = new DSLCardHandle();
		vh4.setCardId( 4 );
		CSDSLCardData data4 = new CSDSLCardData( vh4 );
		data4.setIdentification( vh4.getSubType() );
		CommonResponseElement el4 = new CommonResponseElement( new OperationStatus(), data4 );
		el4.setData( data4 );
		resp.addCommonResponseElement( el4 );

		EtherCardHandle vh5 = new EtherCardHandle();
		vh5.setCardId( 5 );
		CSEtherCardData data5 = new CSEtherCardData( vh5 );
		data5.setIdentification( vh5.getSubType() );
		CommonResponseElement el5 = new CommonResponseElement( new OperationStatus(), data5 );
		el5.setData( data5 );
		resp.addCommonResponseElement( el5 );

		InfoServCardHandle vh6 = new InfoServCardHandle();
		vh6.setCardId( 6 );
		CSInfoServCardData data6 = new CSInfoServCardData( vh6 );
		data6.setIdentification( vh6.getSubType() );
		CommonResponseElement el6 = new CommonResponseElement( new OperationStatus(), data6 );
		el6.setData( data6 );
		resp.addCommonResponseElement( el6 );

		return resp;
	}

	/**
	 * The response holds no elements, so a card list under a ZEdge device comes back empty.
	 */
	private CommonResponse getZEdgeCards()
	{
		// No simulated cards for ZEdge devices; returns an empty response
		CommonResponse resp = new CommonResponse();
		Vector elements = new Vector();

		return resp;
	}

	/**
	 * Logs the requested template type and returns a response with no elements, whatever etype is.
	 */
	private CommonResponse getTemplates( String etype )
	{
		CZFWLog.level2Trace("CZSListOperRequest - getTemplates(..)");
		CZFWLog.level2Trace("- Creating " + etype + " templates");
		return new CommonResponse();
	}

	/**
	 * Builds three ZEdge device elements, two of the BH2A kind and one of the H2A kind.
	 */
	private CommonResponse getZEdges()
	{
		CZFWLog.level2Trace( "CZSListOperRequest - getZEdges()" );
		// Unlike the other builders, the response and every element here share this one status
		// object set to SUCCESS with error name "COMMON_SUCCESS", so a change made to it through
		// any element is seen by all of them.
		OperationStatus responseStatus = new OperationStatus();
		responseStatus.setStatus(OperationStatus.SUCCESS);
		responseStatus.setErrorName("COMMON_SUCCESS");
		CommonResponse resp = new CommonResponse( responseStatus );

		Vector elements = new Vector();

		ZEdgeBH2ADeviceHandle dh = new ZEdgeBH2ADeviceHandle();
		dh.setDeviceId( 1 );
		CSZEdgeBH2ADeviceData ddata = new CSZEdgeBH2ADeviceData( dh );

		ddata.setDeviceName( "Tsongas Arena" );
		ddata.setProjectionName("");
		ddata.setEllipsoid(0);
		ddata.setUnitConversionFactor(0.0);
		ddata.setMapName("");
		ddata.setBgColor(0);
		ddata.setZoomFactor(1.0);
		ddata.setFocusX(0);
		ddata.setFocusY(0);
		// ZEdge points are given as a pair of numbers rather than the degree notation used for BAN
		// devices.
		ddata.setPoint( "510 226" );
		CommonResponseElement el = new CommonResponseElement( responseStatus, ddata );
		el.setData( ddata );
		resp.addCommonResponseElement( el );

		ZEdgeBH2ADeviceHandle dh1 = new ZEdgeBH2ADeviceHandle();
		dh1.setDeviceId( 1 );
		CSZEdgeBH2ADeviceData ddata1 = new CSZEdgeBH2ADeviceData( dh1 );
		ddata1.setDeviceName( "Lowell Brewery" );
		ddata1.setProjectionName("");
		ddata1.setEllipsoid(0);
		ddata1.setUnitConversionFactor(0.0);
		ddata1.setMapName("");
		ddata1.setBgColor(0);
		ddata1.setZoomFactor(1.0);
		ddata1.setFocusX(0);
		ddata1.setFocusY(0);
		ddata1.setPoint( "759 240" );
		CommonResponseElement el1 = new CommonResponseElement( responseStatus, ddata1 );
		el1.setData( ddata1 );
		resp.addCommonResponseElement( el1 );

		ZEdgeH2ADeviceHandle dh2 = new ZEdgeH2ADeviceHandle();
		dh2.setDeviceId( 1 );
		CSZEdgeH2ADeviceData ddata2 = new CSZEdgeH2ADeviceData( dh2 );
		ddata2.setDeviceName( "CrossPoint Tower I" );
		ddata2.setProjectionName("");
		ddata2.setEllipsoid(0);
		ddata2.setUnitConversionFactor(0.0);
		ddata2.setMapName("");
		ddata2.setBgColor(0);
		ddata2.setZoomFactor(1.0);
		ddata2.setFocusX(0);
		ddata2.setFocusY(0);
		ddata2.setPoint( "531 311" );
		CommonResponseElement el2 = new CommonResponseElement( responseStatus, ddata2 );
		el2.setData( ddata2 );
		resp.addCommonResponseElement( el2 );

		return resp;
	}

	/**
	 * Reads the service request and always returns null.
	 */
	private CommonResponse preprocess()
	{
		CZSListServiceRequest request = (CZSListServiceRequest)getServiceRequest();

		return null;
	}

	/**
	 * Builds a canned response by request type and marks it successful, so no bean call is made
	 * while simulating.
	 */
	private BaseResponse simulate()
	{

		CZSListServiceRequest request = (CZSListServiceRequest)getServiceRequest();

		// Unlike makeRequest, this cast has no instanceof check, so client data that is null or
		// not a CZFWBaseObject throws here, at the getName() call or at the cast.
		CZFWBaseObject obj = (CZFWBaseObject)(getServiceRequest().getClientData());
		// Prints the request's object name and type to standard output, followed by an empty line.
		System.out.println( "List request = " + obj.getName() );
		System.out.println( request.getType() );
		System.out.println( "" );

		// Default result: any type that matches no branch below, or a "Card" whose parent is
		// neither kind of device, gets this empty response.
		BaseResponse resp = new CommonResponse();

		// The type tests run first and in this order; the template branch is reached only when the
		// type matches none of the known strings, so a "Region" request is never treated as a
		// template, whatever its permission key.
		if( request.getType().equals( "Region" ))
		{
			resp = getRegions();
		}
		else if( request.getType().equals( "Subscriber" ))
		{
			resp = getSubscribers();
		}
		else if( request.getType().equals( "SubDataConn" ))
		{
			resp = getSubscriberData();
		}
		else if( request.getType().equals( "SubVoiceConn" ))
		{
			resp = getSubscriberVoice();
		}
		else if( request.getType().equals( "BAN_Device" ))
		{
			resp = getDevices();
		}
		else if( request.getType().equals( "ZEdge_Device" ))
		{
			resp = getZEdges();
		}
		else if( request.getType().equals( "Card" ) )
		{
			// The card builder is chosen by the type of the request's own parent, while the
			// Physical branch below uses the object type of the client object's parent.
			if( request.getParent().getType().getCurrentValue().equals( "BAN_Device" ) )
			{
				resp = getBanCards();
			}
			else if( request.getParent().getType().getCurrentValue().equals( "ZEdge_Device" ) )
			{
				resp = getZEdgeCards();
			}
		}
		else if( request.getType().equals( "Physical" ))
		{
			// For example a client object whose parent object type is "DSL_Card" yields the 48 DSL
			// ports, and an unmatched card type yields an empty response.
			resp = getPhysical( obj.getParent().getObjectType() );
		}
		else if( obj.getPermissionKey().equals( "Template" ) )
		{
			// The template branch passes the request type itself as the template type to build.
			resp = getTemplates( request.getType() );
		}

		// Every simulated response, empty ones included, gets a SUCCESS overall status with the
		// localized "operationSuccessful" message, replacing any status the builder set.
		OperationStatus operSt = new OperationStatus(OperationStatus.SUCCESS,
					CZRResBundle.getString( "com.dorvovan.zms.cz.resources.", 
											"properties.framework-errors",
											"operationSuccessful" ) );
		resp.setOverallStatus( operSt );

		return resp;
	}

	/**
	 * Returns resp unchanged when its overall status is SUCCESS; otherwise it may show an error
	 * dialog and return a new response carrying only a status.
	 */
	private CommonResponse validate( CommonResponse resp )
	{
		// The debug check guards the trace lines, so the response is only turned into a string
		// when tracing at level 3 is enabled.
		if( Debug.debugEnabled( "ControlDorvovan", 3) )
		{
			CZFWLog.level3Trace( "CZSListOperRequest -  validate(..)" );
			CZFWLog.level3Trace( "CZSListOperRequest - response - " + resp );
		}

		OperationStatus status = resp.getOverallStatus();
		if( status.getStatus() != OperationStatus.SUCCESS )
		{
			// Only the first element is inspected. If it failed and the app is not simulating, the
			// user sees its description and all elements are dropped; if it succeeded, the failed
			// response is returned as it is, for example an overall failure with elements
			// [success, failure] passes through unchanged.
			if( resp.size() > 0 )
			{
				CommonResponseElement element = resp.getCommonResponseElement(0);
				if( element.getStatus().getStatus() != OperationStatus.SUCCESS &&
					CZAAppController.SIMULATING == false )
				{
					CZFWLog.level3Trace( "CZSListOperRequest - status " 
									  + element.getStatus().getStatus() );

					CZFWOptionDialog.showError( getService().getFrame(), element.getStatus().getDescription() );
					// The replacement response is built from the first element's status, not the
					// overall status, so callers see the element's error.
					resp = new CommonResponse( element.getStatus() );
				}
			}
			else
			{
				// An empty response with a failed overall status always shows that status's
				// description in a dialog and is replaced by a new response built from the same
				// status.
				CZFWLog.level3Trace( "CZSListOperRequest -  validate(..)" + " Null Response" );
				CZFWOptionDialog.showError( getService().getFrame(), resp.getOverallStatus().getDescription() );

				resp = new CommonResponse( resp.getOverallStatus() );
			}
		}
		return resp;
	}
}
