package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.VclRateHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.cs.CsData.CSVclRateData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

public class CSATMTrafficDescBL extends CSBLOper
{
	/**
	 *  addValidate
	 *      validate the request unless it comes from CSS.
	 */
    protected void addValidate()
            throws ZMSException
    {
    	Debug.trace("ConfigService", 3, "CSATMTrafficDescBL.addValidate() begin");

    	// skip validation for CSS originated requests
    	if (!(request.getRequestingServiceType()).equals("CSS"))
    	{	
	    	doValidation();
    	
	    	// A random index is only used offline with a debug level of 3 or more, standing in for
	    	// the index normally obtained from NWS. Indexes are drawn from 0 to 99998 and may
	    	// collide.
	    	if (offline && (debugLevel >= 3))
	    	{
	    		// offline debug mode: set a random trafficDescrIndex
	    		CommonRequestElement reqElem = null;
	    		CSATMTrafficDescData data = null;
	    		Random rand = new Random();

	        	Iterator iter = request.getKeys();
	        	while (iter.hasNext())
	        	{
	            	Integer next = (Integer) iter.next();
	            	reqElem = request.getCommonRequestElement(next);
	                data = (CSATMTrafficDescData)reqElem.getData();
	                
	                int index = rand.nextInt(99999);
	        		Debug.trace("ConfigService", 3, "Setting index (random) to: " + index);
	        		data.setTrafficDescrIndex(index);
	        	}
	    	}
    	}

    	Debug.trace("ConfigService", 3, "CSATMTrafficDescBL.addValidate() end");
    }

    /**
	 * doValidation
	 *	Check the validity of the caller's parameters
	 *		If the caller has passed params which are out of bounds, generate an error.
	 */
	protected void doValidation() throws ZMSException
	{
		CommonRequestElement reqElem = null;
		CSATMTrafficDescData data = null;

		Iterator iter = request.getKeys();
		while (iter.hasNext())
		{
		    Integer next = (Integer) iter.next();
		    reqElem = request.getCommonRequestElement(next);

		    try
		    {
		    	data = (CSATMTrafficDescData)reqElem.getData();
		    }
		    catch (Exception e) 
		    {
				Debug.katch("ConfigService", e);
				throw new ZMSException("CS_INVALID_DATA");
		    }
		    
		    doValidation(data, next);
		}
	}
	
	/**
	 *  doValidation
	 *      do integrity checks, attribute validation and limit checking.
	 */
    protected void doValidation(CSATMTrafficDescData data, Integer next)
            throws ZMSException
    {
    	String type = "";
    	ZString ztype = data.getTrafficDescrType();
		if (ztype == null)
    	{
			// missing mandatory attribute
        	Debug.trace("ConfigService", 1, "Missing type from traffic descriptor data");
        	OperationStatus os = new OperationStatus(
												OperationStatus.FAILURE,
												"CS_MANDATORY_MISSING");

        	CommonResponseElement elem = response.getCommonResponseElement(next);
        	elem.addErrAttr("trafficDescrType", os);

        	os = elem.getStatus();
        	os.setErrorName("CS_MISSING_ATTR");
        	throw new ZMSException(os);
    	}
		else
		{
			type = ztype.getCurrentValue();
    	}
	
		// check individual traffic descriptor params
		checkParams(data, type, next);
		
		// check service category and type
		checkServiceCategory(data, type, next);
    }

	/**
	 * Checks the default params in this object's template, this
	 * is so CS can veto any default_template attribute values that
	 * might make this object mal-formed.
	 *
	 * @param inEntityData The template entity to validate.
	 *
	 * @throws ZMSException
	 */
	protected void defaultValidateForTemplates(CSEntityData inEntityData)
		throws ZMSException
	{
		// ===== Validate the default template attributes in this entity...
        CSATMTrafficDescData traffData = (CSATMTrafficDescData) inEntityData;

		ZString ztype = traffData.getTrafficDescrType();
		if (ztype != null)
		{
			// Templates have no batch position, so -1 makes generateError throw directly instead
			// of writing into a response element. Service category is not checked for templates.
			checkParams(traffData, ztype.getCurrentValue(), new Integer(-1));	
		}
	}	
				
