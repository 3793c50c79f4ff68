/*
 * Each page has an _en and a _cz method that return an HTML fragment. The test maps pages 0 to 3
 * to contacts, SMS, one-way and auto sync, in that order. It compares the data LearnMoreActivity
 * loads into its WebView with these strings exactly.
 */
package com.pellera.legacy.introduction;

/**
 * The long texts of the introduction pages, in English and Czech.
 */
class LearnMoreTexts {

	static String contactsSyncHtml_en() {
		return "<p>Contacts sync copies the contacts of one account to another, so that each of your accounts holds the same people.</p>";
	}

	static String contactsSyncHtml_cz() {
		return "<p>Synchronizace kontaktů kopíruje kontakty jednoho účtu do jiného, takže každý váš účet obsahuje stejné lidi.</p>";
	}

	/**
	 * Only this text points to a control below, and the test expects LearnMoreActivity's checkbox
	 * to be visible on page 1 and hidden on page 0.
	 */
	static String smsSyncHtml_en() {
		return "<p>SMS sync adds your text messages to the accounts that are synced.</p><p>Turn it on below.</p>";
	}

	static String smsSyncHtml_cz() {
		return "<p>Synchronizace SMS přidá vaše textové zprávy k synchronizovaným účtům.</p><p>Zapněte ji níže.</p>";
	}

	static String onewaySyncHtml_en() {
		return "<p>One-way sync copies changes from the source account only; the source itself is never changed.</p>";
	}

	static String onewaySyncHtml_cz() {
		return "<p>Jednosměrná synchronizace kopíruje změny jen ze zdrojového účtu; zdroj se nikdy nemění.</p>";
	}

	static String autoSyncHtml_en() {
		return "<p>Auto sync runs by itself in the background whenever your contacts change.</p>";
	}

	static String autoSyncHtml_cz() {
		return "<p>Automatická synchronizace běží sama na pozadí, kdykoli se vaše kontakty změní.</p>";
	}

}
