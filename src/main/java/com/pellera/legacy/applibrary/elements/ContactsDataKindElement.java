/*
 * Binds one ContactsDataKind XML element through Simple XML and reads four string attributes,
 * which the getters return unchanged.
 */
package com.pellera.legacy.applibrary.elements;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name="ContactsDataKind")
public class ContactsDataKindElement {

	/**
	 * Simple XML treats attributes as required by default, so an element that lacks any of these
	 * four fails to deserialize.
	 */
	@Attribute
	private String mimeType;
	
	@Attribute
	private String icon;
	
	@Attribute
	private String summaryColumn;
	
	@Attribute
	private String detailColumn;

	public String getMimeType() {
		return mimeType;
	}

	public String getIcon() {
		return icon;
	}

	public String getSummaryColumn() {
		return summaryColumn;
	}

	public String getDetailColumn() {
		return detailColumn;
	}

}
