/*
 * Hosts a FileExplorer's chooser panel and passes its selected file on to an OSSFileDispMgr.
 * treeDoubleClicked opens the file with setPage, and treeRightMounseClicked opens it on a new
 * panel with setPageOnNewPanel. A null selection is ignored.
 */
package com.dorvovan.zms.oss.OssClient.OssGui;

import com.dorvovan.zms.oss.OssClient.OssGui.OssFileTree.FileExplorer;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JPanel;

public class OSSTreeMgr extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel treePanel;
  FileExplorer fileExp;
  OSSFileDispMgr fileDispMgr;
  
  public OSSTreeMgr(OSSFileDispMgr fileDispMgr) {
    try {
      // fileDispMgr is stored before jbInit, which hands this object to FileExplorer. If jbInit
      // throws, the trace is printed and the panel stays partly built.
      this.fileDispMgr = fileDispMgr;
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  
  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    fileExp = new FileExplorer(this);    
    treePanel = fileExp.getFileChooserPanel();
    this.add(treePanel, java.awt.BorderLayout.CENTER);
    this.setVisible(true);
  }
  
  public JPanel getTreePanel(){
    
    return treePanel;
  }
  
  public void setTopDir(String topDir) {
    fileExp.setTopDir(topDir);
  }
  
  public void setFile(File file) {
    
  }
  
  public void treeDoubleClicked() {
    File file = fileExp.getCurrentSelectedFile();
    if( file != null) {
      fileDispMgr.setPage(file);
    }
  }
  
  public void treeRightMounseClicked() {
    File file = fileExp.getCurrentSelectedFile();
    if( file != null) {
      fileDispMgr.setPageOnNewPanel(file);
    }    
  }
}
