/*
 * Holds an attribute's access level as one integer code, read-write by default, with a setter for
 * each level and queries that test the current code.
 */
package com.dorvovan.zms.cz.framework.attributes;

/**
 * Title:<code>CZFWAttributeAccess</code><br>Description:
 */
public class CZFWAttributeAccess
{

  public CZFWAttributeAccess()
  {
    access = READ_WRITE;
  }

  public CZFWAttributeAccess(int access)
  {
    this.access = access;
  }

  /**
   * Accepts any integer; a value that matches none of the four constants makes every is-query
   * below return false.
   */
  public void setAccess(int access)
  {
    this.access = access;
  }

  public int getAccess()
  {
    return access;
  }

  public void setReadOnlyPollable()
  {
    access = READ_ONLY_POLLABLE;
  }

  public void setReadOnly()
  {
    access = READ_ONLY;
  }

  public void setReadWrite()
  {
    access = READ_WRITE;
  }

  public void setReadCreate()
  {
    access = READ_CREATE;
  }

  /**
   * Counts both read-only codes as read-only; use isReadOnlyNonPollable or isReadOnlyPollable to
   * tell them apart.
   */
  public boolean isReadOnly()
  {
    return ((access == READ_ONLY) || (access == READ_ONLY_POLLABLE));
  }

  public boolean isReadOnlyNonPollable()
  {
    return (access == READ_ONLY);
  }

  public boolean isReadOnlyPollable()
  {
    return (access == READ_ONLY_POLLABLE);
  }

  public boolean isReadWrite()
  {
    return (access == READ_WRITE);
  }

  public boolean isReadCreate()
  {
    return (access == READ_CREATE);
  }
  public final static int READ_ONLY_POLLABLE = 2;
  public final static int READ_ONLY = 1;
  public final static int READ_WRITE = 3;
  public final static int READ_CREATE = 4;
  private int access = READ_WRITE;
}
