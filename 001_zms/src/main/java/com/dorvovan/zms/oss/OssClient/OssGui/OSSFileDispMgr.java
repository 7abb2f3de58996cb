/*
 * Shows files in a tabbed viewer whose first tab is a permanent home editor, with other files
 * opened in tabs of their own. Two tables link the pieces: editors maps each tab's scroll pane to
 * its editor, and filenames maps each editor to the file it last loaded. The getters therefore go
 * from the selected tab to its editor, and from there to its text or file. A right click on the
 * tab strip shows a popup whose Close item is disabled for the home tab and whose Close All item
 * rebuilds the home tab.
 */
package com.dorvovan.zms.oss.OssClient.OssGui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public class OSSFileDispMgr extends JPanel {

    BorderLayout borderLayout1 = new BorderLayout();

    /**
     * Index 0 holds the home tab, because it is added first, new files are appended with addTab,
     * and the popup disables Close for it.
     */
    JTabbedPane jTabbedPane = new JTabbedPane();

    /**
     * The home editor is kept across Close All and is wrapped in a new scroll pane each time
     * addHomePane runs.
     */
    JEditorPane jEditorPane1 = new JEditorPane();

    JScrollPane jScrollTreePane;

    public OSSFileDispMgr() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {

        this.setLayout(borderLayout1);

        jTabbedPane.setBackground(new Color(203, 190, 255));
        jTabbedPane.setDoubleBuffered(true);
        // The popup is never attached to a component; OSSMouseAdaptor shows it itself when the
        // right button is released.
        jTabbedPane.addMouseListener(new OSSMouseAdaptor(this));

        addHomePane();

        closeTabMItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeTabMItem_actionPerformed(e);
            }
        });

        closeAllTabsMItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeAllTabsMItem_actionPerformed(e);
            }
        });

        closeTabMItem.setText("Close");
        closeTabMItem.setBackground(new Color(203, 190, 255));
        closeAllTabsMItem.setText("Close All");
        closeAllTabsMItem.setBackground(new Color(203, 190, 255));
        add(jTabbedPane, BorderLayout.CENTER);

        // add menu items to the popup-menu
        jPopupMenu1.add(closeTabMItem);
        jPopupMenu1.add(closeAllTabsMItem);
    }

    /**
     * Wraps the single home editor in a new scroll pane and appends it as a tab titled with
     * currDisplayedFileName, so after removeAll the home tab is back at index 0. The editors entry
     * is needed, or the getters would find no editor for this tab.
     */
    protected void addHomePane() {
        // add a default pane for "Home" tabb
        jEditorPane1.setDoubleBuffered(true);
        jEditorPane1.setForeground(Color.white);
        jEditorPane1.setBackground(new Color(79, 72, 255));
        jScrollTreePane = new JScrollPane(jEditorPane1);
        jScrollTreePane.setBackground(new Color(203, 190, 255));
        jScrollTreePane.setForeground(Color.white);
        jScrollTreePane.setDoubleBuffered(true);
        jTabbedPane.add(jScrollTreePane, "HOME: " + currDisplayedFileName);

        // add pane to hash table
        editors.put(jScrollTreePane, jEditorPane1);
    }

    public void runTestFile() {
        System.out.println("______________");
        System.out.println(jEditorPane1.getText());
    }

    /**
     * The inner setPage only logs load errors, so tab 0 is retitled and selected even when loading
     * failed.
     */
    public void setPage(File file) {
        setPage(file, jEditorPane1);
        currDisplayedFileName = file.getName();
        jTabbedPane.setTitleAt(0, "HOME: " + currDisplayedFileName);
        jTabbedPane.setSelectedComponent(jScrollTreePane);
    }

    /**
     * Turns the absolute path into a file: URL, so /tmp/a.txt becomes file:/tmp/a.txt, and has the
     * editor load it. The file is recorded in filenames only when setPage did not throw, so a
     * failed load leaves that editor's earlier mapping in place.
     */
    protected void setPage(File file, JEditorPane ePane) {
        String s = null;
        try {
            s = "file:" + file.getAbsoluteFile();
            URL helpURL = new URL(s);
            ePane.setPage(helpURL);
            filenames.put(ePane, file);
        } catch (Exception e) {
            System.err.println("Couldn't create help URL: " + s);
            e.printStackTrace();
        }
    }

    /**
     * The tab is added and selected before loading, so a file that fails to load still leaves an
     * empty tab with the file's name and no filenames entry.
     */
    public void setPageOnNewPanel(File file) {
        // create a new pane
        JEditorPane ePane = new JEditorPane();
        ePane.setBackground(new Color(151, 217, 255));
        ePane.setForeground(Color.black);
        JScrollPane jScrollTreePane2 = new JScrollPane(ePane);
        jScrollTreePane2.setBackground(new Color(203, 190, 255));
        jTabbedPane.setDoubleBuffered(true);
        // add new pane as a tabb
        jTabbedPane.addTab(file.getName(), jScrollTreePane2);

        //add pane to hash table
        editors.put(jScrollTreePane2, ePane);

        jTabbedPane.setSelectedComponent(jScrollTreePane2);
        setPage(file, ePane);
    }

    /**
     * Returns the full tab title, so for the home tab the result includes the "HOME: " prefix. It
     * also stores that title in currDisplayedFileName, which addHomePane uses as the next home
     * title.
     */
    public String getDisplayedFileName() {
        currDisplayedFileName = jTabbedPane.getTitleAt(jTabbedPane.getSelectedIndex());
        return currDisplayedFileName;
    }

    /**
     * Goes from the selected scroll pane to its editor and then to its file, and returns null when
     * that editor has no recorded file.
     */
    public File getDisplayedFileFullPath() {
        JScrollPane activeScrollPane = (JScrollPane) jTabbedPane.getSelectedComponent();

        JEditorPane activePane = (JEditorPane) editors.get(activeScrollPane);

        return ((File) filenames.get(activePane));
    }

    public String getDisplayedFileContents() {
        URL retURL = null;
        JScrollPane activeScrollPane = (JScrollPane) jTabbedPane.getSelectedComponent();

        JEditorPane activePane = (JEditorPane) editors.get(activeScrollPane);

        // This is the editor's current text, including any edits made in the pane.
        return activePane.getText();
    }

    /**
     * Saves the selected editor's text to OssTestFile_tmp.txt in the working directory in the
     * default charset, replacing what that file held before, and returns its URL. On a write error
     * the trace is printed and null is returned.
     */
    public URL getDisplayedFile() {
        URL retURL = null;
        JScrollPane activeScrollPane = (JScrollPane) jTabbedPane.getSelectedComponent();

        JEditorPane activePane = (JEditorPane) editors.get(activeScrollPane);

        String curText = activePane.getText();

        // write the curText as a tmp file and return the URL of that file
        File tmpFile = new File(System.getProperty("user.dir") + "\\OssTestFile_tmp.txt");
        try {
            BufferedWriter bufWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
                    tmpFile)));
            bufWriter.write(curText);
            bufWriter.close();

            retURL = tmpFile.toURL();
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return retURL;
    }

    /**
     * Shown after "HOME: " in the home tab title.
     */
    private String currDisplayedFileName = "";

    // Right Click Listener Information
    JPopupMenu jPopupMenu1 = new JPopupMenu();

    JMenuItem closeAllTabsMItem = new JMenuItem();

    JMenuItem closeTabMItem = new JMenuItem();

    /**
     * Maps each tab's JScrollPane to the JEditorPane inside it.
     */
    protected Hashtable editors = new Hashtable();

    /**
     * Maps a JEditorPane to the File last loaded into it successfully.
     */
    protected Hashtable filenames = new Hashtable();

    protected static class OSSMouseAdaptor extends MouseAdapter {

        private final OSSFileDispMgr fileDispMgr;

        protected OSSMouseAdaptor(OSSFileDispMgr fileDispMgr) {
            this.fileDispMgr = fileDispMgr;
        }

        /**
         * Only the currently selected tab is read and the press location is not used, so the
         * selection is set to the component it already has.
         */
        public void mousePressed(MouseEvent e) {
            // if right mouse button has been pressed on any tab then
            // make that one selected
            if (SwingUtilities.isRightMouseButton(e)) {
                JScrollPane scPane = (JScrollPane) fileDispMgr.jTabbedPane.getSelectedComponent();

                // make the clicked pane active
                if (scPane != null) {
                    fileDispMgr.jTabbedPane.setSelectedComponent(scPane);
                }
            }
        }

        /**
         * Close is disabled whenever the selected tab's title starts with HOME, so the home tab
         * can't be closed on its own. The popup is placed at the event point, relative to the
         * selected scroll pane.
         */
        public void mouseReleased(MouseEvent e) {
            // on right mouse button release show the popup menu
            // for the selected tab
            if (SwingUtilities.isRightMouseButton(e)) {
                JScrollPane scPane = (JScrollPane) fileDispMgr.jTabbedPane.getSelectedComponent();
                if (scPane != null) {
                    // the HOME tab cannot be closed
                    if (fileDispMgr.jTabbedPane.getTitleAt(fileDispMgr.jTabbedPane.getSelectedIndex())
                            .startsWith("HOME")) {
                        fileDispMgr.closeTabMItem.setEnabled(false);
                    }
                    else {
                        fileDispMgr.closeTabMItem.setEnabled(true);
                    }

                    fileDispMgr.jPopupMenu1.show(scPane, (int) e.getPoint().getX(), (int) e
                            .getPoint().getY());
                }
            }
        }
    }

    void closeTabMItem_actionPerformed(ActionEvent e) {
        JScrollPane scPane = (JScrollPane) jTabbedPane.getSelectedComponent();

        jTabbedPane.remove(scPane);
        // The editor has to be read before the editors entry is removed, because it is the key for
        // its filenames entry.
        JEditorPane ePane = (JEditorPane) editors.get(scPane);

        filenames.remove(ePane);

        // remove scPane from hashtable
        editors.remove(scPane);

        jPopupMenu1.setVisible(false);
    }

    /**
     * Clears everything except the home editor's file mapping, which is saved and put back so that
     * getDisplayedFileFullPath still works on the rebuilt home tab.
     */
    void closeAllTabsMItem_actionPerformed(ActionEvent e) {
        JScrollPane scPane = (JScrollPane) jTabbedPane.getSelectedComponent();

        jTabbedPane.removeAll();

        editors.clear();
        Object homeFile = filenames.get(jEditorPane1);
        filenames.clear();
        if (homeFile != null) {
            filenames.put(jEditorPane1, homeFile);
        }

        // add "Home" pane again
        addHomePane();

        jPopupMenu1.setVisible(false);
    }

}
