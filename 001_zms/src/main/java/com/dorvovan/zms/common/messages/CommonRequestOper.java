package com.dorvovan.zms.common.messages;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.ds.DsBean.DataService;

public class CommonRequestOper {


    // *******************************************************************************************
    // Object Authorization
    // *******************************************************************************************
    public static final CommonResponse authorize( CommonRequest request) {

        CommonResponse response = new CommonResponse();
        try {
            Object obj = ZMSUtils.createEJB( "AdminService");
            // A cast failure here is caught below like any other error.
            AdminService service = (AdminService)obj;

            //Invoke the authorize() of AdminService
            response = (CommonResponse)service.authorize( request);
        }
        catch( Exception e) {
            Debug.katch("ConfigService", e);
            OperationStatus status = new OperationStatus(
                                            OperationStatus.FAILURE,
                                            "Request could not be authorized by AdminService" );
            response.setOverallStatus(status);
        }

        return( response);
    }

    // *******************************************************************************************
    // Public methods for getting IP address of gateway device
    // *******************************************************************************************
    /**
     *
     * Returns the ZIPAddress for the device associated with this CommonRequestElement
     * if it can be determined; returns null if not.
     *
     * @param   cre  A reference to CommonRequestElement for which the IPAddress of the attached device
     *               is to be returned.
     *
     * @return  A reference to the ZIPAddress of the device (null if UNABLE to ascertain the IPAddress)
     *
     */
    public static final ZIPAddress getDeviceIPFromRequest( CommonRequestElement cre, DataService ds) {

        Debug.trace("CommonService", 2, "CommonRequestOper.getDeviceIPFromRequest() begin");

        ZIPAddress zipAddr = null;

        // Get the handle
        BaseData data    = cre.getData();
        if( data != null) {
            BaseHandle handle = data.getHandle();
            // Assumes a non-null handle; a data object without a handle throws here.
            String supertype = handle.getSuperType();

            // If ObjHandle is the Data if Device then get the device IP address
            if( supertype.equals( "Device")) {
                //Get device's IP address
                CSDeviceData deviceData = (CSDeviceData)data;
                zipAddr = deviceData.getDeviceIP();
            }
            else {
                // If CommonRequestElement is const'd with a NON Device Data (where Data is the Data of BOR object)
                // Retrieve device's (BOR object is residing on) IP address
                // This is for ConfigDownloadData since following connections (in general) are for
                // 1. ConfigDownloadData (path) = deviceHandle.configDownloadHandle.configDownloadUploadData
                // 2. ConfigTempData (new config - different type of data) = configTempHandle.configTempData

                // configTempHandle.configTempData can never be instantiated unless once device is added, synchronized and BOR has some config.
                // So not possible to instantiate object of ConfigDownloadUploadHandle unless
                // device handle is instantiated and valid, so config information can be captured

                if( handle instanceof EntityHandle)
                    zipAddr = CommonRequestOper.getDeviceIpAddress( (EntityHandle)handle, ds);
                else
                    Debug.trace("ConfigService", 1, "Not possible to obtain IPAddress from BaseData");
            }
        }   //if( data != null)

        Debug.trace("CommonService", 2, "CommonRequestOper.getDeviceIPFromRequest() end");
        return( zipAddr);
    }

    /**
     *
     * Returns the IP Address of this Object's associated Device or null if there isn't one.
     * </br></br>
     * If null is returned, either this Object does not have a Device as a parent,
     * the Device data could not be retrieved, or the Device has no IP Address.
     *
     * @param   handle   A reference to the EntityHandle whose device's
     *                   IPAddress is to be returned.
     *
     * @return  A reference to the ZIPAddress of the device (null if UNABLE to ascertain the IPAddress)
     *
     */
    public static final ZIPAddress getDeviceIpAddress( EntityHandle handle, DataService ds) {

        Debug.trace("CommonService", 2, "CommonRequestOper.getDeviceIpAddress() begin");
        ZIPAddress devIpAddr = null;

        // The handle Data is not Device.
        // Retrieve Device Handle to get IP address
        EntityHandle devHandle = handle.getHandle( "Device");

        if( devHandle != null)  {
            Debug.trace("CommonService", 3, "devHandle = " + devHandle.getId().getCurrentValueAsString());
            CommonResponseElement devRespElem = null;

            // Filter for the device's data
            BaseFilter filter = new BaseFilter( "Data");
            // Connect to the Data layer and get the info
            try
            {
                // Without a data service nothing is fetched and the result is null.
                if( ds != null) {
                   devRespElem = ds.get( devHandle, filter);
                }
            }
            catch( Exception e) {
                Debug.katch("CommonService", e);
            }

            // Extract the IP address from the device data
            if( devRespElem != null)
                devIpAddr = CommonRequestOper.processDeviceDataForIpAddr( devRespElem);
        }
        else    {
            Debug.trace("CommonService", 1, "devHandle is null - can't retrieve IPAddress");
        }

        return( devIpAddr);
    }


    //    ******************************************************************************************
    // Private methods
    // *******************************************************************************************
    private static final ZIPAddress processDeviceDataForIpAddr(CommonResponseElement devRespElem)   {

        ZIPAddress   devIpAddr   = null;

        // Get IP address
        if( devRespElem != null)    {

            OperationStatus status = devRespElem.getStatus();

            if( status != null) {

                // Only status 1 is treated as success; any other value gives null.
                if( status.getStatus() == OperationStatus.SUCCESS) {

                    // The cast assumes a device get returns device data.
                    CSDeviceData devData = (CSDeviceData)devRespElem.getData();
                    // status is OKAY
                    if( devData != null) {
                        devIpAddr = devData.getDeviceIP();
                    }
                    else    {
                        Debug.trace("CommonService", 1, "Device data is null");
                    }
                }
                else    {
                    Debug.trace("CommonService", 1, " status = " + status.getDescription());
                }
            }
            else    {
                Debug.trace("CommonService", 1, "OperationStatus is null");
            }
        }
        else    {
            Debug.trace("CommonService", 1, "ResponseElement is null");
        }

        return( devIpAddr);
    }
}
