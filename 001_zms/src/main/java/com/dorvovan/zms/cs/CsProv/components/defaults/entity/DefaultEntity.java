package com.dorvovan.zms.cs.CsProv.components.defaults.entity;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;

/**
 * This is the default entity that suport DB operators.
 */
public class DefaultEntity extends AbstractEntity {

    /**
     * Constuctor.
     */
    public DefaultEntity() {
        super();
    }

    /**
     * Constuctor.
     *
     * @param trans Operator information.
     * @param data  Entity data.
     */
    public DefaultEntity(TransactionOper trans, CSEntityData data) {
        super(trans, data);
    }

    /**
     * Create the parent entity.
     *
     * @return Parent.
     */
    protected final AbstractEntity createParent() {
        // The parent is built with the same transaction operator but no entity data, so it carries
        // only the operator context.
        parent = new DefaultEntity(transOper, null);
        return (AbstractEntity) parent;
    }

    /**
     * Get the new index from device.
     *
     * @param nextIndexName Next index oid on the device.
     * @param indexName     Index name (e.g.: usvIndex)
     */
    public void setIndex(String nextIndexName, String indexName) {
        // Offline transactions skip the device query, and the index attribute is left as the
        // caller supplied it.
        if (!transOper.getOffline()) {
            initNwsCmd();
            // The next free index is read from the live device connection, so initNwsCmd must run
            // first.
            int indexValue = nwsCmd.getCurConnection().getNextIndex(nextIndexName);
            data.setAttrValue(indexName, Integer.toString(indexValue));
        }
    }
}
