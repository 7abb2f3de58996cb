package com.dorvovan.zms.cz.framework.attributes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.utils.CZFWUnitConversion;

import org.junit.Test;

/**
 * Framework attributes without a window (no component is shown).
 */
public class CZFWAttributesTest {

    @Test
    public void cloneOfLineLengthInMetersShownInFeetKeepsUnitsAndAccess() {
        // as the T3 port panels make their line length, but read-only
        CZFWTextAttribute attr = new CZFWTextAttribute(new ZInteger("lineLength"), new CZFWNumericTextField(10, 6),
                "Port", "Line Length", CZFWAttributeAccess.READ_ONLY);
        attr.setConversionUnits(CZFWUnitConversion.METER, CZFWUnitConversion.FOOT);

        CZFWTextAttribute copy = (CZFWTextAttribute) attr.clone();
        copy.setTypeValue("10");

        // 10 m from the server show as 33 ft, as on the original, and are kept as 10 m
        assertEquals("33", ((CZFWTextField) copy.getEditableComponent()).getText());
        assertEquals("10", copy.getValue());
        assertEquals(CZFWAttributeAccess.READ_ONLY, copy.getAccess());
    }

    @Test
    public void cloneOfReadOnlyComboBoxStaysReadOnly() {
        CZFWComboBoxAttribute attr = new CZFWComboBoxAttribute(new ZString("CardTemplateType"), new CZFWComboBox(),
                "Cards", "Template Type", CZFWAttributeAccess.READ_ONLY);

        assertTrue(((CZFWComboBoxAttribute) attr.clone()).isReadOnly());
    }
}
