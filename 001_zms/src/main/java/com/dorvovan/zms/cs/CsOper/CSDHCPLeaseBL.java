/*
 * The validate hooks refuse add and modify with CS_NOT_SUPPORTED. Delete is refused with
 * CS_DELETE_DISALLOWED, which is first stored as the response's overall failure status and then
 * thrown.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;

public class CSDHCPLeaseBL extends CSBLOper
{
    protected void validateAddRequest() throws ZMSException
    {
        throw new ZMSException("CS_NOT_SUPPORTED");
    }

    protected void validateModifyRequest() throws ZMSException
    {
        throw new ZMSException("CS_NOT_SUPPORTED");
    }

    protected void validateDeleteRequest() throws ZMSException
    {
        OperationStatus os = 
            new OperationStatus(OperationStatus.FAILURE,
              "CS_DELETE_DISALLOWED");

		 response.setOverallStatus(os);
		
		 throw new ZMSException(os);
    }

    /**
     * Lists domain, ipAddress, starts and ends as required, and hardwareAddress and clientId as
     * optional. On any problem, the response's overall status is thrown.
     */
    protected void checkMandatories() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSDHCPLeaseBL.addValidate() begin");
        String[] manvars =
            new String[] { "domain", "ipAddress", 
                        "starts", "ends" };
        String[] optvars =
            new String[] { "hardwareAddress", "clientId" };

        CSBLOperUtil.validateAttrs(manvars, optvars, request, response); 

        if (!CSBLOperUtil.isOk(response))
        {
            throw new ZMSException(response.getOverallStatus());
        }
        Debug.trace("ConfigService", 3, "CSDHCPLeaseBL.addValidate() end");
    }

}
