// Stand-in for the vivo push SDK's IPushActionListener; the vendor SDK can't be had here.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
