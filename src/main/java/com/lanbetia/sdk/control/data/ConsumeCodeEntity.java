package com.lanbetia.sdk.control.data;

/** One priced item: the game's key, the channel's pay code, the fee and the CP's parameter. */
public class ConsumeCodeEntity {
	private final String key;
	private final String code;
	private final int feeNum;
	private final String cpParameter;

	public ConsumeCodeEntity(String key, String code, int feeNum, String cpParameter) {
		this.key = key;
		this.code = code;
		this.feeNum = feeNum;
		this.cpParameter = cpParameter;
	}

	public String getKey() {
		return key;
	}

	public String getCode() {
		return code;
	}

	public int getFeeNum() {
		return feeNum;
	}

	public String getCpParameter() {
		return cpParameter;
	}
}
