/*
 * Immutable record of one license entry: the licensed item's name, its kind, and the license text.
 */
package com.evvanix.recipe.License;

public class License {

	public static final int TYPE_FILE = 0;
	public static final int TYPE_LIBRARY = 1;
	
	private String name;
	/**
	 * One of TYPE_FILE or TYPE_LIBRARY; the constructor accepts any int without checking it.
	 */
	private int type;
	private String license;
	
	public License(String name, int type, String license)
	{
		this.name = name;
		this.type = type;
		this.license = license;
	}
	
	public String getName()
	{
		return name;
	}
	
	public int getType()
	{
		return type;
	}
	
	public String getLicense()
	{
		return license;
	}
	
}
