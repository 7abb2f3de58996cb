/*
 * Declares the three checks an entity offers before it is added, modified or deleted. Each check
 * returns nothing and reports a failure only by throwing.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubProvEntity;

/**
 * This interface define the validation methods of entity.
 *
 */
public interface Validation {
    void addValidate( SubProvEntity oper ) throws ZMSException, Exception;

    void modifyValidate( SubProvEntity oper ) throws ZMSException, Exception;

    void deleteValidate( SubProvEntity oper ) throws ZMSException, Exception;
}
