/*
 * A text field that opens a tree picker for choosing a search scope among regions, sub-regions,
 * devices and cards. The constructor installs a custom hierarchy, a selection filter and a hidden
 * root. The hierarchy's factory swaps in card containers whose cards are leaves for five card
 * types, and the filter rejects those same types. Clicking through opens
 * CZSCFindObjectSelectionDialog with this field as its notify listener. getAttrString yields an
 * object's path and getDisplayString its name.
 */
package com.dorvovan.zms.cz.service.config.dialogs.find;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWTreeSelectionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDefaultHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.JDialog;

public class CZSCommonFindObjectSelectionField extends CZFWTreeSelectionTextField
{
  private static final String TITLE = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.findEntities", "Select_Scope");

  public CZSCommonFindObjectSelectionField(JDialog parent, CZFWBaseObject treeRoot) 
  {
    // getTitle is static so it can be called inside the super argument list, before the instance
    // exists.
    super(parent, 30, 5, 0, 50, treeRoot, getTitle());

    setHierarchy(createHierarchy());

    setFilter(new FindFilter());

    setRootVisible(false);
  }

  /**
   * Copy constructor delegates entirely to super; createHierarchy and FindFilter are not run again
   * here.
   */
  public CZSCommonFindObjectSelectionField(CZSCommonFindObjectSelectionField that)
  {
    super(that);
  }

  protected String getAttrString(Object obj)
  {
    // The cast throws ClassCastException if a tree value is not a CZFWBaseObject.
    CZFWBaseObject baseObj = (CZFWBaseObject) obj;
    return baseObj.getPath();
  }

  protected String getDisplayString(Object o) {
    CZFWBaseObject baseObj = (CZFWBaseObject) o;
    return baseObj.getName();
  }

  // Regions and sub-regions under the root, with cards below each device.
  private CZFWModelHierarchy createHierarchy()
  {
    // Containers are added top-down: regions under Root, then sub-regions, then cards under each
    // Device.
    CZFWModelHierarchy hierarchy = new CZFWModelHierarchy(new FindSelectionModelFactory());
    hierarchy.addChildContainer("Root", "region");
    CZFWDefaultHierarchy.initRegions(hierarchy);
    CZFWDefaultHierarchy.initSubRegions(hierarchy);
    // The "card" type matches the branch at 121, so every device's card container becomes a
    // FindCardContainer.
    hierarchy.addChildContainer("Device", "card");
    return hierarchy;
  }

  private static String getTitle()
  {
    return TITLE;
  }

  /**
   * Non-static so it can hand the enclosing field to each card container it creates.
   */
  private class FindSelectionModelFactory extends CZFWModelFactory
  {
    public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent)
    {
      if (type.equals("card"))
        return new FindCardContainer(CZSCommonFindObjectSelectionField.this, parent);
      else
        return super.createContainer(type, parent);
    }
  }

  private static class FindCardContainer extends CZFWCardContainer
  {
    private final CZSCommonFindObjectSelectionField field;

    public FindCardContainer(CZSCommonFindObjectSelectionField field, CZFWBaseObject parent) {
      super(parent);
      this.field = field;
    }

    public CZFWBaseObject createInstance(BaseData data, int slot)
    {
      return new FindCard(field, data, this, slot);
    }
  }

  private static class FindCard extends CZFWCard
  {
    private final CZSCommonFindObjectSelectionField field;

    public FindCard(CZSCommonFindObjectSelectionField field, BaseData data, CZFWBaseObject parent, int slot)
    {
      super(data, parent, slot);
      this.field = field;
    }

    public boolean isLeaf()
    {
      // These five card types report as leaves, so the tree shows no children beneath them.
      return TypeUtils.isPotsCard(getType()) || TypeUtils.isMxKPotsCard(getType()) || TypeUtils.isMalcUlcsCard(getType()) || TypeUtils.isMtacCard(getType()) || TypeUtils.isMtacFcCard(getType());
    }
  }

  private class FindFilter extends CZTTreeSelectionFilter
  {
    FindFilter()
    {
      addValidSuperType("Card");

      addValidSuperType("Device");
    }

    public boolean isAValidType(CZFWBaseObject obj)
    {
      // The same five types are refused here, so such cards can be neither selected nor expanded.
      // An object with null data also fails, even if its super type is valid.
      return (!TypeUtils.isPotsCard(obj.getType())) && (!TypeUtils.isMxKPotsCard(obj.getType())) && (!TypeUtils.isMalcUlcsCard(obj.getType())) && (!TypeUtils.isMtacCard(obj.getType())) && (!TypeUtils.isMtacFcCard(obj.getType())) && (obj.getData() != null);
    }
  }

  protected CZFWTreeSelectionDialog createTreeSelectionDialog()
  {
    // getMyParent must be a CZFWComponentContainer or this cast throws; the dialog takes its
    // parent frame from it.
    return new CZSCFindObjectSelectionDialog(getHierarchy(), this, (CZFWComponentContainer)getMyParent(), getTreeFilter(), getDlgTitle());
  }
}
