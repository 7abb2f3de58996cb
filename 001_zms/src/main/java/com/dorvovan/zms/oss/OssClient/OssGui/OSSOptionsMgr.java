/*
 * Builds a dialog with one OSS Gateway tab holding gateway IP, port, user name and password
 * fields, plus Ok and Cancel buttons. The fields start with defaults, and the getters return
 * whatever text they hold at the time of the call. Ok passes the dialog to the app frame's
 * gatewayChanged, which can then read the getters, and then hides the dialog. Cancel only hides
 * it.
 */
package com.dorvovan.zms.oss.OssClient.OssGui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class OSSOptionsMgr extends JDialog {

    JPanel panel1 = new JPanel();

    BorderLayout borderLayout1 = new BorderLayout();

    JTabbedPane jTabbedPane1 = new JTabbedPane();

    JPanel ossGwInfoPanel = new JPanel();

    JLabel jLabel1 = new JLabel();

    JTextField ipTextField = new JTextField();

    JPanel jPanel1 = new JPanel();

    JButton jButton1 = new JButton();

    JButton jButton2 = new JButton();

    GridBagLayout gridBagLayout1 = new GridBagLayout();

    GridBagLayout gridBagLayout2 = new GridBagLayout();

    JLabel jLabel2 = new JLabel();

    JTextField portTextField = new JTextField();

    /**
     * Ok calls this frame without a null check, so setAppFrame must be called before the user
     * presses Ok.
     */
    private OSSAppFrame appFrame;

    /**
     * pack after jbInit sizes the dialog to its components' preferred sizes. A setup exception is
     * only printed, which leaves the dialog partly built.
     */
    public OSSOptionsMgr(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
            pack();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a non-modal dialog that has no owner frame.
     */
    public OSSOptionsMgr() {
        this(null, "OSS Test Client - Options", false);
    }

    /**
     * userLabel, userTextField and the other fields declared at the end of the class already exist
     * here, because field initializers run before the constructor body calls jbInit.
     */
    void jbInit() throws Exception {
        panel1.setLayout(borderLayout1);
        panel1.setBackground(new Color(203, 190, 255));
        jLabel1.setToolTipText("");
        jLabel1.setText("IP Address:");
        jLabel1.setBackground(new Color(203, 190, 255));
        ipTextField.setText("172.16.x.x");
        ipTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ipTextField_actionPerformed(e);
            }
        });
        jButton1.setPreferredSize(new Dimension(73, 27));
        jButton1.setText("Ok");
        jButton1.setBackground(new Color(203, 190, 255));
        // Ok tells the app frame about the new settings before hiding, while Cancel only hides.
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okButton_optionsPerformed(e);
            }
        });
        jButton2.setText("Cancel");
        jButton2.setBackground(new Color(203, 190, 255));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton2_actionPerformed(e);
            }
        });
        jPanel1.setLayout(gridBagLayout1);
        ossGwInfoPanel.setLayout(gridBagLayout2);
        ossGwInfoPanel.setBackground(new Color(203, 190, 255));
        jLabel2.setText("Port");
        jLabel2.setToolTipText("");
        jLabel2.setBackground(new Color(203, 190, 255));
        portTextField.setText("15001");
        portTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                portTextField_actionPerformed(e);
            }
        });
        this.setTitle("OSS Test Client - Options");
        userLabel.setText("User Name:");
        userLabel.setToolTipText("");
        userLabel.setBackground(new Color(203, 190, 255));
        userTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                userTextField_actionPerformed(e);
            }
        });
        userTextField.setPreferredSize(new Dimension(80, 21));
        userTextField.setText("ossuser");
        passwdLabel.setText("Password:");
        passwdLabel.setToolTipText("");
        passwdLabel.setBackground(new Color(203, 190, 255));
        passwdTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                passwdTextField_actionPerformed(e);
            }
        });
        passwdTextField.setPreferredSize(new Dimension(80, 21));
        passwdTextField.setToolTipText("");
        passwdTextField.setText("ossuser");
        getContentPane().add(panel1);
        panel1.add(jTabbedPane1, BorderLayout.CENTER);
        panel1.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.setBackground(new Color(203, 190, 255));
        // Ok has weight 0.999 and Cancel 0.007, so nearly all spare width goes to Ok's cell. With
        // both anchored EAST, the two buttons stay side by side at the right edge.
        jPanel1.add(jButton1, new GridBagConstraints(1, 0, 1, 1, 0.999, 0.000, GridBagConstraints.EAST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
        jPanel1.add(jButton2, new GridBagConstraints(2, 0, 1, 1, 0.007, 0.000,GridBagConstraints.EAST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 1, 1));
        jTabbedPane1.add(ossGwInfoPanel, "OSS Gateway");
        jTabbedPane1.setBackground(new Color(203, 190, 255));
        // Labels go in column 1, anchored toward the right, and fields in column 2, anchored
        // toward the left, one pair to a row from 1 to 4, so each label sits against its field.
        // ipadx 40 makes the IP field 40 pixels wider than its minimum.
        ossGwInfoPanel.add(jLabel1, new GridBagConstraints(1, 1, 1, 1, 0.088, 0.088,GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
        ossGwInfoPanel.add(ipTextField, new GridBagConstraints(2, 1, 1, 1, 0.088, 0.088,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 40, 1));
        ossGwInfoPanel.add(jLabel2, new GridBagConstraints(1, 2, 1, 1, 0.088, 0.088,GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 1, 1));
        ossGwInfoPanel.add(portTextField, new GridBagConstraints(2, 2, 1, 1, 0.088, 0.088,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
        ossGwInfoPanel.add(userLabel, new GridBagConstraints(1, 3, 1, 1, 0.088, 0.00088,GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 1, 1));
        ossGwInfoPanel.add(userTextField, new GridBagConstraints(2, 3, 1, 1, 0.088, 0.00088,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
        ossGwInfoPanel.add(passwdLabel, new GridBagConstraints(1, 4, 1, 1, 0.088, 0.088,GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 1, 1));
        ossGwInfoPanel.add(passwdTextField, new GridBagConstraints(2, 4, 1, 1, 0.088, 0.088,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 1, 1));

    }

    /**
     * Pressing Enter in a field runs one of these empty handlers and changes nothing; values are
     * read only through the getters.
     */
    void portTextField_actionPerformed(ActionEvent e) {
    }

    void ipTextField_actionPerformed(ActionEvent e) {
    }

    void jButton1_actionPerformed(ActionEvent e) {
        setVisible(false);
    }

    /**
     * Edited values are not reset, so later getter calls still return them after Cancel.
     */
    void jButton2_actionPerformed(ActionEvent e) {
        setVisible(false);
    }

    /**
     * The getters return the raw field text with no trimming or validation, and the port comes
     * back as a String.
     */
    public String getGatewayIPAddress() {
        return ipTextField.getText();
    }

    public String getGatewayPort() {
        return portTextField.getText();
    }

    public String getUsername(){
        return userTextField.getText();
    }

    public String getPasswd(){
        return passwdTextField.getText();
    }

    public void setAppFrame(OSSAppFrame appFrame) {
        this.appFrame = appFrame;
    }

    void okButton_optionsPerformed(ActionEvent e) {
        appFrame.gatewayChanged(this);
        setVisible(false);
    }

    void userTextField_actionPerformed(ActionEvent e) {

    }

    void passwdTextField_actionPerformed(ActionEvent e) {

    }
    private JLabel userLabel = new JLabel();

    private JTextField userTextField = new JTextField();

    private JLabel passwdLabel = new JLabel();

    private JTextField passwdTextField = new JTextField();

}
