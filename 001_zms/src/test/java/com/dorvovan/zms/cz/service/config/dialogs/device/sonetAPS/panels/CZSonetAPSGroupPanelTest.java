package com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.panels;

import static org.junit.Assert.assertNotNull;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSApsGroupConfigData;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;

import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The APS group panel built without a dialog (no window is shown), with the applicability the
 * group dialog makes from its data.
 */
public class CZSonetAPSGroupPanelTest {

    @BeforeClass
    public static void noServer() {
        // the config service then looks no server bean up (and shows no error window)
        System.setProperty("Simulating", "true");
    }

    @Test
    public void directionalModeIsBoundToConfigDirection() {
        CSApsGroupConfigData data = new CSApsGroupConfigData();
        data.createAllAttributes();
        Hashtable applicability = new Hashtable();
        applicability.put(data.getHandle().getTypeAsString(), data.makeAttrList());

        CZSonetAPSGroupPanel panel = new CZSonetAPSGroupPanel(CZFWBaseDialog.MOD, applicability, null) {
            protected BaseHandle getHandle() {
                return new CSApsGroupConfigData().getHandle();
            }
        };

        // the uni/bi combo box reads and writes the group's direction
        assertNotNull(panel.getAttribute("configDirection"));
    }
}
