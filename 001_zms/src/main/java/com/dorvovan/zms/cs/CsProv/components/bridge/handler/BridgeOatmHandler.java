/*
 * Serves as the abstract base for bridges over ATM. It holds an AAL5 handler, and in initEntities
 * it builds the bridge from interface data before the subclass creates that handler.
 */
package com.dorvovan.zms.cs.CsProv.components.bridge.handler;

import com.dorvovan.zms.cs.CsData.CSBridgeInterfaceData;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.handler.Aal5Handler;

/**
 * A bridge handler for bridged over ATM connections.
 */
public
abstract class BridgeOatmHandler extends BridgeHandler {

    protected Aal5Handler aal5;

    protected
    BridgeOatmHandler() {
    }

    public
    BridgeOatmHandler(TransactionOper oper, CSBridgeLogicalData bridge) {
        init(oper, bridge);
    }

    protected
    void initEntities(CSEntityData data) {
        // The order matters here: the bridge entity has to exist before createAal5Handler, which
        // may read it.
        createBridgeEntity((CSBridgeInterfaceData)data);
        createAal5Handler(data);
    }

    protected abstract
    void createAal5Handler(CSEntityData data);

}
