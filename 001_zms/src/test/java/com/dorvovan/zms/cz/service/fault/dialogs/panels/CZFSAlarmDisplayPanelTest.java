package com.dorvovan.zms.cz.service.fault.dialogs.panels;

import static org.junit.Assert.assertEquals;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.RegionAlarmEventHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.cz.service.fault.components.CZFSBaseActionBag;
import com.dorvovan.zms.cz.service.fault.model.CZFSAlarm;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;
import com.dorvovan.zms.cz.service.fault.notification.CZFSFaultModelAlarmEventChangeHandler;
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

    private static FSRegionAlarmEventData data(long key, int state) {
        FSRegionAlarmEventData data = new FSRegionAlarmEventData(
                new RegionAlarmEventHandle(new RegionHandle(1, 2, null), 1, 0));
        data.createAllAttributes();
        data.setInstanceKey(key);
        data.setAlarmState(state);
        data.setAssignTo("");
        data.setNotes("");
        return data;
    }

    private static CZFSAlarm alarm(long key) {
        return new CZFSAlarm(new Object[] {"Major", "dev", "t", "d", Boolean.FALSE, "", "Received", ""},
                data(key, 1), null);
    }

    @Test
    public void anotherOperatorsAckShowsInTheAckedAlarmsRowNotInTheSelectedOne() {
        ADSOperatorData user = new ADSOperatorData();
        user.createAllAttributes();
        CZUser.instance.setLoginData(user);
        CZFSFaultModel model = new CZFSFaultModel();
        CZFSAlarmDisplayPanel panel = new CZFSAlarmDisplayPanel(null, "t", model,
                new CZFSBaseActionBag(null, null) {
                    public void validateActions() {}
                    public void formatPopupMenuLayout(JPopupMenu p) {}
                    public void formatMenuBar(JMenuBar menuBar) {}
                    public void formatToolBarLayout(JToolBar toolBar) {}
                });
        CZFSAlarm acked = alarm(1);
        model.addFault(acked);
        model.addFault(alarm(2));
        int row = panel.getAlarmTableModel().getFaultRow(acked);
        panel.getTable().setRowSelectionInterval(1 - row, 1 - row);
        NotificationResponse rsp = new NotificationResponse(ZMSRequestTypes.MODIFY);
        rsp.addCommonResponseElement(new CommonResponseElement(data(1, 3)));
        new CZFSFaultModelAlarmEventChangeHandler(model).onEvent(rsp);
        assertEquals(data(1, 3).getAlarmStateAsString(), panel.getTable().getValueAt(row, 6));
    }
}
