/*
 * Holds one utilization table row as a NUM_COLUMNS-wide array.
 */
package com.dorvovan.zms.cz.service.config.workflow.resource.components.utilization;

class CZSCUtilRow{
    public CZSCUtilRow(){
    }

    private Object[] rowData = new Object[CZSCUtilTable.NUM_COLUMNS];

}
