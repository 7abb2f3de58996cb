/*
 * Builds the Swing window of an OSS test client and connects its menus and toolbar to the test
 * actions. The top half splits a directory tree from a file viewer. The bottom half splits the
 * query result panel from a console text area, which receives everything printed to System.out and
 * System.err once jbInit installs the ReDirectOutput streams. Running a test needs the gateway
 * clients that gatewayChanged creates from the options dialog; until then both run paths only show
 * an error dialog. The synchronous run waits on the test client inside the menu or toolbar
 * handler, while the asynchronous run hands the call to an OSSAsyncTestRun thread with a callback
 * bound to a fresh result panel.
 */
package com.dorvovan.zms.oss.OssClient.OssGui;

import com.dorvovan.zms.oss.OssClient.OSSAsyncTestClient;
import com.dorvovan.zms.oss.OssClient.OSSClientInit;
import com.dorvovan.zms.oss.OssClient.OSSTestClient;
import com.dorvovan.zms.oss.OssCommon.OSSCommData;
import com.dorvovan.zms.oss.OssIDL.OSSCallbackInterface;
import com.dorvovan.zms.oss.OssIDL.OSSGateway;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Frame that keeps its widgets as fields, so the action handlers below can reach the tree, viewer,
 * output manager and console after jbInit has laid them out.
 */
public class OSSAppFrame extends JFrame {
  JPanel contentPane;
  JMenuBar jMenuBar1 = new JMenuBar();
  JMenu jMenuFile = new JMenu();
  JToolBar jToolBar = new JToolBar();
  JButton helpTB = new JButton();
  ImageIcon image1;
  ImageIcon image2;
  ImageIcon image3;
  ImageIcon image4;

  GridBagLayout gridBagLayout1 = new GridBagLayout();

  JSplitPane jSplitMainPane = new JSplitPane();

  JScrollPane jScrollBottomOutputPane = new JScrollPane();
  JScrollPane jScrollTopHalfPane = new JScrollPane();
  JButton jButton4 = new JButton();
  JSplitPane jSplitTopPane = new JSplitPane();

  Border border1;
  TitledBorder titledBorder1;
  JMenuItem jMenuFileExit1 = new JMenuItem();
  JFileChooser fc = new JFileChooser();
  JMenuItem jMenuFileExit = new JMenuItem();
  JScrollPane jScrollFileViewPane = new JScrollPane();
  OSSTreeMgr treeMgr;

  OSSFileDispMgr fileViewPanel;
  JMenuItem jMenuRunTest = new JMenuItem();
  JMenu jMenuRun = new JMenu();
  JMenuItem jMenuOSSOptions = new JMenuItem();
  JMenu jMenuTools = new JMenu();
  JMenuItem jMenuHelpAbout = new JMenuItem();
  JMenu jMenuHelp = new JMenu();
  OSSOptionsMgr optionsMgr;
  JDialog errorDialog;

  /**
   * Command-line arguments passed on to OSSClientInit.initClientPOA and to both test clients; null
   * when the frame is built with the no-argument constructor.
   */
  private String[] args;

  /**
   * Stays null until gatewayChanged runs. runTest and runTestAsync treat this null check as the
   * sign that no gateway has been configured yet.
   */
  private OSSTestClient testClient;
  /**
   * Assigned together with testClient in gatewayChanged, so a non-null testClient implies this one
   * is set too. OSSAsyncTestRun reads it from its own thread.
   */
  private OSSAsyncTestClient asyncTestClient;
  private JSplitPane jSplitPane1 = new JSplitPane();
  /**
   * Kept from the last gatewayChanged call because runTestAsync needs it to register the GUI
   * callback object.
   */
  private OSSClientInit ossClientInit;
  /**
   * Only holds the streams that were System.out and System.err before start replaced them, so stop
   * can put them back.
   */
  private ReDirectOutput redirOutput;
  protected JOptionPane errorOptionPane;
  /**
   * Console area. ReDirectOutput appends every redirected write here, and it exists from field
   * initialisation, before jbInit calls redirOutput.start.
   */
  JTextArea statusBar1 = new JTextArea();
  JScrollPane jScrollStatusPane1 = new JScrollPane(statusBar1);
  JPanel consolePanel1 = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  Border border2;
  Border border3;
  TitledBorder titledBorder2;
  Border border4;
  JPanel outputMgrPanel = new JPanel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  Border border5;
  TitledBorder titledBorder3;
  Border border6;
  /**
   * Creates one result panel per run through init and fills it through displayTestResults. Both
   * run paths and the async callback share this one instance.
   */
  OSSOutputMgr outputMgr = new OSSOutputMgr();
  JButton runTestTB1 = new JButton();
  JButton saveFileTB = new JButton();
  JButton fileOpenTB = new JButton();
  BorderLayout borderLayout1 = new BorderLayout();
  JMenuItem saveMenuItem1 = new JMenuItem();
  /**
   * Disabled in jbInit, so its handler cannot fire while the item stays in that state.
   */
  JMenuItem jMenuAsyncRunTest = new JMenuItem();

