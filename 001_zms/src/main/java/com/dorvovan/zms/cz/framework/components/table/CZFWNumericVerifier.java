/*
 * Checks whether every row of a table column holds text that parses as a number. Each cell is
 * reduced to text the same way CZFWNumericComparator does it.
 */
package com.dorvovan.zms.cz.framework.components.table;

import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.fault.model.CZFSFault;

import java.util.Vector;

/**
 * Utility class for detecting if some columns in a CZFWBaseTable is real number or not.
 */
public class CZFWNumericVerifier
{
    /**
     * Returns false at the first cell that parses as neither a long nor a double, and true
     * otherwise. An empty tableData yields true.
     */
    public static boolean isNumbericColum(int column, Vector tableData) {
        boolean ret = false;
        Object attr = null;
        Object rowObj = null;
        String str = null;
        int i = 0;

        for (i = 0; i < tableData.size(); i++) {
            rowObj = tableData.elementAt(i);
        
            if (rowObj instanceof Vector) {
                attr = ((Vector)rowObj).elementAt(column);
            } else if (rowObj instanceof CZFSFault) {
                attr = ((CZFSFault)rowObj).getRow()[column];
            }
      
            if (attr != null) {
                if (attr instanceof CZFWBaseAttribute) {
                    CZFWTextField tf =
                        (CZFWTextField)(((CZFWBaseAttribute) attr).getCellRenderer());
                    str = tf.getText();
                } else if (attr instanceof String) {
                    str = (String) attr;
                } else if (attr != null){
                    str = attr.toString();
                }
            }
        
            try {
                Long.parseLong(str);
         
                continue;
            } catch (Exception ex) {
            }
        
            try {
                // Double.parseDouble also accepts forms such as "1e3" and "NaN", so these count as
                // numeric.
                Double.parseDouble(str);
         
                continue;
            } catch (Exception ex) {
            }
      
            return false;
        }
    
        return true;
    }
}
