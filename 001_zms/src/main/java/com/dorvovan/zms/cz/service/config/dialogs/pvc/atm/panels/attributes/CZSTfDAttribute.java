/*
 * Keeps a text attribute in step with a list-selection text attribute: the constructor registers
 * this object as a listener on that attribute, and each property change event sets this value
 * first from that attribute's component text, then from the event's new value.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.panels.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.attributes.CZFWListSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;

import java.beans.PropertyChangeEvent;

public class CZSTfDAttribute extends CZFWTextAttribute
{

  public CZSTfDAttribute(ZAnyType type, CZFWTextField tf, String category, String attributeName,
                                                   CZFWListSelectionTextAttribute tfdAttribute)
  {
    super(type, tf, category, attributeName, 1);
    otherTfDAttribute = tfdAttribute;
    tfdAttribute.addPropertyChangeListener(this);
  }

  public void propertyChange(PropertyChangeEvent e)
  {
    setValue(otherTfDAttribute.getComponentText());
    setValue(e.getNewValue().toString(), false);
  }

  private CZFWListSelectionTextAttribute otherTfDAttribute;
}
