package com.dorvovan.zms.common.basics;

  /**
   * Overview: Class to allow all exceptions to ride on the same class.
   */
public abstract class BaseException extends Exception
{
  /** String with name of the error.  This should be defined in the subclasses */
  private String errorName;
  /** Additional details about why the error is thrown. */
  private String details;

  // serial version id for backward comparability
  static final long serialVersionUID = 5840344302783851516L;

  /**
   * Constructor where the error is defined.
   *
   * @param error  name of error to throw.
   */
  public BaseException(String error)
  {
    // details stays null until setDetails is called.
    errorName = error;
  }


  /**
   * Overview:Returns the error name.
   *
   * @return String for the error name
   */
  public String getErrorName()
  {
    return errorName;
  }


  /** Set the error name.
   *  @param error - the String name of the error.
   */
  public void setErrorName(String error)
  {
    errorName = error;
  }


  /**
   * Get additional details for this exception.
   * @return  Additional details about why the error is thrown.
   */
  public String getDetails()
  {
    return details;
  }


  /**
   * Set additional details for this exception.
   * @param s - additional details about why the error is thrown.
   */
  public void setDetails(String s)
  {
    details = s;
  }


  /**
   * Abstract, so every concrete exception supplies its own copy, including errorName and details.
   */
  public abstract Object clone();


  public void finalize() throws Throwable
  {
    // The superclass runs first, and then the fields are cleared.
    super.finalize();

    errorName = null;
    details = null;
  }


}
