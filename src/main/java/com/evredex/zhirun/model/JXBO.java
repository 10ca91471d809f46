/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.evredex.zhirun.model;

public class JXBO {
}
