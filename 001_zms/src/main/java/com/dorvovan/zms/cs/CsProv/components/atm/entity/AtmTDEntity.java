/*
 * Validates an ATM traffic descriptor held as CSATMTrafficDescData in the inherited data field,
 * and finds the endpoints that use it. checkParams counts the semicolon-separated labels in the
 * descriptor type string to decide how many of the five numeric params to range-check, then
 * applies rate, burst and CDVT limits based on the type string. checkServiceCategory picks a
 * platform with TypeUtils and accepts only certain type and service category pairs, calling
 * checkVclRate for some of them. checkVclRate loads the device's VCL rate data once into the
 * vclData field and reuses it on later calls. checkVclsAdminStatus gathers endpoints that
 * reference this descriptor by transmit or receive index and rejects the change if any has admin
 * status 1.
 */
package com.dorvovan.zms.cs.CsProv.components.atm.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.VclRateHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSVclRateData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.entity.DefaultEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Every accessor reads the inherited data field through getTD, so the data passed to the
 * constructor must be a CSATMTrafficDescData or the cast fails at the first check.
 */
public class AtmTDEntity extends DefaultEntity
{
    //////////////////////////////////////////////////////////////////////////////////
    //
    //  Constructors
    //
    //////////////////////////////////////////////////////////////////////////////////


    public AtmTDEntity()
    {
    }

    public AtmTDEntity(TransactionOper opExecutor, CSATMTrafficDescData inData)
    {
        // DefaultEntity keeps the descriptor as data, and the transaction executor is used for the
        // database lookups later in this class.
        super(opExecutor, inData);
    }

    //////////////////////////////////////////////////////////////////////////////////
    //
    //  Package hasType()
    //
    //////////////////////////////////////////////////////////////////////////////////


    public boolean hasType()
    {
        ZString zTDType             = null;
        boolean bHasType            = false;

        // Only the presence of the type object counts here; an empty type string still makes this
        // return true.
        zTDType = getTD().getTrafficDescrType();
        if (zTDType != null)
        {
            bHasType    = true;
        }

        return bHasType;
    }

