package com.miui.zeus.mimo.sdk.ad;

/** Stand-in for the Xiaomi Mimo ad SDK's video ad worker. */
public interface IVideoAdWorker extends IAdWorker {
}
