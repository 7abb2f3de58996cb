/*
 * Builds a VoIP settings panel that stacks child configuration panels for the first selected
 * device and adds Refresh and Modify buttons that act on all of them. addComponents fills the
 * components vector with a voice system panel. For older firmware on non packet capable ZRG
 * devices, a VoIP system panel comes before it. layoutComponents may append a SIP expires timer
 * panel, then places each CZFWBasePanel on a GridBagLayout grid and registers its attributes.
 * actionPerformed sends a get or modify request through every child, so the vector must be filled
 * before layout and before any button press.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBaseMultiConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class  CZSVoIPCommonPanel extends CZSBaseMultiConfigPanel implements ActionListener
{
    private static final String PANEL_NAME_KEY = "VoIPCommon";
    public static final String MODIFY = "Modify";
    public static final String REFRESH = "Refresh";

    /**
     * Child panels in display order: created by addComponents, possibly extended in
     * layoutComponents, and iterated by actionPerformed. While it is null, layoutComponents only
     * sets the layout.
     */
    private Vector components;

    public CZSVoIPCommonPanel(int op,
                                CZFWContext context,
                                CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.voIP", null, op, context, container);
    }


    public void setBorder(Border border)
    {
        // Suppress painting a border
    }

    protected void createComponents(Vector components)
    {

        CZFWBaseDevice device = (CZFWBaseDevice)context.getSelection(0);
        // The version is read from the selection's Device instance; a null version skips the VoIP
        // system panel.
        String swVersion = CZFWVersion.getDeviceVersion(device.getInstance("Device"));

        if (swVersion != null &&
            CZFWVersion.isCardSwVersion_LessThan_1_11_2_210(swVersion)&&
            !CZFWModelUtils.isPacketCapableZRG(device))
        {
            // the VoIP system panel is only added for older firmware on non packet capable ZRG devices
            components.add(new CZSVoIPSystemConfigPanel(op, context, container));

        }
         // Added in every case after the optional VoIP system panel, so it ends up last or alone.
         components.add(new CZSVoiceSystemConfigPanel(op, context, container));
    }

    protected void addComponents()
    {
        components = new Vector();
        createComponents(components);
    }

    public void layoutComponents()
    {
        setLayout(new GridBagLayout());

        if(components == null)
        {
            return;
        }

        CZFWBaseDevice device =
            (CZFWBaseDevice)context.getSelection(0).getInstance("Device");
        String swVersion = CZFWVersion.getDeviceVersion(device);
        // Unlike the version, the protocol is read from context.getFirst() rather than from
        // selection 0.
        if (swVersion != null &&
            CZFWVersion.isCardSwVersion_LessThan_1_11_4_209(swVersion)&&
            (((CZFWBaseDevice)context.getFirst()).getVoIPSystemProtocol() == 1))
        {
            // SIP expires timer panel for older firmware using protocol 1
            components.add(new CZSSipExpiresTimerConfigPanel(op, context, container));
        }


        GridBagConstraints c = new GridBagConstraints();

        c.gridx = 0;
        c.gridy = 0;
        c.anchor  = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 0, 0 , 5);
        c.gridheight = 1;

        int maxY = 0;

        componentPanels = new Vector();

        for(int i = 0; i < components.size(); i++)
        {
            if(components.get(i) instanceof CZFWBasePanel)
            {
                // The test uses the position in the vector. Entries 0 and 1 stack in column 0 at
                // rows 0 and 1, and each later entry starts a new column at row 0. Example with
                // three panels: (0,0), (0,1), then (1,0), with maxY ending at 2.
                if(i > 1)
                {
                    c.anchor  = GridBagConstraints.EAST;
                    c.gridy = 0;
                    c.gridx = c.gridx + 1;
                }

                CZFWBasePanel panel = (CZFWBasePanel)components.get(i);
                add(panel, c);
                addAttributes(panel.getAttributes());
                componentPanels.add(panel);

                // set the minimum and current size to be that of the panel's preferred size
                panel.setMinimumSize(panel.getPreferredSize());
                panel.setSize(panel.getPreferredSize());

                c.gridy = c.gridy + 1;

                if(maxY < c.gridy)
                {
                    maxY = c.gridy;
                }
            }
        }

        JPanel buttonPanel = new JPanel();

        JButton refreshBtn = new JButton(getString(REFRESH));
        refreshBtn.addActionListener(this);
        buttonPanel.add(refreshBtn);

        JButton configBtn = new JButton(getString(MODIFY));
        configBtn.addActionListener(this);
        buttonPanel.add(configBtn);

        c.anchor  = GridBagConstraints.EAST;
        c.fill = GridBagConstraints.NONE;
        // The buttons go one column left of the last panel's column, in the row below the deepest
        // stack. When all panels are in column 0 this gives -1, the GridBagConstraints.RELATIVE
        // value.
        c.gridx = c.gridx - 1;
        c.gridy = maxY;

        add(buttonPanel, c);

        repaint();
    }


    public void actionPerformed(ActionEvent e)
    {
        JButton source = (JButton)e.getSource();
        String str = e.getActionCommand();

        // Buttons are told apart by comparing the action command, which is the button's label
        // text, with the localized resource strings.
        if(str.compareTo(getString(MODIFY)) == 0)
        {
            // Each entry is cast to CZPeerConfigPanel, so every child must be one or a
            // ClassCastException is thrown.
            for(int i = 0; i < components.size(); i++)
            {
                ((CZPeerConfigPanel)components.get(i)).makeModifyRequest();
            }

            return;
        }
        else if(str.compareTo(getString(REFRESH)) == 0)
        {
            for(int i = 0; i < components.size(); i++)
            {
                ((CZPeerConfigPanel)components.get(i)).makeGetRequest();
            }

            return;
        }
    }
}
