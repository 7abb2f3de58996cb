/*
 * Swing test window that browses a tree of handles through GenOper and shows or edits the data
 * behind one of them. One JTable swaps between two models: hndlMdl lists HandleRow entries and
 * dataMdl holds a single BaseData, and the handleModel flag records which one is showing. List,
 * Back and Delete act on handle rows, while Get and Add switch the table to dataMdl, where Modify
 * and Add send the edited data back through oper. Each handler toggles which buttons are enabled
 * to follow the current view. init must run before any handler, since every server call goes
 * through oper.
 */
package com.dorvovan.zms.test.ui;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.test.data.CSDataTableModel;
import com.dorvovan.zms.test.data.CSHandleTableModel;
import com.dorvovan.zms.test.data.HandleRow;
import com.dorvovan.zms.test.oper.GenOper;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

//This is a basic GUI for table data model
public class CSTableView extends JFrame
{
  /**
   * Buttons and table are built before init so the fields the handlers use already exist; init
   * then creates oper and logs in.
   */
  public CSTableView(boolean debug)
  {
		super("ConfigService Tester");

		Container contentPane = getContentPane();
	  contentPane.add(createButtons(), BorderLayout.NORTH);
		contentPane.add(createTable(), BorderLayout.CENTER);
    init(debug);
  }

  /**
   * Six buttons sit in one row. Modify and Delete start disabled: the cell listener turns Modify
   * on, and List or Back turns Delete on.
   */
  private JComponent createButtons()
  {
    JPanel butpanel = new JPanel(new GridLayout(1,6));

    backBtn = new JButton("<<");
    backBtn.setEnabled(true);
    backBtn.addActionListener(new BackButtonHandler());
    butpanel.add(backBtn);

    listBtn = new JButton("List");
    listBtn.setEnabled(true);
    listBtn.addActionListener(new ListButtonHandler());
    butpanel.add(listBtn);

    getBtn = new JButton("Get");
    getBtn.setEnabled(true);
    getBtn.addActionListener(new GetButtonHandler());
    butpanel.add(getBtn);

    addBtn = new JButton("Add");
    addBtn.setEnabled(true);
    addBtn.addActionListener(new AddButtonHandler());
    butpanel.add(addBtn);

    modifyBtn = new JButton("Modify");
    modifyBtn.setEnabled(false);
    modifyBtn.addActionListener(new ModifyButtonHandler());
    butpanel.add(modifyBtn);

    deleteBtn = new JButton("Delete");
    deleteBtn.setEnabled(false);
    deleteBtn.addActionListener(new DeleteButtonHandler());
    butpanel.add(deleteBtn);

    return butpanel;
  }

  /**
   * Both models are built here, but the table starts on hndlMdl with one default HandleRow, so the
   * first List or Get works on that starting row. Only dataMdl gets the update listener, so only
   * edits to shown data enable Modify.
   */
  private JComponent createTable()
  {
    hndlMdl = new CSHandleTableModel();
    dataMdl = new CSDataTableModel();

    dataMdl.addTableModelListener(new CellUpdateListener());

    table = new JTable(hndlMdl);
    table.setColumnSelectionAllowed(false);
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    table.setEditingColumn(1);
    table.sizeColumnsToFit(JTable.AUTO_RESIZE_ALL_COLUMNS);

    JScrollPane scroll = new JScrollPane(table);

    hndlMdl.addRow(new HandleRow());

    return scroll;
  }

  /**
   * oper reads its settings from propsName, so main must parse -props before the constructor runs.
   * The login happens here, before main applies setOffline.
   */
  public void init(boolean debug)
  {
    oper = new GenOper(propsName, debug);

    // log in using authenticate method
    oper.authenticate("<username>", "<password>");
  }

  public void setOffline(boolean off)
  {
    oper.setOffline(off);
  }

  /**
   * Renames column 0 through its identifier and repaints the header so the new title shows.
   */
  private void setColumnName(String name)
  {
    table.getColumnModel().getColumn(0).setIdentifier(name);
    table.getTableHeader().repaint();
  }

