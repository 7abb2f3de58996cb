package com.dorvovan.zms.dr.DrOper.DrCmd;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;

/**
 * DRGetCmd class.
 * <br>
 *
 */
public class DRGetCmd extends DRBaseCmd {

    //
    //  CLASS      DRGetCmd
    //  SUPERCLASS DRBaseCmd
    //  This is the command class to deal with Dr Get operations.
    //

    /**
     * Default constructor for DRGetCmd.
     * 
     */
    public DRGetCmd() {
    }

    /**
     * Performs the get operation by returning the request's data unchanged.
     * 
     * @param reqElem  The CommonRequestElement object from the common request.
     * 
     * @return The CommonResponseElement object.
     */
    public CommonResponseElement execute(CommonRequestElement reqElem) throws ZMSException {

        // Nothing is read from any device; the response carries the same data object the request
        // held.
        CommonResponseElement respElem = new CommonResponseElement();

        // A payload that is not DumpRestoreData throws ClassCastException here.
        DumpRestoreData drData = (DumpRestoreData) reqElem.getData();
        respElem.setData(drData);

        return(respElem);
    }
}
