/*
 * Table that lists resource utilization with five columns: type, resource, in use, capacity and
 * utilization. Column headers are looked up through the workflow container's display strings
 * before the base table is constructed.
 */
package com.dorvovan.zms.cz.service.config.workflow.resource.components.utilization;

import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;

public class CZSCUtilTable extends CZFWTable{

    /**
     * Column indexes; they match the header order built in getColumnNames.
     */
    public static final int TYPE_COL = 0;
    public static final int RESOURCE_COL = 1;
    public static final int IN_USE_COL = 2;
    public static final int CAPACITY_COL = 3;
    public static final int UTILIZATION_COL = 4;

    /**
     * Width of every row, also used to size CZSCUtilRow's data array.
     */
    public static final int NUM_COLUMNS = 5;

    public CZSCUtilTable(CZSCWorkflowComponentContainer container){
        super(getColumnNames(container));

    }

    public void setTargetDevice(CZFWBaseDevice targetDevice){

    }

    public void dispose(){

    }

    /**
     * Static because it runs inside the super(...) call, before the table exists.
     */
    private static String[] getColumnNames(CZSCWorkflowComponentContainer container){
        return new String[] {
                container.getDisplayString("Type"),
                container.getDisplayString("Resource"),
                container.getDisplayString("In_Use"),
                container.getDisplayString("Capacity"),
                container.getDisplayString("Utilization")};
    }

}
