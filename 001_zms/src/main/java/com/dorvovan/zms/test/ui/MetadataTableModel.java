/*
 * Table model of metadata attributes for one table name, loaded and saved through GenOper.
 * setTableName fetches a Hashtable of DSMetaData keyed by attribute name, wraps each entry in a
 * MetaDataRow and sorts the rows by column 0. commitChanges sends that same Hashtable back. Each
 * row is also handed the Hashtable. main starts a MainView, which builds this model.
 */
package com.dorvovan.zms.test.ui;

import com.dorvovan.zms.common.utils.Sort;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.test.data.MetaDataRow;
import com.dorvovan.zms.test.oper.GenOper;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.table.AbstractTableModel;

public class MetadataTableModel extends AbstractTableModel
{
  /**
   * propsName is read here, so main must set it before the MainView that builds this model is
   * created.
   */
  public MetadataTableModel()
  {
    rows=new Vector(35);

    mdOper = new DSMetaOper();
    genOper = new GenOper(propsName, false);
  }


  public String getColumnName(int col)
  {
    return MetaDataRow.getColumnName(col);
  }

  public int getRowCount()
  {
    return rows.size();
  }

  /**
   * Fixed at ten columns, matching the range that setValueAt accepts.
   */
  public int getColumnCount()
  {
    return 10;
  }

  public Object getValueAt(int rowIndex, int columnIndex)
  {
    String rv = null;
    MetaDataRow currow = (MetaDataRow)rows.get(rowIndex);
    if(currow != null)
    {
      rv = currow.getColumn(columnIndex);
    }
    return rv;
  }

  /**
   * Column 0, the sort key, is read-only; columns 1 to 9 can be edited.
   */
  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    if(columnIndex > 0)
      return true;

    return false;
  }

  /**
   * Uses the same 1 to 9 range as isCellEditable and ignores any other column. The edit goes into
   * the MetaDataRow and is then reported so the JTable repaints that cell.
   */
  public void setValueAt(Object value, int rowIndex, int columnIndex)
  {
    //only allow editing of certain columns
    if(columnIndex > 0 && columnIndex < 10)
    {
      output("New attr val: "+value);

      MetaDataRow currow = (MetaDataRow)rows.elementAt(rowIndex);

      currow.setValue(columnIndex, (String)value);

      this.fireTableCellUpdated(rowIndex, columnIndex);
    }
  }

  public void output(String str)
  {
    System.out.println(str);
  }

  public void setTableName(String nm)
  {
    tname=nm;

    setupTable();
  }

  public String getTableName()
  {
    return tname;
  }

  /**
   * Rows are cleared first so a new table name never mixes with the old one's rows. Hashtable keys
   * come back in no fixed order, so the rows are sorted after loading.
   */
  private void setupTable()
  {
    output("Setting up the table");
    rows.removeAllElements();

    ht = genOper.getMetaData(tname);

    if(ht != null)
    {
      output("Metadata Hashtable size: "+ht.size());

      Enumeration en = ht.keys();
      while(en.hasMoreElements())
      {
        String attnm = (String)en.nextElement();
        output("attr name: "+attnm);
        DSMetaData md = (DSMetaData)ht.get(attnm);

        MetaDataRow currow = new MetaDataRow(attnm, md, ht);
        rows.addElement(currow);
      }

      // sort the rows so they are all in a logical order
      Sort.sort(rows, new MDRowCompare());

      fireTableDataChanged();
    }
    else
    {
      output("Hashtable was null - metadata must not exist");
      // The change event is still fired so the now-empty table is redrawn.
      fireTableDataChanged();
    }
  }

  /**
   * Sends ht as last loaded for tname; before any setTableName call both are still null.
   */
  public void commitChanges()
  {
    genOper.setMetaData(tname, ht);
  }

  /** class used to compare rows for sorting */
  class MDRowCompare implements Comparator
  {
    /**
     * Returns 1 only when the column 0 of src is lexically greater than that of cmp. Equal or
     * smaller values, null arguments and failed casts all give 0.
     */
    public int compare(Object src, Object cmp)
    {
      if((src==null)||(cmp==null))
      {
        return 0;
      }

      int ret=0;

      try
      {
        MetaDataRow msrc=(MetaDataRow)src;
        MetaDataRow mcmp=(MetaDataRow)cmp;

        String msstr=msrc.getColumn(0);
        String mcstr=mcmp.getColumn(0);

        if(msstr.compareTo(mcstr) > 0)
          ret=1;
      }
      catch(Exception e)
      {
        output(" Problem casting! "+e);
      }

      return ret;

    }

    public boolean equals(Object obj)
    {
      return false;
    }
  }

  // Vector of MetaDataRow objects to hold variable number of entries
  Vector rows=null;
  Hashtable ht=null;

  //metadata table name
  String tname=null;

  DSMetaOper mdOper=null;
  GenOper genOper=null;

  private static String propsName = "cli.txt";

  /**
   * Every argument other than -props is ignored, and a trailing -props with no name after it is
   * skipped.
   */
  public static void main(String [] args)
  {
    // check command line args
    for(int i=0; i<args.length; i++)
    {
      if(args[i].equals("-props"))
      {
        if(args.length > (i+1))
        {
          //next argument is string of properties file name
          i++;
          propsName=args[i];
        }
      }
    }

    // test table view
    MainView mainview = new MainView();
    mainview.setBounds(100, 100, 800, 600);
    mainview.setVisible(true);
		mainview.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

    mainview.addWindowListener(
            new WindowAdapter()
            {
                public void windowClosed(WindowEvent e)
                {
                    System.exit(0);
                }
            }
    );

  }

  public GenOper getGenOper()
  {
    return genOper;
  }
}
