package com.dorvovan.zms.oss.OssClient.OssGui.OssFileTree;

import com.dorvovan.zms.oss.OssClient.OssGui.OSSTreeMgr;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * File tree of the OSS test client: shows the test directory chosen with setTopDir, and tells
 * the OSSTreeMgr when a file is double-clicked (show it) or right-clicked (show it on a new panel).
 */
public class FileExplorer {
  private OSSTreeMgr treeMgr;
  private FileTreeModel model = new FileTreeModel();
  private JTree tree = new JTree(model);
  private JPanel fileChooserPanel = new JPanel(new BorderLayout());

  public FileExplorer(OSSTreeMgr treeMgr) {
    this.treeMgr = treeMgr;
    tree.setCellRenderer(new DefaultTreeCellRenderer() {
      public java.awt.Component getTreeCellRendererComponent(JTree t, Object value, boolean sel,
          boolean expanded, boolean leaf, int row, boolean hasFocus) {
        String name = (value instanceof File) ? ((File) value).getName() : String.valueOf(value);
        return super.getTreeCellRendererComponent(t, name, sel, expanded, leaf, row, hasFocus);
      }
    });
    tree.addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        TreePath path = tree.getPathForLocation(e.getX(), e.getY());
        if (path == null) {
          return;
        }
        tree.setSelectionPath(path);
        if (SwingUtilities.isRightMouseButton(e)) {
          FileExplorer.this.treeMgr.treeRightMounseClicked();
        } else if (e.getClickCount() == 2) {
          FileExplorer.this.treeMgr.treeDoubleClicked();
        }
      }
    });
    fileChooserPanel.add(tree, BorderLayout.CENTER);
  }

  public JPanel getFileChooserPanel() {
    return fileChooserPanel;
  }

  public void setTopDir(String topDir) {
    model.setRoot(new File(topDir));
  }

  /** The selected file, or null when nothing or a directory is selected. */
  public File getCurrentSelectedFile() {
    TreePath path = tree.getSelectionPath();
    if (path == null) {
      return null;
    }
    File file = (File) path.getLastPathComponent();
    return file.isFile() ? file : null;
  }

  /** Directories first, then files, each sorted by name. */
  static class FileTreeModel extends AbstractTreeModel {
    private File root;

    void setRoot(File root) {
      this.root = root;
      fireTreeStructureChanged(new TreeModelEvent(this, new Object[] { root }));
    }

    private File[] children(Object parent) {
      File[] files = ((File) parent).listFiles();
      if (files == null) {
        return new File[0];
      }
      Arrays.sort(files, new Comparator() {
        public int compare(Object o1, Object o2) {
          File a = (File) o1;
          File b = (File) o2;
          if (a.isDirectory() != b.isDirectory()) {
            return a.isDirectory() ? -1 : 1;
          }
          return a.getName().compareToIgnoreCase(b.getName());
        }
      });
      return files;
    }

    public Object getRoot() {
      return root;
    }

    public Object getChild(Object parent, int index) {
      return children(parent)[index];
    }

    public int getChildCount(Object parent) {
      return children(parent).length;
    }

    public boolean isLeaf(Object node) {
      return !((File) node).isDirectory();
    }

    public int getIndexOfChild(Object parent, Object child) {
      return Arrays.asList(children(parent)).indexOf(child);
    }

    public void valueForPathChanged(TreePath path, Object newValue) {
    }
  }
}