  /**
   * Asks oper for the child type names of bh and lets the user pick one in a modal dialog that
   * defaults to the first. Returns null when there are no children or the dialog is cancelled;
   * List and Add both stop on null.
   */
  public String getChildType(BaseHandle bh)
  {
    String rv=null;

    //get children names
    String [] hdlrs = oper.getChildren(bh);
    if((hdlrs == null) || (hdlrs.length <= 0))
    {
      System.out.println("There are no children for this handle");
    }
    else
    {
      String answer = (String)JOptionPane.showInputDialog(this,
                                                "Please select a filter",
                                                "Filter Selection",
                                                JOptionPane.WARNING_MESSAGE,
                                                null,
                                                hdlrs,
                                                hdlrs[0]);
      System.out.println("Selected: "+answer);
      rv=answer;
    }

    return rv;
  }

  // test driver method
  public static void main(String [] args)
  {
		// Later flags win, so "-offline -online" leaves the view online. A "-props" given as the
		// last argument is ignored because no name follows it.
		boolean offline=false;
    boolean debug=false;

		// check command line args
    for(int i=0; i<args.length; i++)
    {
      if(args[i].equals("-offline"))
        offline=true;
      else if(args[i].equals("-online"))
        offline=false;
      else if(args[i].equals("-debug"))
        debug=true;
      else if(args[i].equals("-props"))
      {
        if(args.length > (i+1))
        {
          //next argument is string of properties file name
          i++;
          // Stored in the static field before construction, since init reads it.
          propsName=args[i];
        }
      }
    }

    CSTableView tv = new CSTableView(debug);
    tv.setOffline(offline);
    tv.setBounds(100, 100, 640, 600);
    tv.setVisible(true);
    // Closing disposes the frame, which fires windowClosed and ends the process.
    tv.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    tv.addWindowListener(
            new WindowAdapter()
            {
                public void windowClosed(WindowEvent e)
                {
                    System.exit(0);
                }
            }
    );
  }

  /**
   * Back has two meanings. From the data view it returns to the handle list unchanged. From the
   * handle view it climbs one level, using row 0 rather than the selection to find the current
   * level.
   */
  class BackButtonHandler implements ActionListener
  {
    public BackButtonHandler()
    {
    }

    public void actionPerformed(ActionEvent e)
    {
      // Enable the handle actions, modify stays disabled
      deleteBtn.setEnabled(true);
      getBtn.setEnabled(true);
      listBtn.setEnabled(true);
      modifyBtn.setEnabled(false);

      // if we are displaying data
      if(handleModel == false)
      {
        // change back to handle model
        System.out.println("Change to handleModel view");
        table.setModel(hndlMdl);
        table.clearSelection();
        TableColumn tc = table.getColumnModel().getColumn(0);
        // The single handle column is widened to the 640 frame width.
        tc.setMinWidth(640);

        handleModel = true;
      }
      else
      {
        // retrieve current model (by selecting 1st row of current model)
        HandleRow currow = (HandleRow)hndlMdl.getValueAt(0,0);
        if(currow != null)
        {
          BaseHandle bh = currow.getHandle();
          if(bh instanceof EntityHandle)
          {
            //see if it has a parent
            EntityHandle parent = ((EntityHandle)bh).getParentHandle();
            if(parent == null)
            {
              // do not let people go back
              backBtn.setEnabled(false);
            }
            else
            {
              // show just the parent
              currow = new HandleRow(parent);
              Vector newmod=new Vector(1);
              newmod.addElement(currow);
              hndlMdl.setRows(newmod);
              table.clearSelection();
            }
          } //currow is an entity
          else
          {
            // this is not an EntityHandle so present root again
            Vector newmod = new Vector(1);
            // A handle that is not an EntityHandle has no parent link here, so the view falls back
            // to one default root row.
            newmod.addElement(new HandleRow());
            hndlMdl.setRows(newmod);
            table.clearSelection();
          }
        }
      }
    }
  }

  /**
   * Replaces the handle list with the children of the chosen type under the selected row; nothing
   * happens without a selection.
   */
  class ListButtonHandler implements ActionListener
  {
    public ListButtonHandler()
    {
    }

