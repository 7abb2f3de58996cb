package com.dorvovan.zms.cz.framework.components.table;

import com.dorvovan.zms.cz.service.fault.model.CZFSFault;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * CZFWSeverityTableTableCellRenderer is a subclass of DefaultTableCellRenderer.
 * It draws the cell on the table's background color and sets the foreground color
 * to the color of the cell's severity (critical, major, minor or warning), or to the
 * table's foreground color for any other value. Selected cells use the table's
 * selection colors.
 */

public class CZFWSeverityTableCellRenderer extends DefaultTableCellRenderer
{
    protected Color _backgroundColor = null;
    protected Color _foregroundColor = null;

    public CZFWSeverityTableCellRenderer() {
        super();
        setOpaque(true);
    }
    
    
    public Component getTableCellRendererComponent( JTable table,
                                                 Object value,
                    boolean isSelected,
                    boolean hasFocus,
                    int row,
                    int column ) {
        
        
        // The superclass sets the text and default colours first, and the calls below override
        // them.
        super.getTableCellRendererComponent(table,
                         value,
                         isSelected,
                         hasFocus,
                         row,
                         column);
        
        setUpSeverityColors(table, value);
        // Always the table background, so any striping from the superclass is dropped.
        setBackground(table.getBackground() );
        if (null != getForegroundColor()) {
            setForeground(getForegroundColor());
        }
        
        // Applied last, so selection colours win over the severity colour.
        if (isSelected) {
            setBackground(table.getSelectionBackground());
            setForeground(table.getSelectionForeground() );
        }
        
        return this;
    } 
    
    public Color getForegroundColor()
    {
        return _foregroundColor;
    }
    
    public void setUpSeverityColors( JTable table, 
                      Object sev )
    {
        // The cell value must be a non-null String, or this throws. Matching ignores case.
        String value = (String) sev;
        
        if (value.equalsIgnoreCase(CZFSFault.SEVERITY_CRITICAL)) {
            _foregroundColor = CZFSFault.CRITICAL_COLOR;
        } else if (value.equalsIgnoreCase(CZFSFault.SEVERITY_MAJOR)) {
            _foregroundColor = CZFSFault.MAJOR_COLOR;
        } else if (value.equalsIgnoreCase(CZFSFault.SEVERITY_MINOR)) {
            _foregroundColor = CZFSFault.MINOR_COLOR;
        } else if (value.equalsIgnoreCase(CZFSFault.SEVERITY_WARNING)) {
            _foregroundColor = CZFSFault.WARNING_COLOR;
        } else {
            _foregroundColor = table.getForeground();
        }
        
    }
    
}