    /**
     * This method checks for valid ATM traffic descriptor parameters.
     *
     */
    public final void checkParams() throws ValidationException
    {
        OperationStatus rtnOS                   = null;
        StringTokenizer paramTokenizer          = null;

        String type                         = null;
        ZInteger zval                       = null;
        CSATMTrafficDescData td             = null;
        // Each param stays 0 when its value object is absent, so a missing param fails the
        // positive-value checks below just as an explicit 0 would.
        int param1                          = 0;
        int param2                          = 0;
        int param3                          = 0;
        int param4                          = 0;
        int param5                          = 0;
        int paramCount                      = 0;
        int errorIndex                      = 0;
        int errorParam                      = 0;
        String errorParamStr                = null;

        //
        // get trafficDescrType
        //
        type = getTD().getTrafficDescrType().getCurrentValue();

        //
        // Get param values (if any).
        //
        td = getTD();
        zval = td.getTrafficDescrParam1();
        if (zval != null)
        {
            param1  = zval.getCurrentValue();
        }

        zval = td.getTrafficDescrParam2();
        if (zval != null)
        {
            param2  = zval.getCurrentValue();
        }

        zval = td.getTrafficDescrParam3();
        if (zval != null)
        {
            param3  = zval.getCurrentValue();
        }
        
        zval = td.getTrafficDescrParam4();
        if (zval != null)
        {
            param4  = zval.getCurrentValue();
        }
        
        zval = td.getTrafficDescrParam5();
        if (zval != null)
        {
            param5  = zval.getCurrentValue();
        }

        //
        // Validate params based on Type
        // Note: currently, a TDType has at most 5 params.
        //
        paramTokenizer = new StringTokenizer(type, ";");
        // Each label in the type names one param, so the token count is the number of params to
        // check; "PCR CLP=0+1 (cells/sec);CDVT (0.1usec)" gives 2, so only params 2 and 1 are
        // checked.
        paramCount = paramTokenizer.countTokens();

        // The cases have no breaks, so a count of N checks params N down to 1 and errorParam ends
        // at the lowest failing index; with a count of 4, param4 = 10 and param2 = 0, errorParam
        // is set to 4 and then to 2.
        switch(paramCount)
        {
            case 5:
                if (param5 <= 0)
                {
                    errorParam = 5;
                }
            // For a fourth param (CDVT) the lower bound is 20, not 1.
            case 4:
                if (param4 < 20)
                {
                    errorParam = 4;
                }
            // For a third param (MBS) the lower bound is 2.
            case 3:
                if (param3 < 2)
                {
                    errorParam = 3;
                }
            case 2:
                if (param2 <= 0)
                {
                    errorParam = 2;
                }
            case 1:
                if (param1 <= 0)
                {
                    errorParam = 1;
                }
                break;
            // Counts of 0 or above 5 skip all range checks, including an empty type, which yields
            // 0 tokens.
            default:
                // No checks for other param counts.
                break;
        }

        if (errorParam > 0)
        {
            // CDVT and MBS failures get their own error keys; failures of params 1, 2 and 5 share
            // the generic key below.
            if (errorParam == 4)
            {
                // Param 4 is CDVT.
                throw new ValidationException("CS_ATM_TRAFF_PARAM_CDVT_ERROR");
            }
            else if (errorParam == 3)
            {
                throw new ValidationException("CS_ATM_TRAFF_PARAM_MBS_ERROR");
            }
            else
            {
                errorIndex = errorParam;

                while (errorIndex-- > 0)
                {
                    errorParamStr = paramTokenizer.nextToken();
                }

                throw new ValidationException("CS_ATM_TRAFF_PARAM_ERROR");
            }
        }


        // MCR must be lower than PCR.
        if (type.equals("PCR CLP=0+1 (cells/sec);CDVT (0.1usec);MCR (cells/sec)"))
        {
            // For this type param 3 is the MCR and must be strictly below the PCR in param 1, so
            // equal values are rejected too.
            if (param3 >= param1)
            {
                throw new ValidationException("CS_TD_MIN_PARAM_GT_MAX_PARAM");
            }
        }
        else if ((type.equals("PCR CLP=0+1 (cells/sec) CLR CLP=0;CDVT (0.1usec)"))  ||
                 (type.equals("PCR CLP=0+1 (cells/sec) CBR.1;CDVT (0.1usec)"))      ||
                 (type.equals("PCR CLP=0+1 (cells/sec) UBR.2;CDVT (0.1usec)")))
        {
            // No further checks for these types.
        }
        else
        {
            // parm2 cannot be greater than parm1
            if ((param3 > 0) &&
                 (param1 <= param2))
            {
                // For any type not named above, a positive param3 makes param1 strictly greater
                // than param2 a requirement; param1 = 100, param2 = 100, param3 = 5 fails here.
                throw new ValidationException("CS_ATM_TRAFF_PARAM1_LE_TO_PARAM2_ERROR");
            }

            // This test allows param1 equal to param2, so with param3 = 0 the pair 100, 100 passes
            // both checks.
            if (param2 > 0 &&
                 param1 < param2 ){
                throw new ValidationException("CS_ATM_TRAFF_PARAM1_LESS_THAN_PARAM2_ERROR");
            }

            //  A constraint imposed by the card is as follows:
            //  1 <= (MBS * ((1/MCR) - (1/PCR)) + (1/PCR)) * ((OPER_FREQ)/(CLK_CYCLES))
            //
            // while
            //          MCR = param2,   PCR = param1.
            //
            //  Note: 1/MCR and 1/PCR are calculated with a separate
            //        multiplying constant to avoid floating point
            //        problems with very large PCR values.
            //
            final double OPER_FREQ          = 50.00;
            // calcMBS and calcCDVT are scaled by OPER_FREQ / CLK_CYCLES, that is 50 / 68 or about
            // 0.735, before they are compared with LOWER_LIMIT and UPPER_LIMIT.
            final double CLK_CYCLES         = 68.00;
            final double UPPER_LIMIT        = 3932369.7152;
            final double LOWER_LIMIT        = 1;
            double milp2                    = 0.0;
            double milp1                    = 0.0;
            double calcMBS                  = 0;
            double calcPCR                  = 0;
            double calcCDVT                  = 0;
            double legalCDVT                 = 0.0;

            // Only check the burst tolerance when an MBS is given.
            if (param3 != 0)
            {
                // milp2 and milp1 are one million divided by param2 and by param1, in doubles so
                // the result keeps its fraction.
                milp2           = 1000000.0/param2;
                milp1           = 1000000.0/param1;
                // Worked case: PCR 1000, SCR 500, MBS 10 gives milp1 = 1000 and milp2 = 2000, so
                // calcMBS = 2000 + 9 × 1000 = 11000, which scales to about 8088.2 and passes.
                calcMBS         = milp2 + (param3 - 1)*(milp2 - milp1);
                calcMBS         = calcMBS * OPER_FREQ/CLK_CYCLES;

                // A scaled value below 1 or above UPPER_LIMIT fails; the branch below picks the
                // low or high error key and the unscaled limit to aim for.
                if ((calcMBS < LOWER_LIMIT) ||
                    (calcMBS > UPPER_LIMIT))
                {
                    if (calcMBS < LOWER_LIMIT)
                    {
                        // Burst tolerance at the lower limit.
                        calcPCR = 1.36;
                        // 1.36 is LOWER_LIMIT times 68 / 50, the lower limit in unscaled units,
                        // and it becomes the target for the calculations below.
                        rtnOS = new OperationStatus(OperationStatus.FAILURE,
                                                    "CS_ATM_TRAFF_PARAM_ERR_MBS_PCR_LO");
                    }
                    else
                    {
                        // Burst tolerance at the upper limit.
                        calcPCR = 5348022812672.0/1000000.0;
                        // 5348022.812672 is UPPER_LIMIT times 68 / 50, the upper limit in unscaled
                        // units.
                        rtnOS = new OperationStatus(OperationStatus.FAILURE,
                                                    "CS_ATM_TRAFF_PARAM_ERR_MBS_PCR_HI");
                    }

                    // Compute the MBS and the PCR that would meet the limit.
                    calcMBS = 1 + (calcPCR - milp2)/(milp2 - milp1);
                    // calcPCR still holds the target here, which the MBS line above needs, so that
                    // line must run first; solving target = milp2 + (MBS − 1)(milp2 − 1000000 /
                    // PCR) for PCR with MBS and SCR fixed gives this form.
                    calcPCR = (-1000000.0)/((calcPCR - milp2)/(param3 - 1) - milp2);


                    // The suggested PCR and MBS go onto the status as description tags, but the
                    // exception is built from the status's error name alone.
                    rtnOS.addDescriptionTag(new Double(calcPCR));
                    rtnOS.addDescriptionTag(new Double(calcMBS));
                    throw new ValidationException(rtnOS.getErrorName());
                }
            }


            if (param4 != 0)
            {
                // param4 / 10 is integer division, so the 0.1 µs value is cut to whole
                // microseconds before scaling; 19 becomes 1, scales to about 0.735 and fails the
                // low limit, while 20 becomes 2, scales to about 1.47 and passes.
                calcCDVT    = ((double)(param4/10))*OPER_FREQ/CLK_CYCLES;

                if (calcCDVT < LOWER_LIMIT)
                {
                    // 13.6 is the low limit of 1.36 expressed in the 0.1 µs units of param4.
                    legalCDVT = 13.6;
                    rtnOS = new OperationStatus(OperationStatus.FAILURE,
                                                "CS_ATM_TRAFF_PARAM_ERR_CDVT_LO");
                }
                else if (calcCDVT > UPPER_LIMIT)
                {
                    // 53480228.12672 is the high unscaled limit times 10, also in 0.1 µs units.
                    legalCDVT = 53480228.12672;
                    rtnOS = new OperationStatus(OperationStatus.FAILURE,
                                                "CS_ATM_TRAFF_PARAM_ERR_CDVT_HI");
                }
                // rtnOS can be non-null here only if a CDVT limit failed, because the MBS branch
                // throws whenever it sets rtnOS.
                if (rtnOS != null)
                {
                    rtnOS.addDescriptionTag(new Double(legalCDVT));
                    throw new ValidationException(rtnOS.getErrorName());
                }
            }
        }
    }

