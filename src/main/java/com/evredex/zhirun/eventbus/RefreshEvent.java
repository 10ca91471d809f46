/*
 * Carries no fields, so receivers can act only on its type.
 */
package com.evredex.zhirun.eventbus;

public class RefreshEvent {
}
