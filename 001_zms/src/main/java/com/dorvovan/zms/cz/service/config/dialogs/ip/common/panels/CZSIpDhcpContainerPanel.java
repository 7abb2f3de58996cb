/*
 * Builds a DHCP configuration panel with a server-defaults box above a combo-driven switcher that
 * moves between subnet, host and group list panels. The constructor stores the dialog type,
 * context and panel container first, because setupComboMgr passes all three to each list panel.
 * Only then does it call jbInit, which lays out the switcher that setupComboMgr created. The
 * single button opens a CZSDHCPDefaultConfigDialog owned by the container's parent dialog. Any
 * exception during construction is printed and swallowed, so a failed setup leaves a partly built
 * panel instead of failing the caller.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.panel.CZFWListPanelComboMgr;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp.CZSDHCPGroupListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp.CZSDHCPHostListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp.CZSDHCPSubnetListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.CZSDHCPDefaultConfigDialog;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CZSIpDhcpContainerPanel extends JPanel
{
    public CZSIpDhcpContainerPanel(int dialogType, CZFWContext context, CZFWPanelContainer panelContainer)
    {
        try
        {
            // The button caption comes from the "Modify" key. It is read here, before jbInit runs,
            // because jbInit copies serverDefStr onto the button.
            serverDefStr = CZRResBundle.getString(
                    BASE_RESOURCE_BUNDLE_NAME,
                    BUNDLE_FILE_NAME,
                    "Modify");

            this.dialogType = dialogType;
            this.context = context;
            this.panelContainer = panelContainer;
            
            // Order matters: jbInit adds comboListMgr to the layout, so the manager must exist
            // first. Adding a null component would throw and end construction in the catch below.
            setupComboMgr();
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }     
    }

    protected void setupComboMgr()
    {
        comboListMgr = new CZFWListPanelComboMgr();
        
        //Default to Subnet
        String subNetStr = CZRResBundle.getString(
                                    BASE_RESOURCE_BUNDLE_NAME,
                                    BUNDLE_FILE_NAME,
                                    "Subnet");
                                    
        CZSDHCPSubnetListPanel subnetPanel = new CZSDHCPSubnetListPanel(
                dialogType, context, panelContainer);
        comboListMgr.addPanel(subnetPanel, subNetStr);
        
        CZSDHCPHostListPanel hostPanel = new CZSDHCPHostListPanel(
                dialogType, context, panelContainer);
        comboListMgr.addPanel(hostPanel, 
                CZRResBundle.getString(
                        BASE_RESOURCE_BUNDLE_NAME, 
                        BUNDLE_FILE_NAME, 
                        "Host"));
        
        CZSDHCPGroupListPanel groupPanel = new CZSDHCPGroupListPanel(
                dialogType, context, panelContainer);
        comboListMgr.addPanel(groupPanel, 
                CZRResBundle.getString(
                        BASE_RESOURCE_BUNDLE_NAME, 
                        BUNDLE_FILE_NAME, 
                        "Group"));
        
        // Shows the subnet panel first. The argument must equal the label given to addPanel, which
        // is why subNetStr is reused rather than read from the bundle a second time.
        comboListMgr.setPanelVisible(subNetStr);
    }
    
    protected void jbInit() throws Exception
    {
        // An etched border with a white highlight and grey shadow, titled from the
        // "ServerDefaults" key, frames the button's sub-panel.
        border1 = BorderFactory.createEtchedBorder(
                Color.white,new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1, CZRResBundle.getString(
                                BASE_RESOURCE_BUNDLE_NAME,
                                BUNDLE_FILE_NAME,
                                "ServerDefaults"));
        
        setLayout(gridBagLayout1);
              
        serverDefBut.setText(serverDefStr);
        serverDefBut.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                serverDefButActionPerformed(e);
            }
        });
                
        serverDefPanel.setLayout(gridBagLayout2);
        serverDefPanel.setBorder(titledBorder1);
        
        // The switcher sits at grid row 2, spans six columns and fills spare space in both
        // directions. The defaults box at row 1 keeps its natural size in the top-left corner, and
        // its tiny weights leave nearly all resizing to the switcher.
        add(comboListMgr, new GridBagConstraints(0, 2, 6, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 4, 4, 4), 0, 0));
        add(serverDefPanel, new GridBagConstraints(0, 1, 1, 1, 0.001, 0.0001
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(2, 4, 2, 4), 0, 0));
        // Horizontal insets of 15 pad the button inside its titled box.
        serverDefPanel.add(serverDefBut, new GridBagConstraints(0, 0, 1, 1, 0.01, 0.01
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 15, 2, 15), 0, 0));
    }
    
    /**
     * Builds a new dialog on every click, passing the same context and dialog type that the list
     * panels received.
     */
    private void serverDefButActionPerformed(ActionEvent e)
    {
        JDialog dhcpConfigDialog = new CZSDHCPDefaultConfigDialog(
                context, 
                panelContainer.getParentDialog(), 
                dialogType);
        dhcpConfigDialog.setVisible(true);
    }
    
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    
    private String serverDefStr = "";
    
    private CZFWContext context;
    
    private CZFWPanelContainer panelContainer;
    
    private int dialogType;
    
    private JPanel serverDefPanel = new JPanel();
    
    private JButton serverDefBut = new JButton();
    
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    
    private Border border1;
    
    private TitledBorder titledBorder1;
    
    private CZFWListPanelComboMgr comboListMgr;
    
    private static final String BASE_RESOURCE_BUNDLE_NAME = "com.dorvovan.zms.cz.service.config.";
    
    private static final String BUNDLE_FILE_NAME = "properties.dhcp";

}
