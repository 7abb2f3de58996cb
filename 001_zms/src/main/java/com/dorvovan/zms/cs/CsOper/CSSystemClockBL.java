/*
 * Checks that a port or T1 channel made eligible as the system clock source is set up so it can
 * act as one, and builds system clock data from an interface. modifyValidate reads each request
 * element. For each eligibility changed to 1, it takes the source's entity type from the clock
 * source text and lists that entity by its physical key. DSL physical data then goes to the NTR
 * check and every other type to the transmit clock check; either check throws to refuse the
 * request.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.SystemClockHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDSLPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSInterfaceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSShdslConfigProfileData;
import com.dorvovan.zms.cs.CsData.CSSystemClockData;
import com.dorvovan.zms.cs.CsData.CST1ChannelData;

import java.util.Iterator;

/*
 * This class validates system clock configuration changes.
 */
public class CSSystemClockBL extends CSBLOper
{
   /**
    * Validate that a clock source made eligible is configured so that it can
    * serve as the system clock.
    * 
    * @exception ZMSException
    */
   protected void modifyValidate() throws ZMSException
   {
      Debug.trace("ConfigService", 3, "CSSystemClockBL.modifyValidate() begin");
      CSSystemClockData data = null;

      for (Iterator iter = request.getKeys(); iter.hasNext();)
      {
         data = (CSSystemClockData) request.getCommonRequestElement((Integer) iter.next()).getData();
         ZInteger eligibility = data.getClockEligibility();
         // Elements whose eligibility is unchanged, or set to anything other than 1, are not
         // checked.
         if (eligibility.hasChanged() && eligibility.getCurrentValue() == 1)
         {
            String systemClockSource = data.getClockSource().getCurrentValue();
            // The entity type is the text before the first space in the clock source; for example,
            // "DSL 1-2" gives DSL. If there is no space, indexOf returns -1 and substring throws
            // StringIndexOutOfBoundsException.
            String filterType = systemClockSource.substring(0, systemClockSource.indexOf(" "));
            BaseFilter filter = null;
            // T1_Channel is already an entity type. Every other prefix gets _Physical appended, so
            // DSL becomes DSL_Physical.
            if (filterType.equals("T1_Channel"))
            {
               filter = new BaseFilter(filterType);
            }
            else
            {
               filter = new BaseFilter(filterType + "_Physical");
            }
            filter.setQueryElement("instanceKey", data.getPhysicalKey()
                  .getCurrentValueAsString());
            CommonResponse listResponse = listChildren(new CSRootData(), filter);
            // If the listing does not succeed, nothing is checked and the element is accepted. On
            // success, only the first listed element is used as the source.
            if (listResponse != null && listResponse.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
            {
               BaseData parentData = listResponse.getCommonResponseElement(0).getData();

               if (filter.getType().equals("DSL_Physical"))
               {
                  // Checks to make sure the NTR was set if using a DSL interface.
                  checkNetworkTimeRecovery((CSDSLPhysicalData) parentData);
               }
               else
               {
                  // Checks the TransmitClockSource setting.
                  checkTransmitClockSource((CSEntityData) parentData);
               }
            }
         }
      }
      Debug.trace("ConfigService", 3, "CSSystemClockBL.modifyValidate() end");
   }

   /**
    * Checks the network time recovery.
    * 
    * @param data
    *           The data with all the information on the DSLPhysicalData.
    * @throws ZMSException
    */
   private void checkNetworkTimeRecovery(CSDSLPhysicalData data) throws ZMSException
   {
      // Get the name of the ConfigProfile
      String profileName = data.getConfigProfName().getCurrentValue();
      // Looks up the named ShdslConfigProfile and asks for its ntr attribute.
      BaseFilter filter = new BaseFilter("ShdslConfigProfile");
      filter.setQueryElement("name", profileName);
      filter.addAttrElement("ntr");

      // The handle for the CSRootData.
      EntityHandle deviceHandle = data.getEntityHandle().getHandle("Device");
      // The root takes the port's device handle, so the profile search runs under that device.
      CSRootData root = new CSRootData();
      root.setHandle(deviceHandle);

      CommonResponse listResponse = listChildren(root, filter);
      // If no profile is listed, or its ntr attribute is absent, the check passes. Only an ntr
      // other than 2 refuses the change.
      if (listResponse != null && listResponse.getOverallStatus().getStatus() == OperationStatus.SUCCESS
            && listResponse.size() > 0)
      {
         ZInteger ntr = ((CSShdslConfigProfileData) listResponse.getCommonResponseElement(0).getData())
               .getNtr();
         if (ntr != null && ntr.getCurrentValue() != 2)
         {
            throw new ZMSException("CS_INVALID_NTR_FOR_SYSTEM_CLOCK");
         }
      }
   }

   /**
    * Checks that the transmit clock source is not set to through.
    * 
    * @param data
    *           The data with all the information on the T1ChannelData or
    *           PhysicalData.
    * @throws ZMSException
    */
   private void checkTransmitClockSource(CSEntityData data) throws ZMSException
   {
      ZInteger transmitClockSource = null;
      // The handle's type string decides both which attribute is read and which value is refused
      // below.
      String type = data.getHandle().getTypeAsString();
      if (type.equals("T1_Channel"))
      {
         // Using T1Channel
         transmitClockSource = ((CST1ChannelData) data).getTransClockSource();
      }
      else
      {
         // Using a Physical
         transmitClockSource = ((CSPhysicalData) data).getClockSource();
      }

      if (transmitClockSource != null)
      {
         // For Sonet_Physical and SonetOC3_Physical, a clock source of 2 is refused. For every
         // other type, including T1_Channel, a value of 3 is refused. A null attribute passes.
         if (type.equals("Sonet_Physical") || type.equals("SonetOC3_Physical"))
         {
            if (transmitClockSource.getCurrentValue() == 2)
            {
               throw new ZMSException("CS_TRANSMIT_CLOCK_SOURCE_IS_THROUGH");
            }
         }
         else
         {
            if (transmitClockSource.getCurrentValue() == 3)
            {
               throw new ZMSException("CS_TRANSMIT_CLOCK_SOURCE_IS_THROUGH");
            }
         }
      }
   }
   
   /**
    * Builds system clock data for the interface's device. It makes a SystemClockHandle from the
    * device's group, index 0 and the device handle, and creates all attributes. It then sets the
    * clock source to the interface name, which is the text modifyValidate splits at its first
    * space, and sets the ifIndex to the interface's value.
    */
   public static CSSystemClockData createSystemClockData(CSInterfaceData ifData)
   {
      // get device handle
      DeviceHandle dev = (DeviceHandle)ifData.getEntityHandle().getHandle("Device"); 
      SystemClockHandle handle = new SystemClockHandle(dev.getGroup(), 0, dev);
      CSSystemClockData clock = new CSSystemClockData(handle);
      clock.createAllAttributes();
      clock.setClockSource(ifData.getName().getCurrentValue());
      clock.setIfIndex(ifData.getIfIndex().getCurrentValue());
      
      return clock;
   }
}
