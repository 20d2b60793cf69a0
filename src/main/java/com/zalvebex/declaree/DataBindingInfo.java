/*
 * Declares an empty class with no fields or methods.
 */
package com.zalvebex.declaree;

public class DataBindingInfo {
}
