package com.dorvovan.zms.common.messages;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;

/**
 *
 * This is the base generic response class that is used across the product.
 * The CommonResponse class extends the BaseResponse class.
 * It will add more helper methods and specific functionality to the base response class.
 * This class will define the concrete base message structure that will be passed on the wire.
 *
 *
 */
public class CommonResponse extends BaseResponse
{
    static final long serialVersionUID = -3903851059704535952L;


    //**************************************************************************************
    // Constructors
    //**************************************************************************************

    /**
     * Creates an instance with an initial "COMMON_INITIAL" status.
     */

    public CommonResponse() {
        // The default status is 0 with the "COMMON_INITIAL" description, meaning no outcome has
        // been set yet.
        super(new OperationStatus(OperationStatus.INITIAL, "COMMON_INITIAL"), 10);
    }


    /**
     * Creates an instance that has the specified OperationStatus.
     */
    public CommonResponse(OperationStatus status) {
        super(status, 10);
    }



    /**
     * CommonResponse with a specified status and a starting capacity of "size+10".
     */
    public CommonResponse(OperationStatus status, int size) {
        // Capacity gets the same +10 padding as CommonRequest: for size 5 the base gets 15.
        super(status, size + 10);
    }

    public CommonResponse(CommonResponse rsp) {
        super(rsp);
    }


    //**************************************************************************************
    // Public methods
    //**************************************************************************************

    public Integer addCommonResponseElement( CommonResponseElement element) {
        return( addResponseElement( element) );
    }

    public Integer addCommonResponseElement(Integer key, CommonResponseElement element) {
        return( addResponseElement(key, element) );
    }

    /**
     * The cast throws if an element of another response type was stored under this index.
     */
    public CommonResponseElement getCommonResponseElement( int keyIndex)   {
       return( (CommonResponseElement) getResponseElement(keyIndex));
    }

    public CommonResponseElement getCommonResponseElement(Integer key)    {
       return( (CommonResponseElement) getResponseElement(key));
    }

	  
    public Object clone()   {
        return new CommonResponse(this);
    }

}
