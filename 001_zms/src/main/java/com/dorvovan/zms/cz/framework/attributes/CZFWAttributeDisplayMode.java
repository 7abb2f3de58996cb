/*
 * Records which operations (add, modify, bulk modify, view) an attribute supports, kept separately
 * for the db and non-db cases, and whether it appears on panels and tables. Every flag starts
 * true, and the access-based constructor then clears the flags that the access level rules out.
 * The combined setters change both cases at once, the Offline setters change only the db flags and
 * the Online setters change only the non-db flags. Callers read the result through the
 * is-Supported queries and the two display queries.
 */
package com.dorvovan.zms.cz.framework.attributes;

/**
 * Title:<code>CZFWAttributeDisplayMode</code><br>Description:
 */
public class CZFWAttributeDisplayMode
{

  public CZFWAttributeDisplayMode()
  {
    // default
    dbAdd = true;
    dbMod = true;
    dbView = true;
    dbBulkMod = true;

    nonDbAdd = true;
    nonDbMod = true;
    nonDbView = true;
    nonDbBulkMod = true;

    displayOnPanel = true;
    displayOnTable = true;
  }

  /**
   * Starts from the all-true defaults. For read-only codes it clears both add flags and both
   * bulk-modify flags, then falls into the read-create case, which clears bulk modify again.
   * Read-create keeps add and modify but loses bulk modify, while read-write or any unknown code
   * leaves every flag true. Modify, view and display flags are never cleared here. The access
   * argument must be non-null.
   */
  public CZFWAttributeDisplayMode(CZFWAttributeAccess access)
  {
    this();
    switch (access.getAccess())
    {
      case CZFWAttributeAccess.READ_ONLY:
      case CZFWAttributeAccess.READ_ONLY_POLLABLE:

        // No change, ever...
        dbAdd = false;

        nonDbAdd = false;
        nonDbBulkMod = false;
        dbBulkMod = false;

      case CZFWAttributeAccess.READ_CREATE:
        // No update
        nonDbBulkMod = false;
        dbBulkMod = false;
    }
  }

  public void setAdd(boolean value)
  {
    dbAdd = value;
    nonDbAdd = value;
  }

  public void setOfflineAdd(boolean value)
  {
    dbAdd = value;
  }

  public void setOnlineAdd(boolean value)
  {
    nonDbAdd = value;
  }

  public void setModify(boolean value)
  {
    dbMod = value;
    nonDbMod = value;
  }

  public void setOfflineModify(boolean value)
  {
    dbMod = value;
  }

  public void setOnlineModify(boolean value)
  {
    nonDbMod = value;
  }

  public void setBulkModify(boolean value)
  {
    dbBulkMod = value;
    nonDbBulkMod = value;
  }

  public void setOfflineBulkModify(boolean value)
  {
    dbBulkMod = value;
  }

  public void setOnlineBulkModify(boolean value)
  {
    nonDbBulkMod = value;
  }

  public void setView(boolean value)
  {
    dbView = value;
    nonDbView = value;
  }

  public void setOfflineView(boolean value)
  {
    dbView = value;
  }

  public void setOnlineView(boolean value)
  {
    nonDbView = value;
  }

  /**
   * Sets only the db add, modify and view flags; the db bulk-modify flag is left as it is.
   */
  public void setAllOfflineOper(boolean value)
  {
    dbAdd = value;
    dbMod = value;
    dbView = value;
  }

  /**
   * Sets only the non-db add, modify and view flags; the non-db bulk-modify flag is left as it is.
   */
  public void setAllOnlineOper(boolean value)
  {
    nonDbAdd = value;
    nonDbMod = value;
    nonDbView = value;
  }

  public boolean isOfflineAddSupported()
  {
    return (dbAdd);
  }

  public boolean isOnlineAddSupported()
  {
    return (nonDbAdd);
  }

  public boolean isOfflineModifySupported()
  {
    return (dbMod);
  }

  public boolean isOnlineModifySupported()
  {
    return (nonDbMod);
  }

  public boolean isOfflineBulkModifySupported()
  {
    return (dbBulkMod);
  }

  public boolean isOnlineBulkModifySupported()
  {
    return (nonDbBulkMod);
  }

  public boolean isOfflineViewSupported()
  {
    return (dbView);
  }

  public boolean isOnlineViewSupported()
  {
    return (nonDbView);
  }

  public void setDisplayOnPanel(boolean value)
  {
    displayOnPanel = value;
  }

  public boolean displayOnPanel()
  {
    return (displayOnPanel);
  }

  public void setDisplayOnTable(boolean value)
  {
    displayOnTable = value;
  }

  public boolean displayOnTable()
  {
    return (displayOnTable);
  }
  private boolean dbAdd = true;
  private boolean dbMod = true;
  private boolean dbView = true;
  private boolean dbBulkMod = true;
  private boolean nonDbAdd = true;
  private boolean nonDbMod = true;
  private boolean nonDbView = true;
  private boolean nonDbBulkMod = true;
  private boolean displayOnTable = true;
  private boolean displayOnPanel = true;
  CZFWAttributeAccess access;
}
