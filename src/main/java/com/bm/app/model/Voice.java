/*
 * Holds one voice set once in the constructor; only icon, name and explain are read back, and name
 * is the value MainActivity stores through SecretaryUtil.setVoice.
 */
package com.bm.app.model;

/**
 * 声音
 */
public class Voice {

	private int icon;
	private int num;
	private String name;
	private String explain;
	private int state;
	private int price;

	public Voice(int icon, int num, String name, String explain, int state, int price) {
		this.icon = icon;
		this.num = num;
		this.name = name;
		this.explain = explain;
		this.state = state;
		this.price = price;
	}

	public int getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public String getExplain() {
		return explain;
	}
}
