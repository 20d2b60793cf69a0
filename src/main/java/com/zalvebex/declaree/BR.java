package com.zalvebex.declaree;

public class BR {
  public static final int _all = 0;
}
