package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.tfd.panels.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;

import java.beans.PropertyChangeEvent;
import java.util.StringTokenizer;

/**
 * Text attribute whose label and enabled state follow one slot of a semicolon-separated parameter
 * list published by the traffic descriptor type attribute.
 */
public class CZSTfDParamAttribute extends CZFWTextAttribute {
    //instance variables    
    private int paramNum;

    //constructors
    public CZSTfDParamAttribute(ZAnyType type, CZFWTextField tf, String category, 
                           String attributeName, CZFWBaseAttribute tfdTypeAttribute, int paramNum) {
        super(type, tf, category, attributeName);
        
        //store the param number
        this.paramNum = paramNum;
        
        //Add this to tfd param change
        tfdTypeAttribute.addPropertyChangeListener(this);
    }

    //overriden methods from PropertyChangeListener
    public void propertyChange(PropertyChangeEvent e) {
        //skip to the token for this param number
        StringTokenizer st = new StringTokenizer(e.getNewValue().toString(), ";");
        // paramNum is 1-based, so paramNum - 1 tokens are skipped. For a new value "a;b;c",
        // paramNum 2 skips "a" and enables the field as "b", while paramNum 4 runs out of tokens.
        for(int tokenIdx = 1; st.hasMoreTokens() && tokenIdx < paramNum; tokenIdx++) {
            st.nextToken();            
        }       
        
        // If the list has fewer entries than paramNum, the selected type has no such parameter and
        // the field is disabled.
        if(st.hasMoreTokens()) {
            enableParam(st.nextToken());
        }
        else {
            disableParam();
        }
    }
    
    //private helper methods
    private void enableParam(String paramName) {
        //set attribute name
        setAttributeName(paramName);
        
        //enable attribute
        setEnabled(true);
    }
    
    /**
     * A disabled parameter is reset to "0" so that it does not keep a value left over from the
     * previous type.
     */
    private void disableParam() {
        //set the value to 0
        ((CZFWTextField)getPanelComponent()).setText("0");
        
        //disable attribute
        setEnabled(false);
    }
    
}
