package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SonetOC3PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSSonetOC3PhysicalData;

import java.util.Iterator;

/*
 * DESCRIPTION:  This business logic class handles the physical layer configuration data for 
 * ...........   SonetOC3 interface type.
 * 
 */
public class CSSonetOC3PhysicalBL extends CSPhysicalBL
{
   /*
    * Nothing to add for this physical type.
    */
   protected void processAddRelatives()
   {
   }
   
   /**
    * Rejects switching this interface's clock source to value 2 while a SystemClock entry points
    * at this physical with eligibility 1. Only acts when the clock source is present and changed
    * in this request; an unchanged value of 2 passes.
    */
   protected void validateClockSource(CSPhysicalData physData) throws ZMSException
   {
      Debug.trace("ConfigService",3,"CSSonetOC3PhysiclBL.validateClockSource()...begin");
      ZInteger clockSource = physData.getClockSource();
      if(clockSource != null && clockSource.hasChanged() && clockSource.getCurrentValue() == 2)
      {
         BaseFilter filter = new BaseFilter("SystemClock");
         filter.setQueryElement("physicalKey", physData.getInstanceKey().getCurrentValueAsString());
         filter.setQueryElement("clockEligibility", String.valueOf(1));
         
         // Any matching SystemClock row, even one, blocks the change.
         int count = getCount(new CSRootData(), filter);
         if (count > 0)
         {
            throw new ZMSException("CS_USED_AS_SYSTEM_CLOCK_SOURCE");
         }
      }
      Debug.trace("ConfigService",3,"CSSonetOC3PhysiclBL.validateClockSource()...end");
   }
   
	/**
	 * Validate the clock source of SonetOC3 cannot be the same as the sys clock,
	 * and that line type, line coding and scrambling are not modified where disallowed.
	 * 
	 * @exception ZMSException
	 */
	protected void validateModifyRequest() throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSSonetOC3PhysiclBL.validateModifyRequest() begin");

		CommonRequestElement reqElem = null;
		CSSonetOC3PhysicalData data = null;
		Integer next = null;
		DeviceHandle parentHandle = null;
		ZInteger lineType = null;
		ZInteger lineCoding = null;
		ZInteger mediumExtScramble = null;
		ZInteger mediumExtLineScram = null;
		
		String parentType = null;
		String css = request.getRequestingServiceType();

		// Requests from the "CSS" service type skip every check below. css must be non-null or
		// this throws NullPointerException.
		if (!css.equals("CSS"))
		{
			for (Iterator iter = request.getKeys(); iter.hasNext();)
			{
				next = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(next);
				SonetOC3PhysicalHandle handle = (SonetOC3PhysicalHandle) reqElem.getHandle();

				try
				{
					data = (CSSonetOC3PhysicalData) reqElem.getData();
               
               // Runs per element, so the clock source check applies to each element, not only the
               // last.
               validateClockSource(data);
               
               // These locals are overwritten on each pass and checked below for this element.
               lineType = data.getLineType();
               lineCoding = data.getLineCoding();
               mediumExtScramble = data.getMediumExtScrambleEnabled();
               mediumExtLineScram = data.getMediumExtLineScramEnabled();
               
               // Get the card type to restrict modify operation of lineCoding and extScramble
               parentType = handle.getParentHandle().getTypeAsString();
               
				} 
				catch (Exception exp) 
				{
					// Any failure while reading an element, including a wrong data or handle cast
					// or a null parent handle, is reported as invalid data for that element's key.
					Debug.katch("ConfigService", exp);

					// Creates a OperationStatus instance to format an error response.
					OperationStatus tempOS = expHandler(exp, next, "CS_INVALID_DATA", "Request contains invalid CSDeviceData");
					throw new ZMSException(tempOS);
				}

			// The line type may never change through this path, whatever the card.
			if (lineType != null && lineType.hasChanged() )
			{
				formulateMajorError("CS_MODIFY_DISALLOWED", "Modify MediumLineType is not allowed");
					throw new ZMSException(response.getOverallStatus());
			}
			// Line coding and either scramble flag are locked only on S100AE1_Card and
			// S100AT1_Card parents.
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
		Debug.trace("ConfigService", 3, "CSSonetOC3PhysicalBL.validateModifyRequest() end");
	}

}
