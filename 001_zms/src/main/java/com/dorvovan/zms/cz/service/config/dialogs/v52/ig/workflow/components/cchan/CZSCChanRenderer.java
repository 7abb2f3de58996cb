/*
 * Draws the channel table, showing column 0 as bold black labels. Every other column is a
 * CZSCChanTableCell whose text is either id status or protection status, chosen by a mode flag set
 * before use. Text colour marks standby and failed cells, and the drawn text is written back into
 * the cell.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class CZSCChanRenderer extends DefaultTableCellRenderer
{
    public CZSCChanRenderer()
    {
        renderLogChanId();
    }
    
    public void renderLogChanId()
    {
        _renderProtGroup = false;
    }
    
    public boolean willRenderLogChanId()
    {
        return !_renderProtGroup;
    }
    
    public void renderProtGroup()
    {
        _renderProtGroup = true;
    }
    
    public boolean willRenderProtGroup()
    {
        return _renderProtGroup;
    }

    public Component getTableCellRendererComponent(JTable table, 
                                                   Object value, 
                                                   boolean isSelected, 
                                                   boolean hasFocus, 
                                                   int row, 
                                                   int column)
    {     
         // One component is reused for every cell, so super resets the border and colours first. A
         // null value keeps only that default look.
         super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
   
         if(value == null)
         {
            return this;
         }
         
         setBackground(Color.lightGray);
         
         if(column == 0)
         {
            setForeground(Color.black);
            // ORing with 1 sets Font.BOLD, and the AND in the other branch clears it, so a reused
            // font never stays bold.
            setFont(new Font(getFont().getName(), getFont().getStyle() | 1, getFont().getSize()));
         }
         else
         {
            setFont(new Font(getFont().getName(), getFont().getStyle() & ~1, getFont().getSize()));
            CZSCChanTableCell cell = (CZSCChanTableCell)value;

            if(willRenderLogChanId())
            {
                setText(cell.getIdStatusString());
            }
            else
            {
                setText(cell.getProtStatusString());
            }
            
            // Stores the text actually drawn, so the cell can report what is visible.
            cell.setRenderedString(getText());
            
            // Standby is tested first, so a cell that is both standby and failed shows blue.
            if(cell.isStandby())
            {
                setForeground(Color.blue);   
            }
            else if(cell.isFailed())
            {
                setForeground(Color.red);   
            }
            else
            {
                setForeground(Color.black);   
            }
            
            if(isSelected)
            {
                // This border is drawn on every selected cell, not only the focused one.
                setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            }
            
         }

         return this;
    }
    
    /**
     * False means logical channel id mode, which is the default.
     */
    private boolean _renderProtGroup;
}
