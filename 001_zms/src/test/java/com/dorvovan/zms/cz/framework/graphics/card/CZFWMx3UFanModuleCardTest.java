package com.dorvovan.zms.cz.framework.graphics.card;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * The Mx3U fan module card takes the descriptor of the orientation it is built with.
 */
public class CZFWMx3UFanModuleCardTest {

    @Test
    public void aCardBuiltNotInvertedIsDrawnWithTheNormalDescriptor() {
        assertSame(CZFWMx3UFanModuleCardGDescriptor.instance(false),
                new CZFWMx3UFanModuleCard(false).getCardGDescriptor());
        assertSame(CZFWMx3UFanModuleCardGDescriptor.instance(true),
                new CZFWMx3UFanModuleCard(true).getCardGDescriptor());
    }
}
