// Stand-in for the IM SDK's options: thumbnails are always at hand, since pictures stay on this device.
package com.hyphenate.chat;

public class EMOptions {

    public boolean getAutodownloadThumbnail() {
        return true;
    }
}
