/*
 * Binds a ContactsAccountType XML element through Simple XML. Its ContactsDataKind children sit
 * inline, with no wrapping list element, and one getter returns them.
 */
package com.pellera.legacy.applibrary.elements;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="ContactsAccountType")
public class ContactsAccountTypeElement {

	@ElementList(inline=true)
	private List<ContactsDataKindElement> dataKinds;

	public List<ContactsDataKindElement> getDataKinds() {
		return dataKinds;
	}
	
}
