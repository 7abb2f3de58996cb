/*
 * Base for validators that decide whether an action may run, either on its own or against a given
 * model object; subclasses implement both checks.
 */
package com.dorvovan.zms.cz.framework.actions;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

/**
 * Title: <code>CZFWAbstractActionValidator</code><br>
 * Description:
 */
public abstract class CZFWAbstractActionValidator
{
  public abstract boolean validateAction(CZFWAction sAction);

  public abstract boolean validateAction(CZFWBaseObject object, CZFWAction sAction);
}