    /**
     * This method checks for valid ATM traffic descriptor service category.
     *
     */
    public final void checkServiceCategory() throws ValidationException
    {
        String type                         = null;
        ZInteger zval                       = null;
        CSATMTrafficDescData td             = null;

        boolean onMalc          = false;
        boolean onS100          = false;
        boolean onZEdge         = false;
        boolean onZrg           = false;
        boolean onBan           = false;
        // Holds -1 only until the category is read; a missing category throws at the end instead
        // of being checked.
        int svcCat              =-1;

        //
        // get trafficDescrType
        //
        type = getTD().getTrafficDescrType().getCurrentValue();

        //
        // Get param values (if any).
        //
        td = getTD();
        zval = td.getServiceCategory();
        if (zval != null)
        {
            svcCat  = zval.getCurrentValue();

            // The platform tests run in order and the first match wins; if none match, all flags
            // stay false and the general branch below applies.
            if (TypeUtils.isMALC(td))
            {
                onMalc  = true;
            }
            else if (TypeUtils.isBAN(td))
            {
                onBan   = true;
            }
            else if (TypeUtils.isSechtor(td))
            {
                onS100  = true;
            }
            else if (TypeUtils.isZEdge(td))
            {
                onZEdge = true;
            }
            else if (TypeUtils.isZRG(td))
            {
                onZrg = true;
            }

            //////////////////////////////////////////////////////////////////////////////
            //
            //  Checks for service category depend on the platform.
            //
            //////////////////////////////////////////////////////////////////////////////
            if (onS100)
            {
                // On this platform only the plain PCR type is accepted, and only with category 2
                // or 3.
                if (type.equals("PCR CLP=0+1 (cells/sec)") &&
                    ((svcCat == 2) ||
                     (svcCat == 3)))
                {
                }
                else
                {
                    throw new ValidationException("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC");
                }
            }
            else if ((onZEdge) || (onZrg))
            {
                // No params
                if ((type.equals("PCR CLP=0+1 (cells/sec)")) &&
                    (svcCat == 6 || svcCat == 2))
                {
                }
                else
                {
                    // The plain PCR type with category 6 or 2 is the only combination accepted on
                    // either of these two platforms.
                    throw new ValidationException("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC");
                }
            }
            else
            {
                // In this branch, categories other than 6, 2, 3 and 4 pass with no checks.
                if (svcCat == 6)
                {
                    // No params
                    if ((type.equals("PCR CLP=0+1 (cells/sec)")) ||
                        (type.equals("PCR CLP=0+1 (cells/sec);PCR CLP=0 (cells/sec) & XS CLP=1")) )
                    {
                    }
                    else
                    {
                        throw new ValidationException("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC");
                    }
                }
                else if (svcCat == 2)
                {
                    // BAN never passes category 2, and only three types are accepted on other
                    // platforms.
                    if (!onBan                                                                                      &&
                        ((type.equals("PCR CLP=0+1 (cells/sec)"))                               ||
                         (type.equals("PCR CLP=0+1 (cells/sec) CBR.1;CDVT (0.1usec)"))          ||
                         (type.equals("PCR CLP=0+1 (cells/sec) CLR CLP=0;CDVT (0.1usec)"))))
                    {
                        if ((type.equals("PCR CLP=0+1 (cells/sec) CBR.1;CDVT (0.1usec)"))       ||
                            (type.equals("PCR CLP=0+1 (cells/sec) CLR CLP=0;CDVT (0.1usec)")))
                        {
                            // For the CBR.1 and CLR types, param1 must be one of the device's
                            // provisioned VCL rates.
                            checkVclRate(1);
                        }
                        
                        // onBan is false inside this branch, so the usage control check takes
                        // effect only on MALC.
                        if(( onBan) ||
                         ( onMalc))
                      	{
                             ZInteger zusage = td.getUsageControl();
                        	if (zusage != null)
                         	{
                         		int usage  = zusage.getCurrentValue();
							  	// A usage control that is present must be 1; an absent one passes.
							  	if((usage != 1))
								{
							  		throw new ValidationException("CS_INVALID_UPC");
								} 
                         	}
                        }
						
                    }
                    else
                    {
                        throw new ValidationException("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC");
                    }
                }
                else if (svcCat == 3)
                {
                    // BAN first narrows category 3 to three types; all three are also in the
                    // general list below, so these are the only types BAN accepts.
                    if (onBan)
                    {
                        if (!type.equals("PCR CLP=0+1 (cells/sec)") &&
                            !type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells);CDVT (0.1usec)") &&
                            !type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells);CDVT (0.1usec)") )
                        {
                           throw new ValidationException("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC");
                        }
                    }

                    if (!type.equals("PCR CLP=0+1 (cells/sec)")                                                                                 &&
                        !type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells)")                                               &&
                        !type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells)")                                    &&
                        !type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0+1 (cells/sec);MBS (cells);CDVT (0.1usec)")                              &&
                        !type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells);CDVT (0.1usec)")                                &&
                        !type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells);CDVT (0.1usec)"))
                    {
                        throw new ValidationException("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC");
                    }

