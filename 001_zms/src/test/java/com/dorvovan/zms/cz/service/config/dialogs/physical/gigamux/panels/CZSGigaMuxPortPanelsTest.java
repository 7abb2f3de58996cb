package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmsmx2g5FacPortHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSFadmPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmsmx2g5FacPortData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;

import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * GigaMux and GM6400 port panels built without a dialog (no window is shown), with the
 * applicability the port dialogs make from their data.
 */
public class CZSGigaMuxPortPanelsTest {

    @BeforeClass
    public static void noServer() {
        // the config service then looks no server bean up (and shows no error window)
        System.setProperty("Simulating", "true");
    }

    private static Hashtable applicability(BaseData data) {
        data.createAllAttributes();
        Hashtable applicability = new Hashtable();
        applicability.put(data.getHandle().getTypeAsString(), data.makeAttrList());
        return applicability;
    }

    @Test
    public void fadmPortKeepsTextualSystemName() {
        CZSFadmPortConfigPanel panel = new CZSFadmPortConfigPanel(applicability(new CSFadmPortData()),
                CZFWBaseDialog.MOD, null) {
            protected BaseHandle getHandle() {
                return new CSFadmPortData().getHandle();
            }
        };
        CZFWTextAttribute systemName = (CZFWTextAttribute) panel.getAttribute("connSystemName");

        // the user types the name of the connected system
        ((CZFWTextField) systemName.getEditableComponent()).setText("olt-east-1");
        systemName.setAttributeValueFromComponent();

        assertEquals("olt-east-1", systemName.getValue());
    }

    @Test
    public void gmsmx2g5LinePortHasFacOpr0Enabled() {
        CZSGM6400Gmsmx2g5FacPortConfigPanel panel = new CZSGM6400Gmsmx2g5FacPortConfigPanel(
                applicability(new CSGM6400Gmsmx2g5FacPortData()), CZFWBaseDialog.MOD, null) {
            protected BaseHandle getHandle() {
                // the line port, as the port table makes it
                return new GM6400Gmsmx2g5FacPortHandle(null, 1, 17);
            }
        };

        assertTrue(panel.getAttribute("facOpr0").isEnabled());
    }
}
