/*
 * Lists the element kinds, each with the exact string that names that type, and maps such strings
 * back to a kind.
 */
package com.jalnovik.androidstudioeditor.data.database;

import android.support.annotation.NonNull;

public enum ElementType
{
	SHAPE("Shape"),
	CROP("Crop"),
	TEXT("Text"),
	TEXT_CROP("Text Crop"),
	BASE_PHOTO("BasePhoto"),
	LINK("Link"),
	UNKNOWN("unknown");

	protected final String name;

	public String getName()
	{
		return name;
	}

	public boolean isCrop()
	{
		switch (this)
		{
			case CROP:
			case TEXT_CROP:
				return true;
			default:
				return false;
		}
	}

	public static boolean isCrop(final String typeString)
	{
		final ElementType elementType = toType(typeString);
		return (elementType != null) && (elementType.isCrop());
	}

	/**
	 * Case-sensitive exact match; a string that matches no name, including null, gives null rather
	 * than UNKNOWN, while "unknown" itself gives UNKNOWN.
	 */
	public static ElementType toType(final String typeString)
	{
		for (final ElementType type : ElementType.values())
		{
			if (type.getName().equals(typeString))
			{
				return type;
			}
		}
		return null;
	}

	public static boolean isLink(@NonNull final String typeString)
	{
		return typeString.equals(LINK.getName());
	}

	ElementType(final String name)
	{
		this.name = name;
	}
}
