/*
 * Orders table rows by the text shown in one column. Rows are either Vectors indexed by column or
 * CZFSFault objects whose getRow array is indexed the same way. Each cell becomes text through its
 * attribute's cell renderer, as a String, or via toString, and the two texts are compared
 * lexicographically.
 */
package com.dorvovan.zms.cz.framework.components.table;

import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.fault.model.CZFSFault;

import java.util.Comparator;
import java.util.Vector;

public class CZFWComparator implements Comparator
{
    private int column;
    private boolean sortAscending;
    
    public CZFWComparator(int column, boolean sortAscending) {
        this.column = column;
        this.sortAscending = sortAscending;
    }
    
    /** Compares the text of the given column of two rows, which are either
     * <code>Vector</code>s or <code>CZFSFault</code>s. The result is negated
     * when <code>sortAscending</code> is set.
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
        
        // If the two rows are of different kinds, or either cell is null, the result stays 0 and
        // the rows count as equal.
        if(attr1 != null && attr2 != null) {
            // Only attr1's type is tested, yet attr2 is cast the same way, so both cells in a
            // column are expected to share a type. Each attribute's renderer must be a
            // CZFWTextField.
            if (attr1 instanceof CZFWBaseAttribute) {
                CZFWTextField tf1 =
                    (CZFWTextField)(((CZFWBaseAttribute)attr1).getCellRenderer());
                CZFWTextField tf2 =
                    (CZFWTextField)(((CZFWBaseAttribute)attr2).getCellRenderer());

                result = tf1.getText().compareTo(tf2.getText());
            } else if (attr1 instanceof String) {
                String str1 = (String)attr1;
                String str2 = (String) attr2;
                // This is String order, so "10" sorts before "9".
                result = str1.compareTo(str2);
            } else if ((attr1 != null) && (attr2 != null) ) {
                String str1 = attr1.toString();
                String str2 = attr2.toString();
                result = str1.compareTo(str2);
            }
        }
        if(sortAscending){
            result = -result;
        }
        
        return result;
    }
}
