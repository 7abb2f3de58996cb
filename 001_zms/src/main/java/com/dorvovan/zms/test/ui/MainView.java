/*
 * Window for editing the metadata of one named table: a Commit button, a label and a text field
 * sit above a JTable backed by MetadataTableModel. Pressing Enter in the field loads the named
 * table into the model, and Commit writes it back.
 */
package com.dorvovan.zms.test.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

// TestUI class that controls the interface
class MainView extends JFrame implements KeyListener
{
  public MainView()
  {
		super("Metadata Update Tool");

		Container contentPane = getContentPane();
	  contentPane.add(createInput(), BorderLayout.NORTH);
		contentPane.add(createTable(), BorderLayout.CENTER);

  }

  JTextField input=null;
  JTable table=null;
  MetadataTableModel model=null;
  JButton commitBtn=null;

  private JComponent createInput()
  {
    // The grid has four cells, but only three components are added, in the order Commit, label,
    // field.
    JPanel inpanel = new JPanel(new GridLayout(1, 4));

    commitBtn = new JButton("Commit");
    commitBtn.setEnabled(true);
    commitBtn.addActionListener(new CommitButtonHandler());
    inpanel.add(commitBtn);

    JLabel lbl = new JLabel("Enter Table Name: ");
    // The field starts prefilled, but that table is not loaded until Enter is pressed in the
    // field.
    input = new JTextField("CSRegionMD", 30);
    input.addKeyListener(this);

    inpanel.add(lbl);
    inpanel.add(input);

    return inpanel;
  }

  private JComponent createTable()
  {
    model = new MetadataTableModel();
    table = new JTable(model);
    table.setColumnSelectionAllowed(false);
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    table.sizeColumnsToFit(JTable.AUTO_RESIZE_ALL_COLUMNS);

    return new JScrollPane(table);
  }

  /**
   * Only Enter reacts. Each press reloads the model from scratch, so edits that were not committed
   * are dropped from the view.
   */
  public void keyPressed(KeyEvent ke)
  {
    if(KeyEvent.VK_ENTER == ke.getKeyCode())
    {
      String tnm = input.getText();
      System.out.println("table name: "+tnm);

      model.setTableName(tnm);
    }
  }

  public void keyReleased(KeyEvent ke)
  {
  }

  public void keyTyped(KeyEvent ke)
  {
  }

  class CommitButtonHandler implements ActionListener
  {
    public CommitButtonHandler()
    {
    }

    public void actionPerformed(ActionEvent e)
    {
      model.commitChanges();
    }
  }
}