                    // Validate the rate param against the VCL rates.
                    if (type.equals("PCR CLP=0+1 (cells/sec)"))
                    {
                        checkVclRate(1);
                    }
                    else
                    {
                        checkVclRate(2);
                    }
                }
                else if (svcCat == 4)
                {

                    // Category 4 is refused on BAN; other platforms accept the same types as
                    // category 3, without a VCL rate check.
                    if (onBan)
                    {
                        throw new ValidationException("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC");
                    }

                    if (!type.equals("PCR CLP=0+1 (cells/sec)")                                                                                 &&
                        !type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells)")                                               &&
                        !type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells)")                                    &&
                        !type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0+1 (cells/sec);MBS (cells);CDVT (0.1usec)")                              &&
                        !type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells);CDVT (0.1usec)")                                &&
                        !type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells);CDVT (0.1usec)"))
                    {
                        throw new ValidationException("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC");
                    }
                }
            }
        }
        else
        {
            // Reached when the descriptor has no service category value.
            throw new ValidationException("CS_ATM_TRAFF_SC_MISSING");
        }
    }

    /**
     * This method checks for valid VCL rate.
     *
     */
    public final void checkVclRate(int paramNum) throws ValidationException
    {
        CSATMTrafficDescData td             = null;
        ZInteger zval                       = null;
        boolean                 valid       = false;
        int param = 0;

        //
        // Get param values (if any).
        //
        td = getTD();
        // A paramNum of 1 selects param1, and any other value selects param2.
        if(paramNum == 1)
        {
        	zval = td.getTrafficDescrParam1();
        }
        else
        {
        	zval = td.getTrafficDescrParam2();
        }
        if (zval != null)
        {
            param  = zval.getCurrentValue();
        }
        
        // A missing, zero or negative param fails with the same error as a rate that is not
        // provisioned.
        if (param > 0)
        {
            // The rate data is fetched once for this device through dsCmd, after a command for the
            // handle type is created on the current connection, and is kept in vclData for every
            // later call on this entity.
            if(vclData == null) {
                VclRateHandle vclRate = new VclRateHandle(getDevHandle());
                dsCmd.getCurConnection().createCommand(vclRate.getTypeAsString());
                vclData = (CSVclRateData)dsCmd.get(vclRate);
            }

            //If we can't find the provisioned vcl rate, let it be.
            if (vclData != null)
            {
                valid = vclData.contains(param);

                if (!valid)
                {
                    throw new ValidationException("CS_INVALID_ATM_TRAFFIC_VCL_RATE");
                }
            }
        }
        else
        {
            throw new ValidationException("CS_INVALID_ATM_TRAFFIC_VCL_RATE");
        }
    }
    
    public void checkVclsAdminStatus()throws ValidationException {
        getTD();
        Hashtable list = getAssociatedVcls();

        if (list.size() > 0) {
            Vector returnList = new Vector();
            Enumeration enumer = list.keys();
            while (enumer.hasMoreElements()) {
                CSAtmEndPointData endPt = (CSAtmEndPointData)list.get(enumer.nextElement());
                // Any associated endpoint whose admin status value is 1 is collected, and a
                // non-empty collection rejects the descriptor change.
                if (endPt.getAdminStatus().getCurrentValue()== 1) {
                     returnList.add(endPt);
                }
            }
            if (returnList.size() > 0) 
            	throw new ValidationException("CS_ATM_TRAFFIC_MOD_ERROR");
        }
      
       
    }
    
    public Hashtable getAssociatedVcls() 
    {
        // Endpoints are keyed by their instance key string, so one that uses this descriptor for
        // both transmit and receive is stored once.
        Hashtable vclList = new Hashtable(10, (float)1.0);
        
        // Both index fields are searched into the same table, transmit first and then receive.
        getAssociatedVclsByTDIndex(vclList,"txTrafficDescrIndex");
        getAssociatedVclsByTDIndex(vclList,"rxTrafficDescrIndex");
    	
    	return vclList;
    }
    
    public void getAssociatedVclsByTDIndex(Hashtable vclList, String tdIndex) 
    {
    	CSATMTrafficDescData tdData = getTD();
    	
    	BaseFilter filter = new BaseFilter("AtmEndPoint");
        // Selects AtmEndPoint records whose named index field equals this descriptor's index,
        // compared as a string.
        filter.setQueryElement(tdIndex, tdData.getTrafficDescrIndex().getCurrentValueAsString());

        CSAtmEndPointData listData [] = (CSAtmEndPointData[])listFromDB(getDevHandle(), filter);

        if (listData.length > 0) {
            for (int i=0; i < listData.length; i++)
            {
            	// A later put with the same instance key replaces the earlier entry, which keeps
            	// the table free of duplicates.
            	vclList.put(listData[i].getInstanceKey().getCurrentValueAsString(), listData[i]);
            }
        }
    }
    
    private CSATMTrafficDescData getTD()
    {
        // Casts the inherited data field; each check in this class reads the descriptor through
        // this method.
        return (CSATMTrafficDescData)data;
    }
    /**
     * Null until checkVclRate loads the device's VCL rate data, and stays null if that lookup
     * finds nothing.
     */
    CSVclRateData vclData = null;
}
