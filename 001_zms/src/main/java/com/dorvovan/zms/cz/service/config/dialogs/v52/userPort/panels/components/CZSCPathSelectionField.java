/*
 * Text field for picking a V52CPath entry from a tree grouped under V52IG containers. It stores
 * the entry's id as the attribute value and shows its name. Each constructor runs createHierarchy,
 * whose model factory gives the subclass's getFilter result to every path container. Each
 * container's validate then admits only data whose pathType equals the filter's pathType.
 * Subclasses supply only getFilter and a typed clone.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSV52CPathData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInterfaceGroup;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWV52CPathContainer;

import java.util.Hashtable;

import javax.swing.JDialog;

public abstract class CZSCPathSelectionField extends CZFWTreeSelectionTextField {

  private int v52CPathFilterType;

  public CZSCPathSelectionField(final JDialog parent, final CZFWInterfaceGroup ig, final String topLabel,
      final int attrLength, final int attrMax, final int displayLength, final int displayMax) {
    super(parent, attrLength, attrMax, displayLength, displayMax, ig, null, null, topLabel);
    createHierarchy();
  }

  public CZSCPathSelectionField(final JDialog parent, final CZFWInterfaceGroup ig, final String topLabel) {
    // Default sizes, in the order the full constructor takes them: attribute length 3, attribute
    // max 10, display length 10, display max 30.
    this(parent, ig, topLabel, 3, 10, 10, 30);
    createHierarchy();
  }

  /**
   * Copy constructor - ensures cloned components are of the proper type, {@link CZSCPathSelectionField}
   */
  public CZSCPathSelectionField(final CZSCPathSelectionField that) {
    super(that);
    createHierarchy();
  }

  /**
   * The object must be a CZFWBaseObject holding CSV52CPathData, or these casts fail.
   * getDisplayString follows the same rule but returns the name instead of the id.
   */
  protected String getAttrString(Object obj) {
    CZFWBaseObject cfwObj = (CZFWBaseObject) obj;
    CSV52CPathData v52CPathData = (CSV52CPathData) cfwObj.getData();
    return v52CPathData.getId().getCurrentValueAsString();
  }

  protected String getDisplayString(Object obj) {
    CZFWBaseObject cfwObj = (CZFWBaseObject) obj;
    CSV52CPathData v52CPathData = (CSV52CPathData) cfwObj.getData();
    return v52CPathData.getName().getCurrentValueAsString();
  }

  public abstract BaseFilter getFilter();

  /**
   * Links Root to V52IG containers and V52_Ig objects to V52CPath containers, limits selectable
   * nodes to the V52CPath super type, and turns on tree actions. getFilter is called here during
   * construction, so a subclass override runs before that subclass's own constructor body.
   */
  private void createHierarchy() {
    CZFWModelHierarchy hierarchy = new CZFWModelHierarchy(new V52CPathModelFactory(this.getFilter()));
    hierarchy.addChildContainer("Root", "V52IG");
    hierarchy.addChildContainer("V52_Ig", "V52CPath");

    CZTTreeSelectionFilter myFilter = new CZTTreeSelectionFilter();
    myFilter.addValidSuperType("V52CPath");
    setFilter( myFilter);
    setHierarchy(hierarchy);
    showActionsOnTree(true);
  }

  /**
   * Every V52CPath container this factory creates gets the same filter, captured at construction,
   * so the whole tree filters by one pathType.
   */
  private class V52CPathModelFactory extends CZFWModelFactory {
    private BaseFilter filter;

    public V52CPathModelFactory(BaseFilter filter) {
      this.filter = filter;
    }

    public CZFWContainer getV52CPathContainer(CZFWBaseObject parent) {
      CZFWV52CPathContainer myContainer = new ISDNCPathContainer(CZSCPathSelectionField.this, parent);
      myContainer.setFilter(filter);
      return myContainer;
    }

  }

  private static class ISDNCPathContainer extends CZFWV52CPathContainer {

    private final CZSCPathSelectionField outer;

    public ISDNCPathContainer(CZSCPathSelectionField outer, CZFWBaseObject parent) {
      super(parent);
      this.outer = outer;
    }

    /**
     * Accepts only data whose path type matches the filter's path type.
     */
    public boolean validate(BaseData data) {
      boolean valid = false;
      // Compares, as strings, the pathType from the filter's original query map with the pathType
      // in the data's attribute list. With filter "6", data holding "6" is accepted and data
      // holding "7" is rejected.
      String type = (String) super.getFilter().getOrigQueryMap().get("pathType");

      Hashtable attrList = data.makeAttrList();
      ZAnyType ztype = (ZAnyType) attrList.get("pathType");
      String typeFromData = ztype.getCurrentValueAsString();
      if (type.equals(typeFromData)) {
        valid = true;
      }
      return valid;
    }

  }

}
