package com.dorvovan.zms.common.opers;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonRequestElement;

/**
 * Requests needing entity data validation such as requiring a entity to exist before establishing a 
 * association with it, should implement this interface.
 *
 */
public interface EntityValidateItf {
    
    /**
     * Validate the entity being referenced in the requestElement.
     * @param malRequestElement - references an entity
     * @return status -  operationStatus indicating if validation aspect of the entity is OK.
     * @throws Exception
     */
    public OperationStatus validate(byte reqType, CommonRequestElement malRequestElement)throws Exception;
}
