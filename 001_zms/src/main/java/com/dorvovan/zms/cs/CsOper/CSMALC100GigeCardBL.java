package com.dorvovan.zms.cs.CsOper;

/**
 * Relative creation is a deliberate no-op here.
 */
public class CSMALC100GigeCardBL extends CSCardBL {

    // No relatives are added for this card.
    @Override
    protected void processAddRelatives() {
    }
}
