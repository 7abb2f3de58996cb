/*
 * Decides whether every row of a table column holds text shaped like an IP address. isIPFieldColum
 * reduces each cell to text the same way CZFWIPAddressComparator does and tests it with
 * isIPString.
 */
package com.dorvovan.zms.cz.framework.components.table;

import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.fault.model.CZFSFault;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Utility class for detecting if somelogical columns of CZFWBaseTable is a CZFWIPTextField.
 */
public class CZFWIPFieldVerifier
{
    /**
     * Returns false at the first row whose text fails isIPString and true otherwise. An empty
     * tableData has no rows to fail, so it yields true.
     */
    public static boolean isIPFieldColum(int column, Vector tableData) {
        boolean ret = true;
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
                if (attr instanceof String) {
                    str = (String) attr;
                } else  if (attr instanceof CZFWIPAddressAttribute) {
                    CZFWIPTextField ipTf =
                        (CZFWIPTextField)(((CZFWIPAddressAttribute) attr).getCellRenderer());
                    str = ipTf.getText();
                } else {
                    if (attr instanceof CZFWBaseAttribute) {
                        CZFWTextField tf =
                            (CZFWTextField)(((CZFWBaseAttribute) attr).getCellRenderer());

                        str = tf.getText();
                    } else if (attr != null){
                        str = attr.toString();
                    }
                }
            }
      
            if (!isIPString(str)) {
                return false;
            }
        }
    
        return ret;
    }
  
    public  static boolean isIPString(String s){
        if( s == null ){
            return false;
        }
    
        StringTokenizer tokens = new StringTokenizer(s,".");
    
        if(tokens.countTokens() != 4){
            return false;
        }
        
        if(!tokens.hasMoreTokens()){
            return false;
        }
    
        try{
            int value = Integer.parseInt(tokens.nextToken());
            // A non-numeric first token throws here, and the method ends at the false below.
            return  (value >= 0 && value <= 255);
        } catch (NumberFormatException ex) {
        }
        return false;
    }
}
