package com.dorvovan.zms.cz.service.fault.dialogs.panels;

import static org.junit.Assert.assertEquals;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.common.handles.RegionAlarmEventHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cz.service.fault.components.CZFSBaseActionBag;
import com.dorvovan.zms.cz.service.fault.model.CZFSAlarm;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.fm.fs.FsData.FSRegionAlarmEventData;

import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import org.junit.Test;

/**
 * The alarm display panel, built without a window or server (simulating, headless).
 */
public class CZFSAlarmDisplayPanelTest {

    static {
        System.setProperty("Simulating", "true");
        System.setProperty("java.awt.headless", "true");
    }

    private static CZFSAlarm alarm(String description) {
        FSRegionAlarmEventData data = new FSRegionAlarmEventData(
                new RegionAlarmEventHandle(new RegionHandle(1, 2, null), 1, 0));
        data.createAllAttributes();
        data.setAlarmState(1);
        data.setNotes("");
        return new CZFSAlarm(new Object[] {"Major", "dev", "t", description, Boolean.FALSE, "", "Received", ""},
                data, null);
    }

    @Test
    public void anAckUpdatesTheAckedAlarmsRowNotTheSelectedOne() {
        ADSOperatorData user = new ADSOperatorData();
        user.createAllAttributes();
        CZUser.instance.setLoginData(user);
        CZFSAlarmDisplayPanel panel = new CZFSAlarmDisplayPanel(null, "t", new CZFSFaultModel(),
                new CZFSBaseActionBag(null, null) {
                    public void validateActions() {}
                    public void formatPopupMenuLayout(JPopupMenu p) {}
                    public void formatMenuBar(JMenuBar menuBar) {}
                    public void formatToolBarLayout(JToolBar toolBar) {}
                });
        CZFSAlarm acked = alarm("a");
        panel.addRow(acked);
        panel.addRow(alarm("b"));
        int row = panel.getAlarmTableModel().getFaultRow(acked);
        panel.getTable().setRowSelectionInterval(1 - row, 1 - row);
        acked.getData().setAlarmState(3);
        panel.updateRow(acked, 3);
        assertEquals(acked.getData().getAlarmStateAsString(), panel.getTable().getValueAt(row, 6));
    }
}
