package com.dorvovan.zms.cz.service.base.event;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Contains all of the response for the invoking service and everything
 * it might need to work with the response.  This class is designed
 * to contain the response and help the consumer form the response into
 * something that they can use with a more simplistic approach instead
 * of going directly to the BaseResponse.
 *
 */
public class CZSServiceResponse {

    public CZSServiceResponse(CZSServiceRequest request, BaseResponse response) {

        this.request = request;
        this.response = response;
    }

    public Vector getList() {

        // Each result is read straight from element data, so every response element must be a
        // CommonResponseElement; the returned vector keeps response order.
        Vector vec = new Vector(response.size());

        for (int i=0; i<response.size(); i++)
        {
            CommonResponseElement element = (CommonResponseElement) response.getResponseElement(i);
            BaseData data = element.getData();

            vec.add(data);
        }

        return vec;
    }

    public void setResponse(BaseResponse response) {
        this.response = response;
    }

    public BaseResponse getResponse() {
        return response;
    }

    public CZSServiceRequest getInvokingRequest() {
        return request;
    }

    public BaseData getData(int index) {
        // Only the upper bound is checked; a negative index is passed on to the response.
        if (index >= response.size()) {
            return null;
        }
        return ((CommonResponseElement)response.getResponseElement(index)).getData();
    }

    /**
     * Takes the index of the CommonResponseElement in the response and
     * returns the composite data associated with it, if any.
     * Returns null if it is out of bounds of the response, otherwise 
     * an empty list will be returned when there is no composite data.
     *
     * @param index
     * @return List
     */
    public List getCompositeData(int index) {
        // Out of range returns null, while an in-range element with no children returns a new
        // empty list, so callers can tell the two apart.
        if (index >= response.size()) {
            return null;
        }

        CommonResponseElement cre = (CommonResponseElement)response.getResponseElement(index);

        if (cre.numberOfChild() > 0) {
            return cre.getChildList();
        }

        return new ArrayList();
    }

    private CZSServiceRequest request;
    private BaseResponse response;
}
