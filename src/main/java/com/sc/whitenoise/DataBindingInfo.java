/*
 * Declares an empty public class with no fields or methods.
 */
package com.sc.whitenoise;

public class DataBindingInfo {

}
