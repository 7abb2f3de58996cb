package com.dorvovan.zms.oss.OssClient.OssGui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Help | About dialog of the OSS test client; OSSAppFrame centres and shows it modal.
 */
public class OSSAppFrame_AboutBox extends JDialog {
  JPanel textPanel = new JPanel(new BorderLayout());
  JPanel buttonPanel = new JPanel();
  JButton okButton = new JButton("OK");

  public OSSAppFrame_AboutBox(Frame parent) {
    super(parent, "About", true);
    textPanel.setBorder(BorderFactory.createEmptyBorder(15, 20, 10, 20));
    textPanel.add(new JLabel(parent.getTitle()), BorderLayout.NORTH);
    textPanel.add(new JLabel("Test client for the OSS CORBA gateway"), BorderLayout.CENTER);
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });
    buttonPanel.add(okButton);
    getContentPane().add(textPanel, BorderLayout.CENTER);
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    setResizable(false);
    pack();
  }
}