  /**
   * Keeps args for the later gateway setup, then builds the UI. enableEvents lets
   * processWindowEvent receive window events without a registered WindowListener. Any exception
   * from jbInit is printed and swallowed, which can leave a partly built frame.
   */
  public OSSAppFrame(String[] args) {
      this.args = args;
      enableEvents(AWTEvent.WINDOW_EVENT_MASK);
      try {
          jbInit();
      }
      catch(Exception e) {
          e.printStackTrace();
      }
  }

  //Construct the frame
  public OSSAppFrame() {
    // Without arguments, initClientPOA and the test clients receive null for args.
    args = null;
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }

  }
  //Component initialization
  private void jbInit() throws Exception  {
    // Styles every widget, then nests them: content pane rows for the toolbar and the main split,
    // the main split's top holding tree and file viewer, its bottom holding the result panel above
    // the console. Output redirection is installed last, so anything printed during construction
    // still goes to the original console.
    jMenuFileExit1.setBackground(new Color(203, 190, 255));
    jMenuFileExit.setBackground(new Color(203, 190, 255));
    jMenuRunTest.setBackground(new Color(203, 190, 255));
    jMenuOSSOptions.setBackground(new Color(203, 190, 255));
    jMenuHelpAbout.setBackground(new Color(203, 190, 255));
    errorOptionPane = new JOptionPane();
    errorOptionPane.setBackground(new Color(203, 190, 255));
    // Icons are looked up next to this class on the classpath; getResource returns null when a
    // file is absent.
    image1 = new ImageIcon(OSSAppFrame.class.getResource("openFile.gif"));
    image2 = new ImageIcon(OSSAppFrame.class.getResource("closeFile.gif"));
    image3 = new ImageIcon(OSSAppFrame.class.getResource("help.gif"));
    image4 = new ImageIcon(OSSAppFrame.class.getResource("assignment_16.gif"));
    border2 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(3, 3, 3, 3));
    border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
    titledBorder2 = new TitledBorder(border3,"Console...");
    border4 = BorderFactory.createCompoundBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134)),"Console..."),BorderFactory.createEmptyBorder(1, 1, 1, 1));
    border5 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
    titledBorder3 = new TitledBorder(border5,"Query Results...");
    border6 = BorderFactory.createCompoundBorder(titledBorder3,BorderFactory.createEmptyBorder(2, 2, 2, 2));
    // Directory-only selection, because setUpTestDirectory makes the chosen folder the root of the
    // test tree.
    fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

    // Create the file viewer panel...
        fileViewPanel = new OSSFileDispMgr();
        fileViewPanel.setBackground(new Color(203, 190, 255));
        fileViewPanel.setPreferredSize(new Dimension(400, 100));
        helpTB.setBackground(new Color(203, 190, 255));
        helpTB.setMaximumSize(new Dimension(30, 27));
        helpTB.setMinimumSize(new Dimension(30, 27));
        helpTB.setPreferredSize(new Dimension(30, 27));
        contentPane = (JPanel) this.getContentPane();
    border1 = BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.white,new Color(134, 134, 134),new Color(93, 93, 93));
    titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(178, 178, 178)),"Console...");
    // The Run Test menu item and the toolbar run button both end up in runTest.
    jMenuRunTest.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuRunTest_actionPerformed(e);
      }
    });
    jMenuRunTest.setToolTipText("");
    jMenuRunTest.setText("Run Test");
    jMenuRun.setText("Run");
    jMenuRun.setBackground(new Color(203, 190, 255));
    jMenuRun.setActionCommand("Tools");
    jMenuOSSOptions.setText("OSS Options...");
    jMenuOSSOptions.setToolTipText("");
    jMenuOSSOptions.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuOSSOptions_actionPerformed(e);
      }
    });
    jMenuTools.setActionCommand("Tools");
    jMenuTools.setText("Tools");
    jMenuTools.setBackground(new Color(203, 190, 255));
    jMenuHelpAbout.setText("About");
    jMenuHelpAbout.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuHelpAbout_actionPerformed(e);
      }
    });
    jMenuHelp.setText("Help");
    jMenuHelp.setBackground(new Color(203, 190, 255));
    // Inner split for the bottom half: outputMgrPanel on top and the console below, with its
    // divider placed 280 pixels down near the end of jbInit.
    jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPane1.setLastDividerLocation(290);
    statusBar1.setBorder(null);
    statusBar1.setDoubleBuffered(true);
    statusBar1.setAutoscrolls(true);
    // Read-only, so the console shows only what the redirected streams write.
    statusBar1.setEditable(false);
    jScrollStatusPane1.setAutoscrolls(true);
    jScrollStatusPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    jScrollStatusPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    consolePanel1.setLayout(gridBagLayout2);
    consolePanel1.setBackground(new Color(203, 190, 255));
    consolePanel1.setBorder(border4);
    consolePanel1.setPreferredSize(new Dimension(421, 337));
    consolePanel1.setToolTipText("");
    outputMgrPanel.setLayout(gridBagLayout3);
    outputMgrPanel.setBackground(new Color(203, 190, 255));
    outputMgrPanel.setBorder(border6);
    outputMgrPanel.setPreferredSize(new Dimension(421, 25));
    outputMgr.setBackground(new Color(203, 190, 255));
    outputMgr.setMinimumSize(new Dimension(25, 25));
    outputMgr.setPreferredSize(new Dimension(400, 300));
    runTestTB1.setToolTipText("Run Test");
    runTestTB1.setIcon(image4);
    runTestTB1.setBackground(new Color(203, 190, 255));
    runTestTB1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        runTestTB1_actionPerformed(e);
      }
    });
    runTestTB1.setPreferredSize(new Dimension(30, 27));
    runTestTB1.setMinimumSize(new Dimension(30, 27));
    runTestTB1.setMaximumSize(new Dimension(30, 27));
    saveFileTB.setBackground(new Color(203, 190, 255));
    saveFileTB.setMaximumSize(new Dimension(30, 27));
    saveFileTB.setMinimumSize(new Dimension(30, 27));
    saveFileTB.setPreferredSize(new Dimension(30, 27));
    saveFileTB.setIcon(image2);
    saveFileTB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        saveFileTB_actionPerformed(e);
      }
    });
    saveFileTB.setToolTipText("Save Test File");
    fileOpenTB.setBackground(new Color(203, 190, 255));
    fileOpenTB.setMaximumSize(new Dimension(30, 27));
    fileOpenTB.setMinimumSize(new Dimension(30, 27));
    fileOpenTB.setPreferredSize(new Dimension(30, 27));
    fileOpenTB.setIcon(image1);
    fileOpenTB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        fileOpenTB_actionPerformed(e);
      }
    });
    fileOpenTB.setToolTipText("Open Test Directory...");
    jToolBar.setBackground(new Color(203, 190, 255));
    this.getContentPane().setBackground(new Color(203, 190, 255));
    saveMenuItem1.setBackground(new Color(203, 190, 255));
    saveMenuItem1.setToolTipText("");
    saveMenuItem1.setText("Save");
    saveMenuItem1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        saveMenuItem1_actionPerformed(e);
      }
    });
    jMenuAsyncRunTest.setText("Run Async Test");
    jMenuAsyncRunTest.setToolTipText("");
    jMenuAsyncRunTest.setActionCommand("RunAsyncTest");
    jMenuAsyncRunTest.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuAsyncRunTest_actionPerformed(e);
      }
    });
    jMenuAsyncRunTest.setBackground(new Color(203, 190, 255));
    // Nothing else in jbInit enables this item.
    jMenuAsyncRunTest.setEnabled(false);
    jScrollFileViewPane.getViewport().add(fileViewPanel);

    // The tree manager is handed the file viewer panel; setUpTestDirectory later sets the tree's
    // root directory.
    treeMgr = new OSSTreeMgr(fileViewPanel);
    treeMgr.setBackground(new Color(203, 190, 255));
    JPanel treePanel = treeMgr.getTreePanel();
    treePanel.setBackground(new Color(53, 118, 138));
    treePanel.setPreferredSize( new Dimension( 0, 0 ) );
    JScrollPane jScrollTreePane = new JScrollPane( treePanel );

    this.setSize(new Dimension(800,700));
    this.setTitle("OSS Test Client");

    jMenuFile.setText("File");
    jMenuFile.setBackground(new Color(203, 190, 255));
    helpTB.setIcon(image3);
    helpTB.setToolTipText("Help");
    jSplitMainPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitMainPane.setBackground(new Color(203, 190, 255));
    jSplitMainPane.setOpaque(false);
    jScrollBottomOutputPane.getViewport().setBackground(Color.red);
    jScrollBottomOutputPane.setPreferredSize(new Dimension(467, 162));
    jScrollTopHalfPane.getViewport().setBackground(Color.orange);
    jButton4.setText("jButton4");
    jScrollTreePane.getViewport().setBackground(new Color(53, 118, 138));
    jMenuFileExit1.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        jMenuFileExit1_actionPerformed(e);
      }
    });
    jMenuFileExit1.setToolTipText("");
    jMenuFileExit1.setText("Test Directory...");
    jMenuFileExit.setText("Exit");
    jMenuFileExit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuFileExit_actionPerformed(e);
      }
    });
    jScrollFileViewPane.getViewport().setBackground(Color.yellow);
    jToolBar.add(helpTB);
    // GridBag rows: toolbar in row 1, main split in row 2. Extra height is shared by weighty,
    // 0.008 against 0.00001, so the split gets about 0.008 / 0.00801, roughly 99.9%, and the
    // toolbar almost none.
    contentPane.setLayout(gridBagLayout1);
    contentPane.add(jSplitMainPane, new GridBagConstraints(0, 2, 1, 1, 0.99, 0.008
            ,GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 10, 10));
    jSplitMainPane.add(jScrollBottomOutputPane, JSplitPane.BOTTOM);
    jScrollBottomOutputPane.getViewport().add(jSplitPane1, null);

    jSplitPane1.add(consolePanel1, JSplitPane.BOTTOM);
    consolePanel1.add(jScrollStatusPane1, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 3, 3, 3), 1, 1));
    jSplitPane1.add(outputMgrPanel, JSplitPane.TOP);
    outputMgrPanel.add(outputMgr, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 1, 1));
    jScrollStatusPane1.getViewport().add(statusBar1, null);

    jSplitMainPane.add(jScrollTopHalfPane, JSplitPane.TOP);
    jScrollTopHalfPane.getViewport().add(jSplitTopPane, null);

    // The top split keeps JSplitPane's default horizontal orientation, so TOP places the tree to
    // the left of the file viewer.
    jSplitTopPane.add(jScrollTreePane, JSplitPane.TOP);
    jSplitTopPane.add(jScrollFileViewPane, JSplitPane.BOTTOM);
    jSplitTopPane.setContinuousLayout(true);

    jMenuFile.add(jMenuFileExit1);
    jMenuFile.addSeparator();
    jMenuFile.add(saveMenuItem1);
    jMenuFile.addSeparator();
    jMenuFile.add(jMenuFileExit);
    jMenuBar1.add(jMenuFile);
    jMenuBar1.add(jMenuRun);
    jMenuBar1.add(jMenuTools);
    jMenuBar1.add(jMenuHelp);
    jMenuBar1.setBackground(new Color(203, 190, 255));
    this.setJMenuBar(jMenuBar1);
    // An ipadx of 308 adds 308 pixels to the toolbar's minimum width, and an ipady of -5 takes 5
    // pixels off its height.
    contentPane.add(jToolBar, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0E-5
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 308, -5));
    jToolBar.add(fileOpenTB);
    jToolBar.add(saveFileTB);
    jToolBar.add(runTestTB1, null);
    // Divider positions in pixels: 300 from the top for the main split and 200 from the left for
    // the tree side of the top split.
    jSplitMainPane.setDividerLocation(300);
    jSplitTopPane.setDividerLocation(200);

    jMenuRun.add(jMenuRunTest);
    jMenuRun.add(jMenuAsyncRunTest);
    jMenuTools.add(jMenuOSSOptions);
    jMenuHelp.add(jMenuHelpAbout);
    // The options dialog keeps a reference to this frame; gatewayChanged later receives that
    // dialog and reads the gateway address, port and credentials from it.
    optionsMgr = new OSSOptionsMgr();
    optionsMgr.setAppFrame(this);
    optionsMgr.setSize(400,300);
    jSplitPane1.setDividerLocation(280);
    // From here on, text written to System.out and System.err lands in statusBar1. This instance
    // is not installed itself; it only remembers the previous streams.
    redirOutput = new ReDirectOutput(this);
    redirOutput.start();
  }
  //File | Exit action performed
  public void jMenuFileExit_actionPerformed(ActionEvent e) {
      // Ends the JVM with status 0. The window close path also arrives here, with a null event.
      System.exit(0);
  }
  //Help | About action performed
  public void jMenuHelpAbout_actionPerformed(ActionEvent e) {
      // Centres the About box over the frame. For an 800x700 frame at (100, 50) and a 400x300
      // dialog, the box goes to ((800-400)/2+100, (700-300)/2+50) = (300, 250). Offsets go
      // negative when the dialog is larger than the frame.
      OSSAppFrame_AboutBox dlg = new OSSAppFrame_AboutBox(this);
      dlg.setBackground(new Color(203, 190, 255));
      Dimension dlgSize = dlg.getPreferredSize();
      Dimension frmSize = this.getSize();
      Point loc = this.getLocation();
      dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
      // Modal, so setVisible blocks this handler until the box is closed.
      dlg.setModal(true);
      dlg.setVisible(true);
  }
  //Overridden so we can exit on System Close
  protected void processWindowEvent(WindowEvent e) {
      // Default handling runs first; a closing request then ends the process, so closing the
      // window exits the program.
      super.processWindowEvent(e);
      if(e.getID() == WindowEvent.WINDOW_CLOSING) {
          jMenuFileExit_actionPerformed(null);
      }
  }

    void jMenuFileExit1_actionPerformed(ActionEvent e) {
        setUpTestDirectory();
    }

    /**
     * Lets the user pick a directory and makes its absolute path the tree root. The chosen and
     * current directories are echoed to the console. An exception from getCanonicalPath is
     * ignored, after setTopDir has already run.
     */
    protected void setUpTestDirectory() {
        int returnVal = fc.showOpenDialog(this);
       if (returnVal == JFileChooser.APPROVE_OPTION) {
          File file = fc.getSelectedFile();
          File dir = fc.getCurrentDirectory();
          treeMgr.setTopDir(file.getAbsolutePath());
          try {
            System.out.println("Saving: " + file.getAbsolutePath() + "." + "Dir" + dir.getCanonicalPath());
          } catch(Exception ex) {
            //Nothing...
          }
       } else {
         // Any result other than APPROVE_OPTION, including ERROR_OPTION, takes this branch.
         System.out.println("Save command cancelled by user.");
       }
    }

    void runTestBut_actionPerformed(ActionEvent e) {
        System.out.println("Hello I am being called...");
        fileViewPanel.runTestFile();
    }
    void jMenuRunTest_actionPerformed(ActionEvent e) {
        runTest();
    }

    /**
     * Runs the displayed test file synchronously. From the menu or toolbar this is the Swing event
     * thread, so the window does not repaint until testClient.runTest returns. A fresh result
     * panel named after the file is made first, then filled with the returned OSSCommData.
     * URL.getFile passes only the path and query part of the file URL.
     */
    public void runTest() {
      if (testClient == null) {
          JOptionPane.showMessageDialog(this,
                  "OSS Gateway location not configured. Hint: Select Tools->Options to configure GW location...",
                  "OSS Client Test",
                  JOptionPane.ERROR_MESSAGE);
      } else {
          URL fileURL = fileViewPanel.getDisplayedFile();
          OSSOutputDisplayPanel panel = outputMgr.init(fileViewPanel.getDisplayedFileName());
          OSSCommData commData = testClient.runTest(fileURL.getFile());
          outputMgr.displayTestResults(panel, commData);
      }
    }

    void jMenuOSSOptions_actionPerformed(ActionEvent e) {
        optionsMgr.setVisible(true);
    }

    /**
     * Rebuilds the client side from the options dialog's current values. A new OSSClientInit
     * connects to the given gateway IP and port, and both test clients share that gateway, the
     * init object, the args and the credentials. Each call replaces the previous objects, so later
     * runs use only the newest gateway.
     */
    public void gatewayChanged(OSSOptionsMgr optionsMgr) {
        System.out.println("Gateway Changed...IP - " + optionsMgr.getGatewayIPAddress() +
                           " Port - " + optionsMgr.getGatewayPort());
        ossClientInit = new OSSClientInit();
        OSSGateway ossGW = ossClientInit.initClientPOA(args,
                optionsMgr.getGatewayIPAddress(),
                optionsMgr.getGatewayPort());
        String username = optionsMgr.getUsername();
        String passwd = optionsMgr.getPasswd();
        testClient = new OSSTestClient(ossGW, ossClientInit, args, username, passwd);
        asyncTestClient = new OSSAsyncTestClient(ossGW, ossClientInit, args, username, passwd);
    }

    /**
     * Overwrites the displayed file with the viewer's current text. Encoding is the platform
     * default charset because OutputStreamWriter is built without one. When either the contents or
     * the path is null, nothing is written.
     */
    protected void saveTestFile() {
        String dispFileContents = fileViewPanel.getDisplayedFileContents();
        File dispFileFullPath = fileViewPanel.getDisplayedFileFullPath();
        if ((dispFileContents != null) && (dispFileFullPath != null)) {
            try {
            BufferedWriter bufWriter = new BufferedWriter(
                  new OutputStreamWriter(new FileOutputStream(dispFileFullPath)));
            bufWriter.write(dispFileContents);

            bufWriter.close();
            } catch (Exception exp) {
                exp.printStackTrace();
            }
            System.out.println("Saved test case successfully in ..." + dispFileFullPath.getAbsolutePath());
        } else {
          System.out.println("Nothing to save...");
        }
    }

    void runTestTB1_actionPerformed(ActionEvent e) {
      runTest();
    }

    /**
     * PrintStream whose byte writes go into the frame's console area instead of the wrapped
     * stream. Text from print or println also arrives here, because PrintStream encodes characters
     * and writes the resulting bytes through its own write methods.
     */
    static class ReDirectOutput extends PrintStream {
        final OSSAppFrame frame;
        private PrintStream oldStdout;
        private PrintStream oldStderr;

        /**
         * Wraps whatever System.out is at construction time; used as the holder that start and
         * stop work through.
         */
        public ReDirectOutput(OSSAppFrame frame) {
            super(System.out);
            this.frame = frame;
        }
        public ReDirectOutput(OSSAppFrame frame, final PrintStream ps) {
            super(ps);
            this.frame = frame;
        }
        /**
         * Saves the current streams, then installs two new instances wrapping them, one for out
         * and one for err, so both streams feed the same console. stop must only be called after
         * start on the same instance, or it sets both streams to null.
         */
        public void start() throws IOException {
            oldStdout = System.out;
            oldStderr = System.err;
            System.setOut(new ReDirectOutput(frame, System.out));
            System.setErr(new ReDirectOutput(frame, System.err));
        }
        public void stop() {
            System.setOut(oldStdout);
            System.setErr(oldStderr);
        }
        /**
         * Replaces the whole console text with the decimal value of the byte rather than appending
         * it.
         */
        public void write(int b) {
            try {
                frame.statusBar1.setText(Integer.toString(b));
            } catch (Exception e) {
                e.printStackTrace();
                setError();
            }
        }

        /**
         * Decodes the bytes with the platform default charset and appends them to the console. On
         * failure, the stack trace is printed and the stream's error flag is set, which checkError
         * then reports.
         */
        public void write(final byte[] buf, int off, int len) {
            try {
                frame.statusBar1.append(new String(buf,off,len));
            } catch (Exception e) {
                e.printStackTrace();
                setError();
            }
          }

        private void reDirectWrite(final int b) {
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                try {
                    frame.statusBar1.setText(Integer.toString(b));
                } catch (Exception e) {
                    e.printStackTrace();
                    setError();
                }
              }
            });
        }

        private void reDirectWrite(final byte[] buf, final int off, final int len) {
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                try {
                    frame.statusBar1.append(new String(buf,off,len));
                } catch (Exception e) {
                    e.printStackTrace();
                    setError();
                }
              }
            });
        }

    }

    /**
     * Thread that runs one asynchronous test away from the Swing event thread and passes the
     * result to the output manager. frame supplies the async client and the output manager; the
     * result panel and the callback come from runTestAsync.
     */
    public static class OSSAsyncTestRun extends Thread {
        private OSSAppFrame appFrame;
        private OSSCallbackInterface cbi;
        private URL fileURL;
        private OSSOutputDisplayPanel panel;
        private final OSSAppFrame frame;

        public OSSAsyncTestRun(OSSAppFrame frame, OSSOutputDisplayPanel panel, URL fileURL, OSSAppFrame appFrame, OSSCallbackInterface cbi) {
          this.frame = frame;
          this.fileURL = fileURL;
          this.appFrame = appFrame;
          this.cbi = cbi;
          this.panel = panel;
        }
        public void run() {
            System.out.println("OSSAsyncTestRun: Inside async run...");
            runAsyncTest();
        }
        /**
         * The async client receives the callback built in runTestAsync. displayTestResults is then
         * called from this worker thread rather than from the Swing event thread.
         */
        public void runAsyncTest() {
            OSSCommData commData = frame.asyncTestClient.runTest(fileURL.getFile(), cbi);
            frame.outputMgr.displayTestResults(panel, commData);
        }
      }

    /**
     * Uses the same gateway check as runTest, since testClient and asyncTestClient are assigned
     * together. The result panel is made first so the callback object can be bound to it. The
     * callback is registered through the ossClientInit from the last gatewayChanged, then a worker
     * thread makes the blocking call and this method returns at once.
     */
    protected void runTestAsync() {
        System.out.println("Inside async run test...");
        if (testClient == null) {
            JOptionPane.showMessageDialog(this,
                    "OSS Gateway location not configured. Hint: Select Tools->Options to configure GW location...",
                    "OSS Client Test",
                    JOptionPane.ERROR_MESSAGE);
        } else {
            URL fileURL = fileViewPanel.getDisplayedFile();
            OSSOutputDisplayPanel panel = outputMgr.init(fileViewPanel.getDisplayedFileName());
            OSSCallbackInterface cbi = ossClientInit.initCallback(new OSSGuiClientCallbackImpl(outputMgr, panel));
            // Create a new thread ...
            try {
                OSSAsyncTestRun asyncRun = new OSSAsyncTestRun(this, panel, fileURL, this, cbi);
                asyncRun.start();
            } catch (Exception exp) {
                exp.printStackTrace();
            }
          }
      }

    void jMenuAsyncRunTest_actionPerformed(ActionEvent e) {
        System.out.println("Run async test called...");
        runTestAsync();
    }
    /**
     * The toolbar save button and File > Save both call saveTestFile.
     */
    void saveFileTB_actionPerformed(ActionEvent e) {
        saveTestFile();
    }
    void saveMenuItem1_actionPerformed(ActionEvent e) {
        saveTestFile();
    }

    /**
     * The toolbar open button and File > Test Directory... share the directory chooser in
     * setUpTestDirectory.
     */
    void fileOpenTB_actionPerformed(ActionEvent e) {
        setUpTestDirectory();
    }

}
