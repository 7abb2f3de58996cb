package com.dorvovan.zms.cz.map.chassis.components;

import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.event.CZFWModifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * <code>CZMDeviceSystemReadinessPanel</code> configures the system readiness panel
 * that can be added to device dialogs.
 * 
 */
public class CZMDeviceSystemReadinessPanel extends JPanel implements
        CZFWModifyListener
{
    private CZFWBaseDevice device;

    private CZFWTextField reachability;

    private CZFWTextField alarms;

    private JLabel alarmIcon;

    /**
     * Constructs a new <code>CZMDeviceSystemReadinessPanel</code> instance.
     * 
     * @param d the device
     */
    public CZMDeviceSystemReadinessPanel(CZFWBaseDevice d)
    {
        // Rows stack at gridx 0: a 10-pixel spacer at row 0, the readiness panel at row 1 and
        // another spacer at row 2.
        this.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        // some whitespace above first component
        gbc.gridx = 0;
        gbc.gridy = 0;
        this.add(Box.createRigidArea(new Dimension(0,10)), gbc);
        gbc.gridy++;
        this.add(createReadinessPanel(), gbc);
        // some whitespace below last component
        gbc.gridy++;
        this.add(Box.createRigidArea(new Dimension(0,10)), gbc);
        
        // Runs last because modify writes to the text fields built by createReadinessPanel above.
        setDevice(d);
    }

    /**
     * Constructs a new <code>CZMDeviceSystemReadinessPanel</code> instance with
     * no device associated.
     */
    public CZMDeviceSystemReadinessPanel()
    {
        this(null);
    }

    /**
     * Updates the device for this <code>CZMDeviceSystemReadinessPanel</code>. Also
     * deregisters itself as a modify listener with the old device (if one exists) and
     * registers as a modify listener with the new one (if one exists).
     * 
     * @param d the new device
     */
    public void setDevice(CZFWBaseDevice d)
    {
        if (device != null)
        {
            device.removeModifyListener(this);
        }

        device = d;

        if (device != null)
        {
            device.addModifyListener(this);
        }

        // Refreshes the display at once, but a null device returns early and leaves the previous
        // text shown.
        modify();
    }

    /**
     * Creates the system readiness panel -- a simple panel that lists the current alarms,
     * alarm severity and reachability.
     * 
     * @return the readiness panel
     */
    protected JPanel createReadinessPanel()
    {
        JPanel reach = new JPanel();
        CZFWAttributeLayout layout = new CZFWAttributeLayout(reach);
        JLabel label = new JLabel(getString("reachabilityLabel"));
        // Both fields are read-only and seven columns wide, used only for display.
        reachability = new CZFWTextField(7);
        reachability.setEditable(false);
        layout.addAttribute(label, reachability);

        JPanel alarm = new JPanel();
        layout = new CZFWAttributeLayout(alarm);
        label = new JLabel(getString("alarmLabel"));
        alarms = new CZFWTextField(7);
        alarms.setEditable(false);
        layout.addAttribute(label, alarms);

        alarmIcon = new JLabel();

        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(reach);
        panel.add(Box.createHorizontalStrut(15));
        panel.add(alarm);
        panel.add(Box.createHorizontalStrut(3));
        panel.add(alarmIcon);
        panel.setBorder(new EmptyBorder(5, 5, 5, 5));

        JPanel p = new JPanel();
        p.setBorder(new TitledBorder(getString("SystemReadiness")));
        p.add(panel);

        return p;
    }

    /**
     * Implements the CZFWModifyListener interface -- updates the GUI to reflect changes in
     * readiness (reachability and alarm status).
     */
    public void modify()
    {
        if (device == null)
        {
            return;
        }

        if (device.hasNewAlarms() && device.getHighestNewAlarmSeverity() != null)
        {
            alarms.setText(device.getHighestNewAlarmSeverity().getSeverity());
            alarmIcon.setIcon(device.getHighestNewAlarmSeverity().getNewIcon());
        }
        else if (device.hasAckedAlarms() && device.getHighestAckedAlarmSeverity() != null)
        {
            alarms.setText(device.getHighestAckedAlarmSeverity().getSeverity());
            alarmIcon.setIcon(device.getHighestAckedAlarmSeverity().getAckedIcon());
        }
        else
        {
            alarms.setText(getString("none"));
            alarmIcon.setIcon(null);
        }

        // While a full update is in progress the device is shown as reachable even if it is
        // flagged unreachable.
        if (device.isUnreachable() && !device.getFullUpdateInProgress())
        {
            reachability.setText(getString("unreachable"));
            reachability.setForeground(Color.red);
        }
        else
        {
            reachability.setText(getString("reachable"));
            // Reuses the alarm field's colour so the red from an earlier unreachable state is
            // reset.
            reachability.setForeground(alarms.getForeground());
        }
    }

    /**
     * Deregisters itself as a modify listener from the current device.
     */
    public void dispose()
    {
        if (device != null)
        {
            device.removeModifyListener(this);
        }

        device = null;
    }

    /**
     * Gets the requested string from the properties file.
     * 
     * @param key key in the properties file
     * @return string from the properties file
     */
    private String getString(String key)
    {
        // All keys are read from the "properties.framework" bundle.
        return CZRResBundle.getString("properties.framework", key);
    }
}
