package com.evredex.zhirun.eventbus;

/**
 * 画画的events
 */
public class DrawEvent {
}
