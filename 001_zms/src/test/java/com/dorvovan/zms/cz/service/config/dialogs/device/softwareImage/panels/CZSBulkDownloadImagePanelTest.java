package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels;

import static org.junit.Assert.assertEquals;

import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.lang.reflect.Proxy;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The bulk download image panel as the manage dialog fills it from a stored task (none is shown).
 */
public class CZSBulkDownloadImagePanelTest {

    @BeforeClass
    public static void simulate() {
        // a warning would otherwise wait for a click
        System.setProperty("java.awt.headless", "true");
        // no server: the services make no lookup
        System.setProperty("Simulating", "true");
    }

    @Test
    public void storedTaskWithAutoFlashAndRawBinaryKeepsFlashAndReboot() {
        // a container that is not the bulk download dialog, as the manage dialog is
        CZFWPanelContainer container = (CZFWPanelContainer) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[] {CZFWPanelContainer.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        CZSBulkDownloadImagePanel panel = new CZSBulkDownloadImagePanel(new HashMap(), 1, container) {
            // no logged-in user to name the server
            public String getZMSServerIP() { return "10.0.0.1"; }
        };

        CSSoftwareDownloadData data = new CSSoftwareDownloadData();
        data.setSwPriLoadServer("10.0.0.1");
        data.setSwSecLoadServer("0.0.0.0");
        data.setTftpDirectory("tftp");
        data.setDeviceSubDirectory("dev");
        data.setLocalFilePath("malcraw.bin");
        data.setFilenameSuffix("");
        data.setSwRemoteFilePath("malcraw.bin");
        data.setDeviceReboot(2);
        data.setImageFlash(true);
        panel.updateAttributeValues(data);

        assertEquals("1", panel.autoFlash.getSelectedValue());
        assertEquals("2", panel.autoReboot.getSelectedValue());
    }
}