	/**
	 *  checkServiceCategory
	 *      Check the legality of the Service Category
	 */
	private final void checkServiceCategory(CSATMTrafficDescData data, String type, Integer next)
    	throws ZMSException
	{
		int svcCat = -1;
		ZInteger zval = data.getServiceCategory();
		if (zval != null)
		{
			svcCat = zval.getCurrentValue();
			
			// determine the device type from the parent handle
			boolean onBan = false;
			boolean onMalc = false;
			boolean onS100 = false;
			boolean onZEdge = false;
			boolean onRaptor100 = false;
			boolean onRaptor50 = false;
			boolean onZrg = false;
		
			// Device kind is inferred from the parent handle. MALC is tested first, so Raptor
			// flags are only set on a MALC handle.
			EntityHandle deviceHandle = data.getEntityHandle().getParentHandle();
			if (TypeUtils.isMALC(deviceHandle))
			{
				onMalc = true;
				if (TypeUtils.isRaptor100(deviceHandle))
				{
					onRaptor100 = true;
				}
				else if (TypeUtils.isRaptor50(deviceHandle))
				{
					onRaptor50 = true;
				}
			}		
			else if (TypeUtils.isBAN(deviceHandle))
			{
				onBan = true;
			}
			else if (TypeUtils.isSechtor(deviceHandle))
			{
				onS100 = true;
			}
			else if (TypeUtils.isZEdge(deviceHandle))
			{
				onZEdge = true;
			}
			else if (TypeUtils.isZRG(deviceHandle))
			{
				onZrg = true;
			}
		
			// The CAC divider is checked only on BAN and MALC, and only when it is supplied.
			if (onBan || onMalc)
			{
				// CAC divider must be positive
				ZInteger zcac = data.getCacDivider();
				if (zcac != null)
				{
					int cac = zcac.getCurrentValue();
					if (cac <= 0)
					{
						generateError("CS_INVALID_DIVIDER", next);
					}
				}
			}

			// VC Class Selector
			if (onRaptor100 || onRaptor50)
			{
				// Raptor 100 and 50 only allow PCR CLP=0+1
				if (type.equals("PCR CLP=0+1 (cells/sec)")) 
				{
					// do nothing fine
				}
				else 
				{
					// generateError
					generateError("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC", next);
				}
			}
			else if (onS100)
			{
				// Sechtor accepts only plain PCR with service category 2 or 3.
				if (type.equals("PCR CLP=0+1 (cells/sec)") && 
					((svcCat == 2) ||
			 		(svcCat == 3))) 
				{
					// do nothing fine
				}
				else 
				{
					// generateError
					generateError("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC", next);
				}
				
			}
			else if (onZEdge || onZrg)
			{
				// only PCR CLP=0+1 with service category 6 or 2
				if (!type.equals("PCR CLP=0+1 (cells/sec)") ||
					((svcCat != 6) && (svcCat != 2)))
				{
					// generateError
					generateError("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC", next);
				}
			}
			else if (svcCat == 6)
			{
				if ((! type.equals("PCR CLP=0+1 (cells/sec)")) &&
					(! type.equals("PCR CLP=0+1 (cells/sec);PCR CLP=0 (cells/sec) & XS CLP=1")))
				{
					// generateError
					generateError("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC", next);
				}
			}
			else if (svcCat == 2)
			{
				// check traffic descriptor
				if (onRaptor100 || onRaptor50)
				{
					// Unreachable in practice, since the Raptor flags already select an earlier
					// branch; left as it stands.
					generateError("CS_ATM_TRAFF_UNSUPP_SC_FOR_DEVICE", next);
				}

				// BAN rejects every type in category 2. CBR.1 and CLR also need param 1 to be
				// present in the device VclRate table.
				if (!onBan && 
						 ((type.equals("PCR CLP=0+1 (cells/sec)")) ||
						 (type.equals("PCR CLP=0+1 (cells/sec) CBR.1;CDVT (0.1usec)") ||
						  (type.equals("PCR CLP=0+1 (cells/sec) CLR CLP=0;CDVT (0.1usec)")))))
				{
					// do nothing fine
					// traffic descriptor params must be set for CBR.1 and CLR()	
					if ((type.equals("PCR CLP=0+1 (cells/sec) CBR.1;CDVT (0.1usec)") ||
						 type.equals("PCR CLP=0+1 (cells/sec) CLR CLP=0;CDVT (0.1usec)")))
					{
						checkVclRate(1, data, next);
					}
				}
				else
				{
					// generateError
					generateError("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC", next);
				}
				
				// check upc flag
				if (onBan || onMalc)
				{
					ZInteger zusage = data.getUsageControl();
					if (zusage != null)
					{
						int usage = zusage.getCurrentValue();
						if (usage != 1)
						{
							// generateError
							generateError("CS_INVALID_UPC", next);
						}	
					}
				}
			}
			else if (svcCat == 3)
			{
				// check traffic descriptor
				if (onBan)
				{
					// BAN has its own narrower list of types, which are then checked again against
					// the general list below.
					if (type.equals("PCR CLP=0+1 (cells/sec)") ||
						type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells);CDVT (0.1usec)") ||
						type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells);CDVT (0.1usec)"))
					{
						// do nothing fine
					}
					else
					{
						// generateError
						generateError("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC", next);
					}
				}
				
				
				// For SCR-based types the VclRate table is checked against param 2 (SCR), not PCR.
				if (type.equals("PCR CLP=0+1 (cells/sec)") || 					
					(type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells)")) ||
					(type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells)")) ||
					(type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0+1 (cells/sec);MBS (cells);CDVT (0.1usec)")) ||
			   		(type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells);CDVT (0.1usec)")) ||
			   		(type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells);CDVT (0.1usec)")))
				{
					// do nothing fine
					// PCR only: check parameter 1 against the vcl rates
					if (type.equals("PCR CLP=0+1 (cells/sec)")) 
					{
						checkVclRate(1, data, next);
					}
					else
					{
						// otherwise check parameter 2 against the vcl rates
						checkVclRate(2, data, next);
					}
				}
				else
				{
					// generateError
					generateError("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC", next);
				}
			}
			else if (svcCat == 4)
			{
				if (onBan)
				{
					generateError("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC", next);
				}
				
				// check traffic descriptor
				if (type.equals("PCR CLP=0+1 (cells/sec)") || 					
					(type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells)")) ||
					(type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells)")) ||
					(type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0+1 (cells/sec);MBS (cells);CDVT (0.1usec)")) ||
			   		(type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells);CDVT (0.1usec)")) ||
			   		(type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells);CDVT (0.1usec)")))
				{
					// do nothing fine
				}
				else 
				{
					// generateError
					generateError("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC", next);
				}
			}
		}
		else
		{
			// missing mandatory attribute
			Debug.trace("ConfigService", 1, "Missing Service Category from traffic descriptor data");
			OperationStatus os = new OperationStatus(
													OperationStatus.FAILURE,
													"CS_MANDATORY_MISSING");

			CommonResponseElement elem = response.getCommonResponseElement(next);
			elem.addErrAttr("serviceCategory", os);

			os = elem.getStatus();
			os.setErrorName("CS_MISSING_ATTR");
			throw new ZMSException(os);
		}
	}

	/**
	 * checkVclRate
	 *	Check the legality of the supplied params
	 */
	private final void checkVclRate(int paramNum, CSATMTrafficDescData data, Integer next) 
		throws ZMSException
	{
		int param = 0;		
		if (paramNum == 1)
		{
			ZInteger zval = data.getTrafficDescrParam1();
			if (zval != null)
			{
				param = zval.getCurrentValue();
			}
		}
		else
		{
			ZInteger zval = data.getTrafficDescrParam2();
			if (zval != null)
			{
				param = zval.getCurrentValue();
			}
		}
		
		// A missing or non-positive parameter fails here with the same error as a rate that is not
		// in the table.
		if (param > 0)
		{
			// The VclRate table is fetched once per operation and cached in vclData. If the fetch
			// returns null, the rate check is skipped.
			if (vclData == null)
			{
				// get device level attr VclRate
				DeviceHandle dev = (DeviceHandle) data.getEntityHandle().getHandle("Device");
				VclRateHandle handle = new VclRateHandle(dev);
				vclData = (CSVclRateData)getCSEntityFromDs(handle);
			}			

			if (vclData != null)
			{
				boolean valid = vclData.contains(param);
				if (! valid)
				{
					Debug.trace("ConfigService", 1, 
						"Error: VclRate table does not contain " + param);
					OperationStatus os = new OperationStatus(
						OperationStatus.FAILURE, 
						"CS_INVALID_ATM_TRAFFIC_VCL_RATE");

					response.setStatus(os, next);
					throw new ZMSException(os);
				}
			}
		}
		else
		{
			Debug.trace("ConfigService", 1, 
				"Invalid vclRate: " + param);
				
			OperationStatus os = new OperationStatus(
				OperationStatus.FAILURE, 
				"CS_INVALID_ATM_TRAFFIC_VCL_RATE");

			response.setStatus(os, next);
			throw new ZMSException(os);
		}
	}
	
	/**
	 * checkParams
	 *	Check the legality of the supplied traffic params
	 */
	private final void checkParams(CSATMTrafficDescData data, String type, Integer next) 
		throws ZMSException
	{
		int param1 = 0;
		ZInteger zval = data.getTrafficDescrParam1();
		if (zval != null)
		{
			param1 = zval.getCurrentValue();
		}
		
		int param2 = 0;
		zval = data.getTrafficDescrParam2();
		if (zval != null)
		{
			param2 = zval.getCurrentValue();
		}
		
		int param3 = 0;
		zval = data.getTrafficDescrParam3();
		if (zval != null)
		{
			param3 = zval.getCurrentValue();
		}
		
		int param4 = 0;
		zval = data.getTrafficDescrParam4();
		if (zval != null)
		{
			param4 = zval.getCurrentValue();
		}
		
		int param5 = 0;
		zval = data.getTrafficDescrParam5();
		if (zval != null)
		{
			param5 = zval.getCurrentValue();
		}

		// check the consistency between the traffic descriptor type and the parameters filled
		StringTokenizer paramTokenizer = new StringTokenizer(type, ";");
		int paramCount = paramTokenizer.countTokens();

		String errorParamStr = null;
		int errorIndex;

		int errorParam = 0;
		// The switch falls through on purpose: a type with N ';'-separated fields checks params N
		// down to 1, so the lowest-numbered failing param wins. Example: 3 fields with param3=1
		// and param1=0 reports param 1, not MBS.
		switch (paramCount) {
			case 5:
				if (param5 <= 0) {
					errorParam = 5;
				}
			case 4:
				// Param 4 (CDVT) must be at least 20; every other field only needs to be positive,
				// except param 3 (MBS), which needs at least 2.
				if (param4 < 20) {
					errorParam = 4;
				}
			case 3:
				if (param3 < 2) {
					errorParam = 3;
				}
			case 2:
				if (param2 <= 0) {
					errorParam = 2;
				}
			case 1:
				if (param1 <= 0) {
					errorParam = 1;
				}
		}

		if (errorParam > 0) {
			if (errorParam == 4) {
				generateError("CS_ATM_TRAFF_PARAM_CDVT_ERROR", next);
			}
			else if (errorParam == 3) {
				generateError("CS_ATM_TRAFF_PARAM_MBS_ERROR", next);
			}
			else {
				// The tokenizer has not been advanced by countTokens, so taking errorParam tokens
				// leaves the name of the failing field in errorParamStr.
				errorIndex = errorParam;
				while (errorIndex-- > 0) {
					errorParamStr = paramTokenizer.nextToken();
				}
				OperationStatus os = new OperationStatus(
									OperationStatus.FAILURE,
									"CS_ATM_TRAFF_PARAM_ERROR");
				response.setStatus(os, next);
				// The status is rolled up before the throw so the overall response already
				// reflects this element's error.
				response.rollupStatus();
				throw new ZMSException("COMMON_FAILURE");
			}
		}

		// For this type, param 3 is MCR, not MBS, so it must stay strictly below PCR. The MBS and
		// CDVT range checks are skipped for it.
		if (type.equals("PCR CLP=0+1 (cells/sec);CDVT (0.1usec);MCR (cells/sec)"))
		{
			// MCR (parameter 3) must be less than PCR (parameter 1)
			if (param3 >= param1)
			{
				generateError("CS_TD_MIN_PARAM_GT_MAX_PARAM", next);
			}
		}
		else if ((! type.equals("PCR CLP=0+1 (cells/sec) CLR CLP=0;CDVT (0.1usec)")) && 
			(! type.equals("PCR CLP=0+1 (cells/sec) CBR.1;CDVT (0.1usec)")) &&
			(! type.equals("PCR CLP=0+1 (cells/sec) UBR.2;CDVT (0.1usec)"))) 
		{
			// Parameter 1 must be greater than Parameter 2 when an MBS is given,
			// otherwise not less than Parameter 2.
			// This is not the case when there is no subrate of cbr1, ubr and clr0.
			if ((param3 > 0) && (param1 <= param2))
			{
				generateError("CS_ATM_TRAFF_PARAM1_LE_TO_PARAM2_ERROR", next);
			}
			else if ((param2 > 0) && (param1 < param2))
			{
				generateError("CS_ATM_TRAFF_PARAM1_LESS_THAN_PARAM2_ERROR", next);
			}
				
			double OPER_FREQ = 50.0;
			double CLK_CYCLES = 68.0;
			double UPPER_LIMIT = 3.9323697152E06;
			double LOWER_LIMIT = 1.0;
			// check parameter 3 (MBS) range if not zero
			if (param3 != 0)
			{
				// Param2 is positive here, because the count check has already rejected a missing
				// SCR whenever a third field exists.
				double milp2 = 1000000/(double)param2;
				double milp1 = 1000000/(double)param1;

				// Burst tolerance in microseconds from SCR (param2), PCR (param1) and MBS
				// (param3): 1e6/SCR + (MBS-1)*(1e6/SCR - 1e6/PCR). Example: PCR=1000, SCR=500,
				// MBS=10 gives 2000 + 9*1000 = 11000, and the limit is 11000*50/68, about 8088.
				double burstTolerance = milp2 + (param3-1)*(milp2-milp1);
				double limit = (burstTolerance * OPER_FREQ)/CLK_CYCLES;
				if ((limit < LOWER_LIMIT) || (limit > UPPER_LIMIT))
				{
					OperationStatus os = null;
					double legalBurst;
					if (limit < LOWER_LIMIT)
					{
						os = new OperationStatus(
										OperationStatus.FAILURE, 
										"CS_ATM_TRAFF_PARAM_ERR_MBS_PCR_LO");
						// The nearest legal burst tolerance sits at each end of the range. 1.36 *
						// 50 / 68 gives exactly LOWER_LIMIT.
						legalBurst = 1.36;
					}
					else
					{
						os = new OperationStatus(
										OperationStatus.FAILURE, 
										"CS_ATM_TRAFF_PARAM_ERR_MBS_PCR_HI");
						legalBurst = 5.348022812672E06;
					}
		
					// suggest a PCR and an MBS that would be within limits
					double legalMbs = (legalBurst - milp2)/(milp2-milp1) + 1;
					double legalPcr = 0 - (1000000/((legalBurst - milp2)/(param3-1) - milp2));
						
					os.addDescriptionTag(new Double(legalPcr));			
					os.addDescriptionTag(new Double(legalMbs));
					
					response.setStatus(os, next);
					throw new ZMSException("COMMON_FAILURE");
				}
			}
				
			// check parameter 4 (CDVT) range if not zero
			if (param4 != 0)
			{
				// Param4 is in tenths of a microsecond, and param4/10 is integer division, so for
				// example 135 becomes 13 before scaling, giving a limit of about 9.56.
				double limit = (param4/10 * OPER_FREQ)/CLK_CYCLES;
				if ((limit < LOWER_LIMIT) || (limit > UPPER_LIMIT))
				{
					OperationStatus os = null;
					double legalValue = 0;
					if (limit < LOWER_LIMIT)
					{
						os = new OperationStatus(
										OperationStatus.FAILURE, 
										"CS_ATM_TRAFF_PARAM_ERR_CDVT_LO");
						// 13.6 here is in microseconds, because 13.6 * 50 / 68 = 1.0, the lower
						// limit.
						legalValue = 13.6;
					}
					else if (limit > UPPER_LIMIT)
					{
						os = new OperationStatus(
										OperationStatus.FAILURE, 
										"CS_ATM_TRAFF_PARAM_ERR_CDVT_HI");
						legalValue = 5.348022812672E07;
					}
					
					if (os != null)
					{
						os.addDescriptionTag(new Double(legalValue));			
						
						response.setStatus(os, next);
						throw new ZMSException("COMMON_FAILURE");
					}
				}
			}			
		}
	}

	/**
	 *	getNextIndex
	 *	
	 *      Obtain the next available traffic descriptor index
	 */
	protected void getNextIndex()
	    throws ZMSException
	{
		CommonRequestElement reqElem = null;
        CSATMTrafficDescData data = null;

        Iterator iter = request.getKeys();
        while (iter.hasNext())
        {
            Integer next = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(next);
            try
            {
                data = (CSATMTrafficDescData) reqElem.getData();
            }
            catch (Exception e) 
        	{
                OperationStatus os = new OperationStatus(
							OperationStatus.FAILURE, 
							"COMMON_FAILURE");
				throw new ZMSException(os);
            }

    		// construct pseudo entity data to fetch trafficDescrParamIndexNext from NWS
        	CSNextIndexPseudoData pseudoData = new CSNextIndexPseudoData();
    		Vector nwsAttrList = new Vector();
    		// -1 requests the value; NWS fills trafficDescrParamIndexNext in its reply.
    		pseudoData.setTrafficDescrParamIndexNext(-1);
    		nwsAttrList.add("trafficDescrParamIndexNext");
    		pseudoData.setNwsAttrList(nwsAttrList);
    		CommonRequestElement reqElement = new CommonRequestElement(pseudoData);

    		ZIPAddress addr = getIPAddress();
    		if (addr == null)
    		{
    			throw new ZMSException(response.getOverallStatus());
    		}	
    	
			pseudoData = (CSNextIndexPseudoData)getCSEntityDataFromNws(addr, reqElement);
			if (pseudoData == null)
			{
                Debug.trace("ConfigService", 1, "failure to get trafficDescrParamIndexNext from nws");
                formulateNextIndexRequestError("trafficDescrParamIndexNext", next);
                throw new ZMSException(response.getOverallStatus());
            }
			else
			{
				int index = pseudoData.getTrafficDescrParamIndexNext().getCurrentValue();
				// An index below 1 is treated as a failed fetch.
				if (index < 1)
				{
                	formulateNextIndexRequestError("trafficDescrParamIndexNext", next);
                	throw new ZMSException(response.getOverallStatus());
				}
				else
				{
	            	data.setTrafficDescrIndex(index);        	
				}
			}               	
        }
	}
	
	/**
	 *	modifyValidate
	 */
	protected void modifyValidate()
	    throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSATMTrafficDescBL.modifyValidate() begin");

		// no validation in CSS mode
		if (cssMode) 
		{
			// do nothing
			return;
		}

		// walk through and setup keys and check values
		Integer key = null;
		CSATMTrafficDescData data = null;
		Iterator iter = request.getKeys();
		while (iter.hasNext())
		{
			key = (Integer)iter.next();

			CommonRequestElement reqElem = request.getCommonRequestElement(key);

			try
			{
				data = (CSATMTrafficDescData)reqElem.getData();
			}
			catch (Exception e)
			{
				Debug.katch("ConfigService", e);
				throw new ZMSException("CS_INVALID_DATA");
			}

			// Reject any changes that need to be DB only
			Hashtable ht = data.makeModifiedAttrList();
			ht.remove("name");
			ht.remove("Timestamp");

			if (ht.size() > 0)
			{
				// traffic descriptor attributes can only be modified
				// if all associated vcls are admin down
				verifyVclsAdminDown(data, key);
				
				// check integrity for traffic descriptor modified attr's
				doValidation(data, key);
			}
			else
			{
				Debug.trace("ConfigService", 3, "DB Only variables - no validation needed");
			}
		}

		Debug.trace("ConfigService", 3, "CSATMTrafficDescBL.modifyValidate() end");
	}

	/**
	 * deleteValidate
	 */
	protected void deleteValidate() throws ZMSException
	{
	    Debug.trace("ConfigService", 3, "CSATMTrafficDescBL.deleteValidate() begin");

		// iterate through the CommonRequestElement set
		CommonRequestElement reqElem = null;
		CSATMTrafficDescData data = null;
		Vector pvcList;

		boolean ok = true;
		Iterator iter = request.getKeys();
		Integer next = null;

		while (iter.hasNext())
		{
			next = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(next);
			data = (CSATMTrafficDescData) reqElem.getData();
		
			pvcList = getAssociatedPVCList(data);
			// Delete is refused while any PVC references the index. The referencing PVCs are
			// returned as children of the error element.
			if (pvcList.size() > 0)
			{
		    	Debug.trace("ConfigService", 1, "valid PVCs reference this ATMTrafficDesc...");
		
				CommonResponseElement respElem = new CommonResponseElement(data);
                OperationStatus os = respElem.getStatus();
				os.setStatus(OperationStatus.FAILURE);
				os.setErrorName("CS_DELETE_ATM_TRAFF_DISALLOWED");
				respElem.setChildList(pvcList);

				// add vcl list (as children) to the original entity that this failure occured on
				response.addCommonResponseElement(next, respElem);
			
				throw new ZMSException("COMMON_FAILURE");
			}
		}
		
	    Debug.trace("ConfigService", 3, "CSATMTrafficDescBL.deleteValidate() end");
	}

	/**
	 * getAssociatedPVCList
	 * pulls up ALL pvcs which use a particular traffic descr
	 */
	protected Vector getAssociatedPVCList(CSATMTrafficDescData traffDescData)
		throws ZMSException
	{
		// check for associated pvcs
	    Hashtable pvcList = new Hashtable(10, 1.0F);
        Debug.trace("ConfigService", 3, "CSATMTrafficDescBL.getAssociatedPVCList() begin");
		try
		{
			DeviceHandle deviceHandle = (DeviceHandle)traffDescData.getEntityHandle().getHandle("Device");
			CSDeviceData device = (CSDeviceData) ZMSDataFactory.createDataByHandle(deviceHandle);
			BaseFilter filter;
			CommonResponse listRsp = null;
	
			// tx direction
			filter = new BaseFilter("AtmEndPoint");			
			filter.setQueryElement("txTrafficDescrIndex", 
			traffDescData.getTrafficDescrIndex().getCurrentValueAsString());

			if ((listRsp = listChildren(device, filter)).size() > 0)
			{
				// iterate over the list
				CommonRequestElement modReqElem = null;
		    	CommonResponseElement listRspElem = null;
				Iterator iterOne = listRsp.getKeys();
				while (iterOne.hasNext())
				{
					Integer key = (Integer) iterOne.next();
					listRspElem = listRsp.getCommonResponseElement(key);
					
					// iterate over the list (store in a hashtable for a hashed lookup later...)
					CSAtmEndPointData pvcData = (CSAtmEndPointData)listRspElem.getData();
					pvcList.put(pvcData.getInstanceKey().getCurrentValueAsString(), pvcData);				
				}
			}
		
			// rx direction
			filter = new BaseFilter("AtmEndPoint");			
			filter.setQueryElement("rxTrafficDescrIndex", 
			traffDescData.getTrafficDescrIndex().getCurrentValueAsString());

			if ((listRsp = listChildren(device, filter)).size() > 0)
			{
				// iterate over the list
				CommonRequestElement modReqElem = null;
		    	CommonResponseElement listRspElem = null;
				Iterator iterOne = listRsp.getKeys();
				while (iterOne.hasNext())
				{
					Integer key = (Integer) iterOne.next();
					listRspElem = listRsp.getCommonResponseElement(key);
					
					// iterate over the list (store in a hashtable for a hashed lookup later...)
					CSAtmEndPointData pvcData = (CSAtmEndPointData)listRspElem.getData();
					pvcList.put(pvcData.getInstanceKey().getCurrentValueAsString(), pvcData);				
				}
			}
		}
		catch (Exception e)
		{
            Debug.trace("ConfigService", 1, "Failed to fetch ATMTrafficDesc associated PVCs: " + e);
			Debug.katch("ConfigService", e);
			throw new ZMSException("COMMON_FAILURE");
		}

		Vector returnList = new Vector(pvcList.size());
		Enumeration enumer = pvcList.keys();
		while(enumer.hasMoreElements())
		{
			returnList.add(pvcList.get(enumer.nextElement()));
		}
		
        Debug.trace("ConfigService", 3, "CSATMTrafficDescBL.getAssociatedPVCList() end");

		return returnList;
	}

	/**
	 * for traffic descr mods, validate that ALL vcls are admin down
	 */
	private void verifyVclsAdminDown() throws ZMSException
	{
		// iterate through the CommonRequestElement set
		CommonRequestElement reqElem = null;
		CSATMTrafficDescData data = null;
		Integer next = null;

		Iterator iter = request.getKeys();
		while (iter.hasNext())
		{
			next = (Integer)iter.next();
			reqElem = request.getCommonRequestElement(next);
			data = (CSATMTrafficDescData)reqElem.getData();
			verifyVclsAdminDown(data, next);
		}
	}
	
	private void verifyVclsAdminDown(CSATMTrafficDescData data, Integer key)
		throws ZMSException
	{
	    Hashtable list = getAssociatedVcls(data);
		if (list.size() > 0)
		{
			Vector returnList = new Vector(list.size());
			Enumeration enumer = list.keys();
			while(enumer.hasMoreElements())
			{
				returnList.add(list.get(enumer.nextElement()));
			}
		
			// error here
			CommonResponseElement respElem = new CommonResponseElement(data);
            OperationStatus os = respElem.getStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("CS_ATM_TRAFFIC_MOD_ERROR");
            respElem.setChildList(returnList);

            response.addCommonResponseElement(key, respElem);

			throw new ZMSException("COMMON_FAILURE");			
		}
	}

	/* 
	 * find all associated vcls for a particular traffic descriptor	
	 *	that are admin up
	 */
	private Hashtable getAssociatedVcls(CSATMTrafficDescData data)
		throws ZMSException
	{
		Hashtable vclList = new Hashtable(10, 1.0F);
		try
		{
			DeviceHandle deviceHandle = (DeviceHandle)data.getEntityHandle().getHandle("Device");
			CSDeviceData device = (CSDeviceData) ZMSDataFactory.createDataByHandle(deviceHandle);
			BaseFilter filter;
			CommonResponse listRsp = null;
	
			// check tx direction
			filter = new BaseFilter("AtmEndPoint");			
			filter.setQueryElement("txTrafficDescrIndex", 
				data.getTrafficDescrIndex().getCurrentValueAsString());
			// Only admin-up endpoints (adminStatus 1) are collected; admin-down ones do not block
			// a modify.
			filter.setQueryElement("adminStatus", 
				Integer.toString(1));
			
			if ((listRsp = listChildren(device, filter)).size() > 0)
			{
				// iterate over the list
				CommonRequestElement modReqElem = null;
		    	CommonResponseElement listRspElem = null;
				Iterator iterOne = listRsp.getKeys();
				while (iterOne.hasNext())
				{
					Integer key = (Integer) iterOne.next();
					listRspElem = listRsp.getCommonResponseElement(key);
					
					// iterate over the list (store in a hashtable for a hashed lookup later...)
					CSAtmEndPointData pvcData = (CSAtmEndPointData)listRspElem.getData();
					vclList.put(pvcData.getInstanceKey().getCurrentValueAsString(), pvcData);				
				}
			}
		
			// check rx direction
			filter = new BaseFilter("AtmEndPoint");			
			filter.setQueryElement("rxTrafficDescrIndex", 
				data.getTrafficDescrIndex().getCurrentValueAsString());
			filter.setQueryElement("adminStatus", 
				Integer.toString(1));

			if ((listRsp = listChildren(device, filter)).size() > 0)
			{
				// iterate over the list
				CommonRequestElement modReqElem = null;
		    	CommonResponseElement listRspElem = null;
				Iterator iterOne = listRsp.getKeys();
				while (iterOne.hasNext())
				{
					Integer key = (Integer) iterOne.next();
					listRspElem = listRsp.getCommonResponseElement(key);
					
					// iterate over the list (store in a hashtable for a hashed lookup later...)
					CSAtmEndPointData pvcData = (CSAtmEndPointData)listRspElem.getData();
					vclList.put(pvcData.getInstanceKey().getCurrentValueAsString(), pvcData);				
				}
			}
		}
		catch (Exception e)
		{
            Debug.trace("ConfigService", 1, "Failed to fetch ATMTrafficDesc associated PVCs: " + e);
			Debug.katch("ConfigService", e);
			throw new ZMSException("COMMON_FAILURE");
		}
		
		return vclList;
	}
	
	/**
	 * processNwsResponse
	 * check for errors
	 */
	protected void processNwsResponse(CommonResponse rsp)
        throws ZMSException
    {
    	Debug.trace("ConfigService", 3, "CSATMTrafficDesc.processNwsResponse() begin");

		if (rsp == null)
        {
            OperationStatus status = new OperationStatus(
						OperationStatus.FAILURE,
						"CS_NWS_NULL_RESPONSE");

			response.setOverallStatus(status);
			throw new ZMSException(status);
        }
		else
		{
			// set the status of failed elements in the overall response
    		Iterator iter = rsp.getKeys();
			Integer key = null;
			CommonResponseElement nwsElem = null;

			while (iter.hasNext())
			{
				key = (Integer)iter.next();
				nwsElem = rsp.getCommonResponseElement(key);
				OperationStatus os = nwsElem.getStatus();

	        	if (os.getStatus() != OperationStatus.SUCCESS)
	        	{
	            	CSBLOperUtil.updateOverallResponseElement(key, nwsElem, response);
	        	}
			}

			// do a rollup to ensure that we have the correct overall status code
			rsp.rollupStatus();
			OperationStatus opStat = rsp.getOverallStatus();
			// On request types 90 and 91, an inconsistent-value error from BAN, MALC or Raptor is
			// reported as a VCL rate oversubscription.
			if (!CSBLOperUtil.isOk(opStat)  && 
				((request.getReqType() == ZMSRequestTypes.ADD) ||
				 (request.getReqType() == ZMSRequestTypes.MODIFY)) &&
				opStat.getErrorName().equals("NWS_INCONSISTENT_VALUE_ERROR"))
			{
				ATMTrafficDescHandle handle = (ATMTrafficDescHandle)nwsElem.getHandle();
				String typestr = handle.getTypeString();
				int ban = typestr.indexOf("BAN");
				int malc = typestr.indexOf("MALC");
				int raptor = typestr.indexOf("Raptor");
				if ((ban >= 0) || (malc >= 0) || (raptor >= 0))
				{
					opStat.setStatus(OperationStatus.FAILURE);
					opStat.setErrorName("CS_ATM_TRAFFIC_VCL_RATE_OVERSUBSCRIBED_ERROR");		
				}
				throw new ZMSException(opStat);
			}

			if (!CSBLOperUtil.isOk(opStat))
			{
				Debug.trace("ConfigService", 1, " NWS reports non successful status: " + opStat);
				response.setOverallStatus(opStat);
				throw new ZMSException(opStat);
			}
    	}

    	Debug.trace("ConfigService", 3, "CSATMTrafficDescBL.processNwsResponse() end");
	}

	/**
	 *  nwsPreprocessAddOper
	 *		Build the NWS add attribute lists; descriptors on BAN, MALC and Raptor
	 * 		are split into a base request and an augmentation request.
	 */
	protected void nwsPreprocessAddOper()
	    throws ZMSException
	{
		
		Debug.trace("ConfigService", 3, "CSATMTrafficDescBL.nwsPreprocessAddOper() begin");

		CommonRequestElement reqElem = null;
		CSEntityData data = null;
		CSEntityData augData = null;
		Hashtable changedHT = null;
		Hashtable augHT = null;
		
        try
		{
			Iterator iter = request.getKeys();
			while (iter.hasNext())
			{
				Integer next = (Integer) iter.next();
            	reqElem = request.getCommonRequestElement(next);
            	data = (CSEntityData) reqElem.getData();
            	
            	String path = data.getHandle().getTypeString();
				((CSATMTrafficDescData)data).getServiceCategory().getCurrentValue();
        			
        	 	// if CSATMTrafficDesc is for BAN, Raptor, MALC, construct augmented data
				if ((path.indexOf("BAN") > -1) || 
					(path.indexOf("MALC") > -1)||
					(path.indexOf("Raptor") > -1))
       	 		{
					// On BAN, MALC and Raptor the augmentation attributes are split into a second
					// NWS request. Both requests for the same key are sent together by
					// sendAddToNws.
					augData = ((CSATMTrafficDescData)data).separateAugData();
					
					data.setRowStatus(4);
												
					augHT = augData.makeDataAttrList();
					// vclRate is never sent to NWS. Other devices also drop cacDivider and
					// usageControl, which only apply on these platforms.
					augHT.remove("vclRate");
									
					changedHT = data.makeDataAttrList();	
							

					NWSRequest[] reqList = null;		
					CommonRequestElement reqElem1 = null;
					CommonRequestElement reqElem2 = null;
						
					// create a multiThread nws request (once: it holds the request pair of every element)
					if (multiReqList == null)
						multiReqList = new Hashtable(request.size() + 1, 1.0F);

					// send the request to the appropriate interface
    	    		ZIPAddress addr = getIPAddress();
    				if (addr == null)
    				{
    					throw new ZMSException(response.getOverallStatus());
    				}	
        		
        			ZString pwd = getPrefCommString();
        			
        			reqList = new NWSRequest[2];
					reqList[0] = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE,
												request.getSession(), 
												new NWSDeviceInfo(addr, pwd, pwd));
					reqList[1] = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE,
												request.getSession(), 
												new NWSDeviceInfo(addr, pwd, pwd));
					// identify augmentation attr's
					createNwsAttrList(changedHT, data, true);
					createNwsAttrList(augHT, augData, true);

					// orig
					reqElem1 = new CommonRequestElement(data);
					reqList[0].addCommonRequestElement(next, reqElem1);

					// augmentation
					reqElem2 = new CommonRequestElement(augData);
					reqList[1].addCommonRequestElement(next, reqElem2);
					multiReqList.put(next, reqList);
				}
				else
				{
					data.setRowStatus(4);
														
					changedHT = data.makeDataAttrList();	
										
					// eliminate items which are not supported
					changedHT.remove("vclRate");	
					changedHT.remove("cacDivider");
					changedHT.remove("usageControl");
							
					createNwsAttrList(changedHT, data, true);
				}
			}	
								
  		}
        catch (Exception e)
        {
        	Debug.katch("ConfigService", e);
            formulateMajorError("CS_NWS_ADD_FAILURE", e.toString());
            throw new ZMSException(response.getOverallStatus());
        }
        
        Debug.trace("ConfigService", 3, "CSATMTrafficDescBL.nwsPreprocessAddOper() end");
	}
	
