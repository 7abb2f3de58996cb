/*
 * Orders table rows by an IP address in one column, comparing the four dot-separated parts as
 * numbers rather than as text. compare takes the cell from a Vector row or from a CZFSFault's
 * getRow array and reduces it to a string. It then hands both strings to compareIPString, which is
 * public and static for direct use.
 */
package com.dorvovan.zms.cz.framework.components.table;

import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.fault.model.CZFSFault;

import java.util.Comparator;
import java.util.StringTokenizer;
import java.util.Vector;

public class CZFWIPAddressComparator implements Comparator {
    private int column;
    private boolean sortAscending;
  
  
    public CZFWIPAddressComparator(int column, boolean sortAscending) {
        this.column = column;
        this.sortAscending = sortAscending;
    }
  
    /** Compares the IP address text of the given column of two rows, which are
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
            // Two Strings are used as they are. Otherwise attr1 alone picks the branch, so a
            // String paired with a non-String falls through to toString on both.
            if (attr1 instanceof String && attr2 instanceof String) {
                str1 = (String) attr1;
                str2 = (String) attr2;
            } else if (attr1 instanceof CZFWIPAddressAttribute) {
                CZFWIPTextField ipTf1 =
                    (CZFWIPTextField)(((CZFWIPAddressAttribute)attr1).getCellRenderer());
                str1 = ipTf1.getText();
                CZFWIPTextField ipTf2 =
                    (CZFWIPTextField)(((CZFWIPAddressAttribute)attr2).getCellRenderer());
                str2 = ipTf2.getText();
            } else {
                if (attr1 instanceof CZFWBaseAttribute) {
                    CZFWTextField tf1 =
                        (CZFWTextField)(((CZFWBaseAttribute)attr1).getCellRenderer());
                    CZFWTextField tf2 =
                        (CZFWTextField)(((CZFWBaseAttribute)attr2).getCellRenderer());
                    str1 = tf1.getText();
                    str2 = tf2.getText();
                } else {
                    str1 = attr1.toString();
                    str2 = attr2.toString();
                }
            }
        }
    
        // Null strings, which come from mismatched row kinds or a null cell, make compareIPString
        // return 0.
        result = compareIPString(str1, str2);
          
        if(sortAscending){
            result = -result;
        }
    
        return result;
    }
  
  
    public static int compareIPString(String ip1, String ip2) {
    
        if (ip1 == null || ip2 == null) {
        
            return 0;
        }
    
        // StringTokenizer skips empty tokens, so "1..2.3.4" still counts as four parts.
        StringTokenizer tokens1 = new StringTokenizer(ip1, ".");
        StringTokenizer tokens2 = new StringTokenizer(ip2, ".");
    
        if (tokens1.countTokens() != 4 || tokens2.countTokens() != 4) {
            return 0;
        }
    
        try {
            int value1 = 0;
            int value2 = 0;
      
            while (tokens1.hasMoreTokens() && tokens2.hasMoreTokens()) {
                // Parts are not range-checked, so 300 simply counts as larger than 255.
                value1 = Integer.parseInt(tokens1.nextToken());
                value2 = Integer.parseInt(tokens2.nextToken());  
        
                if (value1 > value2) {
                    return 1;
                } else if (value1 < value2) {
                    return -1;
                } else {
                     continue;
                }
            }
        } catch (NumberFormatException ex) {
            return 0;
        }
    
        // All four parts were equal.
        return 0;
    }
}
