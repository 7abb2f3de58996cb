package com.dorvovan.zms.cz.framework.state;

/**
 * The <b>CZFWStateTransitionIfc</b> Interface is the basic interface each state implements.
 * 
 */
public interface CZFWStateTransitionIfc
{
  /**
   * Method changeState. This method is used to change the state. This
   * can be achieved either by polymorhpism - subclassing by means of passing
   * the singleton type like in e.g. topologySequence - or reflection as used
   * in the nethierarachy sequence calling the static singleton instance 
   * getter method
   * @param target This is passed in by the receiving state when it is finished
   * processing itself and is ready for a transition. Pass the next state to the 
   * controller, e.g. this.
   */
  public void changeState(Object target);

}
