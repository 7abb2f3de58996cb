package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

import java.util.Vector;

/**
 * Business logic for OLT ONU physicals.
 */
public class CSOltOnuPhysicalBL extends CSPhysicalBL {
    
    /**
     * ONT Physicals may not be deleted as a standalone item. This method is overridden in order to
     * prevent this operation.
     */
    protected void validateDeleteRequest() throws ZMSException {
        // ONU physicals can't be deleted by themselves; the status is set on the response before
        // the throw so the reason reaches the caller.
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DELETE_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }
    
    /**
     * There is only going to be one PORT for every ONT, and its' number should always match the 
     * number of the handle.  This method returns 1 so that the check for the island group passes, 
     * and the check for to make sure the line number matches will always be the same.
     * @param phyHandle The PhysicalHandle that we are trying to add to an island.
     * @return int The maximum number of PhysicalHandles allowed in an island.
     */
    protected int maxPhysicalsInLineGroup(PhysicalHandle phyHandle) {
        // A limit of 1 lets the island-group check pass for the single port of each ONT.
        return 1;
    }
    
    /**
     * Relatives are not added as part of this add.
     */
    protected void processAddRelatives() {
    }
    
    /**
     * This method will be used when creating NWS request elements from DS results. All derived 
     * classes should override this method with their own implementation.
     * @param phyData The CSPhysicalData object to use for creation of the reqElem.
     * @return CommonRequestElement The NWS version of the physical element.
     */
    protected CommonRequestElement createInterfaceReqElement(CSPhysicalData phyData) {
        // The true flag and the current version are passed through to build the NWS interface
        // element for this physical.
        return CSBLOperUtil.makeInterfaceReqElement(phyData, true, version.getCurrentValue());
    }
    /**
     * This method is used to add the attributes that need to be sent to NMS for an add operation.
     * @param nwsAttrList the list of attribute names to extend
     */
    protected void addAttrsToSync(Vector nwsAttrList) {
        // A null list is ignored; otherwise the parent's attributes are added first and the
        // ONU-specific ones are appended after them.
        if (nwsAttrList != null) {
            super.addAttrsToSync(nwsAttrList);
            nwsAttrList.add("oltOnuPassword");
            nwsAttrList.add("oltOnuSerialNum");
            nwsAttrList.add("oltOnuChurnKey");
            nwsAttrList.add("trapEnable");
            
        }
    }
}