	/*
	 * sendAddToNws
	 * 	multi threaded if BAN, Raptor, or Malc
	 */
	public void sendAddToNws() throws ZMSException
	{
		// A non-null multiReqList means the split path was taken. Elements that went through the
		// single-request path are not sent by this branch.
		if (multiReqList != null)
		{
			NWSRequest[] reqList = null;
			
			Enumeration e = multiReqList.elements();
			while (e.hasMoreElements())
			{
				reqList = (NWSRequest[])e.nextElement();
				defaultAddMultiNS(reqList);
			}
		} 
		else 
		{
			super.sendAddToNws();  	
		}
	}

	// =========== utilities =====================================//

	/**
	 *	Fill out an error response for a failed check
	 *	@params
	 *		errName - status code name of the error
	 *		respElemNum = index of response element (in list), negative if not in batch
	 */
	protected void generateError(String errName, Integer respElemNum)
		throws ZMSException
	{
		// if called in batch, add the single error to the CommonRespElem
		// else, just throw the error
		if (respElemNum.intValue() >= 0)
		{	
			OperationStatus os = new OperationStatus(
								OperationStatus.FAILURE,
								errName);

			response.setStatus(os, respElemNum);

			throw new ZMSException("COMMON_FAILURE");
		}
		else
		{
			OperationStatus os = new OperationStatus(
								OperationStatus.FAILURE,
								errName);

            // non batch
			throw new ZMSException(os);

		}
	}
		
	/**
	 *  Release cached data.
	 */
	protected void finalize()
	{
		super.finalize();
		
		vclData = null;
		multiReqList = null;
		cardVersion = null;
	}

	CSVclRateData vclData = null;
	Hashtable multiReqList = null;
	String cardVersion = null;

}
