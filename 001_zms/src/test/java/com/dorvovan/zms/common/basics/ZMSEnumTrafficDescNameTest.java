package com.dorvovan.zms.common.basics;

import static org.junit.Assert.assertEquals;

import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;

import org.junit.Test;

/** A traffic descriptor added without a name is named from its service category and rates. */
public class ZMSEnumTrafficDescNameTest {

    private CSATMTrafficDescData descriptor(int category, int index) {
        CSATMTrafficDescData d = new CSATMTrafficDescData();
        d.setServiceCategory(category);
        d.setTrafficDescrParam1(100);
        d.setTrafficDescrParam2(50);
        d.setTrafficDescrParam3(0);
        d.setTrafficDescrParam4(7);
        d.setTrafficDescrParam5(3);
        d.setTrafficDescrIndex(index);
        return d;
    }

    @Test
    public void nameCarriesTheCategoryNameTheRatesAndTheIndex() {
        assertEquals("CBR 100/50 - 4", descriptor(2, 4).getDefaultName().getCurrentValue());
        assertEquals("UBR 100/50 - 5", descriptor(6, 5).getDefaultName().getCurrentValue());
        assertEquals("OTHER 100/50 - 6", descriptor(1, 6).getDefaultName().getCurrentValue());
    }
}
