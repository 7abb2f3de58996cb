package com.dorvovan.zms.cs.CsProv.components.defaults.handler;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;

/**
 * This is the default entity LIST handler.
 */
public class ListHandler extends DefaultHandler {

    /**
     * Filter for List operation.
     */
    private BaseFilter filter;

    /**
     * Get values from database.
     */
    private BaseData[] results;

    /**
     * Constructor.
     */
    public ListHandler() {
        super();
        filter = null;
        results = null;
    }

    /**
     * Constructor with entity data and filter list.
     *
     * @param entityData Entity data.
     * @param filter     Filter list.
     */
    public ListHandler(CSEntityData entityData, BaseFilter filter) {
        super(entityData);
        this.filter = filter;
        results = null;
    }

    /**
     * Set value of filters property.
     *
     * @param f Filter list.
     */
    public void setFilter(BaseFilter f) {
        filter = f;
    }

    /**
     * Execute the operation.
     *
     * @throws com.dorvovan.zms.common.exceptions.CommandException
     * @throws com.dorvovan.zms.common.exceptions.DbAccessException
     */
    public void doExecute() throws CommandException, DbAccessException {
        // A null filter is passed on as it is; its meaning is left to listFromDB.
        results = entity.listFromDB(filter);
    }

    /**
     * Get response element array.
     *
     * @return Response information.
     */
    public CommonResponse getResponse() {

        // The status is always success, since failures leave doExecute by exception before this
        // response is built.
        OperationStatus status = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

        CommonResponse rsp = new CommonResponse(status);
        // Results stay null until doExecute runs, and then the response holds no elements.
        if (results != null) {
            for (int i = 0; i < results.length; i++) {
                rsp.addCommonResponseElement(new CommonResponseElement(results[i]));
            }
        }

        return rsp;
    }
}
