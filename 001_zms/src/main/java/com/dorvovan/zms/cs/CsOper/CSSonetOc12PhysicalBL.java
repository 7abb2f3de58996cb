/*
 * Refuses modify requests for this physical type when they change attributes the parent card may
 * not accept, and adds no relatives. For requests from any service other than the one tagged
 * "CSS", each request element is handled in key order. Its data and parent card type are read, and
 * then the checks run before the next element is read. The first element that fails stops the
 * whole request with a ZMSException, so later elements are never examined.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SonetOc12PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSSonetOc12PhysicalData;

import java.util.Iterator;

/*
 * DESCRIPTION:  This business logic class handles the physical layer configuration data for 
 * ...........   SonetOc12 interface type.
 * 
 */
public class CSSonetOc12PhysicalBL extends CSPhysicalBL
{
   /*
    * Nothing to add for this physical type.
    */
   protected void processAddRelatives()
   {
   }
   
   /**
     * Validate that line type, line coding and scrambling are not modified where disallowed.
     * 
     * @exception ZMSException
     */
    protected void validateModifyRequest() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSSonetOc12PhysiclBL.validateModifyRequest() begin");

        CommonRequestElement reqElem = null;
        CSSonetOc12PhysicalData data = null;
        Integer next = null;
        DeviceHandle parentHandle = null;
        ZInteger lineType = null;
        ZInteger lineCoding = null;
        ZInteger mediumExtScramble = null;
        ZInteger mediumExtLineScram = null;
        String parentType = null;

        String css = request.getRequestingServiceType();

        // Requests whose requesting service type is "CSS" skip every check below and are accepted
        // as they are.
        if (!css.equals("CSS"))
        {
            // Values are collected and checked per element.
            for (Iterator iter = request.getKeys(); iter.hasNext();)
            {
                next = (Integer) iter.next();
                reqElem = request.getCommonRequestElement(next);
                // This cast sits outside the try block. A handle of another class therefore ends
                // the call with a ClassCastException, not with the CS_INVALID_DATA status built
                // below.
                SonetOc12PhysicalHandle handle = (SonetOc12PhysicalHandle) reqElem.getHandle();

                // A failure while reading the data or the parent type, such as a wrong data class
                // or no parent handle, is turned by expHandler into a CS_INVALID_DATA status for
                // this element's key.
                try
                {
                    data = (CSSonetOc12PhysicalData) reqElem.getData();

                    lineType = data.getLineType();

                    lineCoding = data.getLineCoding();
               mediumExtScramble = data.getMediumExtScrambleEnabled();
               mediumExtLineScram = data.getMediumExtLineScramEnabled();

                    // Get the card type to restrict modify operation of lineCoding and extScramble
                    parentType = handle.getParentHandle().getTypeAsString();

                } catch (Exception exp)
                {
                    Debug.katch("ConfigService", exp);

                    // Creates a OperationStatus instance to format an error response.
                    OperationStatus tempOS = expHandler(exp, next, "CS_INVALID_DATA",
                        "Request contains invalid CSDeviceData");
                    throw new ZMSException(tempOS);
                }

			// An attribute that is absent (null) or unchanged passes. A changed line type is
			// refused whatever the parent card. The error is first formulated on the shared
			// response, and that response's overall status is then carried by the exception.
			if (lineType != null && lineType.hasChanged() )
			{
				formulateMajorError("CS_MODIFY_DISALLOWED", "Modify MediumLineType is not allowed");
					throw new ZMSException(response.getOverallStatus());
			}
			// Because && binds tighter than ||, each null test guards only its own hasChanged
			// call. A change to line coding or to either scramble flag is refused only under
			// S100AE1_Card or S100AT1_Card parents. For example, a changed line coding under any
			// other card type passes.
			if (((lineCoding != null && lineCoding.hasChanged() || 
				mediumExtScramble != null &&  mediumExtScramble.hasChanged()) ||
					mediumExtLineScram != null && mediumExtLineScram.hasChanged())
				&& (parentType.equals("S100AE1_Card")  || parentType.equals("S100AT1_Card")))
			{
				formulateMajorError("CS_MODIFY_DISALLOWED", "Modify MediumLineCoding or Cell-Scramble is not allowed on this device");
					throw new ZMSException(response.getOverallStatus());
			}
            }

        }
        Debug.trace("ConfigService", 3, "CSSonetOc12PhysicalBL.validateModifyRequest() end");
    }
}
