package com.dorvovan.zms.cz.service.fault.menus;

import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.user.CZUser;

/**
 *  
 <p><table cellpadding="3" cellspacing="0" border="0" width="100%">
  <tr><td colspan="3" bgcolor="#eeeeff" height="22">&nbsp;<font size="+1"><b>CZSFActionValidator</b></font></td></tr>
  <tr valign="top"><td width="15%" nowrap>Purpose:</td>
      <td width="2%">&nbsp;</td><td>Contains methods to validate if the fault related actions
      can be performed by the user. This is a concrete implementation of CZFWAbstractActionValidator.</td>
  </tr>
 </table></p>
 */

public class CZSFActionValidator extends CZFWAbstractActionValidator
{
  /**
* Checks whether the user may act on the group of the given object.
* @param obj Object whose group id is checked for permissions.
* @param action Instance of action
* @return True if the action is allowed, otherwise, false. */
  public boolean validateAction (CZFWBaseObject obj, CZFWAction action)
  {
    // Permission depends only on the object's group; the action argument is not consulted. The
    // object must not be null.
    return CZUser.instance.validateGroupId(obj.getGroupId());
  }

  /* Checks the user's alarm read or write permission for the action type. */
  public boolean validateAction (CZFWAction action)
  {
    // The factory type must not be null, because equals is called on it.
    String name = action.getActionFactoryType ();
    // Any factory type not listed below stays false, so unknown actions are denied.
    boolean valid = false;

    if (name.equals ("Alarm_Receipt"))
    {
      valid = CZUser.instance.hasAlarmReadPermission ();
    }
    else if (name.equals ("Alarm_View"))
    {
      valid = CZUser.instance.hasAlarmReadPermission ();
    }
    else if (name.equals ("Alarm_Sync"))
    {
      // Sync and Config change alarm state and so need write permission. Every other listed type
      // only needs read permission.
      valid = CZUser.instance.hasAlarmWritePermission ();
    }
    else if (name.equals ("Traps"))
    {
      valid = CZUser.instance.hasAlarmReadPermission ();
    }
    else if (name.equals ("Config"))
    {
      valid = CZUser.instance.hasAlarmWritePermission ();
    }
    else if (name.equals ("AlarmHistory"))
    {
      valid = CZUser.instance.hasAlarmReadPermission ();
    }
    else if (name.equals ("TrapHistory"))
    {
      valid = CZUser.instance.hasAlarmReadPermission ();
    }
    else if (name.equals ("TrapForwardHistory"))
    {
      valid = CZUser.instance.hasAlarmReadPermission ();
    }
    else if (name.equals ("AlarmForwardHistory"))
    {
      valid = CZUser.instance.hasAlarmReadPermission ();
    }

    return valid;
  }
}
