package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.utils.CZFWFormattedLog;
import com.dorvovan.zms.cz.service.fault.dialogs.panels.CZFSFaultTallyPanel;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

/**
 * A status bar with a text display part, an optional fault tally part and
 * an optional location and zoom level display part for showing where you
 * are if being shown on a map.
 */
public class CZFWStatusBar extends JPanel{

    /**
     * Creates the status bar.
     *
     */
    public CZFWStatusBar() {
        layoutPanel();
    }

    /**
     * Sets the text displayed @ left hand side of status bar.
     *
     * @param message String to be displayed.
     */
    public void setMessage(String message) {
        // Every message goes into the log, which holds up to five entries, and that history is
        // shown as the tooltip. The field itself shows only the newest message.
        messageLog.add(message);
        messages.setToolTipText(messageLog.getHtmlString());
        messages.setText(message);
    }

    /**
     * Sets the text displayed in the zoom portion of the status bar.
     *
     * @param message String to be displayed.
     */
    public void setZoom(String message) {
        // The trailing space keeps right-aligned text off the lowered border.
        zoom.setText(message + " ");
    }

    /**
     * Sets the text displayed in the location portion of the status bar.
     *
     * @param message String to be displayed.
     */
    public void setLocation(String message) {
        loc.setText(message + " ");
    }

    /**
     * Sets the tooltip on the zoom portion of the status bar to show.
     *
     * @param tooltip String to be displayed.
     */
    public void setZoomTooltip(String tooltip) {
      zoom.setToolTipText(tooltip);
    }

    /**
     * Sets the tooltip on the location portion of the status bar to show.
     *
     * @param tooltip String to be displayed.
     */
    public void setLocationTooltip(String tooltip) {
      loc.setToolTipText(tooltip);
    }

    /**
     * Cleans the component.
     */
    public void clear() {
        messages.setText("");
        zoom.setText("");
        loc.setText("");
    }

    //Private Methods

    /**
     * Prepares/lays out the panel for initial view.
     */
    private void layoutPanel() {
        // Note: that a panel that is BoxLayout uses the vertical and
        // horizontal glue and struts(with 0 size) to expand to the container
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        messages = new JTextField(30);
        // Fixing the minimum and maximum to the preferred size keeps BoxLayout from stretching or
        // shrinking the field. The same is done for the other parts.
        messages.setMinimumSize(messages.getPreferredSize());
        messages.setMaximumSize(messages.getPreferredSize());
        messages.setEditable(false);
        messages.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        messages.setBackground(getBackground());

        zoom = new JTextField();
        zoom.setPreferredSize(new Dimension(MIN_Z_WIDTH, zoom.getPreferredSize().height));
        zoom.setMinimumSize(zoom.getPreferredSize());
        zoom.setMaximumSize(zoom.getMinimumSize());
        zoom.setEditable(false);
        zoom.setHorizontalAlignment(JTextField.RIGHT);
        zoom.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        zoom.setBackground(getBackground());

        loc = new JTextField();
        loc.setPreferredSize(new Dimension(MIN_LOC_WIDTH, loc.getPreferredSize().height));
        loc.setMinimumSize(loc.getPreferredSize());
        loc.setMaximumSize(loc.getMinimumSize());
        loc.setEditable(false);
        loc.setHorizontalAlignment(JTextField.RIGHT);
        loc.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        loc.setBackground(getBackground());

        // The tally panel is built and added only when the user has the alarm panel enabled.
        // Otherwise tallyPanel and faultModel stay null.
        if(CZUser.instance.isAlarmPanelEnabled()){
            faultModel= new CZFSFaultModel("Global_AlarmEvent");
            tallyPanel = new CZFSFaultTallyPanel("", faultModel);
            tallyPanel.setPreferredSize(new Dimension
                                      (tallyPanel.getPreferredSize().width,
                                      loc.getPreferredSize().height));
            tallyPanel.setMinimumSize(tallyPanel.getPreferredSize());
            tallyPanel.setMaximumSize(tallyPanel.getMinimumSize());
            tallyPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            tallyPanel.setBackground(getBackground());
            faultModel.addFaultModelChangeListener(tallyPanel);
        }
        Dimension dim = new Dimension(H_GAP, 0);
        add(messages);
        add(Box.createRigidArea(dim));
        if(CZUser.instance.isAlarmPanelEnabled()){
          add(tallyPanel);
          add(Box.createRigidArea(dim));
        }
        // The location and zoom parts are added only when the map is shown, yet setLocation and
        // setZoom still update them when hidden. The glue takes up spare width so the parts stay
        // packed to the left.
        if(CZAAppController.SHOW_MAP) {
          add(loc);
          add(Box.createRigidArea(dim));
          add(zoom);
          add(Box.createHorizontalGlue());
        }
       setBorder(BorderFactory.createEmptyBorder(3, 1, 0, 1));
    }

    private static final int H_GAP = 3;
    /**
     * These widths are used as the preferred widths of the location and zoom fields: 162 and 46
     * pixels.
     */
    private static final int MIN_LOC_WIDTH = 170 - 8;
    private static final int MIN_Z_WIDTH = 50 - 4;

    private CZFWFormattedLog messageLog = new CZFWFormattedLog(5);

    private JTextField messages;
    private JTextField zoom;
    private JTextField loc;
    private CZFSFaultTallyPanel tallyPanel;
    CZFSFaultModel faultModel;
}
