package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSIpStaticRouteData;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Business logic for IP static routes: checks destination, netmask and next hop on add and modify,
 * optionally adds a fallback route, and flags source routing support before each operation.
 */
public class CSIpStaticRouteBL extends CSBLOper
{
	// Netmask states used by validateRoutes()
	private final static short MASK_ERROR	= 1;
	/**
	 * The ALL_0 and ALL_1 states are only reached when isValidNetmask() rejects the mask, so a
	 * mask it accepts stays MASK_OK.
	 */
	private final static short MASK_ALL_0	= 2;
	private final static short MASK_ALL_1	= 3;
	private final static short MASK_OK		= 4;

	// Destination states used by validateRoutes()
	private final static short DEST_ERROR = 1;
	private final static short DEST_ALL_0 = 2;
	private final static short DEST_OK	  = 3;

	// Gateway states used by validateRoutes()
	private final static short GW_ERROR	 = 1;
	private final static short GW_ALL_0	 = 2;
	private final static short GW_OK	 = 3;

	public CSIpStaticRouteBL()
	{
	}

	/**
	 * Validate the Add Requests
	 *
	 * @exception ZMSException
	 */
	protected void addValidate() throws ZMSException
	{
		validateRoutes(); // validate any static routes being created
	}

	/**
	 * After the normal add, a route flagged as fallback gets a second route through another BL and
	 * request; a failure there fails this whole add.
	 */
	protected void defaultAddOper() throws ZMSException
	{
		super.defaultAddOper();

		CSIpStaticRouteData data = (CSIpStaticRouteData)request.getCommonRequestElement(0).getData();

		// add a fallback route with a higher metric through the fallback next hop
		if(data.fallbackRoute)
		{
			// The second route needs its own BL instance, sharing context through initBL(), so the
			// current request and response stay unchanged.
			CSIpStaticRouteBL ipsrBL = (CSIpStaticRouteBL)CSEntityDataUtil.createBL(data);

			if(ipsrBL == null)
			{
				throw new ZMSException("CS_NO_CREATE_BLOPER");
			}

			initBL(ipsrBL);

			// make the new ipsr data the same as the original one
			CSIpStaticRouteData ipsrData = (CSIpStaticRouteData)data.clone();

			// A zero handle id makes the copy a new object, not a second write to the original
			// route.
			ipsrData.getHandle().setHandleId(0);
			// One more than the original metric, so the fallback is only used when the primary
			// fails; a metric of 5 gives 6.
			ipsrData.setMetric(data.getMetric().getCurrentValue() + 1L);
			ipsrData.setNextHop(data.fallbackNextHopRoute);
			// Cleared so adding the copy does not itself create another fallback route, which
			// would recurse.
			ipsrData.fallbackRoute = false;

			CommonRequest req = request.createCopy();
			req.addCommonRequestElement(new CommonRequestElement(ipsrData));

			CommonResponse rsp = ipsrBL.add(req);
			// The copy's first response element joins this response so the caller sees both
			// results.
			response.addCommonResponseElement(rsp.getCommonResponseElement(0));
			if(!CSBLOperUtil.isOk(rsp))
			{
				OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);

				Debug.trace("ConfigService",1,"CS_NWS_ADD_FAILURE " + os);
				response.setOverallStatus(os);
				throw new ZMSException(os);
			}
		}
	}

	/**
	 * Validate the Modify Request
	 *
	 * @exception ZMSException
	 */
	protected void modifyValidate() throws ZMSException
	{
		validateRoutes(); // validate any static routes being modified
	}

	/**
	 * Put the NWS attributes into the cs data.
	 *
	 * @exception ZMSException
	 */
	protected void nwsPreprocessAddOper() throws ZMSException
	{
		Debug.trace("ConfigService",3,"CSIpStaticRouteBL.nwsPreprocessAddOper() begin");

		CommonRequestElement reqElem = null;
		CSIpStaticRouteData data = null;
		Iterator iter = null;
		Vector nwsList = null;
		Integer next = null;
		Hashtable changedHT = null;
		boolean is1_13 = false;
		try
		{
			iter = request.getKeys();

			while(iter.hasNext())
			{
				next = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(next);
				data = (CSIpStaticRouteData) reqElem.getData();

				// Row status 4 is set on every element before the attribute list is built, so it
				// goes out with the add.
				data.setRowStatus(4);

				changedHT = data.makeDataAttrList();
				createNwsAttrList(changedHT, data, true);

				is1_13 = versionGreaterThan_1_13(data);

				// The backup attributes are kept only when both hold; otherwise they are removed
				// from the NWS list before it is sent.
				if (is1_13 && !data.fallbackNextHopRoute.equalsIgnoreCase("0.0.0.0"))
				{
					// keep the backup attributes: version newer than 1.13 and a backup next hop is set
					continue;
				}

				nwsList = data.getNwsAttrList();
				if (nwsList != null)
				{
					// An unset next hop or an older version drops these three attributes; a null
					// list is left alone.
					nwsList.remove("backupMetric");
					nwsList.remove("pingInterval");
					nwsList.remove("pingFailMax");
				}

			}
		}
		catch(ZMSException zms)
		{
			throw zms;
		}
		catch(Exception e)
		{
			// Any unexpected failure becomes CS_NWS_ADD_FAILURE, with the response's overall
			// status carried by the thrown exception.
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_NWS_ADD_FAILURE", e.toString());
			throw new ZMSException(response.getOverallStatus());
		}

		Debug.trace("ConfigService",3,"CSIpStaticRouteBL.nwsPreprocessAddOper() end");
	}


	/**
	 * Validate Static Routes
	 *
	 * @exception ZMSException
	 */
	protected void validateRoutes() throws ZMSException
	{
		// no checks in CSS mode
		if (cssMode)
		{
			return;
		}

		String errorName = null;
		try
		{
			short destStat, maskStat, gwStat;
			Iterator iter  = request.getKeys();
			while(iter.hasNext())
			{
				Integer key = (Integer) iter.next();
				CommonRequestElement currElem = request.getCommonRequestElement(key);
				CSIpStaticRouteData currRoute = (CSIpStaticRouteData) currElem.getData();

				// adding static routes is not allowed on S100A devices
				DeviceHandle devHandle = (DeviceHandle)currRoute.getEntityHandle().getHandle( "Device" );
				// Request type 90 is compared here as the add request; other request types on
				// these devices still pass through.
				if (ZMSObjectTypes.isS100ADevice(devHandle) && request.getReqType() == ZMSRequestTypes.ADD)
				{
					errorName = "CS_ADD_DISALLOWED";
					OperationStatus os = new OperationStatus(OperationStatus.FAILURE, errorName);
    				response.setStatus(os, key);
					// Checking stops at the first failing element; the status is set for that key
					// only, and the exception below reports it.
					break;
				}

				// Route type 2 skips all address checks.
				if (currRoute.getRouteType().getCurrentValue() == 2)
					continue;
				ZIPAddress dest = currRoute.getDest();
				destStat = DEST_ERROR;
				ZIPAddress mask = currRoute.getNetmask();
				maskStat = MASK_ERROR;
				ZIPAddress gw = currRoute.getNextHop();
				gwStat = GW_ERROR;

				// check whether mask is valid netmask
				if(mask.isValidNetmask())
					maskStat = MASK_OK;
				else if(mask.getCurrentValue().equals("0.0.0.0"))
					maskStat = MASK_ALL_0;
				else if(mask.getCurrentValue().equals("255.255.255.255"))
					maskStat = MASK_ALL_1;

				// A mask that is neither valid nor all-0 nor all-1 leaves the destination
				// unchecked and reports CS_INVALID_MASK further on.
				if(maskStat != MASK_ERROR)
				{
					// check whether dest is right
					if(dest.getCurrentValue().equals("0.0.0.0"))
						destStat = DEST_ALL_0;
					else if(maskStat == MASK_ALL_1)
					{
						// host route: any destination except 255.255.255.255
						if(!dest.getCurrentValue().equals("255.255.255.255"))
							destStat = DEST_OK;
					}
					else if(dest.isNetAddr(mask))
						destStat = DEST_OK;
				}
				else
					destStat = DEST_OK; // cannot check its validity

				// only need to check gateway if its possible the dest and mask can work
				if(destStat != DEST_ERROR)
				{
					if(gw.getCurrentValue().equals("0.0.0.0"))
						gwStat = GW_ALL_0;
					else if(!gw.getCurrentValue().equals("255.255.255.255"))
						gwStat = GW_OK;
				}

				// If the different items of the static route look valid
				// individually, then check them in combination.
				if (maskStat != MASK_ERROR && destStat != DEST_ERROR &&
					   gwStat != GW_ERROR)
				{
					if (maskStat == MASK_ALL_0 && destStat != DEST_ALL_0)
					{
						// destination and mask should either both be all-0's
						// or both not all-0's
						maskStat = MASK_ERROR;
					}
					else if (destStat == DEST_ALL_0 && maskStat != MASK_ALL_0)
					{
						// destination and mask should either both be all-0's
						// or both not all-0's
						destStat = DEST_ERROR;
					}
					else if (maskStat == MASK_ALL_1 && destStat != DEST_OK)
					{
						// mask of all 1's is only valid with a host destination.
						destStat = DEST_ERROR;
					}
					else if (maskStat != MASK_ALL_0 && maskStat != MASK_ALL_1 &&
						!mask.isValidNetmask())
					{
						// mask should be valid, if it is neither of the all-0's
						// or all-1's.
						maskStat = MASK_ERROR;
					}
					else if (gwStat == GW_ALL_0 && maskStat != MASK_ALL_1)
					{
						// gateway of all-0's is only valid with a host
						// netmask.
						gwStat = GW_ERROR;
					}
					else if (dest.getCurrentValue().equals(gw.getCurrentValue()) &&
							   maskStat != MASK_ALL_1)
					{
						// next hop equal to the destination is only valid
						// with a host netmask.
						gwStat = GW_ERROR;
					}
					else
					{
						// Everything else is OK.
						destStat = DEST_OK;
						// Reaching this else means all the combined rules passed.
						maskStat = MASK_OK;
						gwStat   = GW_OK;
					}
				}

				// pick up the error
				if ( destStat == DEST_ERROR )
					errorName = "CS_INVALID_ROUTE_DEST";
				else if ( maskStat == MASK_ERROR )
					errorName = "CS_INVALID_MASK";
				else if ( gwStat == GW_ERROR )
					errorName = "CS_INVALID_ROUTE_GW";
				else
					errorName = null;

				if (errorName != null)
				{
	    			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, errorName);
    				response.setStatus(os, key);
	    			break;
				}
			}
		}
		catch (Exception ex)
		{
			// wrongly typed or missing data ends up here
			handleException(ex, "CS_INVALID_DATA", "Wrong data type or null data found on static route");
		}

		// Thrown after the loop so the response already holds the element status; handleException
		// throws first on unexpected errors.
		if(errorName != null)
			throw new ZMSException(errorName);
	}

	/**
	 * Logs the failure, marks the overall status as an error, and always throws.
	 */
	protected void handleException(Exception ex, String errorName, String details) throws ZMSException
	{
		Debug.trace("CommonService", 1, details);
		Debug.katch("CommonService", ex);
	    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, errorName);
    	response.setOverallStatus(os);
    	throw new ZMSException(errorName);
	}

	protected void preAddOper() throws ZMSException 
   	{
   		// Runs before each super pre-operation, so the flag is set on element 0 before the common
   		// processing reads it.
   		setSourceRoutingSupported();
		super.preAddOper();
	}

	protected void preManageOper() throws ZMSException	
   	{
   		setSourceRoutingSupported();
		super.preManageOper();
	}

	protected void preUnManageOper() throws ZMSException
	{
   		setSourceRoutingSupported();
		super.preUnManageOper();
	}
    protected void preModifyOper() throws ZMSException
    {
   		setSourceRoutingSupported();
		super.preModifyOper();
	}

    protected void preDeleteOper() throws ZMSException
    {
   		setSourceRoutingSupported();
		super.preDeleteOper();
	}

	/**
	 * Determines if the versions of the card support source routing or not.
	 * 
	 */
    private void setSourceRoutingSupported() 
    {
    	// Only the first request element gets the flag.
    	CSIpStaticRouteData ipsrData = (CSIpStaticRouteData) request.getCommonRequestElement(0).getData();
    	
    	try
       	{
    		//get the version from DB and set the flag to support source routing or not.
        	DeviceHandle devHandle = (DeviceHandle) ipsrData.getEntityHandle().getHandle("Device");
        	String swVersion = getDeviceVersionFromDB(devHandle);
        	swVersion = CSBLOperUtil.getNumericCardVersion(swVersion);
        	
        	String devType = devHandle.getTypeAsString();
			
        	
    		// Each device type has its own minimum version; Mx1U is supported on any version.
    		if( (TypeUtils.isRaptor100(devHandle) && CSBLOperUtil.cardVersionGE(swVersion,ZMSDeviceVersions.VERSION_1_11_0_112.toString())) ||
    			(TypeUtils.isZRG(devHandle) && CSBLOperUtil.cardVersionGE(swVersion,ZMSDeviceVersions.VERSION_1_11_0_116.toString())) ||
    			(TypeUtils.isTrueMALC(devHandle) && CSBLOperUtil.cardVersionGE(swVersion,ZMSDeviceVersions.VERSION_1_11_2_221.toString())) ||
    			(TypeUtils.isMx1U(devType))
    			)
    			
    		{
    			ipsrData.setSourceRoutingSupported(true);
    		}
    		else
    		{
    			ipsrData.setSourceRoutingSupported(false);
    		}
       	}
		catch(ZMSException e)
		{
			Debug.katch("CommonService", e);
			// If the version lookup fails, source routing is assumed supported rather than failing
			// the operation.
			ipsrData.setSourceRoutingSupported(true); // version unknown, assume supported
		}
    	
    }
}
