package com.evredex.zhirun.eventbus;

/**
 * 极光推送
 */
public class JpushEvent {
}
