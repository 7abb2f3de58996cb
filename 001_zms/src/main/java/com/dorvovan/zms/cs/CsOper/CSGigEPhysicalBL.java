/*
 * Rejects modify requests that would set a GigE interface to admin down (value 2) under certain
 * parent card types, and skips every check in CSS mode. It walks each request element, reads its
 * data and its parent handle's type, and turns any failure there into a CS_INVALID_DATA error. On
 * a disallowed change it records a major error in the shared response and throws with that
 * response's overall status.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.GigEPhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSGigEPhysicalData;

import java.util.Iterator;

public class CSGigEPhysicalBL extends CSPhysicalBL
{

    protected void validateModifyRequest() throws ZMSException
    {
        // In CSS mode nothing is validated, so any modify goes through.
        if(cssMode)
        {
            return;
        }
        Debug.trace("ConfigService", 3, "CSGigEPhysicalBL.validateModifyRequest() begin");

        CommonRequestElement reqElem = null;
        Iterator iter = request.getKeys();

        while(iter.hasNext())
        {
            Integer next = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(next);
            GigEPhysicalHandle handle = (GigEPhysicalHandle) reqElem.getHandle();

            // get the data
            CSGigEPhysicalData data = null;
            String deviceType = null;
            // A bad cast or a handle with no parent lands in the catch and ends the request, so
            // deviceType is set before it is compared below.
            try
            {
                data = (CSGigEPhysicalData) reqElem.getData();

                // get the parent type
                deviceType = handle.getParentHandle().getTypeAsString();
            }
            catch(Exception exp)
            {
                Debug.katch("ConfigService", exp);
                OperationStatus tempOS = expHandler(exp, next, "CS_INVALID_DATA",
                        "Request contains invalid CSDeviceData");
                throw new ZMSException(tempOS);
            }

            // Only these four parent card types forbid admin down; GigE interfaces under any other
            // parent may be set to 2.
            if(deviceType.equals("S100AE1_Card") || deviceType.equals("S100AT1_Card") ||
               deviceType.equals("InfoServ_Card") || deviceType.equals("Ds1Ima8Port_Card"))
            {
                ZInteger ifAdminStatus = data.getIfAdminStatus();

                // check if the attribute is being changed
                if((ifAdminStatus != null) && ifAdminStatus.hasChanged())
                {
                    // admin down is not allowed
                    if((ifAdminStatus.getCurrentValue() == 2))
                    {
                        // The first disallowed element stops validation, so later elements in the
                        // same request are not checked.
                        formulateMajorError("CS_MODIFY_DISALLOWED",
                                "Modify to admin down the GigEnet interface on device " + deviceType + " is not allowed.");
                        throw new ZMSException(response.getOverallStatus());
                    }
                }
            }
        }

        Debug.trace("ConfigService", 3, "CSGigEPhysicalBL.validateModifyRequest() end");
    }


}
