package com.dorvovan.zms.cs.CsProv.components.atm.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * The AAL2 VCL allows you to set the VPI Group and Range for C-Tag and D-Tag
 * assignment, one VCL per VPI.
 * 
 */

public class Aal2VclEntity extends VclEndPointEntity {

    /** default constructor used for file prov */
    public Aal2VclEntity() {
    }

    public Aal2VclEntity(TransactionOper oper, CSAal2VclAtmEndPointData data) {
	super(oper, data);
    }

    /**
     * App ids 13 and 14 are ISDN, 10, 12 and 255 are POTS, and 12 and 14 also mean ELCP, so one id
     * can match two of these tests.
     */
    public boolean isForIsdn() {
	boolean isdn = false;

	// app id 13 or 14 ==> ISDN
	switch ( getAal2Vcl().getAtmVccAal2AppId().getCurrentValue() ) {
	case 13:
	case 14:
	    isdn = true;
	    break;
	default:
	    isdn = false;
	}

	return isdn;
    }

    public boolean isForPots() {
	boolean pots = false;

	// app id 10, 12 or 255 ==> POTS
	switch ( getAal2Vcl().getAtmVccAal2AppId().getCurrentValue() ) {
	case 10:
	case 12:
	case 255:
	    pots = true;
	    break;
	default:
	    pots = false;
	}

	return pots;
    }

    public boolean isElcpEnabled() {
	boolean elcp = false;

	// app id 12 or 14 ==> ELCP
	switch ( getAal2Vcl().getAtmVccAal2AppId().getCurrentValue() ) {
	case 12:
	case 14:
	    elcp = true;
	    break;
	default:
	    elcp = false;
	}

	return elcp;
    }

    /**
     * AAL2 CID range validation: based on App Id
     * 
     * @throws ValidationException
     */
    public void vclValidate() throws ValidationException {
	CSAal2VclAtmEndPointData aal2 = getAal2Vcl();
	String devType = getDevHandle().getTypeAsString();

	aal2.getAtmVccAal2AppId();
	int appId = -1;
	// only ISDN and POTS app ids are supported
	if ( !isForIsdn() && !isForPots() ) {
	    throw new ValidationException("CS_UNSUPPORTED_APPID");
	}
	// Supporting Only POTS Services for MALC devices
	if ( TypeUtils.isMALC(getDevHandle()) && !isForPots() ) {
	    throw new ValidationException("CS_UNSUPPORTED_APPID");
	}

	ZInteger minCid = aal2.getMinCid();
	ZInteger maxCid = aal2.getMaxCid();
	// The range is checked only when both bounds are present; otherwise no range or trunk-type
	// rule is applied.
	if ( minCid != null && maxCid != null ) {
	    int min = minCid.getCurrentValue();
	    int max = maxCid.getCurrentValue();
	    int defmin = 16;
	    int defmax = 223;

	    // POTS allows CIDs 16 to 127 and ISDN allows 128 to 223, for example min 20 and max 100
	    // passes for POTS.
	    if ( isForPots() ) {
		defmin = 16;
		defmax = 127;
		// for POTS, trunk type can not be ISDN
		ZInteger ztrunk = aal2.getAal2VclTrunkType();
		if ( ztrunk != null ) {
		    int trunk = ztrunk.getCurrentValue();
		    if ( trunk == 1 ) {
			throw new ValidationException("CS_INVALID_TRUNKTYPE");
		    }
		}
	    } else if ( isForIsdn() ) {
		defmin = 128;
		defmax = 223;
		// for ISDN, trunk type must be ISDN
		aal2.setAal2VclTrunkType(1);
		// For T1 Sector, ISDN is not allowed
		if ( TypeUtils.isT1Sechtor(devType) ) {
		    throw new ValidationException("CS_INVALID_APPID");
		}
	    }

	    // check CID range
	    if ( min < defmin || max <= defmin || max > defmax || max < min ) {
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
		    "CS_CID_OUTSIDE_AAL2_RANGE");
		os.addDescriptionTag(new Integer(defmin));
		os.addDescriptionTag(new Integer(defmax));
		throw new ValidationException(os.getErrorName());
	    }
	}
    }

    public CSATMCidData[] getAtmCids() {
	BaseFilter filter = new BaseFilter("ATMCid");
	return (CSATMCidData[]) listFromDB(filter);
    }

    public int getNumofChildren() {
	BaseFilter filter = null;
	// ELCP VCLs count their Aal2Elcp children; all other VCLs count their ATM CIDs.
	if ( isElcpEnabled() ) { // VoDSL
	    filter = new BaseFilter("Aal2Elcp");
	} else { // GR303
	    filter = new BaseFilter("ATMCid");
	}

	return dsCmd.getCount(data.getHandle(), filter);
    }

    private CSAal2VclAtmEndPointData getAal2Vcl() {
	return (CSAal2VclAtmEndPointData) data;
    }

    public boolean isFree() {
	return true;
    }

    public boolean isPartOfCrossConnect() {
	return false;
    }

    public boolean isAal5Capable() {
	return true;
    }

}
