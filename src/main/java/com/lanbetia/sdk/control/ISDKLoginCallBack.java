package com.lanbetia.sdk.control;

/** Answers a channel's login. No channel of this build logs in. */
public interface ISDKLoginCallBack {
}
