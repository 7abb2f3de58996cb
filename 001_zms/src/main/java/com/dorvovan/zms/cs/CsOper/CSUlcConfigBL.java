package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;

/**
 * This class is responsible for processing ULC config requests.
 * Since ULC config data is a "child" of card and does not need 
 * to be manually added or deleted, this class throws an exception 
 * when asked to add or delete a ULC config.
 */
public class CSUlcConfigBL extends CSBLOper {
    
    /**
     * <p>Overview: Doesn't allow anyone to add an ULC config</p><br>
     * 
     * @exception ZMSException
     */
    protected void addValidate() throws ZMSException
    {
        // ULC configs exist only as children of a card, so direct adds are rejected.
        Debug.trace("ConfigService", 1, "adding ulc config is disallowed");
        throw new ZMSException("CS_INVALID_DATA");
    }
 
    /**
     * <p>Overview: Doesn't allow anyone to delete an ULC config</p><br>
     * 
     * @exception ZMSException
     */
    protected void deleteValidate() throws ZMSException {
 
        // Direct deletes are rejected for the same reason; they go with the card.
        Debug.trace("ConfigService", 1, "deleting ulc config is disallowed");
        throw new ZMSException("CS_INVALID_DATA");
    }
 
}
