/*
 * Declares FileAttributes, a public class with no fields or methods.
 */
package com.zalvebex.declaree.util;

public class FileAttributes {

}
