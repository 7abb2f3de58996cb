/*
 * Lists the serial numbers that the device's GPON OLT ports report as unassigned. Each
 * GponOlt_Physical child of the device is asked for its list, and each serial number becomes one
 * keyless success element in the response. A property chooses between the raw serial number and a
 * vendor-plus-hex form as the entry's name. Add, delete and modify requests are all refused.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.UnassignedSnHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.cs.CsData.CSUnassignedSnData;
import com.dorvovan.zms.properties.ZMSProperties;

import java.util.Iterator;
import java.util.List;

/**
 * This is the business logic object responsible for operations on UnassignedSn (unassigned SN) data.
 */
public class CSUnassignedSnBL extends CSBLOper {
    /**
     * <p>Description: This is the entry point for behavior specific to list requests for UnassignedSn (unassigned SN) data.</p>
     *
     * @exception ZMSException
     */
    protected void listOper() throws ZMSException {        
        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
        // The children of the device are filtered to GponOlt_Physical records; each one is queried
        // separately below.
        CommonResponse oltRsp = listChildren(getDeviceData(), new BaseFilter("GponOlt_Physical"));
        
        Iterator iter = oltRsp.getKeys();
        while (iter.hasNext()) {
            Integer next = (Integer)iter.next();
            CSGponOltPhysicalData oltData = (CSGponOltPhysicalData)oltRsp.getCommonResponseElement(next).getData();
            // The unassigned serial numbers are fetched through CSAssignOntBL for this OLT's
            // handle, and each entry is treated as a String.
            List snList = CSAssignOntBL.getUnassignedSNs((GponOltPhysicalHandle)oltData.getHandle(), getSession());
            
            Iterator snIter = snList.iterator();
            while (snIter.hasNext()) {
                BaseData snData = createUnassignedSnData(oltData, (String)snIter.next());
                // Elements are added without a key, and all of them share the one success status
                // object.
                CommonResponseElement cre = new CommonResponseElement(snData);
                cre.setStatus(os);
                response.addCommonResponseElement(cre);
            }
        }
	}
   
    private CSUnassignedSnData createUnassignedSnData(CSGponOltPhysicalData oltData, String sn) {        
        GponOltPhysicalHandle oltH = (GponOltPhysicalHandle)oltData.getHandle();
        UnassignedSnHandle snHandle = new UnassignedSnHandle(oltH);
        
        CSUnassignedSnData snData = new CSUnassignedSnData(snHandle);
        snData.setGponOltData(oltData);        
                
        //if property is set to true, then name the entry as the 4 character vendor id
        //followed by the rest of the serial number converted to hex,
        //otherwise just use the serial number as is
        String useOnuFsanSNValue = ZMSProperties.getProperty("CS","UseOnuFsanSN");
        // Only the exact string "true" turns on the conversion; a missing property or any other
        // value keeps the serial number as it is.
        boolean useOnuFsanSN = useOnuFsanSNValue!=null && useOnuFsanSNValue.equals("true");
        if(useOnuFsanSN) {
			try
			{

				// Worked example: "ABCD00000255" gives vendor "ABCD", parses the rest as 255, and
				// is named "ABCDff", because Long.toHexString uses lowercase digits with no
				// padding.
				String vendor = sn.substring(0, 4);
	
				long value = Long.parseLong(sn.substring(4));
	
				snData.setName(vendor + Long.toHexString(value));
			}
			catch(Exception e)
			{
				// A serial number shorter than four characters, or one whose remainder is not a
				// decimal long, lands here and keeps its raw form as the name.
				Debug.trace("ConfigService", 1, "Unable to convert " + sn + 
						" to hex.  OLT = " + oltH);
				snData.setName(sn);
			}
        } else {
        	snData.setName(sn);
        }
        
        return snData;
    }    
    
    protected void validateAddRequest() throws ZMSException {
        // The failure status is set on the response before throwing, so the caller can see the
        // reason code; the delete and modify checks below follow the same pattern.
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_ADD_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }
    
    protected void validateDeleteRequest() throws ZMSException {
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DELETE_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }
    
    protected void validateModifyRequest() throws ZMSException {
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MODIFY_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }
}
