/*
 * Holds two Android permission name strings as public constants, grouped under a nested permission
 * class.
 */
package com.evredex.zhirun;

/**
 * 权限管理
 */
public final class Manifest {
  public static final class permission {
    /** 更改设置 **/
    public static final String WRITE_SETTINGS="android.permission.WRITE_SETTINGS";
    /** 外部存储设备的执行 **/
    public static final String MOUNT_UNMOUNT_FILESYSTEMS =
        "android.permission.MOUNT_UNMOUNT_FILESYSTEMS";
  }
}
