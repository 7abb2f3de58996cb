package com.dorvovan.zms.oss.OssClient.OssGui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * One output tab of OSSOutputMgr: a read-only text area in a scroll pane, into which the trace
 * of a test run is printed line by line.
 */
public class OSSOutputDisplayPanel extends JScrollPane {
  JTextArea textArea = new JTextArea();

  public OSSOutputDisplayPanel() {
    textArea.setEditable(false);
    textArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
    getViewport().add(textArea);
  }

  public void setBackground(Color bg) {
    super.setBackground(bg);
    if (textArea != null) {
      textArea.setBackground(bg);
    }
  }

  public void println(String line) {
    textArea.append(line + "\n");
    textArea.setCaretPosition(textArea.getDocument().getLength());
  }
}
