/*
 * Models an AAL5 VCL endpoint whose children are logical IP interfaces. Validation accepts only
 * encapsulation types 1, 2, 7, 9 and 10. It rejects any change to the encapsulation type, so a
 * modify that touches it fails with CS_MOD_ATTR_DISALLOWED. The endpoint counts as free only while
 * no logical interface on the device uses its line group, VPI and VCI.
 */
package com.dorvovan.zms.cs.CsProv.components.atm.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LogicalInterfaceEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class Aal5VclEntity extends VclEndPointEntity {

    public Aal5VclEntity() {
    }

    public Aal5VclEntity(TransactionOper oper, CSAal5VclAtmEndPointData data)
            throws CommandException {
        super(oper, data);
    }

    /**
     * AAL5 AtmEndPoint Validation on Add/Modify/Delete attrs
     * 
     * @throws ValidationException
     */
    public void vclValidate() throws ValidationException {
        getAal5Vcl();
        getDevHandle().getTypeAsString();
        // Example: encapsulation type 3 fails here with CS_AAL5_ENCAPSTYPE_ERROR before the change
        // check is reached.
        if ( !isEncapsTypeValid() ) {
            throw new ValidationException("CS_AAL5_ENCAPSTYPE_ERROR");
        }

        if ( isEncapsTypeChanged() ) {
            throw new ValidationException("CS_MOD_ATTR_DISALLOWED");
        }
    }

    public int getNumofChildren() {
        // Counts the Ip_Logical records stored under this endpoint's handle.
        BaseFilter filter = new BaseFilter("Ip_Logical");
        return dsCmd.getCount(data.getHandle(), filter);
    }

    public boolean isOamF5Ping() {
        ZInteger f5Ping = getAal5Vcl().getOamF5Ping();
        // True only when the attribute is present and marked changed, not when it merely holds a
        // value.
        return (f5Ping != null && f5Ping.hasChanged());
    }

    public boolean isEncapsTypeValid() {
        boolean rtnVal = true;
        int type = getAal5Vcl().getEncapsType().getCurrentValue();
        if ( type == 1 || type == 2
                || type == 7
                || type == 9
                || type == 10 ) {
            rtnVal = true;
        } else {
            rtnVal = false;
        }

        return rtnVal;
    }

    public boolean isEncapsTypeChanged() {
        return getAal5Vcl().getEncapsType().hasChanged();
    }

    private CSAal5VclAtmEndPointData getAal5Vcl() {
        return (CSAal5VclAtmEndPointData) data;
    }

    /**
     * The lookup runs in this transaction for this device, keyed on the endpoint's current line
     * group id, VPI and VCI.
     */
    public boolean isFree() {
        // free when no logical interface uses this VCL
        return !LogicalInterfaceEntity.isLogicalExist(transOper, getDevHandle(),
                this.getVclEndPoint().getLineGroupId().getCurrentValue(),
                this.getVclEndPoint().getVpi().getCurrentValue(), this
                        .getVclEndPoint().getVci().getCurrentValue());

    }

    public boolean isPartOfCrossConnect() {
        return false;
    }

    public boolean isAal5Capable() {
        return true;
    }
}
