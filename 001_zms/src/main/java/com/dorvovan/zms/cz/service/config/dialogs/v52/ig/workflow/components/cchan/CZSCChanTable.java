/*
 * A read-only Swing table with cell selection that turns row and column selection changes into one
 * callback carrying the selected CZSCChanTableCell. Both selection models feed one listener, which
 * remembers the last reported row and column and skips repeats. The renderer must be given to
 * setTableCellRenderer before setModel is called, because setModel assigns it to the columns and
 * fixes their widths. dispose drops the listeners and the renderer.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan;

import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class CZSCChanTable extends JTable implements CZFWDisposeIfc
{
    public CZSCChanTable()
    {
        setCellSelectionEnabled(true);
        SelectionListener sl = new SelectionListener();
        getSelectionModel().addListSelectionListener(sl);
        // Listening to both models catches moves along a row as well as down a column.
        getColumnModel().getSelectionModel().addListSelectionListener(sl);
    }
    
    public void addListener(CZSCChanSelectionListener listener)
    {
        _selectionListeners.add(listener);   
    }
    
    public boolean isCellEditable(int row, int column)
    {
        return false;
    }
    
    public void setModel(TableModel model)
    {
        super.setModel(model);
        
        // A single column keeps its natural width. With more columns, column 0 is capped at 60
        // pixels and each other column at 30.
        if(getColumnCount() == 1)
        {
            getColumnModel().getColumn(0).setCellRenderer(_renderer);            
        } 
        else
        {    
            for(int i = 0;i < getColumnCount();i++)
            {
                getColumnModel().getColumn(i).setCellRenderer(_renderer);
                if(i == 0)
                {
                    getColumnModel().getColumn(i).setMaxWidth(60);
                }
                else
                {
                    getColumnModel().getColumn(i).setMaxWidth(30);
                }   
            }
            
        }
    }
    
    public void setTableCellRenderer(CZSCChanRenderer renderer)
    {
        _renderer = renderer;
    }
    
    public void reselectSelectedCell()
    {
        // With no selected cell there is nothing to report again.
        if(getSelectedRow() == -1 || getSelectedColumn() == -1)
        {
            return;
        }
        
        int row = getSelectedRow();
        int col = getSelectedColumn();
        // Toggle the cell off and back on so the selection is reported again
        changeSelection(row, col, true, false);
        // Between the two calls the stored row and column become -1, so the second toggle is not
        // dropped as a repeat. Listeners briefly receive null before getting the cell back.
        changeSelection(row, col, true, false);
    }
    
    public void dispose()
    {
        _selectionListeners.clear();
        _selectionListeners = null;
        _renderer = null;
    }
    
    private class SelectionListener implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent e)
        {
            // Waits until a drag or other adjusting sequence has finished.
            if(e.getValueIsAdjusting())
            {
               return;
            }
            
            // A click that changes both row and column can fire one event from each model. This
            // check drops the later event when it finds the same cell already reported.
            if(_selectedRow == CZSCChanTable.this.getSelectedRow() &&
               _selectedCol == CZSCChanTable.this.getSelectedColumn())
            {
               return;
            }
            
            _selectedCol = CZSCChanTable.this.getSelectedColumn();
            _selectedRow = CZSCChanTable.this.getSelectedRow();

            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            
            CZSCChanTableCell cell = null;

            // Column 0 holds row labels, so a click there, or an empty selection, reports null.
            if(!lsm.isSelectionEmpty() && _selectedCol > 0 && _selectedRow >= 0)
            {
                cell = (CZSCChanTableCell)CZSCChanTable.this.getModel().getValueAt(_selectedRow, _selectedCol);
            }
                
            
            fireCChanTableCellSelected(cell);
            
        } 
        
        private void fireCChanTableCellSelected(CZSCChanTableCell cell)
        {
            // The list is raw, so each entry is cast before it is notified.
            for(int i = 0;i < _selectionListeners.size();i++)
            {
                ((CZSCChanSelectionListener)_selectionListeners.get(i)).cchanTableCellSelected(cell);
            }
        }
        
        /**
         * Starting at -1, JTable's value for no selection, means an event that still finds nothing
         * selected is not reported.
         */
        private int _selectedRow = -1;
        private int _selectedCol = -1; 
    }
    
    private List _selectionListeners = new ArrayList();
    private CZSCChanRenderer _renderer;
}
