/*
 * Groups a kind code, an array of names and a separately given count, all set by the constructor;
 * only the names can be replaced afterwards.
 */
package com.elririo.telemedia.bride.lybuzz.model;

public class Selection {
	private int kind=2;
	private String[] names;
	private int count;
	public Selection(int kind,String[] names,int count) {
		this.names=names;
		this.count=count;
		this.kind=kind;
	}
	public void setNames(String[] names) {
		this.names = names;
	}
	public String[] getNames() {
		return names;
	}
	public int getCount() {
		return count;
	}
	public int getKind() {
		return kind;
	}

}
