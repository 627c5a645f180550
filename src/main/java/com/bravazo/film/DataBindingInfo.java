/*
 * Declares an empty class whose only member is a no-argument constructor.
 */
package com.bravazo.film;

public class DataBindingInfo {
  public DataBindingInfo() {

  }
}