    public void actionPerformed(ActionEvent e)
    {
      int rown = table.getSelectedRow();
      if(rown > -1)
      {
        // Enable the handle actions, modify stays disabled
        deleteBtn.setEnabled(true);
        getBtn.setEnabled(true);
        listBtn.setEnabled(true);
        modifyBtn.setEnabled(false);

        HandleRow hrow = (HandleRow)hndlMdl.getValueAt(rown, 0);
        if(hrow != null)
        {
          BaseHandle bh = hrow.getHandle();

          // get filter from handler
          String answer = getChildType(bh);

          Vector resp = null;
          if (answer != null)
          {
            // oper.list returns BaseData entries, and the loop below turns each one into a
            // HandleRow.
            resp = oper.list(bh, answer);

            // did the list return anything for us?
            if (resp == null || resp.size() <= 0)
            {
              System.out.println("There are no children for this handle");
            }
            else
            {
              // Example: three returned entries give three rows. Each row is named from getName
              // when the entry is a CSEntityData with a non-null name; otherwise no name is set
              // here.
              int nrows = resp.size();
              // convert data to handles
              Vector newmod=new Vector(nrows);
              for(int i=0; i < nrows; i++)
              {
                BaseData bd = (BaseData)resp.elementAt(i);

                BaseHandle bnew = bd.getHandle();
                hrow = new HandleRow(bnew);

                // if it is entity set name
                if(bd instanceof CSEntityData)
                {
                  ZString zname = ((CSEntityData)bd).getName();
                  if(zname != null)
                    hrow.setName(zname.getCurrentValue());
                }
                newmod.addElement(hrow);
              }

              hndlMdl.setRows(newmod);
              table.clearSelection();

              // Having gone one level down, Back is enabled so the user can return.
              backBtn.setEnabled(true);
            }
          }
          else
          {
            //there are no children for this handle - do nothing
            System.out.println("There are no children for this handle");
          }
        }
        else
          System.out.println("No such row");
      }
    }
  }

  /**
   * Fetches the full data of the selected handle and shows it through dataMdl. On a null result
   * the view stays on handles.
   */
  class GetButtonHandler implements ActionListener
  {
    public GetButtonHandler()
    {
    }

    public void actionPerformed(ActionEvent e)
    {
      int rown = table.getSelectedRow();
      if(rown > -1)
      {
        HandleRow hrow = (HandleRow)hndlMdl.getValueAt(rown, 0);
        if(hrow != null)
        {
          BaseHandle bh = hrow.getHandle();

          BaseData bd = oper.get(bh);

          if(bd != null)
          {
            dataMdl.setData(bd);

            // switch to the data model
            table.setModel(dataMdl);
            TableColumn tc = table.getColumnModel().getColumn(0);
            // Two columns of 310 each fill most of the 640-wide frame.
            tc.setMinWidth(310);
            tc = table.getColumnModel().getColumn(1);
            tc.setMinWidth(310);

            // Disable the handle actions while showing data
            backBtn.setEnabled(true);
            deleteBtn.setEnabled(false);
            getBtn.setEnabled(false);
            listBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
            handleModel = false;
          }
        }
      }
    }
  }

  /**
   * Add works in two steps. In the handle view it builds a new entity of a chosen child type under
   * the selected handle and shows it for editing. Pressed again in the data view, it sends the
   * shown data to oper.add.
   */
  class AddButtonHandler implements ActionListener
  {
    public AddButtonHandler()
    {
    }

    public void actionPerformed(ActionEvent e)
    {
      // if we are displaying handles
      if(handleModel == true)
      {
        // find selected row in Handle Table Model
        int rown = table.getSelectedRow();
        System.out.println("Add "+rown);
        if(rown > -1)
        {
          HandleRow hrow = (HandleRow)hndlMdl.getValueAt(rown, 0);
          BaseHandle bh = hrow.getHandle();
          EntityHandle nbh=null;

          // get filter from handler
          String answer = getChildType(bh);

          if(answer == null)
            return;

          try
          {
            // get class name
            String hname = new String("com.dorvovan.zms.common.handles."+answer+"Handle");
            Class hcl = Class.forName(hname);
            nbh = (EntityHandle)hcl.newInstance();
            // The selected handle becomes the parent, so it must itself be an EntityHandle for
            // this cast to succeed.
            nbh.setParentHandle((EntityHandle)bh);

            // create an instance to edit into
            BaseData nbd = createData(nbh);

            if(nbd == null)
              return;

            // The data built from the template is given the new handle, whose parent is already
            // set, so oper.add receives both together.
            nbd.setHandle(nbh);

            // switch to the data model
            dataMdl.setData(nbd);
            table.setModel(dataMdl);
            TableColumn tc = table.getColumnModel().getColumn(0);
            tc.setMinWidth(310);
            tc = table.getColumnModel().getColumn(1);
            tc.setMinWidth(310);

            // Disable the handle actions
            backBtn.setEnabled(true);
            deleteBtn.setEnabled(false);
            getBtn.setEnabled(false);
            listBtn.setEnabled(false);

            handleModel = false;
          }
          catch(Exception ex2)
          {
            ex2.printStackTrace();
            nbh=null;
          }
        }
      }
      else
      {
        // data model - add to server
        backBtn.setEnabled(true);
        deleteBtn.setEnabled(false);
        getBtn.setEnabled(false);
        listBtn.setEnabled(false);
        modifyBtn.setEnabled(false);

        handleModel = false;

        try
        {
          BaseData nd = dataMdl.getData();

          // Errors from the add are only printed, and the view does not change on failure.
          oper.add(nd);
        }
        catch(Exception ex3)
        {
          ex3.printStackTrace();
        }
      }
    }
  }

