/*
 * Validates requests to change a V52 IG's portAlignmentReq or provVariantReq. Each request is
 * refused when the IG's own admin status is 2, out of service, or when the new value is 1,
 * noRequest. Otherwise it marks action 4 or 2 respectively on the IG record and returns an empty
 * string.
 */
package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSV52IgData;

public class NonBlockingV52Ig extends V52Ig
{
	public NonBlockingV52Ig()
	{
		super(null);
	}
	
	public NonBlockingV52Ig(final CSV52IgData entity)
	{
		super(entity);
	}
	
	protected String verifyPortAlignmentReq(final ZInteger port)
	throws ZMSException, Exception
	{
		final StringBuffer stBuf = new StringBuffer(200);
		final CSV52IgData v52Ig = (CSV52IgData)data;
		// Reads the admin status from this entity's data without calling loadIg, since this entity
		// is the IG itself.
		if (v52Ig.getAdminStatus().getCurrentValue() == 2)
		{
			stBuf.append("Modifying portAlignmentReq is disallowed ");
			stBuf.append("when igAdminStatus is outOfService\n");
		}
		else if (port.getCurrentValue() == 
			1)
		{
			stBuf.append("Modifying portAlignmentReq to noRequest");
			stBuf.append(" is disallowed\n");
		}
		else
		{
			// The marked action is 4 here and 2 in verifyProvVariantReq. The record is not written
			// to the store here.
			v52Ig.turnOnAction(4);
		}
		return stBuf.toString();
	}
	
	protected String verifyProvVariantReq(final ZInteger prov)
	throws ZMSException, Exception
	{
		final StringBuffer stBuf = new StringBuffer(200);
		final CSV52IgData v52Ig = (CSV52IgData)data;
		if (v52Ig.getAdminStatus().getCurrentValue() == 2)
		{
			stBuf.append("Modifying provVariantReq is disallowed ");
			stBuf.append("when igAdminStatus is outOfService\n");
		}
		else if (prov.getCurrentValue() == 
			1)
		{
			stBuf.append("Modifying provVariantReq to noRequest");
			stBuf.append(" is disallowed\n");
		}
		else
		{
			v52Ig.turnOnAction(2);
		}
		return stBuf.toString();
	}
	

	
}
