// Stand-in for the QQ open SDK, written for this project: QQ is not rebuilt, so the privacy consent
// the app reports has nothing to unlock.
package com.tencent.tauth;

public class Tencent {
    public static void setIsPermissionGranted(boolean granted) {
    }
}
