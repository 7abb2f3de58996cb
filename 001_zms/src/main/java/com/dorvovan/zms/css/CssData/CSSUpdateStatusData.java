/*
 * Captures one status event from configuration sync for a device: a status code, a one-line
 * description, a timestamp and, for failures, the service error name and details. One constructor
 * takes a free status code and description. One builds an internal CSS error from a name and
 * details. One takes a failed service response and reads its OperationStatus and returned data.
 * The accessors then format these for display, and toString gives the status name and device.
 */
package com.dorvovan.zms.css.CssData;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZTimeStamp;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.io.Serializable;

/**
 * Contains all the update status information that needs to be stored.
 */
public class CSSUpdateStatusData implements Serializable
{
   /*************************************************************************************************
   * Constants */
	static final long serialVersionUID = -7165172298803497299L;

/**
 * Status codes 1 to 5, turned into text by getUpdateStatusString; any other byte prints as
 * "Unknown".
 */
public static final byte UPDATE_START = 1;
   public static final byte PROGRESS = 2;
   public static final byte UPDATE_ERROR = 3;
   public static final byte CSS_ERROR = 4;
   public static final byte UPDATE_COMPLETE = 5;

   public CSSUpdateStatusData(CSDeviceData aDeviceData, byte updateStatus, String updateDescription)
   {
      status = updateStatus;
      description = updateDescription;
      deviceData = aDeviceData;
      // The millisecond string is overwritten two lines later, so the stored timestamp is the
      // ZTimeStamp's formatted value.
      timestamp = ""+System.currentTimeMillis ();

      ZTimeStamp time = new ZTimeStamp(System.currentTimeMillis(), " ");
      timestamp = time.getCurrentValueAsString();
   }

   /**
   * Public constructor for a CSSUpdateStatusData that records an internal CSS error
   * without a service response.
   * <br>
   * @param aDeviceData - CSDeviceData, containing the information about the device
   *        whose configurations are being synchronized.
   * @param anErrorName - String, the name of the error.
   * @param anErrorDetails - String, additional details about the cause of the error.
   */
   public CSSUpdateStatusData(CSDeviceData aDeviceData, String anErrorName,
                                String anErrorDetails)
                              throws CSSException
   {
      // The error fields are set before the null check, but the exception means no object is
      // returned when the device is null.
      serviceError = anErrorName;
      serviceErrorDetails = anErrorDetails;
      status = CSS_ERROR;
      if (aDeviceData == null)
      {
         throw new CSSException ("CSS_NULL_DEVICE_DATA");
      }

      deviceData = aDeviceData;

      // No timestamp is set on this path, so getTimestamp returns null; a null detail shows as
      // text, e.g. "E1" with null details gives "E1: null".
      description = "" + anErrorName + ": " + anErrorDetails;
   }

   public CSSUpdateStatusData(CommonResponseElement aResponse, CSDeviceData aDeviceData,
                                byte aReqType)
                              throws CSSException
   {
      // Checks run in order (response, device, then the response status), and each failure throws
      // its own error key.
      if (aResponse == null)
      {
         throw new CSSException ("CSS_NULL_SERVICE_RESPONSE");
      }
      if (aDeviceData == null)
      {
         throw new CSSException ("CSS_NULL_DEVICE_DATA");
      }

      deviceData = aDeviceData;
      // A service response always yields UPDATE_ERROR; the request type is kept so
      // getRequestTypeAsString can name the failed operation.
      status = UPDATE_ERROR;
      reqType = aReqType;

      opStatus = aResponse.getStatus();
      if (opStatus == null)
      {
         throw new CSSException ("CSS_NULL_SERVICE_RESPONSE_STATUS");
      }

      serviceError = opStatus.getErrorName();
      serviceErrorDetails = opStatus.getDetails();
      responseData = aResponse.getData();
      timestamp = ""+System.currentTimeMillis ();

      ZTimeStamp time = new ZTimeStamp(System.currentTimeMillis(), " ");
      timestamp = time.getCurrentValueAsString();

      description = "" + serviceError + ": "+ serviceErrorDetails;
   }

   /*************************************************************************************************
   * Public Methods */
   public byte getStatus()
   {
      return status;
   }

   public String getDescription()
   {
      // Each newline becomes a space (char 32), so the description fits one log line, e.g. "E1:
      // a\nb" becomes "E1: a b".
      return description.replace ('\n', (char)32);
   }

   public byte getReqType()
   {
      return reqType;
   }

   public String getRequestTypeAsString()
   {
      String value = "";
      // Only ADD and MODIFY have names; any other request type, including the default 0, gives an
      // empty string.
      switch (reqType)
      {
         case ZMSRequestTypes.ADD:
            value = "Add";
            break;
         case ZMSRequestTypes.MODIFY:
            value = "Modify";
            break;
      }
      return value;
   }

   public String getServiceError()
   {
      return serviceError;
   }

   public String getServiceErrorDetails()
   {
      return serviceErrorDetails;
   }

   public CSDeviceData getDeviceData ()
   {
      return deviceData;
   }

   public String getDeviceIP ()
   {
      String deviceIP = null;
      if (deviceData != null)
      {
         // Reads the "deviceIP" attribute from the device data; returns null when no device data
         // was given.
         deviceIP = deviceData.getAttrValue ("deviceIP");
      }
      return deviceIP;
   }

   public BaseData getResponseData()
   {
      return responseData;
   }

   public String getResponseObjectType()
   {
      // Empty string, not null, when there is no response data or it has no handle.
      String type = "";
      if (responseData != null)
      {
         BaseHandle handle = responseData.getHandle();
         if (handle != null)
         {
            type = handle.getTypeAsString();
         }
      }
      return type;
   }

   public String getTimestamp()
   {
      return timestamp;
   }

   public String toString()
   {
      // Gives for example "CSS Status=Complete for device " followed by the device's name and IP,
      // or "null" with no device.
      StringBuffer buf = new StringBuffer(64);

      buf.append("CSS Status=").append(getUpdateStatusString());

      buf.append(" for device ");
      if (deviceData != null)
         buf.append(deviceData.getNameAndIp());
      else
         buf.append("null");

      return buf.toString();
   }

   private String getUpdateStatusString()
   {
      String updateStatusString = null;
      switch (status) 
      {
         case UPDATE_START:
            updateStatusString = "Starting";
            break;
         case PROGRESS:
            updateStatusString = "In Progress";
            break;
         case UPDATE_ERROR:
            updateStatusString = "Update Error";
            break;
         case CSS_ERROR:
            updateStatusString = "Synchronization Error";
            break;
         case UPDATE_COMPLETE:
            updateStatusString = "Complete";
            break;
         // Any byte outside 1 to 5, such as 0, falls here.
         default:
            updateStatusString = "Unknown";
            break;
      }
      return updateStatusString;
   }

   /*************************************************************************************************
   * Private Members */
   private CSDeviceData deviceData = null;
   private OperationStatus opStatus = null;
   /**
    * Stays 0 in the constructors that take no request type.
    */
   private byte reqType = 0;
   private byte status;
   private String serviceError = null;
   private String serviceErrorDetails = null;
   private BaseData responseData = null;
   private String description = null;
   private String timestamp = null;
}
