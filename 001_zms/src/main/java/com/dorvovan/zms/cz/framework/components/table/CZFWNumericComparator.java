/*
 * Orders table rows by the numeric value in one column. The cell comes from a Vector row or a
 * CZFSFault's getRow array. It is reduced to text through its attribute's renderer, as a String,
 * or by toString, then parsed first as a long and, if that fails, as a double.
 */
package com.dorvovan.zms.cz.framework.components.table;

import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.fault.model.CZFSFault;

import java.util.Comparator;
import java.util.Vector;

public class CZFWNumericComparator implements Comparator
{
    private int column;
    private boolean sortAscending;
    
    public CZFWNumericComparator(int column, boolean sortAscending) {
        this.column = column;
        this.sortAscending = sortAscending;
    }
    
    /** Compares the numeric value of the given column of two rows, which are
     * either <code>Vector</code>s or <code>CZFSFault</code>s. The result is
     * negated when <code>sortAscending</code> is set.
     */
    public int compare(Object obj1, Object obj2) {
        int result = 0;
        Object attr1 = null;
        Object attr2 = null;
        
        if (obj1 instanceof Vector && obj2 instanceof Vector) {
            attr1 = ((Vector)obj1).elementAt(column);
            attr2 = ((Vector)obj2).elementAt(column);
        } else if (obj1 instanceof CZFSFault && obj2 instanceof CZFSFault) {
            attr1 = ((CZFSFault)obj1).getRow()[column];
            attr2 = ((CZFSFault)obj2).getRow()[column];
        }
        
        String str1 = null;
        String str2 = null;
        
        if(attr1 != null && attr2 != null) {
            // attr1 alone picks the branch, and attr2 is cast the same way. The renderer must be a
            // CZFWTextField.
            if (attr1 instanceof CZFWBaseAttribute) {
                CZFWTextField tf1 =
                    (CZFWTextField)(((CZFWBaseAttribute)attr1).getCellRenderer());
                CZFWTextField tf2 =
                    (CZFWTextField)(((CZFWBaseAttribute)attr2).getCellRenderer());

                str1 = tf1.getText();
                str2 = tf2.getText();
            } else if (attr1 instanceof String && attr2 instanceof String) {
                str1 = (String) attr1;
                str2 = (String) attr2;
            } else if ((attr1 != null) && (attr2 != null) ) {
                str1 = attr1.toString();
                str2 = attr2.toString();
            }
        }
        
        
        // Whole numbers are parsed as longs first, so they compare exactly. "9" against "10" gives
        // -1, where text order would give 1.
        try {
            long val1 = Long.parseLong(str1);
            long val2 = Long.parseLong(str2);
            
            if (val1 > val2) {
                result = 1;
            } else if (val1 < val2) {
                result = -1;
            }
        } catch (Exception ex) {
            // Reached when either text is not a long, including null. "1.5" against "2" fails
            // Long.parseLong and then compares as 1.5 < 2, giving -1. If this parse also fails,
            // the catch below leaves result at 0, so non-numeric cells count as equal.
            try {
                double val3 = Double.parseDouble(str1);
                double val4 = Double.parseDouble(str2);

                if (val3 > val4) {
                    result = 1;
                } else if (val3 < val4) {
                    result = -1;
                }
            } catch (Exception ex1) {
            }
        }
        
        if(sortAscending){
            result = -result;
        }
        
        return result;
    }
}
