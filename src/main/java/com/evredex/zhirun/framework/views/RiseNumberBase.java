/*
 * Declares a builder-style API: the withNumber overloads and setDuration return the view for
 * chaining, while setOnEnd returns void and so ends a chain.
 */
package com.evredex.zhirun.framework.views;

public interface RiseNumberBase {
    public RiseNumberTextView withNumber(float number);

    public RiseNumberTextView withNumber(int number);

    public RiseNumberTextView setDuration(long duration);

    public void setOnEnd(RiseNumberTextView.EndListener callback);

    public void start();

    public RiseNumberTextView withNumber(float curentNumber, boolean canOverrune);
}