  // Creates a new Object (BaseData subclass) based upon the handle
  public BaseData createData(EntityHandle bh)
  {
    BaseData bd = null;

    try
    {
      String dname = bh.getObjectName();

      // strip off the ending "Template" if it is there
      int tind = dname.indexOf("Template");
      // A name like FooTemplate becomes Foo. The tind > 0 test leaves a name that starts with
      // Template untouched.
      if(tind > 0)
        dname = dname.substring(0, tind);

      Vector dret = oper.getChildTemplate(dname);

      // take the first template and fill new data from it
      if((dret == null) || (dret.size() <= 0))
        return null;

      bd = (BaseData)dret.elementAt(0);
      // If this call throws, bd still holds the template entry taken from dret rather than null.
      bd = oper.getDataFromTemplate(bd.getHandle());
    }
    catch(Exception ex)
    {
      System.out.println("Error creating data class out of handle: "+ex);
      ex.printStackTrace();
    }

    return bd;
  }

  /**
   * Sends the whole object held by dataMdl to oper.modify; the selected row is only logged.
   * Disabling the button afterwards means a new edit is needed before Modify can be pressed again.
   */
  class ModifyButtonHandler implements ActionListener
  {
    public ModifyButtonHandler()
    {
    }

    public void actionPerformed(ActionEvent e)
    {
      int rown = table.getSelectedRow();
      System.out.println("Modify "+rown);
      BaseData bd = dataMdl.getData();
      oper.modify(bd);
      modifyBtn.setEnabled(false);
    }
  }

  /**
   * Deletes the selected handle through oper, then drops its row from hndlMdl straight away.
   */
  class DeleteButtonHandler implements ActionListener
  {
    public DeleteButtonHandler()
    {
    }

    public void actionPerformed(ActionEvent e)
    {
      int rown = table.getSelectedRow();
      System.out.println("Delete "+rown);
      if(rown > -1)
      {
        HandleRow hrow = (HandleRow)hndlMdl.getValueAt(rown, 0);
        if(hrow != null)
        {
          BaseHandle bh = hrow.getHandle();

          oper.delete(bh);

          hndlMdl.removeRow(rown);
        }
      }
    }
  }

  /**
   * Listens only on dataMdl. Any UPDATE event, such as a cell edit, turns Modify on, while other
   * event types are ignored.
   */
  class CellUpdateListener implements TableModelListener
  {
    public CellUpdateListener()
    {
    }

    public void tableChanged(TableModelEvent e)
    {
      int rtype = e.getType();
      if(rtype == TableModelEvent.UPDATE)
      {
        // enable modify button
        modifyBtn.setEnabled(true);
      }
    }
  }


  /**
   * Properties file name passed to GenOper; main replaces it when -props is given.
   */
  private static String propsName = "cli.txt";

  CSHandleTableModel hndlMdl=null;
  CSDataTableModel dataMdl=null;

  /**
   * This flag is true while the table shows hndlMdl and false while it shows dataMdl; Back and Add
   * branch on it.
   */
  boolean handleModel=true;
  GenOper oper=null;

  // swing pieces
  JTable table=null;
  /**
   * Kept as fields so each handler can enable or disable the others.
   */
  JButton backBtn=null, listBtn=null, getBtn=null, addBtn=null, modifyBtn=null, deleteBtn=null;
}
