/*
 * Extends the card configuration panel for adding a card. It keeps every attribute the parent
 * panel adds, then appends a text field for the software upgrade file name and a check box for
 * enabling the software upgrade. Its data check accepts any object.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.util.Map;

public class CZSCardAddPanel extends CZSCardConfigurationPanel
{

    public CZSCardAddPanel(Map applicability, int op, 
            CZFWPanelContainer container, CZFWContext context) 
    {
        super(applicability, op, container, context);
    }
    
    public boolean isAValidPanelData(BaseData object) {      
        // Returns true for any data, so this panel never rejects input.
        return true;
    }
    
    
    protected void addAttributes()
    {
        // The inherited attributes are added first, ahead of the two upgrade fields.
        super.addAttributes();
        
        CZFWTextField tf = new CZFWTextField(20, 64);
        addAttribute(new CZFWTextAttribute(new ZString("sysCardUpgradeSwFileName"), tf, 
                getPanelName(), getString("SwUpgradeFileName")));
        
        CZFWCheckBox chb = new CZFWCheckBox();
        // The enable flag is held as a ZInteger even though it is edited with a check box.
        CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("sysCardSwUpgradeEnable"), chb,
                getPanelName(), getString("SwUpgradeEnable"));
        addAttribute(chba);
    }
    
}
