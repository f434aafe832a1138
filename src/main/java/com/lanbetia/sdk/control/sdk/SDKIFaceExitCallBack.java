package com.lanbetia.sdk.control.sdk;

/** Answers a channel's exit dialog. No channel of this build shows one. */
public interface SDKIFaceExitCallBack {
}
