package jigsaw;

/**
 * A piece of text stored under a key, such as "default", "name" or "long".
 * Objects keep their descriptions keyed, so one object can hold several.
 */
public class Description {

	// Variable holds the key the text is stored under
	private String key = "";

	// Getter returns the key
	public String getKey() {

		return key;
	}


	// Variable holds the text of the description
	private String text = "";

	// Getter returns the text
	public String getText() {

		return text;
	}


	/*------------------------------------------------------------------------
	*  Constructor
	*-----------------------------------------------------------------------*/
	public Description(String key, String text) {

		this.key = key;
		this.text = text;
	}
}
