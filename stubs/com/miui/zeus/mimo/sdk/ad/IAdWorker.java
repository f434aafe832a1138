package com.miui.zeus.mimo.sdk.ad;

/** Stand-in for the Xiaomi Mimo ad SDK's ad worker. */
public interface IAdWorker {
	void load(String positionId) throws Exception;

	void show() throws Exception;

	void loadAndShow(String positionId) throws Exception;

	void recycle() throws Exception;
}
